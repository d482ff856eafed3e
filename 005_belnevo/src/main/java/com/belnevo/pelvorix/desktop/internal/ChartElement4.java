/*
 * Holds the shared state of a chart element's gallery paint pass, together with the point-by-point
 * helpers that galleries call on that state. Subclasses supply the abstract hooks, such as moveTo,
 * refresh, reset, scaleValue and formatValue, and the concrete methods chain them. loadPoint reads
 * the (series, point) cell from data and then calls moveTo and refresh. advance adds value to
 * accumulated and moves point on by a step. The marker and label helpers draw on graphics with
 * fill, border and attributes, so series and point must be set before anything is loaded. copyFrom
 * copies the state into another element, resetState clears the value fields, and
 * writeObject/readObject carry the fields from enabledFlag through hitTesting in a fixed order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.ACCUMFLAG;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.Outside;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintMarkFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.internal.PointD;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Abstract: every drawing, hit and formatting hook is left to subclasses. The state fields are
 * public, so galleries read and write them directly instead of going through accessors.
 */
public abstract class ChartElement4 extends Object implements Serializable {
   /**
    * The fields from here through axisY, plus hitTesting, get their start values in the
    * constructor, and writeObject and readObject carry them in declaration order. A field added to
    * that set needs a matching line in both methods, at the same position.
    */
   public Boolean enabledFlag;
   public Boolean activeFlag;
   public Int32 leftOffset;
   public Int32 topOffset;
   public Int32 rightOffset;
   public Int32 bottomOffset;
   public Int32 borderWidth;
   public Double scaleX;
   public Double scaleY;
   public Double originX;
   public Double originY;
   public Double marginLeft;
   public Double marginTop;
   public Boolean reversedFlag;
   public Int32 startIndex;
   public Int32 endIndex;
   public Int32 pageCount;
   public Int32 rowCount;
   public Int32 columnCount;
   public Int32 gridSize;
   public Boolean clipFlag;
   public Boolean sortFlag;
   public Outside.Underlying outsideStart;
   public Outside.Underlying outsideEnd;
   public Int32 zOrder;
   public Boolean dirtyFlag;
   public Point3D layoutInfo;
   public Double minValue;
   public Double maxValue;
   public Double valueRange;
   public Double stepSize;
   public Double offsetValue;
   public Double padding;
   public Int32 pixelWidth;
   public Int32 pixelHeight;
   public Int32 dpiX;
   public Int32 dpiY;
   /**
    * Shared references: copyFrom hands over the source's objects instead of copying them, and
    * resetState leaves them untouched.
    */
   public ChartContext parentSeries;
   public ChartContext ownerSeries;
   public StringAlignment.Underlying alignmentH;
   public StringAlignment.Underlying alignmentV;
   /**
    * Tables and lists are owned by this element. The constructor and resetState each create empty
    * ones, and copyFrom goes through their assign instead of taking the source's instances.
    */
   public Hashtable hashTableA;
   public Hashtable hashTableB;
   public Int32 tickCount;
   /**
    * The shape drawCurve uses for the previous point of a line. The five-argument drawMarker takes
    * its shape from attributes.markerShape instead.
    */
   public MarkerShape.Underlying markerShape;
   public Double lineWidth;
   public Double lineHeight;
   public Double areaWidth;
   public Double areaHeight;
   public com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp.Underlying galleryProp;
   public Boolean smoothFlag;
   /**
    * Fonts, brushes and images are held by reference. The constructor sets them to null, copyFrom
    * shares the source's instances, and resetState leaves them as they are.
    */
   public Font titleFont;
   public Font labelFont;
   public Brush brushA;
   public Brush brushB;
   public Brush brushC;
   public Brush pathData;
   public Image imageA;
   public Image imageB;
   public HighlightAttributes eventHandler;
   public com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes.Underlying highlightModes;
   /**
    * isHighlighted treats only the Highlighted value as on. Any other state makes every point test
    * false.
    */
   public HighlightState.Underlying highlightState;
   /**
    * selectPoint sets this together with point. Because setSeries runs first, moveTo and refresh
    * are called once at the old point and again, through loadPoint, at the new one. The method
    * reports true in every case.
    */
   public Int32 selectionIndex;
   public Int32 hoverIndex;
   public Int32 focusIndex;
   public Int32 anchorIndex;
   public Int32 cursorIndex;
   public Int32 firstPoint;
   public Int32 lastPoint;
   /**
    * The inclusive index range that isHighlighted tests against. When minPoint is greater than
    * maxPoint, no index falls inside it.
    */
   public Int32 minPoint;
   public Int32 maxPoint;
   public Int32 pointCount;
   public ArrayList listA;
   public ArrayList listB;
   /**
    * The surface that the marker and label helpers draw on. The helpers assume it is set before
    * they are called.
    */
   public RenderOptions graphics;
   public RenderOptions markerB;
   public Bitmap thumbnail;
   public Int32 widthHint;
   public Int32 heightHint;
   public Boolean lockedFlag;
   public Boolean readOnlyFlag;
   public Color backColor;
   public Brush clipPath;
   public Int32 startX;
   public Int32 startY;
   public Int32 endX;
   public Int32 endY;
   public Int32 midX;
   public Int32 midY;
   public Double weight;
   /**
    * Only the UseXData bit is read here, by toPixelX, to choose between a point's X value and its
    * slot number.
    */
   public PaintMarkFlags.Underlying paintFlags;
   public CultureInfo culture;
   public AxesStyle.Underlying axesStyle;
   public PaintBar.Underlying barPaint;
   public SurfaceRenderer chartOwner;
   public ChartStyles.Underlying chartStyles;
   public Int32 seriesCount;
   public Int32 axisCount;
   public Boolean stackedFlag;
   /**
    * Bit set tested by hasMultiFlag. chartStyles, a few fields below, is tested the same way by
    * hasChartStyle.
    */
   public MultiFlag.Underlying multiFlags;
   public ACCUMFLAG.Underlying accumFlags;
   /**
    * Series attributes that the marker and label helpers read: markerSize, markerShape,
    * pointLabels and flags. copyFrom shares the instance, and hasAttribute and the draw helpers
    * need it to be non-null.
    */
   public AttributesData attributes;
   public RenderState legend;
   /**
    * toPixelX maps X values to pixels through axisX, using the current layout.
    */
   public AxisX axisX;
   public AxisY axisY;
   /**
    * A hit-testing pass paints nothing visible: shapes are filled with the hit brush and tested
    * against the hit point.
    */
   public Boolean hitTesting;
   // State of the gallery paint pass: the galleries read and advance it point by point. copyFrom
   // copies it; it is not written by writeObject (a pass does not outlive the paint).
   public RenderState layout;
   /**
    * When set, drawMarker projects its 3D point through it. When null, z is dropped and (x, y) is
    * drawn as given. writeObject does not write it, so it is null after readObject until assigned.
    */
   public Layout3D projector;
   /** The 3D engine the galleries draw their shapes, frames and labels through (its angles and visibility). */
   public DrawingContext2 view3D;
   /**
    * From plotArea on, the fields hold per-pass state with inline start values. writeObject leaves
    * them out, and readObject recreates them with the same start values, because deserialization
    * does not run field initializers.
    */
   public com.belnevo.sfxnet.internal.Bounds plotArea = new com.belnevo.sfxnet.internal.Bounds();
   public Axis axis;
   public Point3D currentPoint = new Point3D();
   /**
    * selectPoint(Point3D, ...) stores its position here. It then reselects the current point of
    * the given series, because it passes the point wrapper itself as the index.
    */
   public Point3D position = new Point3D();
   /**
    * Index of the current point within series. loadValue and loadPoint read the cell at (series,
    * point), and advance moves it on by a step.
    */
   public Int32 point = new Int32(0);
   public Int32 initialPoint = new Int32(0);
   public Int32 currentIndex = new Int32(0);
   /**
    * Starts at 1, so nextPoint moves on one point at a time unless a gallery changes it; a step of
    * 2 skips every other point.
    */
   public Int32 step = new Int32(1);
   public Boolean stepping = new Boolean(false);
   /**
    * The current series number. setSeries sets it and seriesIndex together, to the same value.
    */
   public Int32 series = new Int32(0);
   public Int32 seriesIndex = new Int32(0);
   public Int32 firstSeries = new Int32(0);
   public Int32 lastSeries = new Int32(0);
   /**
    * The series isHighlighted compares against. It is kept apart from series, so a highlight stays
    * on its series while a gallery walks the others.
    */
   public Int32 currentSeries = new Int32(0);
   public Int32 depth = new Int32(0);
   public Int32 depthSize = new Int32(0);
   public Int32 markerSize = new Int32(0);
   /**
    * advance overwrites this with the pass index it is given, and nextPoint always gives 0, so
    * ending a point that way puts the pass back to the first.
    */
   public Int32 pass = new Int32(0);
   public Int32 passCount = new Int32(0);
   public Boolean newPass = new Boolean(false);
   public Int32 itemCount = new Int32(0);
   public Int32 emptyCount = new Int32(0);
   public Int32 drawnCount = new Int32(0);
   public Int32 pixelY = new Int32(0);
   public Int32 baseLine = new Int32(0);
   public Int32 valuePixel = new Int32(0);
   public Int32 startPixel = new Int32(0);
   public Int32 limitLow = new Int32(0);
   public Int32 limitHigh = new Int32(0);
   public Int32 clipLeft = new Int32(0);
   public Int32 clipTop = new Int32(0);
   public Int32 clipRight = new Int32(0);
   public Int32 clipBottom = new Int32(0);
   /**
    * The value of the current point: loadValue fills it, advance adds it to accumulated, and
    * markPoint formats it as the label.
    */
   public Double value = new Double(0.0);
   public Double baseValue = new Double(0.0);
   public Double total = new Double(0.0);
   /**
    * The running sum that advance builds, one value per ended point; values 3, 5 and 2 bring it to
    * 10. None of the point methods here reset it, and neither does resetState.
    */
   public Double accumulated = new Double(0.0);
   public Double positiveTotal = new Double(0.0);
   public Double negativeTotal = new Double(0.0);
   public Double min = new Double(0.0);
   public Double max = new Double(0.0);
   public Outside.Underlying outside = new Outside.Underlying();
   public Outside.Underlying outsideX = new Outside.Underlying();
   public Outside.Underlying outsideY = new Outside.Underlying();
   public Boolean visible = new Boolean(false);
   public Boolean drawEnabled = new Boolean(false);
   public Boolean showMarkers = new Boolean(false);
   public Boolean suppressMarkers = new Boolean(false);
   public Boolean highlightMarkers = new Boolean(false);
   public Boolean useShadow = new Boolean(false);
   public Boolean isFirst = new Boolean(false);
   public Boolean interpolate = new Boolean(false);
   public Boolean continued = new Boolean(false);
   public Boolean allowEmpty = new Boolean(false);
   /**
    * The brushes drawMarkerShape fills and outlines with. Either may be null, and then that half
    * of the shape is skipped, so with both null nothing is drawn.
    */
   public Brush fill;
   public Brush border;
   public Brush fillStyle;
   public Brush borderStyle;
   public Brush shadowBrush;
   public Brush pen;
   public Brush seriesPen;
   public Brush defaultPen;
   public Brush outsidePen;
   public Brush linePen;
   public Color fillColor = new Color();
   public Color borderColor = new Color();
   public Font font;
   /** The point-label format of the series being painted. */
   public String labelFormat;
   /** Bar layout of the point being painted: the slot (cell) a point gets, the bar's width in it, and the series' place among the clustered bars. */
   public Int32 slotSize = new Int32(0);
   public Int32 barWidth = new Int32(0);
   /**
    * Starts at 1 rather than 0, both here and in readObject.
    */
   public Int32 clusterCount = new Int32(1);
   public Int32 clusterIndex = new Int32(0);
   /** The x pixel of the current point's slot, which the bar galleries move on point by point. */
   public Int32 xPosition = new Int32(0);
   /**
    * The data the pass draws, as the driver hands it (the layout's data, initLayout); the point
    * members below load the current point (series, point) from it, as the version-7 core's view
    * does (finishRender, moveCursor, trySelect, setEnabled, getSeriesOffset).
    */
   public ChartBuffer data;
   /** The X value of the current point (loadPoint); valueLoaded is set once its value is loaded. */
   public Double xValue = new Double(0.0);
   /**
    * loadValue sets this to true after filling value. readObject starts it at false.
    */
   public Boolean valueLoaded = new Boolean(false);
   /** The current point is being painted (not only measured). */
   public Boolean painting = new Boolean(false);
   /** The direction a gallery walks the series in (+1 front to back, -1 back to front). */
   public Int32 seriesStep = new Int32(1);
   /**
    * Point state the galleries set and read while the pass walks the points (the version-7 server
    * model's fields of the same job in brackets): the first point of the pass (isAutoScale), the
    * point has a value (isStacked) and its pixel y (seriesCount), the series' border has a width
    * (hasOutline); the point is hidden, is drawn, the series are drawn reversed, every series gets
    * the area's caps, the bar's border effect is skipped.
    */
   public Boolean isFirstPass = new Boolean(false);
   public Boolean hasValue = new Boolean(false);
   public Int32 valueY = new Int32(0);
   public Boolean hasBorder = new Boolean(false);
   public Boolean isHidden = new Boolean(false);
   public Boolean drawPoint = new Boolean(false);
   public Boolean inverted = new Boolean(false);
   public Boolean allSeriesCaps = new Boolean(false);
   public Boolean skipBorderEffect = new Boolean(false);
   /** The bar's top and base pixels, the previous bar's top (barStart), the line's top and the bar offset. */
   public Int32 pointTop = new Int32(0);
   public Int32 baseY = new Int32(0);
   public Int32 barStart = new Int32(0);
   public Int32 top = new Int32(0);
   public Int32 offset = new Int32(0);
   /** Points a gallery passes over (skipCount), the marker index it counts and the depth of the current element. */
   public Int32 skipCount = new Int32(0);
   public Int32 markIndex = new Int32(0);
   public Int32 currentDepth = new Int32(0);
   /** The lit brush of the current shape; the object selected while a point is drawn and the one selected again after it. */
   public Brush lighting;
   public Object selectedObject;
   public Object restoreObject;
   /** The chart's 3D view settings (angles, depth, whether 3D is on) the galleries draw with. */
   public Attributes3D view;
   /** The Pareto gallery draws its cumulative line. */
   public Boolean showLine = new Boolean(false);
   /** The marker shape a highlighted point of the line is drawn with (set before the line's shape test reads it). */
   public MarkerShape.Underlying highlightShape = new MarkerShape.Underlying();
   /**
    * Pinned so that streams produced by writeObject keep matching this class's serial identity.
    */
   private static final long serialVersionUID = -1382562550L;

   /**
    * Field initializers have already run when this body starts, so the inline pass state is set as
    * well. Tables and lists start empty. References such as attributes, graphics and the axes
    * start null and must be assigned before the draw helpers run.
    */
   protected ChartElement4() {
      this.enabledFlag = new Boolean(false);
      this.activeFlag = new Boolean(false);
      this.leftOffset = new Int32(0);
      this.topOffset = new Int32(0);
      this.rightOffset = new Int32(0);
      this.bottomOffset = new Int32(0);
      this.borderWidth = new Int32(0);
      this.scaleX = new Double(0.0);
      this.scaleY = new Double(0.0);
      this.originX = new Double(0.0);
      this.originY = new Double(0.0);
      this.marginLeft = new Double(0.0);
      this.marginTop = new Double(0.0);
      this.reversedFlag = new Boolean(false);
      this.startIndex = new Int32(0);
      this.endIndex = new Int32(0);
      this.pageCount = new Int32(0);
      this.rowCount = new Int32(0);
      this.columnCount = new Int32(0);
      this.gridSize = new Int32(0);
      this.clipFlag = new Boolean(false);
      this.sortFlag = new Boolean(false);
      this.outsideStart = new Outside.Underlying();
      this.outsideEnd = new Outside.Underlying();
      this.zOrder = new Int32(0);
      this.dirtyFlag = new Boolean(false);
      this.layoutInfo = new Point3D();
      this.minValue = new Double(0.0);
      this.maxValue = new Double(0.0);
      this.valueRange = new Double(0.0);
      this.stepSize = new Double(0.0);
      this.offsetValue = new Double(0.0);
      this.padding = new Double(0.0);
      this.pixelWidth = new Int32(0);
      this.pixelHeight = new Int32(0);
      this.dpiX = new Int32(0);
      this.dpiY = new Int32(0);
      this.parentSeries = null;
      this.ownerSeries = null;
      this.alignmentH = new StringAlignment.Underlying();
      this.alignmentV = new StringAlignment.Underlying();
      this.hashTableA = new Hashtable();
      this.hashTableB = new Hashtable();
      this.tickCount = new Int32(0);
      this.markerShape = new MarkerShape.Underlying();
      this.lineWidth = new Double(0.0);
      this.lineHeight = new Double(0.0);
      this.areaWidth = new Double(0.0);
      this.areaHeight = new Double(0.0);
      this.galleryProp = new com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp.Underlying();
      this.smoothFlag = new Boolean(false);
      this.titleFont = null;
      this.labelFont = null;
      this.brushA = null;
      this.brushB = null;
      this.brushC = null;
      this.pathData = null;
      this.imageA = null;
      this.imageB = null;
      this.eventHandler = null;
      this.highlightModes = new com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes.Underlying();
      this.highlightState = new HighlightState.Underlying();
      this.selectionIndex = new Int32(0);
      this.hoverIndex = new Int32(0);
      this.focusIndex = new Int32(0);
      this.anchorIndex = new Int32(0);
      this.cursorIndex = new Int32(0);
      this.firstPoint = new Int32(0);
      this.lastPoint = new Int32(0);
      this.minPoint = new Int32(0);
      this.maxPoint = new Int32(0);
      this.pointCount = new Int32(0);
      this.listA = new ArrayList();
      this.listB = new ArrayList();
      this.graphics = null;
      this.markerB = null;
      this.thumbnail = null;
      this.widthHint = new Int32(0);
      this.heightHint = new Int32(0);
      this.lockedFlag = new Boolean(false);
      this.readOnlyFlag = new Boolean(false);
      this.backColor = new Color();
      this.clipPath = null;
      this.startX = new Int32(0);
      this.startY = new Int32(0);
      this.endX = new Int32(0);
      this.endY = new Int32(0);
      this.midX = new Int32(0);
      this.midY = new Int32(0);
      this.weight = new Double(0.0);
      this.paintFlags = new PaintMarkFlags.Underlying();
      this.culture = null;
      this.axesStyle = new AxesStyle.Underlying();
      this.barPaint = new PaintBar.Underlying();
      this.chartOwner = null;
      this.chartStyles = new ChartStyles.Underlying();
      this.seriesCount = new Int32(0);
      this.axisCount = new Int32(0);
      this.stackedFlag = new Boolean(false);
      this.multiFlags = new MultiFlag.Underlying();
      this.accumFlags = new ACCUMFLAG.Underlying();
      this.attributes = null;
      this.legend = null;
      this.axisX = null;
      this.axisY = null;
      this.hitTesting = new Boolean(false);
   }

   public abstract Color getBackground();

   public abstract Color getForeground();

   public abstract AttributesData getAttributes();

   /**
    * Turns attributes.markerSize into the pixel size that drawMarker and drawCurve draw with.
    */
   public abstract Int32 scaleValue(Int32 value);

   public abstract Boolean hitTest(Int32 x, Int32 y, Boolean flag);

   /**
    * isHit and isStepComplete read this as the hit result of the pass.
    */
   public abstract Boolean isEnabled();

   public abstract void invalidate();

   /**
    * loadPoint and setSeries call this right after moveTo, so an implementation sees series and
    * point already in place.
    */
   public abstract void refresh();

   /**
    * loadPoint and setSeries pass the live series and point wrappers here, not copies.
    */
   public abstract void moveTo(Int32 x, Int32 y);

   public abstract Int32 indexOf(ChartElement4.Span span);

   public abstract void loadData(Hashtable table, Boolean flag);

   public abstract void render(ChartContext context, String text, Hashtable table);

   /**
    * markHit calls this to clear the hit state between shapes.
    */
   public abstract void reset();

   public abstract void setBounds(Int32 x, Int32 y, Int32 width, Int32 height);

   public abstract void setSize(Int32 width, Int32 height, Int32 depth);

   /**
    * applyAttributes forwards its flag here unchanged.
    */
   public abstract void setVisible(Boolean visible);

   public abstract void attach(ChartElement4.SeriesHolder holder);

   /**
    * markPoint passes a null series, so an implementation reached from there has no series state
    * to format with.
    */
   public abstract String formatValue(SeriesState series, Double value);

   public abstract Boolean contains(Int32 x, Int32 y, Boolean flag);

   public abstract void setHighlight(HighlightState.Underlying state);
   /** Switches the element's highlight on (Highlighted) or off (Normal). */
   public void setHighlight(Boolean on) { setHighlight(on.mValue ? HighlightState.Highlighted.mUnderlyingValue : HighlightState.Normal.mUnderlyingValue); }

   public abstract Color adjustColor(Color color);

   public abstract Pen createBrush(Line line, ElementColor.Underlying elementColor);

   public abstract Pen createHighlightBrush(Line line, HighlightState.Underlying state);

   public abstract Pen createBorderPen(ChartElement4.ColoredBorder border);

   public abstract Int32 toPixels(Int32 value);

   public abstract String formatAxisLabel(Axis axis, String label, Int32 index, Int32 count);

   /**
    * formatLabel(Axis, String) forwards here unchanged.
    */
   public abstract String getAxisLabel(Axis axis, String label);

   public abstract void setStart(Int32 value);

   public abstract void setEnd(Int32 value);

   public abstract void setPosition(Int32 x, Int32 y);

   public abstract void setRange(Int32 start, Int32 end, Boolean flag);

   /**
    * True when multiFlags shares any bit with flag, so a mask of several bits passes if any one of
    * them is set. With multiFlags 6 (bits 1 and 2), a flag of 4 gives true and a flag of 9 gives
    * false. A zero flag gives false.
    */
   public Boolean hasMultiFlag(com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag.Underlying flag) {
      return com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag.Underlying.notEqual(com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag.Underlying.bitAnd(this.multiFlags, flag), new com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag.Underlying(0L));
   }

   /**
    * The same any-bit test, applied to chartStyles. Pass a single style bit to test for that style
    * alone.
    */
   public Boolean hasChartStyle(ChartStyles.Underlying style) {
      return ChartStyles.Underlying.notEqual(ChartStyles.Underlying.bitAnd(this.chartStyles, style), new ChartStyles.Underlying(0));
   }

   /**
    * Alias of hasChartStyle.
    */
   public Boolean hasStyle(ChartStyles.Underlying style) { return hasChartStyle(style); }

   /** Loads the value of the current point (series, point) from the data. */
   public void loadValue() { value.assign(data.getTopLayout().getCell(series.copy(), point.copy())); valueLoaded.assign(new Boolean(true)); }

   /** Loads the current point: its value, its X value and its paint attributes (moveTo, refresh). */
   public void loadPoint() { loadValue(); xValue.assign(data.getBottomLayout().getCell(series.copy(), point.copy())); moveTo(series, point); refresh(); }

   /** Ends the current point (moveCursor): the pass goes to passIndex, its value joins the accumulated total, the point moves on by step. */
   public void advance(Int32 passIndex, Int32 step) { pass.assign(passIndex); accumulated.assign(Double.add(accumulated, value)); point.assign(Int32.add(point, step)); }

   /**
    * Same as advance. With accumulated 10, value 5, point 3 and step 1, the point ends with
    * accumulated 15, point 4 and pass set to passIndex. The value is added whether or not
    * loadValue ran for this point.
    */
   public void endPoint(Int32 passIndex, Int32 step) { advance(passIndex, step); }

   /** Makes seriesNumber the current series and loads its attributes at the current point (getSeriesOffset). */
   public void setSeries(Int32 seriesNumber) { series.assign(seriesNumber); seriesIndex.assign(seriesNumber); moveTo(series, point); refresh(); }

   /** Selects point index of seriesNumber and loads it (trySelect); with highlight its colours take the pass's highlight. */
   public Boolean selectPoint(Int32 seriesNumber, Int32 index, Boolean highlight) { setSeries(seriesNumber); point.assign(index); selectionIndex.assign(index); loadPoint(); applyAttributes(highlight); return new Boolean(true); }

   /** Selects the point of seriesNumber drawn at position. */
   public Boolean selectPoint(Point3D at, Int32 seriesNumber, Boolean highlight) { position.assign(at); return selectPoint(seriesNumber, point, highlight); }

   /** With demand the current point's attributes take the pass's highlight dimming (setEnabled). */
   public void applyAttributes(Boolean demand) { setVisible(demand); }

   /**
    * Stores into the existing painting wrapper instead of replacing it.
    */
   public void setPainting(Boolean value) { painting.assign(value); }

   /**
    * Alias of setPainting.
    */
   public void setPointDrawing(Boolean value) { setPainting(value); }

   /** Ends the current point and moves on by the pass's step. */
   public void nextPoint() { advance(new Int32(0), step); }

   /**
    * True once an element has reported a hit in this pass (isEnabled).
    */
   public Boolean isHit() { return isEnabled(); }

   /**
    * Forwards to getAxisLabel unchanged.
    */
   public String formatLabel(Axis axis, String label) { return getAxisLabel(axis, label); }

   /** Draws the point label of the current value at a position (previous: the label is that of the point before the current one, whose value was loaded last). */
   public void markPoint(PointD at, Boolean previous) {
      // The painter gets a copy of the point labels' text colour, with Center and Far alignment. A
      // new painter is made on each call.
      RichTextPainter painter = new RichTextPainter(attributes.pointLabels.textColor.copy(), StringAlignment.Center.mUnderlyingValue, StringAlignment.Far.mUnderlyingValue);
      // The value is formatted with no series state and then placed into labelFormat by
      // applyFormat. With no labelFormat, the formatted value is drawn alone.
      drawText(painter, applyFormat(labelFormat, formatValue((SeriesState) null, value)), at);
      // Disposed as soon as its one label is drawn.
      painter.dispose();
   }

   /** A stepped (hit-testing) draw is complete once a shape reported the hit. */
   public Boolean isStepComplete() { return isHit(); }

   /** Takes the hit the last shape reported: the hit state is cleared, so the next shape is tested on its own. */
   public void markHit() { reset(); }

   /** True when the point (series, index) lies in the highlighted range of the current series (contains set it); marker asks for the marker's range. */
   public Boolean isHighlighted(Int32 seriesIndex, Int32 index, Boolean marker) {
      // All four conditions must hold. Take highlightState Highlighted, currentSeries 2, minPoint
      // 3 and maxPoint 5: point (2, 4) gives true, (2, 5) gives true because the range is
      // inclusive, (2, 6) gives false, and (1, 4) gives false because the series differs.
      return new Boolean(HighlightState.Underlying.equal(highlightState, HighlightState.Highlighted.mUnderlyingValue).mValue && Int32.equal(seriesIndex, currentSeries).mValue && Int32.lessOrEqual(minPoint, index).mValue && Int32.lessOrEqual(index, maxPoint).mValue);
   }

   /** The offset the legend items of a gallery are counted from, and whether the gallery filled the current item itself. */
   public Int32 indexOffset = new Int32(0);
   public Boolean handled = new Boolean(false);
   /**
    * Both setters store copies, so later changes to the caller's wrappers do not move these
    * values. They replace the wrapper instances instead of assigning into them.
    */
   public void setIndexOffset(Int32 value) { indexOffset = value.copy(); }
   public void setHandled(Boolean value) { handled = value.copy(); }

   /** The marker points of the pass that a highlight draws over (addHighlightPoint). */
   public ArrayList highlightPoints = new ArrayList();
   /**
    * Recreates the list if it was set to null. Each call appends, so duplicate points are kept.
    */
   public void addHighlightPoint(Int32 x, Int32 y, Int32 z) { if (highlightPoints == null) highlightPoints = new ArrayList(); highlightPoints.add(new Point3D(x, y, z)); }

   /** The point label text: the label format with %v replaced by the formatted value, or the value alone when there is no format. */
   public String applyFormat(String format, String value) {
      // A null or empty format returns value as given, which may itself be null.
      if (format == null || format.length().mValue == 0)
         return value;
      // Every %v is replaced, not only the first: the format "%v of %v" with value "7" gives "7 of
      // 7". A null value becomes empty text, and a format without %v comes back unchanged.
      return new String(format.toString().replace("%v", value == null ? "" : value.toString()));
   }

   /** The label of the point (series, index) whose value is already formatted. */
   public String formatLabel(String format, String value, Int32 seriesIndex, Int32 index) { return applyFormat(format, value); }

   /** Draws a point label at a position with the point labels' font. */
   public void drawText(RichTextPainter painter, String text, PointD at) { painter.drawString(graphics, attributes.pointLabels.font, text, at); }
   /**
    * Converts an integer point to PointD and draws through the PointD overload, so both share
    * graphics and the point labels' font.
    */
   public void drawText(RichTextPainter painter, String text, com.belnevo.sfxnet.internal.Point at) { drawText(painter, text, new PointD(at.getX(), at.getY())); }

   /** A point's place on the X axis: its series, its index and its value. */
   public static class PointArgs {
      public Int32 series;
      public Int32 index;
      public Double value;

      public PointArgs(Int32 series, Int32 index, Double value) {
         // Stores the given wrappers themselves, so later changes to the caller's series, index or
         // value show through here.
         this.series = series;
         this.index = index;
         this.value = value;
      }
   }

   /** The X pixel of a point: its X value when the pass draws X data (UseXData), else its slot (index + 1) on the X axis. */
   public Int32 toPixelX(PointArgs args) {
      // Tests the UseXData bit of paintFlags. With it set, x is the bottom-layout cell at (series,
      // index), the same cell loadPoint reads into xValue. Without it, x is the slot number index
      // + 1, so index 0 maps to 1.0 and index 4 maps to 5.0.
      Double x = PaintMarkFlags.Underlying.notEqual(PaintMarkFlags.Underlying.bitAnd(paintFlags, PaintMarkFlags.UseXData.mUnderlyingValue), new PaintMarkFlags.Underlying(0)).mValue ? data.getBottomLayout().getCell(args.series.copy(), args.index.copy()) : Double.fromInt32(Int32.add(args.index, new Int32(1)));
      // axisX converts the value to a pixel using the current layout, so both must be set.
      return axisX.valueToPosition(layout, x);
   }

   /** Draws the current marker at a 3D point (z in the depth): the point is projected when the 3D view is on. */
   public void drawMarker(Int32 x, Int32 y, Int32 z, Int32 size) {
      // With no projector, z is dropped and the point is drawn at (x, y).
      PointD p = projector != null ? projector.locate(new SurfaceRenderer.HitInfo(new Point3D(x, y, z))) : new PointD(x, y);
      // Height 0 and no line select the plain shape path of the five-argument drawMarker, which
      // draws attributes.markerShape.
      drawMarker(p.getX(), p.getY(), size, new Int32(0), new Boolean(false));
   }

   /** Draws the current marker at a 3D point in the series' marker size. */
   public void drawMarker(Int32 x, Int32 y, Int32 z) { drawMarker(x, y, z, scaleValue(Int32.fromInt16(attributes.markerSize))); }

   /** Draws the marker of a point already projected: the marker shape for the previous point of a line, the highlight shape for the current one. */
   public void drawCurve(com.belnevo.sfxnet.internal.Point at, Boolean previous) {
      // attributes.markerSize is an Int16, widened and then scaled by scaleValue. previous picks
      // markerShape; otherwise highlightShape is used, so it must be set first.
      drawMarkerShape(at.getX(), at.getY(), scaleValue(Int32.fromInt16(attributes.markerSize)), previous.mValue ? markerShape : highlightShape);
   }

   /** Draws the marker (as the server's drawMarker): with a height a bar of twice size by height, else the shape, with withLine the series line through it. */
   public void drawMarker(Int32 x, Int32 y, Int32 size, Int32 height, Boolean withLine) {
      // A nonzero height draws a filled bar centred on (x, y). x = 100, y = 50, size 4 and height
      // 10 give the rectangle at (96, 45), 8 wide and 10 high. For an odd height the integer half
      // puts the extra pixel below the centre.
      if (height.mValue != 0) {
         // Without a fill brush, the bar path draws nothing, since border is not used for bars.
         if (fill != null)
            graphics.fillRectangle(fill, new Int32(x.mValue - size.mValue), new Int32(y.mValue - height.mValue / 2), new Int32(size.mValue * 2), height);
         // The bar path returns here, so no line and no shape are drawn with a bar.
         return;
      }
      // s is the shape's size. It is shrunk only when a line is drawn through the marker.
      int s = size.mValue;
      if (withLine.mValue && border != null) {
         // Integer two thirds: size 6 gives 4, and size 1 gives 0.
         s = 2 * s / 3;
         // The line runs 5 * s + 1 pixels to each side of x and is drawn before the shape, so the
         // shape paints over its middle; x = 100 with s = 4 spans 79 to 121. Without a border
         // brush there is no line, and the shape keeps its full size.
         graphics.drawLine(border, new Int32(x.mValue - s * 5 - 1), y, new Int32(x.mValue + s * 5 + 1), y);
      }
      // The shape comes from attributes.markerShape, not from the markerShape field.
      drawMarkerShape(x, y, new Int32(s), attributes.markerShape);
   }

   /** Draws a marker shape centred on (x, y) in a box 2 * (size + 1) wide, filled with fill and outlined with border. */
   public void drawMarkerShape(Int32 x, Int32 y, Int32 size, MarkerShape.Underlying shape) {
      // For size 3 at (50, 50): d = 8, the box runs from 46 to 54 on each axis, and h = 5. The
      // polygon shapes therefore reach one pixel past the box on each side, from 45 to 55.
      int cx = x.mValue, cy = y.mValue, d = 2 * (size.mValue + 1), left = cx - size.mValue - 1, top = cy - size.mValue - 1, h = size.mValue + 2;
      PointD[] points = null;
      switch (shape.mValue) {
      // Shape 0 draws nothing.
      case 0:
         return;
      // Shapes 2 and 5 both draw a circle inscribed in the box, so size 3 gives a circle 8 pixels
      // across.
      case 2:
      case 5:
         if (fill != null) graphics.fillEllipse(fill, new Int32(left), new Int32(top), new Int32(d), new Int32(d));
         if (border != null) graphics.drawEllipse(border, new Int32(left), new Int32(top), new Int32(d), new Int32(d));
         return;
      case 3:
         // Triangle with its apex at cy - h and its base at cy + h.
         points = new PointD[] { new PointD(cx, cy - h), new PointD(cx - h, cy + h), new PointD(cx + h, cy + h) };
         break;
      case 9:
         // Shape 9 is the triangle of shape 3 mirrored: apex at cy + h, base at cy - h.
         points = new PointD[] { new PointD(cx, cy + h), new PointD(cx - h, cy - h), new PointD(cx + h, cy - h) };
         break;
      case 4:
         // Diamond with its corners h from the centre along each axis.
         points = new PointD[] { new PointD(cx, cy - h), new PointD(cx + h, cy), new PointD(cx, cy + h), new PointD(cx - h, cy) };
         break;
      case 8:
         // A twelve-point outline of a plus sign whose arms are 2 pixels wide and reach h from the
         // centre.
         points = new PointD[] { new PointD(cx - 1, cy - h), new PointD(cx + 1, cy - h), new PointD(cx + 1, cy - 1), new PointD(cx + h, cy - 1), new PointD(cx + h, cy + 1), new PointD(cx + 1, cy + 1), new PointD(cx + 1, cy + h), new PointD(cx - 1, cy + h), new PointD(cx - 1, cy + 1), new PointD(cx - h, cy + 1), new PointD(cx - h, cy - 1), new PointD(cx - 1, cy - 1) };
         break;
      case 6:
         // Shape 6 is a horizontal bar 2 pixels high through cy, widened by one pixel on each
         // side. Size 3 at x 50 starts at 45 and is 10 wide.
         left -= 1; top = cy - 1; d += 2;
         if (fill != null) graphics.fillRectangle(fill, new Int32(left), new Int32(top), new Int32(d), new Int32(2));
         if (border != null) graphics.drawRectangle(border, new Int32(left), new Int32(top), new Int32(d), new Int32(2));
         return;
      case 7:
         // Shape 7 is the vertical counterpart: 2 pixels wide, and d + 2 high starting one pixel
         // above the box.
         top -= 1; d += 2;
         if (fill != null) graphics.fillRectangle(fill, new Int32(cx - 1), new Int32(top), new Int32(2), new Int32(d));
         if (border != null) graphics.drawRectangle(border, new Int32(cx - 1), new Int32(top), new Int32(2), new Int32(d));
         return;
      case 10:
         // Shape 10 is two diagonals crossing at the centre. It has no area, so only border is
         // used, and a null border draws nothing.
         if (border != null) {
            graphics.drawLine(border, new Int32(cx - h), new Int32(cy - h), new Int32(cx + h), new Int32(cy + h));
            graphics.drawLine(border, new Int32(cx - h), new Int32(cy + h), new Int32(cx + h), new Int32(cy - h));
         }
         return;
      default:
         // Any value without its own case, such as 1, draws the filled and outlined square box.
         if (fill != null) graphics.fillRectangle(fill, new Int32(left), new Int32(top), new Int32(d), new Int32(d));
         if (border != null) graphics.drawRectangle(border, new Int32(left), new Int32(top), new Int32(d), new Int32(d));
         return;
      }
      // Reached only by the polygon shapes 3, 4, 8 and 9. The fill goes first so that the outline
      // stays on top.
      if (fill != null) graphics.fillPolygon(fill, points);
      if (border != null) graphics.drawPolygon(border, points);
   }

   /**
    * The same any-bit test as hasMultiFlag, applied to attributes.flags. It reads attributes, so
    * attributes must be set.
    */
   public Boolean hasAttribute(com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags.Underlying attribute) {
      return com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags.Underlying.notEqual(com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags.Underlying.bitAnd(this.attributes.flags, attribute), new com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags.Underlying(0));
   }

   @Override
   public Object copyFrom(Object source) {
      // The source must be a ChartElement4, or the cast fails. The base class copies its own part
      // first.
      super.copyFrom((ChartElement4)source);
      // Value fields go through assign on this object's own wrappers. Reference fields such as
      // fonts, brushes, images, graphics, attributes and the axes take the source's instances, so
      // both elements then share them.
      this.enabledFlag.assign(((ChartElement4)source).enabledFlag);
      this.activeFlag.assign(((ChartElement4)source).activeFlag);
      this.leftOffset.assign(((ChartElement4)source).leftOffset);
      this.topOffset.assign(((ChartElement4)source).topOffset);
      this.rightOffset.assign(((ChartElement4)source).rightOffset);
      this.bottomOffset.assign(((ChartElement4)source).bottomOffset);
      this.borderWidth.assign(((ChartElement4)source).borderWidth);
      this.scaleX.assign(((ChartElement4)source).scaleX);
      this.scaleY.assign(((ChartElement4)source).scaleY);
      this.originX.assign(((ChartElement4)source).originX);
      this.originY.assign(((ChartElement4)source).originY);
      this.marginLeft.assign(((ChartElement4)source).marginLeft);
      this.marginTop.assign(((ChartElement4)source).marginTop);
      this.reversedFlag.assign(((ChartElement4)source).reversedFlag);
      this.startIndex.assign(((ChartElement4)source).startIndex);
      this.endIndex.assign(((ChartElement4)source).endIndex);
      this.pageCount.assign(((ChartElement4)source).pageCount);
      this.rowCount.assign(((ChartElement4)source).rowCount);
      this.columnCount.assign(((ChartElement4)source).columnCount);
      this.gridSize.assign(((ChartElement4)source).gridSize);
      this.clipFlag.assign(((ChartElement4)source).clipFlag);
      this.sortFlag.assign(((ChartElement4)source).sortFlag);
      this.outsideStart.assign(((ChartElement4)source).outsideStart);
      this.outsideEnd.assign(((ChartElement4)source).outsideEnd);
      this.zOrder.assign(((ChartElement4)source).zOrder);
      this.dirtyFlag.assign(((ChartElement4)source).dirtyFlag);
      this.layoutInfo.assign(((ChartElement4)source).layoutInfo);
      this.minValue.assign(((ChartElement4)source).minValue);
      this.maxValue.assign(((ChartElement4)source).maxValue);
      this.valueRange.assign(((ChartElement4)source).valueRange);
      this.stepSize.assign(((ChartElement4)source).stepSize);
      this.offsetValue.assign(((ChartElement4)source).offsetValue);
      this.padding.assign(((ChartElement4)source).padding);
      this.pixelWidth.assign(((ChartElement4)source).pixelWidth);
      this.pixelHeight.assign(((ChartElement4)source).pixelHeight);
      this.dpiX.assign(((ChartElement4)source).dpiX);
      this.dpiY.assign(((ChartElement4)source).dpiY);
      this.parentSeries = ((ChartElement4)source).parentSeries;
      this.ownerSeries = ((ChartElement4)source).ownerSeries;
      this.alignmentH.assign(((ChartElement4)source).alignmentH);
      this.alignmentV.assign(((ChartElement4)source).alignmentV);
      this.hashTableA.assign(((ChartElement4)source).hashTableA);
      this.hashTableB.assign(((ChartElement4)source).hashTableB);
      this.tickCount.assign(((ChartElement4)source).tickCount);
      this.markerShape.assign(((ChartElement4)source).markerShape);
      this.lineWidth.assign(((ChartElement4)source).lineWidth);
      this.lineHeight.assign(((ChartElement4)source).lineHeight);
      this.areaWidth.assign(((ChartElement4)source).areaWidth);
      this.areaHeight.assign(((ChartElement4)source).areaHeight);
      this.galleryProp.assign(((ChartElement4)source).galleryProp);
      this.smoothFlag.assign(((ChartElement4)source).smoothFlag);
      this.titleFont = ((ChartElement4)source).titleFont;
      this.labelFont = ((ChartElement4)source).labelFont;
      this.brushA = ((ChartElement4)source).brushA;
      this.brushB = ((ChartElement4)source).brushB;
      this.brushC = ((ChartElement4)source).brushC;
      this.pathData = ((ChartElement4)source).pathData;
      this.imageA = ((ChartElement4)source).imageA;
      this.imageB = ((ChartElement4)source).imageB;
      this.eventHandler = ((ChartElement4)source).eventHandler;
      this.highlightModes.assign(((ChartElement4)source).highlightModes);
      this.highlightState.assign(((ChartElement4)source).highlightState);
      this.selectionIndex.assign(((ChartElement4)source).selectionIndex);
      this.hoverIndex.assign(((ChartElement4)source).hoverIndex);
      this.focusIndex.assign(((ChartElement4)source).focusIndex);
      this.anchorIndex.assign(((ChartElement4)source).anchorIndex);
      this.cursorIndex.assign(((ChartElement4)source).cursorIndex);
      this.firstPoint.assign(((ChartElement4)source).firstPoint);
      this.lastPoint.assign(((ChartElement4)source).lastPoint);
      this.minPoint.assign(((ChartElement4)source).minPoint);
      this.maxPoint.assign(((ChartElement4)source).maxPoint);
      this.pointCount.assign(((ChartElement4)source).pointCount);
      this.listA.assign(((ChartElement4)source).listA);
      this.listB.assign(((ChartElement4)source).listB);
      this.graphics = ((ChartElement4)source).graphics;
      this.markerB = ((ChartElement4)source).markerB;
      this.thumbnail = ((ChartElement4)source).thumbnail;
      this.widthHint.assign(((ChartElement4)source).widthHint);
      this.heightHint.assign(((ChartElement4)source).heightHint);
      this.lockedFlag.assign(((ChartElement4)source).lockedFlag);
      this.readOnlyFlag.assign(((ChartElement4)source).readOnlyFlag);
      this.backColor.assign(((ChartElement4)source).backColor);
      this.clipPath = ((ChartElement4)source).clipPath;
      this.startX.assign(((ChartElement4)source).startX);
      this.startY.assign(((ChartElement4)source).startY);
      this.endX.assign(((ChartElement4)source).endX);
      this.endY.assign(((ChartElement4)source).endY);
      this.midX.assign(((ChartElement4)source).midX);
      this.midY.assign(((ChartElement4)source).midY);
      this.weight.assign(((ChartElement4)source).weight);
      this.paintFlags.assign(((ChartElement4)source).paintFlags);
      this.culture = ((ChartElement4)source).culture;
      this.axesStyle.assign(((ChartElement4)source).axesStyle);
      this.barPaint.assign(((ChartElement4)source).barPaint);
      this.chartOwner = ((ChartElement4)source).chartOwner;
      this.chartStyles.assign(((ChartElement4)source).chartStyles);
      this.seriesCount.assign(((ChartElement4)source).seriesCount);
      this.axisCount.assign(((ChartElement4)source).axisCount);
      this.stackedFlag.assign(((ChartElement4)source).stackedFlag);
      this.multiFlags.assign(((ChartElement4)source).multiFlags);
      this.accumFlags.assign(((ChartElement4)source).accumFlags);
      this.attributes = ((ChartElement4)source).attributes;
      this.legend = ((ChartElement4)source).legend;
      this.axisX = ((ChartElement4)source).axisX;
      this.axisY = ((ChartElement4)source).axisY;
      this.hitTesting.assign(((ChartElement4)source).hitTesting);
      // From layout on, the pass state is copied too. layout, projector, view3D, plotArea and axis
      // are taken by reference, so plotArea is shared rather than copied into this object's own
      // Bounds.
      this.layout = ((ChartElement4)source).layout;
      this.projector = ((ChartElement4)source).projector;
      this.view3D = ((ChartElement4)source).view3D;
      this.plotArea = ((ChartElement4)source).plotArea;
      this.axis = ((ChartElement4)source).axis;
      this.currentPoint.assign(((ChartElement4)source).currentPoint);
      this.position.assign(((ChartElement4)source).position);
      this.point.assign(((ChartElement4)source).point);
      this.initialPoint.assign(((ChartElement4)source).initialPoint);
      this.currentIndex.assign(((ChartElement4)source).currentIndex);
      this.step.assign(((ChartElement4)source).step);
      this.stepping.assign(((ChartElement4)source).stepping);
      this.series.assign(((ChartElement4)source).series);
      this.seriesIndex.assign(((ChartElement4)source).seriesIndex);
      this.firstSeries.assign(((ChartElement4)source).firstSeries);
      this.lastSeries.assign(((ChartElement4)source).lastSeries);
      this.currentSeries.assign(((ChartElement4)source).currentSeries);
      this.depth.assign(((ChartElement4)source).depth);
      this.depthSize.assign(((ChartElement4)source).depthSize);
      this.markerSize.assign(((ChartElement4)source).markerSize);
      this.pass.assign(((ChartElement4)source).pass);
      this.passCount.assign(((ChartElement4)source).passCount);
      this.newPass.assign(((ChartElement4)source).newPass);
      this.itemCount.assign(((ChartElement4)source).itemCount);
      this.emptyCount.assign(((ChartElement4)source).emptyCount);
      this.drawnCount.assign(((ChartElement4)source).drawnCount);
      this.pixelY.assign(((ChartElement4)source).pixelY);
      this.baseLine.assign(((ChartElement4)source).baseLine);
      this.valuePixel.assign(((ChartElement4)source).valuePixel);
      this.startPixel.assign(((ChartElement4)source).startPixel);
      this.limitLow.assign(((ChartElement4)source).limitLow);
      this.limitHigh.assign(((ChartElement4)source).limitHigh);
      this.clipLeft.assign(((ChartElement4)source).clipLeft);
      this.clipTop.assign(((ChartElement4)source).clipTop);
      this.clipRight.assign(((ChartElement4)source).clipRight);
      this.clipBottom.assign(((ChartElement4)source).clipBottom);
      this.value.assign(((ChartElement4)source).value);
      this.baseValue.assign(((ChartElement4)source).baseValue);
      this.total.assign(((ChartElement4)source).total);
      this.accumulated.assign(((ChartElement4)source).accumulated);
      this.positiveTotal.assign(((ChartElement4)source).positiveTotal);
      this.negativeTotal.assign(((ChartElement4)source).negativeTotal);
      this.min.assign(((ChartElement4)source).min);
      this.max.assign(((ChartElement4)source).max);
      this.outside.assign(((ChartElement4)source).outside);
      this.outsideX.assign(((ChartElement4)source).outsideX);
      this.outsideY.assign(((ChartElement4)source).outsideY);
      this.visible.assign(((ChartElement4)source).visible);
      this.drawEnabled.assign(((ChartElement4)source).drawEnabled);
      this.showMarkers.assign(((ChartElement4)source).showMarkers);
      this.suppressMarkers.assign(((ChartElement4)source).suppressMarkers);
      this.highlightMarkers.assign(((ChartElement4)source).highlightMarkers);
      this.useShadow.assign(((ChartElement4)source).useShadow);
      this.isFirst.assign(((ChartElement4)source).isFirst);
      this.interpolate.assign(((ChartElement4)source).interpolate);
      this.continued.assign(((ChartElement4)source).continued);
      this.allowEmpty.assign(((ChartElement4)source).allowEmpty);
      // The paint brushes and the font are shared with the source.
      this.fill = ((ChartElement4)source).fill;
      this.border = ((ChartElement4)source).border;
      this.fillStyle = ((ChartElement4)source).fillStyle;
      this.borderStyle = ((ChartElement4)source).borderStyle;
      this.shadowBrush = ((ChartElement4)source).shadowBrush;
      this.pen = ((ChartElement4)source).pen;
      this.seriesPen = ((ChartElement4)source).seriesPen;
      this.defaultPen = ((ChartElement4)source).defaultPen;
      this.outsidePen = ((ChartElement4)source).outsidePen;
      this.linePen = ((ChartElement4)source).linePen;
      this.fillColor.assign(((ChartElement4)source).fillColor);
      this.borderColor.assign(((ChartElement4)source).borderColor);
      this.font = ((ChartElement4)source).font;
      this.labelFormat = ((ChartElement4)source).labelFormat;
      this.slotSize.assign(((ChartElement4)source).slotSize);
      this.barWidth.assign(((ChartElement4)source).barWidth);
      this.clusterCount.assign(((ChartElement4)source).clusterCount);
      this.clusterIndex.assign(((ChartElement4)source).clusterIndex);
      this.xPosition.assign(((ChartElement4)source).xPosition);
      // Fields declared after xPosition keep this object's values. These include data, xValue,
      // valueLoaded, painting, the point flags, lighting, view, indexOffset, handled and
      // highlightPoints.
      return this;
   }

   @Override
   public void reinitialize() {
      // The base class resets first, then this class's fields.
      super.reinitialize();
      this.resetState();
   }

   /**
    * Replaces each value field with a new default wrapper, so code still holding an old wrapper no
    * longer affects this object. Reference fields (series contexts, fonts, brushes, images,
    * graphics, culture, attributes, legend, axes) and the pass state from layout on are left as
    * they are.
    */
   public void resetState() {
      this.enabledFlag = new Boolean();
      this.activeFlag = new Boolean();
      this.leftOffset = new Int32();
      this.topOffset = new Int32();
      this.rightOffset = new Int32();
      this.bottomOffset = new Int32();
      this.borderWidth = new Int32();
      this.scaleX = new Double();
      this.scaleY = new Double();
      this.originX = new Double();
      this.originY = new Double();
      this.marginLeft = new Double();
      this.marginTop = new Double();
      this.reversedFlag = new Boolean();
      this.startIndex = new Int32();
      this.endIndex = new Int32();
      this.pageCount = new Int32();
      this.rowCount = new Int32();
      this.columnCount = new Int32();
      this.gridSize = new Int32();
      this.clipFlag = new Boolean();
      this.sortFlag = new Boolean();
      this.outsideStart = new Outside.Underlying();
      this.outsideEnd = new Outside.Underlying();
      this.zOrder = new Int32();
      this.dirtyFlag = new Boolean();
      this.layoutInfo = new Point3D();
      this.minValue = new Double();
      this.maxValue = new Double();
      this.valueRange = new Double();
      this.stepSize = new Double();
      this.offsetValue = new Double();
      this.padding = new Double();
      this.pixelWidth = new Int32();
      this.pixelHeight = new Int32();
      this.dpiX = new Int32();
      this.dpiY = new Int32();
      this.alignmentH = new StringAlignment.Underlying();
      this.alignmentV = new StringAlignment.Underlying();
      // Tables and lists are replaced with empty ones, not cleared in place.
      this.hashTableA = new Hashtable();
      this.hashTableB = new Hashtable();
      this.tickCount = new Int32();
      this.markerShape = new MarkerShape.Underlying();
      this.lineWidth = new Double();
      this.lineHeight = new Double();
      this.areaWidth = new Double();
      this.areaHeight = new Double();
      this.galleryProp = new com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp.Underlying();
      this.smoothFlag = new Boolean();
      this.highlightModes = new com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes.Underlying();
      this.highlightState = new HighlightState.Underlying();
      this.selectionIndex = new Int32();
      this.hoverIndex = new Int32();
      this.focusIndex = new Int32();
      this.anchorIndex = new Int32();
      this.cursorIndex = new Int32();
      this.firstPoint = new Int32();
      this.lastPoint = new Int32();
      this.minPoint = new Int32();
      this.maxPoint = new Int32();
      this.pointCount = new Int32();
      this.listA = new ArrayList();
      this.listB = new ArrayList();
      this.widthHint = new Int32();
      this.heightHint = new Int32();
      this.lockedFlag = new Boolean();
      this.readOnlyFlag = new Boolean();
      this.backColor = new Color();
      this.startX = new Int32();
      this.startY = new Int32();
      this.endX = new Int32();
      this.endY = new Int32();
      this.midX = new Int32();
      this.midY = new Int32();
      this.weight = new Double();
      this.paintFlags = new PaintMarkFlags.Underlying();
      this.axesStyle = new AxesStyle.Underlying();
      this.barPaint = new PaintBar.Underlying();
      this.chartStyles = new ChartStyles.Underlying();
      this.seriesCount = new Int32();
      this.axisCount = new Int32();
      this.stackedFlag = new Boolean();
      this.multiFlags = new MultiFlag.Underlying();
      this.accumFlags = new ACCUMFLAG.Underlying();
      this.hitTesting = new Boolean();
   }

   /**
    * Returns a new assembly object on each call.
    */
   public static Assembly GetAssembly() {
      return new PelvoRix_WinForms();
   }

   /**
    * Argument to createBorderPen: a border's colour, effect and visibility.
    */
   public static class ColoredBorder {
      public Color borderColor;
      public BorderEffect.Underlying borderEffect;
      public Boolean borderVisible;

      public ColoredBorder(Color color, BorderEffect.Underlying effect, Boolean visible) {
         this.borderColor = new Color();
         this.borderEffect = new BorderEffect.Underlying();
         this.borderVisible = new Boolean(false);
         // Colour and effect are assigned into new wrappers. visible is stored as the caller's own
         // instance, replacing the one made a few lines above.
         this.borderColor.assign(color);
         this.borderEffect.assign(effect);
         this.borderVisible = visible;
      }
   }

   public static class SeriesHolder {
      public SeriesState series;

      public SeriesHolder(SeriesState series) {
         this.series = new SeriesState();
         // The given series replaces the instance made on the line above.
         this.series = series;
      }
   }

   public static class Span {
      public Int32 start;
      public Int32 length;
      public Double scale;

      public Span(Int32 start, Int32 length, Double scale) {
         this.start = new Int32(0);
         this.length = new Int32(0);
         this.scale = new Double(0.0);
         // start and length are assigned into new wrappers, while scale keeps the caller's
         // instance.
         this.start.assign(start);
         this.length.assign(length);
         this.scale = scale;
      }
   }

   /**
    * Writes a leading byte and then each serialized field in declaration order. readObject reads
    * them back in exactly this order, so adding, removing or moving a line here without the
    * matching change there shifts every later field and breaks the casts.
    */
   private void writeObject(ObjectOutputStream stream) throws IOException {
      // leading format byte, skipped again by readObject
      int version = 0;
      // write(int) puts out only the low eight bits, matching the single readByte on the reading
      // side.
      stream.write(version);
      stream.writeObject(this.enabledFlag);
      stream.writeObject(this.activeFlag);
      stream.writeObject(this.leftOffset);
      stream.writeObject(this.topOffset);
      stream.writeObject(this.rightOffset);
      stream.writeObject(this.bottomOffset);
      stream.writeObject(this.borderWidth);
      stream.writeObject(this.scaleX);
      stream.writeObject(this.scaleY);
      stream.writeObject(this.originX);
      stream.writeObject(this.originY);
      stream.writeObject(this.marginLeft);
      stream.writeObject(this.marginTop);
      stream.writeObject(this.reversedFlag);
      stream.writeObject(this.startIndex);
      stream.writeObject(this.endIndex);
      stream.writeObject(this.pageCount);
      stream.writeObject(this.rowCount);
      stream.writeObject(this.columnCount);
      stream.writeObject(this.gridSize);
      stream.writeObject(this.clipFlag);
      stream.writeObject(this.sortFlag);
      stream.writeObject(this.outsideStart);
      stream.writeObject(this.outsideEnd);
      stream.writeObject(this.zOrder);
      stream.writeObject(this.dirtyFlag);
      stream.writeObject(this.layoutInfo);
      stream.writeObject(this.minValue);
      stream.writeObject(this.maxValue);
      stream.writeObject(this.valueRange);
      stream.writeObject(this.stepSize);
      stream.writeObject(this.offsetValue);
      stream.writeObject(this.padding);
      stream.writeObject(this.pixelWidth);
      stream.writeObject(this.pixelHeight);
      stream.writeObject(this.dpiX);
      stream.writeObject(this.dpiY);
      // Object references such as the series contexts go through the stream as whole object
      // graphs. Their classes must therefore be serializable, and an object shared between fields
      // is written only once per stream.
      stream.writeObject(this.parentSeries);
      stream.writeObject(this.ownerSeries);
      stream.writeObject(this.alignmentH);
      stream.writeObject(this.alignmentV);
      stream.writeObject(this.hashTableA);
      stream.writeObject(this.hashTableB);
      stream.writeObject(this.tickCount);
      stream.writeObject(this.markerShape);
      stream.writeObject(this.lineWidth);
      stream.writeObject(this.lineHeight);
      stream.writeObject(this.areaWidth);
      stream.writeObject(this.areaHeight);
      stream.writeObject(this.galleryProp);
      stream.writeObject(this.smoothFlag);
      stream.writeObject(this.titleFont);
      stream.writeObject(this.labelFont);
      stream.writeObject(this.brushA);
      stream.writeObject(this.brushB);
      stream.writeObject(this.brushC);
      stream.writeObject(this.pathData);
      stream.writeObject(this.imageA);
      stream.writeObject(this.imageB);
      stream.writeObject(this.eventHandler);
      stream.writeObject(this.highlightModes);
      stream.writeObject(this.highlightState);
      stream.writeObject(this.selectionIndex);
      stream.writeObject(this.hoverIndex);
      stream.writeObject(this.focusIndex);
      stream.writeObject(this.anchorIndex);
      stream.writeObject(this.cursorIndex);
      stream.writeObject(this.firstPoint);
      stream.writeObject(this.lastPoint);
      stream.writeObject(this.minPoint);
      stream.writeObject(this.maxPoint);
      stream.writeObject(this.pointCount);
      stream.writeObject(this.listA);
      stream.writeObject(this.listB);
      stream.writeObject(this.graphics);
      stream.writeObject(this.markerB);
      stream.writeObject(this.thumbnail);
      stream.writeObject(this.widthHint);
      stream.writeObject(this.heightHint);
      stream.writeObject(this.lockedFlag);
      stream.writeObject(this.readOnlyFlag);
      stream.writeObject(this.backColor);
      stream.writeObject(this.clipPath);
      stream.writeObject(this.startX);
      stream.writeObject(this.startY);
      stream.writeObject(this.endX);
      stream.writeObject(this.endY);
      stream.writeObject(this.midX);
      stream.writeObject(this.midY);
      stream.writeObject(this.weight);
      stream.writeObject(this.paintFlags);
      stream.writeObject(this.culture);
      stream.writeObject(this.axesStyle);
      stream.writeObject(this.barPaint);
      stream.writeObject(this.chartOwner);
      stream.writeObject(this.chartStyles);
      stream.writeObject(this.seriesCount);
      stream.writeObject(this.axisCount);
      stream.writeObject(this.stackedFlag);
      stream.writeObject(this.multiFlags);
      stream.writeObject(this.accumFlags);
      stream.writeObject(this.attributes);
      stream.writeObject(this.legend);
      stream.writeObject(this.axisX);
      stream.writeObject(this.axisY);
      // hitTesting is the last field written. layout, projector, view3D, data and the pass state
      // are not in the stream.
      stream.writeObject(this.hitTesting);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      int version = 0;
      // The byte is read to keep the stream aligned; its value is not acted on.
      version = stream.readByte();
      // Java deserialization does not run this class's constructor, so the wrapper fields start
      // out null here. This call and the assignments after it give them default instances; the
      // stream values then replace the written ones one by one.
      this.resetState();
      this.plotArea = new com.belnevo.sfxnet.internal.Bounds();
      this.currentPoint = new Point3D();
      this.position = new Point3D();
      this.point = new Int32(0);
      this.initialPoint = new Int32(0);
      this.currentIndex = new Int32(0);
      // step, clusterCount and seriesStep start at 1 here too, matching their initializers.
      this.step = new Int32(1);
      this.stepping = new Boolean(false);
      this.series = new Int32(0);
      this.seriesIndex = new Int32(0);
      this.firstSeries = new Int32(0);
      this.lastSeries = new Int32(0);
      this.currentSeries = new Int32(0);
      this.depth = new Int32(0);
      this.depthSize = new Int32(0);
      this.markerSize = new Int32(0);
      this.pass = new Int32(0);
      this.passCount = new Int32(0);
      this.newPass = new Boolean(false);
      this.itemCount = new Int32(0);
      this.emptyCount = new Int32(0);
      this.drawnCount = new Int32(0);
      this.pixelY = new Int32(0);
      this.baseLine = new Int32(0);
      this.valuePixel = new Int32(0);
      this.startPixel = new Int32(0);
      this.limitLow = new Int32(0);
      this.limitHigh = new Int32(0);
      this.clipLeft = new Int32(0);
      this.clipTop = new Int32(0);
      this.clipRight = new Int32(0);
      this.clipBottom = new Int32(0);
      this.value = new Double(0.0);
      this.baseValue = new Double(0.0);
      this.total = new Double(0.0);
      this.accumulated = new Double(0.0);
      this.positiveTotal = new Double(0.0);
      this.negativeTotal = new Double(0.0);
      this.min = new Double(0.0);
      this.max = new Double(0.0);
      this.outside = new Outside.Underlying();
      this.outsideX = new Outside.Underlying();
      this.outsideY = new Outside.Underlying();
      this.visible = new Boolean(false);
      this.drawEnabled = new Boolean(false);
      this.showMarkers = new Boolean(false);
      this.suppressMarkers = new Boolean(false);
      this.highlightMarkers = new Boolean(false);
      this.useShadow = new Boolean(false);
      this.isFirst = new Boolean(false);
      this.interpolate = new Boolean(false);
      this.continued = new Boolean(false);
      this.allowEmpty = new Boolean(false);
      this.fillColor = new Color();
      this.borderColor = new Color();
      this.slotSize = new Int32(0);
      this.barWidth = new Int32(0);
      this.clusterCount = new Int32(1);
      this.clusterIndex = new Int32(0);
      this.xPosition = new Int32(0);
      this.xValue = new Double(0.0);
      this.valueLoaded = new Boolean(false);
      this.painting = new Boolean(false);
      this.seriesStep = new Int32(1);
      this.isFirstPass = new Boolean(false);
      this.hasValue = new Boolean(false);
      this.valueY = new Int32(0);
      this.hasBorder = new Boolean(false);
      this.isHidden = new Boolean(false);
      this.drawPoint = new Boolean(false);
      this.inverted = new Boolean(false);
      this.allSeriesCaps = new Boolean(false);
      this.skipBorderEffect = new Boolean(false);
      this.pointTop = new Int32(0);
      this.baseY = new Int32(0);
      this.barStart = new Int32(0);
      this.top = new Int32(0);
      this.offset = new Int32(0);
      this.skipCount = new Int32(0);
      this.markIndex = new Int32(0);
      this.currentDepth = new Int32(0);
      this.showLine = new Boolean(false);
      this.highlightShape = new MarkerShape.Underlying();
      this.indexOffset = new Int32(0);
      this.handled = new Boolean(false);
      // Fields with no inline value are not set here and stay null until the owner assigns them.
      // These are layout, projector, view3D, axis, data, the paint brushes, font, labelFormat,
      // lighting, view and the selected objects.
      this.highlightPoints = new ArrayList();
      // From here the order must match writeObject field for field. Each cast checks the type that
      // was written at that position, and a mismatch throws ClassCastException.
      this.enabledFlag = (Boolean)stream.readObject();
      this.activeFlag = (Boolean)stream.readObject();
      this.leftOffset = (Int32)stream.readObject();
      this.topOffset = (Int32)stream.readObject();
      this.rightOffset = (Int32)stream.readObject();
      this.bottomOffset = (Int32)stream.readObject();
      this.borderWidth = (Int32)stream.readObject();
      this.scaleX = (Double)stream.readObject();
      this.scaleY = (Double)stream.readObject();
      this.originX = (Double)stream.readObject();
      this.originY = (Double)stream.readObject();
      this.marginLeft = (Double)stream.readObject();
      this.marginTop = (Double)stream.readObject();
      this.reversedFlag = (Boolean)stream.readObject();
      this.startIndex = (Int32)stream.readObject();
      this.endIndex = (Int32)stream.readObject();
      this.pageCount = (Int32)stream.readObject();
      this.rowCount = (Int32)stream.readObject();
      this.columnCount = (Int32)stream.readObject();
      this.gridSize = (Int32)stream.readObject();
      this.clipFlag = (Boolean)stream.readObject();
      this.sortFlag = (Boolean)stream.readObject();
      this.outsideStart = (Outside.Underlying)stream.readObject();
      this.outsideEnd = (Outside.Underlying)stream.readObject();
      this.zOrder = (Int32)stream.readObject();
      this.dirtyFlag = (Boolean)stream.readObject();
      this.layoutInfo = (Point3D)stream.readObject();
      this.minValue = (Double)stream.readObject();
      this.maxValue = (Double)stream.readObject();
      this.valueRange = (Double)stream.readObject();
      this.stepSize = (Double)stream.readObject();
      this.offsetValue = (Double)stream.readObject();
      this.padding = (Double)stream.readObject();
      this.pixelWidth = (Int32)stream.readObject();
      this.pixelHeight = (Int32)stream.readObject();
      this.dpiX = (Int32)stream.readObject();
      this.dpiY = (Int32)stream.readObject();
      this.parentSeries = (ChartContext)stream.readObject();
      this.ownerSeries = (ChartContext)stream.readObject();
      this.alignmentH = (StringAlignment.Underlying)stream.readObject();
      this.alignmentV = (StringAlignment.Underlying)stream.readObject();
      this.hashTableA = (Hashtable)stream.readObject();
      this.hashTableB = (Hashtable)stream.readObject();
      this.tickCount = (Int32)stream.readObject();
      this.markerShape = (MarkerShape.Underlying)stream.readObject();
      this.lineWidth = (Double)stream.readObject();
      this.lineHeight = (Double)stream.readObject();
      this.areaWidth = (Double)stream.readObject();
      this.areaHeight = (Double)stream.readObject();
      this.galleryProp = (com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp.Underlying)stream.readObject();
      this.smoothFlag = (Boolean)stream.readObject();
      this.titleFont = (Font)stream.readObject();
      this.labelFont = (Font)stream.readObject();
      this.brushA = (Brush)stream.readObject();
      this.brushB = (Brush)stream.readObject();
      this.brushC = (Brush)stream.readObject();
      this.pathData = (Brush)stream.readObject();
      this.imageA = (Image)stream.readObject();
      this.imageB = (Image)stream.readObject();
      this.eventHandler = (HighlightAttributes)stream.readObject();
      this.highlightModes = (com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes.Underlying)stream.readObject();
      this.highlightState = (HighlightState.Underlying)stream.readObject();
      this.selectionIndex = (Int32)stream.readObject();
      this.hoverIndex = (Int32)stream.readObject();
      this.focusIndex = (Int32)stream.readObject();
      this.anchorIndex = (Int32)stream.readObject();
      this.cursorIndex = (Int32)stream.readObject();
      this.firstPoint = (Int32)stream.readObject();
      this.lastPoint = (Int32)stream.readObject();
      this.minPoint = (Int32)stream.readObject();
      this.maxPoint = (Int32)stream.readObject();
      this.pointCount = (Int32)stream.readObject();
      this.listA = (ArrayList)stream.readObject();
      this.listB = (ArrayList)stream.readObject();
      this.graphics = (RenderOptions)stream.readObject();
      this.markerB = (RenderOptions)stream.readObject();
      this.thumbnail = (Bitmap)stream.readObject();
      this.widthHint = (Int32)stream.readObject();
      this.heightHint = (Int32)stream.readObject();
      this.lockedFlag = (Boolean)stream.readObject();
      this.readOnlyFlag = (Boolean)stream.readObject();
      this.backColor = (Color)stream.readObject();
      this.clipPath = (Brush)stream.readObject();
      this.startX = (Int32)stream.readObject();
      this.startY = (Int32)stream.readObject();
      this.endX = (Int32)stream.readObject();
      this.endY = (Int32)stream.readObject();
      this.midX = (Int32)stream.readObject();
      this.midY = (Int32)stream.readObject();
      this.weight = (Double)stream.readObject();
      this.paintFlags = (PaintMarkFlags.Underlying)stream.readObject();
      this.culture = (CultureInfo)stream.readObject();
      this.axesStyle = (AxesStyle.Underlying)stream.readObject();
      this.barPaint = (PaintBar.Underlying)stream.readObject();
      this.chartOwner = (SurfaceRenderer)stream.readObject();
      this.chartStyles = (ChartStyles.Underlying)stream.readObject();
      this.seriesCount = (Int32)stream.readObject();
      this.axisCount = (Int32)stream.readObject();
      this.stackedFlag = (Boolean)stream.readObject();
      this.multiFlags = (MultiFlag.Underlying)stream.readObject();
      this.accumFlags = (ACCUMFLAG.Underlying)stream.readObject();
      this.attributes = (AttributesData)stream.readObject();
      this.legend = (RenderState)stream.readObject();
      this.axisX = (AxisX)stream.readObject();
      this.axisY = (AxisY)stream.readObject();
      // The last field read. Nothing from this class follows it in the stream.
      this.hitTesting = (Boolean)stream.readObject();
   }
}
