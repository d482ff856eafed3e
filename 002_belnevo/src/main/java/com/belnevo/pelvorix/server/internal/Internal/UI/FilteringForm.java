/*
 * Shows the filter conditions of one data field as rows in a drop-down menu form, and applies
 * edits posted from those rows back to the chart's filter. bindData takes the DataFieldFilter from
 * the menu control's data item and rebuilds the rows only when that filter object changes. render
 * then numbers the editors "_0", "_1", … and emits a script that creates the client-side
 * new-condition control. FilteringUILogic handles posted actions and menu clicks: it wraps the
 * transformer's filtering condition in a FilterConditionCollection when needed, then edits the
 * FieldFiltering of the targeted field. GroupFilteringUILogic and ItemFilteringUILogic only choose
 * whether the group filter or the item filter is read and written.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.DataFieldFilter;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.server.internal.Data.IDataAnalysisTransformer;
import com.belnevo.server.internal.Data.Internal.ConditionEditorContainer;
import com.belnevo.server.internal.Data.Internal.FieldFiltering;
import com.belnevo.server.internal.Data.Internal.FilterConditionCollection;
import com.belnevo.server.internal.Data.Internal.IDataFieldEx;
import com.belnevo.server.internal.Data.Internal.TreeFieldFilteringConditionContainer;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.server.internal.Internal.IIndexableEnumerable_1;
import com.belnevo.server.internal.Internal.IMenuItemHandler;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.server.internal.MenuItemEvent;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.ScriptEncoder;
import com.belnevo.sfxnet.internal.ClientPanel;
import com.belnevo.sfxnet.internal.Page;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class FilteringForm extends DropDownMenuForm
{
  /**
   * Rows are one condition editor per condition followed by the trailing new-condition row, so its
   * item count is one more than conditionEditors after populateConditionList.
   */
  protected EditableList editableList = null;
  protected PanelControl filterControl = null;
  protected PanelControl rootControl = null;
  /**
   * Holds the editors in the order of fieldFiltering's conditions; render derives each editor's ID
   * from its position here.
   */
  private List<ConditionEditorContainer> conditionEditors = null;
  private DataField dataField = null;
  private FieldFiltering fieldFiltering = null;
  /**
   * bindData compares the newly bound filter with this one by reference, so binding the same
   * filter again keeps the existing rows.
   */
  private DataFieldFilter owner = null;
  /**
   * Created once by getNewConditionControl and then reused, so the list row and the render script
   * refer to the same control and the same client ID.
   */
  private ClientPanel newConditionControl = null;

  @Override
  protected PanelControl getCssStyle()
  {
    return this.rootControl;
  }

  /**
   * Reads through owner, so it only works after bindData has set owner; until then owner is null.
   */
  @Override
  protected Type getLogicType()
  {
    return this.owner.getFilterContext().getLogicType();
  }

  /**
   * On the first call this builds a panel with ID "m_newConditionControl" holding a localized
   * "NewCondition" label. That ID equals the key processGuiAction uses to look up this control's
   * posted state.
   */
  private ClientPanel getNewConditionControl()
  {
    if (newConditionControl == null)
    {
      PanelControl localPanelControl1 = new PanelControl();
      localPanelControl1.setID("m_newConditionControl");
      localPanelControl1.getStyle().Add(35, "relative");
      localPanelControl1.getStyle().Add(11, "22px");
      localPanelControl1.getStyle().Add(13, "370px");
      LabelControl localLabelControl = new LabelControl();
      localLabelControl.setText(super.getAmbient().getString("NewCondition"));
      localLabelControl.getStyle().Add(6, "#666");
      localLabelControl.getStyle().Add(35, "absolute");
      localLabelControl.getStyle().Add(39, "3px");
      localLabelControl.getStyle().Add(21, "4px");
      localLabelControl.getStyle().Add(13, "370px");
      localPanelControl1.getControls().Add(localLabelControl);
      this.newConditionControl = localPanelControl1;
    }
    return this.newConditionControl;
  }

  /**
   * Starts conditionEditors as a new list, then asks the data field for one editor per condition
   * and adds it both as a list row and to conditionEditors, keeping the two in the same order. For
   * example, two conditions give rows editor 0, editor 1, then the new-condition row. Each
   * condition is cast to TreeFieldFilteringConditionContainer, so any other element type fails the
   * cast.
   */
  private void populateConditionList()
  {
    this.conditionEditors = new List();
    try
    {
      IEnumerator localIEnumerator = ((IEnumerable)this.fieldFiltering.getConditions()).GetEnumerator();
      while (localIEnumerator.MoveNext())
      {
        TreeFieldFilteringConditionContainer localTreeFieldFilteringConditionContainer = (TreeFieldFilteringConditionContainer)localIEnumerator.getCurrent();
        ConditionEditorContainer localConditionEditorContainer = ((IDataFieldEx)this.dataField).createConditionEditor(localTreeFieldFilteringConditionContainer);
        this.editableList.getItems().Add(new EditableList.ListItem(localConditionEditorContainer));
        this.conditionEditors.Add(localConditionEditorContainer);
      }
    }
    finally
    {
    }
    Collection localCollection = this.editableList.getItems();
    // the trailing "new condition" row cannot be removed
    EditableList.ListItem localListItem = new EditableList.ListItem(getNewConditionControl());
    localListItem.setShowRemoveIcon(false);
    localCollection.Add(localListItem);
  }

  @Override
  public void bindData(com.belnevo.sfxnet.System.Object paramObject)
  {
    // The base bind runs first so the menu control's data item read next is the one just bound.
    super.bindData(paramObject);
    DataFieldFilter localDataFieldFilter = (DataFieldFilter)super.getMenuControl().getDataItem();
    if (localDataFieldFilter != this.owner)
    {
      this.owner = localDataFieldFilter;
      this.dataField = this.owner.getDataField();
      this.fieldFiltering = this.owner.getFieldFiltering();
      // updateVisibility and populateConditionList both read fieldFiltering, so it must be
      // assigned before either is called.
      updateVisibility();
      populateConditionList();
    }
  }

  @Override
  public void render(HtmlTextWriter paramHtmlTextWriter)
  {
    // Mode and a maximum height of 196 are set on every render, before the base render writes the
    // list.
    this.editableList.setMode(1);
    this.editableList.setMaxHeight(196);
    // IDs are assigned before super.render so the editors render as "_0" … "_n-1". These
    // positional IDs are what addNewCondition parses for its next index and what processGuiAction
    // maps back to condition indexes.
    for (int i = 0; i < this.conditionEditors.getCount().mValue; i++)
      ((ConditionEditorContainer)this.conditionEditors.getItem(i)).setID(com.belnevo.sfxnet.System.String.Format("_{0}", new com.belnevo.sfxnet.System.Object[] { Int32.valueOf(i) }));
    super.render(paramHtmlTextWriter);
    paramHtmlTextWriter.addAttribute(35, "text/javascript");
    paramHtmlTextWriter.renderBeginTag(73);
    // Placeholder {0} appears twice, so the client ID of the new-condition control serves both as
    // the script variable name and as the first argument. The other arguments are the chart's
    // client ID, the control's server ID and the logic key, e.g. "var X =
    // PelvoRix.Ajax.NewFilterConditionControl.create('X',…)".
    paramHtmlTextWriter.write(com.belnevo.sfxnet.System.String.Format("var {0} = PelvoRix.Ajax.NewFilterConditionControl.create('{0}','{1}','{2}','{3}');", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.valueOf(getNewConditionControl().getClientID()), com.belnevo.sfxnet.System.String.valueOf(super.getChart().getClientID()), com.belnevo.sfxnet.System.String.valueOf(getNewConditionControl().getID()), com.belnevo.sfxnet.System.String.valueOf(super.getLogicKey()) }));
    paramHtmlTextWriter.renderEndTag();
  }

  /**
   * An inactive filtering adds a hidden style entry to the filter panel; an active one leaves the
   * style as it is.
   */
  private void updateVisibility()
  {
    if (!this.fieldFiltering.isActive())
      this.filterControl.getStyle().Add(40, "hidden");
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    // Every field is copied by reference, so the copy shares its list, panels, editors and owner
    // with the source form.
    super._shallowCopyFrom((FilteringForm)paramObject);
    this.editableList = ((FilteringForm)paramObject).editableList;
    this.filterControl = ((FilteringForm)paramObject).filterControl;
    this.rootControl = ((FilteringForm)paramObject).rootControl;
    this.conditionEditors = ((FilteringForm)paramObject).conditionEditors;
    this.dataField = ((FilteringForm)paramObject).dataField;
    this.fieldFiltering = ((FilteringForm)paramObject).fieldFiltering;
    this.owner = ((FilteringForm)paramObject).owner;
    this.newConditionControl = ((FilteringForm)paramObject).newConditionControl;
    return this;
  }

  public static Assembly GetAssembly()
  {
    // Each call returns a new PelvoRix_WebForms_8 instance; the nested classes' GetAssembly
    // methods do the same.
    return new PelvoRix_WebForms_8();
  }

  /**
   * Subclasses supply only where the filter lives in the transformer, through
   * getFilteringCondition and setFilteringCondition. The two key constants equal the IDs of the
   * form's condition list and new-condition control.
   */
  public static abstract class FilteringUILogic extends com.belnevo.sfxnet.System.Object
    implements IGuiActionLogic, IMenuItemHandler
  {
    private static final String CONDITION_LIST_KEY = "m_conditionList";
    private static final String NEW_CONDITION_KEY = "m_newConditionControl";

    protected FilteringUILogic()
    {
    }

    protected abstract IFilteringCondition getFilteringCondition(IDataAnalysisTransformer paramIDataAnalysisTransformer);

    /**
     * Only action code 2 is handled here, and it is treated as removing the row at the action's
     * index. The condition is removed when that index is within range. When the last condition
     * goes, the whole item is listed as updated. The editor's state is then dropped from the
     * dictionary and its ID reported as a removed control.
     */
    private void handleRemoveAction(ContextMenuControlState paramContextMenuControlState, FieldFiltering paramFieldFiltering, Dictionary<String, ContextMenuControlState> paramDictionary, ActionContext paramActionContext)
    {
      String[] arrayOfString = EditableList.getIds(paramContextMenuControlState);
      EditableList.EditableListAction localEditableListAction = EditableList.getAction(paramContextMenuControlState);
      if (localEditableListAction.code == 2)
      {
        int i = localEditableListAction.index;
        if (i < paramFieldFiltering.getConditions().getCount())
          paramFieldFiltering.getConditions().RemoveAt(i);
        if (paramFieldFiltering.getConditions().getCount() == 0)
          paramActionContext.getUpdatedItems().Add(paramActionContext.getItemID());
        paramDictionary.Remove(arrayOfString[i]);
        paramActionContext.getRemovedControls().Add(arrayOfString[i]);
      }
      // Runs for every action code, so any list action leaves the field's filtering enabled.
      paramFieldFiltering.setEnabled(true);
    }

    // Applies the posted editor state to an existing condition, or appends it as a new one.
    private static void applyConditionState(FieldFiltering paramFieldFiltering, int paramInt, ContextMenuControlState paramContextMenuControlState)
    {
      ScriptEncoder localScriptEncoder = new ScriptEncoder();
      IDataFieldEx localIDataFieldEx = paramFieldFiltering.getDataField();
      ConditionEditorContainer.ConditionEditorContainerState localConditionEditorContainerState = (ConditionEditorContainer.ConditionEditorContainerState)localScriptEncoder.decode(paramContextMenuControlState.value, ConditionEditorContainer.ConditionEditorContainerState.class);
      // Flag is 1 when the posted index is at or past the condition count. For example, with two
      // conditions, index 2 gets a new editor, while index 1 edits the existing second condition.
      int i = paramInt >= paramFieldFiltering.getConditions().getCount() ? 1 : 0;
      ConditionEditorContainer localConditionEditorContainer = null;
      if (i != 0)
        localConditionEditorContainer = localIDataFieldEx.createNewConditionEditor();
      else
        localConditionEditorContainer = localIDataFieldEx.createConditionEditor((TreeFieldFilteringConditionContainer)paramFieldFiltering.getConditions().getItem(paramInt));
      localConditionEditorContainer.applyState(localConditionEditorContainerState, paramFieldFiltering);
      if (i != 0)
        paramFieldFiltering.getConditions().Add(localConditionEditorContainer.getCondition());
      else
        paramFieldFiltering.getConditions().setItem(paramFieldFiltering.getConditions().IndexOf(localConditionEditorContainer.getCondition()), localConditionEditorContainer.getCondition());
      // The state is encoded again after applyState, so the control state sent back reflects what
      // was applied.
      paramContextMenuControlState.value = localScriptEncoder.encode(localConditionEditorContainerState);
    }

    /**
     * IGuiActionLogic entry point; it only delegates to processGuiAction.
     */
    public void execute(Dictionary<String, ContextMenuControlState> states, ActionContext context) { processGuiAction(states, context); }

    public void processGuiAction(Dictionary<String, ContextMenuControlState> paramDictionary, ActionContext paramActionContext)
    {
      // The closure object holds the logic, transformer and collection. When a new collection is
      // created, its Changed handler calls setFilteringCondition with that collection, writing it
      // back to the transformer. A condition that is already a collection gets no handler here.
      _c__DisplayClass5 localDisplayClass = new _c__DisplayClass5();
      localDisplayClass.owner = this;
      Chart localChart = (Chart)paramActionContext.getChart();
      DataField localDataField = (DataField)localChart.getDataModel().getDataFields().getItem(paramActionContext.getItemID());
      localDisplayClass.transformer = localChart.getDataModel().getTransformer();
      com.belnevo.sfxnet.System.Object localCondition = (com.belnevo.sfxnet.System.Object)getFilteringCondition(localDisplayClass.transformer);
      localDisplayClass.conditions = (localCondition instanceof FilterConditionCollection) ? (FilterConditionCollection)localCondition : null;
      if (localDisplayClass.conditions == null)
      {
        localDisplayClass.conditions = FilterConditionCollection.create(getFilteringCondition(localDisplayClass.transformer), localChart.getDataModel().getDataFields());
        // the handler method is resolved by name on the closure object
        localDisplayClass.conditions.addChanged(new EventHandler(localDisplayClass, "ProcessGuiAction_b__3"));
      }
      FieldFiltering localFieldFiltering = localDisplayClass.conditions.getFieldFiltering(localDataField);
      ContextMenuControlState localContextMenuControlState1 = (ContextMenuControlState)paramDictionary.getItem("m_newConditionControl");
      ContextMenuControlState localContextMenuControlState2 = (ContextMenuControlState)paramDictionary.getItem("m_conditionList");
      ScriptEncoder localScriptEncoder = new ScriptEncoder();
      String[] arrayOfString = EditableList.getIds(localContextMenuControlState2);
      // The list is checked first. A list action means removal. A new-condition action means
      // adding. Otherwise the first editor marked as originator is applied.
      if (localContextMenuControlState2.originator)
      {
        handleRemoveAction(localContextMenuControlState2, localFieldFiltering, paramDictionary, paramActionContext);
      }
      else if (!localContextMenuControlState1.originator)
      {
        // Position i in the ID list doubles as the condition index, matching the "_i" IDs that
        // render gave the editors.
        for (int i = 0; i < arrayOfString.length; i++)
        {
          ContextMenuControlState localContextMenuControlState3 = (ContextMenuControlState)paramDictionary.getItem(arrayOfString[i]);
          if (localContextMenuControlState3.originator)
          {
            applyConditionState(localFieldFiltering, i, localContextMenuControlState3);
            break;
          }
        }
      }
      else
      {
        addNewCondition(localChart, localFieldFiltering, localContextMenuControlState2);
        paramActionContext.getUpdatedItems().Add(paramActionContext.getItemID());
      }
      // Removing the last condition or adding one marks the item updated, which also adds -2, -3
      // and -4. Editing an existing condition adds nothing, so none of these IDs are added.
      if (paramActionContext.getUpdatedItems().getCount() > 0)
      {
        paramActionContext.getUpdatedItems().Add(-2);
        paramActionContext.getUpdatedItems().Add(-3);
        paramActionContext.getUpdatedItems().Add(-4);
      }
    }

    /**
     * IMenuItemHandler entry point; it only delegates to processMenuItem.
     */
    public void handleMenuItem(MenuItemEvent e) { processMenuItem(e); }

    /**
     * Does the same collection setup as processGuiAction, but finds the data field by the menu
     * item's ID.
     */
    public void processMenuItem(MenuItemEvent paramMenuItemEvent)
    {
      _c__DisplayClass9 localDisplayClass = new _c__DisplayClass9();
      localDisplayClass.owner = this;
      Chart localChart = (Chart)paramMenuItemEvent.getChart();
      DataField localDataField = (DataField)localChart.getDataModel().getDataFields().getItem(paramMenuItemEvent.getMenuItem().menuItemID);
      localDisplayClass.transformer = localChart.getDataModel().getTransformer();
      com.belnevo.sfxnet.System.Object localCondition = (com.belnevo.sfxnet.System.Object)getFilteringCondition(localDisplayClass.transformer);
      localDisplayClass.conditions = (localCondition instanceof FilterConditionCollection) ? (FilterConditionCollection)localCondition : null;
      if (localDisplayClass.conditions == null)
      {
        localDisplayClass.conditions = FilterConditionCollection.create(getFilteringCondition(localDisplayClass.transformer), localChart.getDataModel().getDataFields());
        // the handler method is resolved by name on the closure object
        localDisplayClass.conditions.addChanged(new EventHandler(localDisplayClass, "ProcessItemAction_b__7"));
      }
      FieldFiltering localFieldFiltering = localDisplayClass.conditions.getFieldFiltering(localDataField);
      // A click on the right image turns the field's filtering off and disables it.
      if (paramMenuItemEvent.getMenuItem().onRightImage)
      {
        localFieldFiltering.setActive(false);
        localFieldFiltering.setEnabled(false);
        paramMenuItemEvent.getUpdatedItems().Add(paramMenuItemEvent.getMenuItem().menuItemID);
      }
      else if ((!localFieldFiltering.isLocked()) && (!localFieldFiltering.isActive()))
      {
        localFieldFiltering.setEnabled(true);
        localFieldFiltering.setActive(true);
        setFilteringCondition(localDisplayClass.transformer, localDisplayClass.conditions);
        paramMenuItemEvent.getUpdatedItems().Add(paramMenuItemEvent.getMenuItem().menuItemID);
      }
      if (paramMenuItemEvent.getUpdatedItems().getCount() > 0)
      {
        paramMenuItemEvent.getUpdatedItems().Add(-2);
        paramMenuItemEvent.getUpdatedItems().Add(-3);
        paramMenuItemEvent.getUpdatedItems().Add(-4);
      }
    }

    private void addNewCondition(Chart paramChart, FieldFiltering paramFieldFiltering, ContextMenuControlState paramContextMenuControlState)
    {
      // The last ID is the trailing new-condition row. If the client lists more rows than
      // conditions plus that row, nothing is added.
      String[] arrayOfString = EditableList.getIds(paramContextMenuControlState);
      if (arrayOfString.length > paramFieldFiltering.getConditions().getCount() + 1)
        return;
      DataField localDataField = paramFieldFiltering.getDataField();
      int i = 0;
      // the next index follows the one of the last existing editor id ("_N")
      if (arrayOfString.length > 1)
        i = Int32.Parse(com.belnevo.sfxnet.System.String.Substring(arrayOfString[(arrayOfString.length - 2)], 1)) + 1;
      ConditionEditorContainer localConditionEditorContainer = ((IDataFieldEx)localDataField).createNewConditionEditor();
      // The editor works on a copy of its condition, and that copy is what gets added to the
      // filtering below.
      localConditionEditorContainer.setCondition(localConditionEditorContainer.getCondition().copy());
      // The format uses only placeholder {1}, so the ID is "_" plus i, e.g. "_2"; the data field
      // ID passed as {0} does not appear.
      localConditionEditorContainer.setID(com.belnevo.sfxnet.System.String.Format("_{1}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.valueOf(localDataField.getID()), Int32.valueOf(i) }));
      // Inserts at position length-1, just before the trailing new-condition row, together with
      // the chart's client ID and the encoded full type name of this logic class.
      EditableList.addElementToState(arrayOfString.length - 1, new EditableList.ListItem(localConditionEditorContainer), paramContextMenuControlState, paramChart.getClientID(), new Page().getEncoder().encode(super.GetType().getFullName()));
      paramFieldFiltering.getConditions().Add(localConditionEditorContainer.getCondition());
    }

    /**
     * Writes the collection back to the chosen filter of the transformer. It is called by both
     * closure handlers and by processMenuItem when it activates a field.
     */
    protected abstract void setFilteringCondition(IDataAnalysisTransformer paramIDataAnalysisTransformer, IFilteringCondition paramIFilteringCondition);

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }

    /**
     * Captures the state processGuiAction needs for its Changed handler; _shallowCopyFrom copies
     * all three references.
     */
    public static final class _c__DisplayClass5 extends com.belnevo.sfxnet.System.Object
    {
      public FilteringUILogic owner = null;
      public FilterConditionCollection conditions = null;
      public IDataAnalysisTransformer transformer = null;

      public void ProcessGuiAction_b__3(com.belnevo.sfxnet.System.Object paramObject, EventArgs paramEventArgs)
      {
        this.owner.setFilteringCondition(this.transformer, this.conditions);
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
      {
        super._shallowCopyFrom((_c__DisplayClass5)paramObject);
        this.owner = ((_c__DisplayClass5)paramObject).owner;
        this.conditions = ((_c__DisplayClass5)paramObject).conditions;
        this.transformer = ((_c__DisplayClass5)paramObject).transformer;
        return this;
      }

      public static Assembly GetAssembly()
      {
        return new PelvoRix_WebForms_8();
      }
    }

    /**
     * Holds the same captured fields for processMenuItem's Changed handler.
     */
    public static final class _c__DisplayClass9 extends com.belnevo.sfxnet.System.Object
    {
      public FilteringUILogic owner = null;
      public FilterConditionCollection conditions = null;
      public IDataAnalysisTransformer transformer = null;

      public void ProcessItemAction_b__7(com.belnevo.sfxnet.System.Object paramObject, EventArgs paramEventArgs)
      {
        this.owner.setFilteringCondition(this.transformer, this.conditions);
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
      {
        super._shallowCopyFrom((_c__DisplayClass9)paramObject);
        this.owner = ((_c__DisplayClass9)paramObject).owner;
        this.conditions = ((_c__DisplayClass9)paramObject).conditions;
        this.transformer = ((_c__DisplayClass9)paramObject).transformer;
        return this;
      }

      public static Assembly GetAssembly()
      {
        return new PelvoRix_WebForms_8();
      }
    }
  }

  /**
   * Reads and writes the transformer's group filter.
   */
  public static final class GroupFilteringUILogic extends FilteringUILogic
  {
    @Override
    protected IFilteringCondition getFilteringCondition(IDataAnalysisTransformer paramIDataAnalysisTransformer)
    {
      return paramIDataAnalysisTransformer.getGroupFilter();
    }

    @Override
    protected void setFilteringCondition(IDataAnalysisTransformer paramIDataAnalysisTransformer, IFilteringCondition paramIFilteringCondition)
    {
      paramIDataAnalysisTransformer.setGroupFilter(paramIFilteringCondition);
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }

  /**
   * Reads and writes the transformer's item filter.
   */
  public static final class ItemFilteringUILogic extends FilteringUILogic
  {
    @Override
    protected IFilteringCondition getFilteringCondition(IDataAnalysisTransformer paramIDataAnalysisTransformer)
    {
      return paramIDataAnalysisTransformer.getItemFilter();
    }

    @Override
    protected void setFilteringCondition(IDataAnalysisTransformer paramIDataAnalysisTransformer, IFilteringCondition paramIFilteringCondition)
    {
      paramIDataAnalysisTransformer.setItemFilter(paramIFilteringCondition);
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }
}
