package com.belnevo.pelvorix.server.internal.Maps;
import com.belnevo.pelvorix.server.internal.Annotation.Annotations;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.pelvorix.server.internal.CommandCollection;
import com.belnevo.pelvorix.server.internal.CommandStyles;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.server.internal.Internal.UIString;
import com.belnevo.pelvorix.server.internal.PointAttributes;
import com.belnevo.pelvorix.server.internal.CommandTable;
import com.belnevo.pelvorix.server.internal.ChartLayout;
import com.belnevo.pelvorix.server.internal.MapButton;
import com.belnevo.pelvorix.server.internal.IMapHost;
import com.belnevo.pelvorix.server.internal.BaseGallery;
import com.belnevo.pelvorix.server.internal.ChartState;
import com.belnevo.pelvorix.server.internal.IGalleryContext;
import com.belnevo.pelvorix.server.internal.GalleryOptions;
import com.belnevo.pelvorix.server.internal.IGalleryEvents;
import com.belnevo.pelvorix.server.internal.DataFilter;
import com.belnevo.pelvorix.server.maps.internal.ChartSettingsSnapshot;
import com.belnevo.pelvorix.server.maps.internal.MapRegionList;
import com.belnevo.pelvorix.server.maps.internal.MapGalleryLabelOptions;
import com.belnevo.pelvorix.server.maps.internal.MapScrollHandler;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.OwnerRef;
import com.belnevo.sfxnet.internal.Offset;
import com.belnevo.sfxnet.internal.ColorStyleData;

/**
 * Gallery type that draws maps. Fields of the sfxnet Boolean, Int32, Double, Offset and style
 * types are mutable boxes: assign() writes a value into the existing box, while '=' swaps in a new
 * box. Any code still holding the old box does not see a change made with '='.
 */
public class MapGallery extends com.belnevo.sfxnet.System.Object implements IGalleryTypeEx, IMapHost, IGalleryContext, IGalleryEvents
{
  private Map map = (Map) null;
  private Annotations annotations = (Annotations) null;
  private String baseMap = (String) null;
  private DataFilter dataFilter = (DataFilter) null;
  private Boolean highlighted = new Boolean(false);
  private DefaultAttributes defaultAttributes = (DefaultAttributes) null;
  private MapElementCollection elements = (MapElementCollection) null;
  private LabelLinkCollection labelLinks = (LabelLinkCollection) null;
  private PointAttributes pointAttributes = (PointAttributes) null;
  private Int32 currentLevel = new Int32(0);
  private Int32 maxDetailLevel = new Int32(0);
  private String[] cachedNames = (String[]) null;
  private String[] cachedLabels = (String[]) null;
  private LabelStyles.Underlying labelStyle = new LabelStyles.Underlying();
  private ColorStyleData fillSettings = new ColorStyleData();
  private String mapName = (String) null;
  private Int32 indexOffset = new Int32(0);
  private Boolean zoomed = new Boolean(false);
  private Offset borderStyle = new Offset();
  private Double scaleX = new Double(0.0D);
  private Double scaleY = new Double(0.0D);
  private Offset defaultState = new Offset();
  private Double offsetX = new Double(0.0D);
  private Double offsetY = new Double(0.0D);
  private Double dxSquared = new Double(0.0D);
  private Double dySquared = new Double(0.0D);
  private MapButton horizontalBars = (MapButton) null;
  private MapButton rightBuffer = (MapButton) null;
  private MapScrollHandler currentLayer = (MapScrollHandler) null;
  private MapScrollHandler detailLayer = (MapScrollHandler) null;
  private Boolean enabledFlag = new Boolean(false);
  private Boolean dirty = new Boolean(false);
  private Int32 dirtyCount = new Int32(0);
  private Int32 columnCount = new Int32(0);
  private Int32 itemCount = new Int32(0);
  private Int32 bottomMargin = new Int32(0);
  private Boolean initialized = new Boolean(false);
  private Boolean attached = new Boolean(false);
  private Boolean drillDownPending = new Boolean(false);
  private ChartSettingsSnapshot renderer = (ChartSettingsSnapshot) null;
  private Int32 currentTitle = new Int32(0);
  private String selectedName = (String) null;
  private Font font = (Font) null;
  private Stack drillDownStack = (Stack) null;
  private Boolean modified = new Boolean(false);
  private MapElement selectedElement = (MapElement) null;
  private Boolean deferred = new Boolean(false);
  private Boolean autoScale = new Boolean(false);
  private CommandCollection commands = (CommandCollection) null;
  private MapGalleryLabelOptions labelRenderer = (MapGalleryLabelOptions) null;
  private Boolean labelsActive = new Boolean(false);
  private MapRegionList cachedLayer = (MapRegionList) null;
  private Boolean autoZoom = new Boolean(false);
  private DrillDownMode.Underlying drillDownMode = new DrillDownMode.Underlying();

  private Boolean adjusted = new Boolean(false);

  /**
   * Moves the page index by one through the getPageIndex/setPageIndex pair. No range is checked
   * here, so the result depends only on what setPageIndex accepts.
   */
  public void incrementIndex()
  {
    setPageIndex(Int32.add(getPageIndex(), new Int32(1)));
  }

  public void decrementIndex()
  {
    setPageIndex(Int32.subtract(getPageIndex(), new Int32(1)));
  }

  /**
   * Stores the button's position in a slot chosen by its orientation. A horizontal button writes
   * itemCount, and any other button writes bottomMargin. button, getMap() and its host must be
   * non-null, because all three are dereferenced.
   */
  public void recordButtonPosition(MapButton button)
  {
    if (button.isHorizontal().mValue)
      this.itemCount.assign(button.getPosition());
    else
      this.bottomMargin.assign(button.getPosition());
    // The flag is set before the repaint request so that the repaint already sees the adjusted
    // state.
    this.adjusted = new Boolean(true);
    getMap().getHost().repaint(RepaintFlags.Invalidate.mUnderlyingValue.getValue());
  }

  /**
   * Marks the view as adjusted and refreshes the view state, then returns the stored button for
   * the requested orientation. The result is whatever horizontalBars or rightBuffer currently
   * holds, which can be null if the field was never set.
   */
  public MapButton selectButton(Boolean horizontal)
  {
    this.adjusted = new Boolean(true);
    // This runs after 'adjusted' is set, so updateViewState works from the adjusted state.
    updateViewState();
    if (horizontal.mValue)
      return this.horizontalBars;
    return this.rightBuffer;
  }

  public String getIdText()
  {
    return ((BaseGallery) this).getUIString(UIString.ID.mUnderlyingValue.getValue());
  }

  // Copies every field from another instance; value-type fields are copied by value.
  @Override
  public Object copyFrom(Object source)
  {
    // source must be a MapGallery, or the cast throws ClassCastException. The base class copies
    // its own state first, and the fields below are then filled in.
    super.copyFrom((MapGallery)source);
    // Reference fields such as map, elements, commands and the MapButton fields are shared with
    // source, not duplicated. Changing one of these objects through either gallery affects both.
    this.map = ((MapGallery)source).map;
    this.annotations = ((MapGallery)source).annotations;
    this.baseMap = ((MapGallery)source).baseMap;
    this.dataFilter = ((MapGallery)source).dataFilter;
    this.highlighted.assign(((MapGallery)source).highlighted);
    this.defaultAttributes = ((MapGallery)source).defaultAttributes;
    this.elements = ((MapGallery)source).elements;
    this.labelLinks = ((MapGallery)source).labelLinks;
    this.pointAttributes = ((MapGallery)source).pointAttributes;
    this.currentLevel.assign(((MapGallery)source).currentLevel);
    this.maxDetailLevel.assign(((MapGallery)source).maxDetailLevel);
    // The name and label arrays are shared with source. Writing to an element of either array
    // changes it for both galleries.
    this.cachedNames = ((MapGallery)source).cachedNames;
    this.cachedLabels = ((MapGallery)source).cachedLabels;
    this.labelStyle.assign(((MapGallery)source).labelStyle);
    this.fillSettings.assign(((MapGallery)source).fillSettings);
    this.mapName = ((MapGallery)source).mapName;
    this.indexOffset.assign(((MapGallery)source).indexOffset);
    this.zoomed.assign(((MapGallery)source).zoomed);
    this.borderStyle.assign(((MapGallery)source).borderStyle);
    this.scaleX.assign(((MapGallery)source).scaleX);
    this.scaleY.assign(((MapGallery)source).scaleY);
    this.defaultState.assign(((MapGallery)source).defaultState);
    this.offsetX.assign(((MapGallery)source).offsetX);
    this.offsetY.assign(((MapGallery)source).offsetY);
    this.dxSquared.assign(((MapGallery)source).dxSquared);
    this.dySquared.assign(((MapGallery)source).dySquared);
    this.horizontalBars = ((MapGallery)source).horizontalBars;
    this.rightBuffer = ((MapGallery)source).rightBuffer;
    this.currentLayer = ((MapGallery)source).currentLayer;
    this.detailLayer = ((MapGallery)source).detailLayer;
    this.enabledFlag.assign(((MapGallery)source).enabledFlag);
    this.dirty.assign(((MapGallery)source).dirty);
    this.dirtyCount.assign(((MapGallery)source).dirtyCount);
    this.columnCount.assign(((MapGallery)source).columnCount);
    this.itemCount.assign(((MapGallery)source).itemCount);
    this.bottomMargin.assign(((MapGallery)source).bottomMargin);
    this.initialized.assign(((MapGallery)source).initialized);
    this.attached.assign(((MapGallery)source).attached);
    this.drillDownPending.assign(((MapGallery)source).drillDownPending);
    this.renderer = ((MapGallery)source).renderer;
    this.currentTitle.assign(((MapGallery)source).currentTitle);
    this.selectedName = ((MapGallery)source).selectedName;
    this.font = ((MapGallery)source).font;
    // The drill-down stack is shared. A push or pop on either gallery changes what the other one
    // sees.
    this.drillDownStack = ((MapGallery)source).drillDownStack;
    this.modified.assign(((MapGallery)source).modified);
    this.selectedElement = ((MapGallery)source).selectedElement;
    this.deferred.assign(((MapGallery)source).deferred);
    this.autoScale.assign(((MapGallery)source).autoScale);
    this.commands = ((MapGallery)source).commands;
    this.labelRenderer = ((MapGallery)source).labelRenderer;
    this.labelsActive.assign(((MapGallery)source).labelsActive);
    this.cachedLayer = ((MapGallery)source).cachedLayer;
    this.autoZoom.assign(((MapGallery)source).autoZoom);
    this.eventRaising.assign(((MapGallery)source).eventRaising);
    this.forceFull.assign(((MapGallery)source).forceFull);
    this.drillDownMode.assign(((MapGallery)source).drillDownMode);
    this.refreshPending.assign(((MapGallery)source).refreshPending);
    this.winnerSeriesType.assign(((MapGallery)source).winnerSeriesType);
    this.borderColor.assign(((MapGallery)source).borderColor);
    this.titleDock = ((MapGallery)source).titleDock;
    this.commandBase.assign(((MapGallery)source).commandBase);
    this.mapLoader = ((MapGallery)source).mapLoader;
    this.currentLayout = ((MapGallery)source).currentLayout;
    this.culture = ((MapGallery)source).culture;
    this.forceRelayout.assign(((MapGallery)source).forceRelayout);
    this.backupCommands = ((MapGallery)source).backupCommands;
    this.adjusted.assign(((MapGallery)source).adjusted);
    this.imageTable = ((MapGallery)source).imageTable;
    return this;
  }

  // Gives each value-type field a fresh instance.
  @Override
  public void renewValueFields()
  {
    // The base class renews its own boxes first. Every box below is then replaced, so this object
    // no longer shares any value box with an instance it was copied from. Reference fields are
    // left as they are.
    super.renewValueFields();
    this.highlighted = new Boolean();
    this.currentLevel = new Int32();
    this.maxDetailLevel = new Int32();
    this.labelStyle = new LabelStyles.Underlying();
    this.fillSettings = new ColorStyleData();
    this.indexOffset = new Int32();
    this.zoomed = new Boolean();
    this.borderStyle = new Offset();
    this.scaleX = new Double();
    this.scaleY = new Double();
    this.defaultState = new Offset();
    this.offsetX = new Double();
    this.offsetY = new Double();
    this.dxSquared = new Double();
    this.dySquared = new Double();
    this.enabledFlag = new Boolean();
    this.dirty = new Boolean();
    this.dirtyCount = new Int32();
    this.columnCount = new Int32();
    this.itemCount = new Int32();
    this.bottomMargin = new Int32();
    this.initialized = new Boolean();
    this.attached = new Boolean();
    this.drillDownPending = new Boolean();
    this.currentTitle = new Int32();
    this.modified = new Boolean();
    this.deferred = new Boolean();
    this.autoScale = new Boolean();
    this.labelsActive = new Boolean();
    this.autoZoom = new Boolean();
    this.eventRaising = new Boolean();
    this.forceFull = new Boolean();
    this.drillDownMode = new DrillDownMode.Underlying();
    this.refreshPending = new Boolean();
    this.winnerSeriesType = new WinnerSeriesType.Underlying();
    this.borderColor = new Color();
    this.commandBase = new Int32();
    this.forceRelayout = new Boolean();
    this.adjusted = new Boolean();
  }

  public static Assembly GetAssembly()
  {
    // Each call builds a new assembly object, so two results are never the same instance.
    return new PelvoRix_WebForms_Maps();
  }

  /**
   * Argument bundle for a command. enabled is copied into its own box. context, label and the
   * labels array are kept by reference.
   */
  private static class CommandArgs
  {
    public Boolean enabled = new Boolean(false);
    public GalleryOptions context = (GalleryOptions) null;
    public String label = (String) null;
    public String[] labels = (String[]) null;

    private CommandArgs(Boolean enabled, GalleryOptions context, String label, String[] labels)
    {
      this.enabled.assign(enabled);
      this.context = context;
      this.label = label;
      this.labels = labels;
    }
  }

  private static class CommandInfo
  {
    public CommandTable item = (CommandTable) null;
    public Boolean flag = new Boolean(false);
    public Int32 index = new Int32(0);
    public String text = (String) null;
    public CommandStyles.Underlying style = new CommandStyles.Underlying();
    public Int32 order = new Int32(0);
    public Boolean visible = new Boolean(false);

    private CommandInfo(CommandTable item, Boolean flag, Int32 index, String text, CommandStyles.Underlying style, Int32 order, Boolean visible)
    {
      this.item = item;
      this.flag = flag;
      this.index.assign(index);
      this.text = text;
      this.style.assign(style);
      this.order.assign(order);
      this.visible.assign(visible);
    }
  }

  private static class ExtendedCommandInfo
  {
    public CommandTable item = (CommandTable) null;
    public Boolean flag = new Boolean(false);
    public Int32 index = new Int32(0);
    public String text = (String) null;
    public CommandStyles.Underlying style = new CommandStyles.Underlying();
    public Int32 order = new Int32(0);
    public Boolean visible = new Boolean(false);
    public Boolean selected = new Boolean(false);

    private ExtendedCommandInfo(CommandTable item, Boolean flag, Int32 index, String text, CommandStyles.Underlying style, Int32 order, Boolean visible, Boolean selected)
    {
      this.item = item;
      this.flag = flag;
      this.index.assign(index);
      this.text = text;
      this.style.assign(style);
      this.order.assign(order);
      this.visible.assign(visible);
      this.selected.assign(selected);
    }
  }

  private static class DrillDownState
  {
    public ChartState element = (ChartState) null;
    public MapButton bounds = (MapButton) null;
    public Offset frame = new Offset();
    public Int32 left = new Int32(0);
    public Int32 column = new Int32(0);
    public Double scale = new Double(0.0D);

    private DrillDownState(ChartState element, MapButton bounds, Offset frame, Int32 left, Int32 column, Double scale)
    {
      this.element = element;
      this.bounds = bounds;
      this.frame = frame;
      this.left.assign(left);
      this.column.assign(column);
      this.scale.assign(scale);
    }
  }

  /**
   * Per-render state with a value range, an index range, a count, a layout, a style, an enabled
   * and a visible flag, plus a layout context and an owner.
   */
  private static class RenderState extends Object
  {
    private Offset layout = new Offset();
    private ColorStyleData style = new ColorStyleData();
    private Double maxValue = new Double(0.0D);
    private Double minValue = new Double(0.0D);
    private Boolean enabled = new Boolean(false);
    private Boolean visible = new Boolean(false);
    private Int32 startIndex = new Int32(0);
    private Int32 endIndex = new Int32(0);
    private Int32 count = new Int32(0);
    private ChartLayout context = (ChartLayout) null;
    private OwnerRef owner = (OwnerRef) null;

    public RenderState(ChartLayout context)
    {
      // The chained initialisation uses assign, not '='. enabled therefore gets false in its own
      // box instead of sharing the visible box. The same applies to the start and end index pair
      // and to the min and max value pair below.
      this.visible = new Boolean(false);
      this.enabled.assign(this.visible);
      this.endIndex = new Int32(0);
      this.startIndex.assign(this.endIndex);
      // Both style and layout start from the Empty values of their types. count keeps its field
      // initialiser value of 0, and owner stays null until setOwner is called.
      this.style.assign(ColorStyleData.Empty);
      this.minValue = new Double(0.0D);
      this.maxValue.assign(this.minValue);
      this.layout.assign(Offset.Empty);
      this.context = context;
    }

    /**
     * These getters return the live box. A caller that calls assign() on the result changes this
     * state directly.
     */
    public Int32 getCount()
    {
      return this.count;
    }

    public void setCount(Int32 count)
    {
      this.count.assign(count);
    }

    public ChartLayout getContext()
    {
      return this.context;
    }

    public void setContext(ChartLayout context)
    {
      this.context = context;
    }

    public Offset getLayout()
    {
      return this.layout;
    }

    public void setLayout(Offset layout)
    {
      this.layout.assign(layout);
    }

    public ColorStyleData getStyle()
    {
      return this.style;
    }

    public void setStyle(ColorStyleData style)
    {
      this.style.assign(style);
    }

    public Double getMinValue()
    {
      return this.minValue;
    }

    public void setMinValue(Double minValue)
    {
      this.minValue.assign(minValue);
    }

    public Double getMaxValue()
    {
      return this.maxValue;
    }

    public void setMaxValue(Double maxValue)
    {
      this.maxValue.assign(maxValue);
    }

    public Boolean isVisible()
    {
      return this.visible;
    }

    public void setVisible(Boolean visible)
    {
      this.visible.assign(visible);
    }

    public Boolean isEnabled()
    {
      return this.enabled;
    }

    public void setEnabled(Boolean enabled)
    {
      this.enabled.assign(enabled);
    }

    public Int32 getEndIndex()
    {
      return this.endIndex;
    }

    public void setEndIndex(Int32 endIndex)
    {
      this.endIndex.assign(endIndex);
    }

    public Int32 getStartIndex()
    {
      return this.startIndex;
    }

    public void setStartIndex(Int32 startIndex)
    {
      this.startIndex.assign(startIndex);
    }

    public OwnerRef getOwner()
    {
      return this.owner;
    }

    public void setOwner(OwnerRef owner)
    {
      this.owner = owner;
    }

    @Override
    public Object copyFrom(Object source)
    {
      // source must be a RenderState, or the cast throws ClassCastException. The base class state
      // is copied first.
      super.copyFrom((RenderState)source);
      this.layout.assign(((RenderState)source).layout);
      this.style.assign(((RenderState)source).style);
      this.maxValue.assign(((RenderState)source).maxValue);
      this.minValue.assign(((RenderState)source).minValue);
      this.enabled.assign(((RenderState)source).enabled);
      this.visible.assign(((RenderState)source).visible);
      this.startIndex.assign(((RenderState)source).startIndex);
      this.endIndex.assign(((RenderState)source).endIndex);
      this.count.assign(((RenderState)source).count);
      // context and owner are shared with source, while all other fields are copied by value.
      this.context = ((RenderState)source).context;
      this.owner = ((RenderState)source).owner;
      return this;
    }

    @Override
    public void renewValueFields()
    {
      super.renewValueFields();
      // Only the value boxes are replaced. context and owner remain shared with whatever they
      // referenced before.
      this.layout = new Offset();
      this.style = new ColorStyleData();
      this.maxValue = new Double();
      this.minValue = new Double();
      this.enabled = new Boolean();
      this.visible = new Boolean();
      this.startIndex = new Int32();
      this.endIndex = new Int32();
      this.count = new Int32();
    }
  }
}
