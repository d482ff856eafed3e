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
import com.belnevo.pelvorix.server.internal.LayoutElement;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.internal.Updatable;
import com.belnevo.pelvorix.server.internal.StyleCollection;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.pelvorix.server.internal.Drawable;
import com.belnevo.pelvorix.server.internal.GalleryOptions;
import com.belnevo.pelvorix.server.internal.Internal.IScrollBarContainer;
import com.belnevo.pelvorix.server.internal.ChartDataSource;
import com.belnevo.pelvorix.server.internal.AttributesSource;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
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
import com.belnevo.sfxnet.internal.XmlDocument;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.MapCache;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationBase;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.FieldMap;
import com.belnevo.pelvorix.server.internal.FieldMapCollection;
import com.belnevo.pelvorix.server.internal.FieldUsage;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.maps.internal.MapGalleryLoader;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ServiceProvider;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.LocatorFormatException;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.ResourceLocator;
import com.belnevo.pelvorix.server.internal.CommandStyles;
import com.belnevo.pelvorix.server.internal.SubCommandCollection;
import com.belnevo.pelvorix.server.internal.ToolBar;
import com.belnevo.pelvorix.server.internal.ToolBarItem;
import com.belnevo.server.internal.CommandEventArgs;
import com.belnevo.pelvorix.server.internal.ScrollBar;
import com.belnevo.pelvorix.server.internal.CommandHandler;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.pelvorix.server.internal.annotation.GroupAnnotation;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationText;
import com.belnevo.pelvorix.server.internal.FillMode;
import com.belnevo.pelvorix.server.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.server.internal.Line;
import com.belnevo.pelvorix.server.internal.Link;
import com.belnevo.pelvorix.server.internal.DataPointAttributes;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.server.internal.Internal.ScaleFlags;
import com.belnevo.pelvorix.server.internal.LabelCollection;
import com.belnevo.pelvorix.server.internal.SeriesAttributes;
import com.belnevo.pelvorix.server.internal.SeriesAttributesCollection;
import com.belnevo.pelvorix.server.internal.ChartModelBase;
import com.belnevo.pelvorix.server.maps.internal.MapValueEventArgs;
import com.belnevo.pelvorix.server.maps.internal.MapDoubleArray;
import com.belnevo.pelvorix.server.maps.internal.MapToggleable;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.ObjectList;
import com.belnevo.pelvorix.server.internal.HitType;
import com.belnevo.pelvorix.server.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttrFlag;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.server.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.ChartView;
import com.belnevo.pelvorix.server.internal.Padding;
import com.belnevo.pelvorix.server.internal.LabelRenderer;
import com.belnevo.pelvorix.server.internal.UserZoomingArgs;
import com.belnevo.pelvorix.server.maps.internal.MapGalleryDataProvider;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.IntPtr;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.PlatformException;
import com.belnevo.pelvorix.server.internal.Internal.IPaintX;
import com.belnevo.pelvorix.server.internal.RandomDataStyles;
import com.belnevo.pelvorix.server.internal.PositionBuffer;
import com.belnevo.pelvorix.server.internal.BoundMethod;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.pelvorix.server.internal.FileContents;
import com.belnevo.pelvorix.server.internal.Internal.IExtensionX;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.pelvorix.server.maps.internal.MapRegionEventArgs;
import com.belnevo.sfxnet.internal.InvalidMapSourceException;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.pelvorix.server.internal.Internal.UIString;
import com.belnevo.pelvorix.server.internal.ChartElement3;

/**
 * Map gallery that matches chart points to map elements by label, sums series values up the
 * element tree, picks a winner series per region and applies point styling when rendering.
 * Map gallery type: owns map elements, label links, annotations and drill-down state, and saves
 * and restores them through GalleryOptions.
 * Gallery type for map charts. It keeps the drill-down history as a stack of DrillDownElement
 * entries, and it uses eventRaising so a map event handler that calls back into the gallery cannot
 * raise a nested event.
 * Gallery type that draws maps. Fields of the sfxnet Boolean, Int32, Double, Offset and style
 * types are mutable boxes: assign() writes a value into the existing box, while '=' swaps in a new
 * box. Any code still holding the old box does not see a change made with '='.
 */
public class MapGallery extends com.belnevo.sfxnet.System.Object implements IGalleryTypeEx, Updatable, IGalleryType, IScrollBarContainer {
   /**
    * This overload takes a LabelStyles value, not repaint flags: it forwards to setLabelStyles,
    * which stores the style, sets flagG and invalidates the chart. The RepaintFlags overload
    * invalidates and the MapCommandId overload computes a command id, so the static type of the
    * argument decides which of the three runs.
    */
   public void applyRepaintFlags(LabelStyles.Underlying value) { setLabelStyles(value); }
   /**
    * Forwards to saveState with flag as its existing argument: true writes the current
    * annotations, attributes and elements, while false fills fresh objects and applies them. The
    * writer is cast to GalleryOptions, so any other PersistableContext fails with a
    * ClassCastException.
    */
   public void serializeProperties(com.belnevo.sfxnet.System.Boolean flag, com.belnevo.pelvorix.server.internal.PersistableContext writer) { saveState(flag, (GalleryOptions)writer); }
   public com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) { return netEquals(obj); }
   // The core's names for the version-7 gallery queries: attributes (3 image, 4 count, 6 names, ...), series count and properties.
   public com.belnevo.sfxnet.System.Object configure(int series, int which, com.belnevo.sfxnet.System.Object arg, ChartModelBase model) { return getAttributeValue(new Int32(series), new GalleryAttribute.Underlying(which), arg, model); }
   /**
    * getSeriesCount ignores its argument and answers 1, so for any point count, say 0 or 500, this
    * returns 1.
    */
   public int getItemCount(int points) { return getSeriesCount(new Int32(points)).mValue; }
   /**
    * The capability word is the fixed GalleryProp combination built in getProperties, unboxed to a
    * long; the point count does not change it.
    */
   public long getCapabilities(int points) { return getProperties(new Int32(points)).mValue; }
   // The scroll-bar container's names: a bar reports its position after each command.
   public void setScrollBar(EmbeddedScrollBar value) { recordButtonPosition(value); }
   /**
    * selectButton marks the scroll positions as adjusted and reruns the layout through
    * updateViewState before it hands back horizontalBars for true or rightBuffer for false, so
    * while zoomed the bar returned has already been configured by the new layout.
    */
   public EmbeddedScrollBar createScrollBar(boolean horizontal) { return selectButton(new com.belnevo.sfxnet.System.Boolean(horizontal)); }
   // The chart's command events (command id in width, sub index in height, event kind in kind) as the command event args OnInternalCommand reads.
   public void OnInternalCommandItem(com.belnevo.sfxnet.System.Object sender, com.belnevo.pelvorix.server.internal.ImageItemArgs e) { CommandEventArgs args = new CommandEventArgs(e.width, e.height); args.eventType = e.kind; OnInternalCommand(sender, args); }
   /**
    * The name comes from currentLayer, the handler wired to horizontalBars in the constructor;
    * detailLayer, the one behind rightBuffer, is not asked.
    */
   public java.lang.String getScrollBarName() { return this.currentLayer.getScrollBarName(); }
   // The chart tells the gallery leaving (false) and the gallery taking its place (true), handing itself over as the data filter.
   // The core's version-7 driver: the map is one item over the whole plot, drawn on the first series' first message after its regions are brought
   // up to date with the data (totals, winner series, as before a version-7 paint); the driver is then told the series is done (step 0).
   public void processPoint(IGalleryType.ProcessPointArgs args) { if (args.context.marginLeft == args.context.hoverIndex && args.context.isAutoScale) { refreshIfNeeded(); render(args); } args.secondResult = new Int32(0); }
   // The core's notice that the chart's data changed.
   public void applyGalleryIndex(int gallery) { applySelection(new Int32(gallery)); }
   /**
    * onZoomStateChanged returns at once when after equals the stored initialized flag, so a
    * repeated notice of the same state leaves toolbar, titles and handlers untouched. The chart
    * argument is cast to Chart and becomes dataFilter only on activation.
    */
   public void notifyGalleryChange(int gallery, boolean after, int series, java.lang.Object chart) { onZoomStateChanged(new Int32(gallery), new com.belnevo.sfxnet.System.Boolean(after), new Int32(series), (Chart) chart); }

   private static class LayerState {
      public Canvas state = (Canvas)null;
      public EmbeddedScrollBar scrollBar = (EmbeddedScrollBar)null;
      public Bounds offset = new Bounds();
      public Int32 first = new Int32(0);
      public Int32 second = new Int32(0);
      public com.belnevo.sfxnet.System.Double factor = new com.belnevo.sfxnet.System.Double(0.0D);

      /**
       * The three number boxes are filled with assign, so the caller's Int32 and Double objects
       * stay separate from the stored ones; the canvas, scroll bar and Bounds are kept by
       * reference, so later changes to the passed Bounds show through offset.
       */
      private LayerState(Canvas state, EmbeddedScrollBar scrollBar, Bounds offset, Int32 first, Int32 second, com.belnevo.sfxnet.System.Double factor) {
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
       * active is copied into this object's own box, while options, name and the names array are
       * kept by reference; changes a caller makes to the array elements afterwards are visible
       * through names.
       */
      private PendingLoad(com.belnevo.sfxnet.System.Boolean active, GalleryOptions options, com.belnevo.sfxnet.System.String name,
            com.belnevo.sfxnet.System.String[] names) {
         this.active.assign(active);
         this.options = options;
         this.name = name;
         this.names = names;
      }
   }

   /**
    * The owning Map. It is null after the no-argument constructor until attachMap or the Map
    * constructor sets it; getChartArea, getPlot and getCulture test it for null, but most other
    * members call through it directly and need it set.
    */
   private Map map = (Map)null;
   private Annotations annotations = (Annotations)null;
   /**
    * The Chart handed over in onZoomStateChanged(true) and cleared on deactivation. createRenderer
    * reads its key labels, so every path that builds or reads labels (refresh, applySelection,
    * syncElements, fillItems) needs the gallery to be active first.
    */
   private Chart dataFilter = (Chart)null;
   /**
    * The last value setHighlighted passed while dataFilter was set; deactivation checks it,
    * together with the filter's own state, to choose between switching the filter off and writing
    * the saved labels back with fillItems.
    */
   private com.belnevo.sfxnet.System.Boolean highlighted = new com.belnevo.sfxnet.System.Boolean(false);
   private DefaultAttributes defaultAttributes = (DefaultAttributes)null;
   private MapElementCollection elements = (MapElementCollection)null;
   private LabelLinkCollection labelLinks = (LabelLinkCollection)null;
   private PointAttributes pointAttributes = (PointAttributes)null;
   /**
    * The detail level shown, changed only through setPageIndex, which clamps it to
    * 0..maxDetailLevel once a map is loaded; incrementIndex and decrementIndex step it by one.
    */
   private Int32 pageIndex = new Int32(0);
   /**
    * Deepest detail level. -1 means no map has been loaded; loadMap sets it from the loader's
    * count and the persistence methods restore it with -1 as default. syncCommandState enables the
    * less and more detail commands only while it is above 0.
    */
   private Int32 maxDetailLevel = new Int32(0);
   private com.belnevo.sfxnet.System.String[] categoryNames = (com.belnevo.sfxnet.System.String[])null;
   private com.belnevo.sfxnet.System.String[] extraNames = (com.belnevo.sfxnet.System.String[])null;
   /**
    * Label-style bits; the ShowRegionBorders bit makes applyObjectStyle draw region borders in
    * their own color instead of the fill color.
    */
   private LabelStyles.Underlying labelStyle = new LabelStyles.Underlying();
   private Size numberFormat = new Size();
   private com.belnevo.sfxnet.System.String mapName = (com.belnevo.sfxnet.System.String)null;
   /**
    * Persisted as TitleAdded. positionLabels subtracts the plot top minus a positive value of this
    * from offsetY once, and then sets it back to 0.
    */
   private Int32 indexOffset = new Int32(0);
   /**
    * True while a zoom rectangle is shown. It selects the zoom transform in transformPoint, makes
    * arrangeLabels write scaleY instead of scaleX, and makes render clip, translate and draw the
    * scroll bars.
    */
   private com.belnevo.sfxnet.System.Boolean zoomed = new com.belnevo.sfxnet.System.Boolean(false);
   /**
    * The zoom rectangle in chart coordinates, written by OnZooming, commitElement and drillDownTo
    * and saved with the zoom info; arrangeLabels divides its size by scaleX to get the map area
    * that must fit the plot.
    */
   private Bounds borderStyle = new Bounds();
   /**
    * Map-to-chart scale of the unzoomed layout; arrangeLabels writes it only while not zoomed, and
    * transformBounds uses it for both axes.
    */
   private com.belnevo.sfxnet.System.Double scaleX = new com.belnevo.sfxnet.System.Double(0.0D);
   /**
    * Scale of the zoomed layout. arrangeLabels resets it to 1 whenever it lays out unzoomed, and
    * OnZooming reads a value of 1 as the first zoom, so scaleX/scaleY is the factor that maps a
    * screen rectangle back; e.g. scaleX 1.5 and scaleY 3 give 0.5.
    */
   private com.belnevo.sfxnet.System.Double scaleY = new com.belnevo.sfxnet.System.Double(0.0D);
   /**
    * Bounds of the element last drilled into, grown by 2; the 29448 command puts them back into
    * borderStyle while a drill-down is pending, and drillUp empties them.
    */
   private Bounds defaultState = new Bounds();
   /**
    * Centering offsets of the unzoomed map, worked out in updateBounds and added in transformPoint
    * and transformBounds; offsetY is the vertical one.
    */
   private com.belnevo.sfxnet.System.Double offsetX = new com.belnevo.sfxnet.System.Double(0.0D);
   private com.belnevo.sfxnet.System.Double offsetY = new com.belnevo.sfxnet.System.Double(0.0D);
   /**
    * Translation used while zoomed: positionLabels sets it from the scroll position or the
    * overflow, applyLayout translates the painter by it, and transformPoint adds it in place of
    * offsetX/offsetY; dySquared is the vertical one.
    */
   private com.belnevo.sfxnet.System.Double dxSquared = new com.belnevo.sfxnet.System.Double(0.0D);
   private com.belnevo.sfxnet.System.Double dySquared = new com.belnevo.sfxnet.System.Double(0.0D);
   /**
    * Horizontal embedded bar, paired with currentLayer; positionLabels configures it and
    * drawGridBars draws it along the bottom of the plot.
    */
   private EmbeddedScrollBar horizontalBars = (EmbeddedScrollBar)null;
   /**
    * Vertical embedded bar, paired with detailLayer and drawn along the right edge of the plot.
    */
   private EmbeddedScrollBar rightBuffer = (EmbeddedScrollBar)null;
   private MapScrollHandler currentLayer = (MapScrollHandler)null;
   private MapScrollHandler detailLayer = (MapScrollHandler)null;
   /**
    * While set, arrangeLabels sets the start index to getMaxWidth, which is taken off the plot
    * width, and positionLabels and drawGridBars configure and draw horizontalBars; positionLabels
    * and loading copy zoomed into it.
    */
   private com.belnevo.sfxnet.System.Boolean enabledFlag = new com.belnevo.sfxnet.System.Boolean(false);
   /**
    * Counterpart of enabledFlag for the end index, taken off the plot height, and for rightBuffer;
    * positionLabels sets it from zoomed.
    */
   private com.belnevo.sfxnet.System.Boolean dirty = new com.belnevo.sfxnet.System.Boolean(false);
   /**
    * Horizontal scroll range, the overflow width rounded up by positionLabels; columnCount is the
    * vertical one. Both are handed to the bars as their ranges.
    */
   private Int32 dirtyCount = new Int32(0);
   private Int32 columnCount = new Int32(0);
   /**
    * Horizontal scroll position, with bottomMargin as the vertical one. recordButtonPosition
    * writes them from the bars, positionLabels works them out while adjusted is false,
    * resetAdjustment zeroes them, and saveState keeps them with the zoom info.
    */
   private Int32 itemCount = new Int32(0);
   private Int32 bottomMargin = new Int32(0);
   /**
    * Set while the chart has this gallery active; refresh and refreshView do nothing until then.
    */
   private com.belnevo.sfxnet.System.Boolean initialized = new com.belnevo.sfxnet.System.Boolean(false);
   /**
    * Set by every refresh call that gets past the initialized check and by applySelection(Int32),
    * cleared by detach. While it is set, setPageIndex, setWinnerSeriesType, loadMap and readState
    * do their label and selection updates.
    */
   private com.belnevo.sfxnet.System.Boolean attached = new com.belnevo.sfxnet.System.Boolean(false);
   /**
    * True between a drill-down and drillUp. It is returned by isUpdating, persisted as
    * WithinDownload, and sends applySelection and applyRenderState down the filtered data path
    * even at the deepest level.
    */
   private com.belnevo.sfxnet.System.Boolean drillDownPending = new com.belnevo.sfxnet.System.Boolean(false);
   /**
    * Snapshot of the chart settings made in attachMap; evaluateRepaint asks it whether the
    * settings changed, and propagateStyle reads label visibility and font from it.
    */
   private ChartSettingsSnapshot renderer = (ChartSettingsSnapshot)null;
   /**
    * Index in the chart's titles where titleDock was added, or -1 when no title is added.
    */
   private Int32 currentTitle = new Int32(0);
   private com.belnevo.sfxnet.System.String selectedName = (com.belnevo.sfxnet.System.String)null;
   private Font font = (Font)null;
   /**
    * Drill-down history; each entry holds the element drilled into and the borderStyle from
    * before. drillUp pops all entries and goes back to the first one.
    */
   private Stack drillDownStack = (Stack)null;
   /**
    * Set after saveState has loaded fresh objects; the next attachMap points the loaded
    * defaultAttributes at this gallery and clears it.
    */
   private com.belnevo.sfxnet.System.Boolean dirty2 = new com.belnevo.sfxnet.System.Boolean(false);
   /**
    * Element waiting to be zoomed to or drilled into. arrangeLabels loops, calling commitElement,
    * until it is null again.
    */
   private MapElement selectedElement = (MapElement)null;
   /**
    * Picks what commitElement does with selectedElement: set means zoom to its bounds, clear means
    * drillDownTo.
    */
   private com.belnevo.sfxnet.System.Boolean deferred = new com.belnevo.sfxnet.System.Boolean(false);
   /**
    * Set the first time evaluateRepaint finds the map active, which forces one repaint; loadMap
    * and readState clear it in design mode.
    */
   private com.belnevo.sfxnet.System.Boolean autoScale = new com.belnevo.sfxnet.System.Boolean(false);
   private CommandCollection commands = (CommandCollection)null;
   private MapGalleryLabelOptions labelRenderer = (MapGalleryLabelOptions)null;
   private com.belnevo.sfxnet.System.Boolean flagG = new com.belnevo.sfxnet.System.Boolean(false);
   /**
    * Visible elements cached by getHighlights; cleared whenever the page, the map or the
    * drill-down state changes, so the next call collects them again.
    */
   private MapRegionList cachedLayer = (MapRegionList)null;
   /**
    * Decides when refreshes run. setPageIndex, setLinkText, setWinnerSeriesType, getHighlights and
    * getElementData refresh at once while it is true; loadMap, readState, drillDownTo,
    * onElementClicked and findLinkedElement refresh while it is false. applySelection clears it
    * when a full or forced pass handles an element.
    */
   private com.belnevo.sfxnet.System.Boolean autoZoom = new com.belnevo.sfxnet.System.Boolean(false);
   private com.belnevo.sfxnet.System.Boolean eventRaising = new com.belnevo.sfxnet.System.Boolean(false);
   /**
    * Requests a full pass: evaluateRepaint reports a repaint without clearing the selection, and
    * refresh passes it to applySelection so winner series are worked out and marked done. refresh
    * and updateLayout clear it after use.
    */
   private com.belnevo.sfxnet.System.Boolean forceFull = new com.belnevo.sfxnet.System.Boolean(false);
   private DrillDownMode.Underlying drillDownMode = new DrillDownMode.Underlying();
   /**
    * Returned by isEnabled. evaluateRepaint treats it as a pending refresh; applyRenderState
    * clears it after styling unless the paint was a print.
    */
   private com.belnevo.sfxnet.System.Boolean refreshPending = new com.belnevo.sfxnet.System.Boolean(false);
   /**
    * Value 0 picks the series with the smallest total as winner, 1 the largest; the default is
    * Max.
    */
   private WinnerSeriesType.Underlying winnerSeriesType = new WinnerSeriesType.Underlying();
   /**
    * Color for selected labels and region borders. Empty means getColor looks up the chart's
    * legend text color.
    */
   private Color borderColor = new Color();
   /**
    * Title added to the chart's titles on activation and picked up again on deactivation, so it is
    * re-added when the gallery is switched away and back.
    */
   private TitleDockable titleDock = (TitleDockable)null;
   /**
    * First id of the block of seven command ids reserved in initCommands, 0 while none is
    * reserved. The map commands are commandBase+0 to +6; with a base of 500 the less-detail button
    * is 504 and more-detail 505.
    */
   private Int32 commandBase = new Int32(0);
   /**
    * Map cache of the current web request, fetched once by loadMap and kept for later loads.
    */
   private MapCache mapLoader = (MapCache)null;
   private ResourceSet embeddedBitmapTable = (ResourceSet)null;
   private CultureInfo culture = (CultureInfo)null;
   /**
    * Set when state is loaded; updateLayout then restyles the elements even if nothing else
    * changed, and clears it.
    */
   private com.belnevo.sfxnet.System.Boolean forceRelayout = new com.belnevo.sfxnet.System.Boolean(false);
   private static final double defaultDpiValue = 72.0;
   private static final com.belnevo.sfxnet.System.Double defaultDpi = new com.belnevo.sfxnet.System.Double(72.0D);
   private static final int commandCountValue = 7;
   /**
    * Size of the reserved command-id block and of backupCommands; it is also the default value of
    * BackupCommandsSize.
    */
   private static final Int32 commandCount = new Int32(7);
   /**
    * Commands made by initCommands, stored at their id minus commandBase, so a second initCommands
    * finds and reuses them; persisted by syncBackupCommands.
    */
   private Command[] backupCommands = (Command[])null;
   private com.belnevo.sfxnet.System.Boolean commandsSaved = new com.belnevo.sfxnet.System.Boolean(false);
   /**
    * Invariant-culture image resource set, loaded on first use by loadImage.
    */
   private ResourceSet imageTable = (ResourceSet)null;

   public MapGallery() {
      this.annotations = new Annotations();
      // -1 marks that no map has been loaded until loadMap or a restore sets the real level count.
      this.maxDetailLevel.assign(Int32.negate(new Int32(1)));
      this.labelStyle.assign(LabelStyles.ShowRegionBorders.mUnderlyingValue);
      this.numberFormat.assign(Size.Empty);
      this.borderStyle.assign(Bounds.Empty);
      this.scaleX = new com.belnevo.sfxnet.System.Double(1.0D);
      this.scaleY = new com.belnevo.sfxnet.System.Double(1.0D);
      this.defaultState.assign(Bounds.Empty);
      this.currentLayer = new MapScrollHandler(this);
      this.detailLayer = new MapScrollHandler(this);
      // Each scroll handler and its EmbeddedScrollBar point at each other. Only horizontalBars gets the
      // Horz flag; rightBuffer keeps the default flags.
      this.horizontalBars = new EmbeddedScrollBar(this.currentLayer);
      this.horizontalBars.setFlags(this.horizontalBars.getFlags() | EmbeddedScrollBar.Flags.Horz.mUnderlyingValue.mValue);
      this.rightBuffer = new EmbeddedScrollBar(this.detailLayer);
      this.currentLayer.setHitResult(this.horizontalBars);
      this.detailLayer.setHitResult(this.rightBuffer);
      // -1 marks that no title has been added to the chart yet.
      this.currentTitle.assign(Int32.negate(new Int32(1)));
      this.selectedName = com.belnevo.sfxnet.System.String.Empty;
      this.drillDownStack = new Stack();
      this.drillDownMode.assign(DrillDownMode.ShowDefault.mUnderlyingValue);
      // refreshPending starts true, so the first evaluateRepaint reports work to do.
      this.refreshPending = new com.belnevo.sfxnet.System.Boolean(true);
      this.winnerSeriesType.assign(WinnerSeriesType.Max.mUnderlyingValue);
      this.borderColor.assign(Color.Empty);
      this.culture = CultureInfo.getCurrentCulture();
      this.elements = new MapElementCollection(this);
      this.defaultAttributes = new DefaultAttributes(this);
      this.labelLinks = new LabelLinkCollection(this);
      // Seven slots, one per command id in the reserved block.
      this.backupCommands = new Command[7];
   }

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

   /**
    * Reports drillDownPending: true from a drill-down until drillUp.
    */
   public com.belnevo.sfxnet.System.Boolean isUpdating() {
      return this.drillDownPending;
   }

   /**
    * Exposes currentTitle, the index of the gallery's title in the chart's titles or -1; setScale
    * writes into the same box.
    */
   public Int32 getScale() {
      return this.currentTitle;
   }

   public void setScale(Int32 val) {
      this.currentTitle.assign(val);
   }

   /**
    * Null when no map is attached; otherwise the map's host, which applyRepaintFlags, getColor and
    * the style code rely on.
    */
   public ChartHost getChartArea() {
      return Map.areEqual(this.map, (Map)null).mValue?(ChartHost)null:this.map.getHost();
   }

   public ChartHost getOwnerChart() { return this.getChartArea(); }

   public Int32 getCommandBase() { return this.commandBase; }

   /**
    * Only map is tested for null; a map with no host fails on getScaleInfo.
    */
   public LayoutElement getPlot() {
      return Map.areEqual(this.map, (Map)null).mValue?(LayoutElement)null:this.getChartArea().getScaleInfo();
   }

   public com.belnevo.sfxnet.System.Boolean isInitialized() {
      return this.initialized;
   }

   // Map's name for it: initialized is set while the chart has this gallery active (onZoomStateChanged).
   public com.belnevo.sfxnet.System.Boolean isCurrentGallery() { return this.isInitialized(); }

   public Chart getHost() {
      return this.dataFilter;
   }

   /**
    * Reads refreshPending, so a true value means a refresh is pending; setEnabled writes the same
    * box.
    */
   public com.belnevo.sfxnet.System.Boolean isEnabled() {
      return this.refreshPending;
   }

   public void setEnabled(com.belnevo.sfxnet.System.Boolean val) {
      this.refreshPending.assign(val);
   }

   /**
    * Same value as getCommandBase; updateDrillState uses it to find the drill commands.
    */
   public Int32 getRenderOrder() {
      return this.commandBase;
   }

   public StyleCollection createRenderer() {
      // dataFilter must be set: the labels are the key labels of the data the chart plots.
      return new StyleCollection(this.dataFilter.getState().getKeyLabels(false));
   }

   public ChartSettingsSnapshot getDataSource() {
      return this.renderer;
   }

   public com.belnevo.sfxnet.System.String[] getCategoryNames() {
      return this.categoryNames;
   }

   /**
    * Returns fillSettings, the map source size persisted as MapSvgSizeWidth and MapSvgSizeHeight;
    * an empty size makes render paint the annotations without map scaling.
    */
   public Size getNumberFormat() {
      return this.fillSettings;
   }

   public void setNumberFormat(Size val) {
      this.fillSettings.assign(val);
   }

   public com.belnevo.sfxnet.System.String getTitle() {
      return this.mapName;
   }

   public void setTitle(com.belnevo.sfxnet.System.String val) {
      this.mapName = val;
   }

   /**
    * The name of the map source last loaded, or null before any load.
    */
   public com.belnevo.sfxnet.System.String getSourceName() {
      return this.baseMap;
   }

   /**
    * A null or empty name is ignored. flag false lets loadMap clamp currentLevel to the new map's
    * deepest level.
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
      // Kept to tell afterwards whether the page really changed.
      Int32 oldPage = this.pageIndex.copy();
      // Once a map is loaded, the index cannot go past the last page.
      if(Int32.lessThanOrEqual(val, this.maxDetailLevel).mValue || com.belnevo.sfxnet.System.String.stringsEqual(this.baseMap, (com.belnevo.sfxnet.System.String)null).mValue) {
         // Negative values become 0. Trace with maxDetailLevel 3: 5 takes the else branch and
         // becomes 3, -2 becomes 0, and 2 is kept. While no map is loaded (baseMap null) the upper
         // bound is skipped and only negatives change.
         if(Int32.lessThan(val, new Int32(0)).mValue) {
            this.pageIndex = new Int32(0);
         } else {
            this.pageIndex.assign(val);
         }
      } else {
         this.pageIndex.assign(this.maxDetailLevel);
      }

      // Makes getHighlights collect the visible elements of the new level.
      this.cachedLayer = (MapRegionList)null;
      // Selection work is done only once the gallery has been refreshed and the page actually
      // moved.
      if(this.attached.mValue && Int32.notEqual(oldPage, this.pageIndex).mValue) {
         if(this.initialized.mValue) {
            // allowFill is false only when the page went up by exactly one: 1 to 2 passes false
            // while 2 to 1 passes true. updateSelection writes the saved labels back only when
            // currentLevel is one below the deepest level.
            this.updateSelection(Int32.notEqual(Int32.add(oldPage, new Int32(1)), this.pageIndex).copy());
            this.forceFull = new com.belnevo.sfxnet.System.Boolean(true);
            this.applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.duplicate());
            // The toolbar is hidden at the deepest level and shown on every other page, and only
            // when the chart keeps a toolbar.
            if(this.map.getChart().ShouldSerializeToolBar()) {
               this.map.getChart().getToolBar().setVisible(Int32.notEqual(this.pageIndex, this.maxDetailLevel).mValue);
            }
         } else {
            // Before activation the saved labels may always be written back.
            this.updateSelection(new com.belnevo.sfxnet.System.Boolean(true));
         }
      }

      // Enables or disables the less and more detail commands for the current map.
      this.syncCommandState();
      // With autoZoom set the new level is applied at once when active, and a refresh is still
      // marked pending for the next paint.
      if(com.belnevo.sfxnet.System.Boolean.isTrue(this.autoZoom).mValue) {
         if(this.initialized.mValue) {
            this.refresh(new com.belnevo.sfxnet.System.Boolean(true));
         }

         this.refreshPending = new com.belnevo.sfxnet.System.Boolean(true);
         this.elements.setNeedsRefresh(new com.belnevo.sfxnet.System.Boolean(true));
      }

      // Listeners are told even when the requested page was clamped to the current one.
      if(this.map.hasClickListeners().mValue) {
         this.map.raiseClick(this, EventArgs.Empty);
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

   public void setLabelStyles(LabelStyles.Underlying val) {
      this.labelStyle.assign(val);
      this.flagG = new com.belnevo.sfxnet.System.Boolean(true);
      this.applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.duplicate());
   }

   /**
    * Made on first use; copyFrom shares the instance between galleries.
    */
   public MapGalleryLabelOptions getLabelRenderer() {
      if(MapGalleryLabelOptions.areEqual(this.labelRenderer, (MapGalleryLabelOptions)null).mValue) {
         this.labelRenderer = new MapGalleryLabelOptions(this);
      }

      return this.labelRenderer;
   }

   /**
    * Thickness reserved for each embedded scroll bar in the layout, and the size of the bar
    * rectangles drawn in drawGridBars.
    */
   public Int32 getMaxWidth() {
      return ScrollBar.WIDTH;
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
    * A given font is rebuilt from its family, size and style rather than stored; null falls back
    * to the chart's font, which needs map set.
    */
   public void setFont(Font val) {
      if(Font.areNotEqual(val, (Font)null).mValue) {
         this.font = new Font(val.getFamily(), val.getSize(), val.getStyle());
      } else {
         this.font = this.map.getChart().getFont();
      }

   }

   public com.belnevo.sfxnet.System.String getLinkText() {
      return this.getLabelLinks().getFileName();
   }

   /**
    * Refreshes only when autoZoom is set and the chart holds at least one point.
    */
   public void setLinkText(com.belnevo.sfxnet.System.String val) {
      this.getLabelLinks().setFileName(val);
      if(com.belnevo.sfxnet.System.Boolean.isTrue(this.autoZoom).mValue && Int32.greaterThan(new Int32(this.map.getChart().getData().getPoints()), new Int32(0)).mValue) {
         this.refresh(new com.belnevo.sfxnet.System.Boolean(true));
      }

   }

   public Int32 getIndexOffset() {
      return this.indexOffset;
   }

   public void setIndexOffset(Int32 val) {
      this.indexOffset.assign(val);
   }

   public CultureInfo getCulture() {
      return Map.areEqual(this.map, (Map)null).mValue?CultureInfo.getInvariantCulture():this.map.getCulture();
   }

   /**
    * A newly made object gets the map's host as ambient, so map must be set when it is made.
    */
   public DefaultAttributes getDefaultAttributes() {
      if(DefaultAttributes.areEqual(this.defaultAttributes, (DefaultAttributes)null).mValue) {
         this.defaultAttributes = new DefaultAttributes(this);
         ((IRequiresAmbient)(this.defaultAttributes instanceof IRequiresAmbient ? this.defaultAttributes : (IRequiresAmbient)null)).setAmbient(this.map.getHost());
      }

      return this.defaultAttributes;
   }

   /**
    * Made on first use with point labels switched on; map must be set then, because its host
    * becomes the ambient.
    */
   public PointAttributes getPointAttributes() {
      if(PointAttributes.areEqual(this.pointAttributes, (PointAttributes)null).mValue) {
         this.pointAttributes = new PointAttributes();
         ((IRequiresAmbient)(this.pointAttributes instanceof IRequiresAmbient ? this.pointAttributes : (IRequiresAmbient)null)).setAmbient(this.map.getHost());
         this.pointAttributes.getPointLabels().setVisible(true);
      }

      return this.pointAttributes;
   }

   /**
    * Null only when no Annotations object exists.
    */
   public AnnotationList getAnnotations() {
      return Annotations.areNotEqual(this.annotations, (Annotations)null).mValue?this.annotations.getAnnotationList():(AnnotationList)null;
   }

   /**
    * Runs a refresh first while autoZoom is set, so the cached list reflects the current data.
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

   public MapRegionList getLinkData() { return this.getHighlights(); }

   /**
    * Builds a label-link XML document from the elements of the current level; null when there are
    * none, so callers get no document instead of an empty one.
    */
   public XmlDocument getDummyLabelLinkFile() {
      MapRegionList list = this.getElementData();
      return !MapRegionList.areEqual(list, (MapRegionList)null).mValue && !Int32.isEqual(list.getCount(), new Int32(0)).mValue?LabelLinkCollection.buildDocument(list):(XmlDocument)null;
   }

   /**
    * Not cached: each call may refresh and then asks the collection again.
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
    * The element of the latest drill-down, or null when the stack is empty.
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
    * While attached, label links are marked dirty and categoryNames dropped so labels are rebuilt,
    * and forceFull makes the next pass pick winners again with the new rule.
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

      this.applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.duplicate());
   }

   public Color getColor() {
      // An unset color falls back to the chart's legend text color.
      if(this.borderColor.isEmpty().mValue && com.belnevo.sfxnet.System.Object.areNotEqual(this.getChartArea(), (ChartHost)null).mValue) {
         // The fallback is stored in the field, so later calls return it even if the legend color
         // changes. setColor(Color.Empty) makes the next call resolve it again. The chart area
         // must implement Drawable.
         this.borderColor.assign(((Drawable)this.getChartArea()).getColor(ElementColor.LegendText.mUnderlyingValue.mValue));
      }

      return this.borderColor;
   }

   /**
    * Passing Color.Empty makes the next getColor look up the legend text color again.
    */
   public void setColor(Color val) {
      this.borderColor.assign(val);
      this.refreshPending = new com.belnevo.sfxnet.System.Boolean(true);
      this.applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.duplicate());
   }

   /**
    * The UI culture picks which localized string table localize reads.
    */
   private CultureInfo getDefaultCulture() {
      return CultureInfo.getCurrentUICulture();
   }

  /**
   * Name of the loaded map source; null means no map, which makes setPageIndex skip its upper
   * bound, applySelection return early and ensureMapSource load the default map.
   */
  private String baseMap = (String)null;
  /**
   * Level currently shown. drillDownTo sets it to the drilled element's index plus 1 and drillUp
   * back to that index; below maxDetailLevel the gallery plots the filtered element data instead
   * of the raw points.
   */
  private Int32 currentLevel = new Int32(0);
  /**
   * Snapshot of the chart's labels taken in applySelection. While label links are not dirty the
   * label loops read from it instead of the chart; persisted as OrigLabels.
   */
  private String[] cachedNames = (String[])null;
  /**
   * Copy of cachedNames that fillItems writes back into the chart's labels; persisted as
   * OrigLabelsBackup.
   */
  private String[] cachedLabels = (String[])null;
  /**
   * Size of the map source in map units, used to work out the scale and the drawn map size.
   */
  private Size fillSettings = new Size();
  private String mapFolder = (String)null;
  private MapScrollHandler primaryScroll = (MapScrollHandler)null;
  private MapScrollHandler secondaryScroll = (MapScrollHandler)null;
  private Boolean pendingLayout = new Boolean(false);

  /**
   * Carries one label array in or out of buildElements; on load buildElements may replace labels
   * with a new array, so callers read it back from the object.
   */
  private static class CommandArgs {
    public Boolean enabled = new Boolean(false);
    public GalleryOptions context = (GalleryOptions)null;
    public String label = (String)null;
    public String[] labels = (String[])null;

    private CommandArgs(Boolean enabled, GalleryOptions options, String label, String[] labelList) {
      this.enabled.assign(enabled);
      this.context = options;
      this.label = label;
      labels = labelList;
    }
  }

  /**
   * Outside design mode the answer is true, as it is in design mode with no chart or no
   * DataMember. Otherwise the bound properties are counted by type, and the answer is true only
   * with at least one property that is neither String nor DateTime, no DateTime property, and
   * either exactly one String property or a Label field map. {Name:String, Sales:Double} gives
   * true; adding a DateTime field, or a second String without a Label map, gives false; no
   * properties at all gives false.
   */
  private Boolean isSimpleMap() {
    if (Boolean.not(map.isDesignMode()).mValue) {
      return new Boolean(true);
    } else {
      Chart chart = map.getChart();
      if (Chart.isEqual(chart, (Chart)null).mValue) {
        return new Boolean(true);
      } else if (String.isNullOrEmpty(chart.getDataMember())) {
        return new Boolean(true);
      } else {
        PropertyDescriptorCollection items = chart.getDescriptors();
        Int32 otherCount = new Int32(0);
        Int32 stringCount = new Int32(0);
        Int32 dateCount = new Int32(0);
        Boolean hasLabel = new Boolean(false);
        if (PropertyDescriptorCollection.isNotEqual(items, (PropertyDescriptorCollection)null).mValue && Int32.isGreater(items.getCount(), new Int32(0)).mValue) {
          FieldMapCollection fieldMaps = chart.getDataSourceSettings().getFieldMaps();
          if (Boolean.not(new Boolean(FieldMapCollection.isNullOrEmpty(fieldMaps))).mValue) {
            // Only the properties bound through a field map are counted
            Enumerator fieldMapEnumerator = ((Enumerable)fieldMaps).getEnumerator();

            // The label lets each field map stop at its first property with a matching name, so
            // each field map is counted once at most.
            nextFieldMap:
            while(Boolean.isEqual(fieldMapEnumerator.moveNext(), new Boolean(true)).mValue) {
              FieldMap fieldMap = (FieldMap)fieldMapEnumerator.current();
              if (FieldUsage.Underlying.isEqual(fieldMap.getUsage(), FieldUsage.Label.mUnderlyingValue).mValue) {
                // A Label usage counts even when no property matches the field map's name.
                hasLabel = new Boolean(true);
              }

              Enumerator itemEnumerator = ((Enumerable)items).getEnumerator();

              while(Boolean.isEqual(itemEnumerator.moveNext(), new Boolean(true)).mValue) {
                PropertyDescriptor item = (PropertyDescriptor)itemEnumerator.current();
                if (String.isEqual(item.getName(), fieldMap.getName()).mValue) {
                  if (item.getPropertyType().isEqual(Type.of(String.class))) {
                    Int32.increment(stringCount);
                    continue nextFieldMap;
                  }

                  if (item.getPropertyType().isEqual(Type.of(DateTime.class))) {
                    Int32.increment(dateCount);
                    continue nextFieldMap;
                  }

                  Int32.increment(otherCount);
                  continue nextFieldMap;
                }
              }
            }
          } else {
            // Without field maps every property of the data member is counted.
            Enumerator itemEnumerator = ((Enumerable)items).getEnumerator();

            while(Boolean.isEqual(itemEnumerator.moveNext(), new Boolean(true)).mValue) {
              PropertyDescriptor item = (PropertyDescriptor)itemEnumerator.current();
              if (item.getPropertyType().isEqual(Type.of(String.class))) {
                Int32.increment(stringCount);
              } else if (item.getPropertyType().isEqual(Type.of(DateTime.class))) {
                Int32.increment(dateCount);
              } else {
                Int32.increment(otherCount);
              }
            }
          }
        }

        // render draws the IncompleteLink message and updateLayout clears element state when this
        // is false.
        return new Boolean(Int32.isGreater(otherCount, new Int32(0)).mValue && new Boolean(Int32.isEqual(stringCount, new Int32(1)).mValue || hasLabel.mValue).mValue && Int32.isEqual(dateCount, new Int32(0)).mValue);
      }
    }
  }

  @Override
  public String getName() {
    return new String("Map Gallery");
  }

  /**
   * With a pending drill-down the top stack entry becomes the selected element again; otherwise
   * the selection and the zoom flag are cleared.
   */
  public void restoreDrillDownElement() {
    if (!Boolean.not(drillDownPending).mValue && !Int32.isEqual(drillDownStack.count(), new Int32(0)).mValue) {
      selectedElement = ((DrillDownElement)drillDownStack.peek()).getMapElement();
    } else {
      selectedElement = (MapElement)null;
      zoomed = new Boolean(false);
    }

  }

  public void loadMap(String mapName, Boolean flag) {
    // The new name is stored first, so it stays even when the loader below returns nothing and the
    // method ends early.
    baseMap = mapName;
    // The old map's view state is left first: a drill-down through onElementClicked(null), which
    // drills up unless a legend listener cancels, a plain zoom through deleteSelected.
    if (zoomed.mValue || drillDownPending.mValue) {
      if (drillDownPending.mValue) {
        onElementClicked((MapElement)null);
      } else {
        deleteSelected();
      }
    }

    Boolean hasMapData = new Boolean(false);
    // The cache is looked up once, outside design mode and only while a web request is current;
    // after that the same instance is reused.
    if (MapCache.isEqual(mapLoader, (MapCache)null).mValue && Boolean.not(map.isDesignMode()).mValue
        && com.belnevo.sfxnet.internal.WebContext.getCurrent() != null) {
      mapLoader = com.belnevo.sfxnet.internal.WebContext.getCurrent().getMapCache();
    }

    // Prefer the cached serialized map over reading the map file
    if (MapCache.isNotEqual(mapLoader, (MapCache)null).mValue) {
      // Bytes stored under baseMap, as this method stores them after writeState, are read back
      // with readState, which replaces elements, annotations, size and levels.
      Byte[] data = (Byte[])Array.unbox((Array)mapLoader.getData(baseMap));
      if (Array.isNotEqual(data, (Byte[])null).mValue) {
        MemoryStream s = new MemoryStream(data, new Boolean(false));
        readState(s);
        s.close();
        hasMapData = new Boolean(true);
      }
    }

    if (Boolean.not(hasMapData).mValue) {
      // The loader resolves the path of the source and reads its elements; a null result leaves
      // the old elements in place and skips caching and every later step.
      MapGalleryLoader mapLoaderHelper = new MapGalleryLoader(this);
      String activePath = mapLoaderHelper.resolvePath(baseMap, mapName);
      MapElementCollection loadedElements = mapLoaderHelper.loadMap(activePath);
      if (MapElementCollection.isEqual(loadedElements, (MapElementCollection)null).mValue) {
        return;
      }

      elements = loadedElements;
      // The deepest detail level is taken from the loader's count.
      maxDetailLevel.assign(mapLoaderHelper.getCount());
      MemoryStream tempMs = new MemoryStream();
      // When a cache exists and the state could be written, the bytes are stored under baseMap so
      // later loads skip the loader.
      if (MapCache.isNotEqual(mapLoader, (MapCache)null).mValue && writeState(tempMs).mValue) {
        ResourceLocator fileRef = (ResourceLocator)null;

        // The locator comes from the resolved path; if that path is rejected with a
        // LocatorFormatException the bare map name is used instead.
        ResourceLocator locator;
        try {
          locator = new ResourceLocator(activePath);
        } catch (LocatorFormatException formatException) {
          locator = new ResourceLocator(baseMap);
        }

        mapLoader.store(baseMap, Array.box(tempMs.toArray()), locator);
      }

      tempMs.close();
    }

    cachedLayer = (MapRegionList)null;
    // flag false clamps the level: currentLevel 4 with a new map of maxDetailLevel 2 becomes 2.
    // ensureMapSource passes true and keeps it.
    if (Boolean.not(flag).mValue && Int32.isGreater(currentLevel, maxDetailLevel).mValue) {
      currentLevel.assign(maxDetailLevel);
    }

    // Label caches are dropped; fillItems runs before cachedLabels is cleared because it writes
    // those saved labels back into the chart.
    if (attached.mValue) {
      labelLinks.setIsDirty(new Boolean(true));
      cachedNames = (String[])null;
      fillItems();
      cachedLabels = (String[])null;
      refreshPending = new Boolean(true);
    }

    // Nothing else happens until the chart has activated the gallery.
    if (Boolean.not(initialized).mValue) {
    } else {
      syncCommandState();
      updateDrillState();
      if (Chart.isNotEqual(map.getChart(), (Chart)null).mValue) {
        map.getChart().invalidate(RepaintFlags.RecalcLayout.mUnderlyingValue.mValue);
      }

      // Without autoZoom the new map is applied now and the next pass is forced to be full.
      if (Boolean.not(autoZoom).mValue) {
        refresh(new Boolean(true));
        forceFull = new Boolean(true);
      }

      if (map.isDesignMode().mValue) {
        autoScale = new Boolean(false);
      }

      applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.duplicate());
    }
  }

  /**
   * Returns false when the chart is not a ChartHost or annotations or elements are missing;
   * otherwise writes size, MaxDetailLevel, BaseMap, annotations and elements, in the order
   * readState reads them, and returns true.
   */
  public Boolean writeState(DataStream gos) {
    ChartHost host = map.getChart() instanceof ChartHost ? map.getChart() : (ChartHost)null;
    if (Object.referenceEquals(host, (ChartHost)null).mValue) {
      return new Boolean(false);
    } else if (Annotations.isEqual(annotations, (Annotations)null).mValue) {
      return new Boolean(false);
    } else if (MapElementCollection.isEqual(elements, (MapElementCollection)null).mValue) {
      return new Boolean(false);
    } else {
      // Each exchange writes the field's value and assigns back what the entry holds afterwards,
      // the same calls readState uses to read.
      GalleryOptions options = new PropertyBagOptions(((Chart) host).layoutRight(gos));
      if (Object.referenceEquals(options, (GalleryOptions)null).mValue) {
        return new Boolean(false);
      } else {
        // readState sets the same flags value, so both sides exchange the same entries.
        options.setFlags(new Int32(2097151));
        // The size is written from copies, so fillSettings itself is not touched.
        Int32 width = fillSettings.getWidth().copy();
        Int32 height = fillSettings.getHeight().copy();
        GalleryOptions.IntEntry widthEntry = new GalleryOptions.IntEntry(new String("MapSvgSizeWidth"), width, new Int32(0));
        options.exchange(widthEntry).commit();
        width.assign(widthEntry.value);
        GalleryOptions.IntEntry heightEntry = new GalleryOptions.IntEntry(new String("MapSvgSizeHeight"), height, new Int32(0));
        options.exchange(heightEntry).commit();
        height.assign(heightEntry.value);
        // -1 is the default, the same value that marks no map loaded.
        GalleryOptions.IntEntry maxDetailLevelEntry = new GalleryOptions.IntEntry(new String("MaxDetailLevel"), maxDetailLevel, Int32.negate(new Int32(1)));
        options.exchange(maxDetailLevelEntry).commit();
        maxDetailLevel.assign(maxDetailLevelEntry.value);
        GalleryOptions.StringEntry baseMapEntry = new GalleryOptions.StringEntry(new String("BaseMap"), baseMap);
        options.exchange(baseMapEntry).commit();
        baseMap = baseMapEntry.value;
        // Annotations are written only under Data contents and without the User flag, as
        // serializeAnnotations decides.
        serializeAnnotations(options, annotations.getAnnotationList());
        elements = (MapElementCollection)options.exchangeObject(new String("MapElementCollection"), elements, (String)null, ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.External.mUnderlyingValue));
        return new Boolean(true);
      }
    }
  }

  /**
   * Reads what writeState wrote, replacing the current elements, annotations, size, levels and map
   * name, then marks caches, commands and layout for update and repaints; labels are not written
   * back with fillItems here.
   */
  public void readState(DataStream gos) {
    ChartHost host = map.getChart() instanceof ChartHost ? map.getChart() : (ChartHost)null;
    if (Object.referenceEquals(host, (ChartHost)null).mValue) {
    } else {
      GalleryOptions options = new PropertyBagOptions(((Chart) host).layoutLeft(gos));
      if (!Object.referenceEquals(options, (GalleryOptions)null).mValue) {
        options.setFlags(new Int32(2097151));
        // Old content is cleared first so nothing of the previous map remains, and the next
        // syncElements recomputes the totals.
        elements.Clear();
        elements.setRebuildTotals(new Boolean(true));
        annotations.getAnnotationList().Clear();
        maxDetailLevel.assign(Int32.negate(new Int32(1)));
        new ArrayList();
        AnnotationList args = new AnnotationList();
        Int32 width = new Int32(0);
        Int32 height = new Int32(0);
        // Entries are read in writeState's order: width, height, MaxDetailLevel, BaseMap,
        // annotations, elements.
        GalleryOptions.IntEntry widthEntry = new GalleryOptions.IntEntry(new String("MapSvgSizeWidth"), width, new Int32(0));
        options.exchange(widthEntry).commit();
        width.assign(widthEntry.value);
        GalleryOptions.IntEntry heightEntry = new GalleryOptions.IntEntry(new String("MapSvgSizeHeight"), height, new Int32(0));
        options.exchange(heightEntry).commit();
        height.assign(heightEntry.value);
        GalleryOptions.IntEntry maxDetailLevelEntry = new GalleryOptions.IntEntry(new String("MaxDetailLevel"), maxDetailLevel, Int32.negate(new Int32(1)));
        options.exchange(maxDetailLevelEntry).commit();
        maxDetailLevel.assign(maxDetailLevelEntry.value);
        GalleryOptions.StringEntry baseMapEntry = new GalleryOptions.StringEntry(new String("BaseMap"), baseMap);
        options.exchange(baseMapEntry).commit();
        baseMap = baseMapEntry.value;
        fillSettings.setWidth(width);
        fillSettings.setHeight(height);
        // Annotations are read into a separate list and then appended to the emptied live list.
        Enumerable annotationListForGallery = serializeAnnotations(options, args);
        Enumerator annotationEnumerator = annotationListForGallery.getEnumerator();

        while(Boolean.isEqual(annotationEnumerator.moveNext(), new Boolean(true)).mValue) {
          AnnotationBase annotation = (AnnotationBase)annotationEnumerator.current();
          annotations.getAnnotationList().Add(annotation);
        }

        // A fresh collection is offered as the object to fill; setGallery ties whatever comes back
        // to this gallery.
        MapElementCollection mapElementCollection = new MapElementCollection(this);
        elements = (MapElementCollection)options.exchangeObject(new String("MapElementCollection"), mapElementCollection, (String)null, ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.External.mUnderlyingValue));
        elements.setGallery(this);
        // Keeps the shown level inside the loaded map's range.
        if (Int32.isGreater(currentLevel, maxDetailLevel).mValue) {
          currentLevel.assign(maxDetailLevel);
        }

        if (attached.mValue) {
          labelLinks.setIsDirty(new Boolean(true));
          cachedNames = (String[])null;
          cachedLabels = (String[])null;
          refreshPending = new Boolean(true);
        }

        syncCommandState();
        map.getChart().invalidate(RepaintFlags.RecalcLayout.mUnderlyingValue.mValue);
        if (Boolean.not(autoZoom).mValue) {
          refresh(new Boolean(true));
          forceFull = new Boolean(true);
        }

        if (map.isDesignMode().mValue) {
          autoScale = new Boolean(false);
        }

        applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.duplicate());
      }
    }
  }

  /**
   * True only when a color is set and it differs from the legend text color that getColor falls
   * back to; a color equal to the fallback is not saved.
   */
  public Boolean ShouldSerializeRegionAlternateTextColor() {
    return new Boolean(Boolean.not(borderColor.isEmpty()).mValue && Boolean.not(new Boolean(borderColor.isEqual(((Drawable)this.getChartArea()).getColor(ElementColor.LegendText.mUnderlyingValue.mValue)))).mValue);
  }

	/**
	 * String table, loaded on first use by ensureStringTable.
	 */
	private ResourceSet currentLayout		= null;

	/**
	 * Prefixes Map's namespace and a dot, so a name such as StringTable becomes that namespace
	 * followed by .StringTable.
	 */
	private static com.belnevo.sfxnet.System.String qualifyName(com.belnevo.sfxnet.System.String name)
	{
		return com.belnevo.sfxnet.System.String.concat(String.fromString(Type.typeOf(Map.class).getNamespace()),
			new com.belnevo.sfxnet.System.String("."), name);
	}
	
	private static ResourceManager createLoader(com.belnevo.sfxnet.System.String name, Type assemblyType)
	{
		return new ResourceManager(qualifyName(name), Assembly.getExecutingAssembly(), assemblyType);
	}

	/**
	 * String resources follow the UI culture; loadImage uses the invariant culture instead.
	 */
	private ResourceSet loadResource(com.belnevo.sfxnet.System.String key, Type assemblyType)
	{
		return createLoader(key, assemblyType).getResourceSet(getDefaultCulture(),
			new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true));
	}

	// loads the string table on first use
	private void ensureStringTable()
	{
		if(ResourceSet.opEquality(currentLayout, (ResourceSet) null).mValue)
		{
			currentLayout = loadResource(new com.belnevo.sfxnet.System.String("StringTable"), (Type) null);
		}
	}

	/**
	 * The file path that the name has in the current web application (Server.MapPath), or null
	 * outside a web request. The loader tries it after the map folder and before the install path.
	 */
	public static com.belnevo.sfxnet.System.String localize2(com.belnevo.sfxnet.System.String name)
	{
		com.belnevo.sfxnet.internal.WebContext context = com.belnevo.sfxnet.internal.WebContext.getCurrent();
		if (context == null)
			return (com.belnevo.sfxnet.System.String) null;
		return context.getServer().mapPath(name);
	}

	/**
	 * Loads the table on the first call; later lookups read the same set.
	 */
	public com.belnevo.sfxnet.System.String localize(com.belnevo.sfxnet.System.String key)
	{
		if(ResourceSet.opEquality(currentLayout, (ResourceSet) null).mValue)
		{
			ensureStringTable();
		}

		return currentLayout.getString(key);
	}
	/**
	 * The image set is loaded once; the object under resourceName is cast to Bitmap.
	 */
	private Bitmap loadImage(com.belnevo.sfxnet.System.String resourceName)
	{
		if(ResourceSet.opEquality(imageTable, (ResourceSet) null).mValue)
		{
			ResourceManager loader = createLoader(new com.belnevo.sfxnet.System.String("Images"), (Type) null);

			imageTable = loader.getResourceSet(CultureInfo.getInvariantCulture(),
				new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true));
		}

		return (Bitmap)imageTable.getObject(resourceName);
	}

	// -1 while no command ids are reserved
	public Int32 applyRepaintFlags(MapCommandId.Underlying value)
	{
		Int32 shift = new Int32(0);
		if(Int32.opEquality(commandBase, new Int32(0)).mValue)
		{
			return Int32.opUnaryNegation(new Int32(1));
		}
		else
		{
			// The id is an offset into the reserved block: a base of 500 with id 4 gives 504.
			shift = Int32.opAddition(commandBase, MapCommandId.Underlying.toInt32(value));
		}

		return shift;
	}

	/**
	 * Same lookup under another name; it only computes the id and runs nothing.
	 */
	public Int32 executeCommand(MapCommandId.Underlying value) { return applyRepaintFlags(value); }

	/**
	 * info.flag is replaced by a new true box, so the caller's box stays untouched until
	 * initCommands assigns the result back. The extended info always asks for an enabled command.
	 */
	private Command createFromSpec(CommandInfo info)
	{
		info.flag = new com.belnevo.sfxnet.System.Boolean(true);
		
		ExtendedCommandInfo extendedInfo = new ExtendedCommandInfo(info.item, info.flag, info.index, info.text, info.style,
		info.order, info.visible, new com.belnevo.sfxnet.System.Boolean(true));
		Command extended = findOrCreateCommand(extendedInfo);

		info.flag.assign(extendedInfo.flag);
		return extended;
	}

	// flag is set when the command had to be created
	private Command findOrCreateCommand(ExtendedCommandInfo info)
	{
		info.flag = new com.belnevo.sfxnet.System.Boolean(false);

		Command extended = null;
		// Looks for a command made earlier with the same id; empty slots are skipped.
		for(Command command : backupCommands)
		{
			if(Command.opInequality(command, (Command) null).mValue)
			{
				if(Int32.opEquality(new Int32(command.getID()), info.index).mValue)
				{
					extended = command;
					break;
				}
			}
		}
		if(Command.opEquality(extended, (Command) null).mValue)
		{
			info.flag = new com.belnevo.sfxnet.System.Boolean(true);

			extended = new Command(info.index.mValue);
			extended.setText(String.unbox(info.text));
			extended.setStyle(info.style.mValue);
			extended.setImageIndex(info.order.mValue);
			extended.setVisible(info.visible.mValue);
			extended.setEnabled(info.selected.mValue);
			// The slot is the id minus commandBase, so 505 with a base of 500 goes to slot 5.
			backupCommands[Int32.opSubtraction(info.index, commandBase).mValue] = extended;
		}
	    // Found and new commands alike are added to the current collection, which initCommands
	    // sets before the first call.
	    commands.Add(extended);
		return extended;
	}

	public com.belnevo.sfxnet.System.Boolean initCommands(CommandCollection commandCollection)
	{
		// Returns false and does nothing when the collection is null or the map is active.
		if(!CommandCollection.opEquality(commandCollection, (CommandCollection) null).mValue
			&& !new com.belnevo.sfxnet.System.Boolean(Map.opInequality(map, (Map) null).mValue && map.isActive().mValue).mValue)
		{
			CommandCollection commandTable = commandCollection;
			// Update state before the change, handed back to endUpdate when done.
			com.belnevo.sfxnet.System.Boolean previousState = commandTable.beginUpdate().copy();

			// reserve a block of command ids; the map commands are offsets into it
			commandBase.assign(new Int32(commandTable.getPointOffset(commandCount.mValue)));

			this.commands = commandCollection;

			com.belnevo.sfxnet.System.Boolean flag = new com.belnevo.sfxnet.System.Boolean(false);

			// Seven commands are made in this order: drill down (+1), cancel drill down (+2), zoom
			// (+0), detail level (+3), less detail (+4), more detail (+5) and the group (+6); -1
			// as image index means no image.
			CommandInfo commandInfo = new CommandInfo(commandTable,flag,
			Int32.opAddition(commandBase, new Int32(1)),
			localize(new com.belnevo.sfxnet.System.String("drill_down")),
			CommandStyles.None.mUnderlyingValue,
			Int32.opUnaryNegation(new Int32(1)),
			new com.belnevo.sfxnet.System.Boolean(false));
			createFromSpec(commandInfo);
			// flag tells whether the command just handled was newly created.
			flag.assign(commandInfo.flag);

			commandInfo = new CommandInfo(commandTable,flag,
			Int32.opAddition(commandBase, new Int32(2)),
			localize(new com.belnevo.sfxnet.System.String("cancel_drill_down")),
			CommandStyles.None.mUnderlyingValue,
			Int32.opUnaryNegation(new Int32(1)),
			new com.belnevo.sfxnet.System.Boolean(false));
			createFromSpec(commandInfo);
			flag.assign(commandInfo.flag);

			commandInfo = new CommandInfo(commandTable,flag,
			Int32.opAddition(commandBase, new Int32(0)),
			localize(new com.belnevo.sfxnet.System.String("zoom")),
			CommandStyles.None.mUnderlyingValue,
			Int32.opUnaryNegation(new Int32(1)),
			new com.belnevo.sfxnet.System.Boolean(false));
			createFromSpec(commandInfo);
			flag.assign(commandInfo.flag);

			commandInfo = new CommandInfo(commandTable,flag,
			Int32.opAddition(commandBase, new Int32(3)),
			localize(new com.belnevo.sfxnet.System.String("det_level")),
			CommandStyles.None.mUnderlyingValue,
			Int32.opUnaryNegation(new Int32(1)),
			new com.belnevo.sfxnet.System.Boolean(false));
			// The detail-level command is kept to receive the less and more commands as sub
			// commands.
			Command customCommand = createFromSpec(commandInfo);
			flag.assign(commandInfo.flag);
			Command detLevelCommand = customCommand;

			// The image is appended to the collection and its index becomes the less-detail
			// command's image index.
			Int32 imageIndex = new Int32(this.commands.appendImage(loadImage(new com.belnevo.sfxnet.System.String("res.cfxmapsup_vs.png")))).copy();
			commandInfo = new CommandInfo(commandTable,flag,
			Int32.opAddition(commandBase, new Int32(4)),
			localize(new com.belnevo.sfxnet.System.String("less_det")),
			CommandStyles.None.mUnderlyingValue,
			imageIndex,
			new com.belnevo.sfxnet.System.Boolean(false));
			customCommand = createFromSpec(commandInfo);
			flag.assign(commandInfo.flag);

			Command lessDetCommand = customCommand;

			imageIndex.assign(new Int32(this.commands.appendImage(loadImage(new com.belnevo.sfxnet.System.String("res.cfxmapsdown_vs.png")))));
			commandInfo = new CommandInfo(commandTable,flag,
			Int32.opAddition(commandBase, new Int32(5)),
			localize(new com.belnevo.sfxnet.System.String("more_det")),
			CommandStyles.None.mUnderlyingValue,
			imageIndex,
			new com.belnevo.sfxnet.System.Boolean(false));
			customCommand = createFromSpec(commandInfo);
			flag.assign(commandInfo.flag);

			Command moreDetCommand = customCommand;

			// These are set on every run, for found and created commands alike.
			lessDetCommand.setResourceName(new com.belnevo.sfxnet.System.String("cfxmapsup_vs"));
			lessDetCommand.setType(Type.typeOf(Map.class));

			moreDetCommand.setResourceName(new com.belnevo.sfxnet.System.String("cfxmapsdown_vs"));
			moreDetCommand.setType(Type.typeOf(Map.class));

			// less/more detail become sub commands of the detail level command
			if(Command.opInequality(detLevelCommand, (Command) null).mValue && flag.mValue)
			{
				// Sub commands are added only when flag, last set by the more-detail command's
				// creation, is true, so commands reused from backupCommands do not get them twice.
				detLevelCommand.getOrCreateSubCommands().Add(Int32.opAddition(commandBase, new Int32(4)).copy());
				detLevelCommand.getOrCreateSubCommands().Add(Int32.opAddition(commandBase, new Int32(5)).copy());
			}

			// group command holding the map commands
			commandInfo = new CommandInfo(commandTable,flag,
				Int32.opAddition(commandBase, new Int32(6)),
				null,
				CommandStyles.None.mUnderlyingValue,
				Int32.opUnaryNegation(new Int32(1)),
				new com.belnevo.sfxnet.System.Boolean(false));
			// The group has no text; its sub commands list the map commands.
			customCommand = createFromSpec(commandInfo);
			flag.assign(commandInfo.flag);

			Command groupCommand = customCommand;
			if(Command.opInequality(groupCommand, (Command) null).mValue && flag.mValue)
			{
				groupCommand.getOrCreateSubCommands().Add(Int32.opAddition(commandBase, new Int32(1)).copy());
				groupCommand.getOrCreateSubCommands().Add(Int32.opAddition(commandBase, new Int32(2)).copy());
				groupCommand.getOrCreateSubCommands().Add(Int32.opAddition(commandBase, new Int32(0)).copy());
				// -1 entries stand for separators, as in the toolbar code below.
				groupCommand.getOrCreateSubCommands().Add(Int32.opUnaryNegation(new Int32(1)).copy());
				groupCommand.getOrCreateSubCommands().Add(Int32.opAddition(commandBase, new Int32(3)).copy());
				groupCommand.getOrCreateSubCommands().Add(Int32.opUnaryNegation(new Int32(1)).copy());

				groupCommand.getOrCreateSubCommands().Add(new Int32(29466));
				groupCommand.getOrCreateSubCommands().Add(new Int32(29465));
				groupCommand.getOrCreateSubCommands().Add(new Int32(29468));
				groupCommand.getOrCreateSubCommands().Add(new Int32(29469));
			}

			commandTable.endUpdate(previousState);
			return new com.belnevo.sfxnet.System.Boolean(true);
		}
		return new com.belnevo.sfxnet.System.Boolean(false);
	}

	/**
	 * Nothing happens for a null command or an id not in the list.
	 */
	private void removeCommand(SubCommandCollection commands, Command command)
	{
		if(Command.opEquality(command, (Command) null).mValue)
		{
			return;
		}

		Int32 item = commands.indexOf(new Int32(command.getID())).copy();
		if(Int32.opEquality(item, Int32.opUnaryNegation(new Int32(1))).mValue)
		{
			return;
		}
		commands.removeAt(item.copy());
	}

	private void resetCommands()
	{
		// Skipped when no commands were set up or the map is active.
		if(CommandCollection.opEquality(this.commands, (CommandCollection) null).mValue || map.isActive().mValue)
		{
			return;
		}
		else
		{
			CommandCollection commandTable = this.commands;
			commandTable.beginUpdate().copy();
			commandTable.remove(Int32.opAddition(commandBase, new Int32(1)).copy());
			commandTable.remove(Int32.opAddition(commandBase, new Int32(2)).copy());
			commandTable.remove(Int32.opAddition(commandBase, new Int32(3)).copy());
			commandTable.remove(Int32.opAddition(commandBase, new Int32(4)).copy());
			commandTable.remove(Int32.opAddition(commandBase, new Int32(5)).copy());
			commandTable.remove(Int32.opAddition(commandBase, new Int32(0)).copy());
			commandTable.remove(Int32.opAddition(commandBase, new Int32(6)).copy());
			// Ends with false rather than the state returned by beginUpdate.
			commandTable.endUpdate(new com.belnevo.sfxnet.System.Boolean(false));
			// With commandBase 0, applyRepaintFlags(MapCommandId) answers -1 until initCommands
			// reserves ids again.
			commandBase = new Int32(0);
		}
	}

	private com.belnevo.sfxnet.System.Boolean removeToolBarItems()
	{
		// Removes the less and more detail buttons and the separator before them, returning the
		// update state found at the start.
		ToolBar bar = map.getChart().getToolBar();
		com.belnevo.sfxnet.System.Boolean previousState = bar.getCommandCollection().beginUpdate().copy();

		Int32 drillLess = Int32.opUnaryNegation(new Int32(1)).copy();
		Int32 drillMore = Int32.opUnaryNegation(new Int32(1)).copy();

		Int32 itemCount = new Int32(bar.getLength());
		// The search stops once both buttons are found.
		for(Int32 itemIndex = new Int32(0); Int32.opLessThan(itemIndex, itemCount).mValue; Int32.increment(itemIndex))
		{
			if(Int32.opEquality(bar.getItemToolBarItem(itemIndex.mValue).getCommandId(),
				Int32.opAddition(commandBase, new Int32(4))).mValue)
			{
				drillLess.assign(itemIndex);
			}

			if(Int32.opEquality(bar.getItemToolBarItem(itemIndex.mValue).getCommandId(),
				Int32.opAddition(commandBase, new Int32(5))).mValue)
			{
				drillMore.assign(itemIndex);
			}

			if(Int32.opInequality(drillMore, Int32.opUnaryNegation(new Int32(1))).mValue
				&& Int32.opInequality(drillLess, Int32.opUnaryNegation(new Int32(1))).mValue)
			{
				break;
			}
		}

		if(Int32.opGreaterThan(drillMore, new Int32(0)).mValue)
		{
			// The more button goes first; when it came before the less button, the less index
			// moves down one. Trace for [A, B, sep, less, more]: drillLess 3 and drillMore 4;
			// removing 4 leaves less at 3.
			bar.removeAt(drillMore.mValue);

			// items after the removed one shift left
			if(Int32.opLessThan(drillMore, drillLess).mValue)
			{
				Int32.preDecrement(drillLess);
			}
		}

		// A button at position 0 is left, since only positions above 0 are removed.
		if(Int32.opGreaterThan(drillLess, new Int32(0)).mValue)
		{
			// also remove the separator in front of the button
			if(Int32.opEquality(bar.getItemToolBarItem(Int32.opSubtraction(drillLess, new Int32(1)).mValue).getCommandId(),
				Int32.opUnaryNegation(new Int32(1))).mValue)
			{
				// Continuing the trace, item 2 is the separator, so index 2 is removed and
				// drillLess becomes 2; then the less button at 2 goes, leaving [A, B].
				bar.removeAt(Int32.preDecrement(drillLess).mValue);
			}

			bar.removeAt(drillLess.mValue);
		}

		bar.getCommandCollection().endUpdate(previousState);
		return previousState;
	}

	private void addToolBarItems()
	{
		// Returns early without a map, a chart, or while the map is active; otherwise registers
		// OnInternalCommandItem for the chart's commands.
		if(Map.opEquality(map, (Map) null).mValue)
		{
			return;
		}
		else if(Chart.opEquality(map.getChart(), (Chart) null).mValue)
		{
			return;
		}
		else if(map.isActive().mValue)
		{
			return;
		}
		else
		{
			map.getChart().getCommands().addHandler(new CommandHandler(this,
				"OnInternalCommandItem"));
		}

		ToolBar holder = map.getChart().getToolBar();
		CommandCollection innerHolder = holder.getCommandCollection();

		// The buttons are added only when the collection was not already being updated.
		com.belnevo.sfxnet.System.Boolean previousState = innerHolder.beginUpdate().copy();
		
		if(com.belnevo.sfxnet.System.Boolean.not(previousState).mValue)
		{
			ToolBar toolBar = map.getChart().getToolBar();

			// append a separator followed by the less/more detail buttons
			Int32 itemId = new Int32(toolBar.getLength());
			// Trace with 5 toolbar items: the separator goes to 5, less detail (+4) to 6 and more
			// detail (+5) to 7.
			toolBar.insertItem(itemId.mValue, new ToolBarItem(Int32.opUnaryNegation(new Int32(1)).mValue));
			toolBar.insertItem(Int32.opAddition(itemId, new Int32(1)).mValue, new ToolBarItem(Int32.opAddition(commandBase, new Int32(4)).mValue));
			toolBar.insertItem(Int32.opAddition(itemId, new Int32(2)).mValue, new ToolBarItem(Int32.opAddition(commandBase, new Int32(5)).mValue));

			innerHolder.endUpdate(previousState);

			// The new buttons get their enabled state for the current map.
			syncCommandState();
		}
	}

	public void OnInternalCommand(com.belnevo.sfxnet.System.Object sender, CommandEventArgs args)
	{
		// Less detail lowers the page and more detail raises it; setPageIndex clamps both.
		if(Int32.opEquality(new Int32(args.commandId), Int32.opAddition(commandBase, new Int32(4))).mValue)
		{
			decrementIndex();
		}
		else if(Int32.opEquality(new Int32(args.commandId), Int32.opAddition(commandBase, new Int32(5))).mValue)
		{
			incrementIndex();
		}
		else if(Int32.opEquality(new Int32(args.commandId), new Int32(29554)).mValue)
		{
			// This fixed id only clears the zoom flag.
			zoomed = new com.belnevo.sfxnet.System.Boolean(false);
		}
		else if(Int32.opEquality(new Int32(args.commandId), new Int32(29448)).mValue)
		{
			// This fixed id resets the view once the chart is initialized: elements are updated
			// and the pending element dropped; without a drill-down the zoom is cleared, otherwise
			// the drill-down bounds come back from defaultState and the scroll positions reset.
			if(map.getChart().isInitialized())
			{
				elements.updateElements();

				selectedElement = null;
				if(com.belnevo.sfxnet.System.Boolean.not(drillDownPending).mValue)
				{
					zoomed = new com.belnevo.sfxnet.System.Boolean(false);
					scaleY = new com.belnevo.sfxnet.System.Double(1.0);

					borderStyle.assign(Bounds.Empty);
				}
				else
				{
					borderStyle.assign(defaultState);

					resetAdjustment();
				}
			}
		}
	}

	// enables the less/more detail commands while there is a detail level
	private void syncCommandState()
	{
		// Skipped without a map or while it is active; both buttons are enabled exactly when
		// maxDetailLevel is above 0, so they are disabled for 0 or -1.
		if(Map.opEquality(map, (Map) null).mValue)
		{
			return;
		}
		else if(map.isActive().mValue)
		{
			return;
		}
		else
		{
			CommandCollection commandTable =
				this.commands instanceof CommandCollection ? this.commands : null;
			if(com.belnevo.sfxnet.System.Object.opInequality(commandTable, (CommandCollection) null).mValue)
			{
				Command asCommand = null;
				Int32 commandIndex = commandTable.indexOf(Int32.opAddition(commandBase, new Int32(4)).copy()).copy();
				if(Int32.opGreaterThanOrEqual(commandIndex, new Int32(0)).mValue)
				{
					asCommand = commandTable.getItem(commandIndex.copy());
					if(Command.opInequality(asCommand, (Command) null).mValue)
					{
						asCommand.setEnabled(Int32.opGreaterThan(maxDetailLevel, new Int32(0)).mValue);
					}
				}

				commandIndex.assign(commandTable.indexOf(Int32.opAddition(commandBase, new Int32(5)).copy()));
				if(Int32.opGreaterThanOrEqual(commandIndex, new Int32(0)).mValue)
				{
					asCommand = commandTable.getItem(commandIndex.copy());
					if(Command.opInequality(asCommand, (Command) null).mValue)
					{
						asCommand.setEnabled(Int32.opGreaterThan(maxDetailLevel, new Int32(0)).mValue);
					}
				}
			}
		}
	}

	// without detail levels drilling is disabled
	private void updateDrillState()
	{
		// Only disables: with maxDetailLevel 0 the drill (+1) and cancel (+2) commands are turned
		// off, and any other value leaves them as they are.
		if(Int32.opEquality(maxDetailLevel, new Int32(0)).mValue)
		{
			CommandCollection commands = map.getChart().getCommands();
			Command commandType = null;
			Int32 index = commands.indexOf(Int32.opAddition(getRenderOrder(), new Int32(1)).copy()).copy();
			if(Int32.opGreaterThanOrEqual(index, new Int32(0)).mValue)
			{
				commands.getItem(index.copy()).setEnabled(false);
			}
			index.assign(commands.indexOf(Int32.opAddition(getRenderOrder(), new Int32(2)).copy()));
			if(Int32.opGreaterThanOrEqual(index, new Int32(0)).mValue)
			{
				commandType = commands.getItem(index.copy());
				if(Command.opInequality(commandType, (Command) null).mValue)
				{
					commandType.setEnabled(false);
				}
			}
		}
	}

	/**
	 * Undoes addToolBarItems: unregisters the command handler and removes the separator and the
	 * two detail buttons.
	 */
	private void removeDetailItem()
	{
		if(Map.opEquality(map, (Map) null).mValue)
		{
			return;
		}
		else if(Chart.opEquality(map.getChart(), (Chart) null).mValue)
		{
			return;
		}
		else if(map.isActive().mValue)
		{
			return;
		}
		else
		{
			map.getChart().getCommands().removeHandler(new CommandHandler(this,
				"OnInternalCommandItem"));
		}

		ToolBar holder = map.getChart().getToolBar();
		com.belnevo.sfxnet.System.Boolean previousState = holder.getCommandCollection().beginUpdate().copy();
		
		Int32 drillLess = Int32.opUnaryNegation(new Int32(1)).copy();

		// Only the less-detail button is searched for; the separator before it and the more button
		// after it are found by position.
		Int32 total = new Int32(holder.getLength());
		for(Int32 index = new Int32(0); Int32.opLessThan(index, total).mValue; Int32.increment(index))
		{
			if(Int32.opEquality(holder.getItemToolBarItem(index.mValue).getCommandId(),
				Int32.opAddition(commandBase, new Int32(4))).mValue)
			{
				drillLess.assign(index);
				break;
			}
		}

		// removes the separator, the less and the more detail buttons
		if(Int32.opGreaterThan(drillLess, new Int32(0)).mValue)
		{
			// Trace for [A, sep, less, more, B]: drillLess is 2 and item 1 is a separator;
			// removeAt gets 2 from the post-decrement, removing less, and drillLess becomes 1. The
			// two removals at 1 then take the separator and the more button, leaving [A, B].
			if(Int32.opEquality(holder.getItemToolBarItem(Int32.opSubtraction(drillLess, new Int32(1)).mValue).getCommandId(),
				Int32.opUnaryNegation(new Int32(1))).mValue)
			{
				holder.removeAt(Int32.postDecrement(drillLess).mValue);
			}

			holder.removeAt(drillLess.mValue);
			holder.removeAt(drillLess.mValue);
		}

		holder.getCommandCollection().endUpdate(previousState);
	}

	/**
	 * Makes the next evaluateRepaint report a repaint; it is cleared there.
	 */
	private Boolean forceRepaintOnce = new Boolean(false);

	public void applyRepaintFlags(RepaintFlags.Underlying flags)
	{
		// No-op while no chart area is reachable.
		if (Object.opInequality(getChartArea(), (ChartHost)null).mValue)
			getChartArea().invalidate(flags.mValue);
	}

	private Boolean shouldRepaint()
	{
		// Passes false, so a repaint on the filtered data path also clears the selection.
		return evaluateRepaint(new Boolean(false));
	}

	private Boolean evaluateRepaint(Boolean relocateNothing)
	{
		// Starts from whether the chart's settings changed since the snapshot attachMap took, so
		// attachMap must have run.
		Boolean repaint = this.renderer.hasChanged().copy();
		if (this.forceRepaintOnce.mValue)
		{
			repaint = new Boolean(true);
			this.forceRepaintOnce = new Boolean(false);
		}
		Boolean needsRefresh = this.refreshPending.copy();
		// Dirty default attributes always count as a pending refresh and mark the elements for
		// refresh.
		if (this.defaultAttributes.isDirty.mValue)
		{
			if (Boolean.opLogicalNot(needsRefresh).mValue)
				needsRefresh = new Boolean(true);
			if (MapElementCollection.opInequality(this.elements, (MapElementCollection)null).mValue)
				this.elements.setNeedsRefresh(new Boolean(true));
		}
		// forceFull reports a repaint without touching the selection. Otherwise a change while
		// filtered data is shown (currentLevel below maxDetailLevel or a drill-down) clears the
		// selection first: hasChanged true at level 0 of 2 with relocateNothing false gives
		// clearSelection and true.
		if (this.forceFull.mValue)
			repaint = new Boolean(true);
		else if (new Boolean(repaint.mValue || needsRefresh.mValue).mValue
				&& new Boolean(Int32.opLessThan(this.currentLevel, this.maxDetailLevel).mValue || this.drillDownPending.mValue).mValue)
		{
			if (Boolean.opLogicalNot(relocateNothing).mValue)
				clearSelection();
			repaint = new Boolean(true);
		}
		// The first call after the map becomes active forces one repaint.
		if (Boolean.opLogicalNot(this.autoScale).mValue && this.map.isActive().mValue)
		{
			this.autoScale = new Boolean(true);
			repaint = new Boolean(true);
		}
		// A pending refresh alone also answers true, even when repaint stayed false.
		return new Boolean(repaint.mValue || needsRefresh.mValue);
	}

	/**
	 * A null list leaves the elements untouched; otherwise the collection is emptied and refilled
	 * in list order.
	 */
	private void replaceElements(ArrayList newList)
	{
		if (ArrayList.opEquality(newList, (ArrayList)null).mValue)
			return;
		this.elements.Clear();
		this.elements.addRange((MapElement[])Array.toNative(newList.toArray(Type.typeOf(MapElement.class))));
	}

	/**
	 * Styles an element that has no winner series: point attributes are requested with -1 as
	 * series and point over the gallery's default attributes and applied like any other.
	 */
	public void applyElement(MapElement el)
	{
		if (MapElement.opEquality(el, (MapElement)null).mValue)
			return;
		this.defaultAttributes.suspendUpdates();
		DataPointAttributes attr = this.map.getChart().createPoint(-1,
				-1, this.defaultAttributes);
		applyElementStyle(el, attr);
	}

	private void applyAnnotationStyle(MapElement el, AnnotationBase annotation, DataPointAttributes attr, Boolean applySelectionColor, Int32 sourceLevel)
	{
		// Entry point of the recursion; fromParent false lets text annotations take the attribute
		// font.
		applyAnnotationStyleRecursive(el, annotation, attr, applySelectionColor.copy(), sourceLevel.copy(), new Boolean(false));
	}

	/**
	 * Types are compared for exact equality, so a subclass of GroupAnnotation, AnnotationText or
	 * AnnotationPolygon matches none of these branches and is left unstyled.
	 */
	private void applyAnnotationStyleRecursive(MapElement element, AnnotationBase annotation, DataPointAttributes attr, Boolean selected, Int32 level, Boolean fromParent)
	{
		if (DataPointAttributes.opEquality(attr, (DataPointAttributes)null).mValue)
			return;
		if (AnnotationBase.opEquality(annotation, (AnnotationBase)null).mValue)
			return;
		Type type = annotation.getNetType();
		// Each child of a group is styled with the same attributes, selection, level and
		// fromParent.
		if (Type.opEquality(type, Type.typeOf(GroupAnnotation.class)).mValue)
		{
			GroupAnnotation group = (GroupAnnotation)annotation;
			Enumerator objectEnumerator = ((Enumerable)group.getAnnotationList()).getEnumerator();
			while (Boolean.opEquality(objectEnumerator.moveNext(), new Boolean(true)).mValue)
				applyAnnotationStyleRecursive(element, (AnnotationBase)objectEnumerator.getCurrent(), attr, selected.copy(), level.copy(), fromParent.copy());
		}
		else if (Type.opEquality(type, Type.typeOf(AnnotationText.class)).mValue)
			applyTextStyleFull(element, (AnnotationText)annotation, attr, level.copy(), selected.copy(), fromParent.copy());
		else if (Type.opEquality(type, Type.typeOf(AnnotationPolygon.class)).mValue)
		{
			AnnotationPolygon polygon = (AnnotationPolygon)annotation;
			// A two-vertex polygon gets only visibility and a border; one with more vertices is
			// styled as a filled shape; fewer vertices are left alone.
			if (Int32.opEquality(new Int32(polygon.getNumVertex()), new Int32(2)).mValue)
			{
				applyVisibility(polygon, attr, level.copy());
				// The border is changed only when the polygon stays visible and the attributes
				// carry a border color.
				if (polygon.isVisible() && Boolean.opLogicalNot(attr.borderInfo.color.isEmpty()).mValue)
				{
					Line line = polygon.getBorder();
					// The existing border is kept only when the attributes have NoBorders and the
					// polygon has a border; otherwise a new axes-colored Line is made.
					if (Boolean.opLogicalNot(new Boolean(attr.hasFlag(AttributesFlags.NoBorders.mUnderlyingValue.mValue))).mValue || Line.opEquality(line, (Line)null).mValue)
					{
						line = new Line(ElementColor.AxesAndGridlines.mUnderlyingValue.mValue);
						((IRequiresAmbient)line).setAmbient(getChartArea());
					}
					// An unset borderColor keeps the attributes' border color; a set one overrides
					// it.
					if (this.borderColor.isEmpty().mValue)
						line.setColor(attr.borderInfo.color);
					else
						line.setColor(getColor());
					polygon.setBorder(line);
					polygon.refresh();
				}
			}
			else if (Int32.opGreaterThan(new Int32(polygon.getNumVertex()), new Int32(2)).mValue)
				applyObjectStyle(polygon, attr);
		}
	}

	private void applyElementStyle(MapElement el, DataPointAttributes attr)
	{
		if (DataPointAttributes.opEquality(attr, (DataPointAttributes)null).mValue)
			return;
		if (MapElement.opEquality(el, (MapElement)null).mValue)
			return;
		// Inactive elements keep their current look.
		if (Boolean.opLogicalNot(el.isActive()).mValue)
			return;
		if (Link.opInequality(attr.link, (Link)null).mValue)
			el.attachLink(attr.link);
		Type lType = el.getShape().getNetType();
		// The shape is styled as a group, one level below the element, or as a filled polygon;
		// other shape types are left as they are.
		if (Type.opEquality(lType, Type.typeOf(GroupAnnotation.class)).mValue)
			applyAnnotationStyle(el, el.getShape(), attr, el.isSelected().copy(), Int32.opAddition(el.getLevel(), new Int32(1)).copy());
		else if (Type.opEquality(lType, Type.typeOf(AnnotationPolygon.class)).mValue)
			applyObjectStyle(el.getShape(), attr);
		// Elements without a value annotation stop here, so their parents' labels and the element
		// font are not updated.
		if (AnnotationBase.opEquality(el.getValueAnnotation(), (AnnotationBase)null).mValue)
			return;
		Type vType = el.getValueAnnotation().getNetType();
		// A group label is styled as selected; a text label uses the element's own selection
		// state.
		if (Type.opEquality(vType, Type.typeOf(GroupAnnotation.class)).mValue && el.isActive().mValue)
			applyAnnotationStyle(el, el.getValueAnnotation(), attr, new Boolean(true), el.getLevel().copy());
		else if (Type.opEquality(vType, Type.typeOf(AnnotationText.class)).mValue && el.isActive().mValue)
			applyTextStyle(el, (AnnotationText)el.getValueAnnotation(), attr, el.getLevel().copy(), el.isSelected().copy());
		// walk up the parent chain and style the parents' labels
		MapElement current = el;
		// The walk stops at the root, whose parent index is -1.
		while (Int32.opInequality(current.getParentIndex(), Int32.opUnaryNegation(new Int32(1))).mValue)
		{
			current = this.elements.getItemMapElement(current.getParentIndex().copy());
			Type parentType = AnnotationBase.opEquality(current.getValueAnnotation(), (AnnotationBase)null).mValue ? (Type)null : current.getValueAnnotation().getNetType();
			if (parentType != null && Type.opEquality(parentType, Type.typeOf(GroupAnnotation.class)).mValue && current.isActive().mValue)
				applyAnnotationStyleRecursive(current, current.getValueAnnotation(), attr, new Boolean(true), current.getLevel().copy(), new Boolean(true));
			else if (parentType != null && Type.opEquality(parentType, Type.typeOf(AnnotationText.class)).mValue && el.isActive().mValue)
			{
				AnnotationText parentLabel = (AnnotationText)current.getValueAnnotation();
				// A parent text label is restyled only when its visibility already matches the
				// attributes' label visibility, and with fromParent true so its font is kept.
				if (Boolean.opEquality(parentLabel.isVisible(), attr.labelAttributes.visible).mValue)
					applyTextStyleFull(current, parentLabel, attr, current.getLevel().copy(), current.isSelected().copy(), new Boolean(true));
			}
			// A parent with an SVG font gets it back when its text font differs.
			if (Font.opInequality(current.getSvgFont(), (Font)null).mValue && Font.opInequality(current.getTextFont(), current.getSvgFont()).mValue)
			{
				current.setTextFont(current.getSvgFont());
				current.setElementFont(ElementFont.FromSvg.mUnderlyingValue);
			}
		}
		applyFont(el, attr);
	}

	private void applyObjectStyle(AnnotationBase annotation, DataPointAttributes attr)
	{
		// Pattern and monochrome fills use altColor with the palette index as pattern; other fills
		// use fillColor and drop any pattern.
		if (FillMode.Underlying.opEquality(attr.fillMode, FillMode.Pattern.mUnderlyingValue).mValue
				|| FillMode.Underlying.opEquality(attr.fillMode, FillMode.Monochrome.mUnderlyingValue).mValue)
		{
			annotation.setColor(attr.altColor);
			annotation.setPattern(attr.paletteIndex);
		}
		else
		{
			annotation.setColor(attr.fillColor);
			if (HatchStyle.Underlying.opInequality(new HatchStyle.Underlying(annotation.getPattern()), new HatchStyle.Underlying(-1)).mValue)
				annotation.setPattern(-1);
		}
		Line line = annotation.getBorder();
		// A new axes-colored Line replaces the border unless the attributes have NoBorders and a
		// border exists.
		if (Boolean.opLogicalNot(new Boolean(attr.hasFlag(AttributesFlags.NoBorders.mUnderlyingValue.mValue))).mValue || Line.opEquality(line, (Line)null).mValue)
		{
			line = new Line(ElementColor.AxesAndGridlines.mUnderlyingValue.mValue);
			((IRequiresAmbient)line).setAmbient(getChartArea());
		}
		// With ShowRegionBorders the border gets its own color, fillColor for pattern or
		// monochrome fills and otherwise the attributes' border color; without it the border takes
		// the shape's color and does not stand out. Solid red fill with a black border: with the
		// bit the outline is black, without it red.
		if (LabelStyles.Underlying.opInequality(
				LabelStyles.Underlying.opBitwiseAnd(this.labelStyle, LabelStyles.ShowRegionBorders.mUnderlyingValue),
				new LabelStyles.Underlying(0)).mValue)
			if (FillMode.Underlying.opEquality(attr.fillMode, FillMode.Pattern.mUnderlyingValue).mValue
					|| FillMode.Underlying.opEquality(attr.fillMode, FillMode.Monochrome.mUnderlyingValue).mValue)
				line.setColor(attr.fillColor);
			else
				line.setColor(attr.borderInfo.color);
		else
			line.setColor(annotation.getColor());
		// Width and dash style always come from the attributes.
		line.setWidth(attr.borderInfo.width.mValue);
		line.setStyle(attr.borderInfo.dashStyle.mValue);
		annotation.setBorder(line);
		annotation.refresh();
	}

	private void applyVisibility(AnnotationBase annotation, DataPointAttributes attr, Int32 level)
	{
		// During a drill-down visibility is left as it is.
		if (this.drillDownPending.mValue)
			return;
		// ShowNothing hides everything. ShowThisLevelOnly shows an annotation, per the attributes,
		// only at currentLevel; DontShowParentLevels also at deeper levels. With currentLevel 1,
		// level 0 is hidden in both modes and level 2 only in the first.
		if (Boolean.opLogicalNot(getLabelRenderer().getShowNothing()).mValue)
			if (getLabelRenderer().getShowThisLevelOnly().mValue)
			{
				if (Int32.opEquality(level, this.currentLevel).mValue)
					annotation.setVisible(attr.labelAttributes.visible);
				else
					annotation.setVisible(false);
			}
			else if (getLabelRenderer().getDontShowParentLevels().mValue)
			{
				if (Int32.opGreaterThanOrEqual(level, this.currentLevel).mValue)
					annotation.setVisible(attr.labelAttributes.visible);
				else
					annotation.setVisible(false);
			}
			else
				annotation.setVisible(attr.labelAttributes.visible);
		else
			annotation.setVisible(false);
	}

	private void applyFont(MapElement el, DataPointAttributes attr)
	{
		// Fonts change only when the element's label visibility matches the attributes'. The
		// attribute font wins; otherwise an element not on its SVG font gets the chart font, and
		// an element on its SVG font gets it back if its text font differs.
		if (Boolean.opEquality(el.isLabelVisible(), attr.labelAttributes.visible).mValue)
		{
			if (Font.opInequality(attr.labelAttributes.font, (Font)null).mValue)
			{
				el.setTextFont(attr.labelAttributes.font);
				el.setElementFont(ElementFont.FromStyleAttribute.mUnderlyingValue);
			}
			else if (ElementFont.Underlying.opInequality(el.getElementFont(), ElementFont.FromSvg.mUnderlyingValue).mValue)
			{
				el.setTextFont(this.map.getChart().getFont());
				el.setElementFont(ElementFont.FromChart.mUnderlyingValue);
			}
			else if (Font.opInequality(el.getSvgFont(), (Font)null).mValue && Font.opInequality(el.getTextFont(), el.getSvgFont()).mValue)
			{
				el.setTextFont(el.getSvgFont());
				el.setElementFont(ElementFont.FromSvg.mUnderlyingValue);
			}
		}
	}

	private void setText(AnnotationBase o, String text)
	{
		// o must be an AnnotationText; the cast fails for any other type. Nothing happens when the
		// text is already the same.
		AnnotationText at = (AnnotationText)o;
		if (AnnotationText.opInequality(at, (AnnotationText)null).mValue && String.opInequality(at.getText(), text).mValue)
		{
			// With ShowNothing the text is hidden before it is changed.
			if (getLabelRenderer().getShowNothing().mValue)
				at.setVisible(false);
			at.setText(String.unbox(text));
			// The size is updated before the refresh so the new text fits.
			at.updateSize();
			at.refresh();
		}
	}

	private void applyTextStyle(MapElement el, AnnotationText text, DataPointAttributes attr, Int32 sourceLevel, Boolean isSelected)
	{
		applyTextStyleFull(el, text, attr, sourceLevel.copy(), isSelected.copy(), new Boolean(false));
	}

	private void applyTextStyleFull(MapElement el, AnnotationText text, DataPointAttributes attr, Int32 sourceLevel, Boolean isSelected, Boolean fromParent)
	{
		// Visibility is applied first, so the test below sees the level rules.
		applyVisibility(text, attr, sourceLevel.copy());
		MapElement temp = (MapElement)null;
		// Above the deepest level the selection state comes from the element found by the label's
		// display text; isSelected is the caller's copy, so only this call sees the change.
		if (Int32.opLessThan(this.currentLevel, this.maxDetailLevel).mValue)
		{
			temp = findElement(String.fromString(text.getText()), LabelLinkSearchTypes.FromDisplay.mUnderlyingValue.copy());
			if (MapElement.opInequality(temp, (MapElement)null).mValue)
				isSelected.assign(temp.isSelected());
		}
		if (text.isVisible())
		{
			// Unselected labels get the attributes' text color or the default color; selected ones
			// get getColor().
			if (Boolean.opLogicalNot(isSelected).mValue)
				if (Boolean.opLogicalNot(attr.labelAttributes.textColor.isEmpty()).mValue)
					text.setTextColor(attr.labelAttributes.textColor);
				else
					text.setTextColor(Color.defaultColor());
			if (isSelected.mValue)
				text.setTextColor(getColor());
			el.applyAttributes(attr);
			// The attribute font is copied only when the element itself is styled, not a parent.
			if (Boolean.opLogicalNot(fromParent).mValue && Font.opInequality(attr.labelAttributes.font, (Font)null).mValue)
				text.setFont(new Font(attr.labelAttributes.font.getFontFamily(), attr.labelAttributes.font.getSize().copy(), attr.labelAttributes.font.getStyle().copy()));
		}
	}

	private void clearSelection()
	{
		updateSelection(new Boolean(false));
	}

	private void updateSelection(Boolean allowFill)
	{
		// Drops cachedNames; at the deepest level an active data filter is switched off; one level
		// above the deepest (level 1 of 2) the saved labels are written back when allowFill is
		// true.
		this.cachedNames = (String[])null;
		if (Object.opInequality(this.dataFilter, (Chart)null).mValue && new Boolean(this.dataFilter.isActive2()).mValue
				&& Int32.opEquality(this.currentLevel, this.maxDetailLevel).mValue)
			setHighlighted(new Boolean(false));
		if (allowFill.mValue && Int32.opEquality(Int32.opAddition(this.currentLevel, new Int32(1)), this.maxDetailLevel).mValue)
			fillItems();
	}

	private void popSelectionLevel()
	{
		if (Int32.opInequality(this.currentTitle, Int32.opUnaryNegation(new Int32(1))).mValue)
		{
			// The title at the stored index is removed and the index reset to -1.
			this.map.getChart().getTitles().remove(this.map.getChart().getTitles().getItemTitleDockable(this.currentTitle.mValue));
			this.currentTitle.assign(Int32.opUnaryNegation(new Int32(1)));
		}
	}

	private void fillItems()
	{
		// Labels are written back only when saved labels exist and the chart has labels; they
		// replace the current ones index by index.
		if (Array.opInequality(this.cachedLabels, (String[])null).mValue && Int32.opGreaterThan(new Int32(this.cachedLabels.length), new Int32(0)).mValue
				&& Int32.opGreaterThan(createRenderer().getCount(), new Int32(0)).mValue)
		{
			Int32 index = new Int32(0);
			createRenderer().clear();
			for (String label : this.cachedLabels)
			{
				createRenderer().setItem(index.copy(), label);
				Int32.opIncrement(index);
			}
		}
	}

	private void setHighlighted(Boolean value)
	{
		if (Object.opInequality(this.dataFilter, (Chart)null).mValue)
		{
			// Only a changed value is passed on to the filter; without dataFilter nothing is
			// recorded.
			if (Boolean.opInequality(new Boolean(this.dataFilter.isActive2()), value).mValue)
				this.dataFilter.setActive2(value.mValue);
			this.highlighted.assign(value);
		}
	}

	private void syncElements()
	{
		// Runs only when totals were marked for rebuild, as readState does; it clears that mark at
		// the end.
		if (Boolean.not(this.elements.getRebuildTotals()).mValue)
		{
			return;
		}

		if (new Boolean(this.dataFilter.isActive2()).mValue)
		{
			this.setHighlighted(new Boolean(false));
		}

		this.elements.applyCulture(this.getCulture());

		// Labels come from the chart while label links are dirty or no snapshot exists, else from
		// cachedNames.
		Int32 length = (new Boolean(this.labelLinks.getIsDirty().mValue || Array.areEqual(this.cachedNames, (String[])null).mValue)).mValue ? this.createRenderer().getCount() : new Int32(this.cachedNames.length);
		length = length.copy();

		// Only as many points as labels are matched: 10 points and 8 labels give 8.
		Int32 i = MathHelper.min(new Int32(this.map.getChart().getData().getPoints()), length.copy()).copy();
		Int32 index = new Int32(0);

		while(Int32.lessThan(index, i).mValue)
		{
			String label = (String)null;

			if (this.labelLinks.getIsDirty().mValue || Array.areEqual(this.cachedNames, (String[])null).mValue)
			{
				label = this.createRenderer().getLabel(index.copy());
			}
			else
			{
				label = this.cachedNames[index.mValue];
			}

			// A negative result means no element has this label, and the point is skipped.
			Int32 elementIndex = this.elements.addElement(label, this.getCulture()).copy();

			if (Int32.greaterThanOrEqual(elementIndex, new Int32(0)).mValue)
			{
				MapElement element = this.elements.getItemMapElement(elementIndex.copy());
				element.setPointNumber(index);
				// A new value array replaces whatever totals the element had.
				MapDoubleArray values = new MapDoubleArray(new Int32(this.map.getChart().getData().getSeries()));
				element.setValues(values);
				Int32 series = new Int32(0);

				while(Int32.lessThan(series, new Int32(this.map.getChart().getData().getSeries())).mValue)
				{
					// Series whose current value is Chart.hiddenValue stay at 0.
					if (com.belnevo.sfxnet.System.Double.areNotEqual(new com.belnevo.sfxnet.System.Double(this.map.getChart().getData().getValues().getValue(series.mValue, index.mValue)), Chart.hiddenValue).mValue)
					{
						values.setItemDouble(series.copy(), com.belnevo.sfxnet.System.Double.add(values.getItemDouble(series), new com.belnevo.sfxnet.System.Double(this.map.getChart().getPreviousState().getValues().getValue(series.mValue, index.mValue))));
					}

					Int32.increment(series);
				}

				// Adds this element's values to each of its ancestors.
				Int32 parentIndex = element.getParentIndex().copy();
				MapElement value = (MapElement)null;

				// Each ancestor adds this element's values. Trace: city to state to country adds
				// the city's values to the state, then to the country, and stops when the parent
				// index is negative.
				while(Int32.greaterThanOrEqual(parentIndex, new Int32(0)).mValue)
				{
					value = this.elements.getItemMapElement(element.getParentIndex().copy());

					if (MapDoubleArray.areEqual(value.getValues(), (MapDoubleArray)null).mValue)
					{
						// An ancestor without values gets an empty array first.
						value.setValues(new MapDoubleArray(new Int32(this.map.getChart().getData().getSeries())));
					}

					value.addValues(values);
					parentIndex.assign(value.getParentIndex());
					element = value;
				}
			}

			Int32.increment(index);
		}

		this.elements.setRebuildTotals(new Boolean(false));
		return;
	}

	private void applySelection(Boolean isFullLayoutRequested, Boolean forceFull)
	{
		// Nothing is done without a map source, valid values or elements.
		if (String.areEqual(this.baseMap, (String)null).mValue || !this.map.getChart().getData().getValues().isValid())
		{
			return;
		}

		if (MapElementCollection.areEqual(this.elements, (MapElementCollection)null).mValue)
		{
			return;
		}

		// Totals are brought up to date before winners are picked.
		this.syncElements();

		Int32 index = new Int32(0);
		Int32 length = new Int32(this.map.getChart().getData().getPoints());
		Boolean useFilter = (Boolean)new Boolean(false);
		ChartDataSource filter = (ChartDataSource)null;

		// The holder hands back the count of visible elements, used as the point count of the
		// filtered data.
		MapElementCollection.IndexHolder holder = new MapElementCollection.IndexHolder(index);
		this.elements.recountVisibleInto(holder);
		index.assign(holder.index);

		// With labels and below the deepest level or during a drill-down, the gallery plots
		// element data instead of raw points: the filter gets the series count, the
		// visible-element count as points and the exported elements, and the loop length becomes
		// the filtered point count.
		if (Int32.greaterThan(this.createRenderer().getCount(), new Int32(0)).mValue && (new Boolean(Int32.lessThan(this.currentLevel, this.maxDetailLevel).mValue || this.drillDownPending.mValue)).mValue)
		{
			ChartDataSource source = this.dataFilter.getPreviousState();
			Int32 count = new Int32(source.getSeries()).copy();

			// On first activation the series attributes are copied from the previous state, so the
			// filtered data keeps the series' look.
			if (Boolean.not(new Boolean(this.dataFilter.isActive2())).mValue)
			{
				SeriesAttributesCollection dropped = ((ChartDataSource)this.dataFilter.getPreviousState()).getSeriesAttributes();
				this.setHighlighted(new Boolean(true));
				filter = this.dataFilter.getState();
				((ChartDataSource)filter).setSeriesCount(new Int32(source.getSeries()));
				((ChartDataSource)filter).setPointCount(index);
				SeriesAttributesCollection currentSeries = ((ChartDataSource)this.dataFilter.getState()).getSeriesAttributes();
				currentSeries.clear();

				try
				{
					Enumerator enumerator = dropped.getEnumerator();

					while(Boolean.areEqual(enumerator.moveNext(), new Boolean(true)).mValue)
					{
						currentSeries.Add((SeriesAttributes)enumerator.getCurrent());
					}
				}
				finally
				{
				}
			}
			else
			{
				filter = this.dataFilter.getState();
				((ChartDataSource)filter).setSeriesCount(count);
				((ChartDataSource)filter).setPointCount(index);
			}

			StyleCollection renderer = this.createRenderer();
			renderer.reset();
			this.elements.exportElements(filter, renderer, count.copy());
			useFilter = new Boolean(true);
			length.assign(new Int32(((ChartDataSource)filter).getPoints()));
		}

		// A label snapshot is taken when none exists or the label count changed.
		if ((Array.areEqual(this.cachedNames, (String[])null).mValue) || Int32.areNotEqual(new Int32(this.cachedNames.length), this.createRenderer().getCount()).mValue)
		{
			this.cachedNames = new String[this.createRenderer().getCount().mValue];
			this.createRenderer().copyTo(this.cachedNames, new Int32(0));
		}

		// cachedLabels gets its own array, so later writes into cachedNames do not reach it.
		this.cachedLabels = new String[this.cachedNames.length];
		Array.wrap(this.cachedNames).copyTo(Array.wrap(this.cachedLabels), new Int32(0));
		Int32 count1 = (this.labelLinks.getIsDirty().mValue ? this.createRenderer().getCount() : new Int32(this.cachedNames.length)).copy();
		length.assign(MathHelper.min(length.copy(), count1.copy()));
		Int32 index1 = new Int32(0);

		while(Int32.lessThan(index1, length).mValue && Int32.greaterThan(this.createRenderer().getCount(), new Int32(0)).mValue)
		{
			String label = (String)null;

			if (this.labelLinks.getIsDirty().mValue)
			{
				label = this.createRenderer().getLabel(index1.copy());
			}
			else
			{
				label = this.cachedNames[index1.mValue];
			}

			Int32 elementIndex = this.elements.addElement(label, this.getCulture()).copy();

			if (Int32.greaterThanOrEqual(elementIndex, new Int32(0)).mValue)
			{
				MapElement element = this.elements.getItemMapElement(elementIndex.copy());

				// Only elements with a matching label that show their region take part.
				if ((MapElement.areNotEqual(element, (MapElement)null)).mValue && element.getShowRegion().mValue)
				{
					this.propagateStyle(element);
					MapValueEventArgs e = new MapValueEventArgs(index1.copy(), label, element.getValues());

					// The winner is worked out once per element until a full pass marks it done.
					if (Boolean.not(element.getRanRule()).mValue)
					{
						// A selection listener may name the winner through the event; -1 leaves
						// the choice to the rule below.
						if (this.map.hasSelectionListeners().mValue)
						{
							this.map.raiseSelectionChanged(this, e);

							if ((Int32.areNotEqual(e.getCount(), Int32.negate(new Int32(1)))).mValue)
							{
								element.setPointNumber(index1);
								element.setWinnerSeries(e.getCount().copy());
							}
						}

						if (Boolean.not(this.map.hasSelectionListeners()).mValue || (new Boolean(this.map.hasSelectionListeners().mValue && Int32.lessThan(e.getCount(), new Int32(0)).mValue)).mValue)
						{
							// With one value or none, series 0 wins.
							if ((Int32.lessThanOrEqual(element.getValues().getLength(), new Int32(1)).mValue))
							{
								element.setWinnerSeries(new Int32(0));
								element.setPointNumber(index1);
							}
							else
							{
								MapDoubleArray values = element.getValues();
								Int32 length1 = values.getLength().copy();
								Int32 winnerSeries = new Int32(0);

								if ((Int32.greaterThan(length1, new Int32(0)).mValue))
								{
									Double best;
									Double previous;
									switch (this.winnerSeriesType.mValue)
									{
									// Min rule: the winner moves only when a strictly smaller
									// value appears. [5, 3, 7, 1] gives 3 at series 1, then 1 at
									// series 3, so series 3 wins; ties keep the first.
									case 0:
									{
										best = values.getItemDouble(new Int32(0)).copy();
										Int32 seriesIndex = new Int32(0);

										while(Int32.lessThan(seriesIndex, length1).mValue)
										{
											previous = best.copy();
											best.assign(MathHelper.min(best.copy(), values.getItemDouble(seriesIndex.copy()).copy()));

											if ((com.belnevo.sfxnet.System.Double.areNotEqual(previous, best)).mValue)
											{
												winnerSeries.assign(seriesIndex);
											}

											Int32.increment(seriesIndex);
										}

										break;
									}

									// Max rule: the start value is 0.0, not series 0's value, so
									// when every value is at or below 0 series 0 stays the winner.
									// [2, 9, 9, 4] gives series 1.
									case 1:
									{
										best = new Double(0.0);

										for(Int32 seriesIndex = new Int32(0); Int32.lessThan(seriesIndex, length1).mValue; Int32.increment(seriesIndex))
										{
											previous = best.copy();
											best.assign(MathHelper.max(best.copy(), values.getItemDouble(seriesIndex.copy()).copy()));

											if ((com.belnevo.sfxnet.System.Double.areNotEqual(previous, best)).mValue)
											{
												winnerSeries.assign(seriesIndex);
											}
										}

										break;
									}
									}
								}

								element.setPointNumber(index1);
								element.setWinnerSeries(winnerSeries.copy());
							}
						}

						// Only full or forced passes mark the rule as done and clear autoZoom;
						// other passes pick the winner again next time.
						if (isFullLayoutRequested.mValue || forceFull.mValue)
						{
							this.autoZoom = new Boolean(false);
							element.setRanRule(new Boolean(true));
						}
					}
				}
			}

			// Runs for every index, matched or not.
			this.updateItemName(index1.copy());
			Int32.increment(index1);
		}

		// Filtered data is committed once, after all elements are handled.
		if (useFilter.mValue && (Object.areNotEqual(filter, (ChartDataSource)null)).mValue)
		{
			filter.commit();
		}

		return;
	}

	private void updateItemName(Int32 index)
	{
		// While the filter is active the snapshot takes the current label; with label links
		// selected the chart label is then replaced by the link text.
		if (new Boolean(this.dataFilter.isActive2()).mValue)
		{
			this.cachedNames[index.mValue] = this.createRenderer().getLabel(index.copy());
		}

		if ((((MapToggleable)this.labelLinks).isSelected()).mValue)
		{
			this.createRenderer().setLabel(index.copy(), this.labelLinks.resolveText(this.createRenderer().getLabel(index)));
		}

		return;
	}

	public Boolean refreshIfNeeded()
	{
		return this.refresh(new Boolean(false));
	}

	public Boolean refresh(Boolean full)
	{
		// Before activation nothing runs and the result is false.
		if (Boolean.not(this.initialized).mValue)
		{
			return new Boolean(false);
		}

		Boolean returnValue = new Boolean(false);

		// With dirty label links the chart is only invalidated; the rebuild is left to
		// applySelection(Int32), which clears the dirty flag.
		if ((this.labelLinks.getIsDirty().mValue) && Int32.greaterThan(this.createRenderer().getCount(), new Int32(0)).mValue)
		{
			this.applyRepaintFlags(RepaintFlags.InvalidateAll.mUnderlyingValue.duplicate());
			this.forceFull = new Boolean(false);
			returnValue = new Boolean(true);
		}
		else if (this.shouldRepaint().mValue)
		{
			// full, dirty default attributes or forceFull make the pass force winner
			// recomputation.
			this.applySelection(new Boolean(false), (new Boolean(full.mValue || this.defaultAttributes.isDirty.mValue || this.forceFull.mValue)).copy());
			this.forceFull = new Boolean(false);
			returnValue = new Boolean(true);
		}

		// attached is set on every call that got past the activation test.
		this.attached = new Boolean(true);
		return returnValue;
	}

	private void applyRenderState(ChartModelBase context)
	{
		Int32 length = new Int32(this.map.getChart().getData().getPoints());

		// On the filtered data path the point count comes from the filter.
		if ((Int32.greaterThan(this.createRenderer().getCount(), new Int32(0)).mValue) && (new Boolean(Int32.lessThan(this.currentLevel, this.maxDetailLevel).mValue || this.drillDownPending.mValue)).mValue)
		{
			length.assign(new Int32(((ChartDataSource)this.dataFilter.getState()).getPoints()));
		}

		// Empty elements are removed only in maps with detail levels.
		if (Int32.greaterThan(this.maxDetailLevel, new Int32(0)).mValue)
		{
			this.elements.removeEmptyElements();
		}

		Int32 count = (new Boolean(this.labelLinks.getIsDirty().mValue || Array.areEqual(this.cachedNames, (String[])null).mValue)).mValue ? this.createRenderer().getCount() : new Int32(this.cachedNames.length);
		count = count.copy();
		length.assign(MathHelper.min(length.copy(), count.copy()));
		Int32 index = new Int32(0);

		while(Int32.lessThan(index, length).mValue && Int32.greaterThan(this.createRenderer().getCount(), new Int32(0)).mValue)
		{
			String label = (String)null;

			if (this.labelLinks.getIsDirty().mValue)
			{
				label = this.createRenderer().getLabel(index.copy());
			}
			else
			{
				label = this.cachedNames[index.mValue];
			}

			Int32 elementIndex = this.elements.addElement(label, this.getCulture()).copy();

			if (Int32.greaterThanOrEqual(elementIndex, new Int32(0)).mValue)
			{
				MapElement element = this.elements.getItemMapElement(elementIndex.copy());

				if ((MapElement.areNotEqual(element, (MapElement)null)).mValue && element.getShowRegion().mValue)
				{
					this.propagateStyle(element);
					DataPointAttributes attributes = (DataPointAttributes)null;

					// An element whose getCount() is not -1 gets the chart's attributes for that
					// series at its point number; otherwise applyElement styles it from the
					// defaults.
					if ((Int32.areNotEqual(element.getCount(), Int32.negate(new Int32(1)))).mValue)
					{
						attributes = ((Chart)this.map.getChart()).createPoint(element.getCount().mValue, element.getPointNumber().mValue, (Object)null);
					}

					if ((DataPointAttributes.areNotEqual(attributes, (DataPointAttributes)null)).mValue)
					{
						// With highlighting on, the attributes become the style source and the
						// element's point is highlighted unless it is already the hovered one.
						if ((HighlightModes.Underlying.areNotEqual(HighlightModes.Underlying.bitwiseAnd(new HighlightModes.Underlying(((ChartView) context).highlightMask), HighlightModes.On.mUnderlyingValue), new HighlightModes.Underlying(0))).mValue)
						{
							context.styleSource = attributes;

							if (Boolean.not(new Boolean(context.isHovered && context.rowIndex == element.getCount().mValue && context.columnIndex == element.getPointNumber().mValue)).mValue)
							{
								context.setHighlightPoint(element.getCount().mValue, element.getPointNumber().mValue, true);
							}
						}

						MapElement parent = element;

						// Every ancestor is given element.getCount() as its winner series; its
						// label is hidden when DontShowParentLevels is set, or under
						// ShowThisLevelOnly when its index differs from the page.
						while(Int32.areNotEqual(parent.getParentIndex(), Int32.negate(new Int32(1))).mValue)
						{
							parent = this.elements.getItemMapElement(parent.getParentIndex().copy());
							parent.setWinnerSeries(element.getCount().copy());

							if ((new Boolean(Int32.areNotEqual(parent.getIndex(), this.getPageIndex()).mValue && this.getLabelRenderer().getShowThisLevelOnly().mValue)).mValue || this.getLabelRenderer().getDontShowParentLevels().mValue)
							{
								parent.setTextVisible(new Boolean(false));
							}
						}

						this.applyElementStyle(element, attributes);
					}
					else
					{
						this.applyElement(element);
					}

					// Dirty defaults mark the element's rule as done.
					if ((this.defaultAttributes.isDirty.mValue) && Boolean.not(element.getRanRule()).mValue)
					{
						element.setRanRule(new Boolean(true));
					}
				}
			}

			Int32.increment(index);
		}

		this.elements.refresh();

		// A print pass leaves refreshPending set, so evaluateRepaint still sees work for the next
		// paint; a screen pass clears it.
		if ((ScaleFlags.Underlying.areNotEqual(ScaleFlags.Underlying.bitwiseAnd(new ScaleFlags.Underlying(context.owner.m_flags), ScaleFlags.Print.mUnderlyingValue), new ScaleFlags.Underlying(0))).mValue)
		{
			this.refreshPending = new Boolean(true);
		}
		else
		{
			this.refreshPending = new Boolean(false);
		}

		this.renderer.setBordered(new Boolean(false));
		return;
	}

	/**
	 * Walks up the element's ancestors and applies the chart's label visibility and font to them.
	 */
	private void propagateStyle(MapElement element) {
		// Runs only below the top level, for elements with a level, and while the chart's settings
		// ask for inheritance.
		if (Int32.greaterThan(currentLevel, new Int32(0)).mValue && Int32.greaterThanOrEqual(element.getLevel(), new Int32(0)).mValue
				&& renderer.isInheritEnabled().mValue) {
			MapElement current = element;
			while (Int32.greaterThanOrEqual(current.getLevel(), new Int32(0)).mValue
					&& Int32.notEqual(current.getParentIndex(), Int32.negate(new Int32(1))).mValue) {
				current = elements.getItemMapElement(current.getParentIndex().copy());
				// Ancestors with their own style are skipped, but the walk goes on.
				if (Boolean.not(current.hasOwnStyle()).mValue) {
					// Label visibility is copied unless a drill-down is pending, and under
					// ShowThisLevelOnly only for the ancestor at the page's level.
					if (Boolean.not(drillDownPending).mValue && new Boolean(new Boolean(
							Int32.areEqual(current.getLevel(), getPageIndex()).mValue && getLabelRenderer().getShowThisLevelOnly().mValue).mValue
							|| Boolean.not(getLabelRenderer().getShowThisLevelOnly()).mValue).mValue && Boolean
									.notEqual(current.isLabelVisible(), renderer.isLabelVisible()).mValue) {
						current.setLabelVisible(renderer.isLabelVisible());
					}
					// Only ancestors using the chart font follow the chart's font.
					if (ElementFont.Underlying
							.areEqual(current.getFontSource(), ElementFont.FromChart.mUnderlyingValue).mValue
							&& Font.notEqual(current.getFont(), renderer.getFont()).mValue) {
						current.setFont(renderer.getFont());
					}
				}
			}
		}
	}

	/**
	 * Converts a point from map coordinates to chart coordinates, using the zoom factors when zoomed.
	 */
	public Point transformPoint(Point point) {
		Int32 x = Int32.negate(new Int32(1)).copy();
		Int32 y = Int32.negate(new Int32(1)).copy();
		// Trace unzoomed with scaleX 2, offsetX 10 and a left margin of 5: x 20 becomes 20*2+10+5
		// = 55. Zoomed, scaleY and dxSquared/dySquared take the place of scaleX and the offsets;
		// both axes use the same scale.
		if (zoomed.mValue) {
			x.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.add(
					com.belnevo.sfxnet.System.Double.add(com.belnevo.sfxnet.System.Double
							.multiply(com.belnevo.sfxnet.System.Double.fromInt32(point.getX()), scaleY), dxSquared),
					com.belnevo.sfxnet.System.Double.fromInt32(new Int32(getPlot().outerMargins.left)))));
			y.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.add(
					com.belnevo.sfxnet.System.Double.add(com.belnevo.sfxnet.System.Double
							.multiply(com.belnevo.sfxnet.System.Double.fromInt32(point.getY()), scaleY), dySquared),
					com.belnevo.sfxnet.System.Double.fromInt32(new Int32(getPlot().outerMargins.top)))));
		} else {
			x.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.add(
					com.belnevo.sfxnet.System.Double
							.add(com.belnevo.sfxnet.System.Double.multiply(
									com.belnevo.sfxnet.System.Double
											.fromInt32(point.getX()), scaleX),
									offsetX),
					com.belnevo.sfxnet.System.Double.fromInt32(new Int32(getPlot().outerMargins.left)))));
			y.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.add(
					com.belnevo.sfxnet.System.Double
							.add(com.belnevo.sfxnet.System.Double.multiply(
									com.belnevo.sfxnet.System.Double
											.fromInt32(point.getY()), scaleX),
									offsetY),
					com.belnevo.sfxnet.System.Double.fromInt32(new Int32(getPlot().outerMargins.top)))));
		}
		return new Point(x.copy(), y.copy());
	}

	private Bounds getElementBounds(MapElement element, Boolean relative) {
		return transformBounds(element.getBounds(relative.copy()).copy());
	}

	/**
	 * Scales and moves the given bounds from map coordinates to chart coordinates, in place.
	 */
	private Bounds transformBounds(Bounds bounds) {
		// Trace with scaleX 2, offsets 0 and margins 0: {10, 4, 6, 3} becomes {20, 8, 12, 6};
		// width and height are scaled without offsets, and both axes use scaleX.
		bounds.setX(Int32.fromDouble(com.belnevo.sfxnet.System.Double.add(
				com.belnevo.sfxnet.System.Double.add(com.belnevo.sfxnet.System.Double
						.multiply(com.belnevo.sfxnet.System.Double.fromInt32(bounds.getX()), scaleX), offsetX),
				com.belnevo.sfxnet.System.Double.fromInt32(new Int32(getPlot().outerMargins.left)))));
		bounds.setY(Int32.fromDouble(com.belnevo.sfxnet.System.Double.add(
				com.belnevo.sfxnet.System.Double
						.add(com.belnevo.sfxnet.System.Double
								.multiply(com.belnevo
										.sfxnet.System.Double.fromInt32(bounds.getY()),
										scaleX),
								offsetY),
				com.belnevo.sfxnet.System.Double.fromInt32(new Int32(getPlot().outerMargins.top)))));
		bounds.setWidth(Int32.fromDouble(com.belnevo.sfxnet.System.Double
				.multiply(com.belnevo.sfxnet.System.Double.fromInt32(bounds.getWidth()), scaleX)));
		bounds.setHeight(Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(bounds.getHeight()),
				scaleX)));
		return bounds;
	}

	public void refreshView() {
		if (Boolean.not(initialized).mValue) {
			return;
		}
		// On the filtered data path the selection is cleared before the forced pass.
		if (Int32.lessThan(getPageIndex(), maxDetailLevel).mValue || drillDownPending.mValue) {
			clearSelection();
		}
		applySelection(new Boolean(false), new Boolean(true));
		refreshPending = new Boolean(true);
		applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.duplicate());
	}

	/**
	 * Turns the zoom rectangle into the new visible area of the map.
	 */
	public void OnZooming(com.belnevo.sfxnet.System.Object source, UserZoomingArgs args) {
		// Corners may come in any order: (50,40) to (10,20) gives x 10, y 20, width 40, height 20.
		Bounds zoomBounds = new Bounds(
				MathUtil.min(new Int32(args.getX1()),
						new Int32(args.getX2())).copy(),
				MathUtil.min(new Int32(args.getY1()), new Int32(args.getY2())).copy(),
				MathUtil.abs(Int32.subtract(new Int32(args.getX1()), new Int32(args.getX2())).copy())
						.copy(),
				MathUtil.abs(Int32.subtract(new Int32(args.getY1()), new Int32(args.getY2())).copy())
						.copy());
		// At the first zoom (scaleY 1) the rectangle is used as drawn, grown by 2 on each side.
		if (com.belnevo.sfxnet.System.Double.areEqual(scaleY, new Double(1D)).mValue) {
			borderStyle.assign(zoomBounds);
			borderStyle.inflate(new Int32(2), new Int32(2));
		} else {
			// When already zoomed the rectangle is mapped back to the unzoomed layout: scale is
			// scaleX/scaleY, so 1 and 2 give 0.5 and a width of 40 becomes 20, and the corner is
			// moved by the margins, dxSquared/dySquared and offsetX/offsetY.
			Double scale = com.belnevo.sfxnet.System.Double
					.divide(scaleX, scaleY).copy();
			Size size = new Size(
					Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(zoomBounds.getWidth()), scale)
							.copy()),
					Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(zoomBounds.getHeight()), scale)
							.copy()));
			Int32 newX = new Int32(0);
			Int32 newY = new Int32(0);
			com.belnevo.sfxnet.System.Double relX = com.belnevo.sfxnet.System.Double
					.subtract(
							com.belnevo.sfxnet.System.Double
									.fromInt32(Int32.subtract(zoomBounds.getLeft(),
											new Int32(getPlot().outerMargins
													.left))),
							dxSquared)
					.copy();
			com.belnevo.sfxnet.System.Double scaledX = com.belnevo.sfxnet.System.Double
					.multiply(relX, scale).copy();
			newX.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.add(scaledX, com.belnevo.sfxnet.System.Double
					.add(com.belnevo.sfxnet.System.Double.fromInt32(new Int32(getPlot().outerMargins.left)), offsetX))));
			relX.assign(
					com.belnevo.sfxnet.System.Double
							.subtract(
									com.belnevo.sfxnet.System.Double
											.fromInt32(
													Int32.subtract(zoomBounds.getTop(),
															new Int32(getPlot().outerMargins
																	.top))),
									dySquared));
			scaledX.assign(com.belnevo.sfxnet.System.Double.multiply(relX, scale));
			newY.assign(
					Int32.fromDouble(
							com.belnevo.sfxnet.System.Double.add(
									com.belnevo.sfxnet.System.Double.add(scaledX,
											com.belnevo.sfxnet.System.Double.fromInt32(
													new Int32(getPlot().outerMargins.top))),
									offsetY)));
			// A rectangle that collapses to zero size keeps the previous zoom area.
			if (Int32.greaterThan(size.getWidth(), new Int32(0)).mValue && Int32.greaterThan(size.getHeight(), new Int32(0)).mValue) {
				borderStyle.setBounds(newX.copy(), newY.copy(), size.getWidth().copy(),
						size.getHeight().copy());
			}
		}
		// Scroll positions are reset and the layout is worked out again before the event is marked
		// handled.
		zoomed = new Boolean(true);
		resetAdjustment();
		applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.duplicate());
		updateViewState();
		args.setHandled(true);
	}

	private void updateViewState() {
		// Draws deferred with no canvas, then lays the map out at 96 dpi so scale, offsets and
		// bars are current without waiting for a paint.
		getOwnerChart().drawDeferred((Canvas) null, false, com.belnevo.sfxnet.System.Drawing.Rectangle.Empty.copy());
		arrangeLabels(new RenderState(((ChartHost) map.getChart()).getScaleInfo()),
				new Single(96F));
	}

	/**
	 * Returns the screen resolution, or 96 DPI when it cannot be read.
	 */
	public static Single getScreenDpi() {
		Single dpi = new Single(96F);
		try {
			Graphics screen = Graphics
					.fromHwnd(IntPtr.ZERO
							.copy());
			if (Graphics.notEqual(screen,
					(Graphics) null).mValue) {
				dpi.assign(
						new Single(screen.getDpiX()));
				screen.dispose();
			}
		} catch (PlatformException ex) {
		}
		return dpi;
	}

	public Int32 getSeriesCount(Int32 pointCount) {
		return new Int32(1);
	}

	public GalleryProp.Underlying getProperties(Int32 pointCount) {
		return GalleryProp.Underlying
				.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(
						GalleryProp.Underlying.or(
								GalleryProp.Underlying.or(
										GalleryProp.Underlying
												.or(GalleryProp.ForcesZoom.mUnderlyingValue,
														GalleryProp.InfoString.mUnderlyingValue),
										GalleryProp.No3D.mUnderlyingValue),
								GalleryProp.AcumSeries.mUnderlyingValue),
						GalleryProp.MustCluster.mUnderlyingValue),
						GalleryProp.Percentage.mUnderlyingValue),
						GalleryProp.NoMulti.mUnderlyingValue);
	}

	public com.belnevo.sfxnet.System.Object getAttributeValue(Int32 series, GalleryAttribute.Underlying which,
			com.belnevo.sfxnet.System.Object arg, ChartModelBase g) {
		// Case 1 first makes sure a map source is loaded, which may throw
		// InvalidMapSourceException. Case 5 answers only point hits, with the map's tooltip or %l
		// when none is set; other hits and unknown cases give null.
		switch (which.mValue) {
		case 1:
			ensureMapSource();
			return new MapGalleryDataProvider(this);
		case 3:
			Bitmap bitmap = loadImage(new String("res.MapGallery.png"));
			bitmap.setTag(new String("MapGallery"));
			return bitmap;
		case 4:
			return new Int32(1);
		case 5:
			if (HitType.Underlying
					.areEqual(HitType.Underlying.fromInt(
							(GalleryAttrFlag.Underlying.getValue(
									((GalleryAttrFlag.Underlying) (Object) arg)) & GalleryAttrFlag.Underlying.Unused))
							.copy(), HitType.Point.mUnderlyingValue).mValue) {
				if (String.areEqual(map.getTooltip(),
						(String) null).mValue) {
					return new String("%l");
				}
				return map.getTooltip();
			}
			break;
		case 6:
			return Array
					.wrap(new java.lang.String[] { "Map Extension" });
		case 7:
			return getPointAttributes();
		default:
			break;
		}
		return (com.belnevo.sfxnet.System.Object) null;
	}

	/**
	 * Draws the message centered in a framed box over the plot area.
	 */
	private void drawLabel(ChartModelBase g, String message) {
		// The frame is centered in the label rectangle after inflate and is one pixel larger than
		// the text on each side. Trace: width 200 at left 0 with text 60 wide gives x 100-30+0-1 =
		// 69 and width 62.
		SizeF measure = g.backgroundPainter.measureString(message.toString(),
				((Drawable) getOwnerChart()).getFont()).copy();
		Bounds bounds = g.labelList.getRectF();
		bounds.inflate(Int32.negate(new Int32(10)).copy(),
				new Int32(10));
		Bounds labelBounds = new Bounds(
				Int32.subtract(Int32.add(
						Int32.subtract(Int32.divide(bounds.getWidth(),
								new Int32(2)),
								Int32.divide(Int32.fromSingle(new Single(measure.getWidth())),
										new Int32(2))),
						bounds.getLeft()), new Int32(1)).copy(),
				Int32.subtract(Int32.add(
						Int32.subtract(Int32.divide(bounds.getHeight(),
								new Int32(2)),
								Int32.divide(Int32.fromSingle(new Single(measure.getHeight())),
										new Int32(2))),
						bounds.getTop()), new Int32(1)).copy(),
				Int32.add(Int32.fromSingle(new Single(measure.getWidth())), new Int32(2)).copy(),
				Int32.add(Int32.fromSingle(new Single(measure.getHeight())), new Int32(2)).copy());
		Pen borderPen = new Pen(((Drawable) getOwnerChart())
				.getColor(ElementColor.Border.mUnderlyingValue.mValue).copy());
		g.backgroundPainter.drawBoundsF(borderPen, labelBounds.toRectangleF());
		Brush fillBrush = new SolidBrush(
				((Drawable) getOwnerChart())
						.getColor(ElementColor.BorderLight.mUnderlyingValue.mValue).copy());
		g.backgroundPainter.fillRectangle((com.belnevo.sfxnet.internal.Brush) fillBrush, labelBounds.toRectangleF());
		borderPen.dispose();
		fillBrush.dispose();
		LabelRenderer labelFormat = new LabelRenderer(
				((Drawable) getOwnerChart())
						.getColor(ElementColor.PointLabels.mUnderlyingValue.mValue)
						.copy(),
				StringAlignment.Center.mUnderlyingValue.mValue,
				StringAlignment.Center.mUnderlyingValue.mValue,
				DrawTextStyles.WordBreak.mUnderlyingValue.mValue);
		LabelRenderer.DrawArgs labelArgs = new LabelRenderer.DrawArgs(g.backgroundPainter,
				((Drawable) getOwnerChart()).getFont(), message.toString(), com.belnevo.sfxnet.System.Drawing.Rectangle.fromAwt(Bounds.toRectangle(bounds)), Color.Empty);
		// The message is word-wrapped and centered in the full bounds, over the framed box.
		labelFormat.draw(labelArgs);
		bounds.assign(labelArgs.bounds.getRectF());
		labelFormat.dispose();
	}

	public void render(IGalleryType.ProcessPointArgs args) {
		// Results are set before anything can return.
		args.firstResult = new Int32(0);
		args.secondResult = new Int32(1);
		// Each return path below pairs this with endUpdate2.
		map.getChart().beginUpdate2();
		RenderState state = new RenderState(args.context.owner);
		ensureMapSource();
		// Dirty label links trigger a refresh before the layout is worked out.
		if (labelLinks.getIsDirty().mValue) {
			refresh(new Boolean(false));
		}
		// The scale is worked out at the screen resolution.
		arrangeLabels(state, getScreenDpi()
				.copy());
		// Without a source size the annotations are painted over the plot's inner rectangle with
		// the plot's scale base and shift.
		if (fillSettings.isEmpty().mValue) {
			paintOverlay(args.context,
					toOffset(state.getPlot().innerMargins),
					new Int32(state.getPlot().scaleBase),
					new Int32(state.getPlot().scaleShift));
			map.getChart().endUpdate2();
			return;
		}
		// A scale of 0 or less draws nothing.
		if (Int32.lessThanOrEqual(state.getScale(), new Int32(0)).mValue) {
			map.getChart().endUpdate2();
			return;
		}
		// Elements are restyled before painting; the zoom clip and translation are set up only
		// while zoomed.
		updateLayout(args.context);
		if (zoomed.mValue) {
			applyLayout(state, args.context);
		}
		paintOverlay(args.context, state.getBounds().copy(),
				state.getScale().copy(),
				state.getScale().copy());
		// An incomplete data binding adds the IncompleteLink message over the map.
		if (Boolean.not(isSimpleMap()).mValue) {
			drawLabel(args.context, localize(
					new String("IncompleteLink")));
		}
		// drawGridBars also puts back the transform and clip set by applyLayout.
		if (zoomed.mValue) {
			drawGridBars(state, args.context);
		}
		map.getChart().endUpdate2();
	}

	private void updateLayout(ChartModelBase g) {
		Boolean simpleMap = Boolean
				.not(isSimpleMap()).copy();
		Boolean needsRebuild = new Boolean(labelLinks.getIsDirty().mValue || forceRelayout.mValue)
				.copy();
		if (simpleMap.mValue) {
			elements.clearState();
			elements.setNeedsRefresh(new Boolean(true));
		} else if (needsRebuild.mValue || evaluateRepaint(new Boolean(true)).mValue) {
			applyRenderState(g);
			forceFull = new Boolean(false);
			forceRelayout = new Boolean(false);
		}
	}

    private Boolean adjusted = new Boolean(false);
    // The version-7 plot rectangles as the core keeps them (left, top, right, bottom edges), as an Offset.
    private static Bounds toOffset(Padding p) { return new Bounds(new Int32(p.left), new Int32(p.top), new Int32(p.getWidth()), new Int32(p.getHeight())); }

    private void paintOverlay(ChartModelBase gc, Bounds clip, Int32 tx, Int32 ty) {
        IPaintX pax = (this.annotations instanceof IPaintX) ? (IPaintX) this.annotations : (IPaintX) null;
        pax.PaintAfter((com.belnevo.server.internal.Internal.IGraphicsEx) gc.backgroundPainter, com.belnevo.sfxnet.System.Drawing.Rectangle.fromAwt(Bounds.toRectangle(clip)), ScaleFlags.Underlying.notEquals(ScaleFlags.Underlying.bitwiseAnd(new ScaleFlags.Underlying(gc.owner.m_flags), ScaleFlags.Print.mUnderlyingValue), new ScaleFlags.Underlying(0)).mValue, tx.mValue, ty.mValue);
    }

    // Lays the map out again each time a pending element selection has been committed.
    private void arrangeLabels(RenderState state, Single offset) {
        while (true) {
            state.setStartIndex(new Int32(0));
            state.setEndIndex(new Int32(0));
            state.setStyle(this.fillSettings);
            if (this.enabledFlag.mValue) {
                state.setStartIndex(this.getMaxWidth());
            }
            if (this.dirty.mValue) {
                state.setEndIndex(this.getMaxWidth());
            }
            if (this.zoomed.mValue && Boolean.negate(this.borderStyle.isEmpty()).mValue) {
                state.setStyle(new Size(Int32.valueOf(Double.opDivision(Double.fromInt(this.borderStyle.getWidth()), this.scaleX).cloneDouble()), Int32.valueOf(Double.opDivision(Double.fromInt(this.borderStyle.height()), this.scaleX).cloneDouble())));
            }
            if (Int32.lessOrEqual(state.getStyle().getWidth(), new Int32(0)).mValue && Int32.lessOrEqual(state.getStyle().getHeight(), new Int32(0)).mValue) {
                return;
            }
            if (Double.lessThan(Double.opDivision(Double.fromInt(state.getStyle().getWidth()), Double.fromInt(state.getStyle().getHeight())), Double.opDivision(Double.fromInt(toOffset(state.getLayout().outerMargins).getWidth()), Double.fromInt(toOffset(state.getLayout().outerMargins).height()))).mValue) {
                state.setScale(Int32.opDivision(Int32.fromSingle(Single.n(Single.valueOf(Int32.opSubtraction(toOffset(state.getLayout().outerMargins).getWidth(), state.getStartIndex())), offset)), state.getStyle().getWidth()));
            } else {
                state.setScale(Int32.opDivision(Int32.fromSingle(Single.n(Single.valueOf(Int32.opSubtraction(toOffset(state.getLayout().outerMargins).height(), state.getEndIndex())), offset)), state.getStyle().getHeight()));
            }
            if (Int32.lessOrEqual(state.getScale(), new Int32(0)).mValue) {
                return;
            }
            if (Boolean.negate(this.zoomed).mValue) {
                this.scaleX.set(Double.b(Single.l(Single.valueOf(state.getScale()), offset)));
                this.scaleY = new Double(1.0);
            } else {
                this.scaleY.set(Double.b(Single.l(Single.valueOf(state.getScale()), offset)));
            }
            state.setWidth(Double.b(Single.n(Single.l(Single.valueOf(state.getScale()), offset), Single.valueOf(this.fillSettings.getWidth()))));
            state.setHeight(Double.b(Single.n(Single.l(Single.valueOf(state.getScale()), offset), Single.valueOf(this.fillSettings.getHeight()))));
            state.setBounds(Bounds.Empty);
            if (Boolean.negate(this.zoomed).mValue) {
                this.updateBounds(state);
            }
            if (!MapElement.notEquals(this.selectedElement, (MapElement) null).mValue) {
                break;
            }
            this.commitElement();
        }
        if (this.zoomed.mValue) {
            this.positionLabels(state, offset.cloneSingle());
        }
    }

    private void positionLabels(RenderState state, Single offset) {
        this.dirty.setBool(this.zoomed);
        this.enabledFlag.setBool(this.dirty);
        if (Int32.greater(this.getIndexOffset(), new Int32(0)).mValue) {
            this.offsetY = Double.opSubtraction(this.offsetY, Double.fromInt(Int32.opSubtraction(toOffset(state.getLayout().outerMargins).getY(), this.getIndexOffset())));
            this.setIndexOffset(new Int32(0));
        }
        state.setBounds(new Bounds(toOffset(state.getLayout().outerMargins).getX().copy(), toOffset(state.getLayout().outerMargins).getY().copy(), Int32.valueOf(state.getWidth().cloneDouble()), Int32.valueOf(state.getHeight().cloneDouble())));
        if (Double.greaterThan(state.getWidth(), Double.fromInt(Int32.opSubtraction(toOffset(state.getLayout().outerMargins).getWidth(), this.getMaxWidth()))).mValue) {
            state.setHorizontalOverflow(new Boolean(true));
        }
        if (Double.greaterThan(state.getHeight(), Double.fromInt(Int32.opSubtraction(toOffset(state.getLayout().outerMargins).height(), this.getMaxWidth()))).mValue) {
            state.setVerticalOverflow(new Boolean(true));
        }
        state.setWidth(Double.opSubtraction(state.getWidth(), Double.fromInt(Int32.opSubtraction(toOffset(state.getLayout().outerMargins).getWidth(), this.getMaxWidth()))));
        state.setHeight(Double.opSubtraction(state.getHeight(), Double.fromInt(Int32.opSubtraction(toOffset(state.getLayout().outerMargins).height(), this.getMaxWidth()))));
        Double left = new Double(0.0);
        Double top = new Double(0.0);
        if (this.adjusted.mValue) {
            left.set(Double.fromInt(this.itemCount));
            top.set(Double.fromInt(this.bottomMargin));
        } else {
            if (this.zoomed.mValue) {
                left.set(Double.multiply(Double.opDivision(Double.opSubtraction(Double.fromInt(Int32.opSubtraction(this.borderStyle.getLeft(), toOffset(state.getLayout().outerMargins).getX())), this.offsetX), this.scaleX), Double.b(Single.l(Single.valueOf(state.getScale()), offset))));
                top.set(Double.multiply(Double.opDivision(Double.opSubtraction(Double.fromInt(Int32.opSubtraction(this.borderStyle.getTop(), toOffset(state.getLayout().outerMargins).getY())), this.offsetY), this.scaleX), Double.b(Single.l(Single.valueOf(state.getScale()), offset))));
            }
            left = Double.opAddition(left, Double.fromInt(this.itemCount));
            top = Double.opAddition(top, Double.fromInt(this.bottomMargin));
        }
        if (Boolean.negate(this.adjusted).mValue) {
            if (Double.lessThan(left, new Double(0.0)).mValue) {
                if (Double.greaterThan(state.getWidth(), left).mValue) {
                    left.set(state.getWidth());
                } else {
                    Double temp = Double.b(Single.l(Single.valueOf(Int32.opMultiply(state.getStyle().getWidth(), state.getScale())), offset)).cloneDouble();
                    if (Double.greaterThan(temp, Double.fromInt(Int32.opSubtraction(toOffset(state.getLayout().outerMargins).getWidth(), state.getStartIndex()))).mValue) {
                        temp.set(Double.opDivision(Double.opSubtraction(Double.fromInt(Int32.opSubtraction(toOffset(state.getLayout().outerMargins).getWidth(), state.getStartIndex())), temp), new Double(2.0)));
                        left = Double.opSubtraction(left, temp);
                    }
                }
            }
            if (Double.lessThan(top, new Double(0.0)).mValue) {
                if (Double.greaterThan(state.getHeight(), top).mValue) {
                    top.set(state.getHeight());
                } else {
                    Double temp = Double.b(Single.l(Single.valueOf(Int32.opMultiply(state.getStyle().getHeight(), state.getScale())), offset)).cloneDouble();
                    if (Double.greaterThan(temp, Double.fromInt(Int32.opSubtraction(toOffset(state.getLayout().outerMargins).height(), state.getEndIndex()))).mValue) {
                        temp.set(Double.opDivision(Double.opSubtraction(Double.fromInt(Int32.opSubtraction(toOffset(state.getLayout().outerMargins).height(), state.getEndIndex())), temp), new Double(2.0)));
                        top = Double.opSubtraction(top, temp);
                    } else if (Double.equal(temp, Double.fromInt(Int32.opSubtraction(toOffset(state.getLayout().outerMargins).height(), state.getEndIndex()))).mValue) {
                        top = Double.opAddition(top, Double.fromInt(state.getEndIndex()));
                    }
                }
            }
            if (Double.lessThan(left, new Double(0.0)).mValue) {
                this.itemCount.assign(Int32.valueOf(MathHelper.ceiling(left.cloneDouble())));
            } else {
                this.itemCount = new Int32(0);
            }
            left.set(Double.fromInt(this.itemCount));
            if (Double.lessThan(top, new Double(0.0)).mValue) {
                this.bottomMargin.assign(Int32.valueOf(MathHelper.ceiling(top.cloneDouble())));
            } else {
                this.bottomMargin = new Int32(0);
            }
            top.set(Double.fromInt(this.bottomMargin));
            this.adjusted = new Boolean(true);
        }
        this.dirtyCount.assign(Int32.valueOf(MathHelper.ceiling(state.getWidth().cloneDouble())));
        this.columnCount.assign(Int32.valueOf(MathHelper.ceiling(state.getHeight().cloneDouble())));
        if (Double.lessThan(left, new Double(0.0)).mValue) {
            this.dxSquared.set(Double.negate(left));
        } else if (Boolean.negate(state.isHorizontalOverflow()).mValue) {
            this.dxSquared = new Double(0.0);
        } else {
            this.dxSquared.set(Double.opDivision(Double.negate(state.getWidth()), new Double(2.0)));
        }
        if (Double.lessThan(top, new Double(0.0)).mValue) {
            this.dySquared.set(Double.negate(top));
        } else if (Boolean.negate(state.isVerticalOverflow()).mValue && Double.lessThan(state.getHeight(), new Double(0.0)).mValue) {
            this.dySquared = new Double(0.0);
        } else {
            this.dySquared.set(Double.opDivision(Double.negate(state.getHeight()), new Double(2.0)));
        }
        if (this.enabledFlag.mValue) {
            Int32 index = Int32.opSubtraction(toOffset(state.getLayout().outerMargins).getWidth(), this.dirty.mValue ? this.getMaxWidth() : new Int32(0)).copy();
            if (Boolean.negate(state.isHorizontalOverflow()).mValue) {
                Double temp = Double.opDivision(Double.fromInt(toOffset(state.getLayout().outerMargins).getWidth()), MathHelper.ceiling(Double.opAddition(Double.opAddition(state.getWidth(), Double.fromInt(toOffset(state.getLayout().outerMargins).getWidth())), Double.fromInt(this.getMaxWidth())).cloneDouble())).cloneDouble();
                this.configureBar(this.horizontalBars, index.copy(), this.itemCount.copy(), this.dirtyCount.copy(), temp.cloneDouble());
            } else {
                this.configureBar(this.horizontalBars, index.copy(), new Int32(1), new Int32(1), new Double(1.0));
            }
        }
        if (this.dirty.mValue) {
            Int32 index = Int32.opSubtraction(toOffset(state.getLayout().outerMargins).height(), this.enabledFlag.mValue ? this.getMaxWidth() : new Int32(0)).copy();
            if (Boolean.negate(state.isVerticalOverflow()).mValue) {
                Double temp = Double.opDivision(Double.fromInt(toOffset(state.getLayout().outerMargins).height()), MathHelper.ceiling(Double.opAddition(Double.opAddition(state.getHeight(), Double.fromInt(toOffset(state.getLayout().outerMargins).height())), Double.fromInt(this.getMaxWidth())).cloneDouble())).cloneDouble();
                this.configureBar(this.rightBuffer, index.copy(), this.bottomMargin.copy(), this.columnCount.copy(), temp.cloneDouble());
            } else {
                this.configureBar(this.rightBuffer, index.copy(), new Int32(1), new Int32(1), new Double(1.0));
            }
        }
    }

    // Centers the scaled map inside the available area.
    private void updateBounds(RenderState state) {
        this.offsetX.set(Double.opDivision(Double.opSubtraction(Double.opSubtraction(Double.fromInt(toOffset(state.getLayout().outerMargins).getWidth()), state.getWidth()), Double.fromInt(state.getStartIndex())), new Double(2.0)));
        this.offsetY.set(Double.opDivision(Double.opSubtraction(Double.opSubtraction(Double.fromInt(toOffset(state.getLayout().outerMargins).height()), state.getHeight()), Double.fromInt(state.getEndIndex())), new Double(2.0)));
        state.setBounds(new Bounds(Int32.opAddition(toOffset(state.getLayout().outerMargins).getX(), Int32.valueOf(this.offsetX)).copy(), Int32.opAddition(toOffset(state.getLayout().outerMargins).getY(), Int32.valueOf(this.offsetY)).copy(), Int32.valueOf(state.getWidth().cloneDouble()), Int32.valueOf(state.getHeight().cloneDouble())));
    }

    private void commitElement() {
        if (this.deferred.mValue) {
            if (MapElement.notEquals(this.selectedElement, (MapElement) null).mValue) {
                Bounds bounds = this.getElementBounds(this.selectedElement, new Boolean(true)).copy();
                if (Boolean.negate(bounds.isEmpty()).mValue) {
                    bounds.inflate(new Int32(2), new Int32(2));
                    this.borderStyle.assign(bounds);
                    this.zoomed = new Boolean(true);
                }
            }
        } else {
            this.drillDownTo(this.selectedElement);
        }
        this.selectedElement = (MapElement) null;
        this.deferred = new Boolean(false);
    }

  public void onRefresh()
  {
  }

  private void applyLayout(RenderState layout, ChartModelBase context)
  {
    layout.setOwner(context.backgroundPainter.getClip());
    context.backgroundPainter.setClip(new Region(Bounds.toRectangle(new Bounds(toOffset(layout.getPlot().outerMargins).getLeft(), toOffset(layout.getPlot().outerMargins).getTop(), Int32.subtract(toOffset(layout.getPlot().outerMargins).getWidth(), layout.getStartIndex()).copy(), Int32.subtract(toOffset(layout.getPlot().outerMargins).getHeight(), layout.getEndIndex()).copy()))));
    context.backgroundPainter.translate(Int32.fromDouble(dxSquared.copy()).mValue, Int32.fromDouble(dySquared.copy()).mValue);
  }

  private void drawGridBars(RenderState layout, ChartModelBase context)
  {
    context.backgroundPainter.setTransform(new com.belnevo.sfxnet.internal.Matrix());
    context.backgroundPainter.translate(0, 0);
    context.backgroundPainter.getClip().dispose();
    context.backgroundPainter.setClip(layout.getOwner());
    ((Drawable)getChartArea()).getColor(ElementColor.AxesAndGridlines.mUnderlyingValue.mValue).copy();

    // Bottom bar; scroll bars are left out when printing
    if (this.enabledFlag.mValue && ScaleFlags.Underlying.equal(ScaleFlags.Underlying.and(new ScaleFlags.Underlying(context.owner.m_flags), ScaleFlags.Print.mUnderlyingValue), new ScaleFlags.Underlying(0)).mValue)
    {
      Bounds bounds = new Bounds(context.labelList.getRectF().getLeft().copy(), Int32.subtract(Int32.add(context.labelList.getRectF().getHeight(), context.labelList.getRectF().getTop()), getMaxWidth()).copy(), Int32.subtract(context.labelList.getRectF().getWidth(), this.dirty.mValue ? getMaxWidth() : new Int32(0)).copy(), getMaxWidth().copy());

      if (layout.isHorizontalOverflow().mValue)
      {
        Double scale = new Double(0.0D);
        scale.assign(Double.multiply(Double.fromInt32(context.labelList.getRectF().getWidth()), MathUtil.ceiling(Double.divide(Double.divide(layout.getWidth(), Double.fromInt32(context.labelList.getRectF().getWidth())), Double.fromInt32(getMaxWidth())).copy())));
        DrillDownState state = new DrillDownState(context.backgroundPainter, this.horizontalBars, bounds, this.itemCount, this.dirtyCount, scale);
        addBarElement(state);
        bounds.assign(state.frame);
      }
      else
      {
        DrillDownState state = new DrillDownState(context.backgroundPainter, this.horizontalBars, bounds, new Int32(1), new Int32(1), new Double(1.0D));
        addBarElement(state);
        bounds.assign(state.frame);
      }

    }

    // Right-hand bar
    if (this.dirty.mValue && ScaleFlags.Underlying.equal(ScaleFlags.Underlying.and(new ScaleFlags.Underlying(context.owner.m_flags), ScaleFlags.Print.mUnderlyingValue), new ScaleFlags.Underlying(0)).mValue)
    {
      Bounds bounds = new Bounds(Int32.subtract(Int32.add(context.labelList.getRectF().getWidth(), context.labelList.getRectF().getLeft()), getMaxWidth()).copy(), context.labelList.getRectF().getTop().copy(), getMaxWidth().copy(), Int32.subtract(context.labelList.getRectF().getHeight(), this.enabledFlag.mValue ? getMaxWidth() : new Int32(0)).copy());

      if (layout.isVerticalOverflow().mValue)
      {
        Double scale = Double.multiply(Double.fromInt32(context.labelList.getRectF().getHeight()), MathUtil.ceiling(Double.divide(Double.divide(layout.getHeight(), Double.fromInt32(context.labelList.getRectF().getHeight())), Double.fromInt32(getMaxWidth())).copy())).copy();
        DrillDownState state = new DrillDownState(context.backgroundPainter, this.rightBuffer, bounds, this.bottomMargin, this.columnCount, scale);
        addBarElement(state);
        bounds.assign(state.frame);
      }
      else
      {
        DrillDownState state = new DrillDownState(context.backgroundPainter, this.rightBuffer, bounds, new Int32(1), new Int32(1), new Double(1.0D));
        addBarElement(state);
        bounds.assign(state.frame);
      }

    }
  }

  private void addBarElement(DrillDownState state)
  {
    com.belnevo.sfxnet.System.Drawing.Rectangle args = com.belnevo.sfxnet.System.Drawing.Rectangle.fromAwt(Bounds.toRectangle(state.frame));
    state.bounds.drawScrollBar((com.belnevo.server.internal.Internal.IGraphicsEx) state.element, this.map.getChart().getBackground(), ((Drawable)getChartArea()).getColor(ElementColor.AxesAndGridlines.mUnderlyingValue.mValue), args);
    state.frame.assign(state.bounds.getBounds().getRectF());
  }

  private void configureBar(EmbeddedScrollBar bar, Int32 col, Int32 row, Int32 columnCount, Double scaleFactor)
  {
    EmbeddedScrollBar.Flags.Underlying flags = EmbeddedScrollBar.Flags.Underlying.or(EmbeddedScrollBar.Flags.Underlying.or(EmbeddedScrollBar.Flags.DrawBox.mUnderlyingValue, EmbeddedScrollBar.Flags.DrawBox.mUnderlyingValue), EmbeddedScrollBar.Flags.Inverted.mUnderlyingValue).copy();

    if (bar.isHorizontal())
    {
      flags = EmbeddedScrollBar.Flags.Underlying.or(flags, EmbeddedScrollBar.Flags.Horz.mUnderlyingValue);
    }

    bar.setPosition(row.mValue);
    bar.configure(col.mValue, scaleFactor.mValue, columnCount.mValue, flags.mValue);
  }

  public void onZoomStateChanged(Int32 yearCount, Boolean stateEnabled, Int32 columnCount, Chart dataSourceName)
  {
    if (Boolean.equal(this.initialized, stateEnabled).mValue)
    {
      return;
    }

    this.initialized.assign(stateEnabled);

    if (stateEnabled.mValue)
    {
      this.dataFilter = dataSourceName;

      if (Int32.greaterThan(this.createRenderer().getCount(), new Int32(0)).mValue)
      {
        if (Int32.lessThan(this.currentLevel, this.maxDetailLevel).mValue || this.drillDownPending.mValue)
        {
          this.elements.clearState();
          this.cachedNames = ((String[])null);
        }

        if (MapElementCollection.notEqual(this.elements, (MapElementCollection)null).mValue)
        {
          this.elements.setNeedsRefresh(new Boolean(true));
        }

        this.forceFull = new Boolean(true);
        this.refresh(new Boolean(false));
      }

      if (TitleDockable.notEqual(this.titleDock, (TitleDockable)null).mValue)
      {
        this.currentTitle.assign(new Int32(this.map.getChart().getTitles().getCount()));
        this.map.getChart().getTitles().Add(this.titleDock);
      }

      this.addToolBarItems();
      this.map.getChart().setZoom(true);
      this.map.getChart().addReflectedCallHandler(new com.belnevo.pelvorix.server.internal.ReflectedCall(this, "OnZooming"));
    }
    else
    {
      if (new Boolean(this.dataFilter.isActive2()).mValue || this.highlighted.mValue)
      {
        this.setHighlighted(new Boolean(false));
      }
      else
      {
        this.fillItems();
      }

      this.dataFilter = (Chart)null;

      if (Int32.notEqual(this.currentTitle, Int32.negate(new Int32(1))).mValue)
      {
        this.titleDock = this.map.getChart().getTitles().getItemTitleDockable(this.currentTitle.mValue);
      }

      this.popSelectionLevel();
      this.removeDetailItem();
      this.map.getChart().setZoom(false);
      this.map.getChart().removeReflectedCallHandler(new com.belnevo.pelvorix.server.internal.ReflectedCall(this, "OnZooming"));
      this.removeToolBarItems();
    }
  }

  public Boolean isMultiple(Int32 yearCount, Int32 columnIndex)
  {
    return Int32.equal(columnIndex, Int32.negate(new Int32(1)));
  }

  public Boolean supportsFeature(int feature)
  {
    return new Boolean(false);
  }

  public Boolean applySelection(Int32 yearCount)
  {
    if (String.equal(this.baseMap, (String)null).mValue)
    {
      return new Boolean(false);
    }

    if (Int32.equal(this.createRenderer().getCount(), new Int32(0)).mValue)
    {
      return new Boolean(false);
    }

    if (Int32.notEqual(yearCount, Int32.negate(new Int32(1))).mValue)
    {
      this.cachedLabels = ((String[])null);
    }

    if (this.labelLinks.getIsDirty().mValue)
    {
      this.fillItems();
      ArrayList list = new ArrayList();
      ((MapToggleable)this.labelLinks).setChanged(new Boolean(true));

      try
      {
        Enumerator enumerator = ((Enumerable)this.elements).getEnumerator();

        while (Boolean.equal(enumerator.moveNext(), new Boolean(true)).mValue)
        {
          MapElement element = (MapElement)enumerator.getCurrent();
          Int32 index = this.labelLinks.indexOf(element.getName()).copy();
          MapElement elementCopy = (MapElement)((ICloneable)element).duplicate();

          if (MapElement.equal(element, this.selectedElement).mValue)
          {
            this.selectedElement = elementCopy;
          }

          LabelLink link = ((LabelLink)null);

          if (Int32.greaterThanOrEqual(index, new Int32(0)).mValue)
          {
            link = this.labelLinks.getItemLabelLink(index.copy());
            elementCopy.setName(link.getDataText());
          }

          // Puts the link's text on the element's annotation, or on the first text of an annotation group
          linkText:
          {
            if (((MapToggleable)this.labelLinks).isSelected().mValue && LabelLink.notEqual(link, (LabelLink)null).mValue && AnnotationBase.notEqual(elementCopy.getAnnotation(), (AnnotationBase)null).mValue)
            {
              if (Type.equal(elementCopy.getAnnotation().getNetType(), Type.fromClass(AnnotationText.class)).mValue)
              {
                this.setText(elementCopy.getAnnotation(), link.getText());
                elementCopy.setTitle(link.getText());
              }
              else if (Type.equal(elementCopy.getAnnotation().getNetType(), Type.fromClass(GroupAnnotation.class)).mValue)
              {
                GroupAnnotation group = (GroupAnnotation)elementCopy.getAnnotation();

                try
                {
                  Enumerator objects = ((Enumerable)group.getAnnotationList()).getEnumerator();
                  AnnotationBase item;

                  do
                  {
                    if (!Boolean.equal(objects.moveNext(), new Boolean(true)).mValue)
                    {
                      break linkText;
                    }

                    item = (AnnotationBase)objects.getCurrent();
                  }
                  while (!Type.equal(item.getNetType(), Type.fromClass(AnnotationText.class)).mValue);

                  this.setText(item, link.getText());
                  elementCopy.setTitle(link.getText());
                }
                catch (Throwable e)
                {
                  throw e;
                }
              }
            }
          }

          list.add(elementCopy);
        }
      }
      catch (Throwable e)
      {
        throw e;
      }

      ((MapToggleable)this.labelLinks).setChanged(new Boolean(false));
      this.replaceElements(list);
      this.labelLinks.setIsDirty(new Boolean(false));
    }

    if (MapElementCollection.notEqual(this.elements, (MapElementCollection)null).mValue)
    {
      this.elements.setNeedsRefresh(new Boolean(true));
      this.elements.refresh();
    }

    this.fillItems();
    this.cachedNames = ((String[])null);
    this.attached = new Boolean(true);
    this.forceFull = new Boolean(true);
    this.applyRepaintFlags(RepaintFlags.InvalidateAll.mUnderlyingValue.duplicate());
    return new Boolean(true);
  }

  public void validateData(final PositionBuffer data)
  {
    if (Int32.greaterThan(data.getDataInfo().getDateCount(), new Int32(0)).mValue)
    {
      data.setValid(new Boolean(false));
      data.setMessage(this.localize(new String("NoDates")));
      data.setHint(this.localize(new String("RemoveAllDates")));
      return;
    }

    if (Int32.equal(data.getDataInfo().getLabelCount(), new Int32(0)).mValue && Int32.equal(data.getDataInfo().getTextCount(), new Int32(1)).mValue
        && Int32.equal(data.getDataInfo().getNumericCount(), new Int32(1)).mValue)
    {
      data.setValid(new Boolean(false));
      data.setMessage(this.localize(new String("NotEnoughNumerics")));
      data.setHint(this.localize(new String("PleaseAddOneNumeric")));
      return;
    }

    if (Int32.equal(data.getDataInfo().getLabelCount(), new Int32(0)).mValue && Int32.equal(data.getDataInfo().getTextCount(), new Int32(0)).mValue)
    {
      data.setValid(new Boolean(false));
      data.setMessage(this.localize(new String("MissingLabel")));
      data.setHint(this.localize(new String("PleaseAddLabel")));
      return;
    }

    if (!RandomDataStyles.Underlying.notEqual(RandomDataStyles.Underlying.and(data.getRandomDataStyle(), RandomDataStyles.FromValues.mUnderlyingValue), new RandomDataStyles.Underlying(0)).mValue
        && !RandomDataStyles.Underlying.notEqual(RandomDataStyles.Underlying.and(data.getRandomDataStyle(), RandomDataStyles.XValues.mUnderlyingValue), new RandomDataStyles.Underlying(0)).mValue)
    {
      data.setCustom(new Boolean(false));
      data.setMode(new String("Simple"));
      return;
    }

    data.setValid(new Boolean(false));
    data.setMessage(this.localize(new String("NoXFromValues")));
  }

  public void applyAttributes(ChartHost chart)
  {
    if (DefaultAttributes.notEqual(this.defaultAttributes, (DefaultAttributes)null).mValue)
      ((IRequiresAmbient)(defaultAttributes instanceof IRequiresAmbient ? defaultAttributes : (IRequiresAmbient)null)).setAmbient(chart);

    if (PointAttributes.notEqual(this.pointAttributes, (PointAttributes)null).mValue)
      ((IRequiresAmbient)(pointAttributes instanceof IRequiresAmbient ? pointAttributes : (IRequiresAmbient)null)).setAmbient(chart);
  }

  private static class DrillDownState
  {
    public Canvas element = (Canvas)null;
    public EmbeddedScrollBar bounds = (EmbeddedScrollBar)null;
    public Bounds frame = new Bounds();
    public Int32 left = new Int32(0);
    public Int32 column = new Int32(0);
    public Double scale = new Double(0.0D);

    private DrillDownState(Canvas element, EmbeddedScrollBar bounds, Bounds frame, Int32 left, Int32 column, Double scale)
    {
      this.element = element;
      this.bounds = bounds;
      this.frame = frame;
      this.left.assign(left);
      this.column.assign(column);
      this.scale.assign(scale);
    }
  }

    private static final int COMMAND_COUNT = 7;

    public com.belnevo.sfxnet.System.Boolean attachMap(Map map) {
        IExtensionX extension = (IExtensionX) null;
        if (Map.areEqual(map, (Map) null).mValue) {
            detach();
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        this.map = map;
        if (this.dirty2.mValue) {
            this.defaultAttributes.setGallery(this);
        }
        this.renderer = new ChartSettingsSnapshot(this.map.getChart());
        ((IExtensionX)(this.annotations instanceof IExtensionX ? this.annotations : (IExtensionX) null)).Attach(this.map.getChart());
        this.dirty2 = new com.belnevo.sfxnet.System.Boolean(false);
        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    private void detach() {
        this.attached = new com.belnevo.sfxnet.System.Boolean(false);
        ((IExtensionX)(this.annotations instanceof IExtensionX ? this.annotations : (IExtensionX) null)).Attach((com.belnevo.pelvorix.server.internal.Internal.IContainerX) null);
        resetCommands();
    }

    public com.belnevo.sfxnet.System.Boolean handleCommands(CommandCollection collection) {
        initCommands(collection);
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    private AnnotationList serializeAnnotations(GalleryOptions context, AnnotationList list) {
        FileContents.Underlying underlying = new FileContents.Underlying(context.getContents().mValue).copy();
        java.lang.Object extension = this.annotations instanceof IExtensionX ? this.annotations : (IExtensionX) null;
        Int32 previousState = context.getVersion().copy();
        context.setVersion(new Int32(((IExtensionX) extension).getExtensionInfo().getVersion()));
        if (FileContents.Underlying.notEquals(FileContents.Underlying.and(underlying, FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue && PersFlags.Underlying.areEqual(PersFlags.Underlying.and(context.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue) {
            list = (AnnotationList) context.persistObject(new com.belnevo.sfxnet.System.String("AnnotationList"), list, (com.belnevo.sfxnet.System.String) null, ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).box());
        }
        context.setVersion(previousState);
        return list;
    }

    // Writes the gallery state, or reads it back and applies it when existing is set.
    public void saveState(com.belnevo.sfxnet.System.Boolean existing, GalleryOptions context) {
        if (existing.mValue) {
            ensureMapSource();
        }
        AnnotationList list = (AnnotationList) null;
        DefaultAttributes defaultAttrs = (DefaultAttributes) null;
        PointAttributes pointAttrs = (PointAttributes) null;
        Int32 mapSvgWidth = this.fillSettings.getWidth().copy();
        Int32 mapSvgHeight = this.fillSettings.getHeight().copy();
        FileContents.Underlying underlying = new FileContents.Underlying(context.getContents().mValue).copy();
        com.belnevo.sfxnet.System.Boolean persistAll = PersFlags.Underlying.notEquals(PersFlags.Underlying.and(context.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).copy();
        Int32 buildVersion = Map.defaultBuild.copy();
        Int32 previousState = context.getVersion().copy();
        GalleryOptions.IntEntry buildEntry = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("_Build"), buildVersion, buildVersion);
        context.persistInt(buildEntry).copy();
        buildVersion.assign(buildEntry.value);
        context.setVersion(buildVersion);
        AnnotationList annotationList;
        DefaultAttributes defaultAttributes;
        PointAttributes pointAttributes;
        if (existing.mValue) {
            annotationList = this.annotations.getAnnotationList();
            defaultAttributes = this.defaultAttributes;
            pointAttributes = this.pointAttributes;
        } else {
            annotationList = new AnnotationList();
            defaultAttributes = new DefaultAttributes();
            pointAttributes = new PointAttributes();
        }
        if (FileContents.Underlying.notEquals(FileContents.Underlying.and(underlying, FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue && com.belnevo.sfxnet.System.Boolean.not(persistAll).mValue) {
            annotationList = this.serializeAnnotations(context, annotationList);
        }
        DefaultAttributes savedDefaultAttributes = (DefaultAttributes) context.persistObject(new com.belnevo.sfxnet.System.String("DefaultAttributes"), defaultAttributes, (com.belnevo.sfxnet.System.String) null, ObjFlags.External.mUnderlyingValue.box());
        PointAttributes savedPointAttributes = (PointAttributes) context.persistObject(new com.belnevo.sfxnet.System.String("PointAttributes"), pointAttributes, (com.belnevo.sfxnet.System.String) null, ObjFlags.None.mUnderlyingValue.box());
        if (FileContents.Underlying.notEquals(FileContents.Underlying.and(underlying, FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue && com.belnevo.sfxnet.System.Boolean.not(persistAll).mValue) {
            this.elements = (MapElementCollection) context.persistObject(new com.belnevo.sfxnet.System.String("MapElementCollection"), this.elements, (com.belnevo.sfxnet.System.String) null, ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).box());
        }
        this.labelLinks = (LabelLinkCollection) context.persistObject(new com.belnevo.sfxnet.System.String("LabelLinkCollection"), this.labelLinks, (com.belnevo.sfxnet.System.String) null, ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).box());
        this.labelStyle.assign((LabelStyles.Underlying) context.persistEnum(new com.belnevo.sfxnet.System.String("LabelStyles"), this.labelStyle.box(), LabelStyles.ShowRegionBorders.mUnderlyingValue.box()));
        GalleryOptions.IntEntry detailLevelEntry = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("DetailLevel"), this.currentLevel, new Int32(0));
        context.persistInt(detailLevelEntry).copy();
        this.currentLevel.assign(detailLevelEntry.value);
        GalleryOptions.IntEntry maxDetailLevelEntry = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("MaxDetailLevel"), this.maxDetailLevel, Int32.negate(new Int32(1)));
        context.persistInt(maxDetailLevelEntry).copy();
        this.maxDetailLevel.assign(maxDetailLevelEntry.value);
        GalleryOptions.StringEntry baseMapEntry = new GalleryOptions.StringEntry(new com.belnevo.sfxnet.System.String("BaseMap"), this.baseMap);
        context.persistString(baseMapEntry).copy();
        this.baseMap = baseMapEntry.value;
        if (com.belnevo.sfxnet.System.Boolean.not(persistAll).mValue) {
            if (FileContents.Underlying.notEquals(FileContents.Underlying.and(underlying, FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
                CommandArgs origLabelsArgs = new CommandArgs(existing, context, new com.belnevo.sfxnet.System.String("OrigLabels"), this.cachedNames);
                buildElements(origLabelsArgs);
                this.cachedNames = origLabelsArgs.labels;
                CommandArgs origLabelsBackupArgs = new CommandArgs(existing, context, new com.belnevo.sfxnet.System.String("OrigLabelsBackup"), this.cachedLabels);
                buildElements(origLabelsBackupArgs);
                this.cachedLabels = origLabelsBackupArgs.labels;
            }
            else {
                this.cachedNames = (com.belnevo.sfxnet.System.String[]) null;
                this.cachedLabels = (com.belnevo.sfxnet.System.String[]) null;
            }
        }
        GalleryOptions.IntEntry currentTitleEntry = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("CurrentTitle"), this.currentTitle, Int32.negate(new Int32(1)));
        context.persistInt(currentTitleEntry).copy();
        this.currentTitle.assign(currentTitleEntry.value);
        GalleryOptions.IntEntry titleAddedEntry = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("TitleAdded"), this.indexOffset, new Int32(0));
        context.persistInt(titleAddedEntry).copy();
        this.indexOffset.assign(titleAddedEntry.value);
        GalleryOptions.StringEntry titleSeparatorEntry = new GalleryOptions.StringEntry(new com.belnevo.sfxnet.System.String("TitleSeparator"), this.selectedName);
        context.persistString(titleSeparatorEntry).copy();
        this.selectedName = titleSeparatorEntry.value;
        GalleryOptions.FontEntry titleFontEntry = new GalleryOptions.FontEntry(new com.belnevo.sfxnet.System.String("TitleFont"), this.font);
        context.persistFont(titleFontEntry).copy();
        this.font = titleFontEntry.value;
        GalleryOptions.IntEntry svgWidthEntry = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("MapSvgSizeWidth"), mapSvgWidth, new Int32(0));
        context.persistInt(svgWidthEntry).copy();
        mapSvgWidth.assign(svgWidthEntry.value);
        GalleryOptions.IntEntry svgHeightEntry = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("MapSvgSizeHeight"), mapSvgHeight, new Int32(0));
        context.persistInt(svgHeightEntry).copy();
        mapSvgHeight.assign(svgHeightEntry.value);
        this.drillDownMode.assign((DrillDownMode.Underlying) context.persistEnum(new com.belnevo.sfxnet.System.String("DrillDownMode"), this.drillDownMode.box(), DrillDownMode.ShowDefault.mUnderlyingValue.box()));
        this.winnerSeriesType.assign((WinnerSeriesType.Underlying) context.persistEnum(new com.belnevo.sfxnet.System.String("WinnerSeriesType"), this.winnerSeriesType.box(), WinnerSeriesType.Max.mUnderlyingValue.box()));
        if (FileContents.Underlying.notEquals(FileContents.Underlying.and(underlying, FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue && com.belnevo.sfxnet.System.Boolean.not(persistAll).mValue) {
            this.syncBackupCommands(existing.copy(), context);
        }
        this.syncDrillDownStack(existing.copy(), context);
        if (com.belnevo.sfxnet.System.Boolean.not(existing).mValue) {
            this.titleDock = new TitleDockable();
        }
        this.titleDock = (TitleDockable) context.persistObject(new com.belnevo.sfxnet.System.String("TitleDockableSaved"), this.titleDock, (com.belnevo.sfxnet.System.String) null, ObjFlags.None.mUnderlyingValue.box());
        this.winnerSeriesType.assign((WinnerSeriesType.Underlying) context.persistEnum(new com.belnevo.sfxnet.System.String("WinnerSeriesType"), this.winnerSeriesType.box(), WinnerSeriesType.Max.mUnderlyingValue.box()));
        if (FileContents.Underlying.notEquals(FileContents.Underlying.and(underlying, FileContents.ScrollZoomInfo.mUnderlyingValue), new FileContents.Underlying(0)).mValue && com.belnevo.sfxnet.System.Boolean.not(persistAll).mValue) {
            this.selectedElement = (MapElement) context.persistObject(new com.belnevo.sfxnet.System.String("ZoomedElement"), this.selectedElement, (com.belnevo.sfxnet.System.String) null, ObjFlags.External.mUnderlyingValue.box());
            GalleryOptions.BoolEntry zoomedEntry = new GalleryOptions.BoolEntry((com.belnevo.sfxnet.System.String) null, this.zoomed, new com.belnevo.sfxnet.System.Boolean(false));
            context.persistBool(zoomedEntry).copy();
            this.zoomed.assign(zoomedEntry.value);
            if (this.zoomed.mValue) {
                if (com.belnevo.sfxnet.System.Boolean.not(existing).mValue) {
                    this.dirty.assign(this.zoomed);
                    this.enabledFlag.assign(this.dirty);
                }
                GalleryOptions.IntEntry itemCountEntry = new GalleryOptions.IntEntry((com.belnevo.sfxnet.System.String) null, this.itemCount, new Int32(0));
                context.persistInt(itemCountEntry).copy();
                this.itemCount.assign(itemCountEntry.value);
                GalleryOptions.IntEntry bottomMarginEntry = new GalleryOptions.IntEntry((com.belnevo.sfxnet.System.String) null, this.bottomMargin, new Int32(0));
                context.persistInt(bottomMarginEntry).copy();
                this.bottomMargin.assign(bottomMarginEntry.value);
                if (MapElement.areEqual(this.selectedElement, (MapElement) null).mValue) {
                    Int32 borderFirst = this.borderStyle.getX().copy();
                    Int32 borderSecond = this.borderStyle.getY().copy();
                    Int32 borderThird = this.borderStyle.getWidth().copy();
                    Int32 borderFourth = this.borderStyle.getHeight().copy();
                    GalleryOptions.IntEntry borderFirstEntry = new GalleryOptions.IntEntry((com.belnevo.sfxnet.System.String) null, borderFirst, new Int32(0));
                    context.persistInt(borderFirstEntry).copy();
                    borderFirst.assign(borderFirstEntry.value);
                    GalleryOptions.IntEntry borderSecondEntry = new GalleryOptions.IntEntry((com.belnevo.sfxnet.System.String) null, borderSecond, new Int32(0));
                    context.persistInt(borderSecondEntry).copy();
                    borderSecond.assign(borderSecondEntry.value);
                    GalleryOptions.IntEntry borderThirdEntry = new GalleryOptions.IntEntry((com.belnevo.sfxnet.System.String) null, borderThird, new Int32(0));
                    context.persistInt(borderThirdEntry).copy();
                    borderThird.assign(borderThirdEntry.value);
                    GalleryOptions.IntEntry borderFourthEntry = new GalleryOptions.IntEntry((com.belnevo.sfxnet.System.String) null, borderFourth, new Int32(0));
                    context.persistInt(borderFourthEntry).copy();
                    borderFourth.assign(borderFourthEntry.value);
                    if (com.belnevo.sfxnet.System.Boolean.not(existing).mValue) {
                        this.borderStyle.setBounds(borderFirst.copy(), borderSecond.copy(), borderThird.copy(), borderFourth.copy());
                    }
                }
            }
        }
        if (Int32.greaterOrEqual(buildVersion, new Int32(2)).mValue) {
            GalleryOptions.StringEntry sourceBasePathEntry = new GalleryOptions.StringEntry(new com.belnevo.sfxnet.System.String("MapSourceBasePath"), this.mapName);
            context.persistString(sourceBasePathEntry).copy();
            this.mapName = sourceBasePathEntry.value;
        }
        if (com.belnevo.sfxnet.System.Boolean.not(existing).mValue) {
            this.fillSettings.setWidth(mapSvgWidth);
            this.fillSettings.setHeight(mapSvgHeight);
            if (FileContents.Underlying.notEquals(FileContents.Underlying.and(underlying, FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue && com.belnevo.sfxnet.System.Boolean.not(persistAll).mValue) {
                this.annotations.getAnnotationList().Clear();
                try {
                    Enumerator iterator = ((Enumerable) annotationList).getEnumerator();
                    while (com.belnevo.sfxnet.System.Boolean.areEqual(iterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
                        AnnotationBase annotation = (AnnotationBase) iterator.getCurrent();
                        this.annotations.getAnnotationList().Add(annotation);
                    }
                }
                catch (Throwable exception){
                    throw exception;
                }
            }
            this.elements.setGallery(this);
            this.labelLinks.setGallery(this);
            this.defaultAttributes = savedDefaultAttributes;
            this.pointAttributes = savedPointAttributes;
            this.forceRelayout = new com.belnevo.sfxnet.System.Boolean(true);
            this.dirty2 = new com.belnevo.sfxnet.System.Boolean(true);
            if (this.zoomed.mValue) {
                this.deferred = new com.belnevo.sfxnet.System.Boolean(true);
                if (MapElement.areEqual(this.selectedElement, (MapElement) null).mValue) {
                    if (com.belnevo.sfxnet.System.Boolean.not(this.drillDownPending).mValue) {
                        this.selectedElement = this.elements.findFirstVisibleElement();
                    }
                    else if (Int32.greaterThan(this.drillDownStack.getCount(), new Int32(0)).mValue)
                        this.selectedElement = ((DrillDownElement) this.drillDownStack.peek()).getMapElement();
                }
            }
        }
        context.setVersion(previousState);
    }

  
  // Writes the drill-down stack when saving, rebuilds it when loading
  private void syncDrillDownStack(Boolean paramBoolean, GalleryOptions paramGalleryOptions)
  {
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
        if (Boolean.not(paramBoolean).mValue) {
          if (DrillDownElement.refNotEquals(localDrillDownElement3, null).mValue) {
            drillDownStack.push(localDrillDownElement3);
          }
        }
      }
      if ((Boolean.not(paramBoolean).mValue) && (Int32.greaterThan(drillDownStack.count(), new Int32(0)).mValue)) {
        selectedElement = ((DrillDownElement)drillDownStack.peek()).getMapElement();
      }
    }
  }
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
        localCommand = new Command(localInt321.mValue);
      }
      Command localCommand1 = (Command)paramGalleryOptions.addObject((String)null, localCommand, new String("Command"), ObjFlags.None.mUnderlyingValue.toInt32());
      if (Boolean.not(paramBoolean).mValue) {
        backupCommands[localInt321.mValue] = localCommand1;
      }
      Int32.increment(localInt321);
    }
  }
  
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
    if (Boolean.not(autoZoom).mValue) {
      refresh(new Boolean(true));
    }
    return findRootElement(paramString, paramUnderlying.toUnderlying());
  }
  
  public Boolean setSelectedElement(MapElement paramMapElement)
  {
    Boolean localBoolean = new Boolean(false);
    if ((MapElement.refNotEquals(paramMapElement, null).mValue) && (paramMapElement.isActive().mValue))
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
  
  public void deleteSelected()
  {
    MapElement localMapElement = elements.findFirstVisibleElement();
    if (MapElement.refEquals(localMapElement, null).mValue) {
      return;
    }
    localMapElement.resetZoomedTo();
    restoreDrillDownElement();
    applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.duplicate());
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
  
  public Boolean drillDownTo(MapElement paramMapElement)
  {
    Boolean localBoolean = new Boolean(false);
    if ((MapElement.refNotEquals(paramMapElement, null).mValue) && (paramMapElement.isActive().mValue) && (Int32.notEqualTo(paramMapElement.getIndex(), maxDetailLevel).mValue))
    {
      cachedLayer = null;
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
      Bounds localOffset = getElementBounds(paramMapElement, new Boolean(false)).copy();
      if (Boolean.not(localOffset.isEmpty()).mValue)
      {
        localDrillDownElement = null;
        if (Boolean.not(localBoolean1).mValue)
        {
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
    resetAdjustment();
    return localBoolean;
  }
  
  private void resetAdjustment()
  {
    adjusted = new Boolean(false);
    bottomMargin = new Int32(0);
    itemCount.assign(bottomMargin);
  }
  
  public void drillUp()
  {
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
    defaultState.set(Bounds.empty);
    elements.showAnnotations();
    if (map.hasClickListeners().mValue) {
      map.raiseClick(this, EventArgs.Empty);
    }
    if (map.hasLabelListeners().mValue) {
      map.raiseLabel(this, EventArgs.Empty);
    }
  }
  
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
    if (drillDownPending.mValue)
    {
      drillUp();
      clearSelection();
      popSelectionLevel();
      titleDock = null;
      resetAdjustment();
      zoomed = new Boolean(false);
      forceFull = new Boolean(true);
      if (Boolean.not(autoZoom).mValue)
      {
        refresh(new Boolean(true));
        refreshPending = new Boolean(true);
      }
      applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.duplicate());
    }
  }

  private Boolean modified = new Boolean(false);
  private Boolean labelsActive = new Boolean(false);

  public void incrementIndex()
  {
    setPageIndex(Int32.add(getPageIndex(), new Int32(1)));
  }

  public void decrementIndex()
  {
    setPageIndex(Int32.subtract(getPageIndex(), new Int32(1)));
  }

  public void recordButtonPosition(EmbeddedScrollBar button)
  {
    if (button.isHorizontal())
      this.itemCount.assign(new Int32((int) button.getPosition()));
    else
      this.bottomMargin.assign(new Int32((int) button.getPosition()));
    this.adjusted = new Boolean(true);
    getMap().getHost().invalidate(RepaintFlags.Invalidate.mUnderlyingValue.mValue);
  }

  public EmbeddedScrollBar selectButton(Boolean horizontal)
  {
    this.adjusted = new Boolean(true);
    updateViewState();
    if (horizontal.mValue)
      return this.horizontalBars;
    return this.rightBuffer;
  }

  public String getIdText()
  {
    return ((ChartElement3) this).getUIString(UIString.ID.mUnderlyingValue);
  }

  // Copies every field from another instance; value-type fields are copied by value.
  @Override
  public Object copyFrom(Object source)
  {
    super.copyFrom((MapGallery)source);
    // Reference fields such as map, elements, commands and the EmbeddedScrollBar fields are shared with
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
  public void initFields()
  {
    super.initFields();
    this.highlighted = new Boolean();
    this.currentLevel = new Int32();
    this.maxDetailLevel = new Int32();
    this.labelStyle = new LabelStyles.Underlying();
    this.fillSettings = new Size();
    this.indexOffset = new Int32();
    this.zoomed = new Boolean();
    this.borderStyle = new Bounds();
    this.scaleX = new Double();
    this.scaleY = new Double();
    this.defaultState = new Bounds();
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
    return new PelvoRix_WebForms_Maps();
  }

  private static class CommandInfo
  {
    public CommandCollection item = (CommandCollection) null;
    public Boolean flag = new Boolean(false);
    public Int32 index = new Int32(0);
    public String text = (String) null;
    public CommandStyles.Underlying style = new CommandStyles.Underlying();
    public Int32 order = new Int32(0);
    public Boolean visible = new Boolean(false);

    private CommandInfo(CommandCollection item, Boolean flag, Int32 index, String text, CommandStyles.Underlying style, Int32 order, Boolean visible)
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
    public CommandCollection item = (CommandCollection) null;
    public Boolean flag = new Boolean(false);
    public Int32 index = new Int32(0);
    public String text = (String) null;
    public CommandStyles.Underlying style = new CommandStyles.Underlying();
    public Int32 order = new Int32(0);
    public Boolean visible = new Boolean(false);
    public Boolean selected = new Boolean(false);

    private ExtendedCommandInfo(CommandCollection item, Boolean flag, Int32 index, String text, CommandStyles.Underlying style, Int32 order, Boolean visible, Boolean selected)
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

  private static class RenderState extends Object
  {
    private Bounds layout = new Bounds();
    private Size style = new Size();
    private Double maxValue = new Double(0.0D);
    private Double minValue = new Double(0.0D);
    private Boolean enabled = new Boolean(false);
    private Boolean visible = new Boolean(false);
    private Int32 startIndex = new Int32(0);
    private Int32 endIndex = new Int32(0);
    private Int32 count = new Int32(0);
    private LayoutElement context = (LayoutElement) null;
    private Region owner = (Region) null;

    public RenderState(LayoutElement context)
    {
      this.visible = new Boolean(false);
      this.enabled.assign(this.visible);
      this.endIndex = new Int32(0);
      this.startIndex.assign(this.endIndex);
      this.style.assign(Size.Empty);
      this.minValue = new Double(0.0D);
      this.maxValue.assign(this.minValue);
      this.layout.assign(Bounds.Empty);
      this.context = context;
    }

    public Int32 getCount()
    {
      return this.count;
    }

    public void setCount(Int32 count)
    {
      this.count.assign(count);
    }

    public LayoutElement getContext()
    {
      return this.context;
    }

    public void setContext(LayoutElement context)
    {
      this.context = context;
    }

    public LayoutElement getLayout()
    {
      return this.context;
    }

    public void setLayout(Bounds layout)
    {
      this.layout.assign(layout);
    }

    public Size getStyle()
    {
      return this.style;
    }

    public void setStyle(Size style)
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

    public Region getOwner()
    {
      return this.owner;
    }

    public void setOwner(Region owner)
    {
      this.owner = owner;
    }

    // The size, scale, bounds and overflow flags that arrangeLabels works out for the map, read
    // back by render, and the plot layout the state was made for.
    private Double width = new Double(0.0D);
    private Double height = new Double(0.0D);
    private Int32 scale = new Int32(0);
    private Bounds bounds = (Bounds) null;
    private Boolean horizontalOverflow = new Boolean(false);
    private Boolean verticalOverflow = new Boolean(false);

    public LayoutElement getPlot()
    {
      return this.context;
    }

    public Double getWidth()
    {
      return this.width;
    }

    public void setWidth(Double width)
    {
      this.width.assign(width);
    }

    public Double getHeight()
    {
      return this.height;
    }

    public void setHeight(Double height)
    {
      this.height.assign(height);
    }

    public Int32 getScale()
    {
      return this.scale;
    }

    public void setScale(Int32 scale)
    {
      this.scale.assign(scale);
    }

    public Bounds getBounds()
    {
      return this.bounds;
    }

    public void setBounds(Bounds bounds)
    {
      this.bounds = bounds;
    }

    public Boolean isHorizontalOverflow()
    {
      return this.horizontalOverflow;
    }

    public void setHorizontalOverflow(Boolean overflow)
    {
      this.horizontalOverflow.assign(overflow);
    }

    public Boolean isVerticalOverflow()
    {
      return this.verticalOverflow;
    }

    public void setVerticalOverflow(Boolean overflow)
    {
      this.verticalOverflow.assign(overflow);
    }

    @Override
    public Object copyFrom(Object source)
    {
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
      this.context = ((RenderState)source).context;
      this.owner = ((RenderState)source).owner;
      return this;
    }

    @Override
    public void initFields()
    {
      super.initFields();
      this.layout = new Bounds();
      this.style = new Size();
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
