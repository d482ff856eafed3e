package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.Face;
import com.belnevo.pelvorix.desktop.internal.Internal.Flag3D;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.BrushFactory;
import com.belnevo.sfxnet.internal.Lighting;
import com.belnevo.sfxnet.internal.Renderable;
import java.io.Serializable;

public final class Layout3D extends com.belnevo.sfxnet.System.Object implements SurfaceRenderer, Renderable, Serializable {

   /**
    * The flags are copied into fresh Boolean objects, while the points, the brush, the lighting
    * and the face array are kept by reference.
    */
   private static class BorderParams {

      public RenderOptions graphics;
      public Point3D start;
      public Point3D end;
      public Lighting clip;
      public Brush shape;
      public com.belnevo.sfxnet.System.Boolean visible;
      public com.belnevo.sfxnet.System.Boolean closed;
      public Point3D[] faces;

      private BorderParams(RenderOptions graphics, Point3D start, Point3D end, Lighting clip, Brush shape, com.belnevo.sfxnet.System.Boolean visible, com.belnevo.sfxnet.System.Boolean closed, Point3D[] faces) {
         this.graphics = graphics;
         this.start = start;
         this.end = end;
         this.clip = clip;
         this.shape = shape;
         this.visible = new com.belnevo.sfxnet.System.Boolean(false);
         this.closed = new com.belnevo.sfxnet.System.Boolean(false);
         this.faces = (Point3D[]) null;
         this.visible.assign(visible);
         this.closed.assign(closed);
         this.faces = faces;
      }

   }
   /**
    * The style values are copied, while the points are kept by reference, so changes to pointA or
    * end reach the caller's objects.
    */
   private static class RenderState {

      public RenderOptions graphics;
      public Point3D pointA;
      public Point3D end;
      public Lighting clip;
      public Brush shape;
      public Face.Underlying faceStyle;
      public Flag3D.Underlying flags;
      public BorderEffect.Underlying borderStyle;

      private RenderState(RenderOptions graphics, Point3D pointA, Point3D end, Lighting clip, Brush shape, Face.Underlying faceStyle, Flag3D.Underlying flags, BorderEffect.Underlying borderStyle) {
         this.graphics = (RenderOptions) null;
         this.pointA = new Point3D();
         this.end = new Point3D();
         this.clip = (Lighting) null;
         this.shape = (Brush) null;
         this.faceStyle = new Face.Underlying();
         this.flags = new Flag3D.Underlying();
         this.borderStyle = new BorderEffect.Underlying();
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
    * offsetX and end are copied by value, while point is kept by reference.
    */
   private static class Span {

      public Point3D point;
      public Int32 offsetX;
      public Int32 end;

      private Span(Point3D point, Int32 offsetX, Int32 end) {
         this.point = new Point3D();
         this.offsetX = new Int32(0);
         this.end = new Int32(0);
         this.point = point;
         this.offsetX.assign(offsetX);
         this.end.assign(end);
      }

   }

   private Attributes3D attributes;
   private Lighting clipA;
   private Lighting clip;
   private Lighting baseFill;
   private Brush alternateShape;
   private Brush brushB;
   private Brush brushC;
   private Brush brushD;
   private Brush brushE;
   private Brush brushF;

   /**
    * Draws the visible faces and borders of a box spanning p1 to p2. offsetX shifts the
    * bottom-left y and offsetY shifts the top-right y. p1, p2, offsetX, offsetY and possibly
    * faceStyle are changed in place. attributes must be set.
    */
   public void drawFaces(RenderOptions graphics, Point3D p1, Point3D p2, Lighting lighting, Brush brush, Lighting lightStyle, Face.Underlying faceStyle, Flag3D.Underlying flags, Int32 offsetX, Int32 offsetY) {
      com.belnevo.sfxnet.System.Boolean topDrawn = new com.belnevo.sfxnet.System.Boolean(false);
      Lighting sideFill = (Lighting) null;
      Lighting topBottomFill = (Lighting) null;
      Brush edgeBrush = (Brush) null;
      Brush sideBrush = (Brush) null;
      Brush customStroke = (Brush) null;
      Brush leftRightBrush = (Brush) null;
      Brush topBottomBrush = (Brush) null;
      Brush outlineBrush = (Brush) null;
      Point3D[] corners = Point3D.createArray(new Int32(4));
      Point3D extent = new Point3D();
      Point3D otherExtent = new Point3D();
      Int32 nearZ = new Int32(0);
      Int32 farZ = new Int32(0);
      // The border effect is carried in the low 16 bits of faceStyle.
      BorderEffect.Underlying borderEffect = BorderEffect.Underlying.fromInt(Face.Underlying.toInt(Face.Underlying.bitAndAlt(faceStyle, new Face.Underlying(65535)))).copy();
      com.belnevo.sfxnet.System.Boolean raised = new com.belnevo.sfxnet.System.Boolean(false);
      // The swap relies on Top/Bottom sitting exactly two bit positions above Left/Right.
      // assignFrom changes the caller's faceStyle object, while later reassignments are local
      // only.
      if(Flag3D.Underlying.isNotEqual(Flag3D.Underlying.bitAndAlt(flags, Flag3D.Horizontal.mUnderlyingValue), new Flag3D.Underlying(0)).mValue) {
         // Horizontal layout swaps the left/right face bits with the top/bottom ones.
         faceStyle.assignFrom(Face.Underlying.bitOrAlt(Face.Underlying.bitOrAlt(Face.Underlying.bitAndAlt(faceStyle, Face.Underlying.complement(Face.Underlying.bitOrAlt(Face.Underlying.bitOrAlt(Face.Underlying.bitOrAlt(Face.Top.mUnderlyingValue, Face.Bottom.mUnderlyingValue), Face.Left.mUnderlyingValue), Face.Right.mUnderlyingValue))), Face.Underlying.bitAndAlt(Face.Underlying.fromInt(Int32.shiftRight(Face.Underlying.toInt(faceStyle), new Int32(2))), Face.Underlying.bitOrAlt(Face.Left.mUnderlyingValue, Face.Right.mUnderlyingValue))), Face.Underlying.bitAndAlt(Face.Underlying.fromInt(Int32.shiftLeft(Face.Underlying.toInt(faceStyle), new Int32(2))), Face.Underlying.bitOrAlt(Face.Top.mUnderlyingValue, Face.Bottom.mUnderlyingValue))));
      }

      // Orders x so p1.x is at most p2.x, changing the caller's points.
      if(Int32.greaterThan(p1.x, p2.x).mValue) {
         ChartDrawingHelper.PointPairInts pair = new ChartDrawingHelper.PointPairInts(p1.x, p2.x);
         ChartDrawingHelper.swapYCoords(pair);
         p1.x.assign(pair.firstX);
         p2.x.assign(pair.secondX);
      }

      // Same ordering for z, so p1.z is the front and p2.z the back.
      if(Int32.greaterThan(p1.z, p2.z).mValue) {
         ChartDrawingHelper.PointPairInts pair = new ChartDrawingHelper.PointPairInts(p1.z, p2.z);
         ChartDrawingHelper.swapYCoords(pair);
         p1.z.assign(pair.firstX);
         p2.z.assign(pair.secondX);
      }

      // Swaps the y ends when p1.y is past p2.y+offsetX or p1.y+offsetY is past p2.y, and makes
      // each offset the other one negated. Example: p1.y=10, p2.y=2, offsetX=1, offsetY=3 becomes
      // p1.y=3, p2.y=13, offsetX=-3, offsetY=-1. The left edge keeps {3,10} and the right edge
      // keeps {2,13}, but top and bottom trade places. The caller's Int32 objects are changed.
      if(Int32.greaterThan(p1.y, Int32.add(p2.y, offsetX)).mValue || Int32.greaterThan(Int32.add(p1.y, offsetY), p2.y).mValue) {
         Int32 temp = new Int32(0);
         temp.assign(p1.y);
         p1.y.assign(Int32.add(p2.y, offsetX));
         p2.y.assign(Int32.add(temp, offsetY));
         temp.assign(offsetX);
         offsetX.assign(Int32.negate(offsetY));
         offsetY.assign(Int32.negate(temp));
      }

      com.belnevo.sfxnet.System.Boolean drawn;
      // Fast path: with attributes disabled, both offsets zero (their bitwise OR is zero) and no
      // NoSideBorders bit, the whole box goes to drawBoxFaces and none of the per-face code below
      // runs.
      if(com.belnevo.sfxnet.System.Boolean.not(this.attributes.isEnabled()).mValue && Int32.isEqual(Int32.bitOr(offsetX, offsetY), new Int32(0)).mValue && Face.Underlying.isEqual(Face.Underlying.bitAndAlt(faceStyle, Face.NoSideBorders.mUnderlyingValue), new Face.Underlying(0)).mValue) {
         RenderState state = new RenderState(graphics, p1, p2, lighting, brush, faceStyle, flags, borderEffect);
         this.drawBoxFaces(state);
         // RenderState holds p1 and p2 by reference, so copying back picks up any point
         // drawBoxFaces placed in the state.
         p1.assignFrom(state.pointA);
         p2.assignFrom(state.end);
      } else {
         Int32 shiftedY2 = Int32.add(p2.y, offsetX).copy();
         Int32 shiftedY1 = Int32.add(p1.y, offsetY).copy();
         Brush leftBorderBrush = brush;
         Brush borderBrush = brush;
         if(com.belnevo.sfxnet.System.Boolean.not(this.attributes.isEnabled()).mValue) {
            // With attributes disabled, only the front face remains. Effect 1 takes brushB for the
            // left border and alternateShape for the other edges.
            faceStyle = Face.Underlying.bitAndAlt(faceStyle, Face.Underlying.complement(Face.Underlying.bitOrAlt(Face.Underlying.bitOrAlt(Face.Underlying.bitOrAlt(Face.Underlying.bitOrAlt(Face.Back.mUnderlyingValue, Face.Top.mUnderlyingValue), Face.Bottom.mUnderlyingValue), Face.Left.mUnderlyingValue), Face.Right.mUnderlyingValue)));
            switch(borderEffect.mValue) {
            case 1:
               leftBorderBrush = this.brushB;
               borderBrush = this.alternateShape;
               break;
            default:
               break;
            }
         }

         com.belnevo.sfxnet.System.Boolean bottomDrawn = new com.belnevo.sfxnet.System.Boolean(false);
         // Both face-drawn flags start false.
         topDrawn.assign(bottomDrawn);
         Lighting leftRightFill = this.baseFill;
         leftRightBrush = this.brushE;
         topBottomFill = this.clip;
         topBottomBrush = this.brushD;
         // The stroke is only created when lightStyle is non-null, and the same test guards its
         // dispose at the end. lightStyle replaces the left/right fill in horizontal layout and
         // the top/bottom fill otherwise.
         if(Lighting.isNotEqual(lightStyle, (Lighting) null).mValue) {
            customStroke = ChartDrawingHelper.createStrokeFromBrush(lightStyle);
            if(Flag3D.Underlying.isNotEqual(Flag3D.Underlying.bitAndAlt(flags, Flag3D.Horizontal.mUnderlyingValue), new Flag3D.Underlying(0)).mValue) {
               leftRightFill = lightStyle;
               leftRightBrush = customStroke;
            } else {
               topBottomFill = lightStyle;
               topBottomBrush = customStroke;
            }
         }

         // With NoSideBorders set, face edges use an empty brush and the outlines come from the
         // border pass instead.
         if(Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(faceStyle, Face.NoSideBorders.mUnderlyingValue), new Face.Underlying(0)).mValue) {
            edgeBrush = BrushFactory.empty();
         } else {
            edgeBrush = borderBrush;
         }

         // The front face (p1.z) counts as near unless the back face turns out visible.
         nearZ.assign(p1.z);
         farZ.assign(p2.z);
         // Front and back faces are skipped when the box has zero width.
         if(Int32.isNotEqual(p1.x, p2.x).mValue) {
            if(Lighting.isNotEqual(this.clipA, (Lighting) null).mValue) {
               sideFill = this.clipA;
               sideBrush = this.brushF;
            } else {
               sideFill = lighting;
               sideBrush = this.brushC;
            }

            // Corner order: (p1.x,p1.y), (p2.x,p1.y+offsetY), (p2.x,p2.y), (p1.x,p2.y+offsetX).
            // offsetY slants the top edge and offsetX slants the bottom edge.
            corners[3].x.assign(p1.x);
            corners[0].x.assign(corners[3].x);
            corners[2].x.assign(p2.x);
            corners[1].x.assign(corners[2].x);
            corners[0].y.assign(p1.y);
            corners[1].y.assign(shiftedY1);
            corners[2].y.assign(p2.y);
            corners[3].y.assign(shiftedY2);
            if(Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(faceStyle, Face.Front.mUnderlyingValue), new Face.Underlying(0)).mValue) {
               for(Int32 index = new Int32(0); Int32.lessThan(index, new Int32(4)).mValue; Int32.increment(index)) {
                  corners[index.mValue].z.assign(p1.z);
               }

               CursorInfo cursor = new CursorInfo(corners, extent);
               // The return value is ignored here. Visibility comes from the sign of extent.z: the
               // front face is drawn when it is at most 0, and the back face when it is above 0,
               // using the extent recomputed for the back corners.
               this.processCursor(cursor).copy();
               corners = cursor.points;
               extent.assignFrom(cursor.extent);
               if(Int32.lessThanOrEqual(extent.z, new Int32(0)).mValue) {
                  this.drawFacesWithEdges(graphics, corners, new Int32(4), sideFill, sideBrush, edgeBrush, faceStyle.copy());
               }
            }

            if(Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(faceStyle, Face.Back.mUnderlyingValue), new Face.Underlying(0)).mValue) {
               for(Int32 index = new Int32(0); Int32.lessThan(index, new Int32(4)).mValue; Int32.increment(index)) {
                  corners[index.mValue].z.assign(p2.z);
               }

               CursorInfo cursor = new CursorInfo(corners, extent);
               this.processCursor(cursor).copy();
               corners = cursor.points;
               extent.assignFrom(cursor.extent);
               if(Int32.greaterThan(extent.z, new Int32(0)).mValue) {
                  this.drawFacesWithEdges(graphics, corners, new Int32(4), sideFill, sideBrush, edgeBrush, faceStyle.copy());
                  // When the back face is the visible one, near and far swap so the border pass
                  // below draws on the shown face.
                  nearZ.assign(p2.z);
                  farZ.assign(p1.z);
               }
            }
         }

         // Top and bottom faces need depth and either width or a slanted edge.
         if(this.attributes.isEnabled().mValue && Int32.isNotEqual(p1.z, p2.z).mValue && (new com.belnevo.sfxnet.System.Boolean(Int32.isNotEqual(p1.x, p2.x).mValue || Int32.isNotEqual(p1.y, shiftedY1).mValue || Int32.isNotEqual(p2.y, shiftedY2).mValue)).mValue) {
            if(Lighting.isNotEqual(topBottomFill, (Lighting) null).mValue) {
               sideFill = topBottomFill;
               sideBrush = topBottomBrush;
            } else {
               sideFill = lighting;
               sideBrush = this.brushC;
            }

            corners[1].x.assign(p1.x);
            corners[0].x.assign(corners[1].x);
            corners[3].x.assign(p2.x);
            corners[2].x.assign(corners[3].x);
            if(Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(faceStyle, Face.Top.mUnderlyingValue), new Face.Underlying(0)).mValue) {
               corners[3].z.assign(p1.z);
               corners[0].z.assign(corners[3].z);
               corners[2].z.assign(p2.z);
               corners[1].z.assign(corners[2].z);
               corners[1].y.assign(p1.y);
               corners[0].y.assign(corners[1].y);
               corners[3].y.assign(shiftedY1);
               corners[2].y.assign(corners[3].y);
               CursorInfo cursor = new CursorInfo(corners, otherExtent);
               // Top and bottom faces use the return value and otherExtent, not extent. topDrawn
               // and bottomDrawn then decide whether border edges are also drawn at farZ.
               drawn = this.processCursor(cursor).copy();
               corners = cursor.points;
               otherExtent.assignFrom(cursor.extent);
               if(drawn.mValue) {
                  topDrawn = new com.belnevo.sfxnet.System.Boolean(true);
                  this.drawFacesWithEdges(graphics, corners, new Int32(4), sideFill, sideBrush, edgeBrush, faceStyle.copy());
               }
            }

            if(Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(faceStyle, Face.Bottom.mUnderlyingValue), new Face.Underlying(0)).mValue) {
               corners[3].z.assign(p2.z);
               corners[0].z.assign(corners[3].z);
               corners[2].z.assign(p1.z);
               corners[1].z.assign(corners[2].z);
               corners[1].y.assign(shiftedY2);
               corners[0].y.assign(corners[1].y);
               corners[3].y.assign(p2.y);
               corners[2].y.assign(corners[3].y);
               CursorInfo cursor = new CursorInfo(corners, otherExtent);
               drawn = this.processCursor(cursor).copy();
               corners = cursor.points;
               otherExtent.assignFrom(cursor.extent);
               if(drawn.mValue) {
                  bottomDrawn = new com.belnevo.sfxnet.System.Boolean(true);
                  this.drawFacesWithEdges(graphics, corners, new Int32(4), sideFill, sideBrush, edgeBrush, faceStyle.copy());
               }
            }
         }

         outlineBrush = borderBrush;
         // Left and right faces need only depth.
         if(this.attributes.isEnabled().mValue && Int32.isNotEqual(p1.z, p2.z).mValue) {
            if(Lighting.isNotEqual(leftRightFill, (Lighting) null).mValue) {
               sideFill = leftRightFill;
               sideBrush = leftRightBrush;
            } else {
               sideFill = lighting;
               sideBrush = this.brushC;
            }

            corners[3].z.assign(p1.z);
            corners[0].z.assign(corners[3].z);
            corners[2].z.assign(p2.z);
            corners[1].z.assign(corners[2].z);
            if(Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(faceStyle, Face.Right.mUnderlyingValue), new Face.Underlying(0)).mValue) {
               for(Int32 index = new Int32(0); Int32.lessThan(index, new Int32(4)).mValue; Int32.increment(index)) {
                  corners[index.mValue].x.assign(p2.x);
               }

               corners[1].y.assign(shiftedY1);
               corners[0].y.assign(corners[1].y);
               corners[3].y.assign(p2.y);
               corners[2].y.assign(corners[3].y);
               CursorInfo cursor = new CursorInfo(corners, otherExtent);
               drawn = this.processCursor(cursor).copy();
               corners = cursor.points;
               otherExtent.assignFrom(cursor.extent);
               if(drawn.mValue) {
                  this.drawFacesWithEdges(graphics, corners, new Int32(4), sideFill, sideBrush, outlineBrush, faceStyle.copy());
                  // Clearing RightBorder once the face is drawn stops the border pass from drawing
                  // that edge again. LeftBorder is cleared the same way below.
                  faceStyle = Face.Underlying.bitAndAlt(faceStyle, Face.Underlying.complement(Face.RightBorder.mUnderlyingValue));
               }
            }

            if(Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(faceStyle, Face.Left.mUnderlyingValue), new Face.Underlying(0)).mValue) {
               for(Int32 index = new Int32(0); Int32.lessThan(index, new Int32(4)).mValue; Int32.increment(index)) {
                  corners[index.mValue].x.assign(p1.x);
               }

               corners[1].y.assign(p1.y);
               corners[0].y.assign(corners[1].y);
               corners[3].y.assign(shiftedY2);
               corners[2].y.assign(corners[3].y);
               CursorInfo cursor = new CursorInfo(corners, extent);
               // The left face tests extent.z like the back face does. It stores its points in
               // sidePoints, so corners stays as it was.
               this.processCursor(cursor).copy();
               Point3D[] sidePoints = cursor.points;
               extent.assignFrom(cursor.extent);
               if(Int32.greaterThan(extent.z, new Int32(0)).mValue) {
                  this.drawFacesWithEdges(graphics, sidePoints, new Int32(4), sideFill, sideBrush, outlineBrush, faceStyle.copy());
                  faceStyle = Face.Underlying.bitAndAlt(faceStyle, Face.Underlying.complement(Face.LeftBorder.mUnderlyingValue));
               }
            }
         }

         // Raised style with attributes disabled forces the border pass and turns on the inset of
         // the left border.
         if(com.belnevo.sfxnet.System.Boolean.not(this.attributes.isEnabled()).mValue && BorderEffect.Underlying.isEqual(borderEffect, BorderEffect.Raised.mUnderlyingValue).mValue) {
            faceStyle = Face.Underlying.bitOrAlt(faceStyle, Face.NoSideBorders.mUnderlyingValue);
            raised = new com.belnevo.sfxnet.System.Boolean(true);
         }

         if(Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(faceStyle, Face.NoSideBorders.mUnderlyingValue), new Face.Underlying(0)).mValue) {
            if(Brush.isNotEqual(borderBrush, (Brush) null).mValue) {
               if(topDrawn.mValue) {
                  // Each call pair takes the right end, then the left end, of one horizontal edge.
                  // The farZ edges are added only when the matching top or bottom face was drawn.
                  this.addBoundsPoint(graphics, p2.x.copy(), shiftedY1.copy(), farZ.copy());
                  this.drawOutlinedPoint(graphics, borderBrush, p1.x.copy(), p1.y.copy(), farZ.copy());
               }

               this.addBoundsPoint(graphics, p2.x.copy(), shiftedY1.copy(), nearZ.copy());
               this.drawOutlinedPoint(graphics, borderBrush, p1.x.copy(), p1.y.copy(), nearZ.copy());
               if(bottomDrawn.mValue) {
                  this.addBoundsPoint(graphics, p2.x.copy(), p2.y.copy(), farZ.copy());
                  this.drawOutlinedPoint(graphics, borderBrush, p1.x.copy(), shiftedY2.copy(), farZ.copy());
               }

               this.addBoundsPoint(graphics, p2.x.copy(), p2.y.copy(), nearZ.copy());
               this.drawOutlinedPoint(graphics, borderBrush, p1.x.copy(), shiftedY2.copy(), nearZ.copy());
            }

            if(Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(faceStyle, Face.LeftBorder.mUnderlyingValue), new Face.Underlying(0)).mValue && Brush.isNotEqual(leftBorderBrush, (Brush) null).mValue) {
               Int32 startOffset = new Int32(0);
               Int32 endOffset = new Int32(0);
               Int32 slope = new Int32(0);
               Int32 xOffset;
               // A raised border is inset along the slope of the top and bottom edges.
               if(raised.mValue && Int32.isNotEqual(p2.x, p1.x).mValue) {
                  xOffset = new Int32(1);
                  // The divisor is nonzero because of the guard above. Example: p1.y=10,
                  // shiftedY1=4, width 3 gives slope 2 and startOffset 1. A slope of -2 gives
                  // startOffset -5.
                  slope.assign(Int32.divide(Int32.subtract(p1.y, shiftedY1), Int32.subtract(p2.x, p1.x)).copy());
                  if(Int32.lessThan(slope, new Int32(0)).mValue) {
                     startOffset.assign(Int32.add(Int32.negate(new Int32(3)), slope));
                  } else {
                     startOffset.assign(Int32.subtract(slope, new Int32(1)));
                  }

                  slope.assign(Int32.divide(Int32.subtract(p2.y, shiftedY2), Int32.subtract(p2.x, p1.x)));
                  if(Int32.lessThan(slope, new Int32(0)).mValue) {
                     // Example: slope -4 gives endOffset -2, slope 3 gives 2, and a flat bottom
                     // edge gives -1.
                     endOffset.assign(Int32.divide(slope, new Int32(2)));
                  } else if(Int32.greaterThan(slope, new Int32(0)).mValue) {
                     endOffset.assign(Int32.subtract(slope, new Int32(1)));
                  } else {
                     endOffset.assign(Int32.negate(new Int32(1)));
                  }
               } else {
                  xOffset = new Int32(0);
                  endOffset.assign(xOffset);
                  startOffset.assign(endOffset);
               }

               if(bottomDrawn.mValue) {
                  this.addBoundsPoint(graphics, p1.x.copy(), shiftedY2.copy(), farZ.copy());
                  this.drawOutlinedPoint(graphics, leftBorderBrush, p1.x.copy(), shiftedY2.copy(), nearZ.copy());
               } else {
                  this.addBoundsPoint(graphics, Int32.add(p1.x, xOffset).copy(), Int32.add(shiftedY2, endOffset).copy(), nearZ.copy());
               }

               this.drawOutlinedPoint(graphics, leftBorderBrush, Int32.add(p1.x, xOffset).copy(), Int32.subtract(p1.y, startOffset).copy(), nearZ.copy());
               if(topDrawn.mValue) {
                  this.drawOutlinedPoint(graphics, leftBorderBrush, p1.x.copy(), Int32.subtract(p1.y, startOffset).copy(), farZ.copy());
               }
            }

            if(Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(faceStyle, Face.RightBorder.mUnderlyingValue), new Face.Underlying(0)).mValue && Brush.isNotEqual(borderBrush, (Brush) null).mValue) {
               if(bottomDrawn.mValue) {
                  this.addBoundsPoint(graphics, p2.x.copy(), p2.y.copy(), farZ.copy());
                  this.drawOutlinedPoint(graphics, borderBrush, p2.x.copy(), p2.y.copy(), nearZ.copy());
               } else {
                  this.addBoundsPoint(graphics, p2.x.copy(), p2.y.copy(), nearZ.copy());
               }

               this.drawOutlinedPoint(graphics, borderBrush, p2.x.copy(), shiftedY1.copy(), nearZ.copy());
               if(topDrawn.mValue) {
                  this.drawOutlinedPoint(graphics, borderBrush, p2.x.copy(), shiftedY1.copy(), farZ.copy());
               }
            }
         }

         if(Lighting.isNotEqual(lightStyle, (Lighting) null).mValue) {
            customStroke.dispose();
         }
      }
   }

}
