/*
 * Builds a drop-down form that lets a user upload a file of saved views and import or remove them
 * from the chart. The nested logic class, named by getLogicType, handles the posted control
 * states. A file upload parses a view collection, shows its names in the list box and stores it as
 * the chart's loaded collection. List box clicks and the check-all and uncheck-all buttons import
 * or remove entries of that loaded collection through DataAnalysisSaveCurrentForm's static
 * helpers. So those actions depend on an earlier upload having set the collection.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.DataAnalysisView;
import com.belnevo.pelvorix.server.internal.DataAnalysisViewCollection;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.server.internal.Data.Internal.EditableCheckedListBox;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.InvalidResourceException;
import com.belnevo.sfxnet.internal.PostedFile;
import com.belnevo.sfxnet.internal.ScriptEncoder;
import com.belnevo.sfxnet.internal.FileUploadControl;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class DataAnalysisLoadViewForm extends DropDownMenuForm 
{
    /**
     * The client IDs and server IDs of the four buttons are written into the client script by
     * render.
     */
    protected com.belnevo.sfxnet.System.Web.UI.WebControls.Button checkAllButton = null;
    protected com.belnevo.sfxnet.System.Web.UI.WebControls.Button loadButton = null;
    protected com.belnevo.sfxnet.System.Web.UI.WebControls.Button loadFromFileButton = null;
    protected com.belnevo.sfxnet.System.Web.UI.WebControls.Button uncheckAllButton = null;
    /**
     * Returned by getCssStyle as the form's styled panel.
     */
    protected PanelControl menuPanel = null;
    /**
     * Only its client ID is used: it is handed to the load-from-file upload script so the browser
     * knows which input carries the file.
     */
    protected FileUploadControl fileUpload = null;
    protected LabelControl availableViewsLabel = null;
    protected LabelControl statusLabel = null;
    /**
     * Its server ID goes into both check-all scripts, and its posted state arrives as
     * "m_listBoxViews" in the logic.
     */
    protected EditableCheckedListBox viewsListBox = null;
    protected PanelControl contentPanel = null;
    protected PanelControl footerPanel = null;
    
    public DataAnalysisLoadViewForm()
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
        // Points the base form at the nested logic class, which receives this form's posted
        // control states.
        return com.belnevo.sfxnet.System.Type.typeOf(DataAnalysisLoadViewForm.DataAnalysisLoadViewsLogic.class);
    }

    @Override
    public void bindData(com.belnevo.sfxnet.System.Object context)
    {
        // The base binding runs first. The buttons are then appended in this order: load from
        // file, check all, uncheck all, load.
        super.bindData(context);
        super.getMenuItems().add(this.loadFromFileButton);
        super.getMenuItems().add(this.checkAllButton);
        super.getMenuItems().add(this.uncheckAllButton);
        super.getMenuItems().add(this.loadButton);
    }

    @Override
    protected void localizeLabels(IAmbient ambient)
    {
        // Appends a colon to the localized text, so a resource value of "Available views" shows as
        // "Available views:".
        this.availableViewsLabel.setText(com.belnevo.sfxnet.System.String.concat((Object)ambient.getString("AvailableViews"), (Object)":"));
        this.loadButton.setText(ambient.getString("Load"));
        this.checkAllButton.setText(ambient.getString("CheckAll"));
        this.uncheckAllButton.setText(ambient.getString("UncheckAll"));
        this.loadFromFileButton.setText(ambient.getString("LoadFromFile"));
    }

    @Override
    public void render(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter rw)
    {
        super.render(rw);
        // Without client script none of the four button objects is created, and only the base
        // rendering is emitted.
        if (!super.isClientScriptDisabled())
        {
            // Client-side script that wires up the upload and check/uncheck buttons
            rw.addAttribute(35, "text/javascript");
            rw.renderBeginTag(73);
            // Each statement assigns a global named after the client ID plus "Button". For
            // example, client ID "x_load" gives "x_loadButton". The placeholders are the client
            // ID, chart ID, server ID, logic key, an integer argument and a control ID; here the
            // last one is the file input.
            rw.write(com.belnevo.sfxnet.System.String.format("{0}Button = PelvoRix.Ajax.UploadButton.create('{0}','{1}','{2}','{3}',{4},'{5}');",new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(this.loadFromFileButton.getClientID()), com.belnevo.sfxnet.System.String.box(super.getChart().getID()), com.belnevo.sfxnet.System.String.box(this.loadFromFileButton.getID()), com.belnevo.sfxnet.System.String.box(super.getLogicKey()), Int32.box((int)2), com.belnevo.sfxnet.System.String.box(this.fileUpload.getClientID()) }));
            // The load button reuses the upload button script with integer argument 0 and an empty
            // file input ID.
            rw.write(com.belnevo.sfxnet.System.String.format("{0}Button = PelvoRix.Ajax.UploadButton.create('{0}','{1}','{2}','{3}',{4},'{5}');",new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(this.loadButton.getClientID()), com.belnevo.sfxnet.System.String.box(super.getChart().getID()), com.belnevo.sfxnet.System.String.box(this.loadButton.getID()), com.belnevo.sfxnet.System.String.box(super.getLogicKey()), Int32.box((int)0), com.belnevo.sfxnet.System.String.box("") }));
            // Check all and uncheck all share one script. They differ only in the final literal,
            // true or false, and both get the list box ID.
            rw.write(com.belnevo.sfxnet.System.String.format("{0}Button = PelvoRix.Ajax.CheckAllButton.create('{0}','{1}','{2}','{3}',{4},'{5}',{6});",new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(this.checkAllButton.getClientID()), com.belnevo.sfxnet.System.String.box(super.getChart().getID()), com.belnevo.sfxnet.System.String.box(this.checkAllButton.getID()), com.belnevo.sfxnet.System.String.box(super.getLogicKey()), Int32.box((int)1), com.belnevo.sfxnet.System.String.box(this.viewsListBox.getID()), com.belnevo.sfxnet.System.String.box("true") }));
            rw.write(com.belnevo.sfxnet.System.String.format("{0}Button = PelvoRix.Ajax.CheckAllButton.create('{0}','{1}','{2}','{3}',{4},'{5}',{6});",new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(this.uncheckAllButton.getClientID()), com.belnevo.sfxnet.System.String.box(super.getChart().getID()), com.belnevo.sfxnet.System.String.box(this.uncheckAllButton.getID()), com.belnevo.sfxnet.System.String.box(super.getLogicKey()), Int32.box((int)1), com.belnevo.sfxnet.System.String.box(this.viewsListBox.getID()), com.belnevo.sfxnet.System.String.box("false") }));
            rw.renderEndTag();
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __rhs)
    {
        // Copies references rather than controls, so afterwards both forms drive the same control
        // instances.
        super._shallowCopyFrom((DataAnalysisLoadViewForm)__rhs);
        this.checkAllButton = ((DataAnalysisLoadViewForm)__rhs).checkAllButton;
        this.loadButton = ((DataAnalysisLoadViewForm)__rhs).loadButton;
        this.loadFromFileButton = ((DataAnalysisLoadViewForm)__rhs).loadFromFileButton;
        this.uncheckAllButton = ((DataAnalysisLoadViewForm)__rhs).uncheckAllButton;
        this.menuPanel = ((DataAnalysisLoadViewForm)__rhs).menuPanel;
        this.fileUpload = ((DataAnalysisLoadViewForm)__rhs).fileUpload;
        this.availableViewsLabel = ((DataAnalysisLoadViewForm)__rhs).availableViewsLabel;
        this.statusLabel = ((DataAnalysisLoadViewForm)__rhs).statusLabel;
        this.viewsListBox = ((DataAnalysisLoadViewForm)__rhs).viewsListBox;
        this.contentPanel = ((DataAnalysisLoadViewForm)__rhs).contentPanel;
        this.footerPanel = ((DataAnalysisLoadViewForm)__rhs).footerPanel;
        return this;
    }

    public static Assembly GetAssembly()
    {
        // Builds a new assembly object on every call.
        return new PelvoRix_WebForms_8();
    }

    /**
     * Receives the posted states of the form's controls, keyed by names such as
     * "m_buttonLoadFromFile", and changes the chart accordingly.
     */
    final static class DataAnalysisLoadViewsLogic extends com.belnevo.sfxnet.System.Object implements IGuiActionLogic
    {
        public DataAnalysisLoadViewsLogic()
        {
        }

        // Handles a views file upload and checking or unchecking of the listed views
        public void execute(Dictionary<String, ContextMenuControlState> states, ActionContext context) { handleGuiAction(states, context); }

        @Override
        public void handleGuiAction(Dictionary<String, ContextMenuControlState> state, ActionContext context)
        {
            Chart chart = (Chart)(context.getChart());
            ContextMenuControlState m_buttonLoadFromFile = (ContextMenuControlState)(state.get("m_buttonLoadFromFile"));
            ContextMenuControlState m_listBoxViews = (ContextMenuControlState)(state.get("m_listBoxViews"));
            ContextMenuControlState m_buttonCheckAll = (ContextMenuControlState)(state.get("m_buttonCheckAll"));
            ContextMenuControlState m_buttonUncheckAll = (ContextMenuControlState)(state.get("m_buttonUncheckAll"));
            ScriptEncoder encoder = new ScriptEncoder();
            // The list box value is decoded before branching because both the upload path and the
            // other paths write it back through storeViews.
            Dictionary listBoxValues = (Dictionary)(encoder.deserialize(m_listBoxViews.value, Dictionary.class));
            // Cleared so that a message from an earlier request is not echoed back when the upload
            // succeeds.
            m_buttonLoadFromFile.value = "";
            if (m_buttonLoadFromFile.originator)
            {
                // Only the first posted file is read, and any further files are ignored.
                if (chart.getPage().getRequest().getFiles().getCount() > 0)
                {
                    PostedFile file = chart.getPage().getRequest().getFiles().get(0);
                    DataAnalysisViewCollection collection = new DataAnalysisViewCollection(null);
                    try
                    {
                        // The list box is refreshed before the collection is stored on the chart.
                        // An InvalidResourceException from loadFrom skips both steps and the
                        // refresh.
                        collection.loadFrom(0, file.getInputStream());
                        storeViews(m_listBoxViews, encoder, listBoxValues, collection);
                        chart.getViews().setLoadedCollection(collection);
                        chart.refresh();
                    }
                    catch (InvalidResourceException ex)
                    {
                        // On an unreadable file the previously loaded collection and the list box
                        // contents stay as they were.
                        m_buttonLoadFromFile.value = "Could not read file";
                    }
                }
                else
                {
                    m_buttonLoadFromFile.value = "Could not upload file";
                }
                // The upload path answers by writing the whole serialized state map straight into
                // the response and ending it. The client reads the status from
                // m_buttonLoadFromFile.value; no changed items are recorded on this path.
                chart.getPage().getResponse().write(encoder.serialize(state));
                chart.getPage().getResponse().end();
            }
            else
            {
                if (m_listBoxViews.originator)
                {
                    // The list box posts a map such as {"index":"2","checked":"true"}, which
                    // imports the third loaded view. Without a "checked" entry nothing is imported
                    // or removed, but the list is still rewritten below.
                    int index = Int32.parse(((com.belnevo.sfxnet.System.Object)(listBoxValues.get("index"))).ToString());
                    if (listBoxValues.containsKey("checked").mValue)
                    {
                        boolean isChecked = com.belnevo.sfxnet.System.Boolean.parse(((com.belnevo.sfxnet.System.Object)(listBoxValues.get("checked"))).ToString());
                        DataAnalysisView view = (DataAnalysisView)(chart.getViews().getLoadedCollection().get(index));
                        if (isChecked)
                        {
                            DataAnalysisSaveCurrentForm.importView(chart, view);
                        }
                        else
                        {
                            DataAnalysisSaveCurrentForm.removeView(chart, view);
                        }
                    }
                }
                else if (m_buttonCheckAll.originator)
                {
                    // importView adds views whose ID is new. A view whose ID is already present is
                    // renamed with the localized "Imported" suffix and added as well, so a
                    // repeated check-all adds renamed entries rather than skipping them.
                    IEnumerator enumerator = IEnumerator.fromEnumerator(chart.getViews().getLoadedCollection().getEnumerator());
                    while (enumerator.moveNext())
                    {
                        DataAnalysisSaveCurrentForm.importView(chart, (DataAnalysisView)(enumerator.getCurrent()));
                    }
                }
                else if (m_buttonUncheckAll.originator)
                {
                    // removeView leaves a view with ID "Default View" in place and also removes
                    // each view's drill-down chain.
                    IEnumerator enumerator = IEnumerator.fromEnumerator(chart.getViews().getLoadedCollection().getEnumerator());
                    while (enumerator.moveNext())
                    {
                        DataAnalysisSaveCurrentForm.removeView(chart, (DataAnalysisView)(enumerator.getCurrent()));
                    }
                }
                // This runs after any non-upload request, even when no control was the originator,
                // and replaces the list box items with the loaded view names.
                storeViews(m_listBoxViews, encoder, listBoxValues, chart.getViews().getLoadedCollection());
                // Every index up to the view count after the imports or removals is marked
                // changed, and the fixed item 29568 is marked as well.
                for (int i = 0; i < chart.getViews().getCount(); i++)
                {
                    context.getChangedItems().add(i);
                }
                context.getChangedItems().add(29568);
            }
        }

        // Replaces the list box contents with the names of the views in the collection
        private static void storeViews(ContextMenuControlState state, ScriptEncoder encoder, Dictionary<String, com.belnevo.sfxnet.System.Object> values, DataAnalysisViewCollection collection)
        {
            // Names are collected in the collection's enumeration order; an empty collection
            // yields an empty list. The capacity is preset to the count.
            List names = new List(collection.getCount());
            IEnumerator enumerator = IEnumerator.fromEnumerator(collection.getEnumerator());
            while (enumerator.moveNext())
            {
                names.Add(((DataAnalysisView)(enumerator.getCurrent())).getName());
            }
            // The old items are marked for deletion, so the client replaces the list rather than
            // appending. The whole values map is re-serialized, including any "index" and
            // "checked" entries read earlier.
            values.set("newValues", names);
            values.set("deleteOldValues", com.belnevo.sfxnet.System.Boolean.box(true));
            state.value = encoder.serialize(values);
        }
        
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }
        
    }
    
}
