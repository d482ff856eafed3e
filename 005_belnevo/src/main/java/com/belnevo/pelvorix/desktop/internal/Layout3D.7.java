package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.Face;
import com.belnevo.pelvorix.desktop.internal.Internal.Flag3D;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.Lighting;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Renderable;
import java.io.Serializable;

// Renders 3D bodies between two corner points, including shading, edges and borders.
public final class Layout3D extends com.belnevo.sfxnet.System.Object implements SurfaceRenderer, Renderable, Serializable {
   private Attributes3D attributes = (Attributes3D) null;
   /**
    * Base color blended per face when shading.
    */
   private Color fillColor = new Color();
   /**
    * Fallback lighting for shaded caps when no shadeFill is given.
    */
   private com.belnevo.sfxnet.internal.Lighting clip = (com.belnevo.sfxnet.internal.Lighting) null;
   /**
    * Capacity of the point rings built per call; segments above this would index past them.
    */
   private static final Int32 maxSegments = new Int32(32);

   /**
    * Argument holder for drawBoxFaces; flag values are copied, points are shared and read back
    * after the call.
    */
   private static class RenderState {
      public Graphics2 graphics = (Graphics2) null;
      public Point3D pointA = new Point3D();
      public Point3D end = new Point3D();
      public com.belnevo.sfxnet.internal.Lighting clip = (com.belnevo.sfxnet.internal.Lighting) null;
      public com.belnevo.sfxnet.internal.Brush shape = (com.belnevo.sfxnet.internal.Brush) null;
      public Face.Underlying faceStyle = new Face.Underlying();
      public Flag3D.Underlying flags = new Flag3D.Underlying();
      public BorderEffect.Underlying borderStyle = new BorderEffect.Underlying();

      private RenderState(Graphics2 graphics, Point3D pointA, Point3D end, com.belnevo.sfxnet.internal.Lighting clip, com.belnevo.sfxnet.internal.Brush shape, Face.Underlying faceStyle, Flag3D.Underlying flags, BorderEffect.Underlying borderStyle) {
         this.graphics = graphics;
         this.pointA = pointA;
         this.end = end;
         this.clip = clip;
         this.shape = shape;
         this.faceStyle.assignFrom(faceStyle);
         this.flags.assignFrom(flags);
         this.borderStyle.assignFrom(borderStyle);
      }
   }

   /**
    * In/out argument for adjustSpan; point is read back after the call.
    */
   private static class Span {
      public Point3D point = new Point3D();
      public Int32 offsetX = new Int32(0);
      public Int32 end = new Int32(0);

      private Span(Point3D point, Int32 offsetX, Int32 end) {
         this.point = point;
         this.offsetX.assign(offsetX);
         this.end.assign(end);
      }
   }

   /**
    * In/out argument for adjustHitSpan; bounds is read back after the call.
    */
   private static class HitSpan {
      public PointD bounds = new PointD();
      public Int32 start = new Int32(0);
      public Int32 end = new Int32(0);

      private HitSpan(PointD bounds, Int32 start, Int32 end) {
         this.bounds = bounds;
         this.start.assign(start);
         this.end.assign(end);
      }
   }

   public static class FacesHolder {
      public Point3D points = new Point3D();

      public FacesHolder(Point3D points) {
         this.points = points;
      }
   }

   public static class PointHolder {
      public Point3D point = new Point3D();

      public PointHolder(Point3D point) {
         this.point = point;
      }
   }

   private static class QuadParams {
      public Point3D start = new Point3D();
      public Point3D end = new Point3D();
      public Int32 startOffset = new Int32(0);
      public Int32 endOffset = new Int32(0);
      public com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);
      public com.belnevo.sfxnet.System.Boolean closed = new com.belnevo.sfxnet.System.Boolean(false);

      private QuadParams(Point3D start, Point3D end, Int32 startOffset, Int32 endOffset, com.belnevo.sfxnet.System.Boolean visible, com.belnevo.sfxnet.System.Boolean closed) {
         this.start = start;
         this.end = end;
         this.startOffset.assign(startOffset);
         this.endOffset.assign(endOffset);
         this.visible.assign(visible);
         this.closed.assign(closed);
      }
   }

   private static class BorderParams {
      public Graphics2 graphics = (Graphics2) null;
      public Point3D start = new Point3D();
      public Point3D end = new Point3D();
      public com.belnevo.sfxnet.internal.Lighting clip = (com.belnevo.sfxnet.internal.Lighting) null;
      public com.belnevo.sfxnet.internal.Brush shape = (com.belnevo.sfxnet.internal.Brush) null;
      public com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);
      public com.belnevo.sfxnet.System.Boolean closed = new com.belnevo.sfxnet.System.Boolean(false);
      public Point3D[] faces = (Point3D[])null;

      private BorderParams(Graphics2 graphics, Point3D start, Point3D end, com.belnevo.sfxnet.internal.Lighting clip, com.belnevo.sfxnet.internal.Brush shape, com.belnevo.sfxnet.System.Boolean visible, com.belnevo.sfxnet.System.Boolean closed, Point3D[] faces) {
         this.graphics = graphics;
         this.start = start;
         this.end = end;
         this.clip = clip;
         this.shape = shape;
         this.visible.assign(visible);
         this.closed.assign(closed);
         this.faces = faces;
      }
   }

   public static class FaceBatch {
      public Point3D[] faces = (Point3D[])null;
      public com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);
      public com.belnevo.sfxnet.internal.Bounds data = new com.belnevo.sfxnet.internal.Bounds();

      public FaceBatch(Point3D[] faces, com.belnevo.sfxnet.System.Boolean visible, com.belnevo.sfxnet.internal.Bounds data) {
         this.faces = faces;
         this.visible.assign(visible);
         this.data = data;
      }
   }

   public static class FaceGroup2 {
      public Point3D[] faces = (Point3D[])null;
      public com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);
      public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();

      public FaceGroup2(Point3D[] faces, com.belnevo.sfxnet.System.Boolean visible, com.belnevo.sfxnet.internal.Bounds bounds) {
         this.faces = faces;
         this.visible.assign(visible);
         this.bounds = bounds;
      }
   }

   /**
    * Draws a body between start and end from segments side faces, tapered by position/range when
    * range is nonzero, then a flat border or one end cap. start and end are modified in place.
    */
   public void drawFaces(Graphics2 graphics, Point3D start, Point3D end, com.belnevo.sfxnet.internal.Lighting fill, com.belnevo.sfxnet.internal.Brush border, com.belnevo.sfxnet.internal.Lighting shadeFill, Face.Underlying faces, Flag3D.Underlying flags, Int32 range, Int32 position, Int32 segments) {
      Point3D[] points = (Point3D[])null;
      Point3D[] facesFront = (Point3D[])null;
      Point3D[] facesBack = (Point3D[])null;
      Point3D[] quad = (Point3D[])null;
      Point3D[] batch = (Point3D[])null;
      Int32 halfDx = new Int32(0);
      Int32 halfDz = new Int32(0);
      com.belnevo.sfxnet.System.Double depth = new com.belnevo.sfxnet.System.Double(0.0D);
      com.belnevo.sfxnet.System.Boolean shaded = new com.belnevo.sfxnet.System.Boolean(false);
      com.belnevo.sfxnet.System.Boolean inverted = new com.belnevo.sfxnet.System.Boolean(false);
      Color color = new Color();
      Int32 midX = new Int32(0);
      Int32 midY = new Int32(0);
      Int32 midZ = new Int32(0);
      Int32 deltaY = new Int32(0);
      Int32 deltaX = new Int32(0);
      Int32 deltaZ = new Int32(0);
      Int32 red = new Int32(0);
      Int32 green = new Int32(0);
      Int32 blue = new Int32(0);
      Int32 alpha = new Int32(0);
      Int32 index = new Int32(0);
      Int32 offset = new Int32(0);
      Int32 currentOffset = new Int32(0);
      Int32 faceCount = new Int32(0);
      Int32 someCount = new Int32(0);
      Int32 totalCount = new Int32(0);
      Int32 shadeIntensity = new Int32(0);
      Int32 faceCount2 = new Int32(0);
      Int32 faceCount4 = new Int32(0);
      Point3D quadPoint0 = new Point3D();
      Point3D tempPointA = new Point3D();
      Point3D tempPointB = new Point3D();
      com.belnevo.sfxnet.internal.Brush edgeBrush = (com.belnevo.sfxnet.internal.Brush) null;
      // The border effect is carried in the low 16 bits of the face flags.
      BorderEffect.Underlying borderEffect = BorderEffect.Underlying.fromInt(Face.Underlying.toInt(Face.Underlying.bitAnd(faces, new Face.Underlying(65535)))).copy();
      // Copies of the corners as passed in; start and end, which are the caller's objects, are
      // rewritten in place below.
      tempPointA.assign(start);
      tempPointB.assign(end);
      com.belnevo.sfxnet.internal.Brush borderBrush;
      // Edges get the border brush only with the InternalBorder flag; null selects the fallback
      // outline brush below.
      if (Flag3D.Underlying.notEqual(Flag3D.Underlying.bitAnd(flags, Flag3D.InternalBorder.mUnderlyingValue), new Flag3D.Underlying(0)).mValue) {
         borderBrush = border;
      } else {
         borderBrush = (com.belnevo.sfxnet.internal.Brush)null;
      }

      // Both rings hold maxSegments points; segments must stay within that, since the rings are
      // indexed up to it.
      Point3D[] sideA = Point3D.createArray(maxSegments);
      Point3D[] sideB = Point3D.createArray(maxSegments);
      Point3D[] quadBatch = Point3D.createArray(new Int32(4));
      // Integer midpoints truncate: start.x 3 and end.x 8 give midX 5.
      midX.assign(Int32.divide(Int32.add(start.x, end.x), new Int32(2)));
      midY.assign(Int32.divide(Int32.add(start.y, end.y), new Int32(2)));
      midZ.assign(Int32.divide(Int32.add(start.z, end.z), new Int32(2)));
      com.belnevo.sfxnet.System.Boolean horizontal = Flag3D.Underlying.notEqual(Flag3D.Underlying.bitAnd(flags, Flag3D.Horizontal.mUnderlyingValue), new Flag3D.Underlying(0)).copy();
      // Tested on the x values as passed in, before the horizontal mapping; an odd sum (3 + 8 =
      // 11) means the midpoint was truncated to 5, and end.y is then pulled in by one.
      com.belnevo.sfxnet.System.Boolean oddWidth = Int32.notEqual(Int32.bitAnd(Int32.add(start.x, end.x), new Int32(1)), new Int32(0)).copy();
      // Horizontal bodies: both corners are mapped about (midX, midY), then x is ordered so
      // start.x <= end.x.
      if (horizontal.mValue) {
         Span span = new Span(start, midX, midY);
         adjustSpan(span);
         start.assign(span.point);
         Span endSpan = new Span(end, midX, midY);
         adjustSpan(endSpan);
         end.assign(endSpan.point);
         if (Int32.greaterThan(start.x, end.x).mValue) {
            ChartDrawingHelper.PointPairInts pair = new ChartDrawingHelper.PointPairInts(start.x, end.x);
            ChartDrawingHelper.swap(pair);
            start.x.assign(pair.firstX);
            end.x.assign(pair.secondX);
         }

         if (oddWidth.mValue) {
            Int32.decrement(end.y);
         }
      }

      // True when start.y > end.y; this reverses side-face order and swaps which cap flag applies.
      inverted.assign(Int32.greaterThan(start.y, end.y));
      deltaY.assign(Int32.subtract(end.y, start.y));
      deltaX.assign(Int32.subtract(end.x, start.x));
      deltaZ.assign(Int32.subtract(end.z, start.z));
      halfDx.assign(Int32.divide(deltaX, new Int32(2)));
      halfDz.assign(Int32.divide(deltaZ, new Int32(2)));
      // True when the body narrows to a single point within this segment.
      com.belnevo.sfxnet.System.Boolean triangular = new com.belnevo.sfxnet.System.Boolean(true);
      Point3D[] endPoints = sideA;
      Point3D[] startPoints = sideB;
      faceCount4.assign(segments);
      if (Int32.notEqual(range, new Int32(0)).mValue) {
         Int32 slope = new Int32(0);
         Int32 reduction = new Int32(0);
         // Tapered body: each ring's half-width shrinks in proportion to position/range. With
         // halfDx 40, range 100 and position 25 the slope is 10 and the end ring gets a half-width
         // of 30; the same formula at position plus deltaY sizes the start ring.
         slope.assign(ChartDrawingHelper.mulDiv(position.copy(), halfDx.copy(), range.copy()));
         reduction.assign(ChartDrawingHelper.mulDiv(position.copy(), halfDz.copy(), range.copy()));
         SegmentLayout layout = new SegmentLayout(faceCount4, midX, end.y, midZ, Int32.subtract(halfDx, slope), Int32.subtract(halfDz, reduction), endPoints, depth, Int32.negate(new Int32(1)));
         Int32 segmentCount = computeSegmentPositions(layout).copy();
         depth.assign(layout.depth);
         faceCount.assign(segmentCount);
         slope.assign(ChartDrawingHelper.mulDiv(Int32.add(position, deltaY).copy(), halfDx.copy(), range.copy()));
         reduction.assign(ChartDrawingHelper.mulDiv(Int32.add(position, deltaY).copy(), halfDz.copy(), range.copy()));
         // Triangular when the remaining range is no longer than this segment's extent, taken
         // along x for horizontal bodies and along y otherwise; with range 100, position 60 and a
         // height of 50, 40 <= 50 makes it triangular and no start ring is built.
         triangular.assign(new com.belnevo.sfxnet.System.Boolean((new com.belnevo.sfxnet.System.Boolean(horizontal.mValue && Int32.lessOrEqual(Int32.subtract(range, position), Int32.subtract(end.x, start.x)).mValue)).mValue || (new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(horizontal).mValue && Int32.lessOrEqual(Int32.subtract(range, position), Int32.subtract(end.y, start.y)).mValue)).mValue));
         if (com.belnevo.sfxnet.System.Boolean.not(triangular).mValue) {
            SegmentLayout startLayout = new SegmentLayout(faceCount4, midX, start.y, midZ, Int32.subtract(halfDx, slope), Int32.subtract(halfDz, reduction), startPoints, depth, Int32.negate(new Int32(1)));
            // The count is discarded; the face count always comes from the end ring, and only the
            // filled points and depth are used.
            computeSegmentPositions(startLayout).copy();
            depth.assign(startLayout.depth);
         }
      } else {
         // Untapered body: the start ring is the end ring copied point by point and moved to
         // start.y. On this path triangular keeps its initial true value.
         SegmentLayout layout = new SegmentLayout(faceCount4, midX, end.y, midZ, halfDx, halfDz, endPoints, depth, end.x);
         Int32 segmentCount = computeSegmentPositions(layout).copy();
         depth.assign(layout.depth);
         faceCount.assign(segmentCount);
         Int32 copyIndex = new Int32(0);

         while(Int32.lessThan(copyIndex, faceCount4).mValue) {
            startPoints[copyIndex.mValue].assign(endPoints[copyIndex.mValue]);
            Int32.increment(copyIndex);
         }

         offset = new Int32(0);

         while(Int32.lessThan(offset, faceCount4).mValue) {
            startPoints[offset.mValue].y.assign(start.y);
            Int32.increment(offset);
         }
      }

      // The first side face is the middle one: 16 faces give index 7. When rotated it is shifted
      // by the rounded product of the normalized Y rotation and the ring depth, then wrapped into
      // the face count.
      faceCount2.assign(Int32.divide(Int32.subtract(faceCount, new Int32(1)), new Int32(2)));
      if (this.attributes.isRotated().mValue) {
         com.belnevo.sfxnet.System.Double degrees = AngleHelper.normalizeAngle(com.belnevo.sfxnet.System.Double.fromInt(this.attributes.getRotationY().copy()));
         com.belnevo.sfxnet.System.Double thickness = com.belnevo.sfxnet.System.Double.multiply(degrees, depth);
         // Adding 0.5 before truncating rounds non-negative values to nearest: 3.7 becomes 4.
         com.belnevo.sfxnet.System.Double variance = com.belnevo.sfxnet.System.Double.add(thickness, new com.belnevo.sfxnet.System.Double(0.5D));
         faceCount2 = Int32.add(faceCount2, Int32.fromLong(IntOps.truncate(variance.doubleValue())));
         faceCount2.assign(Int32.modulo(faceCount2, faceCount));
      }

      offset.assign(faceCount2);
      // Shading needs attributes enabled, a shadow set, and the NoShadow flag clear.
      shaded.assign(new com.belnevo.sfxnet.System.Boolean(this.attributes.isEnabled().mValue && Shadow.Underlying.notEqual(this.attributes.getShadow(), Shadow.None.mUnderlyingValue).mValue && Flag3D.Underlying.equal(Flag3D.Underlying.bitAnd(flags, Flag3D.NoShadow.mUnderlyingValue), new Flag3D.Underlying(0)).mValue));
      color.assign(this.fillColor);
      if (shaded.mValue) {
         red.assign(Int32.fromByte(color.getR()));
         green.assign(Int32.fromByte(color.getG()));
         blue.assign(Int32.fromByte(color.getB()));
         alpha.assign(Int32.fromByte(color.getA()));
         // Intensity range passed to blendColor: 16 faces give 48 for tapered or triangular bodies
         // and 32 otherwise.
         shadeIntensity.assign(Int32.multiply(faceCount, (new com.belnevo.sfxnet.System.Boolean(triangular.mValue || Int32.notEqual(range, new Int32(0)).mValue)).mValue ? new Int32(3) : new Int32(2)));
      } else {
         // Unshaded values: black, opaque, intensity 1. The raised-border blend below only runs
         // with attributes disabled, so it always receives these values.
         blue = new Int32(0);
         green.assign(blue);
         red.assign(green);
         alpha = new Int32(255);
         shadeIntensity = new Int32(1);
      }

      someCount.assign(Int32.divide(faceCount, new Int32(2)));
      // Side polygons have three vertices for triangular bodies, four otherwise.
      totalCount.assign(triangular.mValue ? new Int32(3) : new Int32(4));
      // Outline points used when the body is drawn flat.
      PointD[] quadVertices = (PointD[])null;
      // The flat outline is built only when 3D is off and the body is tapered or triangular.
      // Vertices 0 and 1 lie on the end ring at end.y, 2 and 3 on the start ring in reverse order,
      // so the points run around the outline; indices 1 and 3 need rings of at least four points.
      if (com.belnevo.sfxnet.System.Boolean.not(this.attributes.isEnabled()).mValue && (new com.belnevo.sfxnet.System.Boolean(Int32.notEqual(range, new Int32(0)).mValue || triangular.mValue)).mValue) {
         quadVertices = PointD.createArray(totalCount);
         quadVertices[0].setX(endPoints[1].x);
         quadVertices[0].setY(end.y);
         quadVertices[1].setX(endPoints[3].x);
         quadVertices[1].setY(end.y);
         quadVertices[2].setY(start.y);
         if (triangular.mValue) {
            // A triangular outline ends in a single apex at the x midpoint.
            quadVertices[2].setX(Int32.divide(Int32.add(start.x, end.x), new Int32(2)));
         } else {
            quadVertices[2].setX(startPoints[3].x);
            quadVertices[3].setX(startPoints[1].x);
            quadVertices[3].setY(start.y);
         }

         // In horizontal mode the outline goes through the same mapping as the corners.
         if (horizontal.mValue) {
            offset = new Int32(0);

            while(Int32.lessThan(offset, totalCount).mValue) {
               HitSpan hit = new HitSpan(quadVertices[offset.mValue], midX, midY);
               adjustHitSpan(hit);
               quadVertices[offset.mValue].assign(hit.bounds);
               Int32.increment(offset);
            }
         }
      }

      // Side faces are skipped when the height is zero.
      if (Int32.notEqual(end.y, start.y).mValue) {
         offset.assign(faceCount2);
         Int32 someOffset = new Int32(0);

         while(Int32.lessThan(someOffset, faceCount).mValue) {
            // Next ring index, wrapping to 0 after the last; with 16 faces, offset 15 gives 0.
            // When inverted the pair is swapped, so the quad is built in the opposite order and
            // offset already holds the next index, which is why offset is advanced below only when
            // not inverted.
            currentOffset.assign(Int32.modulo(Int32.add(offset, new Int32(1)), faceCount));
            if (inverted.mValue) {
               ChartDrawingHelper.PointPairInts pair = new ChartDrawingHelper.PointPairInts(offset, currentOffset);
               ChartDrawingHelper.swap(pair);
               offset.assign(pair.firstX);
               currentOffset.assign(pair.secondX);
            }

            // Fills quadBatch with the side face between ring indices offset and currentOffset;
            // start and end are read back from the group.
            FaceGroup group = new FaceGroup(triangular, quadBatch, start, end, endPoints, startPoints, offset, currentOffset);
            computeLayout(group);
            start.assign(group.pointA);
            end.assign(group.pointB);
            // Quad corners are mapped like the body corners so faces follow the horizontal layout.
            if (horizontal.mValue) {
               Int32 nextOffset = new Int32(0);

               while(Int32.lessThan(nextOffset, totalCount).mValue) {
                  Span span = new Span(quadBatch[nextOffset.mValue], midX, midY);
                  adjustSpan(span);
                  quadBatch[nextOffset.mValue].assign(span.point);
                  Int32.increment(nextOffset);
               }
            }

            CursorInfo params = new CursorInfo(quadBatch, quadPoint0);
            com.belnevo.sfxnet.System.Boolean polygonVisible = isPolygonVisible(params).copy();
            quadBatch = params.points;
            quadPoint0.assign(params.point);
            if (polygonVisible.mValue) {
               if (shaded.mValue) {
                  com.belnevo.sfxnet.internal.Brush strokeBrush = (com.belnevo.sfxnet.internal.Brush)null;
                  // Shading follows the loop count, not the ring index, so the first face drawn
                  // always gets the first shade whatever faceCount2 is.
                  color.assign(this.blendColor(someOffset.copy(), alpha.copy(), red.copy(), green.copy(), blue.copy(), faceCount.copy(), someCount.copy(), shadeIntensity.copy()));
                  com.belnevo.sfxnet.internal.Lighting solidFill = new SolidBrush(color.copy());
                  com.belnevo.sfxnet.internal.Brush shadowBrush = new com.belnevo.sfxnet.internal.Brush(color.copy());
                  // Brushes are created per face and disposed right after drawing.
                  this.drawFacesWithEdges(graphics, quadBatch, totalCount.copy(), solidFill, shadowBrush, borderBrush, new Face.Underlying(0));
                  shadowBrush.dispose();
                  solidFill.dispose();
               } else {
                  // Without a border brush, an outline brush is built from the fill and disposed
                  // here; a border brush passed in is never disposed.
                  com.belnevo.sfxnet.internal.Brush outlineBrush = Brush.equal(borderBrush, (com.belnevo.sfxnet.internal.Brush)null).mValue ? new com.belnevo.sfxnet.internal.Brush(fill) : borderBrush;
                  drawPolygons(graphics, quadBatch, totalCount.copy(), fill, outlineBrush);
                  if (Brush.equal(borderBrush, (com.belnevo.sfxnet.internal.Brush)null).mValue) {
                     outlineBrush.dispose();
                  }
               }
            }

            if (com.belnevo.sfxnet.System.Boolean.not(inverted).mValue) {
               offset.assign(currentOffset);
            }

            Int32.increment(someOffset);
         }
      }

      // The flat border is drawn only with 3D off, no internal border, and either a border effect
      // or a non-transparent border color; border must be non-null since its color is read.
      if (com.belnevo.sfxnet.System.Boolean.not(this.attributes.isEnabled()).mValue && Flag3D.Underlying.equal(Flag3D.Underlying.bitAnd(flags, Flag3D.InternalBorder.mUnderlyingValue), new Flag3D.Underlying(0)).mValue && (new com.belnevo.sfxnet.System.Boolean(BorderEffect.Underlying.notEqual(borderEffect, BorderEffect.None.mUnderlyingValue).mValue || Color.notEqual(border.getColor().copy(), Color.transparent().copy()).mValue)).mValue) {
         if (Array.notEqual(quadVertices, (PointD[])null).mValue) {
            Brush lineBrush = (Brush) null;
            Brush raisedBrush;
            if (BorderEffect.Underlying.equal(borderEffect, BorderEffect.Raised.mUnderlyingValue).mValue) {
               color.assign(this.blendColor(Int32.divide(faceCount, new Int32(4)).copy(), alpha.copy(), red.copy(), green.copy(), blue.copy(), faceCount.copy(), someCount.copy(), shadeIntensity.copy()));
               raisedBrush = ChartDrawingHelper.createShadowStroke(border, color.copy(), borderEffect.copy());
            } else {
               raisedBrush = border;
            }

            // Closing edge from the first to the last vertex; edges 1-2 and 0-1 use the raised
            // brush instead.
            graphics.drawLine(border, quadVertices[0].getX().copy(), quadVertices[0].getY().copy(), quadVertices[Int32.subtract(totalCount, new Int32(1)).mValue].getX().copy(), quadVertices[Int32.subtract(totalCount, new Int32(1)).mValue].getY().copy());
            // The edge between vertices 2 and 3 exists only in four-vertex outlines.
            if (Face.Underlying.notEqual(Face.Underlying.bitAnd(faces, Face.Top.mUnderlyingValue), new Face.Underlying(0)).mValue && com.belnevo.sfxnet.System.Boolean.not(triangular).mValue) {
               graphics.drawLine(border, quadVertices[2].getX().copy(), quadVertices[2].getY().copy(), quadVertices[3].getX().copy(), quadVertices[3].getY().copy());
            }

            graphics.drawLine(raisedBrush, quadVertices[1].getX().copy(), quadVertices[1].getY().copy(), quadVertices[2].getX().copy(), quadVertices[2].getY().copy());
            if (Face.Underlying.notEqual(Face.Underlying.bitAnd(faces, Face.Bottom.mUnderlyingValue), new Face.Underlying(0)).mValue) {
               graphics.drawLine(raisedBrush, quadVertices[0].getX().copy(), quadVertices[0].getY().copy(), quadVertices[1].getX().copy(), quadVertices[1].getY().copy());
            }

            // Only a stroke created above is disposed; otherwise raisedBrush is the caller's
            // border.
            if (BorderEffect.Underlying.equal(borderEffect, BorderEffect.Raised.mUnderlyingValue).mValue) {
               raisedBrush.dispose();
            }
         } else {
            RenderState state = new RenderState(graphics, tempPointA, tempPointB, (com.belnevo.sfxnet.internal.Lighting)null, border, faces, flags, borderEffect);
            drawBoxFaces(state);
            tempPointA.assign(state.pointA);
            tempPointB.assign(state.end);
         }
      }

      // End caps are drawn only in 3D mode.
      if (com.belnevo.sfxnet.System.Boolean.not(this.attributes.isEnabled()).mValue) {
         return;
      }

      com.belnevo.sfxnet.internal.Lighting startLighting;
      if (shaded.mValue) {
         // Shaded caps use shadeFill, or this.clip when shadeFill is null.
         startLighting = Lighting.notEqual(shadeFill, (com.belnevo.sfxnet.internal.Lighting)null).mValue ? shadeFill : this.clip;
      } else {
         startLighting = fill;
      }

      // Which Face flag governs each cap; inverted bodies swap them.
      Face.Underlying startFace = (inverted.mValue ? Face.Bottom.mUnderlyingValue : Face.Top.mUnderlyingValue).copy();
      Face.Underlying topFace = (inverted.mValue ? Face.Top.mUnderlyingValue : Face.Bottom.mUnderlyingValue).copy();
      com.belnevo.sfxnet.System.Boolean isFront = new com.belnevo.sfxnet.System.Boolean(false);
      if (horizontal.mValue) {
         // The facing test uses a direction of 100 along x for horizontal bodies and along y
         // otherwise, negated when inverted. Only the cap about to be drawn is mapped, for its
         // faceCount points.
         FacingArgs params = new FacingArgs(inverted.mValue ? Int32.negate(new Int32(100)) : new Int32(100), new Int32(0), new Int32(0), quadPoint0);
         com.belnevo.sfxnet.System.Boolean facing = isFacingViewer(params).copy();
         quadPoint0.assign(params.point);
         isFront.assign(facing);
         Point3D[] facesToMove = isFront.mValue ? startPoints : endPoints;
         Int32 moveIndex = new Int32(0);

         while(Int32.lessThan(moveIndex, faceCount).mValue) {
            Span span = new Span(facesToMove[moveIndex.mValue], midX, midY);
            adjustSpan(span);
            facesToMove[moveIndex.mValue].assign(span.point);
            Int32.increment(moveIndex);
         }
      } else {
         FacingArgs params = new FacingArgs(new Int32(0), inverted.mValue ? Int32.negate(new Int32(100)) : new Int32(100), new Int32(0), quadPoint0);
         com.belnevo.sfxnet.System.Boolean facing = isFacingViewer(params).copy();
         quadPoint0.assign(params.point);
         isFront.assign(facing);
      }

      // At most one cap is drawn: the start cap when it faces the viewer, except for triangular
      // bodies, which end in an apex; otherwise the end cap.
      if (isFront.mValue) {
         if (Face.Underlying.notEqual(Face.Underlying.bitAnd(faces, startFace), new Face.Underlying(0)).mValue && com.belnevo.sfxnet.System.Boolean.not(triangular).mValue) {
            drawPolygons(graphics, startPoints, faceCount.copy(), startLighting, borderBrush);
            return;
         }
      } else if (Face.Underlying.notEqual(Face.Underlying.bitAnd(faces, topFace), new Face.Underlying(0)).mValue) {
         drawPolygons(graphics, endPoints, faceCount.copy(), startLighting, borderBrush);
         return;
      }

   }
}
