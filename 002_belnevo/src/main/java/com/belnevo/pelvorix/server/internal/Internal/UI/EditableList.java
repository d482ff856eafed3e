/*
 * Builds a list control that renders as a scrollable table, one row per item, with scroll-up and
 * scroll-down panels around it. The item collection, layout mode and maximum height are instance
 * state. render turns the items into child controls and then hands rendering to the container.
 * renderScripts writes each item's client scripts and then a statement that creates the
 * client-side list with the same mode, icon URL and height. Static helpers decode a serialized
 * EditableListState from a ContextMenuControlState; addElementToState also inserts an id, records
 * an Add action (code 1) with the new item's markup and scripts, and re-encodes the state.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.server.internal.Internal.MonitoredCollection;
import com.belnevo.server.internal.ScriptRenderer;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.CultureWriter;
import com.belnevo.sfxnet.internal.ScriptBuilder;
import com.belnevo.sfxnet.internal.CloneableValue;
import com.belnevo.sfxnet.internal.ScriptEncoder;
import com.belnevo.sfxnet.internal.ClientPanel;
import com.belnevo.sfxnet.internal.ICustomControl;
import com.belnevo.sfxnet.internal.Page;
import com.belnevo.sfxnet.internal.PanelControl;
import com.belnevo.sfxnet.internal.TableControl;
import com.belnevo.sfxnet.internal.TableCell;
import com.belnevo.sfxnet.internal.TableRow;
import com.belnevo.sfxnet.internal.ContainerControl;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public class EditableList extends ContainerControl implements IClientScriptControl, ICustomControl
{
  /**
   * The fields are cleared, then initialize creates an empty item collection and sets mode 3. The
   * max height then defaults to 170, which render uses for the scroll panel's max-height and
   * renderScripts passes to the client.
   */
  public EditableList()
  {
    this.items = null;
    this.maxHeight = 0;
    initialize();
    setMaxHeight(170);
  }

  /**
   * getLayoutMode and setLayoutMode read and write the same mode field as getMode and setMode.
   */
  public int getLayoutMode() { return getMode(); }

  public void setLayoutMode(int mode) { setMode(mode); }

  public int getMode()
  {
    return this.mode;
  }

  public void setMode(int paramInt)
  {
    this.mode = paramInt;
  }

  public MonitoredCollection<ListItem> getItems()
  {
    return this.items;
  }

  /**
   * Private, and only initialize calls it, so callers add items to the collection returned by
   * getItems rather than replacing it.
   */
  private void setItems(MonitoredCollection<ListItem> paramMonitoredCollection)
  {
    this.items = paramMonitoredCollection;
  }

  public int getMaxHeight()
  {
    return this.maxHeight;
  }

  public void setMaxHeight(int paramInt)
  {
    this.maxHeight = paramInt;
  }

  /**
   * A new Page is created on every call just to resolve the web resource URL of the embedded image
   * for this class's type. It is called once for each row that shows a remove icon and once for
   * each renderScripts call.
   */
  private static String getRedXButtonUrl()
  {
    Page localFactory = new Page();
    return localFactory.getClientScript().getWebResourceUrl(Type.fromClass(EditableList.class), "PelvoRix.WebForms.Internal.UI.RedXButton.png");
  }

  protected int getIconSize()
  {
    return 25;
  }

  /**
   * Each call decodes paramContextMenuControlState.value again, so getAction and getIds don't
   * share a decoded copy.
   */
  public static EditableListAction getAction(ContextMenuControlState paramContextMenuControlState)
  {
    EditableListState localEditableListState = (EditableListState)new ScriptEncoder().deserialize(paramContextMenuControlState.value, EditableListState.class);

    return localEditableListState.action;
  }

  public static String[] getIds(ContextMenuControlState paramContextMenuControlState)
  {
    EditableListState localEditableListState = (EditableListState)new ScriptEncoder().deserialize(paramContextMenuControlState.value, EditableListState.class);

    return localEditableListState.ids;
  }

  /**
   * Each row gets two cells: the item's element, then a cell holding the remove icon panel when
   * the item asks for one. The second cell is added and marked removeCell even when empty, so
   * every row has the same number of cells.
   */
  private TableRow createRow(ListItem paramListItem) {
    TableRow localTableRow = new TableRow();
    localTableRow.setCssClass("SFXRoot SFXEditableListRow");
    TableCell localTableCell = new TableCell();
    localTableCell.setCssClass("SFXRoot SFXEditableListTd");
    localTableCell.getControls().Add(paramListItem.getElement());
    localTableRow.getCells().add(localTableCell);
    localTableCell = new TableCell();
    localTableCell.setCssClass("SFXRoot SFXEditableListTd");
    if (paramListItem.isShowRemoveIcon())
    {
      PanelControl localPanelControl = new PanelControl();
      localPanelControl.setID("removeImgPanel");
      // The panel height is copied from the 16px cell width, and its min-height from the cell's
      // 17px min-width. This keeps the icon area square at both its set size and its minimum size.
      localTableCell.setWidth(Unit.Pixel(16));
      localPanelControl.setHeight(localTableCell.getWidth());
      localTableCell.getStyle().put("min-width", "17px");
      localPanelControl.getStyle().put("min-height", localTableCell.getStyle().get("min-width"));
      // style key 1: background image
      localPanelControl.getStyle().put(1, getRedXButtonUrl());
      localTableCell.getControls().Add(localPanelControl);
    }
    localTableRow.getCells().add(localTableCell);
    localTableCell.getAttributes().add("removeCell", "true");

    // The row's value attribute is the element ID, the same ID that addElementToState stores in
    // the state's ids array.
    localTableRow.getAttributes().add("value", paramListItem.getElement().getID());
    return localTableRow;
  }

  private void initialize()
  {
    setItems(new MonitoredCollection());
    resetMode();
  }

  private void resetMode()
  {
    setMode(3);
  }

  /**
   * paramInt is used both as the insertion position in ids and as action.index. For example, ids
   * [a,b] with index 1 and an element whose ID is c gives [a,c,b] and index 1. Any action already
   * in the state is replaced. paramString1 and paramString2 go to ScriptRenderer.Context in the
   * same way renderScripts uses them.
   */
  public static void addElementToState(int paramInt, ListItem paramListItem, ContextMenuControlState paramContextMenuControlState, String paramString1, String paramString2)
  {
    ScriptEncoder localScriptEncoder = new ScriptEncoder();
    EditableListState localEditableListState = (EditableListState)localScriptEncoder.deserialize(paramContextMenuControlState.value, EditableListState.class);

    // The ids are copied into a growable list so that one can be inserted. The state must already
    // hold an ids array, because the for-each loop throws NullPointerException on null.
    List localList = new List(); for (String id : localEditableListState.ids) localList.Add(id);
    localList.insert(paramInt, paramListItem.getElement().getID());
    localEditableListState.ids = ((String[])localList.toArray());

    EditableListAction localEditableListAction = new EditableListAction();
    localEditableListState.action = localEditableListAction;
    localEditableListAction.code = 1;
    localEditableListAction.index = paramInt;

    EditableListAction.NewListElementData localNewListElementData = new EditableListAction.NewListElementData();
    localNewListElementData.id = paramListItem.getElement().getID();
    localNewListElementData.showRemoveIcon = paramListItem.isShowRemoveIcon();

    // The writer wraps localScriptBuilder, so the element's HTML and the script block that follows
    // it both end up in one string.
    ScriptBuilder localScriptBuilder = new ScriptBuilder();
    HtmlTextWriter localHtmlTextWriter = new HtmlTextWriter(new CultureWriter(localScriptBuilder));
    paramListItem.getElement().render(localHtmlTextWriter);
    // script block holding the element's client scripts
    localHtmlTextWriter.addAttribute(35, "text/javascript");
    localHtmlTextWriter.renderBeginTag(73);
    ScriptRenderer.Context localContext = new ScriptRenderer.Context(localHtmlTextWriter, paramString1, paramString2);
    ScriptRenderer.renderScripts(localContext, paramListItem.getElement());
    localHtmlTextWriter.renderEndTag();
    localNewListElementData.markup = localScriptBuilder.ToString();
    localEditableListAction.newElementData = localNewListElementData;
    // The updated state is serialized back into the same value field and overwrites what was
    // there.
    paramContextMenuControlState.value = localScriptEncoder.serialize(localEditableListState);
  }

  /**
   * The child tree is built at render time from the current items and added in the order scrollUp,
   * scrollPanel (which holds the table), scrollDown. The container's own render then writes them
   * out.
   */
  @Override
  public void render(HtmlTextWriter paramHtmlTextWriter)
  {
    PanelControl localPanelControl = new PanelControl();
    localPanelControl.setID("scrollPanel");
    localPanelControl.setCssClass("SFXRoot SFXEditableListScrollPanel");
    localPanelControl.getStyle().put(27, "hidden");
    // Gives max-height in pixels from getMaxHeight; the default 170 gives "170px".
    localPanelControl.getStyle().put("max-height", com.belnevo.sfxnet.System.String.format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(getMaxHeight()) }));

    TableControl localTableControl = new TableControl();
    localTableControl.setID("table");
    localTableControl.setCssClass("SFXRoot SFXEditableListTable");
    // Rows follow collection order. Each row gets a zero-based index attribute as well as the
    // value attribute set by createRow.
    for (int i = 0; i < getItems().getCount().mValue; i++)
    {
      TableRow localTableRow = createRow((ListItem)getItems().getItem(i));
      localTableRow.getAttributes().add("index", Int32.box(i).ToString());
      localTableControl.getRows().add(localTableRow);
    }

    PanelControl localPanelControl1 = new PanelControl();
    localPanelControl1.setID("scrollUp");
    localPanelControl1.setCssClass("SFXRoot SFXMenuScroller");

    PanelControl localPanelControl2 = new PanelControl();
    localPanelControl2.setID("scrollDown");
    localPanelControl2.setCssClass("SFXRoot SFXMenuScroller");

    localPanelControl.getControls().Add(localTableControl);
    getControls().Add(localPanelControl1);
    getControls().Add(localPanelControl);
    getControls().Add(localPanelControl2);
    // The scrollUp panel copies its values from the styles just set on scrollDown, so the two
    // panels stay consistent.
    localPanelControl2.getStyle().put("float", "none");
    localPanelControl1.getStyle().put("float", localPanelControl2.getStyle().get("float"));
    localPanelControl2.getStyle().put(26, "1px");
    localPanelControl1.getStyle().put(23, localPanelControl2.getStyle().get(26));
    super.render(paramHtmlTextWriter);
  }

  /**
   * Delegates to renderScripts with the same arguments.
   */
  public void writeInitScript(HtmlTextWriter writer, String id, String path) { renderScripts(writer, id, path); }

  /**
   * All item scripts are written before the create statement. Placeholder {0} appears twice, so
   * the client ID is both the variable name and the first argument. With the defaults and client
   * ID L1 the output is var L1 = PelvoRix.Ajax.EditableList.create('L1',…,3,'<image url>',170);
   * with mode and height unquoted.
   */
  public void renderScripts(HtmlTextWriter paramHtmlTextWriter, String paramString1, String paramString2)
  {
    ScriptRenderer.Context localContext = new ScriptRenderer.Context(paramHtmlTextWriter, paramString1, paramString2);
    try {
      IEnumerator localEnumerator = ((IEnumerable)getItems()).getEnumerator();
      while (localEnumerator.moveNext()) {
        ClientPanel localClientPanel = ((ListItem)localEnumerator.getCurrent()).getElement();
        ScriptRenderer.renderScripts(localContext, localClientPanel);
      }
    }
    catch (Throwable e) {
      throw e;
    }

    paramHtmlTextWriter.write(com.belnevo.sfxnet.System.String.format("var {0} = PelvoRix.Ajax.EditableList.create('{0}','{1}','{2}','{3}',{4},'{5}',{6});", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(getClientID()), com.belnevo.sfxnet.System.String.box(paramString1), com.belnevo.sfxnet.System.String.box(getID()), com.belnevo.sfxnet.System.String.box(paramString2), Int32.box(getMode()), com.belnevo.sfxnet.System.String.box(getRedXButtonUrl()), Int32.box(getMaxHeight()) }));
  }

  private int mode = 0;

  private MonitoredCollection<ListItem> items = null;

  private int maxHeight = 0;

  private static final String CELL_CSS_CLASS = "SFXRoot SFXEditableListTd";
  private static final String REMOVE_IMG_PANEL_ID = "removeImgPanel";
  private static final String ROW_CSS_CLASS = "SFXRoot SFXEditableListRow";
  private static final String SCROLLER_CSS_CLASS = "SFXRoot SFXMenuScroller";
  private static final String SCROLL_PANEL_CSS_CLASS = "SFXRoot SFXEditableListScrollPanel";
  private static final String TABLE_CSS_CLASS = "SFXRoot SFXEditableListTable";
  /**
   * Returns a new PelvoRix_WebForms_8 on each call; every nested type here does the same.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    super._shallowCopyFrom((EditableList)paramObject);
    this.mode = ((EditableList)paramObject).mode;
    this.items = ((EditableList)paramObject).items;
    this.maxHeight = ((EditableList)paramObject).maxHeight;
    return this;
  }

  /**
   * Describes one change to the list. code holds an EditableListActionCode value as an int, and
   * index holds the position. addElementToState fills newElementData when it records an Add.
   */
  public static class EditableListAction extends com.belnevo.sfxnet.System.Object
  {
	public int code = 0;
	public int index = 0;
	public EditableListAction.NewListElementData newElementData = null;
    /**
     * Holds what is needed to show an added item: its element ID, its HTML followed by its script
     * block, and whether it shows a remove icon.
     */
    public static final class NewListElementData extends com.belnevo.sfxnet.System.Object
    {
      public String id;
      public String markup;
      public boolean showRemoveIcon;

      public NewListElementData()
      {
        this.id = null;
        this.markup = null;
        this.showRemoveIcon = false;
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
      {
        super._shallowCopyFrom((EditableList.EditableListAction.NewListElementData)paramObject);
        this.id = ((EditableList.EditableListAction.NewListElementData)paramObject).id;
        this.markup = ((EditableList.EditableListAction.NewListElementData)paramObject).markup;
        this.showRemoveIcon = ((EditableList.EditableListAction.NewListElementData)paramObject).showRemoveIcon;
        return this;
      }
      public static Assembly GetAssembly()
      {
        return new PelvoRix_WebForms_8();
      }
    }
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
    {
      super._shallowCopyFrom((EditableList.EditableListAction)paramObject);
      this.code = ((EditableList.EditableListAction)paramObject).code;
      this.index = ((EditableList.EditableListAction)paramObject).index;
      this.newElementData = ((EditableList.EditableListAction)paramObject).newElementData;
      return this;
    }
  }

  /**
   * This object is what ScriptEncoder reads from and writes to ContextMenuControlState.value. ids
   * lists element IDs in list order, and action holds the most recent change.
   */
  public static final class EditableListState extends com.belnevo.sfxnet.System.Object
  {
	public EditableList.EditableListAction action = null;
    public String[] ids = null;

    public EditableListState()
    {
      this.action = null;
      this.ids = null;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
    {
      super._shallowCopyFrom((EditableList.EditableListState)paramObject);
      this.action = ((EditableList.EditableListState)paramObject).action;
      this.ids = ((EditableList.EditableListState)paramObject).ids;
      return this;
    }
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }

  /**
   * Wraps one ClientPanel for the list. The constructor turns the remove icon on, so it must be
   * switched off explicitly.
   */
  public static final class ListItem extends com.belnevo.sfxnet.System.Object
  {
    private ClientPanel element = null;
    private boolean showRemoveIcon = false;

    public ListItem(ClientPanel paramClientPanel)
    {
      setElement(paramClientPanel);
      setShowRemoveIcon(true);
    }

    public ClientPanel getElement()
    {
      return this.element;
    }

    private void setElement(ClientPanel paramClientPanel)
    {
      this.element = paramClientPanel;
    }

    public boolean isShowRemoveIcon()
    {
      return this.showRemoveIcon;
    }

    public void setShowRemoveIcon(boolean paramBoolean)
    {
      this.showRemoveIcon = paramBoolean;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
    {
      super._shallowCopyFrom((EditableList.ListItem)paramObject);
      this.element = ((EditableList.ListItem)paramObject).element;
      this.showRemoveIcon = ((EditableList.ListItem)paramObject).showRemoveIcon;
      return this;
    }
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }

  /**
   * Each constant holds an Underlying wrapper with its int value, which is how code is compared to
   * and converted from ints.
   */
  public enum EditableListActionCode
  {
	None(0),
	Add(1),
	Remove(2);

    public final EditableList.EditableListActionCode.Underlying mUnderlyingValue;

    EditableListActionCode(int paramInt)
    {
      this.mUnderlyingValue = new EditableList.EditableListActionCode.Underlying(paramInt);
    }
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
    public static final int None = 0;
    public static final int Add = 1;
    public static final int Remove = 2;
    public int mValue;
    public static int getValue(EditableList.EditableListActionCode.Underlying paramUnderlying)
    {
      return paramUnderlying.mValue;
    }

    public static int getEnumValue(com.belnevo.sfxnet.System.Enum paramEnum) {
      return getValue((EditableList.EditableListActionCode.Underlying)paramEnum);
    }

    public static int getObjectValue(com.belnevo.sfxnet.System.Object paramObject) {
      return getValue((EditableList.EditableListActionCode.Underlying)paramObject);
    }

    public static EditableListActionCode.Underlying toUnderlying(EditableListActionCode paramCode) {
      return paramCode.mUnderlyingValue;
    }

    public boolean isFlagsEnum() {
      return false;
    }

    /**
     * ORs the values of the given codes together; {Add, Remove} gives 1|2 = 3, which matches no
     * single constant, so toCode would throw on the result.
     */
    public static EditableListActionCode.Underlying combine(EnumSet<EditableListActionCode> paramEnumSet)
    {
      int i = 0;
      for (Iterator<EditableListActionCode> localIterator = paramEnumSet.iterator(); localIterator.hasNext(); ) {
        EditableListActionCode localCode = localIterator.next();
        i |= localCode.mUnderlyingValue.mValue;
      }
      return new EditableListActionCode.Underlying(i);
    }

    /**
     * Searches the constants in order and throws IllegalArgumentException when no constant has the
     * value, for example 3.
     */
    public static EditableListActionCode toCode(EditableListActionCode.Underlying paramUnderlying)
    {
      for (EditableListActionCode localCode : EditableListActionCode.values())
      {
        if (localCode.mUnderlyingValue.mValue == paramUnderlying.mValue)
        {
          return localCode;
        }
      }

      throw new IllegalArgumentException();
    }

    /**
     * The constants are sorted into declaration order. A constant is added when all of its bits
     * are still in the remaining value, and its bits are then subtracted. None (0) always passes
     * the test, so it is in every result. For 3: None is added, Add passes (1&3=1) and leaves 2,
     * Remove passes (2&2=2) and leaves 0, giving {None, Add, Remove}.
     */
    public static EnumSet<EditableListActionCode> toFlagSet(EditableListActionCode.Underlying paramUnderlying) {
      EditableListActionCode[] arrayOfCode = EditableListActionCode.values();
      Arrays.sort(arrayOfCode);
      EnumSet localEnumSet = EnumSet.noneOf(EditableListActionCode.class);
      int i = paramUnderlying.mValue;
      for (EditableListActionCode localCode : arrayOfCode)
      {
    	  if (((localCode.mUnderlyingValue.mValue & i) != localCode.mUnderlyingValue.mValue)) continue;
          i -= localCode.mUnderlyingValue.mValue;
          localEnumSet.add(localCode);
      }

      return localEnumSet;
    }

    public Underlying(int i_aValue)
    {
      this.mValue = i_aValue;
    }

    /**
     * The int value is copied through assign, so this wrapper does not share state with the
     * constant's own wrapper.
     */
    public Underlying(EditableListActionCode Code)
    {
      assign(Code.mUnderlyingValue);
    }

    public Underlying()
    {
      this(0);
    }
    public Enum<?> toEnum() {
      return toCode(this);
    }

    public EnumSet<?> toEnumSet() {
      return toFlagSet(this);
    }
    /**
     * The classes must match exactly, so an instance of a subclass never equals an Underlying even
     * when the values match.
     */
    protected boolean isEqualTo(com.belnevo.sfxnet.System.Object paramObject)
    {
      if (paramObject == null) return false;
      if (!(paramObject.getClass().equals(Underlying.class))) return false;
      return this.mValue == ((EditableListActionCode.Underlying)paramObject).mValue;
    }

    protected int computeHashCode()
    {
      return EditableListActionCode.Underlying.class.hashCode() + this.mValue;
    }
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
    {
      super._shallowCopyFrom(paramObject);
      this.mValue = ((EditableListActionCode.Underlying)paramObject).mValue;
      return this;
    }

    public static Underlying of(int paramInt) {
      return new EditableListActionCode.Underlying(paramInt);
    }

    public Underlying copy() {
      return (Underlying)_memberwiseClone();
    }

    public Underlying assign(Underlying paramUnderlying) {
      return (Underlying)_shallowCopyFrom(paramUnderlying);
    }
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }

    public com.belnevo.sfxnet.System.Enum cloneEnum() {
      return copy();
    }

    public CloneableValue cloneValue() {
      return copy();
    }
  }
  }
}
