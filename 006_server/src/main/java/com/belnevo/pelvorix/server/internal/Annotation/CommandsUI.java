/*
 * Builds and runs a chart's annotation toolbar. The constructor fills a command collection with
 * the toolbar items and their handlers and wraps it in a hidden ToolBar. addToolBarCommand and
 * attachTo then hook that bar into a host's menu and bar list, and detachFromContainer removes
 * both. Commands arrive through OnCommandItem and OnChartCommandItem, are turned into
 * CommandEventArgs, and OnCommand applies them to the annotation list and its selection between
 * the chart tracker's begin and end calls. The bar is persisted under the key "ToolBar", and a
 * read can replace it, clear it or rebind its command collection.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.pelvorix.server.internal.ToolBar;
import com.belnevo.pelvorix.server.internal.Internal.IContainerX;
import com.belnevo.pelvorix.server.internal.ChartElement;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationArc;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationArrow;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationCircle;
import com.belnevo.pelvorix.server.internal.annotation.PictureAnnotation;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationRect;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationText;
import com.belnevo.pelvorix.server.internal.annotation.HandledEventArgs;
import com.belnevo.pelvorix.server.internal.Command;
import com.belnevo.pelvorix.server.internal.CommandCollection;
import com.belnevo.pelvorix.server.internal.CommandHandler;
import com.belnevo.pelvorix.server.internal.ItemEventArgs;
import com.belnevo.pelvorix.server.internal.DrawHandler;
import com.belnevo.pelvorix.server.internal.ImageItemArgs;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.pelvorix.server.internal.ChartFontEventArgs;
import com.belnevo.pelvorix.server.internal.MeasureItemHandler;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.CommandEventArgs;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.FileInfo;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.GraphicsPens;
import com.belnevo.sfxnet.internal.InvalidOperationException;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.PictureFilterDialog;

public class CommandsUI extends com.belnevo.sfxnet.System.Object implements IPersistable, IPropertyManagerContainer, com.belnevo.pelvorix.server.internal.ChangeListener
{
  /**
   * Carries one property visit: applyPropertyContext clears modified and handled, then writes the
   * slot's results back into them, and applyProperties copies those results to its context.
   */
  public static class ItemState
  {
    public ItemState(DataItem tag, int level, int index, boolean propertiesLoaded, boolean modified, boolean handled) {
      this.tag = tag;
      this.level = level;
      this.index = index;
      this.propertiesLoaded = propertiesLoaded;
      this.modified = modified;
      this.handled = handled;
    }
    public boolean isModified() {
      return modified;
    }
    public boolean isHandled() {
      return handled;
    }
    public DataItem tag = null;
    public int level = 0;
    public int index = 0;
    public boolean propertiesLoaded = false;
    public boolean modified = false;
    public boolean handled = false;
  };
  static final class ToolBarKeys extends com.belnevo.sfxnet.System.Object
  {
    private ToolBarKeys() {
    }
    public static final int ToolBar = 0;
    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_Annotation_8();
    }
  };
  public CommandsUI(Annotations annotations) {
    // The static initializer has already set persistNames to the single key "ToolBar", so the
    // manager gets exactly one name.
    String[] names = persistNames;
    int[] counts = new int[1];
    propertyManager.initialize(names, counts);
    // annotation type created for each entry of the type selector; entry 0 creates none
    toolBarTypes = new Type[] { null, Type.fromClass(AnnotationRect.class), Type.fromClass(AnnotationCircle.class),
                                Type.fromClass(AnnotationArrow.class), Type.fromClass(AnnotationArc.class),
                                Type.fromClass(PictureAnnotation.class), Type.fromClass(AnnotationText.class),
                                Type.fromClass(AnnotationBalloon.class), Type.fromClass(AnnotationPolygon.class) };
    this.annotations = annotations;
    // Needs annotations assigned first, because initCommands loads its string resources from it.
    initializeToolBar();
    // 0 means no chart menu command exists yet; attachTo checks it and detachFromContainer resets
    // it.
    toolBarCommandId = 0;
  }
  public CommandCollection getCommands() {
    return commands;
  }
  public ToolBar getDockableToolBar() {
    return toolBar;
  }
  /**
   * Takes the toolbar's menu id from the collection. If menu 29474 lacks that id, it adds an entry
   * titled with the localized "Toolbar" string and checked to match the bar's visibility. The
   * entry goes right after 29478 when that id is present (if 29478 is at index 3, the new id lands
   * at 4); otherwise it is appended.
   */
  public void addToolBarCommand(CommandCollection collection) {
    toolBarCommandId = collection.getPointOffset(1);
    Command menu = collection.getItemCommand(29474);
    if (menu.getSubCommands().indexOf(toolBarCommandId) < 0)
    {
      Command command = new Command(toolBarCommandId);
      collection.Add(command);
      command.setText(annotations.getLocalizedString("Toolbar"));
      command.setStyle(1);
      command.setImageIndex(-1);
      command.setChecked(toolBar.isVisible());

      int idx = menu.getSubCommands().indexOf(29478);
      if (idx < 0)
        menu.getSubCommands().addRange(new int[] { toolBarCommandId });
      else
        menu.getSubCommands().insertInt32(new com.belnevo.sfxnet.System.Int32(idx + 1), new com.belnevo.sfxnet.System.Int32(toolBarCommandId));
    }
    // Registered on every call, even when the menu already held the id; OnChartCommand then
    // toggles the bar when that id fires.
    collection.addHandler(new CommandHandler(this, "OnChartCommandItem"));
  }
  private boolean canActivateToolBar() {
    return false;
  }
  public void refresh() {
  }
  private void initializeToolBar() {
    commands = new CommandCollection();
    initCommands();
    toolBar = new ToolBar();
    toolBar.setModel(commands);
    configureToolBarItems();
    toolBar.setVisible(false);
    toolBar.addListener(new ChartElement.VisibilityChangedHandler(this, "OnToolBarVisibleChanged"));
  }
  /**
   * Reads container, so attachTo must have run first; the point is copied before dispatch.
   */
  public void showPopup(Point point, int scheme) {
    refresh();
    commands.dispatchEvent(null, 28, container.getControl(), point.copy(), null, 0, null);
  }
  /**
   * Does nothing while detached. Otherwise it removes the menu entry, the command and the bar
   * added earlier, and returns to the id-0 state so addToolBarCommand can run again.
   */
  public void detachFromContainer() {
    if (container != null)
    {
      CommandCollection collection = container.getCommandCollection();
      CommandCollection iCollection = collection;
      // Enabling is switched on for the edits below and set back to the saved value afterwards.
      boolean oldSuspended = iCollection.isEnabled();
      iCollection.setEnabled(true);
      Command command = collection.getItemCommand(29474);
      int idx = command.getSubCommands().indexOf(toolBarCommandId);
      if (idx >= 0)
        command.getSubCommands().removeAt(idx);
      iCollection.deleteCommand(toolBarCommandId);
      container.removeBar(toolBar);
      iCollection.setEnabled(oldSuspended);
      container = null;
      iCollection.removeHandler(new CommandHandler(this, "OnChartCommandItem"));
      toolBarCommandId = 0;
    }
  }
  /**
   * When the command pictures load now, the bar is told to lay out anew before addBar. The checked
   * state is synced only once addToolBarCommand has assigned an id.
   */
  public void attachTo(IContainerX container) {

    if (commands.applyVisibility(true))
      toolBar.requestRelayout();

    this.container = container;
    toolBar.setZOrder(11);
    this.container.addBar(toolBar, false);
    if (toolBarCommandId != 0)
      container.getCommandCollection().getItemCommand(toolBarCommandId).setChecked(toolBar.isVisible());
    refresh();
  }
  /**
   * Works even when never attached, because detachFromContainer then does nothing and commands is
   * null-checked before disposal.
   */
  public void dispose() {
    detachFromContainer();
    if (commands != null) commands.dispose();
  }
  /**
   * Paints a color swatch in a square as tall as the item. For a 20x20 item at y 0, the toolbar
   * form is a bar at x+2, y 15, 16 wide and 5 high; otherwise the square shrinks by 3 on each side
   * to 14x14.
   */
  public void drawColorItem(ItemEventArgs e, Color color) {
    Rectangle r = e.getBounds().copy();
    r.setWidth(r.getHeight());

    // 0x1000: the item is drawn inside the toolbar button, so only a color bar is painted
    if ((e.getState() & 0x1000) != 0)
    {
      r.setX(r.getX() + 2);
      r.setY(r.getBottom() - 5);
      r.setWidth(r.getWidth() - 4);
      r.setHeight(5);
    }
    else
      r.inflate(-3, -3);
    Brush brush = new SolidBrush(color.copy());
    e.getGraphics().fillRectangle(brush, r.copy());
    e.getGraphics().drawRectangle(GraphicsPens.getDefaultPen(), r.copy());
    brush.dispose();
  }
  /**
   * Draws only for sub items (sub index 0 or more) and uses the sub index as the pen's dash style.
   * The 2-pixel black line runs through the vertical middle, inset 2 pixels at each end; for y 10
   * and bottom 30 the line sits at y 20.
   */
  public void drawLineItem(ItemEventArgs e, int itemIndex) {
    if (e.getSubIndex() >= 0)
    {
      Rectangle r = e.getBounds().copy();
      // In the toolbar form, the line is limited to a square as wide as the item is tall.
      if ((e.getState() & 0x1000) != 0)
        r.setWidth(r.getHeight());
      Pen pen = new Pen(Color.getBlack().copy(), 2f);
      pen.setDashStyle(e.getSubIndex());
      int y = (r.getY() + r.getBottom()) / 2;
      e.getGraphics().drawLine(pen, r.getX() + 2, y, r.getRight() - 2, y);
      pen.dispose();
    }
  }
  private PropertyManager.PropertyKey createPropertySlots() {
    PropertyManager.PropertyKey pk = new PropertyManager.PropertyKey(1);
    pk.add(null, 0); // the version-7 toolbar keeps its state in the chart's property bag, not in a property manager
    return pk;
  }
  /**
   * Wires OnCommandItem, the draw and measure handlers and the item series onto whatever
   * collection commands holds, which is why restoreToolBar calls it again after adopting a loaded
   * bar's collection.
   */
  private void initCommands() {

    commands.addHandler(new CommandHandler(this, "OnCommandItem"));

    ResourceSet stringResources = annotations.loadStringResources("Commands", null);
    CommandCollection iCollection = commands;
    iCollection.paintSeries(stringResources, 16, 25856, 26112, 26111, null);
    iCollection.addTool(new DrawHandler(this, "OnDrawItem"));
    iCollection.addLayer(new MeasureItemHandler(this, "OnMeasureItem"));
    iCollection.setInteractive(false);
  }
  /**
   * Loads the item ids onto the bar in this order. 25856 to 25866 and 25870 to 25877 are the ids
   * OnCommand and OnDrawItem act on, with -1 entries between the groups.
   */
  private void configureToolBarItems() {
    int[] ids = {
                   25856, 25857, 25858, 25859, 25860, 25861, 25862, 25863, 25864,
                   -1,
                   25865, 25866,
                   -1,
                   25870, 25871,
                   -1,
                   25872, 25873,
                   -1,
                   25874, 25875, 25876, 25877
                 };
    toolBar.loadCommands(ids);
  }
  /**
   * Reads the saved bar under the key that writeStateFields uses. When style bit 1 is clear and
   * nothing is found, toolBar becomes null; restoreToolBar then skips it and getDockableToolBar
   * returns null.
   */
  protected void readStateFields(IPersistReader persistor) {
    if (0 == 0)
    {
      propertyManager.beginRead(persistor);
      boolean isSaving = ((persistor.getStyle() & 2) != 0);
      boolean restore = ((persistor.getStyle() & 1) == 0);
      boolean loaded = false;
      if (propertyManager.shouldRead(persistor, 0))
      {
        IPersistReader.ReadItem readItem = new IPersistReader.ReadItem("ToolBar", toolBar, Type.fromClass(ToolBar.class), loaded);
        com.belnevo.sfxnet.System.Object obj = persistor.read(readItem);
        loaded = readItem.found;
        ToolBar bar = (ToolBar)obj;
        // Only a found value replaces the bar, so with bit 1 set and nothing found, the current
        // bar stays.
        if (loaded)
          toolBar = bar;
      }
      if (restore && !loaded)
        toolBar = null;
      restoreToolBar(persistor);
    }
  }
  /**
   * A bar that is not dirty has its collection adopted as commands; when that collection is new
   * and non-null, initCommands wires handlers onto it, and the item ids are reloaded in either
   * case. A dirty bar keeps its own items and collection.
   */
  private void restoreToolBar(IPersistReader persistor) {
    if (toolBar != null)
    {
      if (!toolBar.isDirty())
      {
        CommandCollection old = commands;
        commands = toolBar.getCommandCollection();
        if (commands != null && old != commands)
          initCommands();
        configureToolBarItems();
      }
      // Added on every restore, so a bar loaded from storage also reports visibility changes to
      // OnToolBarVisibleChanged.
      toolBar.addListener(new ChartElement.VisibilityChangedHandler(this, "OnToolBarVisibleChanged"));
    }
  }
  /**
   * Load and save build the same one-slot key, so the two directions stay symmetric.
   */
  protected void loadProperties() {
    PropertyManager.PropertyKey pk = createPropertySlots();
    pk.loadFrom(propertyManager);
  }
  protected void saveProperties() {
    PropertyManager.PropertyKey pk = createPropertySlots();
    pk.saveTo(propertyManager);
  }
  /**
   * Both flags are cleared before the slot is built, so the slot always starts from false whatever
   * the caller passed. The slot works one level below the visited node, and its results are copied
   * back.
   */
  protected void applyPropertyContext(ItemState state) {
    propertyManager.visit(state.tag, state.level, state.index);
    state.handled = false;
    state.modified = state.handled;
    PropertyManager.PropertyKey pk = createPropertySlots();
    PropertyManager.PropertyKey.PropertySlot slot = new PropertyManager.PropertyKey.PropertySlot(propertyManager, state.tag, state.level + 1, 0, state.propertiesLoaded, state.modified, state.handled);
    pk.apply(slot);
    state.modified = slot.modified;
    state.handled = slot.handled;
  }
  /**
   * Inserts the item into the manager first, then applies the slot one group index deeper,
   * matching the level + 1 used in applyPropertyContext.
   */
  protected void applyPersistItem(ChartItem persistItem, int groupIndex, int group, boolean propertiesLoaded) {
    propertyManager.insert(persistItem, groupIndex, group);
    PropertyManager.PropertyKey pk = createPropertySlots();
    pk.applyPersist(propertyManager, persistItem, groupIndex + 1, 0, propertiesLoaded);
  }
  /**
   * Writes the bar under the same "ToolBar" key that readStateFields looks for.
   */
  protected void writeStateFields(IPersistWriter persistor) {
    if (0 == 0)
    {
      propertyManager.beginWrite(persistor);
      boolean isSaving = ((persistor.getStyle() & 2) != 0);
      persistor.write("ToolBar", toolBar, Type.fromClass(ToolBar.class));
    }
  }
  /** The chart's version-7 property bag reads and writes this object through its version-8 state. */
  public void handleChange(boolean writing, com.belnevo.pelvorix.server.internal.ChartPropertyBag bag) { if (writing) write(new com.belnevo.server.internal.Internal.PropertyBagPersist(bag)); else read(new com.belnevo.server.internal.Internal.PropertyBagPersist(bag)); }

  public void read(IPersistReader persistor) { readState(persistor); }
  public void write(IPersistWriter persistor) { writeState(persistor); }
  public void readState(IPersistReader persistor) {
    readStateFields(persistor);
  }
  public void writeState(IPersistWriter persistor) {
    writeStateFields(persistor);
  }
  public void onLoad() {
    loadProperties();
  }
  public void onSave() {
    saveProperties();
  }
  /**
   * Maps context.recursive to propertiesLoaded and context.complete to handled, then returns
   * modified and handled through the same context.
   */
  public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs context) {
    ItemState state = new ItemState(context.node, context.level, context.index, context.recursive, context.modified, context.complete);
    applyPropertyContext(state);
    context.modified = state.modified;
    context.complete = state.handled;
  }
  public void loadData(ChartItem persistItem, int groupIndex, int group, boolean propertiesLoaded) {
    applyPersistItem(persistItem, groupIndex, group, propertiesLoaded);
  }

  /**
   * Acts only when sender is null or isCommandHandled returns true. Each run sits between
   * beginCommand and endCommand, and endCommand is reached by every case that ends without an
   * uncaught exception.
   */
  public void OnCommand(com.belnevo.sfxnet.System.Object sender, CommandEventArgs e) {

    if (com.belnevo.sfxnet.System.Object.op_Equality(sender, null) || isCommandHandled(e))
    {
      annotations.getChart().getCommandTracker().beginCommand();

      switch (e.commandId) {
          case 25856:
            // The sub index picks the type from toolBarTypes: 0 gives null, 1 AnnotationRect, 8
            // AnnotationPolygon; any sub index above 8 throws ArrayIndexOutOfBoundsException.
            annotations.getAnnotationList().annotationType = toolBarTypes[e.subIndex];
            break;
          case 25857:
          case 25858:
          case 25859:
          case 25860:
          case 25861:
          case 25862:
          case 25863:
          case 25864:
          case 25865:
          case 25866:
          case 25878:
          case 25880:
          case 25881:
            break;
          // Saves the list before deleting the selection, whereas 25883 deletes without saving.
          case 25867:
            annotations.getAnnotationList().save();
            annotations.getAnnotationList().deleteSelected();
            annotations.onDeactivated(EventArgs.Empty);
            refresh();
            break;
          case 25868:
            annotations.getAnnotationList().save();
            refresh();
            canActivateToolBar();
            break;
          case 25869:
            if (canActivateToolBar())
            {
              annotations.getAnnotationList().load();
              annotations.onActivated(EventArgs.Empty);
              refresh();
            }
            break;
          case 25870:
            annotations.getAnnotationList().bringToFront();
            break;
          case 25871:
            annotations.getAnnotationList().sendToBack();
            break;
          case 25872:
            annotations.getAnnotationList().groupSelected();
            annotations.onActivated(EventArgs.Empty);
            refresh();
            break;
          case 25873:
            annotations.getAnnotationList().ungroupSelected();
            annotations.onActivated(EventArgs.Empty);
            refresh();
            break;
          // Commands 25874 to 25877 wrap their selection change in setUpdating(true) and
          // setUpdating(false). 25874 and 25875 apply the flag as false and true, and 25876 and
          // 25877 apply an empty point with true and false.
          case 25874:
            annotations.getAnnotationList().setUpdating(true);
            annotations.getAnnotationList().selection.applyFlag(false, -1);
            annotations.getAnnotationList().setUpdating(false);
            break;
          case 25875:
            annotations.getAnnotationList().setUpdating(true);
            annotations.getAnnotationList().selection.applyFlag(true, -1);
            annotations.getAnnotationList().setUpdating(false);
            break;
          case 25876:
            annotations.getAnnotationList().setUpdating(true);
            annotations.getAnnotationList().selection.applyPoint(true, Point.Empty.copy());
            annotations.getAnnotationList().setUpdating(false);
            break;
          case 25877:
            annotations.getAnnotationList().setUpdating(true);
            annotations.getAnnotationList().selection.applyPoint(false, Point.Empty.copy());
            annotations.getAnnotationList().setUpdating(false);
            break;
          case 25879:
            annotations.getAnnotationList().selection.applyIndex(e.subIndex);
            break;
          case 25882:
            // The item's checked state picks the value for attribute 6: checked gives 2, unchecked
            // gives 3.
            boolean flag = commands.getItemCommand(25882).getChecked();

            int enableValue = flag ? 2 : 3;
            annotations.getAnnotationList().selection.applyValue(6, 0, EnableAttrEnum.Underlying.fromInt(enableValue));
            refresh();
            break;
          case 25883:
            annotations.getAnnotationList().deleteSelected();
            annotations.onDeactivated(EventArgs.Empty);
            refresh();
            break;
          default:
            // Only 25887 acts here; other unlisted ids do nothing. An InvalidOperationException
            // from the dialog or the load is dropped, and the command still ends normally.
            if (e.commandId == 25887)
            try {
              // Takes the first selected item as a PictureAnnotation; any other type throws
              // ClassCastException, which the catch does not cover.
              PictureAnnotation picture = (PictureAnnotation)annotations.getAnnotationList().selection.getItem(0);
              PictureFilterDialog dialog = new PictureFilterDialog();
              dialog.setFilter(annotations.getLocalizedString("PictureFilter"));
              if (dialog.showDialog(container.getControl()) == 1)
              {
                // Invalidating before and after the load repaints both the old area and the area
                // left after any fitToPicture call.
                picture.invalidateArea();
                picture.loadPicture(new FileInfo(new com.belnevo.sfxnet.System.String(dialog.getFileName())).openRead());
                // Only mode 0 calls fitToPicture.
                if (picture.getMode() == 0)
                  picture.fitToPicture();
                picture.invalidateArea();
              }
            } catch (InvalidOperationException ex) {
            }
      }

      annotations.getChart().getCommandTracker().endCommand("AnnotationToolBar");
    }
  }
  /**
   * A non-zero event type counts as handled without raising anything. For type 0, the id sent is
   * the command id plus any positive sub index (25856 with sub index 3 sends 25859). Ids from
   * 25856 up raise onAnnotationEvent and count as handled unless a listener set args.handled;
   * lower ids only raise onAnnotationNotify and return false.
   */
  private boolean isCommandHandled(CommandEventArgs e)
  {
    boolean handled = false;
    if (e.eventType != 0)
      handled = true;
    else
    {
      HandledEventArgs args;
      int cmdId = e.commandId;
      if (e.subIndex > 0)
        cmdId += e.subIndex;
      args = new HandledEventArgs(cmdId);
      if (e.commandId >= 25856)
      {
        annotations.onAnnotationEvent(args);
        handled = !args.handled;
      }
      else
        annotations.onAnnotationNotify(args);
    }
    return handled;
  }
  /**
   * Acts only on event type 0 carrying the id from addToolBarCommand, and flips the bar's
   * visibility.
   */
  public void OnChartCommand(com.belnevo.sfxnet.System.Object sender, CommandEventArgs e) {

    if (e.eventType == 0)
      if (e.commandId == toolBarCommandId)
        toolBar.setVisible(!toolBar.isVisible());
  }
  /**
   * The chart's command events as the version-7 collection raises them (command id in width, sub
   * index in height, event kind in kind), handed on as the command event args OnCommand and
   * OnChartCommand read.
   */
  public void OnCommandItem(com.belnevo.sfxnet.System.Object sender, ImageItemArgs e) {
    OnCommand(sender, toCommandEvent(e));
  }
  public void OnChartCommandItem(com.belnevo.sfxnet.System.Object sender, ImageItemArgs e) {
    OnChartCommand(sender, toCommandEvent(e));
  }
  private static CommandEventArgs toCommandEvent(ImageItemArgs e) {
    CommandEventArgs args = new CommandEventArgs(e.width, e.height);
    args.eventType = e.kind;
    return args;
  }
  /**
   * Sends the two color items to drawColorItem with the list's paint and draw colors, and item
   * 25885 to drawLineItem; other ids are ignored here.
   */
  public void OnDrawItem(com.belnevo.sfxnet.System.Object sender, ItemEventArgs e) {

    switch (e.getIndex()) {
        case 25865:
          drawColorItem(e, annotations.getAnnotationList().paintColor.copy());
          break;
        case 25866:
          drawColorItem(e, annotations.getAnnotationList().drawColor.copy());
          break;
        case 25885:
          drawLineItem(e, e.getIndex());
          break;
    }
  }
  /**
   * Only item 25885 gets a hit index, 90; other items are left unchanged.
   */
  public void OnMeasureItem(com.belnevo.sfxnet.System.Object sender, ChartFontEventArgs e) {

    if (e.getIndex() == 25885)
      e.setHitIndex(90);
  }
  /**
   * Showing the bar enables the annotations UI; hiding it leaves the UI unchanged.
   */
  public void OnToolBarVisibleChanged(com.belnevo.sfxnet.System.Object sender, ChartElement.VisibilityEventArgs e) {

    if (toolBar.isVisible())
      annotations.setEnableUI(true);
  }
  /**
   * Filled by the static initializer and handed to the property manager in the constructor.
   */
  private static String[] persistNames = null;
  private Annotations annotations = null;
  private CommandCollection commands = null;
  /**
   * Null while detached; attachTo sets it and detachFromContainer clears it.
   */
  private IContainerX container = null;
  private Type[] toolBarTypes = null;
  /**
   * Can become null after a read that finds no saved bar while style bit 1 is clear.
   */
  private ToolBar toolBar = null;
  /**
   * 0 while no menu command is assigned.
   */
  private int toolBarCommandId = 0;

  private PropertyManager propertyManager = new PropertyManager();
  static {
    persistNames = new String[] { "ToolBar" };
  }
  /**
   * The reference fields are shared with other, so both objects use the same bar, collection and
   * container. propertyManager alone is filled through copyFrom on this object's own instance. A
   * non-CommandsUI argument throws ClassCastException.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
    super._shallowCopyFrom((CommandsUI)other);
    this.annotations = ((CommandsUI)other).annotations;
    this.commands = ((CommandsUI)other).commands;
    this.container = ((CommandsUI)other).container;
    this.toolBarTypes = ((CommandsUI)other).toolBarTypes;
    this.toolBar = ((CommandsUI)other).toolBar;
    this.toolBarCommandId = ((CommandsUI)other).toolBarCommandId;

    this.propertyManager.copyFrom(((CommandsUI)other).propertyManager);

    return this;
  }
  /**
   * After the base setup, replaces propertyManager with a new PropertyManager.
   */
  @Override
  public void _initializeValueTypeFields() {
    super._initializeValueTypeFields();

    this.initPropertyManager();
  }
  public void initPropertyManager() {
    propertyManager = new PropertyManager();
  }
  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_Annotation_8();
  }
}
