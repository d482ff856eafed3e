package com.belnevo.pelvorix.server.internal.Maps;
import com.belnevo.pelvorix.server.internal.Annotation.AnnotationList;
import com.belnevo.pelvorix.server.internal.Annotation.Annotations;
import com.belnevo.pelvorix.server.internal.Command;
import com.belnevo.pelvorix.server.internal.CommandCollection;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.EmbeddedScrollBar;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.server.internal.PointAttributes;
import com.belnevo.pelvorix.server.internal.TitleDockable;
import com.belnevo.pelvorix.server.internal.ChartLayout;
import com.belnevo.pelvorix.server.internal.MapButton;
import com.belnevo.pelvorix.server.internal.ChartBase;
import com.belnevo.pelvorix.server.internal.IMapHost;
import com.belnevo.pelvorix.server.internal.StyleCollection;
import com.belnevo.pelvorix.server.internal.ChartState;
import com.belnevo.pelvorix.server.internal.IElementSource;
import com.belnevo.pelvorix.server.internal.IGalleryContext;
import com.belnevo.pelvorix.server.internal.StyleProvider;
import com.belnevo.pelvorix.server.internal.GalleryOptions;
import com.belnevo.pelvorix.server.internal.IGalleryEvents;
import com.belnevo.pelvorix.server.internal.DataFilter;
import com.belnevo.pelvorix.server.internal.ILineOwner;
import com.belnevo.pelvorix.server.maps.internal.ChartSettingsSnapshot;
import com.belnevo.pelvorix.server.maps.internal.MapRegionList;
import com.belnevo.pelvorix.server.maps.internal.MapGalleryLabelOptions;
import com.belnevo.pelvorix.server.maps.internal.MapElement2;
import com.belnevo.pelvorix.server.maps.internal.MapScrollHandler;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Document;
import com.belnevo.sfxnet.internal.Offset;
import com.belnevo.sfxnet.internal.Layout;
import com.belnevo.sfxnet.internal.ColorStyleData;
import com.belnevo.sfxnet.internal.MapLoader;

public class MapGallery extends com.belnevo.sfxnet.System.Object implements IGalleryTypeEx, IMapHost, IGalleryContext, IGalleryEvents {

   private static class LayerState {
      public ChartState state = (ChartState)null;
      public MapButton scrollBar = (MapButton)null;
      public Offset offset = new Offset();
      public Int32 first = new Int32(0);
      public Int32 second = new Int32(0);
      public com.belnevo.sfxnet.System.Double factor = new com.belnevo.sfxnet.System.Double(0.0D);

      /**
       * The Int32 and Double values are copied into this instance's own boxes; state, scrollBar
       * and offset are kept by reference.
       */
      private LayerState(ChartState state, MapButton scrollBar, Offset offset, Int32 first, Int32 second, com.belnevo.sfxnet.System.Double factor) {
         this.state = state;
         this.scrollBar = scrollBar;
         this.offset = offset;
         this.first.assign(first);
         this.second.assign(second);
         this.factor.assign(factor);
      }
   }

   private static class PendingLoad {
      public com.belnevo.sfxnet.System.Boolean active = new com.belnevo.sfxnet.System.Boolean(false);
      public GalleryOptions options = (GalleryOptions)null;
      public com.belnevo.sfxnet.System.String name = (com.belnevo.sfxnet.System.String)null;
      public com.belnevo.sfxnet.System.String[] names = (com.belnevo.sfxnet.System.String[])null;

      /**
       * active is copied; options, name and the names array are shared with the caller.
       */
      private PendingLoad(com.belnevo.sfxnet.System.Boolean active, GalleryOptions options, com.belnevo.sfxnet.System.String name,
            com.belnevo.sfxnet.System.String[] names) {
         this.active.assign(active);
         this.options = options;
         this.name = name;
         this.names = names;
      }
   }

   private Map map = (Map)null;
   private Annotations annotations = (Annotations)null;
   private com.belnevo.sfxnet.System.String sourceName = (com.belnevo.sfxnet.System.String)null;
   private DataFilter dataFilter = (DataFilter)null;
   private com.belnevo.sfxnet.System.Boolean highlighted = new com.belnevo.sfxnet.System.Boolean(false);
   private DefaultAttributes defaultAttributes = (DefaultAttributes)null;
   private MapElementCollection elements = (MapElementCollection)null;
   private LabelLinkCollection labelLinks = (LabelLinkCollection)null;
   private PointAttributes pointAttributes = (PointAttributes)null;
   private Int32 pageIndex = new Int32(0);
   private Int32 maxDetailLevel = new Int32(0);
   private com.belnevo.sfxnet.System.String[] categoryNames = (com.belnevo.sfxnet.System.String[])null;
   private com.belnevo.sfxnet.System.String[] extraNames = (com.belnevo.sfxnet.System.String[])null;
   private LabelStyles.Underlying labelStyle = new LabelStyles.Underlying();
   private ColorStyleData numberFormat = new ColorStyleData();
   private com.belnevo.sfxnet.System.String mapName = (com.belnevo.sfxnet.System.String)null;
   private Int32 indexOffset = new Int32(0);
   private com.belnevo.sfxnet.System.Boolean zoomed = new com.belnevo.sfxnet.System.Boolean(false);
   private Offset borderStyle = new Offset();
   private com.belnevo.sfxnet.System.Double scaleX = new com.belnevo.sfxnet.System.Double(0.0D);
   private com.belnevo.sfxnet.System.Double scaleY = new com.belnevo.sfxnet.System.Double(0.0D);
   private Offset defaultState = new Offset();
   private com.belnevo.sfxnet.System.Double offsetX = new com.belnevo.sfxnet.System.Double(0.0D);
   private com.belnevo.sfxnet.System.Double offsetY = new com.belnevo.sfxnet.System.Double(0.0D);
   private com.belnevo.sfxnet.System.Double dxSquared = new com.belnevo.sfxnet.System.Double(0.0D);
   private com.belnevo.sfxnet.System.Double dySquared = new com.belnevo.sfxnet.System.Double(0.0D);
   private MapButton horizontalBars = (MapButton)null;
   private MapButton rightBuffer = (MapButton)null;
   private MapScrollHandler currentLayer = (MapScrollHandler)null;
   private MapScrollHandler detailLayer = (MapScrollHandler)null;
   private com.belnevo.sfxnet.System.Boolean enabledFlag = new com.belnevo.sfxnet.System.Boolean(false);
   private com.belnevo.sfxnet.System.Boolean dirty = new com.belnevo.sfxnet.System.Boolean(false);
   private Int32 dirtyCount = new Int32(0);
   private Int32 columnCount = new Int32(0);
   private Int32 itemCount = new Int32(0);
   private Int32 bottomMargin = new Int32(0);
   private com.belnevo.sfxnet.System.Boolean initialized = new com.belnevo.sfxnet.System.Boolean(false);
   private com.belnevo.sfxnet.System.Boolean attached = new com.belnevo.sfxnet.System.Boolean(false);
   private com.belnevo.sfxnet.System.Boolean drillDownPending = new com.belnevo.sfxnet.System.Boolean(false);
   private ChartSettingsSnapshot renderer = (ChartSettingsSnapshot)null;
   private Int32 currentTitle = new Int32(0);
   private com.belnevo.sfxnet.System.String selectedName = (com.belnevo.sfxnet.System.String)null;
   private Font font = (Font)null;
   private Stack drillDownStack = (Stack)null;
   private com.belnevo.sfxnet.System.Boolean dirty2 = new com.belnevo.sfxnet.System.Boolean(false);
   private MapElement selectedElement = (MapElement)null;
   private com.belnevo.sfxnet.System.Boolean deferred = new com.belnevo.sfxnet.System.Boolean(false);
   private com.belnevo.sfxnet.System.Boolean autoScale = new com.belnevo.sfxnet.System.Boolean(false);
   private CommandCollection commands = (CommandCollection)null;
   private MapGalleryLabelOptions labelRenderer = (MapGalleryLabelOptions)null;
   private com.belnevo.sfxnet.System.Boolean flagG = new com.belnevo.sfxnet.System.Boolean(false);
   private MapRegionList cachedLayer = (MapRegionList)null;
   private com.belnevo.sfxnet.System.Boolean autoZoom = new com.belnevo.sfxnet.System.Boolean(false);
   private com.belnevo.sfxnet.System.Boolean eventRaising = new com.belnevo.sfxnet.System.Boolean(false);
   private com.belnevo.sfxnet.System.Boolean forceFull = new com.belnevo.sfxnet.System.Boolean(false);
   private DrillDownMode.Underlying drillDownMode = new DrillDownMode.Underlying();
   private com.belnevo.sfxnet.System.Boolean refreshPending = new com.belnevo.sfxnet.System.Boolean(false);
   private WinnerSeriesType.Underlying winnerSeriesType = new WinnerSeriesType.Underlying();
   private Color borderColor = new Color();
   private TitleDockable titleDock = (TitleDockable)null;
   private Int32 commandBase = new Int32(0);
   private MapLoader mapLoader = (MapLoader)null;
   private Layout embeddedBitmapTable = (Layout)null;
   private CultureInfo culture = (CultureInfo)null;
   private com.belnevo.sfxnet.System.Boolean forceRelayout = new com.belnevo.sfxnet.System.Boolean(false);
   private static final double defaultDpiValue = 72.0;
   private static final com.belnevo.sfxnet.System.Double defaultDpi = new com.belnevo.sfxnet.System.Double(72.0D);
   private static final int commandCountValue = 7;
   private static final Int32 commandCount = new Int32(7);
   private Command[] backupCommands = (Command[])null;
   private com.belnevo.sfxnet.System.Boolean commandsSaved = new com.belnevo.sfxnet.System.Boolean(false);
   private Layout imageTable = (Layout)null;

   public MapGallery() {
      this.annotations = new Annotations();
      // maxDetailLevel starts at -1. It is both the upper bound in setPageIndex and the value
      // getPageCount returns.
      this.maxDetailLevel.assign(Int32.negate(new Int32(1)));
      this.labelStyle.assign(LabelStyles.ShowRegionBorders.mUnderlyingValue);
      this.numberFormat.assign(ColorStyleData.Default);
      this.borderStyle.assign(Offset.Empty);
      this.scaleX = new com.belnevo.sfxnet.System.Double(1.0D);
      this.scaleY = new com.belnevo.sfxnet.System.Double(1.0D);
      this.defaultState.assign(Offset.Empty);
      this.currentLayer = new MapScrollHandler(this);
      this.detailLayer = new MapScrollHandler(this);
      // Each scroll handler and its MapButton point at each other. Only horizontalBars gets the
      // Horz flag; rightBuffer keeps the default flags.
      this.horizontalBars = new MapButton(this.currentLayer);
      this.horizontalBars.setFlags(EmbeddedScrollBar.Flags.Underlying.combine(this.horizontalBars.getFlags(), EmbeddedScrollBar.Flags.Horz.mUnderlyingValue));
      this.rightBuffer = new MapButton(this.detailLayer);
      this.currentLayer.setScrollBar(this.horizontalBars);
      this.detailLayer.setScrollBar(this.rightBuffer);
      this.currentTitle.assign(Int32.negate(new Int32(1)));
      this.selectedName = com.belnevo.sfxnet.System.String.Empty;
      this.drillDownStack = new Stack();
      this.drillDownMode.assign(DrillDownMode.ShowDefault.mUnderlyingValue);
      this.refreshPending = new com.belnevo.sfxnet.System.Boolean(true);
      this.winnerSeriesType.assign(WinnerSeriesType.Max.mUnderlyingValue);
      this.borderColor.assign(Color.Empty);
      this.culture = CultureInfo.getCurrentCulture();
      this.elements = new MapElementCollection(this);
      this.defaultAttributes = new DefaultAttributes(this);
      this.labelLinks = new LabelLinkCollection(this);
      // One slot per command, matching commandCount (7).
      this.backupCommands = new Command[7];
   }

   /**
    * map is assigned only after the default constructor has run, so everything built there with
    * this sees a null map.
    */
   public MapGallery(Map map) {
      this();
      this.map = map;
   }

   public Map getMap() {
      return this.map;
   }

   public MapElementCollection getMapElements() {
      return this.elements;
   }

   public com.belnevo.sfxnet.System.Boolean isUpdating() {
      return this.drillDownPending;
   }

   /**
    * Backed by currentTitle, which starts at -1.
    */
   public Int32 getScale() {
      return this.currentTitle;
   }

   public void setScale(Int32 val) {
      this.currentTitle.assign(val);
   }

   /**
    * Both this and getPlot return null when there is no map.
    */
   public ChartBase getChartArea() {
      return Map.areEqual(this.map, (Map)null).mValue?(ChartBase)null:this.map.getHost();
   }

   public ChartLayout getPlot() {
      return Map.areEqual(this.map, (Map)null).mValue?(ChartLayout)null:this.getChartArea().getPlot();
   }

   public com.belnevo.sfxnet.System.Boolean isInitialized() {
      return this.initialized;
   }

   public DataFilter getHost() {
      return this.dataFilter;
   }

   /**
    * This reports refreshPending, which starts true. setPageIndex, setWinnerSeriesType and
    * setColor also set it to true, so after those calls this returns true.
    */
   public com.belnevo.sfxnet.System.Boolean isEnabled() {
      return this.refreshPending;
   }

   public void setEnabled(com.belnevo.sfxnet.System.Boolean val) {
      this.refreshPending.assign(val);
   }

   public Int32 getRenderOrder() {
      return this.commandBase;
   }

   public StyleCollection createRenderer() {
      // dataFilter must be set, and its source must implement IElementSource.
      return ((IElementSource)this.dataFilter.getSource()).createStyles(new com.belnevo.sfxnet.System.Boolean(false));
   }

   public ChartSettingsSnapshot getDataSource() {
      return this.renderer;
   }

   public com.belnevo.sfxnet.System.String[] getCategoryNames() {
      return this.categoryNames;
   }

   public ColorStyleData getNumberFormat() {
      return this.numberFormat;
   }

   public void setNumberFormat(ColorStyleData val) {
      this.numberFormat.assign(val);
   }

   public com.belnevo.sfxnet.System.String getTitle() {
      return this.mapName;
   }

   public void setTitle(com.belnevo.sfxnet.System.String val) {
      this.mapName = val;
   }

   public com.belnevo.sfxnet.System.String getSourceName() {
      return this.sourceName;
   }

   /**
    * Null or empty names are ignored, leaving any loaded map in place.
    */
   public void loadFile(com.belnevo.sfxnet.System.String val) {
      if(com.belnevo.sfxnet.System.String.isNullOrEmpty(val).mValue) {
         return;
      }

      this.loadMap(val, new com.belnevo.sfxnet.System.Boolean(false));
   }

   public Int32 getPageIndex() {
      return this.pageIndex;
   }

   public void setPageIndex(Int32 val) {
      // The old index must be a copy: assign changes pageIndex in place, so an uncopied reference
      // would always equal the new value and the change checks below would never fire.
      Int32 oldPage = this.pageIndex.copy();
      // Once a map is loaded, the index cannot go past the last page.
      if(Int32.lessThanOrEqual(val, this.maxDetailLevel).mValue || com.belnevo.sfxnet.System.String.stringsEqual(this.sourceName, (com.belnevo.sfxnet.System.String)null).mValue) {
         // A negative request is raised to 0. Without a source name there is no upper limit, so
         // any non-negative value is kept.
         if(Int32.lessThan(val, new Int32(0)).mValue) {
            this.pageIndex = new Int32(0);
         } else {
            this.pageIndex.assign(val);
         }
      } else {
         // Requests past maxDetailLevel are lowered to it; with a limit of 4, a request for 9
         // becomes 4.
         this.pageIndex.assign(this.maxDetailLevel);
      }

      // The cached highlight list is dropped on every call, even when the index is unchanged, so
      // getHighlights rebuilds it for the current page.
      this.cachedLayer = (MapRegionList)null;
      // Selection and repaint work runs only when attached and the index actually changed.
      if(this.attached.mValue && Int32.notEqual(oldPage, this.pageIndex).mValue) {
         if(this.initialized.mValue) {
            // The flag is false only for a one-step forward move: 2 to 3 passes false, while 3 to
            // 1 or 2 to 4 passes true.
            this.updateSelection(Int32.notEqual(Int32.add(oldPage, new Int32(1)), this.pageIndex).copy());
            this.forceFull = new com.belnevo.sfxnet.System.Boolean(true);
            this.applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.toRepaintFlags());
            if(com.belnevo.sfxnet.System.Boolean.isTrue(this.map.hasToolBar()).mValue) {
               // The toolbar is hidden only on the last page. With maxDetailLevel 4, page 4 hides
               // it and pages 0 to 3 show it.
               this.map.getChart().getToolBar().setVisible(Int32.notEqual(this.pageIndex, this.maxDetailLevel));
            }
         } else {
            // Before initialization every page change passes true, whatever its direction.
            this.updateSelection(new com.belnevo.sfxnet.System.Boolean(true));
         }
      }

      this.syncCommandState();
      // With autoZoom on, the refresh runs only after initialization, but both refresh flags are
      // raised either way so a later pass picks them up.
      if(com.belnevo.sfxnet.System.Boolean.isTrue(this.autoZoom).mValue) {
         if(this.initialized.mValue) {
            this.refresh(new com.belnevo.sfxnet.System.Boolean(true));
         }

         this.refreshPending = new com.belnevo.sfxnet.System.Boolean(true);
         this.elements.setNeedsRefresh(new com.belnevo.sfxnet.System.Boolean(true));
      }

      // Listeners hear about every call, including calls that leave the index where it was. map
      // must be set here.
      if(this.map.hasClickListeners().mValue) {
         this.map.fireClick(this, EventArgs.Empty);
      }

   }

   public Int32 getPageCount() {
      return this.maxDetailLevel;
   }

   public LabelLinkCollection getLabelLinks() {
      return this.labelLinks;
   }

   public LabelStyles.Underlying getLabelStyles() {
      return this.labelStyle;
   }

   /**
    * Sets flagG and invalidates on every call, even when the value is unchanged.
    */
   public void setLabelStyles(LabelStyles.Underlying val) {
      this.labelStyle.assign(val);
      this.flagG = new com.belnevo.sfxnet.System.Boolean(true);
      this.applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.toRepaintFlags());
   }

   public MapGalleryLabelOptions getLabelRenderer() {
      if(MapGalleryLabelOptions.areEqual(this.labelRenderer, (MapGalleryLabelOptions)null).mValue) {
         this.labelRenderer = new MapGalleryLabelOptions(this);
      }

      return this.labelRenderer;
   }

   public Int32 getMaxWidth() {
      return MapButton.DefaultSize;
   }

   public com.belnevo.sfxnet.System.String getCaption() {
      return this.selectedName;
   }

   public void setCaption(com.belnevo.sfxnet.System.String val) {
      this.selectedName = val;
   }

   public Font getFont() {
      return this.font;
   }

   /**
    * A non-null font is rebuilt from its family, size and style rather than kept by reference.
    * Null falls back to the chart's font, which needs map to be set.
    */
   public void setFont(Font val) {
      if(Font.areNotEqual(val, (Font)null).mValue) {
         this.font = new Font(val.getFamily(), val.getSize().floatValue(), val.getStyle().getValue());
      } else {
         this.font = this.map.getChart().getFont();
      }

   }

   public com.belnevo.sfxnet.System.String getLinkText() {
      return this.getLabelLinks().getFileName();
   }

   /**
    * The refresh runs only with autoZoom on and at least one data point in the chart.
    */
   public void setLinkText(com.belnevo.sfxnet.System.String val) {
      this.getLabelLinks().setFileName(val);
      if(com.belnevo.sfxnet.System.Boolean.isTrue(this.autoZoom).mValue && Int32.greaterThan(this.map.getChart().getData().getPoints().getCount(), new Int32(0)).mValue) {
         this.refresh(new com.belnevo.sfxnet.System.Boolean(true));
      }

   }

   public Int32 getIndexOffset() {
      return this.indexOffset;
   }

   public void setIndexOffset(Int32 val) {
      this.indexOffset.assign(val);
   }

   /**
    * Without a map the invariant culture is used.
    */
   public CultureInfo getCulture() {
      return Map.areEqual(this.map, (Map)null).mValue?CultureInfo.getInvariantCulture():this.map.getCulture();
   }

   /**
    * A replacement instance is attached to the map's host, so map must be set when this branch
    * runs.
    */
   public DefaultAttributes getDefaultAttributes() {
      if(DefaultAttributes.areEqual(this.defaultAttributes, (DefaultAttributes)null).mValue) {
         this.defaultAttributes = new DefaultAttributes(this);
         ((ILineOwner)(this.defaultAttributes instanceof ILineOwner ? this.defaultAttributes : (ILineOwner)null)).attach(this.map.getHost());
      }

      return this.defaultAttributes;
   }

   /**
    * Created on first use, attached to the map's host, with point labels visible by default.
    */
   public PointAttributes getPointAttributes() {
      if(PointAttributes.areEqual(this.pointAttributes, (PointAttributes)null).mValue) {
         this.pointAttributes = new PointAttributes();
         ((ILineOwner)(this.pointAttributes instanceof ILineOwner ? this.pointAttributes : (ILineOwner)null)).attach(this.map.getHost());
         this.pointAttributes.getLabelAttributes().setVisible(new com.belnevo.sfxnet.System.Boolean(true));
      }

      return this.pointAttributes;
   }

   public AnnotationList getAnnotations() {
      return Annotations.areNotEqual(this.annotations, (Annotations)null).mValue?this.annotations.getList():(AnnotationList)null;
   }

   /**
    * The list is built once and reused until setPageIndex clears it, and the autoZoom refresh runs
    * only when it is rebuilt. Returns null when there is no element collection.
    */
   public MapRegionList getHighlights() {
      if(MapRegionList.areEqual(this.cachedLayer, (MapRegionList)null).mValue && MapElementCollection.areNotEqual(this.elements, (MapElementCollection)null).mValue) {
         if(com.belnevo.sfxnet.System.Boolean.isTrue(this.autoZoom).mValue) {
            this.refresh(new com.belnevo.sfxnet.System.Boolean(true));
         }

         this.cachedLayer = this.elements.getVisibleElements();
      }

      return this.cachedLayer;
   }

   /**
    * A null list and an empty list both yield null rather than an empty document.
    */
   public Document getDummyLabelLinkFile() {
      MapRegionList list = this.getElementData();
      return !MapRegionList.areEqual(list, (MapRegionList)null).mValue && !Int32.isEqual(list.getCount(), new Int32(0)).mValue?LabelLinkCollection.buildDocument(list):(Document)null;
   }

   /**
    * Unlike getHighlights, this is not cached: with autoZoom on, every call refreshes before
    * reading the elements.
    */
   public MapRegionList getElementData() {
      if(MapElementCollection.areNotEqual(this.elements, (MapElementCollection)null).mValue) {
         if(com.belnevo.sfxnet.System.Boolean.isTrue(this.autoZoom).mValue) {
            this.refresh(new com.belnevo.sfxnet.System.Boolean(true));
         }

         return this.elements.getElementsInLevel();
      } else {
         return (MapRegionList)null;
      }
   }

   /**
    * Peeks without popping, so the stack is unchanged; returns null when the stack is empty. The
    * top entry must be a DrillDownElement.
    */
   public MapElement2 getDrillDownTarget() {
      MapElement2 drillTarget = (MapElement2)null;
      if(Stack.areNotEqual(this.drillDownStack, (Stack)null).mValue && Int32.greaterThan(this.drillDownStack.getCount(), new Int32(0)).mValue) {
         drillTarget = ((DrillDownElement)this.drillDownStack.peek()).getMapElement();
      }

      return drillTarget;
   }

   public DrillDownMode.Underlying getDrillDownMode() {
      return this.drillDownMode;
   }

   public void setDrillDownMode(DrillDownMode.Underlying val) {
      this.drillDownMode.assign(val);
   }

   public WinnerSeriesType.Underlying getWinnerSeriesType() {
      return this.winnerSeriesType;
   }

   /**
    * When attached, label links are marked dirty and categoryNames is dropped so both are rebuilt.
    * Unlike setPageIndex, the autoZoom refresh here runs even before initialization. The repaint
    * request is made on every call.
    */
   public void setWinnerSeriesType(WinnerSeriesType.Underlying val) {
      this.winnerSeriesType.assign(val);
      if(this.attached.mValue) {
         this.labelLinks.setIsDirty(new com.belnevo.sfxnet.System.Boolean(true));
         this.categoryNames = (com.belnevo.sfxnet.System.String[])null;
         this.forceFull = new com.belnevo.sfxnet.System.Boolean(true);
      }

      this.syncCommandState();
      if(com.belnevo.sfxnet.System.Boolean.isTrue(this.autoZoom).mValue) {
         this.refresh(new com.belnevo.sfxnet.System.Boolean(true));
         this.refreshPending = new com.belnevo.sfxnet.System.Boolean(true);
      }

      this.applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.toRepaintFlags());
   }

   public Color getColor() {
      // An unset color falls back to the chart's legend text color.
      if(this.borderColor.isEmpty().mValue && com.belnevo.sfxnet.System.Object.areNotEqual(this.getChartArea(), (ChartBase)null).mValue) {
         // The fallback is stored in the field, so later calls return it even if the legend color
         // changes. setColor(Color.Empty) makes the next call resolve it again. The chart area
         // must implement StyleProvider.
         this.borderColor.assign(((StyleProvider)this.getChartArea()).getElementColor(ElementColor.LegendText.mUnderlyingValue.toElementColor()));
      }

      return this.borderColor;
   }

   /**
    * An empty color brings back the legend-text fallback in getColor.
    */
   public void setColor(Color val) {
      this.borderColor.assign(val);
      this.refreshPending = new com.belnevo.sfxnet.System.Boolean(true);
      this.applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.toRepaintFlags());
   }

   private CultureInfo getDefaultCulture() {
      return CultureInfo.getCurrentUICulture();
   }

}
