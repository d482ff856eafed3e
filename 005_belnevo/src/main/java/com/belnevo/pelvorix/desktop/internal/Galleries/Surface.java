/*
 * Draws a surface gallery as colored value bands and provides its own legend of value ranges. The
 * chart calls filter once per point of each series. filter keeps the earlier series' screen
 * positions in points and previous, and hands four cell corners to drawCell, which slices the cell
 * into horizontal bands of height step and fills each band from colors or from a gradient.
 * computeStep caches the step in this.step, and count holds the band count from the first pass.
 * brush lives from the first point of the first series until reset runs at the last point of the
 * last series. initLegend and nextLegendItem then walk the bands, one legend entry per band.
 */
package com.belnevo.pelvorix.desktop.internal.Galleries;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Axis;
import com.belnevo.pelvorix.desktop.internal.Chart;
import com.belnevo.pelvorix.desktop.internal.HighlightEventArgs;
import com.belnevo.pelvorix.desktop.internal.ChartDrawingHelper;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.MarkerShape;
import com.belnevo.pelvorix.desktop.internal.SurfaceRenderer;
import com.belnevo.pelvorix.desktop.internal.ValueFormat;
import com.belnevo.pelvorix.desktop.internal.AxisLabel;
import com.belnevo.sfxnet.internal.Canvas;
import com.belnevo.pelvorix.desktop.internal.ChartElement4;
import com.belnevo.pelvorix.desktop.internal.Scrollable;
import com.belnevo.pelvorix.desktop.internal.Labeled;
import com.belnevo.pelvorix.desktop.internal.Appearance;
import com.belnevo.pelvorix.desktop.internal.IPersistable;
import com.belnevo.pelvorix.desktop.internal.RenderOptions;
import com.belnevo.pelvorix.desktop.internal.ColorGradient;
import com.belnevo.pelvorix.desktop.internal.Point3D;
import com.belnevo.pelvorix.desktop.internal.SmoothingCurve;
import com.belnevo.pelvorix.desktop.internal.ChartContext;
import com.belnevo.pelvorix.desktop.internal.AxisHost;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.TextBuilder;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.Brush;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Acts as gallery, legend source and persisted object at once: the chart drives drawing through
 * IGalleryType and the legend through AxisHost, both working over the fields below.
 */
public final class Surface extends com.belnevo.sfxnet.System.Object implements IGalleryType, Scrollable, Appearance, IPersistable, AxisHost, Serializable
{
  /**
   * Owner chart. While it is null, repaint requests are dropped and isCurrentGallery answers
   * false. getStepCount and measureLegendItem read it without a check, so they need it set.
   */
  private ChartContext chartContext;
  /**
   * Screen x and y of the previous series, indexed by point and sized pointCount + 1 on the first
   * pass. A y of -1 marks a missing value.
   */
  private PointD[] points;
  /**
   * The y that points held at the prior point index before filter overwrote it, which is the
   * earlier series' y one point back; it is used as a cell corner.
   */
  private Int32 previous;
  /**
   * Built by initGradient only when colors is null or empty; colorAt then takes its colors from it
   * in call order.
   */
  private ColorGradient gradient;
  /**
   * Number of value bands, ceil(|max - min| / step) from the first pass. It sizes both the
   * gradient and the band loop in drawCell.
   */
  private Int32 count;
  /**
   * Clone of the owner's brushA, held across one drawing pass while grid or contour lines are on
   * and freed by reset.
   */
  private Brush brush;
  /**
   * Display name set through attribute 9; toStringValue falls back to Surface while it is null.
   */
  private String name;
  /**
   * User step. Zero or negative means a step is derived, and computeStep writes the derived value
   * back here.
   */
  private Double step;
  /**
   * Band colors, picked by band index with wrap-around; null or empty switches to the gradient.
   */
  private Color[] colors;
  private Boolean showContours;
  private Boolean showGridLines;
  private static final long serialVersionUID = -2030902408L;
  
  /**
   * Starts detached, with no colors, a step of 0 that is derived later, and both line options off.
   */
  public Surface()
  {
    this.chartContext = ((ChartContext)null);
    this.points = ((PointD[])null);
    this.previous = new Int32(0);
    this.gradient = ((ColorGradient)null);
    this.count = new Int32(0);
    this.brush = ((Brush)null);
    this.name = ((String)null);
    this.step = new Double(0.0D);
    this.colors = ((Color[])null);
    this.showContours = new Boolean(false);
    this.showGridLines = new Boolean(false);
  }
  
  /**
   * True when colors is null or has no entries, which is the case where initGradient,
   * resetGradient and colorAt use the gradient instead of the array. The null test runs first, so
   * the length is never read from a null array.
   */
  private Boolean hasColorArray()
  {
    return new Boolean(Array.equal(this.colors, (Color[])null).mValue || Int32.equal(new Int32(this.colors.length), new Int32(0)).mValue);
  }
  
  /**
   * True only when attached and the context's current gallery type is this very instance.
   */
  public Boolean isCurrentGallery()
  {
    if (com.belnevo.sfxnet.System.Object.notEqual(this.chartContext, (ChartContext)null).mValue) {
      return com.belnevo.sfxnet.System.Object.equal(this.chartContext.galleryInfo()
        .galleryType, this);
    }
    return new Boolean(false);
  }
  
  public Boolean isStacked()
  {
    return new Boolean(false);
  }
  
  public AxisLabel getAxisLabel()
  {
    return (AxisLabel)null;
  }

  /**
   * The legend members map onto the ones above: the legend is attached only while this is the
   * current gallery, there are no legend values or labels, and the label count equals the band
   * count from getStepCount.
   */
  public Boolean isLegendAttached() { return isCurrentGallery(); }
  public Boolean hasLegendValues() { return isStacked(); }
  public AxisLabel getLegendLabels() { return getAxisLabel(); }
  public Int32 getVisibleLabelCount() { return getStepCount(); }
  
  public Boolean getShowContourLines()
  {
    return this.showContours;
  }
  
  /**
   * Repaints with Invalidate alone; neither the legend code nor the layout code reads this flag.
   */
  public void setShowContourLines(Boolean paramBoolean)
  {
    this.showContours.assign(paramBoolean);
    invalidateSurface();
  }
  
  public Boolean getShowGridLines()
  {
    return this.showGridLines;
  }
  
  /**
   * Same repaint as setShowContourLines. With grid lines on, drawCell passes the shared brush to
   * fillPolygon for every band.
   */
  public void setShowGridLines(Boolean paramBoolean)
  {
    this.showGridLines.assign(paramBoolean);
    invalidateSurface();
  }
  
  public Color[] getColors()
  {
    return this.colors;
  }
  
  /**
   * Stores its own copy of the array, so later element replacements in the caller's array don't
   * reach the chart; null switches to the gradient. Repaints with Invalidate, SizeChanged and
   * LegendBox because legend item colors also come from colorAt.
   */
  public void setColors(Color[] paramArrayOfColor)
  {
    if (Array.equal(paramArrayOfColor, (Color[])null).mValue)
    {
      this.colors = ((Color[])null);
    }
    else
    {
      this.colors = Color.newArray(new Int32(paramArrayOfColor.length));
      Array.fromNative(paramArrayOfColor).copyTo(Array.fromNative(this.colors), new Int32(0));
    }
    invalidate(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.LegendBox.mUnderlyingValue).copy());
  }
  
  /**
   * Reports 0 for a negative stored step, while the stored value itself is left unchanged.
   */
  public Double getStep()
  {
    return Double.lessThan(this.step, new Double(0.0D)).mValue ? new Double(0.0D) : this.step;
  }
  
  /**
   * Assigns into the existing Double holder, then repaints with layout and legend flags, since the
   * step sets both the band count and the legend ranges.
   */
  public void setStep(Double paramDouble)
  {
    this.step.assign(paramDouble);
    invalidate(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.LegendBox.mUnderlyingValue).copy());
  }
  
  public void setChartContext(ChartContext paramChartContext)
  {
    this.chartContext = paramChartContext;
  }
  
  public Boolean isAttached()
  {
    return com.belnevo.sfxnet.System.Object.notEqual(this.chartContext, (ChartContext)null);
  }
  
  public com.belnevo.sfxnet.System.Object getOwnerObject()
  {
    return (com.belnevo.sfxnet.System.Object)this.chartContext;
  }
  
  /**
   * Casts the owner to ChartContext; a non-null object of another type fails with
   * ClassCastException.
   */
  public void setOwnerObject(com.belnevo.sfxnet.System.Object paramObject)
  {
    (this instanceof Scrollable ? (Surface)this : (Surface)null).setChartContext((ChartContext)paramObject);
  }
  
  /**
   * Exchanges each setting with the store and assigns the result back, so the same method both
   * saves and loads. Both line flags default to false, and Colors goes through as an array with
   * the Array and External flags. Step and name are not exchanged here.
   */
  public void persist(Boolean paramBoolean, PersistenceContext paramPropertyStore)
  {
    PersistenceContext.BoolProperty localBoolProperty = new PersistenceContext.BoolProperty(new String("ShowContourLines"), this.showContours, new Boolean(false));
    
    paramPropertyStore.exchangeBoolean(localBoolProperty).copy();
    this.showContours.assign(localBoolProperty.value);
    localBoolProperty = new PersistenceContext.BoolProperty(new String("ShowGridLines"), this.showGridLines, new Boolean(false));
    
    paramPropertyStore.exchangeBoolean(localBoolProperty).copy();
    this.showGridLines.assign(localBoolProperty.value);
    this.colors = ((Color[])Array.toNative((Array)paramPropertyStore.exchangeObject(new String("Colors"), Array.fromNative(this.colors), (String)null, ObjFlags.Underlying.or(ObjFlags.Array.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).copy())));
  }
  
  /**
   * Frees the brush cloned in filter. A second call does nothing, because the field is cleared
   * after dispose.
   */
  public void reset()
  {
    if (Brush.notEqual(this.brush, (Brush)null).mValue)
    {
      this.brush.dispose();
      this.brush = ((Brush)null);
    }
  }
  
  /**
   * Every item reports 1, whatever the index.
   */
  public Int32 getItem(Int32 paramInt32)
  {
    return new Int32(1);
  }
  
  /**
   * Index 10 returns the same flags without No3D, so only that index allows 3D; every other index
   * adds No3D.
   */
  public GalleryProp.Underlying getProp(Int32 paramInt32)
  {
    if (Int32.equal(paramInt32, new Int32(10)).mValue) {
      return GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.MustCluster.mUnderlyingValue, GalleryProp.NoDetect.mUnderlyingValue), GalleryProp.Centered.mUnderlyingValue), GalleryProp.XY.mUnderlyingValue), GalleryProp.Axis.mUnderlyingValue), GalleryProp.NoMulti.mUnderlyingValue), GalleryProp.NoClip.mUnderlyingValue), GalleryProp.CustomLegend.mUnderlyingValue), GalleryProp.ConnectedZAxis.mUnderlyingValue);
    }
    return GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.MustCluster.mUnderlyingValue, GalleryProp.NoDetect.mUnderlyingValue), GalleryProp.Centered.mUnderlyingValue), GalleryProp.XY.mUnderlyingValue), GalleryProp.Axis.mUnderlyingValue), GalleryProp.No3D.mUnderlyingValue), GalleryProp.NoMulti.mUnderlyingValue), GalleryProp.NoClip.mUnderlyingValue), GalleryProp.CustomLegend.mUnderlyingValue), GalleryProp.ConnectedZAxis.mUnderlyingValue);
  }
  
  /**
   * Attribute 1 yields a fresh SmoothingCurve on each call. Attributes other than 1 and 9 change
   * nothing and return null.
   */
  public com.belnevo.sfxnet.System.Object setAttribute(Int32 paramInt32, GalleryAttribute.Underlying paramUnderlying, com.belnevo.sfxnet.System.Object paramObject, ChartElement4 paramChartElement4)
  {
    switch (paramUnderlying.mValue)
    {
    case 1: 
      return new SmoothingCurve();
    // Stores the name that toStringValue reports. A non-String argument clears it. This case falls out of
    // the switch and returns null.
    case 9: 
      this.name = ((paramObject instanceof String) ? (String)paramObject : (String)null);
    }
    return (com.belnevo.sfxnet.System.Object)null;
  }
  
  /**
   * Called per point of each series; first-pass work is done once. Example: pointCount 4 gives a
   * points array of 5, and min 0, max 25 with a step of 10 give count = ceil(2.5) = 3.
   */
  public void filter(IGalleryType.GalleryArgs paramDrawArgs)
  {
    Int32 localInt32_1 = new Int32(0);
    Int32 localInt32_2 = new Int32(0);
    if (paramDrawArgs.owner.isFirstPass.mValue)
    {
      // Reallocates only when the array is missing or its length no longer equals pointCount + 1,
      // so positions from earlier calls survive otherwise.
      if ((Array.equal(this.points, (PointD[])null).mValue) || (Int32.notEqual(new Int32(this.points.length), Int32.add(paramDrawArgs.owner.legend.pointCount, new Int32(1))).mValue)) {
        this.points = PointD.newArray(Int32.add(paramDrawArgs.owner.legend.pointCount, new Int32(1)));
      }
      Double localDouble = computeStep(paramDrawArgs.owner.axisY, paramDrawArgs.owner.minValue.copy(), paramDrawArgs.owner.maxValue.copy()).copy();
      this.count.assign(Int32.fromDouble(IntOps.abs(IntOps.ceiling(Double.divide(Double.subtract(paramDrawArgs.owner.maxValue, paramDrawArgs.owner.minValue), localDouble).copy()).copy())));
    }
    // At the first point of the first series, the gradient is rebuilt for count bands and the line
    // brush is cloned. With both line options off, brush stays null and drawCell only fills.
    if ((Int32.equal(paramDrawArgs.owner.point, paramDrawArgs.owner.firstPoint).mValue) && (Int32.equal(paramDrawArgs.owner.currentSeries, paramDrawArgs.owner.firstSeries).mValue))
    {
      initGradient(paramDrawArgs.owner.attributes
        .color.copy(), paramDrawArgs.owner.attributes.alternateColor
        .copy(), this.count.copy());
      if ((this.showGridLines.mValue) || (this.showContours.mValue)) {
        this.brush = (Brush)paramDrawArgs.owner.brushA.clone();
      } else {
        this.brush = ((Brush)null);
      }
    }
    localInt32_1.assign(paramDrawArgs.owner.position.x);
    
    // -1 stands for a missing value, and drawCell skips any cell with such a corner.
    localInt32_2.assign(paramDrawArgs.owner.hasValue.mValue ? paramDrawArgs.owner.valueY : Int32.negate(new Int32(1)));
    // A cell needs a value here plus a prior point and an earlier series to close it, so nothing
    // is drawn at the first point or in the first series.
    if ((paramDrawArgs.owner.hasValue.mValue) && (Int32.notEqual(paramDrawArgs.owner.point, paramDrawArgs.owner.firstPoint).mValue) && (Int32.notEqual(paramDrawArgs.owner.currentSeries, paramDrawArgs.owner.firstSeries).mValue))
    {
      Int32 localInt32_3 = new Int32(0);
      // Offset from this point index to the prior one: -1 when points run backwards (lastPoint <
      // firstPoint), else +1. With +1 at point 3, the far corner is read from points[2].
      localInt32_3.assign((Int32.lessThan(paramDrawArgs.owner.lastPoint, paramDrawArgs.owner.firstPoint).mValue) ? Int32.negate(new Int32(1)) : Int32.plus(new Int32(1)));
      
      // Arguments in order: this x, the earlier series' x, this y, the earlier series' y at this
      // point, the earlier series' y one point back (previous), and this series' y one point back,
      // which the prior call already wrote.
      drawCell(paramDrawArgs.owner, localInt32_1
        .copy(), this.points[paramDrawArgs.owner.point.mValue]
        .getX().copy(), localInt32_2
        .copy(), this.points[paramDrawArgs.owner.point.mValue]
        .getY().copy(), this.previous
        .copy(), this.points[Int32.subtract(paramDrawArgs.owner.point, localInt32_3).mValue]
        .getY().copy());
    }
    // The old y is saved before it is overwritten, so the next point can use it as the earlier
    // series' y one point back; swapping these steps would pass this series' y instead.
    this.previous.assign(this.points[paramDrawArgs.owner.point.mValue]
      .getY());
    this.points[paramDrawArgs.owner.point.mValue].setX(localInt32_1);
    this.points[paramDrawArgs.owner.point.mValue].setY(localInt32_2);
    paramDrawArgs.row = new Int32(1);
    paramDrawArgs.column = new Int32(0);
    // At the last point of the last series the cloned brush is freed, while the points array is
    // kept for the next pass.
    if ((Int32.equal(paramDrawArgs.owner.point, paramDrawArgs.owner.lastPoint).mValue) && (Int32.equal(paramDrawArgs.owner.currentSeries, paramDrawArgs.owner.lastSeries).mValue)) {
      reset();
    }
  }
  
  /**
   * Fills one cell band by band. Corners 0 and 3 sit at this point's depth and corners 1 and 2 one
   * point back; corners 0 and 1 use the earlier series' x, corners 2 and 3 this series' x. Any y
   * of -1 skips the cell.
   */
  private void drawCell(ChartElement4 paramChartElement4, Int32 paramInt32_1, Int32 paramInt32_2, Int32 paramInt32_3, Int32 paramInt32_4, Int32 paramInt32_5, Int32 paramInt32_6)
  {
    if ((Int32.equal(paramInt32_3, Int32.negate(new Int32(1))).mValue) || (Int32.equal(paramInt32_4, Int32.negate(new Int32(1))).mValue) || (Int32.equal(paramInt32_5, Int32.negate(new Int32(1))).mValue) || (Int32.equal(paramInt32_6, Int32.negate(new Int32(1))).mValue)) {
      return;
    }
    SurfaceRenderer localSurfaceRenderer = paramChartElement4.chartOwner;
    Point3D[] arrayOfPoint3D1 = Point3D.newArray(new Int32(4));
    Point3D[] arrayOfPoint3D2 = Point3D.newArray(new Int32(8));
    Int32 localInt32_1 = (Int32.lessThan(paramChartElement4.lastPoint, paramChartElement4.firstPoint).mValue ? Int32.negate(new Int32(1)) : Int32.plus(new Int32(1))).copy();
    
    // Depth of this point: position.z plus a share of dpiX, found by mulDivInt from the point
    // index and pointCount.
    Int32 localInt32_2 = Int32.add(paramChartElement4.position.z, 
      ChartDrawingHelper.mulDivInt(paramChartElement4.dpiX
      .copy(), paramChartElement4.point.copy(), paramChartElement4.legend.pointCount
      .copy())).copy();
    // Depth one point back: a full cell further plus one pixel, in the walk direction. Example:
    // dpiX 100, pointCount 10, forward order gives z3 = z2 - (100 + 10 + 1) = z2 - 111.
    Int32 localInt32_3 = Int32.subtract(localInt32_2, Int32.multiply(localInt32_1, Int32.add(Int32.add(paramChartElement4.dpiX, Int32.divide(paramChartElement4.dpiX, paramChartElement4.legend.pointCount)), new Int32(1)))).copy();
    
    arrayOfPoint3D1[0].x.assign(paramInt32_2);
    arrayOfPoint3D1[0].y.assign(paramInt32_4);
    arrayOfPoint3D1[0].z.assign(localInt32_2);
    arrayOfPoint3D1[1].x.assign(paramInt32_2);
    arrayOfPoint3D1[1].y.assign(paramInt32_5);
    arrayOfPoint3D1[1].z.assign(localInt32_3);
    arrayOfPoint3D1[2].x.assign(paramInt32_1);
    arrayOfPoint3D1[2].y.assign(paramInt32_6);
    arrayOfPoint3D1[2].z.assign(localInt32_3);
    arrayOfPoint3D1[3].x.assign(paramInt32_1);
    arrayOfPoint3D1[3].y.assign(paramInt32_3);
    arrayOfPoint3D1[3].z.assign(localInt32_2);
    // Opposite corners on the same side of the other two: the cell is drawn as two triangles.
    Boolean localBoolean = new Boolean(new Boolean(Int32.greaterOrEqual(arrayOfPoint3D1[0].y, arrayOfPoint3D1[1].y).mValue && 
      Int32.greaterOrEqual(arrayOfPoint3D1[0].y, arrayOfPoint3D1[3].y).mValue && 
      Int32.greaterOrEqual(arrayOfPoint3D1[2].y, arrayOfPoint3D1[1].y).mValue && 
      Int32.greaterOrEqual(arrayOfPoint3D1[2].y, arrayOfPoint3D1[3].y).mValue).mValue || (
      new Boolean(Int32.lessThan(arrayOfPoint3D1[0].y, arrayOfPoint3D1[1].y).mValue && 
      Int32.lessThan(arrayOfPoint3D1[0].y, arrayOfPoint3D1[3].y).mValue && 
      Int32.lessThan(arrayOfPoint3D1[2].y, arrayOfPoint3D1[1].y).mValue && 
      Int32.lessThan(arrayOfPoint3D1[2].y, arrayOfPoint3D1[3].y).mValue).mValue)).copy();
    
    // Band state: localDouble4 walks the upper value of each band up from minValue, and
    // localInt32_4 holds that value's pixel, starting at startPixel.
    Axis localAxis = paramChartElement4.axisY;
    Double localDouble1 = paramChartElement4.minValue.copy();
    Double localDouble2 = paramChartElement4.maxValue.copy();
    Double localDouble3 = computeStep(localAxis, localDouble1.copy(), localDouble2.copy()).copy();
    Int32 localInt32_4 = paramChartElement4.startPixel.copy();
    Double localDouble4 = localDouble1.copy();
    // Rewinds the gradient so every cell colors its bands in the same order, with band i always
    // getting the i-th gradient color.
    resetGradient();
    
    Brush localBrush1 = null;
    Brush localBrush2 = null;
    for (Int32 localInt32_5 = new Int32(0); Int32.lessThan(localInt32_5, this.count).mValue; Int32.increment(localInt32_5))
    {
      Color localColor = colorAt(localInt32_5
        .copy()).copy();
      
      Brush localLighting = new SolidBrush(localColor.copy());
      // With grid lines on, every band shares this.brush. It is disposed only by reset,
      // so 387 must not dispose it. Otherwise a new brush is made for each band and disposed at
      // the end of the iteration.
      localBrush1 = this.showGridLines.mValue ? this.brush : localLighting;
      localBrush2 = new Boolean((this.showContours.mValue) && (Boolean.not(this.showGridLines).mValue)).mValue ? this.brush : (Brush)null;
      
      // Upper level of this band, clamped to maxValue. Example: min 0, max 25, step 10 and count 3
      // give the bands 0-10, 10-20 and 20-25.
      localDouble4 = Double.add(localDouble4, localDouble3);
      if (Double.greaterThan(localDouble4, localDouble2).mValue) {
        localDouble4.assign(localDouble2);
      }
      // The band's lower pixel is the previous band's upper pixel plus one, so adjacent bands
      // don't share a pixel row.
      Int32 localInt32_6 = localInt32_4.copy();
      localInt32_4.assign(localAxis.valueToPosition(paramChartElement4.legend, localDouble4
        .copy()));
      Int32.increment(localInt32_6);
      Int32 localInt32_7;
      if (localBoolean.mValue)
      {
        // Restores corner 1, which the previous band overwrote with corner 3 for its second
        // triangle, then clips triangle 0-1-2.
        arrayOfPoint3D1[1].x.assign(paramInt32_2);
        arrayOfPoint3D1[1].y.assign(paramInt32_5);
        arrayOfPoint3D1[1].z.assign(localInt32_3);
        // clipSegments writes the part of the first n corners that lies between the two pixel
        // levels into the eight-slot output and returns its vertex count. Zero means the band
        // misses this shape.
        localInt32_7 = com.belnevo.pelvorix.desktop.internal.Layout3D.clipSegments(arrayOfPoint3D1, arrayOfPoint3D2, localInt32_4
          .copy(), localInt32_6
          .copy(), new Int32(3)).copy();
        if (Int32.notEqual(localInt32_7, new Int32(0)).mValue)
        {
          localSurfaceRenderer.fillPolygon(paramChartElement4.graphics, arrayOfPoint3D2, localInt32_7
            .copy(), localLighting, localBrush1);
          drawContourLines(paramChartElement4.graphics, localSurfaceRenderer, arrayOfPoint3D2, localInt32_7
            .copy(), localInt32_6
            .copy(), localBrush2);
        }
        // Second triangle 0-3-2, formed by copying corner 3 into slot 1.
        arrayOfPoint3D1[1].x.assign(paramInt32_1);
        arrayOfPoint3D1[1].y.assign(paramInt32_3);
        arrayOfPoint3D1[1].z.assign(localInt32_2);
        localInt32_7.assign(com.belnevo.pelvorix.desktop.internal.Layout3D.clipSegments(arrayOfPoint3D1, arrayOfPoint3D2, localInt32_4
          .copy(), localInt32_6
          .copy(), new Int32(3)));
        if (Int32.notEqual(localInt32_7, new Int32(0)).mValue)
        {
          localSurfaceRenderer.fillPolygon(paramChartElement4.graphics, arrayOfPoint3D2, localInt32_7
            .copy(), localLighting, localBrush1);
          drawContourLines(paramChartElement4.graphics, localSurfaceRenderer, arrayOfPoint3D2, localInt32_7
            .copy(), localInt32_6
            .copy(), localBrush2);
        }
      }
      else
      {
        // When the cell is not split, the whole four-corner shape is clipped in one call.
        localInt32_7 = com.belnevo.pelvorix.desktop.internal.Layout3D.clipSegments(arrayOfPoint3D1, arrayOfPoint3D2, localInt32_4
          .copy(), localInt32_6
          .copy(), new Int32(4)).copy();
        if (Int32.notEqual(localInt32_7, new Int32(0)).mValue)
        {
          localSurfaceRenderer.fillPolygon(paramChartElement4.graphics, arrayOfPoint3D2, localInt32_7
            .copy(), localLighting, localBrush1);
          drawContourLines(paramChartElement4.graphics, localSurfaceRenderer, arrayOfPoint3D2, localInt32_7
            .copy(), localInt32_6
            .copy(), localBrush2);
        }
      }
      localLighting.dispose();
      if (Boolean.not(this.showGridLines).mValue) {
        localBrush1.dispose();
      }
    }
  }
  
  /**
   * Acts only with contours on and grid lines off, the same case in which drawCell passes a
   * non-null brush. It draws only edges that are flat and lie on the band's lower pixel row. The
   * index (i + 1) % n closes the polygon: with n 4, edge 3 runs back to vertex 0.
   */
  private void drawContourLines(RenderOptions paramRenderOptions, SurfaceRenderer paramSurfaceRenderer, Point3D[] paramArrayOfPoint3D, Int32 paramInt32_1, Int32 paramInt32_2, Brush paramBrush)
  {
    if ((this.showContours.mValue) && (Boolean.not(this.showGridLines).mValue)) {
      for (Int32 localInt32 = new Int32(0); Int32.lessThan(localInt32, paramInt32_1).mValue; Int32.increment(localInt32))
      {
        Int32 localInt32_1 = Int32.remainder(Int32.add(localInt32, new Int32(1)), paramInt32_1).copy();
        if ((Int32.equal(paramArrayOfPoint3D[localInt32_1.mValue].y, paramArrayOfPoint3D[localInt32.mValue].y).mValue) && (Int32.equal(paramArrayOfPoint3D[localInt32.mValue].y, paramInt32_2).mValue)) {
          paramSurfaceRenderer.drawLine(paramRenderOptions, paramBrush, paramArrayOfPoint3D[localInt32_1.mValue].x
            .copy(), paramArrayOfPoint3D[localInt32_1.mValue].y
            .copy(), paramArrayOfPoint3D[localInt32_1.mValue].z
            .copy(), paramArrayOfPoint3D[localInt32.mValue].x
            .copy(), paramArrayOfPoint3D[localInt32.mValue].y
            .copy(), paramArrayOfPoint3D[localInt32.mValue].z
            .copy());
        }
      }
    }
  }
  
  /**
   * Builds the gradient only when the colors array is not in use. An empty alternate color is
   * replaced by darkenColorSteps of the main color with 0, and the gradient spans paramInt32
   * steps.
   */
  private void initGradient(Color paramColor1, Color paramColor2, Int32 paramInt32)
  {
    if (hasColorArray().mValue)
    {
      if (paramColor2.isEmpty().mValue) {
        paramColor2.assign(ChartDrawingHelper.darkenColorSteps(paramColor1.copy(), new Single(0.0F)));
      }
      this.gradient = new ColorGradient(paramColor1.copy(), paramColor2.copy(), paramInt32.copy());
    }
  }
  
  /**
   * Rewinds the gradient so nextColor starts again at its first color; when the colors array is in
   * use there is nothing to rewind.
   */
  private void resetGradient()
  {
    if (hasColorArray().mValue) {
      this.gradient.reset();
    }
  }
  
  /**
   * With the gradient, the index is ignored and each call advances it, so callers must ask in band
   * order. Otherwise the index wraps over colors, and an empty entry falls back to the chart
   * palette at the same wrapped index. Example: three colors and index 4 read colors[1].
   */
  private Color colorAt(Int32 paramInt32)
  {
    if (hasColorArray().mValue) {
      return this.gradient.nextColor();
    }
    Color localColor = this.colors[Int32.remainder(paramInt32, new Int32(this.colors.length)).mValue].copy();
    if (localColor.isEmpty().mValue) {
      localColor.assign(this.chartContext.getColorAt(Int32.remainder(paramInt32, new Int32(this.colors.length)).copy()));
    }
    return localColor;
  }
  
  // Without an explicit step the axis step is used, or else a tenth of the value range.
  private Double computeStep(Axis paramAxis, Double paramDouble1, Double paramDouble2)
  {
    // The derived step is stored in this.step, so later calls reuse it until setStep changes it.
    // Example: axis step 0, min 0 and max 50 give 5.
    if (Double.lessOrEqual(this.step, new Double(0.0D)).mValue)
    {
      this.step.assign(Double.abs(paramAxis.getStep()));
      if (Double.equal(this.step, new Double(0.0D)).mValue) {
        this.step.assign(Double.abs(IntOps.abs(Double.divide(Double.subtract(paramDouble2, paramDouble1), new Double(10.0D)).copy())));
      }
    }
    return IntOps.abs(this.step.copy());
  }
  
  /**
   * Derives the step from the axis range filled by fillRange, then divides the axis auto span by
   * it, rounding up. Example: auto min 0, auto max 95 and step 10 give 10 bands.
   */
  public Int32 getStepCount()
  {
    Axis localAxis1 = this.chartContext.galleryInfo().axisY;
    Double localDouble1 = new Double(0.0D);
    Double localDouble2 = new Double(0.0D);
    Axis.BoundsWithFlag localBoundsWithFlag = new Axis.BoundsWithFlag(localDouble1, localDouble2, new Boolean(true));
    localAxis1.fillRange(localBoundsWithFlag);
    localDouble1.assign(localBoundsWithFlag.min);
    localDouble2.assign(localBoundsWithFlag.max);
    Double localDouble3 = computeStep(localAxis1, localDouble1.copy(), localDouble2.copy()).copy();
    return Int32.fromDouble(IntOps.ceiling(Double.divide(Double.subtract(localAxis1.getAutoMaximum(), localAxis1.getAutoMinimum()), localDouble3).copy()));
  }
  
  public Boolean isCustomDrawn(ChartElement4 paramChartElement4)
  {
    return new Boolean(false);
  }

  public Boolean needsPenFor(ChartElement4 paramChartElement4) { return isCustomDrawn(paramChartElement4); }
  
  /**
   * Sets up a walk over the bands for nextLegendItem. Normally firstPoint is count - 1, lastPoint
   * 0 and endX -1, and point starts one past firstPoint because nextLegendItem steps before it
   * reads. Example: 4 bands list 3, 2, 1, 0; reversed, they list 0 to 3 with endX +1 and point
   * starting at -1.
   */
  public void initLegend(AxisHost.LayoutArgs paramLayoutArgs)
  {
    Int32 localInt32 = ((AxisHost)this).getStepCount().copy();
    paramLayoutArgs.handled = new Boolean(true);
    paramLayoutArgs.element.firstPoint.assign(Int32.subtract(localInt32, new Int32(1)));
    paramLayoutArgs.element.lastPoint = new Int32(0);
    if (paramLayoutArgs.reversed.mValue)
    {
      ChartDrawingHelper.PointPairInts localPointPairInts = new ChartDrawingHelper.PointPairInts(paramLayoutArgs.element.firstPoint, paramLayoutArgs.element.lastPoint);
      
      ChartDrawingHelper.swap(localPointPairInts);
      
      paramLayoutArgs.element.firstPoint.assign(localPointPairInts.firstX);
      paramLayoutArgs.element.lastPoint.assign(localPointPairInts.secondX);
    }
    paramLayoutArgs.element.endX.assign(paramLayoutArgs.reversed.mValue ? Int32.plus(new Int32(1)) : Int32.negate(new Int32(1)));
    
    paramLayoutArgs.element.point.assign(Int32.subtract(paramLayoutArgs.element.firstPoint, paramLayoutArgs.element.endX));
    paramLayoutArgs.element.setIndexOffset(new Int32(0));
    if (paramLayoutArgs.reversed.mValue) {
      // The gradient ends swap along with the walk order, so each band gets the same color either
      // way, matching drawCell, where band 0 takes color first. Example: 3 bands, not reversed,
      // items 2, 1, 0 take alternateColor first and color last.
      initGradient(paramLayoutArgs.element.attributes
        .color.copy(), paramLayoutArgs.element.attributes.alternateColor
        .copy(), localInt32
        .copy());
    } else {
      initGradient(paramLayoutArgs.element.attributes
        .alternateColor.copy(), paramLayoutArgs.element.attributes.color
        .copy(), localInt32
        .copy());
    }
  }
  
  public void endLegend(ChartElement4 paramChartElement4) {}
  
  public Boolean nextLegendItem(AxisHost.HitTestArgs paramHitTestArgs)
  {
    // The outputs are cleared first, so a false return leaves no text and an index of -1.
    paramHitTestArgs.text = ((String)null);
    paramHitTestArgs.shortText = paramHitTestArgs.text;
    paramHitTestArgs.style = ((Labeled)null);
    paramHitTestArgs.index.assign(Int32.negate(new Int32(1)));
    if (Int32.equal(paramHitTestArgs.element.point, paramHitTestArgs.element.lastPoint).mValue) {
      return new Boolean(false);
    }
    // Steps before reading, so the first call moves from the start set by initLegend onto the
    // first band.
    paramHitTestArgs.element.point = Int32.add(paramHitTestArgs.element.point, paramHitTestArgs.element.endX);
    
    paramHitTestArgs.index.assign(paramHitTestArgs.element.point);
    
    Axis localAxis = paramHitTestArgs.element.axisY;
    Double localDouble1 = computeStep(localAxis, paramHitTestArgs.element.minValue.copy(), paramHitTestArgs.element.maxValue.copy())
      .copy();
    ValueFormat localValueFormat = localAxis.getValueFormat2();
    TextBuilder localTextBuilder = new TextBuilder();
    // Width of the wider formatted auto bound; both range ends are left-padded to it so the ranges
    // line up in the legend.
    Int32 localInt32 = IntOps.max(localValueFormat.format(localAxis.getAutoMaximum().copy())
      .length().copy(), localValueFormat.format(localAxis.getAutoMinimum().copy())
      .length().copy()).copy();
    
    // Band range measured from autoMinimum: low = min + step * i and high = min + step * (i + 1).
    // Example: min 0, step 10 and item 2 give 20 - 30.
    Double localDouble2 = Double.add(localAxis.getAutoMinimum(), Double.multiply(localDouble1, 
      Double.fromInt32(paramHitTestArgs.element.point))).copy();
    localTextBuilder.append(localValueFormat
      .format(localDouble2.copy())
      .padLeft(localInt32
      .copy(), new Char(' ')));
    localTextBuilder.append(new String(" - "));
    localDouble2.assign(Double.add(localAxis.getAutoMinimum(), 
      Double.multiply(localDouble1, Double.fromInt32(Int32.add(paramHitTestArgs.element.point, new Int32(1))))));
    localTextBuilder.append(localValueFormat
      .format(localDouble2.copy())
      .padLeft(localInt32
      .copy(), new Char(' ')));
    paramHitTestArgs.text = localTextBuilder.toText();
    // No marker, and the band's color from colorAt, which with the gradient depends on the walk
    // order set up in initLegend.
    paramHitTestArgs.element.attributes.markerShape.assign(MarkerShape.None.mUnderlyingValue);
    
    paramHitTestArgs.element.attributes.color.assign(colorAt(paramHitTestArgs.element.point
      .copy()));
    paramHitTestArgs.element.setHandled(new Boolean(true));
    return new Boolean(true);
  }
  
  public Size measureLegendItem(AxisHost.RenderArgs paramRenderArgs)
  {
    paramRenderArgs.result.assign(Size.empty);
    Axis localAxis = this.chartContext.galleryInfo().axisY;
    ValueFormat localValueFormat = localAxis.getValueFormat2();
    Int32 localInt32 = IntOps.max(localValueFormat.format(localAxis.getAutoMaximum().copy())
      .length().copy(), localValueFormat.format(localAxis.getAutoMinimum().copy())
      .length().copy()).copy();
    
    // Two runs of nines, each as wide as the padded bound, plus " - " give as many characters as
    // the real low - high text. Example: width 3 gives nine characters, the same as "  0 - 100".
    String localString = String.concat(
      String.empty.padLeft(Int32.multiply(localInt32, new Int32(2))
      .copy(), new Char('9')), new String(" - "));
    
    paramRenderArgs.flag = new Boolean(true);
    return paramRenderArgs.graphics.measureString(localString, paramRenderArgs.layout).toSize();
  }
  
  public Boolean applyIndexHighlight(Chart paramChart, Int32 paramInt32, HighlightEventArgs paramCanvas)
  {
    return new Boolean(false);
  }
  
  private void invalidateSurface()
  {
    invalidate(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }
  
  /**
   * Adds RefreshSpecialObjects to every request, and drops the request while detached.
   */
  private void invalidate(RepaintFlags.Underlying paramUnderlying)
  {
    if (com.belnevo.sfxnet.System.Object.notEqual(this.chartContext, (ChartContext)null).mValue) {
      this.chartContext.repaint(RepaintFlags.Underlying.or(paramUnderlying, RepaintFlags.RefreshSpecialObjects.mUnderlyingValue).copy());
    }
  }
  
  @Override
  public String toStringValue()
  {
    if (String.notEqual(this.name, (String)null).mValue) {
      return this.name;
    }
    return new String("Surface");
  }
  
  /**
   * True only for a positive stored step; computeStep also stores derived steps here.
   */
  public Boolean ShouldSerializeStep()
  {
    return Double.greaterThan(this.step, new Double(0.0D));
  }
  
  /**
   * Value fields are copied into this object's own holders, while points, gradient, brush and
   * colors are shared with the source, so disposing the brush through one object disposes it for
   * both.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    super.copyFrom((Surface)paramObject);
    this.chartContext = ((Surface)paramObject).chartContext;
    this.points = ((Surface)paramObject).points;
    this.previous.assign(((Surface)paramObject).previous);
    this.gradient = ((Surface)paramObject).gradient;
    this.count.assign(((Surface)paramObject).count);
    this.brush = ((Surface)paramObject).brush;
    this.name = ((Surface)paramObject).name;
    this.step.assign(((Surface)paramObject).step);
    this.colors = ((Surface)paramObject).colors;
    this.showContours.assign(((Surface)paramObject).showContours);
    this.showGridLines.assign(((Surface)paramObject).showGridLines);
    return (com.belnevo.sfxnet.System.Object)this;
  }
  
  /**
   * Resets the base state, then gives the value fields fresh holders; the reference fields keep
   * their values.
   */
  @Override
  public void reinitialize()
  {
    super.reinitialize();
    initValueFields();
  }
  
  /**
   * Replaces each value field with a new holder, so afterwards none of these holders is shared
   * with another instance.
   */
  public void initValueFields()
  {
    this.previous = new Int32();
    this.count = new Int32();
    this.step = new Double();
    this.showContours = new Boolean();
    this.showGridLines = new Boolean();
  }
  
  /**
   * Returns a new PelvoRix_WinForms object as this type's Assembly on each call.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }
  
  /**
   * Writes one leading byte (write keeps the low eight bits of 0), then every field except
   * chartContext, in a fixed order that readObject must mirror.
   */
  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    int i = 0;
    paramObjectOutputStream.write(i);
    paramObjectOutputStream.writeObject(this.points);
    paramObjectOutputStream.writeObject(this.previous);
    paramObjectOutputStream.writeObject(this.gradient);
    paramObjectOutputStream.writeObject(this.count);
    paramObjectOutputStream.writeObject(this.brush);
    paramObjectOutputStream.writeObject(this.name);
    paramObjectOutputStream.writeObject(this.step);
    paramObjectOutputStream.writeObject(this.colors);
    paramObjectOutputStream.writeObject(this.showContours);
    paramObjectOutputStream.writeObject(this.showGridLines);
  }
  
  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    int i = 0;
    // Consumes the leading byte written by writeObject.
    paramObjectInputStream.readByte();
    
    // Fresh holders first; the reads below then replace them all in write order. chartContext
    // stays null, so a restored surface is detached until setChartContext.
    initValueFields();
    
    this.points = ((PointD[])paramObjectInputStream.readObject());
    this.previous = ((Int32)paramObjectInputStream.readObject());
    this.gradient = ((ColorGradient)paramObjectInputStream.readObject());
    this.count = ((Int32)paramObjectInputStream.readObject());
    this.brush = ((Brush)paramObjectInputStream.readObject());
    this.name = ((String)paramObjectInputStream.readObject());
    this.step = ((Double)paramObjectInputStream.readObject());
    this.colors = ((Color[])paramObjectInputStream.readObject());
    this.showContours = ((Boolean)paramObjectInputStream.readObject());
    this.showGridLines = ((Boolean)paramObjectInputStream.readObject());
  }
}
