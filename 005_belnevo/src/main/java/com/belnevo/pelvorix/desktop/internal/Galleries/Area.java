/*
 * Draws an area chart one data point at a time. filter is called for each point with the owning
 * ChartElement4. It picks a per-series or shared AreaSegment that remembers the last drawn
 * position, then draws the strip between that stored position and the current point through
 * drawQuad. drawQuad orders the two ends left to right, splits the strip where it crosses the axis
 * baseline in 2D, and hands each piece to the element's projector as a cube before drawing the
 * line between the ends. The segments array is the only state kept between calls, and its flags
 * are cleared when the owner reaches firstPoint, so filter relies on seeing points in order from
 * there. Area and its segments serialize through custom writeObject/readObject pairs that write a
 * marker byte first.
 */
package com.belnevo.pelvorix.desktop.internal.Galleries;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.AxisStyles;
import com.belnevo.pelvorix.desktop.internal.BorderEffect;
import com.belnevo.pelvorix.desktop.internal.Chart;
import com.belnevo.pelvorix.desktop.internal.ChartDrawingHelper;
import com.belnevo.pelvorix.desktop.internal.ChartElement4;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.Face;
import com.belnevo.pelvorix.desktop.internal.Internal.Flag3D;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.Outside;
import com.belnevo.pelvorix.desktop.internal.Point3D;
import com.belnevo.pelvorix.desktop.internal.Stacked;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Brush;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Area extends com.belnevo.sfxnet.System.Object
  implements IGalleryType, Serializable
{
  /**
   * Null until the first filter call, then one AreaSegment per series or a single shared one, as
   * chosen in filter. It is reallocated whenever the needed count differs from its length, which
   * discards every stored position.
   */
  private AreaSegment[] segments = (AreaSegment[])null;
  private static final long serialVersionUID = 1955332564L;

  /**
   * Does nothing; per-point state is cleared inside filter when the owner reaches its first point
   * instead.
   */
  public void reset()  {
  }

  /**
   * Returns 1 for every depthIndex.
   */
  public Int32 getItem(Int32 depthIndex) { return new Int32(1);
  }

  /**
   * Ignores index and returns the same combined flag set for every series.
   */
  public GalleryProp.Underlying getProp(Int32 index)
  {
    return 
      GalleryProp.Underlying.bitOr(
      GalleryProp.Underlying.bitOr(
      GalleryProp.Underlying.bitOr(
      GalleryProp.Underlying.bitOr(
      GalleryProp.Underlying.bitOr(
      GalleryProp.Underlying.bitOr(GalleryProp.Stacked.mUnderlyingValue, 
      GalleryProp.MustCluster.mUnderlyingValue), 
      GalleryProp.Connected.mUnderlyingValue), 
      GalleryProp.Centered.mUnderlyingValue), 
      GalleryProp.XY.mUnderlyingValue), 
      GalleryProp.Axis.mUnderlyingValue), 
      GalleryProp.UseIniValues.mUnderlyingValue);
  }

  /**
   * Handles only attribute value 7, answering it from Chart.getPointAttributes with a copy of
   * Chart.DefaultGallery and the given value; index and element are ignored, and any other
   * attribute returns null.
   */
  public com.belnevo.sfxnet.System.Object setAttribute(Int32 index, GalleryAttribute.Underlying attribute, com.belnevo.sfxnet.System.Object value, ChartElement4 element)
  {
    switch (attribute.mValue) {
    case 7:
      return Chart.getPointAttributes(Chart.DefaultGallery.copy(), value);
    }
    return (com.belnevo.sfxnet.System.Object)null;
  }

  /**
   * Replaces the array with a new one of the given length and fills each slot with a fresh
   * AreaSegment, so no slot is null afterwards; a negative count makes the allocation throw.
   */
  private void allocateSegments(Int32 segments) {
    this.segments = new AreaSegment[segments.mValue];

    for (Int32 i = new Int32(0); Int32.lessThan(i, segments).mValue; Int32.increment(i))
      this.segments[(i.mValue)] = new AreaSegment();
  }

  /**
   * Processes the owner's current point: chooses which edges of the strip to draw, draws from the
   * segment's stored position to this point, then stores this point for the next call. It also
   * writes the owner's drawPoint and outside and the args' row and column as side effects.
   */
  public void filter(IGalleryType.GalleryArgs contextInfo)
  {
    Stacked.Underlying u = contextInfo.owner.attributes.stacked.copy();
    AreaSegment segment = (AreaSegment)null;

    // Stacked, non-clustered areas share one segment; otherwise each series keeps its own
    if ((Stacked.Underlying.equal(u, Stacked.No.mUnderlyingValue).mValue) || (contextInfo.owner.layout.clustered.mValue))
    {
      // A change in series count, e.g. from 3 to 4, reallocates the array and so resets every
      // series' stored state.
      if ((Array.referenceEquals((Object)this.segments, (Object)(AreaSegment[])null).mValue) || (Int32.notEqual(new Int32(this.segments.length), contextInfo.owner.layout.seriesCount).mValue))
      {
        allocateSegments(contextInfo.owner.layout.seriesCount.duplicate());
      }
      // seriesIndex must lie in 0..seriesCount-1 or the array access throws.
      segment = this.segments[(contextInfo.owner.seriesIndex.mValue)];
    } else {
      if ((Array.referenceEquals((Object)this.segments, (Object)(AreaSegment[])null).mValue) || (Int32.notEqual(new Int32(this.segments.length), new Int32(1)).mValue))
      {
        allocateSegments(new Int32(1));
      }
      segment = this.segments[0];
    }

    // This point's coordinates are captured up front, so the values stored at the end of the call
    // belong to this point.
    Int32 elemX = contextInfo.owner.currentPoint.x.duplicate();
    Int32 elemY = contextInfo.owner.currentPoint.y.duplicate();
    Int32 elemDepth = contextInfo.owner.currentDepth.duplicate();

    Face.Underlying currentFaces = new Face.Underlying();
    Face.Underlying faceA = new Face.Underlying();
    Face.Underlying faceB = new Face.Underlying();

    // With a positive step the strip runs left to right, so faceA is the left (opening) edge and
    // faceB the right (closing) edge; for a zero or negative step they swap.
    if (Int32.greaterThan(contextInfo.owner.step, new Int32(0)).mValue) {
      faceA.assignFrom(Face.Underlying.bitOrAlt(Face.Left.mUnderlyingValue, Face.LeftBorder.mUnderlyingValue));
      faceB.assignFrom(Face.Underlying.bitOrAlt(Face.Right.mUnderlyingValue, Face.RightBorder.mUnderlyingValue));
    }
    else {
      faceA.assignFrom(Face.Underlying.bitOrAlt(Face.Right.mUnderlyingValue, Face.RightBorder.mUnderlyingValue));
      faceB.assignFrom(Face.Underlying.bitOrAlt(Face.Left.mUnderlyingValue, Face.LeftBorder.mUnderlyingValue));
    }

    // At the first point nothing is stored yet: the point itself is not drawn and all segment
    // flags are cleared, so state from an earlier pass cannot draw a strip back to an old
    // position.
    if (Int32.equal(contextInfo.owner.point, contextInfo.owner.firstPoint).mValue) {
      contextInfo.owner.drawPoint = new Boolean(false);

      segment.drawn = new Boolean(false);
      segment.skipped.setFrom(segment.drawn);
      segment.visible = new Boolean(false);
      segment.wasVisible.setFrom(segment.visible);
    }

    // Without interpolation a hidden point breaks the area into separate runs; with it the gap is
    // bridged.
    Boolean m = contextInfo.owner.interpolate.copy();

    // visible holds the previous point's isHidden value (set at the end of this method), so after
    // a hidden point, without interpolation, drawPoint is turned off and no strip is drawn across
    // the gap.
    if ((segment.visible.mValue) && (Boolean.not(m).mValue))
    {
      contextInfo.owner.drawPoint = new Boolean(false);
    }

    // Close the area at the last stored position
    if ((segment.drawn.mValue) && (new Boolean(segment.skipped.mValue || new Boolean(contextInfo.owner.isHidden.mValue ? Int32.equal(contextInfo.owner.point, contextInfo.owner.lastPoint).mValue : false).mValue).mValue) && (((new Boolean(Boolean.not(contextInfo.owner.isHidden).mValue ? Boolean.not(m).mValue : false).mValue) || (Int32.equal(contextInfo.owner.point, contextInfo.owner.lastPoint).mValue))))
    {
      // Reached when stored points were followed by hidden ones (skipped, or hidden at lastPoint)
      // and either a visible point arrives without interpolation or lastPoint is reached. The
      // zero-width quad at the stored position draws only the closing faceB edge plus the border
      // effect.
      drawQuad(contextInfo.owner, 
        segment.startX.duplicate(), 
        segment.startY.duplicate(), 
        segment.startX.duplicate(), 
        segment.startY.duplicate(), 
        segment.depth.duplicate(), 
        segment.depth.duplicate(), 
        Face.Underlying.bitOrAlt(faceB, Face.Underlying.fromInt(BorderEffect.Underlying.toInt(contextInfo.owner.attributes.borderEffect))).copy());
    }

    // A strip needs a stored start, drawPoint still on, and either a move from the stored position
    // or the Show3D attribute.
    if ((segment.drawn.mValue) && (contextInfo.owner.drawPoint.mValue) && (new Boolean(Int32.notEqual(elemX, segment.startX).mValue || Int32.notEqual(elemY, segment.startY).mValue || contextInfo.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.toAttributes()).mValue).mValue))
    {
      if (Int32.notEqual(contextInfo.owner.point, contextInfo.owner.firstPoint).mValue) {
        // Front and back are always drawn; border effect bits are mapped onto Face bits through
        // their integer values.
        currentFaces.assignFrom(Face.Underlying.bitOrAlt(Face.Underlying.bitOrAlt(Face.Front.mUnderlyingValue, Face.Back.mUnderlyingValue), Face.Underlying.fromInt(BorderEffect.Underlying.toInt(contextInfo.owner.attributes.borderEffect))));

        // Without InternalBorder the side borders between consecutive strips are suppressed. The
        // PositiveMaxBoxed checks handle a current or stored value equal to that constant: a
        // current match keeps only the left border, and a stored match also removes the side
        // borders from faceA.
        if (Boolean.not(contextInfo.owner.hasAttribute(AttributesFlags.InternalBorder.mUnderlyingValue.toAttributes())).mValue)
          currentFaces = Face.Underlying.bitOrAlt(currentFaces, Face.NoSideBorders.mUnderlyingValue);
        else if (Double.equal(contextInfo.owner.value, ChartDrawingHelper.PositiveMaxBoxed).mValue) {
          currentFaces = Face.Underlying.bitOrAlt(currentFaces, Face.Underlying.bitOrAlt(Face.NoSideBorders.mUnderlyingValue, Face.LeftBorder.mUnderlyingValue));
        }
        else if (Double.equal(segment.extent, ChartDrawingHelper.PositiveMaxBoxed).mValue) {
          currentFaces = Face.Underlying.bitOrAlt(currentFaces, Face.NoSideBorders.mUnderlyingValue);
          faceA = Face.Underlying.bitAndAlt(faceA, Face.Underlying.complement(Face.Underlying.bitOrAlt(Face.LeftBorder.mUnderlyingValue, Face.RightBorder.mUnderlyingValue)));
        }

        // faceA opens the area on the first strip (firstPoint 0 and step 1 gives point 1) and
        // again on the first strip after a hidden point when not interpolating.
        if (((Int32.equal(contextInfo.owner.point, Int32.add(contextInfo.owner.firstPoint, contextInfo.owner.step)).mValue) || (new Boolean(segment.wasVisible.mValue ? Boolean.not(m).mValue : false).mValue)))
        {
          currentFaces = Face.Underlying.bitOrAlt(currentFaces, faceA);
        }

        // faceB closes the area on the strip that ends at lastPoint.
        if (Int32.equal(contextInfo.owner.point, contextInfo.owner.lastPoint).mValue) {
          currentFaces = Face.Underlying.bitOrAlt(currentFaces, faceB);
        }

        // Unstacked: with allSeriesCaps set only the last series gets caps here, otherwise every
        // series does. The first series gets top and bottom; later ones get top when value times
        // the axis sign is positive, else bottom (value -5, sign 1 gives Bottom). Stacked areas
        // always get both.
        if (Stacked.Underlying.equal(u, Stacked.No.mUnderlyingValue).mValue) {
          if ((Boolean.not(contextInfo.owner.allSeriesCaps).mValue) || (Int32.equal(contextInfo.owner.seriesIndex, contextInfo.owner.lastSeries).mValue))
          {
            if (Int32.equal(contextInfo.owner.seriesIndex, contextInfo.owner.firstSeries).mValue) {
              currentFaces = Face.Underlying.bitOrAlt(currentFaces, Face.Underlying.bitOrAlt(Face.Top.mUnderlyingValue, Face.Bottom.mUnderlyingValue));
            }
            else {
              currentFaces = Face.Underlying.bitOrAlt(currentFaces, Double.greaterThan(Double.multiply(contextInfo.owner.value, contextInfo.owner.axis.getSign()), new Double(0.0D)).mValue ? Face.Top.mUnderlyingValue : Face.Bottom.mUnderlyingValue);
            }
          }
        }
        else currentFaces = Face.Underlying.bitOrAlt(currentFaces, Face.Underlying.bitOrAlt(Face.Top.mUnderlyingValue, Face.Bottom.mUnderlyingValue));

        drawQuad(contextInfo.owner, segment.startX.duplicate(), segment.startY.duplicate(), elemX.duplicate(), elemY.duplicate(), segment.depth.duplicate(), elemDepth.duplicate(), currentFaces.copy());
      }
      else if (Int32.equal(contextInfo.owner.firstPoint, contextInfo.owner.lastPoint).mValue) {
        drawQuad(contextInfo.owner, elemX.duplicate(), elemY.duplicate(), Int32.add(elemX, new Int32(1)).duplicate(), elemY.duplicate(), elemDepth.duplicate(), elemDepth.duplicate(), Face.All.mUnderlyingValue.copy());
      }
    }

    // Only a visible point becomes the next strip's start; a hidden point leaves the last visible
    // position in place and marks the segment skipped, which the closing quad above checks.
    if (Boolean.not(contextInfo.owner.isHidden).mValue) {
      segment.startX.set(elemX);
      segment.startY.set(elemY);
      segment.depth.set(elemDepth);
      segment.extent.set(contextInfo.owner.value);

      segment.drawn = new Boolean(true);
      segment.skipped = new Boolean(false);
    } else {
      segment.skipped = new Boolean(true);
    }
    // The flags shift by one point: wasVisible takes the previous point's hidden flag and visible
    // takes this one's, so the next call sees the last two points.
    segment.wasVisible.setFrom(segment.visible);
    segment.visible.setFrom(contextInfo.owner.isHidden);

    // row and column are set on every call; the unstacked or clustered case also resets outside to
    // None.
    if ((!Stacked.Underlying.equal(u, Stacked.No.mUnderlyingValue).mValue) && (!contextInfo.owner.layout.clustered.mValue)) {
      contextInfo.row = new Int32(0);
      contextInfo.column = new Int32(1);
    }
    else {
      contextInfo.owner.outside.assignValue(Outside.None.mUnderlyingValue);
      contextInfo.row = new Int32(1); contextInfo.column = new Int32(0);
    }
  }

  /**
   * Draws one strip between two screen positions, each with its own depth, using the given faces,
   * then the line from (x1, y1) to (x2, y2). Its Int32 parameters are written in place through set
   * when the ends are reordered.
   */
  private static void drawQuad(ChartElement4 chartElem, Int32 x1, Int32 y1, Int32 x2, Int32 y2, Int32 depth1, Int32 depth2, Face.Underlying faces)
  {
    Point3D firstSplitPoint = new Point3D();
    Point3D secondSplitPoint = new Point3D();
    Int32 intersectionX = new Int32(0);
    Int32 depthPlane = new Int32(0);
    Brush lightSpec = (Brush)null;

    // Order the quad from left to right
    if (Int32.greaterThan(x1, x2).mValue) {
      // The x, y and depth pairs go through the same helper, so all three stay attached to the
      // same end after reordering.
      ChartDrawingHelper.PointPairInts xPair = new ChartDrawingHelper.PointPairInts(x1, x2);
      ChartDrawingHelper.swapYCoords(xPair);
      x1.set(xPair.firstX);
      x2.set(xPair.secondX);
      ChartDrawingHelper.PointPairInts yPair = new ChartDrawingHelper.PointPairInts(y1, y2);
      ChartDrawingHelper.swapYCoords(yPair);
      y1.set(yPair.firstX);
      y2.set(yPair.secondX);
      ChartDrawingHelper.PointPairInts depthPair = new ChartDrawingHelper.PointPairInts(depth1, depth2);
      ChartDrawingHelper.swapYCoords(depthPair);
      depth1.set(depthPair.firstX);
      depth2.set(depthPair.secondX);
    }

    // The cube spans from the element's current z to z plus depthSize; both branches below keep
    // these z values.
    firstSplitPoint.z.set(chartElem.currentPoint.z);
    secondSplitPoint.z.set(Int32.add(chartElem.currentPoint.z, chartElem.depthSize));

    // Lighting is passed only when the element is not marked outside; otherwise lightSpec stays
    // null.
    if (Outside.Underlying.equal(chartElem.outside, Outside.None.mUnderlyingValue).mValue)
      lightSpec = chartElem.lighting;

    // depthPlane is the pixel of the axis base value and serves as the split line below.
    depthPlane.set(chartElem.axis.getPixel(chartElem.layout, chartElem.axis.getBaseValue()));

    // The x2 != x1 test keeps the slope divisions below from dividing by zero. A split is
    // considered only when the axis lacks BreakZero and its range straddles zero (min < 0 <
    // max).
    Boolean breakLine = new Boolean(AxisStyles.Underlying.equal(AxisStyles.Underlying.bitAnd(chartElem.axis.getStyle(), AxisStyles.BreakZero.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue && Double.lessThan(chartElem.min, new Double(0.0D)).mValue && Double.greaterThan(chartElem.max, new Double(0.0D)).mValue && Int32.notEqual(x2, x1).mValue);

    // Split the quad where it crosses the zero line
    if ((breakLine.mValue) && (Boolean.not(chartElem.layout.view3D).mValue) && (new Boolean(new Boolean(Int32.greaterThan(y1, depthPlane).mValue && Int32.lessThan(y2, depthPlane).mValue).mValue || new Boolean(Int32.lessThan(y1, depthPlane).mValue && Int32.greaterThan(y2, depthPlane).mValue).mValue).mValue))
    {
      // A split needs y1 and y2 strictly on opposite sides of depthPlane, so an end lying exactly
      // on it draws as one piece.
      Double slopeIncrement = new Double(0.0D);
      Double zIntersect = new Double(0.0D);

      // The crossing is found on the y line unless depth1 and depth2 themselves straddle
      // depthPlane, in which case the depth line is used. Either way slope = rise / (x2 - x1) and
      // intercept = start - slope * x1; x1 10, y1 50, x2 30, y2 90 gives slope 2 and intercept 30.
      if ((!new Boolean(Int32.greaterThan(depth1, depthPlane).mValue && Int32.lessThan(depth2, depthPlane).mValue).mValue) && (!new Boolean(Int32.lessThan(depth1, depthPlane).mValue && Int32.greaterThan(depth2, depthPlane).mValue).mValue)) {
        slopeIncrement.set(Double.divide(Double.fromInt32(Int32.subtract(y2, y1)), Double.fromInt32(Int32.subtract(x2, x1))));
        zIntersect.set(Double.subtract(Double.fromInt32(y1), Double.multiply(slopeIncrement, Double.fromInt32(x1))));
      }
      else {
        slopeIncrement.set(Double.divide(Double.fromInt32(Int32.subtract(depth2, depth1)), Double.fromInt32(Int32.subtract(x2, x1))));
        zIntersect.set(Double.subtract(Double.fromInt32(depth1), Double.multiply(slopeIncrement, Double.fromInt32(x1))));
      }

      // Solves intercept + slope * x = depthPlane; with the example and depthPlane 70, (70 - 30) /
      // 2 = 20. The slope is nonzero because the values it came from straddle depthPlane.
      intersectionX.set(Int32.fromDouble(Double.divide(Double.subtract(Double.fromInt32(depthPlane), zIntersect), slopeIncrement)));

      // First piece: from the left end to the crossing on depthPlane.
      firstSplitPoint.x.set(x1);
      firstSplitPoint.y.set(y1);
      secondSplitPoint.x.set(intersectionX);
      secondSplitPoint.y.set(depthPlane);
      // For each piece, when its outer y is greater than depthPlane, a depth offset that does not
      // pass depthPlane is clamped to 0; when smaller, the offset is used as it is.
      if (Int32.lessThan(y1, depthPlane).mValue)
      {
        chartElem.projector.drawCube(chartElem.graphics, firstSplitPoint.toPoint(), secondSplitPoint.toPoint(), chartElem.fillStyle, chartElem.borderStyle, lightSpec, faces.copy(), Flag3D.None.mUnderlyingValue.toFlag3D(), Int32.subtract(depth1, depthPlane).duplicate(), Int32.subtract(depthPlane, y1).duplicate());
      }
      else
      {
        chartElem.projector.drawCube(chartElem.graphics, firstSplitPoint.toPoint(), secondSplitPoint.toPoint(), chartElem.fillStyle, chartElem.borderStyle, lightSpec, faces.copy(), Flag3D.None.mUnderlyingValue.toFlag3D(), (Int32.greaterThan(depth1, depthPlane).mValue ? Int32.subtract(depth1, depthPlane) : new Int32(0)).duplicate(), Int32.subtract(depthPlane, y1).duplicate());
      }

      // Second piece: from the crossing to the right end, with the same clamping rule applied to
      // y2 and depth2.
      firstSplitPoint.x.set(intersectionX);
      firstSplitPoint.y.set(depthPlane);
      secondSplitPoint.x.set(x2);
      secondSplitPoint.y.set(y2);
      if (Int32.greaterThan(y2, depthPlane).mValue)
      {
        chartElem.projector.drawCube(chartElem.graphics, firstSplitPoint.toPoint(), secondSplitPoint.toPoint(), chartElem.fillStyle, chartElem.borderStyle, lightSpec, faces.copy(), Flag3D.None.mUnderlyingValue.toFlag3D(), Int32.subtract(depthPlane, y2).duplicate(), (Int32.greaterThan(depth2, depthPlane).mValue ? Int32.subtract(depth2, depthPlane) : new Int32(0)).duplicate());
      }
      else
      {
        chartElem.projector.drawCube(chartElem.graphics, firstSplitPoint.toPoint(), secondSplitPoint.toPoint(), chartElem.fillStyle, chartElem.borderStyle, lightSpec, faces.copy(), Flag3D.None.mUnderlyingValue.toFlag3D(), Int32.subtract(depthPlane, y2).duplicate(), Int32.subtract(depth2, depthPlane).duplicate());
      }
    }
    else {
      // Unlike the split pieces, this single cube uses CubeExactBorder, and its second corner
      // takes depth2 as its y rather than y2.
      firstSplitPoint.x.set(x1);
      firstSplitPoint.y.set(y1);
      secondSplitPoint.x.set(x2);
      secondSplitPoint.y.set(depth2);
      chartElem.projector.drawCube(chartElem.graphics, firstSplitPoint.toPoint(), secondSplitPoint.toPoint(), chartElem.fillStyle, chartElem.borderStyle, lightSpec, faces.copy(), Flag3D.CubeExactBorder.mUnderlyingValue.toFlag3D(), Int32.subtract(depth1, depth2).duplicate(), Int32.subtract(y2, y1).duplicate());
    }

    // The line is drawn after the cubes with the reordered ends, so it runs left to right like the
    // fill.
    Line.drawSegment(chartElem, x1.duplicate(), y1.duplicate(), x2.duplicate(), y2.duplicate());
  }

  /** The gallery's name (the public gallery's toString). */
  public com.belnevo.sfxnet.System.String getName() { return toStringValue(); }

  @Override
  public com.belnevo.sfxnet.System.String toStringValue() {
    return new com.belnevo.sfxnet.System.String("Area");
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
  {
    // segments is assigned by reference, so both objects share one array and its AreaSegment
    // instances, and later filter calls on either change the other's stored positions.
    super.copyFrom((Area)source);

    this.segments = ((Area)source).segments;

    return this;
  }

  /**
   * Returns a new PelvoRix_WinForms on every call.
   */
  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms();
  }

  /**
   * Per-series memory between filter calls: the last visible point's position, depth and value,
   * plus flags for the last two points' hidden state and whether a strip start is stored.
   */
  private static class AreaSegment extends com.belnevo.sfxnet.System.Object
    implements Serializable
  {
    public Int32 startX = new Int32(0);
    public Int32 startY = new Int32(0);

    public Int32 depth = new Int32(0);

    /**
     * visible is set from the previous point's isHidden and wasVisible from the one before, as
     * shifted at the end of filter.
     */
    public Boolean visible = new Boolean(false);
    public Boolean wasVisible = new Boolean(false);

    /**
     * The owner's value at the last visible point; filter compares it with PositiveMaxBoxed when
     * choosing borders.
     */
    public Double extent = new Double(0.0D);

    /**
     * drawn: a visible point has been stored since the first point; skipped: the most recent point
     * was hidden.
     */
    public Boolean drawn = new Boolean(false);
    public Boolean skipped = new Boolean(false);
    private static final long serialVersionUID = 1721635168L;

    public AreaSegment() {
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
    {
      // Writes each field through set or setFrom on this segment's existing objects, unlike
      // Area.copyFrom, which shares the array.
      super.copyFrom((AreaSegment)source);

      this.startX.set(((AreaSegment)source).startX);
      this.startY.set(((AreaSegment)source).startY);
      this.depth.set(((AreaSegment)source).depth);
      this.visible.setFrom(((AreaSegment)source).visible);
      this.wasVisible.setFrom(((AreaSegment)source).wasVisible);
      this.extent.set(((AreaSegment)source).extent);
      this.drawn.setFrom(((AreaSegment)source).drawn);
      this.skipped.setFrom(((AreaSegment)source).skipped);

      return this;
    }

    @Override
    public void gk()
    {
      // reset runs after the base gk and replaces every field with a newly built object, so
      // references taken to the old fields stop seeing changes.
      super.gk();
      reset();
    }

    public void reset() {
      this.startX = new Int32();
      this.startY = new Int32();

      this.depth = new Int32();

      this.visible = new Boolean();
      this.wasVisible = new Boolean();

      this.extent = new Double();

      this.drawn = new Boolean();
      this.skipped = new Boolean();
    }

    /**
     * Writes one 0 marker byte and then the eight fields; readObject must read them back in
     * exactly this order.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
      stream.write(0);
      stream.writeObject(this.startX);
      stream.writeObject(this.startY);
      stream.writeObject(this.depth);
      stream.writeObject(this.visible);
      stream.writeObject(this.wasVisible);
      stream.writeObject(this.extent);
      stream.writeObject(this.drawn);
      stream.writeObject(this.skipped);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      int i = 0;
      stream.readByte();
      // reset runs before reading, so every field is a fresh object even if a read below throws
      // partway.
      reset();
      this.startX = (Int32)stream.readObject();
      this.startY = (Int32)stream.readObject();
      this.depth = (Int32)stream.readObject();
      this.visible = (Boolean)stream.readObject();
      this.wasVisible = (Boolean)stream.readObject();
      this.extent = (Double)stream.readObject();
      this.drawn = (Boolean)stream.readObject();
      this.skipped = (Boolean)stream.readObject();
    }
  }

  /**
   * Only the marker byte and the segments array are written; the array is null if filter has not
   * run, and reading it back restores that null.
   */
  private void writeObject(ObjectOutputStream stream) throws IOException {
    stream.write(0);
    stream.writeObject(this.segments);
  }

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    int i = 0;
    // The marker byte is read and ignored.
    stream.readByte();
    this.segments = (AreaSegment[])stream.readObject();
  }
}
