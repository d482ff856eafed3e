/*
 * Draws a data series as a smooth curve, or as a filled area down to the baseline, through the
 * pixel positions of its points. The chart calls filter once per point, in two phases. In the
 * collecting phase it stores pixel positions into the points buffer from slot stride onward and
 * splits them into runs at gaps and at pen or brush changes. At the last point it fills the
 * neighbour slots, solves the spline when per-pixel drawing is used, and freezes the runs. The
 * drawing phase then draws each run, either through the graphics curve primitives with the tension
 * setting or by evaluating the cubic spline one pixel at a time. The buffers, the run list and the
 * counters are shared state, kept in step between filter, buildSpline, drawRuns and drawSegment.
 */
package com.belnevo.pelvorix.desktop.internal.Galleries;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.AttributeUtils;
import com.belnevo.pelvorix.desktop.internal.BorderOwner;
import com.belnevo.pelvorix.desktop.internal.ChartElement4;
import com.belnevo.pelvorix.desktop.internal.Chart;
import com.belnevo.pelvorix.desktop.internal.ChartOwner;
import com.belnevo.pelvorix.desktop.internal.ChartHost2;
import com.belnevo.pelvorix.desktop.internal.DataValues;
import com.belnevo.pelvorix.desktop.internal.DrawListener;
import com.belnevo.pelvorix.desktop.internal.DrawingContext2;
import com.belnevo.pelvorix.desktop.internal.FormatHost;
import com.belnevo.pelvorix.desktop.internal.FormatSource;
import com.belnevo.pelvorix.desktop.internal.PersistenceHost;
import com.belnevo.pelvorix.desktop.internal.Gallery;
import com.belnevo.pelvorix.desktop.internal.Point3D;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.Face;
import com.belnevo.pelvorix.desktop.internal.Internal.Flag3D;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.GraphicsExCaps;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.Outside;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintMarkFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.SmoothFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.GraphicsException;
import com.belnevo.sfxnet.internal.IntMath;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.System.Object;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import com.belnevo.sfxnet.internal.Brush;

public final class Curve
  extends Object
  implements IGalleryType, DrawListener, FormatSource, FormatHost, Serializable
{
  /**
   * Chart the gallery is attached to; set by onEvent. While it is null, isActive is false and
   * invalidate requests no repaint.
   */
  private ChartOwner owner = (ChartOwner)null;
  /**
   * Pixel position of the previous point in the drawing phase, used as the start of the marker
   * segment drawn by Line.drawMarkers.
   */
  private Int32 lastX = new Int32(0);
  private Int32 lastY = new Int32(0);
  /**
   * Next free slot in points while collecting. In the drawing phase it is advanced once per
   * non-hidden point, in step with the collecting phase.
   */
  private Int32 index = new Int32(0);
  /**
   * False while points are being collected and true while the collected curve is being drawn;
   * filter switches on it.
   */
  private Boolean inCurve = new Boolean(false);
  /**
   * Pixel positions of the series, with stride spare slots before and after for neighbour points,
   * so the spline has data beyond each run's ends.
   */
  private PointD[] points = (PointD[])null;
  /**
   * Diagonal of the tridiagonal system in computeSpline, overwritten in place during elimination.
   */
  private Double[] intervals = (Double[])null;
  /**
   * Right-hand side of the spline system, also reduced in place during elimination.
   */
  private Double[] rhs = (Double[])null;
  /**
   * Second derivative of the spline at each slot, read by interpolate. Both end slots of the
   * solved range are held at zero.
   */
  private Double[] secondDerivs = (Double[])null;
  /**
   * Runs recorded while collecting, as four consecutive entries each: a flag, a point index, a
   * start slot and an end slot. Created by prepareRuns and cleared by resetRuns.
   */
  private ArrayList savedRuns = (ArrayList)null;
  /**
   * Array snapshot of savedRuns taken by buildSpline, read by filter and drawRuns in the drawing
   * phase.
   */
  private Int32[] runs = (Int32[]) null;
  /**
   * First slot of the run being collected. runEnd holds the point index stored with that run, and
   * runPos is the offset of the next run in runs to draw.
   */
  private Int32 runStart = new Int32(0);
  private Int32 runEnd = new Int32(0);
  private Int32 runPos = new Int32(0);
  /**
   * True when the graphics object reports native curve support and neither 3D nor a cleared native
   * flag turns it off. In that case curves go to the graphics primitives instead of the per-pixel
   * spline.
   */
  private Boolean useCurveCaps = new Boolean(false);
  private Boolean useCurvePathCaps = new Boolean(false);
  /**
   * Number of spare slots at each end of the buffers; the constructor sets it to 2.
   */
  private Int32 stride = new Int32(0);
  /**
   * Slot of the last point stored while collecting; the start of the trailing neighbour fill.
   */
  private Int32 lastIndex = new Int32(0);
  /**
   * Tension passed to the native curve calls; the per-pixel spline does not use it.
   */
  private Single tension = new Single(0.0F);
  /**
   * When false, native curve drawing is turned off in prepareRuns and every curve is drawn pixel
   * by pixel through the computed spline.
   */
  private Boolean nativeFlag = new Boolean(false);
  /**
   * Name set through setAttribute case 9. When present, it replaces the default name returned by
   * toStringValue.
   */
  private String customName = (String)null;
  
  public Curve()
  {
    // These values match the defaults that onStateChanged passes for the persisted settings:
    // native true and tension 0.5.
    stride = new Int32(2);
    nativeFlag = new Boolean(true);
    tension = new Single(0.5F);
  }
  
  public Boolean getNativeFlag()
  {
    return nativeFlag;
  }
  
  public void setNativeFlag(Boolean paramBoolean)
  {
    // The value is copied into the existing boxed object rather than replacing it, and a repaint
    // is requested if a chart is attached.
    nativeFlag.set(paramBoolean);
    invalidate();
  }
  
  public Single getTension()
  {
    return tension;
  }
  
  public void setTension(Single paramSingle)
  {
    // Copied in place like the native flag, followed by a repaint request.
    tension.set(paramSingle);
    invalidate();
  }
  
  public void onStateChanged(Boolean paramBoolean, PersistenceHost paramFormatStore)
  {
    // Each entry carries a key, the current value and a default. After the store call, the field
    // is set back from the entry, so whatever the store leaves in the entry becomes the setting.
    PersistenceHost.StringEntry localStringEntry = new PersistenceHost.StringEntry(new String("Native"), nativeFlag, new Boolean(true));
    paramFormatStore.tryWriteString(localStringEntry).copy();
    nativeFlag.set(localStringEntry.enabled);
    
    PersistenceHost.SingleEntry localSingleEntry = new PersistenceHost.SingleEntry(new String("Tension"), tension, new Single(0.5F));
    paramFormatStore.tryWriteSingle(localSingleEntry).copy();
    tension.set(localSingleEntry.first);
  }
  
  public void onEvent(ChartHost2 paramChartOwner)
  {
    owner = paramChartOwner;
  }
  
  public Boolean isActive()
  {
    // Attached means that onEvent has stored a non-null owner.
    return Object.notEqual(owner, (ChartOwner)null);
  }
  
  public Object getState()
  {
    return (Object)owner;
  }
  
  public void setValue(Object paramObject)
  {
    (this instanceof DrawListener ? this : (DrawListener)null).onEvent((ChartHost2)paramObject);
  }
  
  public void reset()
  {
    // resetRuns relies on savedRuns existing, and prepareRuns creates it when the first point of a
    // series arrives.
    resetRuns();
  }
  
  public void resetRuns()
  {
    // Collection restarts at slot stride, leaving the leading spare slots for neighbours. The
    // recorded runs and their snapshot are discarded.
    index.set(stride);
    inCurve = new Boolean(false);
    runStart.set(stride);
    savedRuns.Clear();
    runs = (Int32[])null;
    runPos = new Int32(0);
  }
  
  public Int32 getItem(Int32 paramInt32)
  {
    // The same value is returned whatever index is asked for.
    return new Int32(1);
  }
  
  public GalleryProp.Underlying getProp(Int32 paramInt32)
  {
    // Index 6 gets a property set with NeedPen and Marker. Every other index gets MustCluster
    // instead; both sets share Centered, XY, Axis, Connected and NoClip.
    if (Int32.equal(paramInt32, new Int32(6)).mValue) {
      return GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.NeedPen.mUnderlyingValue, GalleryProp.Marker.mUnderlyingValue), GalleryProp.Centered.mUnderlyingValue), GalleryProp.Axis.mUnderlyingValue), GalleryProp.XY.mUnderlyingValue), GalleryProp.Connected.mUnderlyingValue), GalleryProp.NoClip.mUnderlyingValue);
    }
    return GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.MustCluster.mUnderlyingValue, GalleryProp.Centered.mUnderlyingValue), GalleryProp.XY.mUnderlyingValue), GalleryProp.Axis.mUnderlyingValue), GalleryProp.Connected.mUnderlyingValue), GalleryProp.NoClip.mUnderlyingValue);
  }
  
  public Object setAttribute(Int32 paramInt32, GalleryAttribute.Underlying paramUnderlying, Object paramObject, ChartElement4 paramChangeEvent)
  {
    // Case 9 stores the name returned by toStringValue, and a value that is not a String clears it.
    // Unhandled attributes return null.
    switch (paramUnderlying.mValue)
    {
    case 7: 
      // Attribute 7 is answered from the chart's point attributes for the default gallery, not
      // from any state of this gallery.
      return Chart.getPointAttributes(Chart.DefaultGallery.copy(), paramObject);
    case 9: 
      customName = ((paramObject instanceof String) ? (String)paramObject : (String)null);
      return (Object)null;
    }
    return (Object)null;
  }
  
  /**
   * Called once per point. The collecting branch stores positions and run bounds until the last
   * point, then builds the spline and rewinds the owner's point. The drawing branch draws each run
   * once the point before the current one matches that run's stored point index, then draws the
   * markers.
   */
  public void filter(IGalleryType.GalleryArgs paramGalleryArgs)
  {
    Int32 localInt321 = new Int32(0);
    Int32 localInt322 = new Int32(0);
    paramGalleryArgs.row = new Int32(0);
    paramGalleryArgs.column = new Int32(1);
    // The first point of a series sizes the buffers and clears the old runs before anything is
    // stored, so runEnd starts as the first point index.
    if (paramGalleryArgs.owner.isFirst.mValue)
    {
      prepareRuns(paramGalleryArgs.owner);
      resetRuns();
      runEnd.set(paramGalleryArgs.owner.firstPoint);
    }
    // The current pixel position is kept so that it can become lastX/lastY at the end of the
    // drawing branch.
    localInt321.set(paramGalleryArgs.owner.currentPoint.x);
    localInt322.set(paramGalleryArgs.owner.currentPoint.y);
    if (Boolean.not(inCurve).mValue)
    {
      // Collecting phase: store the points until the last one has been seen
      if (Double.equal(paramGalleryArgs.owner.value, Chart.hiddenValue).mValue) {
        return;
      }
      Boolean localBoolean = new Boolean(true);
      // A gap before this point ends the current run when interpolation is off: the open run is
      // saved and the next run starts at this point. With interpolation the curve runs on across
      // the gap.
      if (Int32.notEqual(paramGalleryArgs.owner.emptyCount, new Int32(0)).mValue)
      {
        Boolean localBoolean1 = new Boolean(false);
        if (Boolean.not(paramGalleryArgs.owner.interpolate).mValue) {
          tryAddRun(paramGalleryArgs.owner, new Boolean(true));
          localBoolean1 = new Boolean(true);
        }
        if (localBoolean1.mValue)
        {
          runEnd.set(paramGalleryArgs.owner.point);
          runStart.set(index);
        }
      }
      // A new pen or brush at any point after the first stored one closes the run at the previous
      // point. The new run starts at the previous slot, so both runs share that point and the
      // curve stays joined. For example, with index 7 the previous point sits in slot 6: the
      // closed run is recorded and the new run starts at slot 6.
      if ((PaintMarkFlags.Underlying.isNotEqual(PaintMarkFlags.Underlying.intersect(paramGalleryArgs.owner.paintFlags, PaintMarkFlags.Underlying.union(PaintMarkFlags.NewBrush.mUnderlyingValue, PaintMarkFlags.NewPen.mUnderlyingValue)), new PaintMarkFlags.Underlying(0)).mValue)
          && (Int32.notEqual(index, stride).mValue) && (localBoolean.mValue)
          && (tryAddRun(paramGalleryArgs.owner, new Boolean(false)).mValue))
      {
        runEnd.set(Int32.subtract(paramGalleryArgs.owner.point, paramGalleryArgs.owner.step));
        runStart.set(Int32.subtract(index, new Int32(1)));
      }
      if (localBoolean.mValue)
      {
        // X comes from the current point's pixel position and Y from the owner's pixelY.
        points[index.mValue].setX(localInt321);
        points[index.mValue].setY(paramGalleryArgs.owner.pixelY);
        lastIndex.set(index);
        Int32.postIncrement(index);
      }
      Int32.postIncrement(paramGalleryArgs.owner.drawnCount);
      // At the last point the open run is closed and the phase switches to drawing. index goes
      // back to stride, the owner's point is set to one step before firstPoint, and buildSpline
      // fills the neighbours and freezes the runs.
      if (Int32.equal(paramGalleryArgs.owner.point, paramGalleryArgs.owner.lastPoint).mValue)
      {
        tryAddRun(paramGalleryArgs.owner, new Boolean(true));
        inCurve = new Boolean(true);
        index.set(stride);
        paramGalleryArgs.owner.point.set(Int32.subtract(paramGalleryArgs.owner.firstPoint, paramGalleryArgs.owner.step));
        paramGalleryArgs.owner.continued = new Boolean(false);
        runEnd.set(paramGalleryArgs.owner.firstPoint);
        buildSpline(paramGalleryArgs.owner);
      }
      runPos = new Int32(0);
      return;
    }
    // runs[runPos+1] is the point index stored with the next run. When it equals the previous
    // point, every segment of that run is drawn now, and runPos moves to the next four-entry
    // record.
    if ((Int32.less(runPos, new Int32(runs.length)).mValue) && (Int32.equal(runs[Int32.add(runPos, new Int32(1)).mValue], Int32.subtract(paramGalleryArgs.owner.point, paramGalleryArgs.owner.step)).mValue))
    {
      drawRuns(paramGalleryArgs.owner, runPos.copy(), Int32.add(runPos, new Int32(4)).copy());
      runPos = Int32.add(runPos, new Int32(4));
    }
    Line.drawMarkers(paramGalleryArgs.owner, lastX.copy(), lastY.copy(), paramGalleryArgs.owner.currentPoint.x.copy(), paramGalleryArgs.owner.currentPoint.y.copy(), new Boolean(Boolean.not(paramGalleryArgs.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy())).mValue && Gallery.Underlying.isEqual(paramGalleryArgs.owner.attributes.gallery, Gallery.Curve.mUnderlyingValue).mValue).copy());
    // Mirrors the collecting phase, which gave hidden points no slot.
    if (Double.notEqual(paramGalleryArgs.owner.value, Chart.hiddenValue).mValue) {
      Int32.postIncrement(index);
    }
    // After the last point is drawn, the run state is cleared for the next pass.
    if (Int32.equal(paramGalleryArgs.owner.point, paramGalleryArgs.owner.lastPoint).mValue) {
      resetRuns();
    }
    lastX.set(localInt321);
    lastY.set(localInt322);
  }
  
  private void prepareRuns(ChartElement4 paramChangeEvent)
  {
    // The buffers hold pointCount plus stride spare slots at each end. With 10 points and stride
    // 2 they hold 14 entries: slots 2 to 11 for the series, plus 0,1 and 12,13 for neighbours.
    Int32 localInt32 = paramChangeEvent.layout.pointCount.copy();
    // 3D output always takes the per-pixel path, so native curve capabilities are ignored.
    // useCurvePathCaps keeps its old value there, but it is read only when useCurveCaps is true.
    if (paramChangeEvent.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue) {
      useCurveCaps = new Boolean(false);
    } else {
      GraphicsExCaps.Underlying localUnderlying = paramChangeEvent.graphics.getExCaps();
      useCurveCaps.set(GraphicsExCaps.Underlying.isNotEqual(GraphicsExCaps.Underlying.intersect(localUnderlying, GraphicsExCaps.Curve.mUnderlyingValue), new GraphicsExCaps.Underlying(0)));
      useCurvePathCaps.set(GraphicsExCaps.Underlying.isNotEqual(GraphicsExCaps.Underlying.intersect(localUnderlying, GraphicsExCaps.CurveAsPath.mUnderlyingValue), new GraphicsExCaps.Underlying(0)));
    }
    // Turning the native flag off overrides whatever the graphics object supports.
    if (Boolean.not(nativeFlag).mValue) {
      useCurveCaps = new Boolean(false);
    }
    if (ArrayList.equal(savedRuns, (ArrayList)null).mValue) {
      savedRuns = new ArrayList();
    }
    Int32 localInt321 = Int32.add(localInt32, Int32.multiply(stride, new Int32(2)));
    // Buffers of the right size are reused. Any other size reallocates all four arrays, so earlier
    // contents are lost.
    if ((Array.notEqual(points, (PointD[])null).mValue) && (Int32.equal(new Int32(points.length), localInt321).mValue)) {
      return;
    }
    points = PointD.newArray(localInt321);
    intervals = Double.newArray(localInt321);
    rhs = Double.newArray(localInt321);
    secondDerivs = Double.newArray(localInt321);
  }
  
  /**
   * Draws count segments starting at slot start. The last argument is the point index of the run,
   * used to place the owner's point when stepped drawing stops. Returns false when drawing stopped
   * before the end, and true otherwise.
   */
  private Boolean drawSegments(ChartElement4 paramChangeEvent, Int32 paramInt321, Int32 paramInt322, Int32 paramInt323)
  {
    Int32 localIndex = new Int32(0);
    Int32 localLength = new Int32(points.length).copy();
    // A start at or past the buffer end has nothing to draw and counts as finished.
    if (Int32.greaterOrEqual(paramInt321, localLength).mValue) {
      return new Boolean(true);
    }
    // Count is clamped so that start plus count stays inside the buffer. With 14 slots and start
    // 10, at most 3 segments are drawn.
    Int32 localCount = IntMath.min(Int32.subtract(Int32.subtract(localLength, paramInt321), new Int32(1)).copy(), paramInt322.copy()).copy();
    // In stepped mode, when X data is used or native curves are off, the segments are drawn one
    // per recursive call. This lets the step check stop after any single segment.
    if ((paramChangeEvent.stepping.mValue)
        && (new Boolean(new Boolean(PaintMarkFlags.Underlying.isNotEqual(PaintMarkFlags.Underlying.intersect(paramChangeEvent.paintFlags, PaintMarkFlags.UseXData.mUnderlyingValue), new PaintMarkFlags.Underlying(0)).mValue
        || Boolean.not(useCurveCaps).mValue).mValue && Int32.greater(localCount, new Int32(1)).mValue).mValue))
    {
      // Draw one segment at a time so drawing can stop at any point
      Int32 localInt322 = new Int32(0);
      Int32 localInt323 = new Int32(0);
      while (Int32.less(localInt323, localCount).mValue)
      {
        // Point index of the next data point, one step beyond the current one.
        localInt322.set(Int32.add(paramInt323, paramChangeEvent.step));
        if (Boolean.not(drawSegments(paramChangeEvent, paramInt321.copy(), new Int32(1), paramInt323.copy())).mValue)
        {
          // When a single-segment call stops, the owner's point moves to the next point and false
          // is passed up.
          paramChangeEvent.point.set(localInt322);
          return new Boolean(false);
        }
        Int32.postIncrement(paramInt321);
        paramInt323.set(localInt322);
        Int32.postIncrement(localInt323);
      }
      return new Boolean(true);
    }
    if (useCurveCaps.mValue) {
      try
      {
        // For the area gallery, the curve path is closed with straight lines down to the baseline
        // and back, then filled and outlined as one path.
        if (Gallery.Underlying.isEqual(paramChangeEvent.attributes.gallery, Gallery.CurveArea.mUnderlyingValue).mValue)
        {
          PointD[] localArrayOfCurvePoint = PointD.newArray(new Int32(4));
          GraphicsPath localPathBuilder = new GraphicsPath();
          if ((!Int32.greater(localCount, new Int32(1)).mValue) && (!Int32.less(localCount, new Int32(points.length)).mValue)) {
            localPathBuilder.addLine(points[paramInt321.mValue].copy(), points[Int32.add(paramInt321, localCount).mValue].copy());
          } else {
            localPathBuilder.addCurve(points, paramInt321.copy(), localCount.copy(), tension.copy());
          }
          // The closing lines go from the last point straight down to the baseline at its x, along
          // the baseline to the first point's x, and back up to the first point.
          localArrayOfCurvePoint[0].set(points[Int32.add(paramInt321, localCount).mValue]);
          localArrayOfCurvePoint[1].setLocation(points[Int32.add(paramInt321, localCount).mValue].getX().copy(), paramChangeEvent.baseLine.copy());
          localArrayOfCurvePoint[2].setLocation(points[paramInt321.mValue].getX().copy(), paramChangeEvent.baseLine.copy());
          localArrayOfCurvePoint[3].set(points[paramInt321.mValue]);
          localPathBuilder.addLines(localArrayOfCurvePoint);
          paramChangeEvent.graphics.drawShadow(paramChangeEvent.fill, localPathBuilder);
          paramChangeEvent.graphics.drawShadowOn(paramChangeEvent.border, localPathBuilder);
          localPathBuilder.dispose();
          // With internal borders, each point gets a line with the same x at both ends, running
          // from the point down to the baseline.
          if (paramChangeEvent.hasAttribute(AttributesFlags.InternalBorder.mUnderlyingValue.copy()).mValue)
          {
            localIndex.set(paramInt321);
            while (Int32.less(localIndex, Int32.add(paramInt321, localCount)).mValue)
            {
              paramChangeEvent.graphics.drawRectangle(paramChangeEvent.border, points[localIndex.mValue].getX().copy(), points[localIndex.mValue].getY().copy(), points[localIndex.mValue].getX().copy(), paramChangeEvent.baseLine.copy());
              Int32.postIncrement(localIndex);
            }
          }
        }
        else if (useCurvePathCaps.mValue)
        {
          GraphicsPath localPathBuilder = new GraphicsPath();
          localPathBuilder.addCurve(points, paramInt321.copy(), localCount.copy(), tension.copy());
          paramChangeEvent.graphics.drawShadowOn(paramChangeEvent.border, localPathBuilder);
          localPathBuilder.dispose();
        }
        else
        {
          // The remaining case passes the slots, the count and the tension straight to the
          // graphics object.
          paramChangeEvent.graphics.drawSpritesScaled(paramChangeEvent.border, points, paramInt321.copy(), localCount.copy(), tension.copy());
        }
      }
      catch (GraphicsException localGraphicsException) {}
    } else {
      // Per-pixel path: each segment goes from slot i to i+1. Its position and the count are
      // passed so that drawSegment knows which segment is the last one of the run.
      Int32 localInt324 = new Int32(0);
      while (Int32.less(localInt324, localCount).mValue)
      {
        drawSegment(paramChangeEvent, paramInt321.copy(), localInt324.copy(), localCount.copy(), points[paramInt321.mValue].getX().copy(), points[paramInt321.mValue].getY().copy(), points[Int32.add(paramInt321, new Int32(1)).mValue].getX().copy(), points[Int32.add(paramInt321, new Int32(1)).mValue].getY().copy());
        Int32.postIncrement(localInt324);
        Int32.postIncrement(paramInt321);
      }
    }
    // When the stepping budget is used up, the owner's point is placed in this call's point range
    // and false is returned, so drawRuns stops.
    if ((paramChangeEvent.stepping.mValue) && (paramChangeEvent.isStepComplete().mValue))
    {
      // Point index just past the last segment: with point 5, 3 segments and step 1 this gives 8.
      Int32 localInt325 = Int32.add(paramInt323, Int32.multiply(paramInt322, paramChangeEvent.step)).copy();
      // A positive step puts the point at the start of the range; any other step puts it at the
      // end.
      if (Int32.greater(paramChangeEvent.step, new Int32(0)).mValue) {
        paramChangeEvent.point.set(paramInt323);
      } else {
        paramChangeEvent.point.set(localInt325);
      }
      if ((PaintMarkFlags.Underlying.isEqual(PaintMarkFlags.Underlying.intersect(paramChangeEvent.paintFlags, PaintMarkFlags.UseXData.mUnderlyingValue), new PaintMarkFlags.Underlying(0)).mValue)
          && (Int32.notEqual(localCount, new Int32(1)).mValue))
      {
        // Without X data and with a count other than one, the point is taken from the X axis value
        // at the current position, minus one. It is then clamped between the range ends, after
        // ordering them, so it stays inside this call's point range.
        paramChangeEvent.point.set(Int32.subtract(Int32.fromDouble(paramChangeEvent.axisX.positionToValue(paramChangeEvent.layout, paramChangeEvent.position.x)), new Int32(1)));
        if (Int32.greater(paramInt323, localInt325).mValue)
        {
          AttributeUtils.IntRange localIntRange = new AttributeUtils.IntRange(paramInt323, localInt325);
          AttributeUtils.swap(localIntRange);
          paramInt323.set(localIntRange.start);
          localInt325.set(localIntRange.end);
        }
        paramChangeEvent.point.set(IntMath.max(paramChangeEvent.point.copy(), paramInt323.copy()));
        paramChangeEvent.point.set(IntMath.min(paramChangeEvent.point.copy(), localInt325.copy()));
      }
      return new Boolean(false);
    }
    return new Boolean(true);
  }
  
  /**
   * Walks outward from a point index by direction times step and writes up to stride non-empty
   * values into the slots next to the given slot. Returns how many were written. Empty values are
   * skipped but still use up a data index, and the walk stops at either end of the data.
   */
  private Int32 fillPoints(ChartElement4 paramChangeEvent, Int32 paramInt321, Int32 paramInt322, Int32 paramInt323)
  {
    Int32 localInt32 = new Int32(0);
    while (Int32.less(localInt32, stride).mValue)
    {
      // The index moves before the first read, so the starting point itself is never read again;
      // only its neighbours are.
      paramInt321 = Int32.add(paramInt321, Int32.multiply(paramInt323, paramChangeEvent.step));
      if ((Int32.less(paramInt321, new Int32(0)).mValue) || (Int32.greaterOrEqual(paramInt321, paramChangeEvent.layout.pointCount).mValue)) {
        break;
      }
      Double localDouble = paramChangeEvent.layout.data.getTopLayout().getCell(paramChangeEvent.series.copy(), paramInt321.copy()).copy();
      if (Boolean.not(DataValues.isEmptyValue(localDouble.copy())).mValue)
      {
        // Slots are written outward from the given slot. From slot 2 with direction -1, the first
        // neighbour goes to slot 1 and the second to slot 0.
        paramInt322 = Int32.add(paramInt322, paramInt323);
        points[paramInt322.mValue].setY(paramChangeEvent.axisY.valueToPosition(paramChangeEvent.layout, localDouble.copy()));
        ChartElement4.PointArgs localPointArgs = new ChartElement4.PointArgs(paramChangeEvent.series, paramInt321, localDouble);
        // The X pixel comes from the owner's conversion of the point; the value that the
        // conversion may update is copied back but not used later.
        Int32 localInt321 = paramChangeEvent.toPixelX(localPointArgs).copy();
        localDouble.set(localPointArgs.value);
        points[paramInt322.mValue].setX(localInt321);
        Int32.postIncrement(localInt32);
      }
    }
    return localInt32;
  }
  
  /**
   * Records the open run from runStart up to index, the next free slot, and returns true. When
   * fewer than two points were collected, |index - runStart| is at most 1 and nothing is recorded,
   * so false is returned.
   */
  private Boolean tryAddRun(ChartElement4 paramChangeEvent, Boolean paramBoolean)
  {
    if (Int32.lessOrEqual(IntMath.abs(Int32.subtract(index, runStart).copy()), new Int32(1)).mValue) {
      return new Boolean(false);
    }
    if (Boolean.not(paramChangeEvent.stepping).mValue) {
      paramChangeEvent.stepping = new Boolean(false);
    }
    if (Int32.notEqual(runStart, index).mValue)
    {
      // The flag entry is 1 when the run was closed by a gap or by the last point, and 0 when it
      // was closed by a pen or brush change. drawRuns skips it.
      Int32 localInt32 = (paramBoolean.mValue ? new Int32(1) : new Int32(0)).copy();
      savedRuns.add(localInt32.copy());
      // Entry order is flag, point index, start slot, end slot. For a run with runStart 2 and
      // index 7, slots 2 to 6 hold five points and drawRuns draws |7 - 2| - 1 = 4 segments.
      savedRuns.add(runEnd.copy());
      savedRuns.add(runStart.copy());
      savedRuns.add(index.copy());
    }
    return new Boolean(true);
  }
  
  private void buildSpline(ChartElement4 paramChangeEvent)
  {
    Int32 localInt32 = stride.copy();
    // Fills the leading neighbours below slot stride, walking back from the first point. The
    // lowest slot filled is stride minus the number found, which is stride itself when none are
    // found.
    Int32 localInt321 = fillPoints(paramChangeEvent, paramChangeEvent.firstPoint.copy(), stride.copy(), Int32.negate(new Int32(1)).copy()).copy();
    Int32 localInt322 = Int32.subtract(localInt32, localInt321).copy();
    // Pad the unused leading slots with the first collected point
    PointD localCurvePoint = points[localInt322.mValue].copy();
    Int32.postDecrement(localInt322);
    while (Int32.greaterOrEqual(localInt322, new Int32(0)).mValue)
    {
      points[localInt322.mValue].set(localCurvePoint);
      Int32.postDecrement(localInt322);
    }
    // Fills the trailing neighbours after lastIndex, walking forward from the last point.
    // lastIndex plus the number found is the last slot filled.
    Int32 localInt323 = fillPoints(paramChangeEvent, paramChangeEvent.lastPoint.copy(), lastIndex.copy(), new Int32(1)).copy();
    localInt322.set(Int32.add(lastIndex, localInt323));
    // Hidden points leave slots unused, so the buffer can extend well past the last filled slot.
    // Every later slot is padded with that last filled point.
    if (Int32.less(localInt322, new Int32(points.length)).mValue)
    {
      // Pad the unused trailing slots with the last collected point
      localCurvePoint.set(points[localInt322.mValue]);
      Int32.postIncrement(localInt322);
      while (Int32.less(localInt322, new Int32(points.length)).mValue)
      {
        points[localInt322.mValue].set(localCurvePoint);
        Int32.postIncrement(localInt322);
      }
    }
    if (Boolean.not(useCurveCaps).mValue) {
      // The spline is solved only for per-pixel drawing, over the range from the lowest filled
      // leading slot to the last filled trailing slot. Both ends of that range are natural ends
      // with zero second derivative.
      computeSpline(Int32.subtract(localInt32, localInt321).copy(), Int32.add(lastIndex, localInt323).copy());
    }
    // From here on, drawing reads only this array; points added to savedRuns later do not reach
    // it.
    runs = ((Int32[])(Int32[])Array.unwrap(savedRuns.toArray(Type.fromClass(Int32.class))));
  }
  
  private void drawRuns(ChartElement4 paramChangeEvent, Int32 paramInt32, Int32 paramInt321)
  {
    // A series pen, if present, replaces the border for these runs, and the default pen is put
    // back afterwards.
    if (Object.notEqual(paramChangeEvent.seriesPen, (Object)null).mValue) {
      paramChangeEvent.border = paramChangeEvent.seriesPen;
    }
    Int32 localStart = new Int32(0);
    Int32 localPoint = new Int32(0);
    Int32 localEnd = new Int32(0);
    Int32 localCount = new Int32(0);
    // The end offset is clamped to the array length, so a request past the last run draws only the
    // runs that exist.
    paramInt321.set(IntMath.min(new Int32(runs.length).copy(), paramInt321.copy()));
    Int32 localInt32 = paramInt32.copy();
    // Each run is stored as four entries: flag, point index, start, end
    while (Int32.less(localInt32, paramInt321).mValue)
    {
      // Skips the flag entry of the four-entry record.
      Int32.postIncrement(localInt32);
      localPoint.set(runs[Int32.postIncrement(localInt32).mValue]);
      localStart.set(runs[Int32.postIncrement(localInt32).mValue]);
      localEnd.set(runs[Int32.postIncrement(localInt32).mValue]);
      // One fewer than the slot distance: a run from slot 2 to slot 7 gives 4 segments. A run with
      // no segment is skipped.
      localCount.set(Int32.subtract(IntMath.abs(Int32.subtract(localEnd, localStart).copy()), new Int32(1)));
      // A false return from drawSegments means stepped drawing stopped, so the remaining runs are
      // left for a later call.
      if ((Int32.greaterOrEqual(localCount, new Int32(1)).mValue)
          && (Boolean.not(drawSegments(paramChangeEvent, localStart.copy(), localCount.copy(), localPoint.copy())).mValue)) {
        break;
      }
    }
    if (Object.notEqual(paramChangeEvent.seriesPen, (Object)null).mValue) {
      paramChangeEvent.border = paramChangeEvent.defaultPen;
    }
  }
  
  private Double getDeltaX(Int32 paramInt32)
  {
    // Horizontal pixel gap from slot i to slot i+1. It is zero when two points share an x, which
    // the callers replace with 1 before dividing.
    return Double.fromInt32(Int32.subtract(points[Int32.add(paramInt32, new Int32(1)).mValue].getX(), points[paramInt32.mValue].getX()));
  }
  
  // Solves the tridiagonal system for the second derivatives of a natural cubic spline
  private void computeSpline(Int32 paramInt321, Int32 paramInt322)
  {
    Int32 localInt32 = new Int32(0);
    Double localDouble1 = new Double(0.0D);
    Double localDouble2 = new Double(0.0D);
    // Diagonal entry for each inner slot: twice the x distance between its neighbours, with zero
    // replaced by 1 so that the elimination never divides by zero.
    localInt32.set(Int32.add(paramInt321, new Int32(1)));
    while (Int32.less(localInt32, paramInt322).mValue)
    {
      intervals[localInt32.mValue].set(Double.fromInt32(Int32.multiply(new Int32(2), Int32.subtract(points[Int32.add(localInt32, new Int32(1)).mValue].getX(), points[Int32.subtract(localInt32, new Int32(1)).mValue].getX()))));
      if (Double.equal(intervals[localInt32.mValue], new Double(0.0D)).mValue) {
        intervals[localInt32.mValue] = new Double(1.0D);
      }
      Int32.postIncrement(localInt32);
    }
    localInt32.set(Int32.add(paramInt321, new Int32(1)));
    while (Int32.less(localInt32, paramInt322).mValue)
    {
      localDouble1.set(getDeltaX(localInt32.copy()));
      if (Double.equal(localDouble1, new Double(0.0D)).mValue) {
        localDouble1 = new Double(1.0D);
      }
      localDouble2.set(getDeltaX(Int32.subtract(localInt32, new Int32(1)).copy()));
      if (Double.equal(localDouble2, new Double(0.0D)).mValue) {
        localDouble2 = new Double(1.0D);
      }
      // Right-hand side: 6 times the change in slope across slot i. For points (0,0), (10,10),
      // (20,0) in slots 0 to 2, this is 6 × (-10/10 - 10/10) = -12.
      rhs[localInt32.mValue].set(Double.multiply(new Double(6.0D), Double.subtract(Double.divide(Double.fromInt32(Int32.subtract(points[Int32.add(localInt32, new Int32(1)).mValue].getY(), points[localInt32.mValue].getY())), localDouble1), Double.divide(Double.fromInt32(Int32.subtract(points[localInt32.mValue].getY(), points[Int32.subtract(localInt32, new Int32(1)).mValue].getY())), localDouble2))));
      Int32.postIncrement(localInt32);
    }
    // Natural ends: the second derivative is zero at the first and last slot of the range.
    secondDerivs[paramInt321.mValue] = new Double(0.0D);
    secondDerivs[paramInt322.mValue] = new Double(0.0D);
    localInt32.set(Int32.add(paramInt321, new Int32(1)));
    // Forward elimination of the sub-diagonal, whose off-diagonal entries are the x gaps from
    // getDeltaX.
    while (Int32.less(localInt32, Int32.subtract(paramInt322, new Int32(1))).mValue)
    {
      rhs[Int32.add(localInt32, new Int32(1)).mValue] = Double.subtract(rhs[Int32.add(localInt32, new Int32(1)).mValue], Double.divide(Double.multiply(rhs[localInt32.mValue], getDeltaX(localInt32.copy())), intervals[localInt32.mValue]));
      intervals[Int32.add(localInt32, new Int32(1)).mValue] = Double.subtract(intervals[Int32.add(localInt32, new Int32(1)).mValue], Double.divide(Double.multiply(getDeltaX(localInt32.copy()), getDeltaX(localInt32.copy())), intervals[localInt32.mValue]));
      Int32.postIncrement(localInt32);
    }
    // Back substitution from the end. In the three-point example, slot 1 gets (-12 - 10 × 0) / 40
    // = -0.3.
    localInt32.set(Int32.subtract(paramInt322, new Int32(1)));
    while (Int32.greater(localInt32, paramInt321).mValue)
    {
      secondDerivs[localInt32.mValue].set(Double.divide(Double.subtract(rhs[localInt32.mValue], Double.multiply(getDeltaX(localInt32.copy()), secondDerivs[Int32.add(localInt32, new Int32(1)).mValue])), intervals[localInt32.mValue]));
      Int32.postDecrement(localInt32);
    }
  }
  
  /**
   * Draws the segment from slot index to slot index+1 between the given pixel ends, with y between
   * them taken from the spline. The segment position and the run's segment count decide the end
   * edges. 3D output is built from 6-pixel slices; 2D output walks one pixel column at a time.
   */
  private void drawSegment(ChartElement4 paramChangeEvent, Int32 paramInt321, Int32 paramInt322, Int32 paramInt323, Int32 paramInt324, Int32 paramInt325, Int32 paramInt326, Int32 paramInt327)
  {
    Int32 localX = new Int32(0);
    Int32 localY = new Int32(0);
    // Skip segments lying completely outside the horizontal clip range
    if ((!new Boolean(Int32.less(Int32.multiply(paramInt324, Int32.fromValue(paramChangeEvent.layout.markerStep)), Int32.multiply(paramChangeEvent.clipLeft, Int32.fromValue(paramChangeEvent.layout.markerStep))).mValue
        && Int32.less(Int32.multiply(paramInt326, Int32.fromValue(paramChangeEvent.layout.markerStep)), Int32.multiply(paramChangeEvent.clipLeft, Int32.fromValue(paramChangeEvent.layout.markerStep))).mValue).mValue)
        && (!new Boolean(Int32.greater(Int32.multiply(paramInt324, Int32.fromValue(paramChangeEvent.layout.markerStep)), Int32.multiply(paramChangeEvent.clipRight, Int32.fromValue(paramChangeEvent.layout.markerStep))).mValue
        && Int32.greater(Int32.multiply(paramInt326, Int32.fromValue(paramChangeEvent.layout.markerStep)), Int32.multiply(paramChangeEvent.clipRight, Int32.fromValue(paramChangeEvent.layout.markerStep))).mValue).mValue))
    {
      // The owner's graphics object must also be a BorderOwner, because every drawing call below
      // goes through it.
      BorderOwner localBorderOwner = (BorderOwner) paramChangeEvent.graphics;
      if (paramChangeEvent.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue)
      {
        DrawingContext2 localDrawingContext2 = paramChangeEvent.view3D;
        Int32 localFrontZ = paramChangeEvent.currentPoint.z.copy();
        Int32 localBackZ = localFrontZ.copy();
        Point3D localPoint3D = new Point3D();
        // A hit test at z -100 picks the depth side: without a hit the front z is pushed back by
        // depth, and with a hit the back z is.
        DrawingContext2.HitArgs localHitArgs = new DrawingContext2.HitArgs(new Int32(0), new Int32(0), Int32.negate(new Int32(100)), localPoint3D);
        Boolean localBoolean = localDrawingContext2.containsHit(localHitArgs).copy();
        localPoint3D.set(localHitArgs.p);
        if (Boolean.not(localBoolean).mValue) {
          localFrontZ = Int32.add(localFrontZ, paramChangeEvent.depth);
        } else {
          localBackZ = Int32.add(localBackZ, paramChangeEvent.depth);
        }
        // The side face is drawn on the slice that touches this x: the start x when stepping and
        // the end x otherwise.
        Int32 localEdgeX = (paramChangeEvent.stepping.mValue ? paramInt324 : paramInt326).copy();
        Face.Underlying localFace = new Face.Underlying();
        Face.Underlying localSideFace = new Face.Underlying();
        // x is put in ascending order with the y ends swapped to match, and the side face is
        // chosen from the original direction.
        if (Int32.greater(paramInt324, paramInt326).mValue)
        {
          AttributeUtils.IntRange localIntRange1 = new AttributeUtils.IntRange(paramInt324, paramInt326);
          AttributeUtils.swap(localIntRange1);
          paramInt324.set(localIntRange1.start);
          paramInt326.set(localIntRange1.end);
          AttributeUtils.IntRange localIntRange2 = new AttributeUtils.IntRange(paramInt325, paramInt327);
          AttributeUtils.swap(localIntRange2);
          paramInt325.set(localIntRange2.start);
          paramInt327.set(localIntRange2.end);
          localSideFace.set(paramChangeEvent.stepping.mValue ? Face.Right.mUnderlyingValue : Face.Left.mUnderlyingValue);
        }
        else
        {
          localSideFace.set(paramChangeEvent.stepping.mValue ? Face.Left.mUnderlyingValue : Face.Right.mUnderlyingValue);
        }
        // Only the last segment of a run keeps a side face; the others join the next segment
        // without a visible side.
        if (Int32.notEqual(paramInt322, Int32.subtract(paramInt323, new Int32(1))).mValue) {
          localSideFace = new Face.Underlying(0);
        }
        if (Gallery.Underlying.isEqual(paramChangeEvent.attributes.gallery, Gallery.CurveArea.mUnderlyingValue).mValue)
        {
          localFace.set(Face.Underlying.union(Face.Underlying.union(Face.Underlying.union(Face.Underlying.union(Face.Top.mUnderlyingValue, Face.Front.mUnderlyingValue), Face.Back.mUnderlyingValue), Face.Bottom.mUnderlyingValue), Face.NoSideBorders.mUnderlyingValue));
        }
        else
        {
          localFace.set(Face.Underlying.union(Face.Underlying.union(Face.Underlying.union(Face.Top.mUnderlyingValue, Face.Bottom.mUnderlyingValue), Face.Bottom.mUnderlyingValue), Face.NoSideBorders.mUnderlyingValue));
          localSideFace = new Face.Underlying(0);
        }
        Point3D localPoint3D1 = new Point3D();
        Point3D localPoint3D2 = new Point3D();
        localPoint3D1.z.set(localFrontZ);
        localPoint3D2.z.set(localBackZ);
        localY.set(paramInt325);
        Boolean localClipping = new Boolean(false);
        localX.set(paramInt324);
        // Slices are at most 6 pixels wide; x from 100 to 115 gives slices 100–106, 106–112 and
        // 112–115, each ending at its spline y.
        while (Int32.less(localX, paramInt326).mValue)
        {
          localPoint3D1.x.set(localX);
          localPoint3D1.y.set(localY);
          localX = Int32.add(localX, new Int32(6));
          localX.set(IntMath.min(localX.copy(), paramInt326.copy()));
          localPoint3D2.x.set(localX);
          localY.set(interpolate(localX.copy(), paramInt321.copy()));
          // Area slices are clamped to the clip band and reach down to the baseline; the y
          // difference across the slice gives the slanted top.
          if (Gallery.Underlying.isEqual(paramChangeEvent.attributes.gallery, Gallery.CurveArea.mUnderlyingValue).mValue)
          {
            localY.set(IntMath.min(localY.copy(), paramChangeEvent.clipBottom.copy()));
            localY.set(IntMath.max(localY.copy(), paramChangeEvent.clipTop.copy()));
            localPoint3D1.y.set(IntMath.min(localPoint3D1.y.copy(), paramChangeEvent.clipBottom.copy()));
            localPoint3D1.y.set(IntMath.max(localPoint3D1.y.copy(), paramChangeEvent.clipTop.copy()));
            localPoint3D2.y.set(paramChangeEvent.baseLine);
            Face.Underlying localSliceFace = localFace.copy();
            if ((Int32.equal(localPoint3D1.x, localEdgeX).mValue) || (Int32.equal(localPoint3D2.x, localEdgeX).mValue)) {
              localSliceFace = Face.Underlying.union(localSliceFace, localSideFace);
            }
            localDrawingContext2.drawSizedShape(localBorderOwner, localPoint3D1.copy(), localPoint3D2.copy(), paramChangeEvent.fill, paramChangeEvent.border, Outside.Underlying.isNotEqual(paramChangeEvent.outside, Outside.None.mUnderlyingValue).mValue ? paramChangeEvent.outsidePen : (Brush)null, localSliceFace.copy(), Flag3D.None.mUnderlyingValue.copy(), new Int32(0), Int32.subtract(localY, localPoint3D1.y).copy());
            continue;
          }
          localPoint3D2.y.set(localY);
          // A slice whose end stays inside the clip band while the previous one was inside is
          // drawn as computed.
          if ((!localClipping.mValue) && (!Int32.greater(localY, paramChangeEvent.clipBottom).mValue) && (!Int32.less(localY, paramChangeEvent.clipTop).mValue))
          {
            localClipping = new Boolean(false);
          }
          else
          {
            // A flat slice outside the clip band is skipped without drawing.
            if (Int32.equal(localY, localPoint3D1.y).mValue) {
              continue;
            }
            paramChangeEvent.outside.set(Outside.Up.mUnderlyingValue);
            // Find where the slice crosses the vertical clip bounds
            Int32 localCrossX = new Int32(0);
            Int32 localCrossY = new Int32(0);
            // Linear crossing with clipBottom: from (100,50) to (106,80) with clipBottom 70, x =
            // (70 - 50) × 6 / 30 + 100 = 104. clipTop is tried when that x falls outside the
            // slice.
            localCrossX.set(Int32.fromDouble(Double.add(Double.divide(Double.fromInt32(Int32.multiply(Int32.subtract(paramChangeEvent.clipBottom, localPoint3D1.y), Int32.subtract(localX, localPoint3D1.x))), Double.fromInt32(Int32.subtract(localY, localPoint3D1.y))), Double.fromInt32(localPoint3D1.x))));
            if ((Int32.greaterOrEqual(localCrossX, localPoint3D1.x).mValue) && (Int32.lessOrEqual(localCrossX, localX).mValue))
            {
              localCrossY.set(paramChangeEvent.clipBottom);
            }
            else
            {
              localCrossX.set(Int32.fromDouble(Double.add(Double.divide(Double.fromInt32(Int32.multiply(Int32.subtract(paramChangeEvent.clipTop, localPoint3D1.y), Int32.subtract(localX, localPoint3D1.x))), Double.fromInt32(Int32.subtract(localY, localPoint3D1.y))), Double.fromInt32(localPoint3D1.x))));
              if ((!Int32.greaterOrEqual(localCrossX, localPoint3D1.x).mValue) || (!Int32.lessOrEqual(localCrossX, localX).mValue))
              {
                localClipping = new Boolean(true);
                continue;
              }
              localCrossY.set(paramChangeEvent.clipTop);
            }
            // Coming back from outside, the slice now starts at the crossing; going outside, it
            // now ends there.
            if (localClipping.mValue)
            {
              localPoint3D1.x.set(localCrossX);
              localPoint3D1.y.set(localCrossY);
            }
            else
            {
              localPoint3D2.x.set(localCrossX);
              localPoint3D2.y.set(localCrossY);
            }
            // The clipping state for the next slice is whether this slice's end lies outside the
            // band.
            localClipping.set(new Boolean((Int32.greater(localY, paramChangeEvent.clipBottom).mValue) || (Int32.less(localY, paramChangeEvent.clipTop).mValue)));
          }
          localDrawingContext2.drawSizedShape(localBorderOwner, localPoint3D1.copy(), localPoint3D2.copy(), paramChangeEvent.fill, paramChangeEvent.border, (Brush)null, localFace.copy(), Flag3D.None.mUnderlyingValue.copy(), Int32.subtract(localPoint3D1.y, localPoint3D2.y).copy(), Int32.subtract(localPoint3D2.y, localPoint3D1.y).copy());
        }
        // Area edges are added at the run that starts in slot 2, or at every segment when internal
        // borders are on.
        if ((Gallery.Underlying.isEqual(paramChangeEvent.attributes.gallery, Gallery.CurveArea.mUnderlyingValue).mValue)
            && (new Boolean(paramChangeEvent.hasAttribute(AttributesFlags.InternalBorder.mUnderlyingValue.copy()).mValue || Int32.equal(paramInt321, new Int32(2)).mValue).mValue))
        {
          localDrawingContext2.drawBox(localBorderOwner, paramInt324.copy(), paramChangeEvent.baseLine.copy(), localFrontZ.copy());
          localDrawingContext2.drawRegion(localBorderOwner, paramChangeEvent.border, paramInt324.copy(), paramInt325.copy(), localFrontZ.copy());
          localDrawingContext2.drawRegion(localBorderOwner, paramChangeEvent.border, paramInt324.copy(), paramInt325.copy(), localBackZ.copy());
        }
      }
      else
      {
        Boolean localBoolean = new Boolean(false);
        new Boolean(false);
        Int32 localPrevX = new Int32(0);
        new Int32(0);
        // x is ordered, with the y ends swapped to match, and then clamped to the clip range, so
        // columns outside it are never visited.
        if (Int32.greater(paramInt324, paramInt326).mValue)
        {
          AttributeUtils.IntRange localIntRange = new AttributeUtils.IntRange(paramInt324, paramInt326);
          AttributeUtils.swap(localIntRange);
          paramInt324.set(localIntRange.start);
          paramInt326.set(localIntRange.end);
          AttributeUtils.IntRange localIntRange2 = new AttributeUtils.IntRange(paramInt325, paramInt327);
          AttributeUtils.swap(localIntRange2);
          paramInt325.set(localIntRange2.start);
          paramInt327.set(localIntRange2.end);
        }
        // Clamping to the clip range is safe to do here only because the exact end ys are still
        // used at the clamped ends, which the loop reads by comparing x with the ends.
        paramInt324.set(IntMath.max(paramChangeEvent.clipLeft.copy(), paramInt324.copy()));
        paramInt326.set(IntMath.min(paramChangeEvent.clipRight.copy(), paramInt326.copy()));
        localBoolean.set(new Boolean(true));
        Int32 localPrevY = new Int32(0);
        localPrevX.set(localPrevY);
        // Smoothing is turned off while single-pixel steps are drawn and is restored after the
        // loop.
        SmoothFlags.Underlying localUnderlying = localBorderOwner.getSmoothing().copy();
        localBorderOwner.setSmoothing(SmoothFlags.None.mUnderlyingValue);
        localX.set(paramInt324);
        while (Int32.lessOrEqual(localX, paramInt326).mValue)
        {
          // The end columns use the exact end y, so neighbouring segments meet; inner columns use
          // the spline.
          if (Int32.equal(localX, paramInt324).mValue) {
            localY.set(paramInt325);
          } else if (Int32.equal(localX, paramInt326).mValue) {
            localY.set(paramInt327);
          } else {
            localY.set(interpolate(localX.copy(), paramInt321.copy()));
          }
          Boolean localBoolean1;
          // A y outside the clip band is clamped to it, and the owner is marked as having drawn
          // outside.
          if (new Boolean((Int32.greater(localY, paramChangeEvent.clipBottom).mValue) || (Int32.less(localY, paramChangeEvent.clipTop).mValue)).mValue)
          {
            localY.set(IntMath.min(localY.copy(), paramChangeEvent.clipBottom.copy()));
            localY.set(IntMath.max(localY.copy(), paramChangeEvent.clipTop.copy()));
            localBoolean1 = new Boolean(true);
            paramChangeEvent.outside.set(Outside.Up.mUnderlyingValue);
          }
          else
          {
            localBoolean1 = new Boolean(false);
          }
          if (Int32.equal(localX, paramInt324).mValue)
          {
            localPrevX.set(localX);
            localPrevY.set(localY);
          }
          // A line from the previous column is drawn unless both this column and the previous one
          // were clamped, so nothing is traced along the clip edge.
          if ((Boolean.not(localBoolean).mValue) || (Boolean.not(localBoolean1).mValue))
          {
            localBorderOwner.drawRectangle(paramChangeEvent.border, localPrevX.copy(), localPrevY.copy(), localX.copy(), localY.copy());
            localPrevX.set(localX);
            localPrevY.set(localY);
          }
          if (Gallery.Underlying.isEqual(paramChangeEvent.attributes.gallery, Gallery.CurveArea.mUnderlyingValue).mValue) {
            // The area is filled one pixel wide per column, from the curve down to the baseline.
            localBorderOwner.fillRectangle(paramChangeEvent.fill, localX.copy(), localY.copy(), new Int32(1), Int32.subtract(paramChangeEvent.baseLine, localY).copy());
          }
          localBoolean.set(localBoolean1);
          Int32.postIncrement(localX);
        }
        localBorderOwner.setSmoothing(localUnderlying);
        if (Gallery.Underlying.isEqual(paramChangeEvent.attributes.gallery, Gallery.CurveArea.mUnderlyingValue).mValue)
        {
          // Area outline: the baseline always, the left edge at the first point after firstPoint,
          // and the right edge at the last point or with internal borders. localX - 1 is the last
          // column drawn, because the loop ends one past it.
          localBorderOwner.drawRectangle(paramChangeEvent.border, paramInt324.copy(), paramChangeEvent.baseLine.copy(), paramInt326.copy(), paramChangeEvent.baseLine.copy());
          if (Int32.equal(paramChangeEvent.point, Int32.add(paramChangeEvent.firstPoint, new Int32(1))).mValue) {
            localBorderOwner.drawRectangle(paramChangeEvent.border, paramInt324.copy(), paramChangeEvent.baseLine.copy(), paramInt324.copy(), paramInt325.copy());
          }
          if ((Int32.equal(paramChangeEvent.point, paramChangeEvent.lastPoint).mValue)
              || (paramChangeEvent.hasAttribute(AttributesFlags.InternalBorder.mUnderlyingValue.copy()).mValue)) {
            localBorderOwner.drawRectangle(paramChangeEvent.border, Int32.subtract(localX, new Int32(1)).copy(), paramChangeEvent.baseLine.copy(), Int32.subtract(localX, new Int32(1)).copy(), localY.copy());
          }
        }
      }
      return;
    }
  }
  
  // Returns x^3 - x
  private static Double cube(Double paramDouble)
  {
    // Weight applied to the second derivatives in interpolate. It is zero at 0 and at 1, so the
    // spline passes exactly through each data point.
    return Double.subtract(Double.multiply(Double.multiply(paramDouble, paramDouble), paramDouble), paramDouble);
  }
  
  /**
   * Spline y at pixel x inside segment i. It is the straight-line value plus h² / 6 × (cube(t) ×
   * M[i+1] + cube(1 - t) × M[i]), where t = (x - x[i]) / h.
   */
  private Int32 interpolate(Int32 paramInt321, Int32 paramInt322)
  {
    Double localDouble1 = new Double(0.0D);
    Double localDouble2 = new Double(0.0D);
    Double localDouble3 = new Double(0.0D);
    Double localDouble4 = new Double(0.0D);
    Int32 localInt32 = new Int32(0);
    localDouble4.set(getDeltaX(paramInt322.copy()));
    if (Double.equal(localDouble4, new Double(0.0D)).mValue) {
      // A zero gap is replaced by 1 only for t. The h² factor below reads the gap again, so the
      // curvature term is zero for such a segment.
      localDouble4 = new Double(1.0D);
    }
    localDouble1.set(Double.divide(Double.fromInt32(Int32.subtract(paramInt321, points[paramInt322.mValue].getX())), localDouble4));
    localDouble2.set(Double.add(Double.multiply(localDouble1, Double.fromInt32(points[Int32.add(paramInt322, new Int32(1)).mValue].getY())), Double.multiply(Double.subtract(new Double(1.0D), localDouble1), Double.fromInt32(points[paramInt322.mValue].getY()))));
    localDouble3.set(Double.divide(Double.multiply(Double.multiply(getDeltaX(paramInt322.copy()), getDeltaX(paramInt322.copy())), Double.add(Double.multiply(cube(localDouble1.copy()), secondDerivs[Int32.add(paramInt322, new Int32(1)).mValue]), Double.multiply(cube(Double.subtract(new Double(1.0D), localDouble1).copy()), secondDerivs[paramInt322.mValue]))), new Double(6.0D)));
    // In the three-point example at x = 5: t = 0.5, the linear part is 5, and the correction is
    // 100 × (-0.375 × -0.3) / 6 = 1.875. The sum 6.875 is converted to an integer.
    localInt32.set(Int32.fromDouble(Double.add(localDouble2, localDouble3)));
    return localInt32;
  }
  
  private void invalidate()
  {
    // Nothing is repainted while detached. Both the invalidate and the special-object refresh
    // flags are requested.
    if (Object.notEqual(owner, (ChartOwner)null).mValue) {
      owner.requestRepaint2(RepaintFlags.Underlying.union(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.RefreshSpecialObjects.mUnderlyingValue).copy());
    }
  }
  
  /** The gallery's name (the public gallery's toString). */
  public com.belnevo.sfxnet.System.String getName() { return toStringValue(); }

  /**
   * A custom name set through attribute 9 takes precedence over the fixed name.
   */
  @Override
  public String toStringValue()
  {
    if (String.notEqual(customName, (String)null).mValue) {
      return customName;
    }
    return new String("Curve");
  }
  
  /**
   * Arrays and the run list are taken by reference and end up shared with the source. Boxed values
   * are copied into this object's own instances with set.
   */
  @Override
  public Object assign(Object paramObject)
  {
    super.assign((Curve)paramObject);
    owner = ((Curve)paramObject).owner;
    lastX.set(((Curve)paramObject).lastX);
    lastY.set(((Curve)paramObject).lastY);
    index.set(((Curve)paramObject).index);
    inCurve.set(((Curve)paramObject).inCurve);
    points = ((Curve)paramObject).points;
    intervals = ((Curve)paramObject).intervals;
    rhs = ((Curve)paramObject).rhs;
    secondDerivs = ((Curve)paramObject).secondDerivs;
    savedRuns = ((Curve)paramObject).savedRuns;
    runs = ((Curve)paramObject).runs;
    runStart.set(((Curve)paramObject).runStart);
    runEnd.set(((Curve)paramObject).runEnd);
    runPos.set(((Curve)paramObject).runPos);
    useCurveCaps.set(((Curve)paramObject).useCurveCaps);
    useCurvePathCaps.set(((Curve)paramObject).useCurvePathCaps);
    stride.set(((Curve)paramObject).stride);
    lastIndex.set(((Curve)paramObject).lastIndex);
    tension.set(((Curve)paramObject).tension);
    nativeFlag.set(((Curve)paramObject).nativeFlag);
    customName = ((Curve)paramObject).customName;
    return this;
  }
  
  public void initialize()
  {
    // initFields replaces every boxed field with a new instance, so later set calls do not write
    // into objects held by another instance.
    super.initializeClone();
    initFields();
  }
  
  public void initFields()
  {
    lastX = new Int32();
    lastY = new Int32();
    index = new Int32();
    inCurve = new Boolean();
    runStart = new Int32();
    runEnd = new Int32();
    runPos = new Int32();
    useCurveCaps = new Boolean();
    useCurvePathCaps = new Boolean();
    stride = new Int32();
    lastIndex = new Int32();
    tension = new Single();
    nativeFlag = new Boolean();
  }
  
  public static Assembly GetAssembly()
  {
    // A new assembly object for the containing library is returned on each call.
    return new PelvoRix_WinForms();
  }
  
  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    // A marker byte comes first, then each field in a fixed order that readObject must follow
    // exactly. The owner is not written, so a read-back gallery stays inactive until onEvent is
    // called.
    paramObjectOutputStream.write(0);
    paramObjectOutputStream.writeObject(lastX);
    paramObjectOutputStream.writeObject(lastY);
    paramObjectOutputStream.writeObject(index);
    paramObjectOutputStream.writeObject(inCurve);
    paramObjectOutputStream.writeObject(points);
    paramObjectOutputStream.writeObject(intervals);
    paramObjectOutputStream.writeObject(rhs);
    paramObjectOutputStream.writeObject(secondDerivs);
    paramObjectOutputStream.writeObject(savedRuns);
    paramObjectOutputStream.writeObject(runs);
    paramObjectOutputStream.writeObject(runStart);
    paramObjectOutputStream.writeObject(runEnd);
    paramObjectOutputStream.writeObject(runPos);
    paramObjectOutputStream.writeObject(useCurveCaps);
    paramObjectOutputStream.writeObject(useCurvePathCaps);
    paramObjectOutputStream.writeObject(stride);
    paramObjectOutputStream.writeObject(lastIndex);
    paramObjectOutputStream.writeObject(tension);
    paramObjectOutputStream.writeObject(nativeFlag);
    paramObjectOutputStream.writeObject(customName);
  }
  
  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    int i = 0;
    // The marker byte is read and discarded.
    paramObjectInputStream.readByte();
    // Fresh boxed fields are created first; each is then replaced by the object read from the
    // stream.
    initFields();
    lastX = ((Int32)paramObjectInputStream.readObject());
    lastY = ((Int32)paramObjectInputStream.readObject());
    index = ((Int32)paramObjectInputStream.readObject());
    inCurve = ((Boolean)paramObjectInputStream.readObject());
    points = ((PointD[])(PointD[])paramObjectInputStream.readObject());
    intervals = ((Double[])(Double[])paramObjectInputStream.readObject());
    rhs = ((Double[])(Double[])paramObjectInputStream.readObject());
    secondDerivs = ((Double[])(Double[])paramObjectInputStream.readObject());
    savedRuns = ((ArrayList)paramObjectInputStream.readObject());
    runs = ((Int32[])(Int32[])paramObjectInputStream.readObject());
    runStart = ((Int32)paramObjectInputStream.readObject());
    runEnd = ((Int32)paramObjectInputStream.readObject());
    runPos = ((Int32)paramObjectInputStream.readObject());
    useCurveCaps = ((Boolean)paramObjectInputStream.readObject());
    useCurvePathCaps = ((Boolean)paramObjectInputStream.readObject());
    stride = ((Int32)paramObjectInputStream.readObject());
    lastIndex = ((Int32)paramObjectInputStream.readObject());
    tension = ((Single)paramObjectInputStream.readObject());
    nativeFlag = ((Boolean)paramObjectInputStream.readObject());
    customName = ((String)paramObjectInputStream.readObject());
  }
  
  /**
   * Java serialization rejects streams written with a different value, so changing this breaks
   * reading stored galleries.
   */
  private static final long serialVersionUID = -698639948L;
}
