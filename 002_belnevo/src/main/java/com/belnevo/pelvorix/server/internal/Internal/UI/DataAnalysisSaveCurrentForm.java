/*
 * Builds a drop-down form for saving the chart's current analysis view as a new view or over an
 * existing one. It also holds static helpers that create, import, remove and replace views in the
 * chart's view list. bindData fills the combo box with the chart's views and starts the form in
 * save-new mode. The nested logic reacts to radio toggles, the save button, and menu item clicks
 * that select or delete a view. DataAnalysisLoadViewForm's logic calls importView and removeView
 * as well.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.DataAnalysisView;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.ControlStateReader;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.server.internal.Internal.IMenuItemHandler;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.server.internal.MenuItemEvent;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class DataAnalysisSaveCurrentForm extends DropDownMenuForm 
{
    protected com.belnevo.sfxnet.System.Web.UI.WebControls.Button saveButton = null;
    protected com.belnevo.sfxnet.System.Web.UI.WebControls.DropDownList viewsComboBox = null;
    protected PanelControl menuPanel = null;
    protected LabelControl nameLabel = null;
    protected LabelControl viewLabel = null;
    protected com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton replaceExistingRadioButton = null;
    protected com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton saveNewRadioButton = null;
    protected com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox newViewNameTextBox = null;
    
    public DataAnalysisSaveCurrentForm()
    {
    }

    @Override
    protected PanelControl getCssStyle()
    {
        return this.menuPanel;
    }

    @Override
    protected com.belnevo.sfxnet.System.Type getLogicType()
    {
        return com.belnevo.sfxnet.System.Type.typeOf(DataAnalysisSaveCurrentForm.DataAnalysisSaveCurrentLogic.class);
    }

    /**
     * If the name is taken as an ID, counters from 2 are tried until the formatted string is free.
     * For example, with name and ID "Sales" and "Sales 2" taken, the loop stops at 3 and the name
     * becomes "Sales 3".
     */
    private static void createView(Chart chart, String name)
    {
        DataAnalysisView newView = new DataAnalysisView();
        ((IRequiresAmbient)(newView)).setAmbient(chart);
        newView.setName(name);
        if (chart.getViews().containsId(name))
        {
            int counter = 2;
            String templateString = "{0} {1}";
            while (chart.getViews().containsId(com.belnevo.sfxnet.System.String.format(templateString,new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(newView.getID()), Int32.box((int)counter) })))
            {
                counter = (int)((int)counter + 1);
            }
            newView.setName(com.belnevo.sfxnet.System.String.format(templateString,new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(newView.getName()), Int32.box((int)counter) }));
        }
        // The data fields always come from the chart's data analysis. A data source provider is
        // copied only when the analysis has one.
        newView.setDataFields(chart.getDataAnalysis().getDataFields());
        if (chart.getDataAnalysis().hasDataSourceProvider())
        {
            newView.setDataSourceProvider(chart.getDataAnalysis().getDataSourceProvider());
        }
        newView.setAmbient(chart.getAmbient());
        chart.getViews().setCurrent(newView);
    }

    /**
     * Mutates the view it is given: on an ID clash it renames the view and re-syncs its ID before
     * adding it. With "Sales" present, the view becomes "Sales Imported" and then "Sales Imported
     * 2", "Sales Imported 3" and so on. The counter is always appended to the "Imported" name, not
     * stacked.
     */
    public static void importView(Chart chart, DataAnalysisView newView)
    {
        if (!chart.getViews().containsId(newView.getID()))
        {
            chart.getViews().add(newView);
        }
        else
        {
            String adjustedName = com.belnevo.sfxnet.System.String.concat(newView.getName()," ",chart.localizeString("Imported"));
            newView.setName(adjustedName);
            if (!com.belnevo.sfxnet.System.String.isEqual(newView.getID(),newView.getName()))
            {
                newView.setID(newView.getName());
            }
            int counter = 2;
            while (chart.getViews().containsId(newView.getID()))
            {
                newView.setName(com.belnevo.sfxnet.System.String.format("{0} {1}",new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(adjustedName), Int32.box((int)(counter++)) }));
                if (!com.belnevo.sfxnet.System.String.isEqual(newView.getID(),newView.getName()))
                {
                    newView.setID(newView.getName());
                }
            }
            chart.getViews().add(newView);
        }
    }

    @Override
    public void bindData(com.belnevo.sfxnet.System.Object context)
    {
        super.bindData(context);
        this.setupControls();
    }

    @Override
    protected void localizeLabels(IAmbient ambient)
    {
        // The name text box is prefilled with the localized "NewView" default name.
        this.viewLabel.setText(ambient.getString("View"));
        this.replaceExistingRadioButton.setText(ambient.getString("ReplaceExistingView"));
        this.newViewNameTextBox.setText(ambient.getString("NewView"));
        this.nameLabel.setText(ambient.getString("Name"));
        this.saveNewRadioButton.setText(ambient.getString("SaveToNewView"));
        this.saveButton.setText(ambient.getString("Save"));
    }

    private void setupControls()
    {
        // Save-new is checked first, so the two enable lines below leave the name box enabled and
        // the combo box disabled.
        this.saveNewRadioButton.setChecked(true);
        this.viewsComboBox.setDataSource(super.getChart().getViews());
        // Preselects the current view by its position in the view list before the combo box is
        // bound to that list.
        this.viewsComboBox.setSelectedIndex(super.getChart().getViews().indexOf(super.getChart().getViews().getCurrent()));
        this.viewsComboBox.dataBind();
        this.newViewNameTextBox.setEnabled(this.saveNewRadioButton.getChecked());
        this.viewsComboBox.setEnabled(this.replaceExistingRadioButton.getChecked());
        // The name box and combo box share item index 0; the save button gets 1.
        super.getItemIndexes().set(this.newViewNameTextBox, 0);
        super.getItemIndexes().set(this.viewsComboBox, 0);
        super.getItemIndexes().set(this.saveButton, 1);
    }

    /**
     * A view whose ID is "Default View" is never removed, and neither is its drill-down chain. For
     * other views the chain is walked recursively until getDrillDownView returns null. A view that
     * is not in the list is skipped, but its drill-downs are still processed.
     */
    public static void removeView(Chart chart, DataAnalysisView view)
    {
        if (!com.belnevo.sfxnet.System.String.isEqual(view.getID(),"Default View"))
        {
            if (chart.getViews().containsId(view.getID()))
            {
                chart.getViews().remove(view);
            }
            if (view.getDrillDownView() != null)
            {
                DataAnalysisSaveCurrentForm.removeView(chart, view.getDrillDownView());
            }
        }
    }

    /**
     * Builds a fresh view with the old name and flags. The provider set from the old view is then
     * overwritten by the chart's provider. If the old view is a drill-down, its parent is relinked
     * to the new view. Finally the old view is removed and the new one becomes current.
     */
    private static void replaceView(Chart chart, DataAnalysisView view)
    {
        DataAnalysisView newView = new DataAnalysisView();
        ((IRequiresAmbient)(newView)).setAmbient(chart);
        newView.setName(view.getName());
        newView.setDataSourceProvider(view.getDataSourceProvider());
        newView.setDataFields(chart.getDataAnalysis().getDataFields());
        newView.setFieldsLoaded(view.isFieldsLoaded());
        newView.setFromGroup(view.isFromGroup());
        newView.setDataSourceProvider(chart.getDataAnalysis().getDataSourceProvider());
        if (view.getParentView() != null)
        {
            view.getParentView().setDrillDownView(newView);
        }
        chart.getViews().remove(view);
        chart.getViews().setCurrent(newView);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __rhs)
    {
        super._shallowCopyFrom((DataAnalysisSaveCurrentForm)__rhs);
        this.saveButton = ((DataAnalysisSaveCurrentForm)__rhs).saveButton;
        this.viewsComboBox = ((DataAnalysisSaveCurrentForm)__rhs).viewsComboBox;
        this.menuPanel = ((DataAnalysisSaveCurrentForm)__rhs).menuPanel;
        this.nameLabel = ((DataAnalysisSaveCurrentForm)__rhs).nameLabel;
        this.viewLabel = ((DataAnalysisSaveCurrentForm)__rhs).viewLabel;
        this.replaceExistingRadioButton = ((DataAnalysisSaveCurrentForm)__rhs).replaceExistingRadioButton;
        this.saveNewRadioButton = ((DataAnalysisSaveCurrentForm)__rhs).saveNewRadioButton;
        this.newViewNameTextBox = ((DataAnalysisSaveCurrentForm)__rhs).newViewNameTextBox;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }

    public final static class DataAnalysisSaveCurrentLogic extends com.belnevo.sfxnet.System.Object implements IGuiActionLogic, IMenuItemHandler
    {
        public DataAnalysisSaveCurrentLogic()
        {
        }

        /**
         * Delegates to handleGuiAction with the same arguments.
         */
        public void execute(Dictionary<String, ContextMenuControlState> states, ActionContext context) { handleGuiAction(states, context); }

        @Override
        public void handleGuiAction(Dictionary<String, ContextMenuControlState> state, ActionContext context)
        {
            Chart chart = (Chart)(context.getChart());
            // The save-new flag is read through ControlStateReader. The radio toggle and the save
            // branch below both use it.
            boolean shouldSaveNew = ControlStateReader.readBoolean(state, "m_radioButtonSaveNew");
            ContextMenuControlState m_radioButtonSaveNew = (ContextMenuControlState)(state.get("m_radioButtonSaveNew"));
            ContextMenuControlState m_radioButtonReplaceExisting = (ContextMenuControlState)(state.get("m_radioButtonReplaceExisting"));
            ContextMenuControlState m_comboBoxViews = (ContextMenuControlState)(state.get("m_comboBoxViews"));
            ContextMenuControlState m_buttonSave = (ContextMenuControlState)(state.get("m_buttonSave"));
            ContextMenuControlState m_textBoxName = (ContextMenuControlState)(state.get("m_textBoxName"));
            // Toggling either radio button only swaps which input is enabled; no view changes.
            if (m_radioButtonSaveNew.originator || m_radioButtonReplaceExisting.originator)
            {
                m_textBoxName.enabled = shouldSaveNew;
                m_comboBoxViews.enabled = !shouldSaveNew;
            }
            else if (m_buttonSave.originator)
            {
                if (!shouldSaveNew)
                {
                    // The first view whose name equals the combo box value is replaced. If no name
                    // matches, nothing changes and no items are marked.
                    String viewName = ControlStateReader.readString(state, "m_comboBoxViews");
                    IEnumerator enumerator = IEnumerator.fromEnumerator(chart.getViews().getEnumerator());
                    while (enumerator.moveNext())
                    {
                        DataAnalysisView view = (DataAnalysisView)(enumerator.getCurrent());
                        if (com.belnevo.sfxnet.System.String.isEqual(view.getName(),viewName))
                        {
                            DataAnalysisSaveCurrentForm.replaceView(chart, view);
                            for (int i = 0; i < chart.getViews().getCount(); i++)
                            {
                                context.getChangedItems().add(i);
                            }
                            break;
                        }
                    }
                }
                else
                {
                    // The changed items are recorded before createView runs. So the count added is
                    // the pre-creation count, which is the index just past the last existing view,
                    // and the index added is that of the view that was current before.
                    context.getChangedItems().add(29568);
                    context.getChangedItems().add(chart.getViews().getCount());
                    context.getChangedItems().add(chart.getViews().indexOf(chart.getViews().getCurrent()));
                    DataAnalysisSaveCurrentForm.createView(chart, m_textBoxName.value);
                }
            }
        }

        // A click on the item's right image removes the view; otherwise the view becomes the current one
        @Override
        public void handleMenuItem(MenuItemEvent e)
        {
            Chart chart = (Chart)(e.getChart());
            int menuItemID = e.getMenuItemInfo().menuItemID;
            // The menu item ID is used directly as an index into the chart's view list.
            DataAnalysisView view = (DataAnalysisView)(chart.getViews().get(menuItemID));
            if (e.getMenuItemInfo().onRightImage)
            {
                DataAnalysisSaveCurrentForm.removeView(chart, view);
                // The indexes are marked after the removal, so the count no longer includes
                // removed views.
                for (int i = 0; i < chart.getViews().getCount(); i++)
                {
                    e.getChangedItems().add(i);
                }
            }
            else
            {
                chart.getViews().indexOf(chart.getViews().getCurrent());
                chart.getViews().setCurrent((DataAnalysisView)(chart.getViews().get(menuItemID)));
                // Only the select path marks the event as handled.
                e.setHandled(true);
            }
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }
    }
    
}
