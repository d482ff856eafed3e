/*
 * Links a page control to a Chart as a chart extension that owns a list of annotations and a
 * command/toolbar UI. It paints those annotations in the chart's before and after paint passes,
 * hit-tests them, and raises change, notify, mouse and activation events. Persistent state sits in
 * three PropertyManager slots, ChartId at 0, List at 1 and CmdsUI at 2, which are read and written
 * in that order. The chart link runs from setChartId or onInit through syncChart, which finds the
 * chart on the page and calls setChart; the reference is then stored in Attach.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ToolBar;
import com.belnevo.pelvorix.server.internal.ImageEntry;
import com.belnevo.pelvorix.server.internal.IExtension;
import com.belnevo.pelvorix.server.internal.Internal.ExtensionInfo;
import com.belnevo.pelvorix.server.internal.Internal.IContainerX;
import com.belnevo.pelvorix.server.internal.Internal.IExtensionX;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.ILinkedExtension;
import com.belnevo.pelvorix.server.internal.Internal.IPaintX;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationBase;
import com.belnevo.pelvorix.server.internal.annotation.ElementEventArgs;
import com.belnevo.pelvorix.server.internal.annotation.ElementEventHandler;
import com.belnevo.pelvorix.server.internal.annotation.HandledEventArgs;
import com.belnevo.pelvorix.server.internal.annotation.HandledEventHandler;
import com.belnevo.pelvorix.server.internal.CommandCollection;
import com.belnevo.server.internal.Internal.Ajax.AjaxBehavior;
import com.belnevo.server.internal.Internal.Ajax.ClickBehavior;
import com.belnevo.server.internal.Internal.ICommand;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.MouseEventArgs;
import com.belnevo.sfxnet.System.Windows.Forms.MouseEventHandler;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.internal.ControlBase;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Interlocked;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.ResourceSet;

/**
 * Owns annotationList and commandsUI and reaches the chart only through the chart field. Most
 * property setters write into annotationList and then refresh commandsUI so the UI matches the new
 * value.
 */
public class Annotations extends ControlBase implements IExtension, IExtensionX, ILinkedExtension, IPaintX, IPersistable, IPropertyManagerContainer, com.belnevo.pelvorix.server.internal.ChangeListener
{

  /**
   * Delegate chain raised by onAnnotationChanged; while it is non-null, GetBehaviors asks for a
   * client click behavior.
   */
  private ElementEventHandler annotationChangedHandler = null;
  /**
   * Same value that getExtensionInfo sets as the type id.
   */
  private static final int extensionTypeId = 10;
  private HandledEventHandler annotationEventHandler = null;
  private Chart chart = null;
  private String chartId = null;
  private CommandsUI commandsUI = null;
  /**
   * Created in the constructor and held in slot 1; readStateFields may replace it with a list
   * loaded from the stream.
   */
  private AnnotationList annotationList = null;
  /**
   * Loaded lazily by ensureStringResources and disposed in dispose.
   */
  private ResourceSet stringResources = null;
  private MouseEventHandler mouseDownHandler = null;
  private MouseEventHandler mouseUpHandler = null;
  private MouseEventHandler mouseMoveHandler = null;
  private ElementEventHandler annotationRemovedHandler = null;
  /**
   * Tracks which of the three persisted members are stored, loaded or reset. Slot indexes match
   * PersistKeys and the order of persistNames.
   */
  private PropertyManager propertyManager = new PropertyManager();
  /**
   * Index in this array is the slot number: 0 is ChartId, 1 is List, 2 is CmdsUI.
   */
  private static String[] persistNames;
  static
  {
    persistNames = null;
    persistNames = new String[] { "ChartId", "List", "CmdsUI" };
  }

  public Annotations()
  {
    // The names must be registered before storeValue is called, because storeValue addresses the
    // slots by index.
    propertyManager.initialize(persistNames, new int[0]);
    // The list and the command UI both get this object, so they can call back into it. storeValue
    // returns the stored object, which is kept in the field. The ChartId slot stays unset until a
    // value is read.
    annotationList = (AnnotationList)propertyManager.storeValue(new AnnotationList(this), 1);
    commandsUI = (CommandsUI)propertyManager.storeValue(new CommandsUI(this), 2);
  }

  public Chart getChart()
  {
    return chart;
  }

  /**
   * Only moves this object between the two charts' extension collections. The chart field itself
   * is assigned in Attach, so getChart may keep returning the old chart until Attach runs.
   */
  public void setChart(Chart chart)
  {
    if (this.chart != chart)
    {
      // Removes this object from the old chart first, so it is never listed on two charts at once.
      if (this.chart != null)
        this.chart.getExtensions().remove(this);
      if (chart != null)
        chart.getExtensions().Add(this);
      // Runs only when the chart actually changes; passing the current chart again does nothing.
      TypeDescriptor.refresh(this);
    }
  }

  public IEnumerable<ICommand> getContextMenuCommands()
  {
    return null;
  }

  public ExtensionInfo getExtensionInfo()
  {
    ExtensionInfo ei = new ExtensionInfo();
    ei.setName("Annotation");
    short typeId = 10;
    ei.setTypeId(typeId);
    return ei;
  }

  public IEnumerable<ICommand> getInvisibleCommands()
  {
    return null;
  }

  public String getChartId()
  {
    // Once a chart is attached, its ID wins over the stored chartId. Example: chartId "A" with an
    // attached chart whose ID is "B" returns "B".
    return (this.chart != null) ? this.chart.getID() : this.chartId;
  }

  public void setChartId(String chartId)
  {
    this.chartId = chartId;
    // Does nothing until the control has a page, so a value set early is resolved again in onInit.
    syncChart();
  }

  public CommandsUI getCommandsUI()
  {
    return this.commandsUI;
  }

  public CommandCollection getCommands()
  {
    return this.commandsUI.getCommands();
  }

  /**
   * Returns null when no chart is attached.
   */
  public IContainerX getContainer()
  {
    return (IContainerX)(Object)this.chart;
  }

  public Color getBorderColor()
  {
    return this.annotationList.paintColor;
  }

  public void setBorderColor(Color color)
  {
    // Writes the color into the existing paintColor object instead of replacing it, so a Color
    // obtained earlier from the getter sees the change.
    this.annotationList.paintColor.set(color);
    this.commandsUI.refresh();
  }

  public Color getFillColor()
  {
    return this.annotationList.paintColor;
  }

  public void setFillColor(Color color)
  {
    this.annotationList.paintColor.set(color);
    this.commandsUI.refresh();
  }

  public boolean isEnableUI()
  {
    return this.annotationList.showSelection;
  }

  public void setEnableUI(boolean enableUI)
  {
    // Stores the flag in the list's showSelection field; the refresh then updates the command UI.
    this.annotationList.showSelection = enableUI;
    this.commandsUI.refresh();
  }

  public boolean isFixedSize()
  {
    return false;
  }

  public void setFixedSize(boolean fixedSize)
  {
  }

  public boolean hasAnnotationChangedHandler()
  {
    return (this.annotationChangedHandler != null);
  }

  public boolean isAllowOverlap()
  {
    return this.annotationList.allowOverlap;
  }

  public void setAllowOverlap(boolean allowOverlap)
  {
    // Unlike the color, type and UI setters, this one does not refresh commandsUI.
    this.annotationList.allowOverlap = allowOverlap;
  }

  public AnnotationList getAnnotationList()
  {
    return this.annotationList;
  }

  public Type getAnnotationType()
  {
    return this.annotationList.annotationType;
  }

  public void setAnnotationType(Type annotationType)
  {
    this.annotationList.annotationType = annotationType;
    this.commandsUI.refresh();
  }

  public AnnotationListBase getAnnotationListBase()
  {
    // Returns the list's selection, which is cleared together with the list in dispose.
    return this.annotationList.selection;
  }

  public ToolBar getDockableToolBar()
  {
    return this.commandsUI.getDockableToolBar();
  }

  private void refreshCommands(IPersistReader reader)
  {
    this.commandsUI.refresh();
  }

  /**
   * Called with a container to attach and with null to detach. commandsUI follows the same call,
   * attaching to the container or detaching.
   */
  public boolean Attach(IContainerX container)
  {
    if (container == null)
      this.commandsUI.detachFromContainer();
    else
      this.commandsUI.attachTo(container);
    // Any container that is not a Chart leaves chart null, and then getContainer also returns
    // null.
    this.chart = ((container instanceof Chart) ? (Chart)container : null);
    try
    {
      // Points every annotation in the list back at this object. This matters after a load, when
      // the list may be a new instance that the stream filled.
      IEnumerator enumerator = IEnumerator.fromEnumerator(this.annotationList.getEnumerator());
      while (enumerator.moveNext())
      {
        AnnotationBase annotation = (AnnotationBase)enumerator.getCurrent();
        annotation.setAnnotations(this);
      }
    }
    finally
    {
    }
    // Returns true only on detach, that is when container is null.
    return container == null;
  }

  public AjaxBehavior[] GetBehaviors()
  {
    AjaxBehavior[] behaviors = null;
    // Without an annotation-changed handler, this returns null instead of an empty array, so the
    // client gets no click behavior.
    if (hasAnnotationChangedHandler())
    {
      ClickBehavior behavior = new ClickBehavior();
      behavior.serverMethod = 1;
      behaviors = new AjaxBehavior[] { behavior };
    }
    return behaviors;
  }

  public IEnumerable<ImageEntry> GetGalleryCategories()
  {
    return null;
  }

  public String[] GetHiddenCategories()
  {
    return null;
  }

  /**
   * Resolves a client-side element path. Only a one-part path is accepted, and it is read as the
   * list index. Example: ["3"] returns list item 3, and ["1","2"] returns null.
   */
  public IHitTestElement GetUIObjectFromString(String[] parts)
  {
    IHitTestElement element = null;
    if (parts.length != 1)
    {
      element = null;
    }
    else
    {
      // Integer.parseInt throws NumberFormatException when the part is not a decimal integer.
      int index = Integer.parseInt(parts[0]);
      element = (IHitTestElement)getAnnotationList().getItem(index);
    }
    return element;
  }

  public boolean InitializeCommands(CommandCollection commands)
  {
    return false;
  }

  /**
   * Paints the annotations in the after pass, with false as the layer flag. It returns false, as
   * the other paint hooks do.
   */
  public boolean PaintAfter(IGraphicsEx graphics, Rectangle bounds, boolean printing, int width, int height)
  {
    this.annotationList.paintItems(graphics, bounds, printing, false, width, height);
    return false;
  }

  public boolean PaintBackground(IGraphicsEx graphics, Rectangle bounds, boolean printing, int width, int height)
  {
    return false;
  }

  public boolean PaintBefore(IGraphicsEx graphics, Rectangle bounds, boolean printing, int width, int height)
  {
    // Same list as PaintAfter, painted with true as the layer flag, so each item is drawn in the
    // pass that matches its flag.
    this.annotationList.paintItems(graphics, bounds, printing, true, width, height);
    return false;
  }

  public boolean PaintRecalc(IGraphicsEx graphics, Rectangle bounds, boolean printing)
  {
    return false;
  }

  /**
   * Disposes every annotation, then empties the list and the selection, and then releases string
   * resources, the command UI and the chart reference.
   */
  public void dispose()
  {
    if (1 != 0)
      try
      {
        // Each list item is cast to Disposable, so an item of any other type throws
        // ClassCastException here.
        com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this.annotationList).getEnumerator();
        while (enumerator.moveNext().mValue)
        {
          Disposable item = (Disposable)enumerator.getCurrent();
          item.dispose();
        }
      }
      finally
      {
      }
    // Clearing comes after disposal, because the loop above needs the items still in the list.
    this.annotationList.Clear();
    this.annotationList.selection.Clear();
    if (this.stringResources != null)
      this.stringResources.dispose();
    // commandsUI is null after this, so setters that call commandsUI.refresh must not run on a
    // disposed object.
    if (this.commandsUI != null)
    {
      this.commandsUI.dispose();
      this.commandsUI = null;
    }
    this.chart = null;
  }

  public String getDisplayText()
  {
    // Formats the list's current object index with the invariant culture. Example: index 2 gives
    // "2".
    return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0}", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.annotationList.getCurrentObjectIndex()) });
  }

  /**
   * Builds a new key on each call, so it always holds the current list and UI objects, including
   * ones replaced by readStateFields. Only slots 1 and 2 are included; ChartId is persisted only
   * through readStateFields and writeStateFields.
   */
  private PropertyManager.PropertyKey createPropertySlots()
  {
    PropertyManager.PropertyKey propertyKey = new PropertyManager.PropertyKey(2);
    propertyKey.add(this.annotationList, 1);
    propertyKey.add(this.commandsUI, 2);
    return propertyKey;
  }

  /**
   * Loads the "Strings" resource set on first use, then looks the name up in it.
   */
  public String getLocalizedString(String name)
  {
    if (this.stringResources == null)
      ensureStringResources();
    return this.stringResources.getString(name);
  }

  public AnnotationBase getAnnotationAt(int x, int y)
  {
    // Wraps the point in a HitTest with 0 as its second argument and returns whatever annotation
    // the list's hitTest reports for it.
    AnnotationList.HitTest hitTest = new AnnotationList.HitTest(new Point(x, y), 0);
    AnnotationBase annotation = getAnnotationList().hitTest(hitTest);
    return annotation;
  }

  /**
   * Reads ChartId, List and CmdsUI in slot order. For each one it reads only when the manager
   * allows that slot; a found value is stored through the manager, and a missing one may be reset.
   */
  protected void readStateFields(IPersistReader reader)
  {
    if (0 == 0)
    {
      // Has to come before the canRead checks, which depend on the reader given here.
      this.propertyManager.beginRead(reader);
      // members not found in the stream are reset to defaults unless style bit 1 is set
      boolean resetMissing = (reader.getStyle() & 0x1) == 0;
      // Example: with style 0 and no "ChartId" in the stream, chartId is reset; with style 1 the
      // old value stays.
      boolean chartIdFound = false;
      if (this.propertyManager.canRead(reader, 0))
      {
        IPersistReader.StringArgs chartIdArgs = new IPersistReader.StringArgs("ChartId", null);
        boolean read = reader.readString(chartIdArgs);
        String value = chartIdArgs.value;
        chartIdFound = read;
        // Only the field is updated; syncChart is not called here, so a loaded ID links to a chart
        // on the next setChartId or onInit.
        if (chartIdFound)
          this.chartId = ((String)this.propertyManager.storeValue(value, 0));
      }
      if (resetMissing && !chartIdFound)
        this.chartId = ((String)this.propertyManager.resetValue(0, null));
      boolean listFound = false;
      if (this.propertyManager.canRead(reader, 1))
      {
        // Passes the current list as the target the reader loads into. The found flag comes back
        // through listArgs, not through the returned object.
        IPersistReader.CollectionArgs listArgs = new IPersistReader.CollectionArgs("List", this.annotationList, Type.typeOf(AnnotationList.class), null, listFound);
        com.belnevo.sfxnet.System.Object collection = reader.readCollection(listArgs);
        listFound = listArgs.found;
        AnnotationList list = (AnnotationList)collection;
        if (listFound)
          this.annotationList = ((AnnotationList)this.propertyManager.storeValue(list, 1));
      }
      // A reset can put a different list object in the field. Attach is what later points that
      // list's annotations back at this object.
      if (resetMissing && !listFound)
        this.annotationList = ((AnnotationList)this.propertyManager.resetValue(1, null));
      boolean commandsFound = false;
      if (this.propertyManager.canRead(reader, 2))
      {
        // The loaded flag comes back through commandsArgs.loaded, and only then is the returned UI
        // stored in slot 2.
        IPersistReader.ObjectArgs commandsArgs = new IPersistReader.ObjectArgs("CmdsUI", this.commandsUI, Type.typeOf(CommandsUI.class), commandsFound);
        com.belnevo.sfxnet.System.Object object = reader.readObject(commandsArgs);
        commandsFound = commandsArgs.loaded;
        CommandsUI ui = (CommandsUI)object;
        if (commandsFound)
          this.commandsUI = ((CommandsUI)this.propertyManager.storeValue(ui, 2));
      }
      if (resetMissing && !commandsFound)
        this.commandsUI = ((CommandsUI)this.propertyManager.resetValue(2, null));
      // Runs after all three slots, so the command UI reflects the loaded list and settings,
      // including a reset or replaced commandsUI.
      refreshCommands(reader);
    }
  }

  public static ResourceManager createResourceManager(String name, Type type)
  {
    // Finds resources in the assembly that contains Annotations, under the name built by
    // qualifyName.
    return new ResourceManager(com.belnevo.sfxnet.System.String.wrap(qualifyName(name)), Type.typeOf(Annotations.class).getAssembly(), type);
  }

  public ResourceSet loadStringResources(String name, Type type)
  {
    // Uses the current UI culture; the two true flags are passed to getResourceSet unchanged.
    return createResourceManager(name, type).getResourceSet(CultureInfo.getCurrentUICulture(), true, true);
  }

  public void ensureStringResources()
  {
    // Guards against loading twice. getLocalizedString checks the same field before calling here.
    if (this.stringResources == null)
      this.stringResources = loadStringResources("Strings", null);
  }

  protected void loadProperties()
  {
    // Copies the list and UI slots out of the property manager through a new slot key.
    createPropertySlots().loadFrom(this.propertyManager);
  }

  /**
   * Each on* raiser below invokes its chain only when it is non-null, so raising with no
   * subscribers does nothing.
   */
  public void onAnnotationChanged(ElementEventArgs args)
  {
    if (this.annotationChangedHandler != null)
      this.annotationChangedHandler.Invoke(this, args);
  }

  @Override
  protected void onInit(EventArgs args)
  {
    super.onInit(args);
    // The page is available by now, so a chartId set before init can be resolved to a chart here.
    syncChart();
  }

  public void onAnnotationEvent(HandledEventArgs args)
  {
    if (this.annotationEventHandler != null)
      this.annotationEventHandler.Invoke(this, args);
  }

  public void onMouseDown(MouseEventArgs args)
  {
    // Mouse and plain EventHandler chains receive the sender and args as an Object array, unlike
    // the element and handled chains, which get them as two arguments.
    if (this.mouseDownHandler != null)
      this.mouseDownHandler.Invoke(new Object[] { this, args });
  }

  public void onMouseUp(MouseEventArgs args)
  {
    if (this.mouseUpHandler != null)
      this.mouseUpHandler.Invoke(new Object[] { this, args });
  }

  public void onMouseMove(MouseEventArgs args)
  {
    if (this.mouseMoveHandler != null)
      this.mouseMoveHandler.Invoke(new Object[] { this, args });
  }

  public void onAnnotationRemoved(ElementEventArgs args)
  {
    if (this.annotationRemovedHandler != null)
      this.annotationRemovedHandler.Invoke(this, args);
  }

  private EventHandler activatedHandler = null;

  public void onActivated(EventArgs args)
  {
    if (this.activatedHandler != null)
      this.activatedHandler.Invoke(new Object[] { this, args });
  }

  private EventHandler deactivatedHandler = null;

  public void onDeactivated(EventArgs args)
  {
    if (this.deactivatedHandler != null)
      this.deactivatedHandler.Invoke(new Object[] { this, args });
  }

  private HandledEventHandler annotationNotifyHandler = null;

  public void onAnnotationNotify(HandledEventArgs args)
  {
    if (this.annotationNotifyHandler != null)
      this.annotationNotifyHandler.Invoke(this, args);
  }

  public static String qualifyName(String name)
  {
    // Prefixes the name with the namespace reported for the Annotations type and a dot. Example:
    // "Strings" becomes that namespace followed by ".Strings".
    return com.belnevo.sfxnet.System.String.concat(Type.typeOf(Annotations.class).getNamespace(), ".", name);
  }

  protected void saveProperties()
  {
    // Mirror of loadProperties: writes the list and UI slots back into the property manager.
    createPropertySlots().saveTo(this.propertyManager);
  }

  /**
   * Needs both a page and a chartId; if either is null, the current link is left as it is.
   */
  private void syncChart()
  {
    if ((getPage() != null) && (this.chartId != null))
    {
      ControlBase control = getPage().findControl(this.chartId);
      // A control that is missing or is not a Chart passes null, which detaches this object from
      // its current chart.
      setChart(((Object)control instanceof Chart) ? (Chart)(Object)control : null);
    }
  }

  /**
   * Visits this node in the property manager, then its two slots one level deeper, and hands the
   * slots' expanded and selected results back through the context.
   */
  protected void applyPropertyContext(PropertyContext context)
  {
    this.propertyManager.visit(context.target, context.level, context.index);
    // Both flags start from false here, whatever values the caller passed in, so only the slot
    // visit can set them.
    context.selected = false;
    context.expanded = context.selected;
    // Child slots are visited at level + 1, starting at index 0. Example: a node at level 2 has
    // its children visited at level 3.
    PropertyManager.PropertyKey.PropertySlot slot = new PropertyManager.PropertyKey.PropertySlot(this.propertyManager, context.target, context.level + 1, 0, context.modified, context.expanded, context.selected);
    createPropertySlots().visit(slot);
    context.expanded = slot.expanded;
    context.selected = slot.selected;
  }

  /**
   * Same level scheme as applyPropertyContext: the item at its level, then the two slots at level
   * + 1.
   */
  protected void applyPersistItem(ChartItem item, int level, int index, boolean modified)
  {
    this.propertyManager.visitItem(item, level, index);
    createPropertySlots().visitItem(this.propertyManager, item, level + 1, 0, modified);
  }

  /**
   * Writes the three members in the same order and under the same names that readStateFields
   * expects, each only when canWrite allows that slot.
   */
  protected void writeStateFields(IPersistWriter writer)
  {
    if (0 == 0)
    {
      // Must come before the canWrite checks, which depend on the writer given here.
      this.propertyManager.beginWrite(writer);
      if (this.propertyManager.canWrite(writer, 0))
        writer.writeString("ChartId", this.chartId);
      if (this.propertyManager.canWrite(writer, 1))
        writer.writeCollection("List", this.annotationList, Type.typeOf(AnnotationList.class), null);
      if (this.propertyManager.canWrite(writer, 2))
        writer.writeObject("CmdsUI", this.commandsUI, Type.typeOf(CommandsUI.class));
    }
  }

  private boolean hasChartId()
  {
    // True when either an attached chart or a stored ID is present, because getChartId falls back
    // to chartId.
    return getChartId() != null;
  }

  /** The chart's version-7 property bag reads and writes this object through its version-8 state. */
  public void handleChange(boolean writing, com.belnevo.pelvorix.server.internal.ChartPropertyBag bag) { if (writing) write(new com.belnevo.server.internal.Internal.PropertyBagPersist(bag)); else read(new com.belnevo.server.internal.Internal.PropertyBagPersist(bag)); }

  /**
   * read and write go through readState and writeState to the field-level methods.
   */
  public void read(IPersistReader reader) { readState(reader); }

  public void write(IPersistWriter writer) { writeState(writer); }

  public void readState(IPersistReader reader)
  {
    readStateFields(reader);
  }

  public void writeState(IPersistWriter writer)
  {
    writeStateFields(writer);
  }

  /**
   * Load and save hooks delegate to the slot copy in loadProperties and saveProperties.
   */
  public void onLoad()
  {
    loadProperties();
  }

  public void onSave()
  {
    saveProperties();
  }

  public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs visitContext)
  {
    // Maps the caller's fields into the context in this order: recursive into modified, modified
    // into expanded, complete into selected.
    Annotations.PropertyContext context = new Annotations.PropertyContext(visitContext.node, visitContext.level, visitContext.index, visitContext.recursive, visitContext.modified, visitContext.complete);
    applyPropertyContext(context);
    // The caller's modified and complete are overwritten with the slot results, because
    // applyPropertyContext sets both context flags to false before the visit.
    visitContext.modified = context.expanded;
    visitContext.complete = context.selected;
  }

  public void loadData(ChartItem item, int level, int index, boolean modified)
  {
    applyPersistItem(item, level, index, modified);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    // Copies reference fields as they are, so the copy shares the source's chart, list, command
    // UI, string resources and handler chains.
    super._shallowCopyFrom((Annotations)source);
    this.annotationChangedHandler = ((Annotations)source).annotationChangedHandler;
    this.annotationEventHandler = ((Annotations)source).annotationEventHandler;
    this.chart = ((Annotations)source).chart;
    this.chartId = ((Annotations)source).chartId;
    this.commandsUI = ((Annotations)source).commandsUI;
    this.annotationList = ((Annotations)source).annotationList;
    this.stringResources = ((Annotations)source).stringResources;
    this.mouseDownHandler = ((Annotations)source).mouseDownHandler;
    this.mouseUpHandler = ((Annotations)source).mouseUpHandler;
    this.mouseMoveHandler = ((Annotations)source).mouseMoveHandler;
    this.annotationRemovedHandler = ((Annotations)source).annotationRemovedHandler;
    // Copies state into this object's own property manager instead of taking the source's manager
    // reference.
    this.propertyManager.copyFrom(((Annotations)source).propertyManager);
    this.activatedHandler = ((Annotations)source).activatedHandler;
    this.deactivatedHandler = ((Annotations)source).deactivatedHandler;
    this.annotationNotifyHandler = ((Annotations)source).annotationNotifyHandler;
    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // Replaces propertyManager with a new PropertyManager, so any slot values stored in the old
    // one are no longer reachable from this object.
    initPropertyManager();
  }

  public void initPropertyManager()
  {
    this.propertyManager = new PropertyManager();
  }

  public static Assembly GetAssembly()
  {
    // Returns a new assembly object on each call; PersistKeys has the same method.
    return new PelvoRix_WebForms_Annotation_8();
  }

  // The add/remove methods below update the handler chain with a compare-exchange retry loop.
  public void addAnnotationChanged(ElementEventHandler value)
  {
    // The chain read here is the value the exchange is expected to find. If compareExchange
    // returns a different chain, the loop combines again with that newer chain.
    ElementEventHandler current = this.annotationChangedHandler;
    ElementEventHandler previous;
    do
    {
      previous = current;
      ElementEventHandler combined = (ElementEventHandler)MethodDelegate.Combine(previous, value);
      Interlocked.ExchangeArgs exchange = new Interlocked.ExchangeArgs(this.annotationChangedHandler, combined, previous);
      current = (ElementEventHandler)Interlocked.compareExchange(exchange);
      // The exchanged result lives in exchange.location, so it is copied back into the field after
      // each attempt.
      this.annotationChangedHandler = ((ElementEventHandler)exchange.location);
    }
    while (current != previous);
  }

  public void removeAnnotationChanged(ElementEventHandler value)
  {
    ElementEventHandler current = this.annotationChangedHandler;
    ElementEventHandler previous;
    do
    {
      previous = current;
      ElementEventHandler remaining = (ElementEventHandler)MethodDelegate.Remove(previous, value);
      Interlocked.ExchangeArgs exchange = new Interlocked.ExchangeArgs(this.annotationChangedHandler, remaining, previous);
      current = (ElementEventHandler)Interlocked.compareExchange(exchange);
      this.annotationChangedHandler = ((ElementEventHandler)exchange.location);
    }
    while (current != previous);
  }

  public void addAnnotationEvent(HandledEventHandler value)
  {
    HandledEventHandler current = this.annotationEventHandler;
    HandledEventHandler previous;
    do
    {
      previous = current;
      HandledEventHandler combined = (HandledEventHandler)MethodDelegate.Combine(previous, value);
      Interlocked.ExchangeArgs exchange = new Interlocked.ExchangeArgs(this.annotationEventHandler, combined, previous);
      current = (HandledEventHandler)Interlocked.compareExchange(exchange);
      this.annotationEventHandler = ((HandledEventHandler)exchange.location);
    }
    while (current != previous);
  }

  public void removeAnnotationEvent(HandledEventHandler value)
  {
    HandledEventHandler current = this.annotationEventHandler;
    HandledEventHandler previous;
    do
    {
      previous = current;
      HandledEventHandler remaining = (HandledEventHandler)MethodDelegate.Remove(previous, value);
      Interlocked.ExchangeArgs exchange = new Interlocked.ExchangeArgs(this.annotationEventHandler, remaining, previous);
      current = (HandledEventHandler)Interlocked.compareExchange(exchange);
      this.annotationEventHandler = ((HandledEventHandler)exchange.location);
    }
    while (current != previous);
  }

  private void addMouseDown(MouseEventHandler value)
  {
    MouseEventHandler current = this.mouseDownHandler;
    MouseEventHandler previous;
    do
    {
      previous = current;
      MouseEventHandler combined = (MouseEventHandler)MethodDelegate.Combine(previous, value);
      Interlocked.ExchangeArgs exchange = new Interlocked.ExchangeArgs(this.mouseDownHandler, combined, previous);
      current = (MouseEventHandler)Interlocked.compareExchange(exchange);
      this.mouseDownHandler = ((MouseEventHandler)exchange.location);
    }
    while (current != previous);
  }

  private void removeMouseDown(MouseEventHandler value)
  {
    MouseEventHandler current = this.mouseDownHandler;
    MouseEventHandler previous;
    do
    {
      previous = current;
      MouseEventHandler remaining = (MouseEventHandler)MethodDelegate.Remove(previous, value);
      Interlocked.ExchangeArgs exchange = new Interlocked.ExchangeArgs(this.mouseDownHandler, remaining, previous);
      current = (MouseEventHandler)Interlocked.compareExchange(exchange);
      this.mouseDownHandler = ((MouseEventHandler)exchange.location);
    }
    while (current != previous);
  }

  private void addMouseUp(MouseEventHandler value)
  {
    MouseEventHandler current = this.mouseUpHandler;
    MouseEventHandler previous;
    do
    {
      previous = current;
      MouseEventHandler combined = (MouseEventHandler)MethodDelegate.Combine(previous, value);
      Interlocked.ExchangeArgs exchange = new Interlocked.ExchangeArgs(this.mouseUpHandler, combined, previous);
      current = (MouseEventHandler)Interlocked.compareExchange(exchange);
      this.mouseUpHandler = ((MouseEventHandler)exchange.location);
    }
    while (current != previous);
  }

  private void removeMouseUp(MouseEventHandler value)
  {
    MouseEventHandler current = this.mouseUpHandler;
    MouseEventHandler previous;
    do
    {
      previous = current;
      MouseEventHandler remaining = (MouseEventHandler)MethodDelegate.Remove(previous, value);
      Interlocked.ExchangeArgs exchange = new Interlocked.ExchangeArgs(this.mouseUpHandler, remaining, previous);
      current = (MouseEventHandler)Interlocked.compareExchange(exchange);
      this.mouseUpHandler = ((MouseEventHandler)exchange.location);
    }
    while (current != previous);
  }

  private void addMouseMove(MouseEventHandler value)
  {
    MouseEventHandler current = this.mouseMoveHandler;
    MouseEventHandler previous;
    do
    {
      previous = current;
      MouseEventHandler combined = (MouseEventHandler)MethodDelegate.Combine(previous, value);
      Interlocked.ExchangeArgs exchange = new Interlocked.ExchangeArgs(this.mouseMoveHandler, combined, previous);
      current = (MouseEventHandler)Interlocked.compareExchange(exchange);
      this.mouseMoveHandler = ((MouseEventHandler)exchange.location);
    }
    while (current != previous);
  }

  private void removeMouseMove(MouseEventHandler value)
  {
    MouseEventHandler current = this.mouseMoveHandler;
    MouseEventHandler previous;
    do
    {
      previous = current;
      MouseEventHandler remaining = (MouseEventHandler)MethodDelegate.Remove(previous, value);
      Interlocked.ExchangeArgs exchange = new Interlocked.ExchangeArgs(this.mouseMoveHandler, remaining, previous);
      current = (MouseEventHandler)Interlocked.compareExchange(exchange);
      this.mouseMoveHandler = ((MouseEventHandler)exchange.location);
    }
    while (current != previous);
  }

  private void addAnnotationRemoved(ElementEventHandler value)
  {
    ElementEventHandler current = this.annotationRemovedHandler;
    ElementEventHandler previous;
    do
    {
      previous = current;
      ElementEventHandler combined = (ElementEventHandler)MethodDelegate.Combine(previous, value);
      Interlocked.ExchangeArgs exchange = new Interlocked.ExchangeArgs(this.annotationRemovedHandler, combined, previous);
      current = (ElementEventHandler)Interlocked.compareExchange(exchange);
      this.annotationRemovedHandler = ((ElementEventHandler)exchange.location);
    }
    while (current != previous);
  }

  private void removeAnnotationRemoved(ElementEventHandler value)
  {
    ElementEventHandler current = this.annotationRemovedHandler;
    ElementEventHandler previous;
    do
    {
      previous = current;
      ElementEventHandler remaining = (ElementEventHandler)MethodDelegate.Remove(previous, value);
      Interlocked.ExchangeArgs exchange = new Interlocked.ExchangeArgs(this.annotationRemovedHandler, remaining, previous);
      current = (ElementEventHandler)Interlocked.compareExchange(exchange);
      this.annotationRemovedHandler = ((ElementEventHandler)exchange.location);
    }
    while (current != previous);
  }

  private void addActivated(EventHandler value)
  {
    EventHandler current = this.activatedHandler;
    EventHandler previous;
    do
    {
      previous = current;
      EventHandler combined = (EventHandler)MethodDelegate.Combine(previous, value);
      Interlocked.ExchangeArgs exchange = new Interlocked.ExchangeArgs(this.activatedHandler, combined, previous);
      current = (EventHandler)Interlocked.compareExchange(exchange);
      this.activatedHandler = ((EventHandler)exchange.location);
    }
    while (current != previous);
  }

  private void removeActivated(EventHandler value)
  {
    EventHandler current = this.activatedHandler;
    EventHandler previous;
    do
    {
      previous = current;
      EventHandler remaining = (EventHandler)MethodDelegate.Remove(previous, value);
      Interlocked.ExchangeArgs exchange = new Interlocked.ExchangeArgs(this.activatedHandler, remaining, previous);
      current = (EventHandler)Interlocked.compareExchange(exchange);
      this.activatedHandler = ((EventHandler)exchange.location);
    }
    while (current != previous);
  }

  private void addDeactivated(EventHandler value)
  {
    EventHandler current = this.deactivatedHandler;
    EventHandler previous;
    do
    {
      previous = current;
      EventHandler combined = (EventHandler)MethodDelegate.Combine(previous, value);
      Interlocked.ExchangeArgs exchange = new Interlocked.ExchangeArgs(this.deactivatedHandler, combined, previous);
      current = (EventHandler)Interlocked.compareExchange(exchange);
      this.deactivatedHandler = ((EventHandler)exchange.location);
    }
    while (current != previous);
  }

  private void removeDeactivated(EventHandler value)
  {
    EventHandler current = this.deactivatedHandler;
    EventHandler previous;
    do
    {
      previous = current;
      EventHandler remaining = (EventHandler)MethodDelegate.Remove(previous, value);
      Interlocked.ExchangeArgs exchange = new Interlocked.ExchangeArgs(this.deactivatedHandler, remaining, previous);
      current = (EventHandler)Interlocked.compareExchange(exchange);
      this.deactivatedHandler = ((EventHandler)exchange.location);
    }
    while (current != previous);
  }

  public void addAnnotationNotify(HandledEventHandler value)
  {
    HandledEventHandler current = this.annotationNotifyHandler;
    HandledEventHandler previous;
    do
    {
      previous = current;
      HandledEventHandler combined = (HandledEventHandler)MethodDelegate.Combine(previous, value);
      Interlocked.ExchangeArgs exchange = new Interlocked.ExchangeArgs(this.annotationNotifyHandler, combined, previous);
      current = (HandledEventHandler)Interlocked.compareExchange(exchange);
      this.annotationNotifyHandler = ((HandledEventHandler)exchange.location);
    }
    while (current != previous);
  }

  public void removeAnnotationNotify(HandledEventHandler value)
  {
    HandledEventHandler current = this.annotationNotifyHandler;
    HandledEventHandler previous;
    do
    {
      previous = current;
      HandledEventHandler remaining = (HandledEventHandler)MethodDelegate.Remove(previous, value);
      Interlocked.ExchangeArgs exchange = new Interlocked.ExchangeArgs(this.annotationNotifyHandler, remaining, previous);
      current = (HandledEventHandler)Interlocked.compareExchange(exchange);
      this.annotationNotifyHandler = ((HandledEventHandler)exchange.location);
    }
    while (current != previous);
  }

  /**
   * Slot numbers used by persistNames, the constructor, createPropertySlots and the read and write
   * methods: 0 ChartId, 1 List, 2 CmdsUI.
   */
  static final class PersistKeys extends com.belnevo.sfxnet.System.Object
  {
    public static final int ChartId = 0;
    public static final int CmdsUI = 2;
    public static final int List = 1;

    private PersistKeys()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_Annotation_8();
    }
  }

  /**
   * Mutable carrier between applyProperties and applyPropertyContext; the expanded and selected
   * fields come back holding the slot visit's results.
   */
  public static class PropertyContext
  {
    public DataItem target = null;
    public int level = 0;
    public int index = 0;
    public boolean modified = false;
    public boolean expanded = false;
    public boolean selected = false;

    public PropertyContext(DataItem target, int level, int index, boolean modified, boolean expanded, boolean selected)
    {
      this.target = target;
      this.level = level;
      this.index = index;
      this.modified = modified;
      this.expanded = expanded;
      this.selected = selected;
    }

    /**
     * Read after applyPropertyContext to get the value the slot visit set.
     */
    public boolean isExpanded()
    {
      return this.expanded;
    }

    public boolean isSelected()
    {
      return this.selected;
    }
  }
}
