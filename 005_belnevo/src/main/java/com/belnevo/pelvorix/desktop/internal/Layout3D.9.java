package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.Flag3D;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LinearGradientMode;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Camera;
import com.belnevo.sfxnet.internal.FillMode;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.Lighting;
import com.belnevo.sfxnet.internal.LinearGradientBrush;
import com.belnevo.sfxnet.internal.Mesh;
import com.belnevo.sfxnet.internal.PathGradientBrush;
import com.belnevo.sfxnet.internal.PathPoint;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.RenderMode;
import com.belnevo.sfxnet.internal.Renderable;
import java.io.Serializable;

public final class Layout3D extends com.belnevo.sfxnet.System.Object implements SurfaceRenderer, Renderable, Serializable {
    /**
     * The point is held by reference as passed, while offsetX and end keep their own Int32
     * instances and are updated through a call on the arguments.
     */
    private static class Span {
        public Point3D point = new Point3D();
        public Int32 offsetX = new Int32(0);
        public Int32 end = new Int32(0);

        private Span(Point3D newPoint, Int32 newOffsetX, Int32 newEnd) {
            this.point = newPoint;
            this.offsetX.bF(newOffsetX);
            this.end.bF(newEnd);
        }
    }

    private static class BorderParams {
        public RenderOptions graphics = (RenderOptions) null;
        public Point3D start = new Point3D();
        public Point3D end = new Point3D();
        public Lighting clip = (Lighting) null;
        public Brush shape = (Brush) null;
        public Boolean visible = new Boolean(false);
        public Boolean closed = new Boolean(false);
        public Point3D[] faces = (Point3D[]) null;

        /**
         * The Point3D, Lighting, Brush and array arguments are held by reference; visible and
         * closed keep their own Boolean instances.
         */
        private BorderParams(RenderOptions newGraphics, Point3D newStart, Point3D newEnd, Lighting newClip, Brush newShape, Boolean newVisible, Boolean newClosed, Point3D[] newFaces) {
            this.graphics = newGraphics;
            this.start = newStart;
            this.end = newEnd;
            this.clip = newClip;
            this.shape = newShape;
            this.visible.C(newVisible);
            this.closed.C(newClosed);
            this.faces = newFaces;
        }
    }

    private Attributes3D attributes = (Attributes3D) null;
    private Color fillColor = new Color();
    private Lighting baseFill = (Lighting) null;

    /**
     * Draws one layout element. When sides are shown, only the face path is drawn, with either a
     * radial gradient or request.lighting. Otherwise a cap and a wall are drawn first, then the
     * face, and optionally the flat side faces along the cut edges.
     */
    public void drawLayout(SurfaceRenderer.ShadeRequest request) {
        Mesh fillMesh = (Mesh) null;
        Color colorOne = new Color();
        Color colorTwo = new Color();
        Color colorThree = new Color();
        Color colorFour = new Color();
        PathGradientBrush fillBrush = (PathGradientBrush) null;
        // The holder is built from fillColor, and the four locals are then updated from its
        // results. colorTwo is the one used later as the gradient's light colour.
        ChartDrawingHelper.BevelColors bevelColors = new ChartDrawingHelper.BevelColors(this.fillColor, colorOne, colorTwo, colorThree, colorFour);
        ChartDrawingHelper.computeBevelColors(bevelColors);
        colorOne.j(bevelColors.colorOne);
        colorTwo.j(bevelColors.colorTwo);
        colorThree.j(bevelColors.colorThree);
        colorFour.j(bevelColors.colorFour);
        // request.shape is the outline argument for every draw call below, so its render mode is
        // set before any of them.
        request.shape.setRenderMode(RenderMode.Outline.mUnderlyingValue);
        if (Boolean.K(this.attributes.getShowSides()).mValue) {
            if (request.gradient.mValue) {
                fillMesh = new Mesh();
                fillMesh.addEllipse(request.polyline.toRectangleF());
                fillBrush = new PathGradientBrush(fillMesh);
                // The mesh is disposed as soon as the brush has been built from it and is not used
                // again.
                fillMesh.dispose();
                Camera gradientCamera;
                // With the PieHole flag, the blend has five stops: its positions start at 0 and
                // end at 1, with the middle three derived from padding, which comes from the
                // widths of polyline and shadowPolyline. Factors 1, 0, 0, 1, 1 pair with these
                // positions.
                if (Flag3D.Underlying.notEquals(Flag3D.Underlying.and(request.flag3D, Flag3D.PieHole.mUnderlyingValue), new Flag3D.Underlying(0)).mValue) {
                    Single padding = new Single(0F);
                    gradientCamera = new Camera(new Int32(5));
                    padding.c(Single.e(Single.c(Single.c(request.polyline.getWidth()), Single.c(request.shadowPolyline.getWidth())), Single.c(request.polyline.getWidth())));
                    gradientCamera.getFactors()[0] = new Single(1F);
                    gradientCamera.getFactors()[1] = new Single(0F);
                    gradientCamera.getFactors()[2] = new Single(0F);
                    gradientCamera.getFactors()[3] = new Single(1F);
                    gradientCamera.getFactors()[4] = new Single(1F);
                    gradientCamera.getPositions()[0] = new Single(0F);
                    gradientCamera.getPositions()[1].c(Single.e(padding, new Single(2.5F)));
                    gradientCamera.getPositions()[2].c(Single.e(padding, new Single(1.66F)));
                    gradientCamera.getPositions()[3].c(padding);
                    gradientCamera.getPositions()[4] = new Single(1F);
                } else {
                    // Without a hole, three stops are used: factor 1 at position 0, then 0 from
                    // 0.2 through 1.
                    gradientCamera = new Camera(new Int32(3));
                    gradientCamera.getFactors()[0] = new Single(1F);
                    gradientCamera.getFactors()[1] = new Single(0F);
                    gradientCamera.getFactors()[2] = new Single(0F);
                    gradientCamera.getPositions()[0] = new Single(0F);
                    gradientCamera.getPositions()[1] = new Single(0.2F);
                    gradientCamera.getPositions()[2] = new Single(1F);
                }
                fillBrush.setBlend(gradientCamera);
                fillBrush.setCenterColor(colorTwo);
                fillBrush.setSurroundColors(new Color[]{this.fillColor});
                // buildFacePath works on the context's rectangles; copying them back into request
                // keeps the caller's polyline and shadowPolyline matching what was drawn.
                FaceContext faceContext = new FaceContext(request.owner, request.polyline, request.offsetX, request.offsetY, request.shape, fillBrush, request.flag3D, request.shadowPolyline);
                Mesh facePath = buildFacePath(faceContext);
                request.polyline.assign(faceContext.polyline);
                request.shadowPolyline.assign(faceContext.shadowPolyline);
                Mesh mesh = facePath;
                fillBrush.dispose();
                mesh.dispose();
            } else {
                FaceContext faceContext = new FaceContext(request.owner, request.polyline, request.offsetX, request.offsetY, request.shape, request.lighting, request.flag3D, request.shadowPolyline);
                Mesh facePath = buildFacePath(faceContext);
                request.polyline.assign(faceContext.polyline);
                request.shadowPolyline.assign(faceContext.shadowPolyline);
                facePath.dispose();
            }
        } else {
            // Both angles pass through AngleHelper.normalize before the 180-degree tests; the raw
            // request.offsetY is still tested separately in the conditions below.
            Double offsetX = request.offsetX.tO();
            Double offsetY = Double.g(request.offsetX, request.offsetY).tO();
            AngleHelper.AngleHolder angleHolderX = new AngleHelper.AngleHolder(offsetX);
            AngleHelper.normalize(angleHolderX);
            offsetX.I(angleHolderX.angle);
            AngleHelper.AngleHolder angleHolderY = new AngleHelper.AngleHolder(offsetY);
            AngleHelper.normalize(angleHolderY);
            offsetY.I(angleHolderY.angle);
            LinearGradientBrush gradientBrush = (LinearGradientBrush) null;
            Lighting actualFill = (Lighting) null;
            // Only with a shadow is a horizontal gradient from colorTwo to fillColor used.
            // Otherwise gradientBrush stays null, baseFill is used, and every blend step below is
            // skipped.
            if (Shadow.Underlying.notEquals(this.attributes.getShadow(), Shadow.None.mUnderlyingValue).mValue) {
                gradientBrush = new LinearGradientBrush(request.polyline.toRectangleF(), colorTwo.iN(), this.fillColor.iN(), LinearGradientMode.Horizontal.mUnderlyingValue.lk());
                actualFill = gradientBrush;
            } else {
                actualFill = this.baseFill;
            }
            // The cap is drawn only for PieHole layouts that also meet the angle test. Its blend
            // factors 1, 0, 1 at positions 0, 0.5, 1 make the middle of the gradient differ from
            // both ends.
            if (Flag3D.Underlying.notEquals(Flag3D.Underlying.and(request.flag3D, Flag3D.PieHole.mUnderlyingValue), new Flag3D.Underlying(0)).mValue && new Boolean(new Boolean(Double.A(offsetX, new Double(180D)).mValue || Double.A(offsetY, new Double(180D)).mValue).mValue || Double.A(IntOps.abs(request.offsetY.tO()), new Double(180D)).mValue).mValue) {
                if (LinearGradientBrush.notEquals(gradientBrush, (LinearGradientBrush) null).mValue) {
                    Camera gradientCamera = new Camera(new Int32(3));
                    gradientCamera.getFactors()[0] = new Single(1F);
                    gradientCamera.getFactors()[1] = new Single(0F);
                    gradientCamera.getFactors()[2] = new Single(1F);
                    gradientCamera.getPositions()[0] = new Single(0F);
                    gradientCamera.getPositions()[1] = new Single(0.5F);
                    gradientCamera.getPositions()[2] = new Single(1F);
                    gradientBrush.setBlend(gradientCamera);
                }
                // bottomRect has the same size as shadowPolyline and is placed at a vertical
                // position derived from shadowPolyline's Y and request.depth.
                Bounds bottomRect = new Bounds(new PointD(request.shadowPolyline.getX().lx(), Int32.i(request.shadowPolyline.getY(), request.depth).lx()).copy(), request.shadowPolyline.getSize().copy());
                Mesh pieCapMesh = new Mesh();
                pieCapMesh.addArc(Int32.k(request.shadowPolyline.getX(), new Int32(1)).lx(), Int32.k(request.shadowPolyline.getY(), new Int32(1)).lx(), Int32.i(request.shadowPolyline.getWidth(), new Int32(2)).lx(), Int32.i(request.shadowPolyline.getHeight(), new Int32(2)).lx(), Single.a(request.offsetX.tO()), Single.a(request.offsetY.tO()));
                pieCapMesh.addArc(Int32.k(bottomRect.getX(), new Int32(1)).lx(), Int32.k(bottomRect.getY(), new Int32(1)).lx(), Int32.i(bottomRect.getWidth(), new Int32(2)).lx(), Int32.i(bottomRect.getHeight(), new Int32(2)).lx(), Single.a(Double.g(request.offsetX, request.offsetY).tO()), Single.a(Double.K(request.offsetY).tO()));
                // Both arcs are joined into a single closed figure, so one fill covers the region
                // between them.
                pieCapMesh.closeFigure();
                // In the cap section the outline is drawn before fillPath, while the wall section
                // below fills first and then outlines; reordering either one changes which paint
                // ends up on top at the border.
                if (Flag3D.Underlying.notEquals(Flag3D.Underlying.and(request.flag3D, Flag3D.InternalBorder.mUnderlyingValue), new Flag3D.Underlying(0)).mValue) {
                    request.owner.drawPath(request.shape, pieCapMesh);
                } else {
                    request.owner.drawArc(request.shape, request.polyline.getX().lx(), request.polyline.getY().lx(), request.polyline.getWidth().lx(), request.polyline.getHeight().lx(), request.offsetX.tO(), request.offsetY.tO());
                    request.owner.drawArc(request.shape, request.shadowPolyline.getX().lx(), request.shadowPolyline.getY().lx(), request.shadowPolyline.getWidth().lx(), request.shadowPolyline.getHeight().lx(), Double.g(request.offsetX, request.offsetY).tO(), Double.K(request.offsetY).tO());
                }
                request.owner.fillPath(actualFill, pieCapMesh);
                pieCapMesh.dispose();
            }
            // The wall section runs independently of the cap section, so both can draw for the
            // same request.
            if (new Boolean(Double.C(offsetX, new Double(180D)).mValue || Double.C(offsetY, new Double(180D)).mValue).mValue || Double.A(IntOps.abs(request.offsetY.tO()), new Double(180D)).mValue) {
                if (LinearGradientBrush.notEquals(gradientBrush, (LinearGradientBrush) null).mValue) {
                    // The wall blend uses factors 0, 1, 0, the reverse of the cap blend, at the
                    // same positions.
                    Camera gradientCamera = new Camera(new Int32(3));
                    gradientCamera.getFactors()[0] = new Single(0F);
                    gradientCamera.getFactors()[1] = new Single(1F);
                    gradientCamera.getFactors()[2] = new Single(0F);
                    gradientCamera.getPositions()[0] = new Single(0F);
                    gradientCamera.getPositions()[1] = new Single(0.5F);
                    gradientCamera.getPositions()[2] = new Single(1F);
                    gradientBrush.setBlend(gradientCamera);
                }
                Bounds centerRect = new Bounds(new PointD(request.polyline.getX().lx(), Int32.i(request.polyline.getY(), request.depth).lx()).copy(), request.polyline.getSize().copy());
                // Normally there is one pass. Under the stricter angle test two passes are made,
                // and reverseXY changes each pass's angles according to segmentCount and the test
                // on request.offsetY.
                Int32 segmentCount = new Int32(1);
                Boolean reverseXY = new Boolean(false);
                if (Double.A(IntOps.abs(request.offsetY.tO()), new Double(180D)).mValue && new Boolean(Double.C(offsetX, new Double(180D)).mValue && Double.C(offsetY, new Double(180D)).mValue).mValue) {
                    segmentCount = new Int32(2);
                    reverseXY = new Boolean(true);
                }
                while (Int32.s(Int32.bK(segmentCount), new Int32(0)).mValue) {
                    Single centerOffstX = Single.a(offsetX).l();
                    Single descCenterOffstY = Single.a(offsetY).l();
                    if (reverseXY.mValue) {
                        if (!new Boolean(Int32.B(segmentCount, new Int32(1)).mValue && Double.A(request.offsetY, new Double(0D)).mValue).mValue && !new Boolean(Int32.B(segmentCount, new Int32(0)).mValue && Double.C(request.offsetY, new Double(0D)).mValue).mValue) {
                            centerOffstX = new Single(180F);
                        } else {
                            descCenterOffstY = new Single(0F);
                        }
                    }
                    if (Single.u(centerOffstX, new Single(180F)).mValue) {
                        centerOffstX.c(Double.C(request.offsetY, new Double(0D)).mValue ? new Single(180F) : new Single(0F));
                    }
                    if (Single.u(descCenterOffstY, new Single(180F)).mValue) {
                        descCenterOffstY.c(Double.C(request.offsetY, new Double(0D)).mValue ? new Single(0F) : new Single(180F));
                    }
                    Mesh cylinderMesh = new Mesh();
                    cylinderMesh.addArc(request.polyline.getX().lx(), request.polyline.getY().lx(), request.polyline.getWidth().lx(), request.polyline.getHeight().lx(), centerOffstX.l(), Single.c(descCenterOffstY, centerOffstX).l());
                    cylinderMesh.addArc(centerRect.getX().lx(), centerRect.getY().lx(), centerRect.getWidth().lx(), centerRect.getHeight().lx(), descCenterOffstY.l(), Single.c(centerOffstX, descCenterOffstY).l());
                    cylinderMesh.closeFigure();
                    // Winding fill mode makes overlapping parts of the two arcs fill solidly
                    // instead of cancelling out as they would under alternate filling.
                    cylinderMesh.setFillMode(FillMode.Winding.mUnderlyingValue);
                    request.owner.fillPath(actualFill, cylinderMesh);
                    // With InternalBorder the whole closed path is outlined. Otherwise only the
                    // two arcs and, when the angle tests match, vertical lines at the right or
                    // left edge of polyline are drawn.
                    if (Flag3D.Underlying.notEquals(Flag3D.Underlying.and(request.flag3D, Flag3D.InternalBorder.mUnderlyingValue), new Flag3D.Underlying(0)).mValue) {
                        request.owner.drawPath(request.shape, cylinderMesh);
                    } else {
                        request.owner.drawArc(request.shape, request.polyline.getX().lx(), request.polyline.getY().lx(), request.polyline.getWidth().lx(), request.polyline.getHeight().lx(), Double.R(centerOffstX.l()), Double.R(Single.c(descCenterOffstY, centerOffstX).l()));
                        request.owner.drawArc(request.shape, centerRect.getX().lx(), centerRect.getY().lx(), request.polyline.getWidth().lx(), request.polyline.getHeight().lx(), Double.R(descCenterOffstY.l()), Double.R(Single.c(centerOffstX, descCenterOffstY).l()));
                        Int32 length = Int32.m(Int32.i(request.polyline.getTop(), request.polyline.getBottom()), new Int32(2)).lx();
                        if (Single.t(descCenterOffstY, new Single(0F)).mValue || Single.t(centerOffstX, new Single(0F)).mValue) {
                            request.owner.drawLine(request.shape, request.polyline.getRight().lx(), length.lx(), request.polyline.getRight().lx(), Int32.i(Int32.i(length, request.depth), new Int32(1)).lx());
                        }
                        if (Single.t(descCenterOffstY, new Single(180F)).mValue || Single.t(centerOffstX, new Single(180F)).mValue) {
                            request.owner.drawLine(request.shape, request.polyline.getLeft().lx(), length.lx(), request.polyline.getLeft().lx(), Int32.i(Int32.i(length, request.depth), new Int32(1)).lx());
                        }
                    }
                    cylinderMesh.dispose();
                }
            }
            // The gradient brush is disposed only after both the cap and the wall, which can each
            // use it, are finished.
            if (LinearGradientBrush.notEquals(gradientBrush, (LinearGradientBrush) null).mValue) {
                gradientBrush.dispose();
            }
            // The face path is built and drawn after the cap and wall, so it is painted over them;
            // moving this earlier would let the sides cover the face.
            FaceContext faceContext = new FaceContext(request.owner, request.polyline, request.offsetX, request.offsetY, request.shape, request.lighting, request.flag3D, request.shadowPolyline);
            Mesh facePath = buildFacePath(faceContext);
            request.polyline.assign(faceContext.polyline);
            request.shadowPolyline.assign(faceContext.shadowPolyline);
            Mesh completeMesh = facePath;
            if (request.withEdges.mValue) {
                // Collects the corner points of the face path, then draws the side faces along the slice's cut edges.
                Int32 meshIndex = new Int32(0);
                Int32 points = new Int32(0);
                // strip has room for exactly four points, and the edge checks below read indices 0
                // to 3, so the face path must supply four qualifying points.
                PointD[] strip = PointD.createArray(new Int32(4));
                for (PathPoint meshPoint : completeMesh.getPathPoints()) {
                    if (Int32.B(Int32.h(completeMesh.getPathTypes()[meshIndex.mValue]), new Int32(0)).mValue) {
                        strip[points.mValue].setX(Int32.B(meshPoint.getX()));
                        strip[Int32.bL(points).mValue].setY(Int32.B(meshPoint.getY()));
                    } else if (Int32.B(Int32.h(completeMesh.getPathTypes()[meshIndex.mValue]), new Int32(1)).mValue) {
                        // For this path type a neighbouring path point is read as well as the
                        // current one, so this entry cannot sit at the end of the point list.
                        strip[points.mValue].setX(Int32.B(completeMesh.getPathPoints()[Int32.k(meshIndex, new Int32(1)).mValue].getX()));
                        strip[Int32.bL(points).mValue].setY(Int32.B(completeMesh.getPathPoints()[Int32.k(meshIndex, new Int32(1)).mValue].getY()));
                        strip[points.mValue].setX(Int32.B(meshPoint.getX()));
                        strip[Int32.bL(points).mValue].setY(Int32.B(meshPoint.getY()));
                    } else if (Int32.s(Int32.y(Int32.h(completeMesh.getPathTypes()[meshIndex.mValue]), new Int32(128)), new Int32(0)).mValue) {
                        strip[points.mValue].setX(Int32.B(meshPoint.getX()));
                        strip[Int32.bL(points).mValue].setY(Int32.B(meshPoint.getY()));
                    }
                    Int32.bL(meshIndex);
                }
                PointD[] edges = PointD.createArray(new Int32(4));
                // The first cut face runs from strip[0] to strip[3] and is extruded by
                // request.depth; it is filled with baseFill, never the gradient, and then
                // outlined.
                if (new Boolean(Double.A(request.offsetY, new Double(0D)).mValue && Int32.E(Int32.i(strip[0].getX(), new Int32(1)), strip[3].getX()).mValue).mValue || new Boolean(Double.C(request.offsetY, new Double(0D)).mValue && Int32.C(strip[0].getX(), Int32.i(strip[3].getX(), new Int32(1))).mValue).mValue) {
                    edges[0].assign(strip[0]);
                    edges[1].assign(strip[3]);
                    edges[2].assign(strip[3]);
                    edges[2].setY(Int32.i(edges[2].getY(), request.depth));
                    edges[3].assign(strip[0]);
                    edges[3].setY(Int32.i(edges[3].getY(), request.depth));
                    request.owner.fillPolygon(this.baseFill, edges);
                    request.owner.drawPolygon(request.shape, edges);
                }
                // The second cut face uses strip[1] and strip[2] and follows the same rule as the
                // first.
                if (new Boolean(Double.A(request.offsetY, new Double(0D)).mValue && Int32.E(Int32.i(strip[2].getX(), new Int32(1)), strip[1].getX()).mValue).mValue || new Boolean(Double.C(request.offsetY, new Double(0D)).mValue && Int32.C(strip[2].getX(), Int32.i(strip[1].getX(), new Int32(1))).mValue).mValue) {
                    edges[0].assign(strip[1]);
                    edges[1].assign(strip[2]);
                    edges[2].assign(strip[2]);
                    edges[2].setY(Int32.i(edges[2].getY(), request.depth));
                    edges[3].assign(strip[1]);
                    edges[3].setY(Int32.i(edges[3].getY(), request.depth));
                    request.owner.fillPolygon(this.baseFill, edges);
                    request.owner.drawPolygon(request.shape, edges);
                }
            }
            // completeMesh stays alive until the strip has been read from its points.
            completeMesh.dispose();
        }
    }
}
