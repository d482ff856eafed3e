package com.belnevo.pelvorix.server.internal.Maps;
import com.belnevo.pelvorix.server.internal.Command;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.server.internal.TitleDockable;
import com.belnevo.pelvorix.server.internal.MapButton;
import com.belnevo.pelvorix.server.internal.IMapHost;
import com.belnevo.pelvorix.server.internal.ChartState;
import com.belnevo.pelvorix.server.internal.IGalleryContext;
import com.belnevo.pelvorix.server.internal.GalleryOptions;
import com.belnevo.pelvorix.server.internal.IGalleryEvents;
import com.belnevo.pelvorix.server.maps.internal.MapRegionList;
import com.belnevo.pelvorix.server.maps.internal.MapRegionEventArgs;
import com.belnevo.pelvorix.server.maps.internal.MapElement2;
import com.belnevo.pelvorix.server.maps.internal.MapScrollHandler;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Offset;
import com.belnevo.sfxnet.internal.InvalidMapSourceException;

/**
 * Gallery type for map charts. It keeps the drill-down history as a stack of DrillDownElement
 * entries, and it uses eventRaising so a map event handler that calls back into the gallery cannot
 * raise a nested event.
 */
public class MapGallery
  extends Object
  implements IGalleryTypeEx, IMapHost, IGalleryContext, IGalleryEvents
{
  private Map map = null;
  private String baseMap = null;
  private MapElementCollection elements = null;
  private LabelLinkCollection labelLinks = null;
  private Int32 currentLevel = new Int32(0);
  private Int32 maxDetailLevel = new Int32(0);
  private String[] cachedNames = null;
  private Boolean zoomed = new Boolean(false);
  private Offset borderStyle = new Offset();
  private Double scaleX = new Double(0.0D);
  private Offset defaultState = new Offset();
  private Double offsetX = new Double(0.0D);
  private Double offsetY = new Double(0.0D);
  private Double dySquared = new Double(0.0D);
  private MapScrollHandler currentLayer = null;
  private Int32 dirtyCount = new Int32(0);
  private Int32 columnCount = new Int32(0);
  private Int32 itemCount = new Int32(0);
  private Int32 bottomMargin = new Int32(0);
  private Boolean attached = new Boolean(false);
  private Boolean drillDownPending = new Boolean(false);
  private Int32 currentTitle = new Int32(0);
  private String selectedName = null;
  private Font font = null;
  private Stack drillDownStack = null;
  private MapElement selectedElement = null;
  private Boolean deferred = new Boolean(false);
  private MapRegionList cachedLayer = null;
  private Boolean autoZoom = new Boolean(false);
  private Boolean eventRaising = new Boolean(false);
  private Boolean forceFull = new Boolean(false);
  private Boolean refreshPending = new Boolean(false);
  private TitleDockable titleDock = null;
  
  // Writes the drill-down stack when saving, rebuilds it when loading
  private void syncDrillDownStack(Boolean paramBoolean, GalleryOptions paramGalleryOptions)
  {
    // The flag goes first because a loaded false means no stack data follows, and the current
    // stack is then left untouched.
    GalleryOptions.BoolEntry localBoolEntry = new GalleryOptions.BoolEntry(new String("WithinDownload"), drillDownPending, new Boolean(false));
    paramGalleryOptions.addEntry(localBoolEntry).process();
    drillDownPending.assign(localBoolEntry.value);
    if (drillDownPending.mValue)
    {
      Int32 localInt32 = new Int32(0);
      Object[] arrayOfObject = null;
      GalleryOptions.IntEntry localIntEntry;
      if (paramBoolean.mValue)
      {
        if (Stack.refNotEquals(drillDownStack, null).mValue) {
          localInt32.assign(drillDownStack.count());
        }
        localIntEntry = new GalleryOptions.IntEntry(new String("DrillDownStack"), localInt32, new Int32(0));
        paramGalleryOptions.addEntry(localIntEntry).process();
        localInt32.assign(localIntEntry.value);
        arrayOfObject = drillDownStack.toArray();
      }
      else
      {
        localIntEntry = new GalleryOptions.IntEntry(new String("DrillDownStack"), localInt32, new Int32(0));
        paramGalleryOptions.addEntry(localIntEntry).process();
        localInt32.assign(localIntEntry.value);
        drillDownStack.Clear();
      }
      // Entries are visited from the highest index down to 0, both when saving and when loading.
      // On load each entry is pushed in that order, so the entry stored under the highest index
      // ends up at the bottom of the stack.
      while (Int32.greaterThan(localInt32, new Int32(0)).mValue)
      {
        Int32.decrement(localInt32);
        DrillDownElement localDrillDownElement1 = null;
        DrillDownElement localDrillDownElement2;
        if ((paramBoolean.mValue) && (Array.refNotEquals(arrayOfObject, null).mValue)) {
          localDrillDownElement2 = (DrillDownElement)arrayOfObject[localInt32.mValue];
        } else {
          localDrillDownElement2 = new DrillDownElement();
        }
        DrillDownElement localDrillDownElement3 = (DrillDownElement)paramGalleryOptions.addObject(String.concat(new String("DrillDown"), localInt32.copy()), localDrillDownElement2, (String)null, ObjFlags.External.mUnderlyingValue.toInt32());
        // On load, a null result from addObject is skipped instead of being pushed.
        if (Boolean.not(paramBoolean).mValue) {
          if (DrillDownElement.refNotEquals(localDrillDownElement3, null).mValue) {
            drillDownStack.push(localDrillDownElement3);
          }
        }
      }
      // After loading, the selection becomes the element of the top (deepest) drill-down entry.
      if ((Boolean.not(paramBoolean).mValue) && (Int32.greaterThan(drillDownStack.count(), new Int32(0)).mValue)) {
        selectedElement = ((DrillDownElement)drillDownStack.peek()).getMapElement();
      }
    }
  }
  
  private static final Int32 commandCount = new Int32(7);
  private Command[] backupCommands = null;
  private Boolean adjusted = new Boolean(false);
  /**
   * Saves or loads backupCommands. The count is written as "BackupCommandsSize" with commandCount
   * (7) as its default. On load, backupCommands must already have at least that many slots.
   */
  private void syncBackupCommands(Boolean paramBoolean, GalleryOptions paramGalleryOptions)
  {
    Int32 localInt32 = new Int32(0);
    GalleryOptions.IntEntry localIntEntry;
    if (paramBoolean.mValue)
    {
      localInt32.assign(new Int32(backupCommands.length));
      localIntEntry = new GalleryOptions.IntEntry(new String("BackupCommandsSize"), localInt32, commandCount);
      paramGalleryOptions.addEntry(localIntEntry).process();
      localInt32.assign(localIntEntry.value);
    }
    else
    {
      localIntEntry = new GalleryOptions.IntEntry(new String("BackupCommandsSize"), localInt32, commandCount);
      paramGalleryOptions.addEntry(localIntEntry).process();
      localInt32.assign(localIntEntry.value);
    }
    Int32 localInt321 = new Int32(0);
    while (Int32.lessThan(localInt321, localInt32).mValue)
    {
      Command localCommand = backupCommands[localInt321.mValue];
      if (Boolean.not(paramBoolean).mValue) {
        // On load, each slot gets a fresh Command built from its index, and the slot then keeps
        // whatever addObject returns.
        localCommand = new Command(localInt321.copy());
      }
      Command localCommand1 = (Command)paramGalleryOptions.addObject((String)null, localCommand, new String("Command"), ObjFlags.None.mUnderlyingValue.toInt32());
      if (Boolean.not(paramBoolean).mValue) {
        backupCommands[localInt321.mValue] = localCommand1;
      }
      Int32.increment(localInt321);
    }
  }
  
  /**
   * Returns true only when no map was loaded yet and the default map file was loaded now. Throws
   * if baseMap is still null after that attempt.
   */
  public Boolean ensureMapSource()
  {
    if (String.equalTo(baseMap, null).mValue)
    {
      loadMap(Map.defaultMapFile, new Boolean(true));
      if (String.equalTo(baseMap, null).mValue) {
        throw new InvalidMapSourceException(new String("The MapSource file cannot be not found!"));
      }
      return new Boolean(true);
    }
    return new Boolean(false);
  }
  
  private static class CommandArgs
  {
    public Boolean enabled = new Boolean(false);
    public GalleryOptions context = null;
    public String label = null;
    public String[] labels = null;
    
    private CommandArgs(Boolean paramBoolean, GalleryOptions paramGalleryOptions, String paramString, String[] paramArrayOfString)
    {
      enabled.assign(paramBoolean);
      context = paramGalleryOptions;
      label = paramString;
      labels = paramArrayOfString;
    }
  }
  
  /**
   * Saves or loads a label array under a name prefix. For a prefix "X" with 3 labels, the entries
   * are "XLen" = 3, then "X0", "X1" and "X2".
   */
  private void buildElements(CommandArgs paramCommandArgs)
  {
    Int32 localInt32 = new Int32(0);
    GalleryOptions.IntEntry localIntEntry;
    if (paramCommandArgs.enabled.mValue)
    {
      if (Array.refNotEquals(paramCommandArgs.labels, null).mValue) {
        localInt32.assign(new Int32(paramCommandArgs.labels.length));
      }
      localIntEntry = new GalleryOptions.IntEntry(String.concat((Object)paramCommandArgs.label, (Object)new String("Len")), localInt32, new Int32(0));
      paramCommandArgs.context.addEntry(localIntEntry).process();
      localInt32.assign(localIntEntry.value);
    }
    else
    {
      localIntEntry = new GalleryOptions.IntEntry(String.concat((Object)paramCommandArgs.label, (Object)new String("Len")), localInt32, new Int32(0));
      paramCommandArgs.context.addEntry(localIntEntry).process();
      localInt32.assign(localIntEntry.value);
      // On load, a count of 0 leaves labels as it was instead of allocating an empty array.
      if (Int32.greaterThan(localInt32, new Int32(0)).mValue) {
        paramCommandArgs.labels = new String[localInt32.mValue];
      }
    }
    Int32 localInt321 = new Int32(0);
    while (Int32.lessThan(localInt321, localInt32).mValue)
    {
      GalleryOptions.StringEntry localStringEntry = new GalleryOptions.StringEntry(String.concat(paramCommandArgs.label, localInt321.copy()), paramCommandArgs.labels[localInt321.mValue]);
      paramCommandArgs.context.addEntry(localStringEntry).process();
      paramCommandArgs.labels[localInt321.mValue] = localStringEntry.value;
      Int32.increment(localInt321);
    }
  }
  
  /**
   * When labelLinks is set, the text is first translated through it. A null translation means
   * there is no match, and null is returned.
   */
  public MapElement findElement(String paramString, LabelLinkSearchTypes.Underlying paramUnderlying)
  {
    String localString = paramString;
    if (LabelLinkCollection.refNotEquals(labelLinks, null).mValue) {
      localString = labelLinks.lookupText(paramString, paramUnderlying.toUnderlying());
    }
    if (String.equalTo(localString, null).mValue) {
      return null;
    }
    return elements.findElement(localString, getCulture());
  }
  
  public MapElement findRootElement(String paramString, LabelLinkSearchTypes.Underlying paramUnderlying)
  {
    String localString = paramString;
    if (LabelLinkCollection.refNotEquals(labelLinks, null).mValue) {
      localString = labelLinks.lookupText(paramString, paramUnderlying.toUnderlying());
    }
    if (String.equalTo(localString, null).mValue) {
      return null;
    }
    MapElement localMapElement = elements.findElement(localString, getCulture());
    if (MapElement.refEquals(localMapElement, null).mValue) {
      return null;
    }
    // Walk up through the parents until the element belongs to the current page level
    for (; (Int32.greaterThan(localMapElement.getIndex(), getPageIndex()).mValue) && (Int32.notEqualTo(localMapElement.getParentIndex(), Int32.negate(new Int32(1))).mValue); localMapElement = elements.getItemMapElement(localMapElement.getParentIndex().copy())) {}
    return localMapElement;
  }
  
  public MapElement2 findLinkedElement(String paramString, LabelLinkSearchTypes.Underlying paramUnderlying)
  {
    // Without autoZoom, the map is refreshed first so the lookup sees current elements.
    if (Boolean.not(autoZoom).mValue) {
      refresh(new Boolean(true));
    }
    return findRootElement(paramString, paramUnderlying.toUnderlying());
  }
  
  /**
   * A null or invalid element returns false and changes nothing. Otherwise the element is
   * selected, the adjustment is cleared and the map is marked as zoomed.
   */
  public Boolean setSelectedElement(MapElement paramMapElement)
  {
    Boolean localBoolean = new Boolean(false);
    if ((MapElement.refNotEquals(paramMapElement, null).mValue) && (paramMapElement.isValid().mValue))
    {
      selectedElement = paramMapElement;
      deferred = new Boolean(true);
      resetAdjustment();
      zoomed = new Boolean(true);
      localBoolean = new Boolean(true);
      updateViewState();
    }
    return localBoolean;
  }
  
  /**
   * Does nothing when no element is visible.
   */
  public void deleteSelected()
  {
    MapElement localMapElement = elements.findFirstVisibleElement();
    if (MapElement.refEquals(localMapElement, null).mValue) {
      return;
    }
    localMapElement.resetZoomedTo();
    restoreDrillDownElement();
    applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.toUnderlying());
  }
  
  public void drillDown(String paramString)
  {
    drillDownByName(paramString, LabelLinkSearchTypes.FromData.mUnderlyingValue.toUnderlying());
  }
  
  public void drillDownByName(String paramString, LabelLinkSearchTypes.Underlying paramUnderlying)
  {
    MapElement localMapElement = findRootElement(paramString, paramUnderlying.toUnderlying());
    drillDownTo(localMapElement);
  }
  
  /**
   * Returns false for null or invalid elements and for elements whose index equals maxDetailLevel.
   * It also returns false when a hover handler marks the event as selected; that acts as a cancel
   * before any state changes.
   */
  public Boolean drillDownTo(MapElement paramMapElement)
  {
    Boolean localBoolean = new Boolean(false);
    if ((MapElement.refNotEquals(paramMapElement, null).mValue) && (paramMapElement.isValid().mValue) && (Int32.notEqualTo(paramMapElement.getIndex(), maxDetailLevel).mValue))
    {
      cachedLayer = null;
      // Picking the element that is already selected only re-zooms to its bounds. It pushes no new
      // stack entry, does not advance the level, and raises no click or data events.
      Boolean localBoolean1 = MapElement.refEquals(selectedElement, paramMapElement).process();
      DrillDownElement localDrillDownElement;
      if ((Boolean.not(localBoolean1).mValue) && (map.hasHoverListeners().mValue) && (Boolean.not(eventRaising).mValue))
      {
        eventRaising = new Boolean(true);
        MapRegionEventArgs localMapRegionEventArgs = new MapRegionEventArgs(paramMapElement);
        map.raiseHover(this, localMapRegionEventArgs);
        eventRaising = new Boolean(false);
        if (localMapRegionEventArgs.getSelected().mValue) {
          return localBoolean;
        }
      }
      // Map not yet zoomed or panned: only record the drill-down
      if ((Double.equalTo(offsetX, new Double(0.0D)).mValue) && (Double.equalTo(offsetY, new Double(0.0D)).mValue) && (Double.equalTo(scaleX, new Double(1.0D)).mValue) && (Boolean.not(zoomed).mValue))
      {
        selectedElement = paramMapElement;
        localDrillDownElement = new DrillDownElement(borderStyle.copy(), paramMapElement);
        if (DrillDownElement.refNotEquals(localDrillDownElement, null).mValue) {
          drillDownStack.push(localDrillDownElement);
        }
        drillDownPending = new Boolean(true);
        currentLevel.assign(Int32.add(selectedElement.getIndex(), new Int32(1)));
        elements.addTitleForElement(paramMapElement);
        return new Boolean(false);
      }
      // Empty bounds skip zooming and the stack push, but the refresh and events below still run.
      Offset localOffset = getElementBounds(paramMapElement, new Boolean(false)).copy();
      if (Boolean.not(localOffset.isEmpty()).mValue)
      {
        localDrillDownElement = null;
        if (Boolean.not(localBoolean1).mValue)
        {
          // The entry captures borderStyle before it is overwritten below, so drillUp can restore
          // the earlier frame.
          localDrillDownElement = new DrillDownElement(borderStyle.copy(), paramMapElement);
          drillDownPending = new Boolean(true);
          currentLevel.assign(Int32.add(paramMapElement.getIndex(), new Int32(1)));
          syncCommandState();
          clearSelection();
          elements.addTitleForElement(paramMapElement);
          forceFull = new Boolean(true);
        }
        localBoolean = new Boolean(true);
        localOffset.inflate(new Int32(2), new Int32(2));
        defaultState.set(localOffset);
        if (DrillDownElement.refNotEquals(localDrillDownElement, null).mValue) {
          drillDownStack.push(localDrillDownElement);
        }
        borderStyle.set(localOffset);
        zoomed = new Boolean(true);
      }
      if ((Boolean.not(localBoolean1).mValue) && (Boolean.not(autoZoom).mValue))
      {
        refresh(new Boolean(true));
        refreshPending = new Boolean(true);
      }
      if (Boolean.not(localBoolean1).mValue)
      {
        if (map.hasClickListeners().mValue) {
          map.raiseClick(this, EventArgs.Empty);
        }
        if (map.hasDataListeners().mValue) {
          map.raiseData(this, EventArgs.Empty);
        }
      }
    }
    // Runs on every path except the hover cancel, including when nothing was drilled into.
    resetAdjustment();
    return localBoolean;
  }
  
  private void resetAdjustment()
  {
    adjusted = new Boolean(false);
    bottomMargin = new Int32(0);
    // itemCount takes bottomMargin's new value, so both end at 0.
    itemCount.assign(bottomMargin);
  }
  
  /**
   * Drill-up always returns to the top level, not one level back. The loop pops every entry, so
   * the last one popped is the first drill-down, and its saved bounds and level are restored.
   */
  public void drillUp()
  {
    // An empty stack means the map is not drilled down, and nothing changes.
    if (Int32.equalTo(drillDownStack.count(), new Int32(0)).mValue) {
      return;
    }
    cachedLayer = null;
    // Unwind the whole stack down to the first drill-down entry
    DrillDownElement localDrillDownElement = (DrillDownElement)drillDownStack.peek();
    while (Int32.notEqualTo(drillDownStack.count(), new Int32(0)).mValue) {
      localDrillDownElement = (DrillDownElement)drillDownStack.pop();
    }
    currentLevel.assign(localDrillDownElement.getMapElement().getIndex());
    syncCommandState();
    borderStyle.set(localDrillDownElement.getBounds());
    cachedNames = null;
    drillDownPending = new Boolean(false);
    selectedElement = null;
    defaultState.set(Offset.empty);
    elements.showAnnotations();
    if (map.hasClickListeners().mValue) {
      map.raiseClick(this, EventArgs.Empty);
    }
    if (map.hasLabelListeners().mValue) {
      map.raiseLabel(this, EventArgs.Empty);
    }
  }
  
  private static class DrillDownState
  {
    public ChartState element = null;
    public MapButton bounds = null;
    public Offset frame = new Offset();
    public Int32 left = new Int32(0);
    public Int32 column = new Int32(0);
    public Double scale = new Double(0.0D);
    
    private DrillDownState(ChartState paramMapElement, MapButton paramRegionMarker, Offset paramOffset, Int32 paramInt32, Int32 paramInt321, Double paramDouble)
    {
      element = paramMapElement;
      bounds = paramRegionMarker;
      frame = paramOffset;
      left.assign(paramInt32);
      column.assign(paramInt321);
      scale.assign(paramDouble);
    }
  }
  
  /**
   * The legend event carries the top drill-down element while a drill-down is active, not the
   * clicked element. A handler that sets selected cancels the default handling.
   */
  public void onElementClicked(MapElement paramMapElement)
  {
    if ((map.hasLegendListeners().mValue) && (Boolean.not(eventRaising).mValue))
    {
      eventRaising = new Boolean(true);
      MapRegionEventArgs localMapRegionEventArgs1 = null;
      MapRegionEventArgs localMapRegionEventArgs2;
      if (drillDownPending.mValue)
      {
        DrillDownElement localDrillDownElement = (DrillDownElement)drillDownStack.peek();
        localMapRegionEventArgs2 = new MapRegionEventArgs(localDrillDownElement.getMapElement());
      }
      else
      {
        localMapRegionEventArgs2 = new MapRegionEventArgs(paramMapElement);
      }
      map.raiseLegend(this, localMapRegionEventArgs2);
      eventRaising = new Boolean(false);
      if (localMapRegionEventArgs2.getSelected().mValue) {
        return;
      }
    }
    // The default handling only applies when drilled down. It unwinds the whole stack, clears the
    // selection and zoom, and forces a full repaint.
    if (drillDownPending.mValue)
    {
      drillUp();
      clearSelection();
      popSelectionLevel();
      titleDock = null;
      resetAdjustment();
      zoomed = new Boolean(false);
      forceFull = new Boolean(true);
      // With autoZoom the refresh is left to the automatic path, and only the invalidate below is
      // requested.
      if (Boolean.not(autoZoom).mValue)
      {
        refresh(new Boolean(true));
        refreshPending = new Boolean(true);
      }
      applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.toUnderlying());
    }
  }
}
