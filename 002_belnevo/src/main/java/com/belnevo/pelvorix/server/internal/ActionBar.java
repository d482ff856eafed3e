/*
 * Keeps three persisted action-bar properties (cursor position, data field and enabled flag) in a
 * PropertyManager, where each is addressed by its index in propertyNames. Each property also lives
 * in a field that its setter refreshes from what the store returns. attach binds a frame ambient,
 * which must be a Chart, and builds a ToolBar over the chart's command collection; rebuildToolBar
 * then has the ISupportActionBar fill that toolbar, and getItemIds and getCommands enumerate the
 * result. readState and writeState move the three properties by name, while load, save and
 * property-manager visits go through a bag holding only the data field. Several toolbar-container
 * members return fixed values or have empty bodies.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IFrameAmbient;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.IDataAnalysisTransformer;
import com.belnevo.server.internal.Internal.ICommand;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

public class ActionBar extends com.belnevo.sfxnet.System.Object implements IToolBarContainer, IPersistable, IPropertyManagerContainer
{
  /**
   * Supplies the data field, visibility and toolbar contents and is null until setSupport.
   * getDataField and setDataField need it set first; rebuildToolBar does nothing and
   * isToolBarVisible returns false while it is null.
   */
  private ISupportActionBar support = null;
  private IFrameAmbient frameAmbient = null;
  /**
   * Changed only through assign, so the Point handed out by getCursorPosition stays the same
   * object and sees later updates.
   */
  private Point cursorPosition = new Point();
  private DataField dataField = null;
  private boolean enabled = false;
  private ToolBar toolBar = null;
  private PropertyManager propertyStore = new PropertyManager();
  /**
   * The order fixes the store indices used throughout: 0 is cursor position, 1 data field and 2
   * enabled, matching ActionBarConstants.
   */
  private static String[] propertyNames = null;

  static
  {
    if (propertyNames == null)
    {
      propertyNames = new String[]{ "CursorPosition", "DataField", "Enabled" };
    }
  }

  public ActionBar()
  {
    // Starts true, the same default that setDefaultEnabled restores.
    this.enabled = true;
    this.propertyStore.initialize(propertyNames, new int[0]);
  }

  public ISupportActionBar getSupport()
  {
    return this.support;
  }

  public IFrameAmbient getFrameAmbient()
  {
    return this.frameAmbient;
  }

  /**
   * The ambient must be a Chart or the cast throws ClassCastException. Each call replaces the
   * toolbar with a new one whose model is that chart's command collection.
   */
  public void attach(IFrameAmbient ambient)
  {
    this.frameAmbient = ambient;
    this.toolBar = new ToolBar();
    this.toolBar.setModel(((Chart)ambient).getCommandCollection());
    attachAmbient(ambient);
  }

  public Rectangle getToolBarBounds()
  {
    return Rectangle.Empty;
  }

  public Font getToolBarFont()
  {
    // Returns null until attach has set an ambient.
    return this.frameAmbient != null ? this.frameAmbient.getDisplayFont() : null;
  }

  public int getToolBarItemCount()
  {
    return 0;
  }

  public void setToolBarItemCount(int value)
  {
  }

  public boolean isToolBarVisible()
  {
    return (this.support != null ? this.support.isActionBarVisible() : false);
  }

  public Point getToolBarLocation()
  {
    return Point.Empty;
  }

  public void setToolBarLocation(Point value)
  {
  }

  public boolean isToolBarEnabled()
  {
    return false;
  }

  public void setToolBarEnabled(boolean value)
  {
  }

  public int getToolBarSize()
  {
    return 0;
  }

  public void setToolBarSize(int value)
  {
  }

  public Point getCursorPosition()
  {
    return this.cursorPosition;
  }

  public void setCursorPosition(Point value)
  {
    // Compares copies, so an equal point leaves both the field and the store untouched. A null
    // value throws at value.copy().
    if (!Point.equal(value.copy(), this.cursorPosition.copy()))
    {
      // The store's returned Point is copied into the existing field rather than replacing it.
      this.cursorPosition.assign((Point)this.propertyStore.setProperty(value.copy(), 0));
    }
  }

  public IDataAnalysisTransformer getDataAnalysisTransformer()
  {
    // Requires attach to have run with a Chart whose data source is set.
    return ((Chart)getFrameAmbient()).getDataSource().getDataAnalysisTransformer();
  }

  public DataField getDataField()
  {
    // Read from support, not from the dataField field that isDataFieldSelected and writeState use.
    return this.support.getDataField();
  }

  public void setDataField(DataField value)
  {
    this.dataField = (DataField)this.propertyStore.setProperty(value, 1);
    // Passes the new value with the chart's transformer to support, so both support and an
    // attached Chart are needed.
    this.support.applyTransformer(value, getDataAnalysisTransformer());
  }

  public boolean isEnabled()
  {
    return this.enabled;
  }

  public void setEnabled(boolean value)
  {
    this.enabled = ((Boolean)this.propertyStore.setProperty(Boolean.valueOf(value), 2)).booleanValue();
  }

  public ToolBar getToolBar()
  {
    return this.toolBar;
  }

  public boolean isDataFieldSelected()
  {
    // Short-circuits on a null dataField, so no transformer is looked up.
    return ((this.dataField != null) && (getDataAnalysisTransformer().getSelectedFields().contains(this.dataField)));
  }

  /**
   * Toggles whether dataField is among the transformer's selected fields; nothing happens when
   * dataField is null or already in the requested state. Selecting first removes the field from
   * the filters. Deselecting clears all filters once the selection empties: with selected fields
   * {A}, dataField A and value false, no selected fields and no filters remain.
   */
  public void setDataFieldSelected(boolean value)
  {
    if (this.dataField != null)
    {
      if ((value) && (!isDataFieldSelected()))
      {
        getDataAnalysisTransformer().getFilters().remove(this.dataField);
        getDataAnalysisTransformer().getSelectedFields().add(this.dataField);
      }
      else
      {
        if ((!value) && (isDataFieldSelected()))
        {
          getDataAnalysisTransformer().getSelectedFields().remove(this.dataField);
          if (getDataAnalysisTransformer().getSelectedFields().getCount() == 0)
          {
            getDataAnalysisTransformer().getFilters().Clear();
          }
        }
      }
    }
  }

  public void setSupport(ISupportActionBar value)
  {
    this.support = value;
  }

  public void onLayout()
  {
  }

  public void layoutToolBar()
  {
    prepare();
    reset();
  }

  public void setToolBarBounds(Rectangle value)
  {
    prepare();
    arrange(value.copy());
  }

  /**
   * Rebuilds first so the ids follow support's current content, then collects each item's command
   * id in toolbar order. An empty toolbar yields an empty array, and without support the existing
   * toolbar is enumerated as it is.
   */
  public int[] getItemIds()
  {
    rebuildToolBar();
    List localList = new List();
    Enumerator localIEnumerator = getToolBar().getEnumerator();
    while (localIEnumerator.moveNext().mValue)
    {
      ToolBarItem localToolBarItem = (ToolBarItem)localIEnumerator.getCurrent();
      localList.Add(Integer.valueOf(localToolBarItem.getCommand().getID()));
    }
    return Int32.toIntArray((Integer[])localList.toArray());
  }

  public MenuItem[] getCommands()
  {
    // Same rebuild-then-enumerate pass as getItemIds, here keeping the MenuItem itself.
    rebuildToolBar();
    List localList = new List();
    Enumerator localIEnumerator = getToolBar().getEnumerator();
    while (localIEnumerator.moveNext().mValue)
    {
      ToolBarItem localToolBarItem = (ToolBarItem)localIEnumerator.getCurrent();
      MenuItem localICommand = localToolBarItem.getCommand();
      // Only visible commands are returned (a version-7 command is hidden by being disabled).
      if (localICommand.isEnabled())
      {
        localList.Add(localICommand);
      }
    }
    return (MenuItem[])localList.toArray();
  }

  private void reset()
  {
  }

  private void arrange(Rectangle bounds)
  {
  }

  private void prepare()
  {
  }

  private boolean hasCursorPosition()
  {
    // True once index 0 is marked as set in the store.
    return this.propertyStore.isSet(0);
  }

  /**
   * Always requests a relayout; endDrag runs only when focus is true, as rebuildToolBar passes.
   */
  protected void refreshToolBar(boolean focus)
  {
    ((ToolBar)this.toolBar).requestRelayout();
    if (focus)
    {
      ((ToolBar)this.toolBar).endDrag();
    }
  }

  public void addCommand(ICommand cmd)
  {
  }

  public void setDefaultCursorPosition()
  {
    // Resets index 0 to an empty Point default and copies the store's result into the existing
    // field.
    this.cursorPosition.assign((Point)this.propertyStore.resetProperty(0, new Point().copy()));
  }

  private boolean hasEnabledProperty()
  {
    return this.propertyStore.isSet(2);
  }

  public void setDefaultEnabled()
  {
    // The default of true matches the constructor.
    this.enabled = ((Boolean)this.propertyStore.resetProperty(2, Boolean.valueOf(true))).booleanValue();
  }

  // Indices of the persisted properties in the property names table
  static final class ActionBarConstants extends com.belnevo.sfxnet.System.Object
  {
    public static final int CURSOR_POSITION = 0;
    public static final int DATA_FIELD = 1;
    public static final int ENABLED = 2;

    private ActionBarConstants()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }

  /**
   * Carries one visit's node, depth, position and flags into applyPropertyState. changed and
   * modified are overwritten there and read back by applyPropertyManagerState.
   */
  public static class ActionBarState
  {
    public DataItem target = null;
    public int level = 0;
    public int index = 0;
    public boolean selected = false;
    public boolean changed = false;
    public boolean modified = false;

    public ActionBarState(DataItem target, int level, int index, boolean selected, boolean changed, boolean modified)
    {
      this.target = target;
      this.level = level;
      this.index = index;
      this.selected = selected;
      this.changed = changed;
      this.modified = modified;
    }

    public boolean getChanged()
    {
      return this.changed;
    }

    public boolean getModified()
    {
      return this.modified;
    }
  }

  protected void readState(IPersistReader reader)
  {
    if (0 != 0) {
      return;
    }
    // Opens the read pass before any shouldRead check.
    this.propertyStore.beginRead(reader);
    boolean styleFlag = (reader.getStyle() & 0x2) != 0;
    // Properties missing from the stream are reset to their defaults
    boolean applyDefaults = (reader.getStyle() & 0x1) == 0;
    boolean cursorPositionRead = false;
    // Each property follows the same pattern: read it by name if the store allows, store it when
    // found, otherwise fall back to its default when applyDefaults holds. For example, style 0
    // with no "Enabled" in the stream sets enabled back to true, while style 1 keeps the current
    // value.
    if (this.propertyStore.shouldRead(reader, 0))
    {
      Point point = new Point().copy();
      cursorPositionRead = com.belnevo.server.internal.PersistHelper.readPoint(reader, "CursorPosition", point);
      if (cursorPositionRead)
      {
        this.cursorPosition.assign((Point)this.propertyStore.setProperty(point.copy(), 0));
      }
    }
    if ((applyDefaults) && (!cursorPositionRead)) {
      setDefaultCursorPosition();
    }
    boolean dataFieldRead = false;
    if (this.propertyStore.shouldRead(reader, 1))
    {
      // Passes the current dataField to the reader; loaded tells whether the stream held it, and
      // the returned object is used only then.
      IPersistReader.ObjectProperty property = new IPersistReader.ObjectProperty("DataField", this.dataField, null, dataFieldRead);
      com.belnevo.sfxnet.System.Object value = reader.readObject(property);
      dataFieldRead = property.loaded;
      DataField localDataField = (DataField)value;
      if (dataFieldRead) {
        this.dataField = ((DataField)this.propertyStore.setProperty(localDataField, 1));
      }
    }
    if ((applyDefaults) && (!dataFieldRead)) {
      // The data field's default is null.
      this.dataField = ((DataField)this.propertyStore.resetProperty(1, null));
    }
    boolean enabledRead = false;
    if (this.propertyStore.shouldRead(reader, 2))
    {
      // false is only the starting value; found decides whether the read value is applied.
      IPersistReader.BooleanProperty property = new IPersistReader.BooleanProperty("Enabled", false);
      boolean found = reader.readBoolean(property);
      boolean value = property.value;
      enabledRead = found;
      if (enabledRead) {
        this.enabled = ((Boolean)this.propertyStore.setProperty(Boolean.valueOf(value), 2)).booleanValue();
      }
    }
    if ((applyDefaults) && (!enabledRead)) {
      setDefaultEnabled();
    }
  }

  private void attachAmbient(IFrameAmbient ambient)
  {
  }

  /**
   * One-slot state holding dataField at index 1, so only the data field takes part in load, save,
   * visits and inserts through the bag.
   */
  private PropertyManager.PropertyState createPropertyBagState()
  {
    PropertyManager.PropertyState localPropertyState = new PropertyManager.PropertyState(1);
    localPropertyState.add(this.dataField, 1);
    return localPropertyState;
  }

  protected void loadProperties()
  {
    createPropertyBagState().restore(this.propertyStore);
  }

  protected void saveProperties()
  {
    createPropertyBagState().store(this.propertyStore);
  }

  /**
   * Visits this object's own entry, then walks the bag one level deeper from index 0. The batch's
   * modified becomes changed, and its complete becomes modified.
   */
  protected void applyPropertyState(ActionBarState s)
  {
    this.propertyStore.visit(s.target, s.level, s.index);
    // Both flags are cleared before the batch visit so it starts from false whatever the caller
    // passed.
    s.modified = false;
    s.changed = s.modified;
    PropertyManager.PropertyState.PropertyBatchVisit localPropertyBatchVisit = new PropertyManager.PropertyState.PropertyBatchVisit(this.propertyStore, s.target, s.level + 1, 0, s.selected, s.changed, s.modified);
    createPropertyBagState().visit(localPropertyBatchVisit);
    s.changed = localPropertyBatchVisit.modified;
    s.modified = localPropertyBatchVisit.complete;
  }

  protected void applyState(ChartItem item, int level, int index, boolean selected)
  {
    // The object is inserted at the item's level and index, and its bag at level + 1 starting from
    // index 0.
    this.propertyStore.insert(item, level, index);
    createPropertyBagState().insert(this.propertyStore, item, level + 1, 0, selected);
  }

  protected void writeState(IPersistWriter writer)
  {
    if (0 != 0) {
      return;
    }
    // Writes under the same names readState reads, so a write followed by a read restores the same
    // properties.
    this.propertyStore.beginWrite(writer);
    boolean styleFlag = (writer.getStyle() & 0x2) != 0;
    if (this.propertyStore.shouldWrite(writer, 0)) {
      com.belnevo.server.internal.PersistHelper.writePoint(writer, "CursorPosition", this.cursorPosition.copy());
    }
    if (this.propertyStore.shouldWrite(writer, 1)) {
      writer.writeObject("DataField", this.dataField, null);
    }
    if (this.propertyStore.shouldWrite(writer, 2)) {
      writer.writeBoolean("Enabled", this.enabled);
    }
  }

  public void read(IPersistReader reader)
  {
    readState(reader);
  }

  public void write(IPersistWriter writer)
  {
    writeState(writer);
  }

  public void onLoad()
  {
    loadProperties();
  }

  public void onSave()
  {
    saveProperties();
  }

  public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) { applyPropertyManagerState(args); }

  public void applyPropertyManagerState(IPropertyManagerContainer.PropertyManagerArgs e)
  {
    // recursive maps to selected, modified to changed and complete to modified; the results are
    // mapped back the same way after the visit.
    ActionBarState state = new ActionBarState(e.node, e.level, e.index, e.recursive, e.modified, e.complete);
    applyPropertyState(state);
    e.modified = state.changed;
    e.complete = state.modified;
  }

  public void loadData(ChartItem item, int level, int index, boolean recursive) { restoreState(item, level, index, recursive); }

  public void restoreState(ChartItem item, int level, int index, boolean selected)
  {
    applyState(item, level, index, selected);
  }

  /**
   * The order matters: commands are loaded with support's sizes, support then fills the state map
   * with this as container, and the relayout with endDrag runs last.
   */
  public void rebuildToolBar()
  {
    if (this.support != null)
    {
      this.toolBar.loadCommands(this.support.getActionBarSizes());
      this.support.populateActionBar((ICollection)this.toolBar.getStateMap(), this);
      refreshToolBar(true);
    }
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    // source must be an ActionBar or the casts throw.
    super._shallowCopyFrom((ActionBar)source);
    // support, ambient, data field and toolbar are shared with source. The cursor point is copied
    // into this object's own Point, and the store is copied via copyFrom.
    this.support = ((ActionBar)source).support;
    this.frameAmbient = ((ActionBar)source).frameAmbient;
    this.cursorPosition.assign(((ActionBar)source).cursorPosition);
    this.dataField = ((ActionBar)source).dataField;
    this.enabled = ((ActionBar)source).enabled;
    this.toolBar = ((ActionBar)source).toolBar;
    this.propertyStore.copyFrom(((ActionBar)source).propertyStore);
    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    initializeFields();
  }

  public void initializeFields()
  {
    // Replaces the two value-type fields with new instances; called from
    // _initializeValueTypeFields.
    this.cursorPosition = new Point();
    this.propertyStore = new PropertyManager();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
