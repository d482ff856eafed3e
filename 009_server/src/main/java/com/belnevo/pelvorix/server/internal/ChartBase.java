/*
 * Holds the mutable state for one chart element: geometry, scales, margins, value ranges,
 * highlight, stack and style flags, fonts, pens, brushes, regions, axes and the data series. It
 * also declares the abstract operations a concrete chart supplies, such as hit testing, painting
 * points and labels, formatting axis text and creating pens. The constructor gives every
 * value-type field a zero, false or default instance and sets every reference field to null.
 * initFields re-creates only the value-type fields, while copyFrom copies value types through
 * assign and shares references. The three has… methods test bit flags against multiFlags,
 * chartStyles and the series' flags, and the nested BorderSpec, DataPoint and StateHolder carry
 * arguments for createBorderBrush, measurePoint and applyState.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.desktop.internal.Internal.ACCUMFLAG;
import com.belnevo.pelvorix.server.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.server.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.server.internal.Internal.Outside;
import com.belnevo.pelvorix.server.internal.Internal.PaintBar;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintMarkFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.PointF;

/**
 * Shared state for chart painting. Value-type fields (Int32, Double, Boolean, flag sets, Color,
 * PointF, Bounds, Box3D) each belong to one instance. Reference fields such as fonts, brushes,
 * painters, canvases, axes and dataSeries can be shared between instances, as copyFrom shows.
 */
public abstract class ChartBase extends Object
{
	/**
	 * Every field is set in three places: the constructor, copyFrom and, for a value type,
	 * initFields. A new field must be added to all three, or a copy will miss it or end up sharing
	 * it.
	 */
	public Boolean flagPrimary;

	public Boolean flagSecondary;

	public Int32 offsetX;

	public Int32 offsetY;

	public Int32 width;

	public Int32 height;

	public Int32 depth;

	public Double scaleX;

	public Double scaleY;

	public Double minValue;

	public Double maxValue;

	public Double originX;

	public Double originY;

	public Boolean flagTertiary;

	public Int32 marginLeft;

	public Int32 marginTop;

	public Int32 marginRight;

	public Int32 marginBottom;

	public Int32 paddingLeft;

	public Int32 paddingTop;

	public Boolean isHovered;

	public Boolean isSelected;

	public Outside.Underlying outsideLeft;

	public Outside.Underlying outsideRight;

	public Int32 zOrder;

	public Boolean isEnabled;

	/**
	 * Point3D is treated as a value type here: copyFrom fills it through assign, and initFields
	 * replaces it with a new instance.
	 */
	public Point3D layoutInfo;

	public Double dataMin;

	public Double dataMax;

	public Double valueLow;

	public Double valueHigh;

	public Double angleStart;

	public Double angleEnd;

	public Int32 rowIndex;

	public Int32 columnIndex;

	public Int32 pageIndex;

	public Int32 seriesIndex;

	/**
	 * This is a reference field, as is ownerPoint. Both are null after construction, copyFrom
	 * makes the two instances point at the same painters, and initFields leaves them unchanged.
	 */
	public RichTextPainter parentPoint;

	public RichTextPainter ownerPoint;

	public StringAlignment.Underlying alignNear;

	public StringAlignment.Underlying alignFar;

	public PointF bounds;

	public PointF clipBounds;

	public Int32 markerCount;

	public MarkerShape.Underlying markerShape;

	public Double tickSpacing;

	public Double tickOffset;

	public Double barWidth;

	public Double barGap;

	public GalleryProp.Underlying galleryProps;

	public Boolean isAnimated;

	/**
	 * From here through gradient every field is a reference. Each starts null, is shared rather
	 * than copied by copyFrom, and keeps its object across initFields.
	 */
	public Font titleFont;

	public Font labelFont;

	public Pen brushPrimary;

	public Pen brushSecondary;

	public Pen brushTertiary;

	public Brush penPrimary;

	public Region pathPrimary;

	public Region pathSecondary;

	public HighlightTarget gradient;

	/**
	 * highlightModes, highlightState and highlightCount are value-type fields again, written
	 * through assign by copyFrom and re-created by initFields.
	 */
	public HighlightModes.Underlying highlightModes;

	public HighlightState.Underlying highlightState;

	public Int32 highlightCount;

	public Int32 lineWidth;

	public Int32 lineHeight;

	public Int32 fillMode;

	public Int32 strokeMode;

	public Int32 hitX;

	public Int32 hitY;

	public Int32 anchorX;

	public Int32 anchorY;

	public Int32 selectionIndex;

	/**
	 * rangeStart and rangeEnd are Bounds instances owned by this object. copyFrom fills them
	 * through assign instead of taking the other instance's objects.
	 */
	public Bounds rangeStart;

	public Bounds rangeEnd;

	/**
	 * dataSource, dataTarget and bitmap are references. They are null after construction, and
	 * copyFrom shares them between instances.
	 */
	public Canvas dataSource;

	public Canvas dataTarget;

	public Bitmap bitmap;

	public Int32 tileWidth;

	public Int32 tileHeight;

	public Boolean isClipped;

	public Boolean isVisibleRegion;

	/**
	 * fillColor is a value-type field written through assign by copyFrom. outlinePen, just below,
	 * is a reference that copyFrom shares.
	 */
	public Color fillColor;

	public Brush outlinePen;

	public Int32 labelWidth;

	public Int32 labelHeight;

	public Int32 textOffset;

	public Int32 iconWidth;

	public Int32 iconHeight;

	public Int32 iconOffset;

	public Double opacity;

	public PaintMarkFlags.Underlying markFlags;

	/**
	 * The culture starts null and is shared by copyFrom, so callers that format with it must allow
	 * for it being unset.
	 */
	public CultureInfo culture;

	public AxesStyle.Underlying axesStyle;

	public PaintBar.Underlying barPaint;

	public ChartPainter chartModel;

	/**
	 * hasChartStyle tests individual bits of this field.
	 */
	public ChartStyles.Underlying chartStyles;

	public Int32 stackIndex;

	public Int32 stackCount;

	public Boolean isStacked;

	/**
	 * hasMultiFlag tests bits of this field. accumFlags, next to it, is copied the same way but is
	 * not read anywhere in this class.
	 */
	public MultiFlag.Underlying multiFlags;

	public ACCUMFLAG.Underlying accumFlags;

	/**
	 * hasAttribute reads this field's flags, so dataSeries must be set before that call. It is
	 * null after construction and is shared, not copied, by copyFrom.
	 */
	public DataPointAttributes dataSeries;

	public ChartLayoutBase gcContext;

	public AxisX axisX;

	public AxisY axisY;

	/**
	 * Value-type fields get their own instances here so that the assign calls in copyFrom always
	 * have a non-null target. Reference fields stay null until a subclass or copyFrom sets them.
	 */
	protected ChartBase()
	{
		super();
		this.flagPrimary = new Boolean( false );
		this.flagSecondary = new Boolean( false );
		this.offsetX = new Int32( 0 );
		this.offsetY = new Int32( 0 );
		this.width = new Int32( 0 );
		this.height = new Int32( 0 );
		this.depth = new Int32( 0 );
		this.scaleX = new Double( 0.0D );
		this.scaleY = new Double( 0.0D );
		this.minValue = new Double( 0.0D );
		this.maxValue = new Double( 0.0D );
		this.originX = new Double( 0.0D );
		this.originY = new Double( 0.0D );
		this.flagTertiary = new Boolean( false );
		this.marginLeft = new Int32( 0 );
		this.marginTop = new Int32( 0 );
		this.marginRight = new Int32( 0 );
		this.marginBottom = new Int32( 0 );
		this.paddingLeft = new Int32( 0 );
		this.paddingTop = new Int32( 0 );
		this.isHovered = new Boolean( false );
		this.isSelected = new Boolean( false );
		this.outsideLeft = new Outside.Underlying();
		this.outsideRight = new Outside.Underlying();
		this.zOrder = new Int32( 0 );
		this.isEnabled = new Boolean( false );
		this.layoutInfo = new com.belnevo.pelvorix.server.internal.Point3D();
		this.dataMin = new Double( 0.0D );
		this.dataMax = new Double( 0.0D );
		this.valueLow = new Double( 0.0D );
		this.valueHigh = new Double( 0.0D );
		this.angleStart = new Double( 0.0D );
		this.angleEnd = new Double( 0.0D );
		this.rowIndex = new Int32( 0 );
		this.columnIndex = new Int32( 0 );
		this.pageIndex = new Int32( 0 );
		this.seriesIndex = new Int32( 0 );
		this.parentPoint = ((RichTextPainter) null);
		this.ownerPoint = ((RichTextPainter) null);
		this.alignNear = new StringAlignment.Underlying();
		this.alignFar = new StringAlignment.Underlying();
		this.bounds = new PointF();
		this.clipBounds = new PointF();
		this.markerCount = new Int32( 0 );
		this.markerShape = new MarkerShape.Underlying();
		this.tickSpacing = new Double( 0.0D );
		this.tickOffset = new Double( 0.0D );
		this.barWidth = new Double( 0.0D );
		this.barGap = new Double( 0.0D );
		this.galleryProps = new GalleryProp.Underlying();
		this.isAnimated = new Boolean( false );
		this.titleFont = ((Font) null);
		this.labelFont = ((Font) null);
		this.brushPrimary = ((Pen) null);
		this.brushSecondary = ((Pen) null);
		this.brushTertiary = ((Pen) null);
		this.penPrimary = ((Brush) null);
		this.pathPrimary = ((Region) null);
		this.pathSecondary = ((Region) null);
		this.gradient = ((HighlightTarget) null);
		this.highlightModes = new HighlightModes.Underlying();
		this.highlightState = new HighlightState.Underlying();
		this.highlightCount = new Int32( 0 );
		this.lineWidth = new Int32( 0 );
		this.lineHeight = new Int32( 0 );
		this.fillMode = new Int32( 0 );
		this.strokeMode = new Int32( 0 );
		this.hitX = new Int32( 0 );
		this.hitY = new Int32( 0 );
		this.anchorX = new Int32( 0 );
		this.anchorY = new Int32( 0 );
		this.selectionIndex = new Int32( 0 );
		this.rangeStart = new Bounds();
		this.rangeEnd = new Bounds();
		this.dataSource = ((Canvas) null);
		this.dataTarget = ((Canvas) null);
		this.bitmap = ((Bitmap) null);
		this.tileWidth = new Int32( 0 );
		this.tileHeight = new Int32( 0 );
		this.isClipped = new Boolean( false );
		this.isVisibleRegion = new Boolean( false );
		this.fillColor = new Color();
		this.outlinePen = ((Brush) null);
		this.labelWidth = new Int32( 0 );
		this.labelHeight = new Int32( 0 );
		this.textOffset = new Int32( 0 );
		this.iconWidth = new Int32( 0 );
		this.iconHeight = new Int32( 0 );
		this.iconOffset = new Int32( 0 );
		this.opacity = new Double( 0.0D );
		this.markFlags = new PaintMarkFlags.Underlying();
		this.culture = ((CultureInfo) null);
		this.axesStyle = new AxesStyle.Underlying();
		this.barPaint = new PaintBar.Underlying();
		this.chartModel = ((ChartPainter) null);
		this.chartStyles = new ChartStyles.Underlying();
		this.stackIndex = new Int32( 0 );
		this.stackCount = new Int32( 0 );
		this.isStacked = new Boolean( false );
		this.multiFlags = new MultiFlag.Underlying();
		this.accumFlags = new ACCUMFLAG.Underlying();
		this.dataSeries = ((DataPointAttributes) null);
		this.gcContext = ((ChartLayoutBase) null);
		this.axisX = ((AxisX) null);
		this.axisY = ((AxisY) null);
	}

	/**
	 * This class calls none of the abstract members below itself. They define what a concrete
	 * chart must provide.
	 */
	public abstract Int32 mapSeriesIndex(Int32 seriesIndex);

	public abstract Color getForeColor();

	public abstract Color getBackColor();

	public abstract com.belnevo.pelvorix.server.internal.DataPointAttributes getSeries();

	public abstract Boolean hitTest(Int32 x, Int32 y, Boolean state);

	public abstract Boolean isReady();

	public abstract void resetState();

	public abstract void refresh();

	public abstract void moveTo(Int32 x, Int32 y);

	/**
	 * The argument is the nested DataPoint, which bundles an x, a y and a value into one
	 * parameter.
	 */
	public abstract Int32 measurePoint(com.belnevo.pelvorix.server.internal.ChartBase.DataPoint point);

	public abstract void updatePoint(PointF point, Boolean flag);

	public abstract void drawLabel(RichTextPainter painter, String text, PointF textPos);

	public abstract void invalidate();

	public abstract void paintPoint(Int32 col, Int32 row, Int32 seriesIndex, Int32 component);

	public abstract void placeItem(Int32 index, Int32 x, Int32 y);

	public abstract void setEnabled(Boolean enabled);

	/**
	 * The argument is the nested StateHolder, which wraps a single CacheEntry.
	 */
	public abstract void applyState(com.belnevo.pelvorix.server.internal.ChartBase.StateHolder state);

	public abstract String formatValue(CacheEntry axis, Double value);

	public abstract Boolean checkPoint(Int32 x, Int32 y, Boolean flag);

	public abstract void applyHighlight(HighlightState.Underlying state);

	public abstract Color adjustColor(Color source);

	public abstract Pen createBrush(com.belnevo.pelvorix.server.internal.Line line,
			ElementColor.Underlying color);

	public abstract Pen createHighlightBrush(com.belnevo.pelvorix.server.internal.Line line,
			HighlightState.Underlying target);

	/**
	 * The argument is the nested BorderSpec, which bundles a color, a border effect and a
	 * visibility flag.
	 */
	public abstract Pen createBorderBrush(com.belnevo.pelvorix.server.internal.ChartBase.BorderSpec border);

	public abstract Int32 mapSeriesSlot(Int32 seriesIndex);

	public abstract String fitAxisText(Axis axis, String text, Int32 charWidth, Int32 extra);

	public abstract String formatAxisText(Axis axis, String prefix);

	public abstract void setPrimary(Int32 primary);

	public abstract void setSecondary(Int32 secondary);

	public abstract void setValues(Int32 value1, Int32 value2);

	public abstract void setExtent(Int32 left, Int32 right, Boolean flag);

	/**
	 * Returns true when any bit of flag is also set in multiFlags, not only when all of them are.
	 * For example, multiFlags 0b0101 with flag 0b0100 gives 0b0100, which is non-zero, so the
	 * result is true. With flag 0b0010 the AND is 0 and the result is false. A zero flag always
	 * yields false.
	 */
	public Boolean hasMultiFlag(MultiFlag.Underlying flag)
	{
		return MultiFlag.Underlying.notEquals( MultiFlag.Underlying.bitwiseAnd( this.multiFlags, flag ),
				new MultiFlag.Underlying( (long) ((long) 0) ) );
	}

	/**
	 * Returns true when any bit of style is set in chartStyles, using the same
	 * AND-and-compare-with-zero test as hasMultiFlag but on an int-backed flag set. For example,
	 * styles 0b0110 with style 0b0011 share bit 0b0010, so the result is true.
	 */
	public Boolean hasChartStyle(ChartStyles.Underlying style)
	{
		return ChartStyles.Underlying.notEquals( ChartStyles.Underlying.bitwiseAnd( this.chartStyles, style ),
				new ChartStyles.Underlying( (int) 0 ) );
	}

	/**
	 * The test runs on the flags of dataSeries, not on a field of this class. It therefore throws
	 * if dataSeries is still null, as it is after construction.
	 */
	public Boolean hasAttribute(AttributesFlags.Underlying attr)
	{
		// The raw flags value is wrapped in an AttributesFlags set first, so the bitwise AND and
		// the comparison with zero work on the same flag type.
		return AttributesFlags.Underlying.notEquals(
				AttributesFlags.Underlying.bitwiseAnd( new AttributesFlags.Underlying( this.dataSeries.flags ), attr ),
				new AttributesFlags.Underlying( 0 ) );
	}

	// Copies every field value from the given instance into this one.
	@Override
	public Object copyFrom(Object value)
	{
		// The base class copies its own fields first. A value that is not a ChartBase throws
		// ClassCastException at this cast.
		super.copyFrom( (ChartBase) value );
		// Value-type fields are written through assign into this instance's existing objects
		// instead of replacing the reference. Each target field must therefore be non-null, which
		// the constructor and initFields ensure.
		this.flagPrimary.assign( ((ChartBase) value).flagPrimary );
		this.flagSecondary.assign( ((ChartBase) value).flagSecondary );
		this.offsetX.assign( ((ChartBase) value).offsetX );
		this.offsetY.assign( ((ChartBase) value).offsetY );
		this.width.assign( ((ChartBase) value).width );
		this.height.assign( ((ChartBase) value).height );
		this.depth.assign( ((ChartBase) value).depth );
		this.scaleX.assign( ((ChartBase) value).scaleX );
		this.scaleY.assign( ((ChartBase) value).scaleY );
		this.minValue.assign( ((ChartBase) value).minValue );
		this.maxValue.assign( ((ChartBase) value).maxValue );
		this.originX.assign( ((ChartBase) value).originX );
		this.originY.assign( ((ChartBase) value).originY );
		this.flagTertiary.assign( ((ChartBase) value).flagTertiary );
		this.marginLeft.assign( ((ChartBase) value).marginLeft );
		this.marginTop.assign( ((ChartBase) value).marginTop );
		this.marginRight.assign( ((ChartBase) value).marginRight );
		this.marginBottom.assign( ((ChartBase) value).marginBottom );
		this.paddingLeft.assign( ((ChartBase) value).paddingLeft );
		this.paddingTop.assign( ((ChartBase) value).paddingTop );
		this.isHovered.assign( ((ChartBase) value).isHovered );
		this.isSelected.assign( ((ChartBase) value).isSelected );
		this.outsideLeft.assign( ((ChartBase) value).outsideLeft );
		this.outsideRight.assign( ((ChartBase) value).outsideRight );
		this.zOrder.assign( ((ChartBase) value).zOrder );
		this.isEnabled.assign( ((ChartBase) value).isEnabled );
		this.layoutInfo.assign( ((ChartBase) value).layoutInfo );
		this.dataMin.assign( ((ChartBase) value).dataMin );
		this.dataMax.assign( ((ChartBase) value).dataMax );
		this.valueLow.assign( ((ChartBase) value).valueLow );
		this.valueHigh.assign( ((ChartBase) value).valueHigh );
		this.angleStart.assign( ((ChartBase) value).angleStart );
		this.angleEnd.assign( ((ChartBase) value).angleEnd );
		this.rowIndex.assign( ((ChartBase) value).rowIndex );
		this.columnIndex.assign( ((ChartBase) value).columnIndex );
		this.pageIndex.assign( ((ChartBase) value).pageIndex );
		this.seriesIndex.assign( ((ChartBase) value).seriesIndex );
		// This is a plain reference assignment, so after the copy both instances use the same
		// object. The same holds for every field set with = below.
		this.parentPoint = ((ChartBase) value).parentPoint;
		this.ownerPoint = ((ChartBase) value).ownerPoint;
		this.alignNear.assign( ((ChartBase) value).alignNear );
		this.alignFar.assign( ((ChartBase) value).alignFar );
		this.bounds.assign( ((ChartBase) value).bounds );
		this.clipBounds.assign( ((ChartBase) value).clipBounds );
		this.markerCount.assign( ((ChartBase) value).markerCount );
		this.markerShape.assign( ((ChartBase) value).markerShape );
		this.tickSpacing.assign( ((ChartBase) value).tickSpacing );
		this.tickOffset.assign( ((ChartBase) value).tickOffset );
		this.barWidth.assign( ((ChartBase) value).barWidth );
		this.barGap.assign( ((ChartBase) value).barGap );
		this.galleryProps.assign( ((ChartBase) value).galleryProps );
		this.isAnimated.assign( ((ChartBase) value).isAnimated );
		this.titleFont = ((ChartBase) value).titleFont;
		this.labelFont = ((ChartBase) value).labelFont;
		this.brushPrimary = ((ChartBase) value).brushPrimary;
		this.brushSecondary = ((ChartBase) value).brushSecondary;
		this.brushTertiary = ((ChartBase) value).brushTertiary;
		this.penPrimary = ((ChartBase) value).penPrimary;
		this.pathPrimary = ((ChartBase) value).pathPrimary;
		this.pathSecondary = ((ChartBase) value).pathSecondary;
		this.gradient = ((ChartBase) value).gradient;
		this.highlightModes.assign( ((ChartBase) value).highlightModes );
		this.highlightState.assign( ((ChartBase) value).highlightState );
		this.highlightCount.assign( ((ChartBase) value).highlightCount );
		this.lineWidth.assign( ((ChartBase) value).lineWidth );
		this.lineHeight.assign( ((ChartBase) value).lineHeight );
		this.fillMode.assign( ((ChartBase) value).fillMode );
		this.strokeMode.assign( ((ChartBase) value).strokeMode );
		this.hitX.assign( ((ChartBase) value).hitX );
		this.hitY.assign( ((ChartBase) value).hitY );
		this.anchorX.assign( ((ChartBase) value).anchorX );
		this.anchorY.assign( ((ChartBase) value).anchorY );
		this.selectionIndex.assign( ((ChartBase) value).selectionIndex );
		this.rangeStart.assign( ((ChartBase) value).rangeStart );
		this.rangeEnd.assign( ((ChartBase) value).rangeEnd );
		this.dataSource = ((ChartBase) value).dataSource;
		this.dataTarget = ((ChartBase) value).dataTarget;
		this.bitmap = ((ChartBase) value).bitmap;
		this.tileWidth.assign( ((ChartBase) value).tileWidth );
		this.tileHeight.assign( ((ChartBase) value).tileHeight );
		this.isClipped.assign( ((ChartBase) value).isClipped );
		this.isVisibleRegion.assign( ((ChartBase) value).isVisibleRegion );
		this.fillColor.assign( ((ChartBase) value).fillColor );
		this.outlinePen = ((ChartBase) value).outlinePen;
		this.labelWidth.assign( ((ChartBase) value).labelWidth );
		this.labelHeight.assign( ((ChartBase) value).labelHeight );
		this.textOffset.assign( ((ChartBase) value).textOffset );
		this.iconWidth.assign( ((ChartBase) value).iconWidth );
		this.iconHeight.assign( ((ChartBase) value).iconHeight );
		this.iconOffset.assign( ((ChartBase) value).iconOffset );
		this.opacity.assign( ((ChartBase) value).opacity );
		this.markFlags.assign( ((ChartBase) value).markFlags );
		this.culture = ((ChartBase) value).culture;
		this.axesStyle.assign( ((ChartBase) value).axesStyle );
		this.barPaint.assign( ((ChartBase) value).barPaint );
		this.chartModel = ((ChartBase) value).chartModel;
		this.chartStyles.assign( ((ChartBase) value).chartStyles );
		this.stackIndex.assign( ((ChartBase) value).stackIndex );
		this.stackCount.assign( ((ChartBase) value).stackCount );
		this.isStacked.assign( ((ChartBase) value).isStacked );
		this.multiFlags.assign( ((ChartBase) value).multiFlags );
		this.accumFlags.assign( ((ChartBase) value).accumFlags );
		this.dataSeries = ((ChartBase) value).dataSeries;
		this.gcContext = ((ChartBase) value).gcContext;
		this.axisX = ((ChartBase) value).axisX;
		this.axisY = ((ChartBase) value).axisY;
		// Returns this instance, typed as Object, so the result can be used directly after the
		// copy.
		return this;
	}

	// Gives every value-type field a fresh instance so none is shared with a copy.
	@Override
	public void initFields()
	{
		// The base class re-creates its own fields first.
		super.initFields();
		// Reference fields such as titleFont, dataSeries, culture and axisX are not touched here.
		// They still point at whatever they held before, possibly objects shared with another
		// instance through copyFrom.
		this.flagPrimary = new Boolean();
		this.flagSecondary = new Boolean();
		this.offsetX = new Int32();
		this.offsetY = new Int32();
		this.width = new Int32();
		this.height = new Int32();
		this.depth = new Int32();
		this.scaleX = new Double();
		this.scaleY = new Double();
		this.minValue = new Double();
		this.maxValue = new Double();
		this.originX = new Double();
		this.originY = new Double();
		this.flagTertiary = new Boolean();
		this.marginLeft = new Int32();
		this.marginTop = new Int32();
		this.marginRight = new Int32();
		this.marginBottom = new Int32();
		this.paddingLeft = new Int32();
		this.paddingTop = new Int32();
		this.isHovered = new Boolean();
		this.isSelected = new Boolean();
		this.outsideLeft = new Outside.Underlying();
		this.outsideRight = new Outside.Underlying();
		this.zOrder = new Int32();
		this.isEnabled = new Boolean();
		this.layoutInfo = new com.belnevo.pelvorix.server.internal.Point3D();
		this.dataMin = new Double();
		this.dataMax = new Double();
		this.valueLow = new Double();
		this.valueHigh = new Double();
		this.angleStart = new Double();
		this.angleEnd = new Double();
		this.rowIndex = new Int32();
		this.columnIndex = new Int32();
		this.pageIndex = new Int32();
		this.seriesIndex = new Int32();
		this.alignNear = new StringAlignment.Underlying();
		this.alignFar = new StringAlignment.Underlying();
		this.bounds = new PointF();
		this.clipBounds = new PointF();
		this.markerCount = new Int32();
		this.markerShape = new MarkerShape.Underlying();
		this.tickSpacing = new Double();
		this.tickOffset = new Double();
		this.barWidth = new Double();
		this.barGap = new Double();
		this.galleryProps = new GalleryProp.Underlying();
		this.isAnimated = new Boolean();
		this.highlightModes = new HighlightModes.Underlying();
		this.highlightState = new HighlightState.Underlying();
		this.highlightCount = new Int32();
		this.lineWidth = new Int32();
		this.lineHeight = new Int32();
		this.fillMode = new Int32();
		this.strokeMode = new Int32();
		this.hitX = new Int32();
		this.hitY = new Int32();
		this.anchorX = new Int32();
		this.anchorY = new Int32();
		this.selectionIndex = new Int32();
		this.rangeStart = new Bounds();
		this.rangeEnd = new Bounds();
		this.tileWidth = new Int32();
		this.tileHeight = new Int32();
		this.isClipped = new Boolean();
		this.isVisibleRegion = new Boolean();
		this.fillColor = new Color();
		this.labelWidth = new Int32();
		this.labelHeight = new Int32();
		this.textOffset = new Int32();
		this.iconWidth = new Int32();
		this.iconHeight = new Int32();
		this.iconOffset = new Int32();
		this.opacity = new Double();
		this.markFlags = new PaintMarkFlags.Underlying();
		this.axesStyle = new AxesStyle.Underlying();
		this.barPaint = new PaintBar.Underlying();
		this.chartStyles = new ChartStyles.Underlying();
		this.stackIndex = new Int32();
		this.stackCount = new Int32();
		this.isStacked = new Boolean();
		this.multiFlags = new MultiFlag.Underlying();
		this.accumFlags = new ACCUMFLAG.Underlying();
	}

	/**
	 * Builds a new PelvoRix_WebForms descriptor on every call rather than reusing one.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}

	/**
	 * Carries the border description passed to createBorderBrush.
	 */
	public static class BorderSpec
	{
		public Color color;

		public BorderEffect.Underlying effect;

		public Boolean visible;

		public BorderSpec(Color color, BorderEffect.Underlying mode, Boolean visible)
		{
			super();
			// color and effect get fresh instances and are then filled through assign.
			this.color = new Color();
			this.effect = new BorderEffect.Underlying();
			this.visible = new Boolean( false );
			this.color.assign( color );
			this.effect.assign( mode );
			// visible is replaced by the caller's own Boolean object, so the instance created a
			// few lines above is not kept.
			this.visible = visible;
		}
	}

	/**
	 * Carries the point passed to measurePoint.
	 */
	public static class DataPoint
	{
		public Int32 x;

		public Int32 y;

		public Double value;

		public DataPoint(Int32 x, Int32 y, Double value)
		{
			super();
			this.x = new Int32( 0 );
			this.y = new Int32( 0 );
			this.value = new Double( 0.0D );
			// x and y are filled through assign into the instances just created.
			this.x.assign( x );
			this.y.assign( y );
			// value is the caller's own Double object, not a separate instance, so any later
			// assign on that object is visible through this point.
			this.value = value;
		}
	}

	/**
	 * Wraps the CacheEntry passed to applyState.
	 */
	public static class StateHolder
	{
		public CacheEntry state;

		public StateHolder(CacheEntry state)
		{
			super();
			this.state = new CacheEntry();
			// The field ends up holding the caller's CacheEntry itself, which may be null, and
			// replaces the instance created on the previous line.
			this.state = state;
		}
	}
}
