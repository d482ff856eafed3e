package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.Face;
import com.belnevo.pelvorix.desktop.internal.Internal.Flag3D;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.DrawingException;
import com.belnevo.sfxnet.internal.GradientBrush;
import com.belnevo.sfxnet.internal.Lighting;
import com.belnevo.sfxnet.internal.Pen;
import java.io.Serializable;

public final class Layout3D extends com.belnevo.sfxnet.System.Object implements com.belnevo.pelvorix.desktop.internal.SurfaceRenderer,
        com.belnevo.sfxnet.internal.Renderable, Serializable {
    private Color fillColor = new Color();
    // Upper bound for the number of points placed on an ellipse outline
    private static final Int32 MAX_SEGMENTS = new Int32(32);

    private static class FaceDrawArgs {
        public ChartGraphics graphics = (ChartGraphics) null;
        public Point3D from = new Point3D();
        public Point3D to = new Point3D();
        public Lighting fill = (Lighting) null;
        public Pen pen = (Pen) null;
        public Face.Underlying face = new Face.Underlying();
        public Flag3D.Underlying flags = new Flag3D.Underlying();
        public BorderEffect.Underlying border = new BorderEffect.Underlying();

        /**
         * from and to are kept by reference, so later changes to the caller's points show here.
         * face, flags and border are copied.
         */
        private FaceDrawArgs(ChartGraphics graphics, Point3D fromPoint, Point3D to, Lighting fill, Pen pen, Face.Underlying faceValue, Flag3D.Underlying flagValue,
                BorderEffect.Underlying borderValue) {
            this.graphics = graphics;
            from = fromPoint;
            this.to = to;
            this.fill = fill;
            this.pen = pen;
            face.set(faceValue);
            flags.set(flagValue);
            border.set(borderValue);
        }
    }

    private static class PointIndexPair {
        public Point3D point = new Point3D();
        public Int32 firstIndex = new Int32(0);
        public Int32 secondIndex = new Int32(0);

        private PointIndexPair(Point3D pointValue, Int32 first, Int32 second) {
            point = pointValue;
            firstIndex.set(first);
            secondIndex.set(second);
        }
    }

    public static class PointHolder {
        public Point3D point = new Point3D();

        public PointHolder(Point3D pointValue) {
            point = pointValue;
        }
    }

    private static class SegmentRange {
        public Point3D from = new Point3D();
        public Point3D to = new Point3D();
        public Int32 startIndex = new Int32(0);
        public Int32 endIndex = new Int32(0);
        public com.belnevo.sfxnet.System.Boolean closed = new com.belnevo.sfxnet.System.Boolean(false);
        public com.belnevo.sfxnet.System.Boolean triangular = new com.belnevo.sfxnet.System.Boolean(false);

        private SegmentRange(Point3D fromPoint, Point3D to, Int32 start, Int32 end, com.belnevo.sfxnet.System.Boolean closedValue,
                com.belnevo.sfxnet.System.Boolean triangularValue) {
            from = fromPoint;
            this.to = to;
            startIndex.set(start);
            endIndex.set(end);
            closed.set(closedValue);
            triangular.set(triangularValue);
        }
    }

    private static class SideDrawArgs {
        public ChartGraphics graphics = (ChartGraphics) null;
        public Point3D from = new Point3D();
        public Point3D to = new Point3D();
        public Lighting fill = (Lighting) null;
        public Pen pen = (Pen) null;
        public com.belnevo.sfxnet.System.Boolean closed = new com.belnevo.sfxnet.System.Boolean(false);
        public com.belnevo.sfxnet.System.Boolean triangular = new com.belnevo.sfxnet.System.Boolean(false);
        public Point3D[] points = (Point3D[]) null;

        private SideDrawArgs(ChartGraphics graphics, Point3D fromPoint, Point3D to, Lighting fill, Pen pen, com.belnevo.sfxnet.System.Boolean closedValue,
                com.belnevo.sfxnet.System.Boolean triangularValue, Point3D[] pointList) {
            this.graphics = graphics;
            from = fromPoint;
            this.to = to;
            this.fill = fill;
            this.pen = pen;
            closed.set(closedValue);
            triangular.set(triangularValue);
            points = pointList;
        }
    }

    public static class PolygonInfo {
        public Point3D[] points = (Point3D[]) null;
        public com.belnevo.sfxnet.System.Boolean closed = new com.belnevo.sfxnet.System.Boolean(false);
        public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();

        public PolygonInfo(Point3D[] pointList, com.belnevo.sfxnet.System.Boolean closedValue, com.belnevo.sfxnet.internal.Bounds boundsValue) {
            points = pointList;
            closed.set(closedValue);
            bounds = boundsValue;
        }
    }

    public static class OutlineInfo {
        public Point3D[] points = (Point3D[]) null;
        public com.belnevo.sfxnet.System.Boolean closed = new com.belnevo.sfxnet.System.Boolean(false);
        public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();

        public OutlineInfo(Point3D[] pointList, com.belnevo.sfxnet.System.Boolean closedValue, com.belnevo.sfxnet.internal.Bounds boundsValue) {
            points = pointList;
            closed.set(closedValue);
            bounds = boundsValue;
        }
    }

    private static class ProjectedSegment {
        public Point3D from = new Point3D();
        public Point3D to = new Point3D();
        public Int32 startIndex = new Int32(0);
        public Int32 endIndex = new Int32(0);
        public com.belnevo.sfxnet.internal.PointD[] projected = (com.belnevo.sfxnet.internal.PointD[]) null;
        public com.belnevo.sfxnet.System.Boolean closed = new com.belnevo.sfxnet.System.Boolean(false);
        public Single startOffset = new Single(0.0F);
        public Single endOffset = new Single(0.0F);

        private ProjectedSegment(Point3D fromPoint, Point3D toPoint, Int32 start, Int32 end, com.belnevo.sfxnet.internal.PointD[] projectedPoints,
                com.belnevo.sfxnet.System.Boolean closedValue, Single startOffset, Single endOffset) {
            // Unlike the other holders, from and to are copied into this object's own points.
            from.set(fromPoint);
            to.set(toPoint);
            startIndex.set(start);
            endIndex.set(end);
            projected = projectedPoints;
            closed.set(closedValue);
            this.startOffset = startOffset;
            this.endOffset = endOffset;
        }
    }

    // Places the outline's points evenly around an ellipse by rotating a unit vector one step at a time;
    // returns the number of points used.
    private static Int32 layoutEllipse(Layout3D.EllipseOutline outline) {
        new Int32(0);
        Int32 minX = new Int32(0);
        Int32 minIndex = new Int32(0);
        new com.belnevo.sfxnet.System.Double(0.0);
        new com.belnevo.sfxnet.System.Double(0.0);
        com.belnevo.sfxnet.System.Double sinStep = new com.belnevo.sfxnet.System.Double(0.0);
        com.belnevo.sfxnet.System.Double cosStep = new com.belnevo.sfxnet.System.Double(0.0);
        com.belnevo.sfxnet.System.Double nextCos = new com.belnevo.sfxnet.System.Double(0.0);
        com.belnevo.sfxnet.System.Double step = new com.belnevo.sfxnet.System.Double(0.0);
        // The count is forced into the range 2..32 and written back into the outline. For example,
        // -5 becomes 5, 0 becomes 2 and 100 becomes 32. The clamped count is also the return
        // value.
        outline.segmentCount.set(com.belnevo.sfxnet.internal.MathOps.max(com.belnevo.sfxnet.internal.MathOps.abs(outline.segmentCount.copy()).copy(), new Int32(2)));
        outline.segmentCount.set(com.belnevo.sfxnet.internal.MathOps.min(outline.segmentCount.copy(), MAX_SEGMENTS.copy()));
        // For example, 8 segments give a step of 2π/8 = π/4, about 0.785 rad.
        step.set(com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.multiply(new com.belnevo.sfxnet.System.Double(2.0),
                com.belnevo.sfxnet.internal.MathOps.PI), com.belnevo.sfxnet.System.Double.fromInt32(outline.segmentCount)));
        sinStep.set(com.belnevo.sfxnet.internal.MathOps.sin(step.copy()));
        cosStep.set(com.belnevo.sfxnet.internal.MathOps.cos(step.copy()));
        // The angle starts at zero, so the first point is (centerX, centerY + radiusY). x follows
        // sin and y follows cos, which puts that start on the vertical axis.
        com.belnevo.sfxnet.System.Double cos = new com.belnevo.sfxnet.System.Double(1.0);
        com.belnevo.sfxnet.System.Double sin = new com.belnevo.sfxnet.System.Double(0.0);
        Int32 index = new Int32(0);
        while (Int32.lessThan(index, outline.segmentCount).mValue) {
            // points must hold at least segmentCount entries, which can be up to MAX_SEGMENTS.
            outline.points[index.mValue].z.set(outline.z);
            // floor(v + 0.5) rounds to the nearest pixel, with halves going up. For example,
            // radiusX 10 and sin 0.25 give floor(3.0) = 3.
            outline.points[index.mValue].x
                    .set(Int32.add(outline.centerX,
                    Int32.fromDouble(com.belnevo.sfxnet.internal.MathOps.floor(com.belnevo.sfxnet.System.Double.add(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(outline.radiusX),
                    sin), new com.belnevo.sfxnet.System.Double(0.5)).copy()))));
            outline.points[index.mValue].y
                    .set(Int32.add(outline.centerY,
                    Int32.fromDouble(com.belnevo.sfxnet.internal.MathOps.floor(com.belnevo.sfxnet.System.Double.add(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(outline.radiusY),
                    cos), new com.belnevo.sfxnet.System.Double(0.5)).copy()))));
            // The rotation runs backwards by one step: the new cos is cos(a - step) and the new
            // sin is sin(a - step). nextCos holds the result because the sin update on the next
            // line still needs the old cos.
            nextCos.set(com.belnevo.sfxnet.System.Double.add(com.belnevo.sfxnet.System.Double.multiply(cos, cosStep),
                    com.belnevo.sfxnet.System.Double.multiply(sin, sinStep)));
            // With only the step's sin and cos, each point comes from the previous one, so sin and
            // cos are never called per point. Rounding drift grows with each step, but there are
            // at most 32 of them.
            sin.set(com.belnevo.sfxnet.System.Double.subtract(com.belnevo.sfxnet.System.Double.multiply(sin, cosStep),
                    com.belnevo.sfxnet.System.Double.multiply(cos, sinStep)));
            cos.set(nextCos);
            Int32.increment(index);
        }
        outline.angleStep.set(step);
        // When a left edge is given, the leftmost points are moved onto it
        if (Int32.notEquals(outline.leftEdgeX, Int32.negate(new Int32(1))).mValue) {
            minX.set(Int32.MAX_VALUE);
            minIndex.set(Int32.negate(new Int32(1)));
            Int32 searchIndex = new Int32(0);
            while (Int32.lessThan(searchIndex, outline.segmentCount).mValue) {
                // Because the test is <=, ties keep the last index. Only minX is used afterwards.
                if (Int32.lessThanOrEqual(outline.points[searchIndex.mValue].x, minX).mValue) {
                    minIndex.set(searchIndex);
                    minX.set(outline.points[searchIndex.mValue].x);
                }
                Int32.increment(searchIndex);
            }
            if (Int32.notEquals(minIndex, Int32.negate(new Int32(1))).mValue) {
                Int32 moveIndex = new Int32(0);
                while (Int32.lessThan(moveIndex, outline.segmentCount).mValue) {
                    // Every point at the minimum x moves, not just one, so mirrored points that
                    // share that x stay aligned.
                    if (Int32.equalTo(outline.points[moveIndex.mValue].x, minX).mValue) {
                        outline.points[moveIndex.mValue].x.set(outline.leftEdgeX);
                    }
                    Int32.increment(moveIndex);
                }
            }
        }
        return outline.segmentCount;
    }

    // Fills the face's corners: a triangle from the edge midpoint when triangular, else a quad
    // between the inner and outer points.
    private static void buildFaceCorners(Layout3D.FaceQuad quad) {
        // A triangle uses corners 0..2 and leaves corner 3 untouched. Corner 0 is the from/to
        // midpoint at from's depth, and the two outer points sit at to's depth.
        if (quad.triangular.mValue) {
            quad.corners[0].z.set(quad.from.z);
            quad.corners[0].x.set(Int32.divide(Int32.add(quad.from.x, quad.to.x), new Int32(2)));
            quad.corners[0].y.set(Int32.divide(Int32.add(quad.from.y, quad.to.y), new Int32(2)));
            quad.corners[2].z.set(quad.to.z);
            quad.corners[1].z.set(quad.corners[2].z);
            quad.corners[1].x.set(quad.outer[quad.startIndex.mValue].x);
            quad.corners[1].y.set(quad.outer[quad.startIndex.mValue].y);
            quad.corners[2].x.set(quad.outer[quad.endIndex.mValue].x);
            quad.corners[2].y.set(quad.outer[quad.endIndex.mValue].y);
        } else {
            // The order inner start, outer start, outer end, inner end walks the quad's perimeter.
            // The inner corners lie at from.z and the outer ones at to.z.
            quad.corners[0].z.set(quad.from.z);
            quad.corners[1].z.set(quad.to.z);
            quad.corners[2].z.set(quad.to.z);
            quad.corners[3].z.set(quad.from.z);
            quad.corners[0].x.set(quad.inner[quad.startIndex.mValue].x);
            quad.corners[1].x.set(quad.outer[quad.startIndex.mValue].x);
            quad.corners[2].x.set(quad.outer[quad.endIndex.mValue].x);
            quad.corners[3].x.set(quad.inner[quad.endIndex.mValue].x);
            quad.corners[0].y.set(quad.inner[quad.startIndex.mValue].y);
            quad.corners[1].y.set(quad.outer[quad.startIndex.mValue].y);
            quad.corners[2].y.set(quad.outer[quad.endIndex.mValue].y);
            quad.corners[3].y.set(quad.inner[quad.endIndex.mValue].y);
        }
    }

    // Darkens each color component in proportion to the position, mirrored past the midpoint.
    private static Color shadeColor(Int32 position, Int32 alpha, Int32 red, Int32 green, Int32 blue, Int32 period, Int32 midpoint, Int32 divisor) {
        // Positions past the midpoint are mirrored so that shading is symmetric. For example, with
        // period 100 and midpoint 50, position 70 acts as 30.
        Int32 mirrored = (Int32.greaterThan(position, midpoint).mValue ? Int32.subtract(period, position) : position).copy();
        // Each component c becomes c - mirrored*c*4/divisor, and alpha is kept. For example, red
        // 200, mirrored 30 and divisor 400 give 200 - 60 = 140. divisor must be nonzero, and
        // components stay non-negative only while 4*mirrored <= divisor.
        return com.belnevo.pelvorix.desktop.internal.ColorShading.fromArgb(alpha.copy(),
                Int32.subtract(red, Int32.divide(Int32.multiply(Int32.multiply(mirrored, red), new Int32(4)), divisor)).copy(),
                Int32.subtract(green, Int32.divide(Int32.multiply(Int32.multiply(mirrored, green), new Int32(4)), divisor)).copy(),
                Int32.subtract(blue, Int32.divide(Int32.multiply(Int32.multiply(mirrored, blue), new Int32(4)), divisor)).copy());
    }

    public void drawMarker(ChartGraphics graphics, Point3D center, Int32 radius, Lighting fill, Pen pen) {
        // A zero radius draws nothing. A negative radius is not filtered.
        if (Int32.equalTo(radius, new Int32(0)).mValue) {
            return;
        }
        com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.HitInfo hit = new com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.HitInfo(center);
        com.belnevo.sfxnet.internal.PointD projected = resolveHit(hit).copy();
        // The caller's center is overwritten with the resolved hit point.
        center.set(hit.point);
        com.belnevo.sfxnet.internal.PointD screenPoint = projected.copy();
        // The gradient is used only when clip is set. Otherwise the plain fill is used.
        com.belnevo.sfxnet.System.Boolean shaded = Lighting.notEquals(clip, (Lighting) null).copy();
        // The square box is centered on the projected point with side 2*radius. For example,
        // radius 5 at (40, 20) gives (35, 15, 10, 10).
        drawShadedEllipse(graphics, Int32.subtract(screenPoint.getX(), radius).copy(), Int32.subtract(screenPoint.getY(), radius).copy(), Int32.multiply(radius, new Int32(2)).copy(),
                Int32.multiply(radius, new Int32(2)).copy(), fill, pen, shaded.copy(), fillColor.copy());
    }

    public static void drawShadedEllipse(ChartGraphics graphics, Int32 x, Int32 y, Int32 width, Int32 height, Lighting fill, Pen pen,
            com.belnevo.sfxnet.System.Boolean shaded, Color color) {
        if (com.belnevo.sfxnet.System.Boolean.not(shaded).mValue) {
            // The fill is drawn before the outline so that the pen stays on top.
            graphics.fillEllipse(fill, x.copy(), y.copy(), width.copy(), height.copy());
            graphics.drawEllipse(pen, x.copy(), y.copy(), width.copy(), height.copy());
            return;
        }
        com.belnevo.sfxnet.internal.GraphicsPath path = new com.belnevo.sfxnet.internal.GraphicsPath();
        path.addEllipse(x.copy(), y.copy(), width.copy(), height.copy());
        // The brush is built from the ellipse path, after which the path is released at once. In
        // this branch the gradient takes the place of fill.
        GradientBrush brush = new GradientBrush(path);
        path.dispose();
        Color firstShade = new Color();
        Color secondShade = new Color();
        Color thirdShade = new Color();
        Color fourthShade = new Color();
        com.belnevo.pelvorix.desktop.internal.ColorShading.ShadeSet shades = new com.belnevo.pelvorix.desktop.internal.ColorShading.ShadeSet(color, firstShade,
                secondShade, thirdShade, fourthShade);
        com.belnevo.pelvorix.desktop.internal.ColorShading.computeShades(shades);
        firstShade.set(shades.firstShade);
        secondShade.set(shades.secondShade);
        thirdShade.set(shades.thirdShade);
        fourthShade.set(shades.fourthShade);
        // The center gets the fourth shade and the rim gets the second, both computed from color.
        brush.setCenterColor(fourthShade);
        // Highlight sits at half the width and a third of the height
        brush.setCenterPoint(com.belnevo.sfxnet.internal.PointD.toFloatPoint(new com.belnevo.sfxnet.internal.PointD(Int32.add(x,
                Int32.divide(Int32.multiply(new Int32(1), width), new Int32(2))).copy(),
                Int32.add(y, Int32.divide(Int32.multiply(new Int32(1), height), new Int32(3))).copy())));
        brush.setSurroundColors(new Color[]{secondShade});
        graphics.fillEllipse(brush, x.copy(), y.copy(), width.copy(), height.copy());
        graphics.drawEllipse(pen, x.copy(), y.copy(), width.copy(), height.copy());
        brush.dispose();
    }

    // Fills and outlines a pie slice; with a pie hole the slice is a ring segment between the outer and inner arcs.
    private static com.belnevo.sfxnet.internal.GraphicsPath buildPieSlicePath(PieSliceArgs slice) {
        com.belnevo.sfxnet.internal.GraphicsPath path = new com.belnevo.sfxnet.internal.GraphicsPath();
        // With a hole, the path goes along the outer arc from start through the sweep. It then
        // returns along the inner arc from start + sweep by -sweep, so it traces the ring edge
        // without crossing itself. For example, start 30 and sweep 90 give an outer arc 30→120 and
        // an inner arc 120→30. closeFigure then joins the inner end back to the outer start.
        if (Flag3D.Underlying.notEquals(Flag3D.Underlying.and(slice.flags, Flag3D.PieHole.mUnderlyingValue), new Flag3D.Underlying(0)).mValue) {
            path.addArc(slice.outer.toFloatRect(), Single.fromDouble(slice.startAngle.copy()), Single.fromDouble(slice.sweepAngle.copy()));
            path.addArc(slice.inner.toFloatRect(), Single.fromDouble(com.belnevo.sfxnet.System.Double.add(slice.startAngle, slice.sweepAngle).copy()),
                    Single.fromDouble(com.belnevo.sfxnet.System.Double.negate(slice.sweepAngle).copy()));
            path.closeFigure();
            slice.graphics.fillPath(slice.fill, path);
            try {
                // InternalBorder strokes the whole outline, including the radial edges. Without it
                // only the curved arcs get the pen.
                if (Flag3D.Underlying.notEquals(Flag3D.Underlying.and(slice.flags, Flag3D.InternalBorder.mUnderlyingValue),
                        new Flag3D.Underlying(0)).mValue) {
                    slice.graphics.drawPath(slice.pen, path);
                } else {
                    slice.graphics.drawArc(slice.pen, slice.outer.getX().copy(), slice.outer.getY().copy(), slice.outer.getWidth().copy(), slice.outer.getHeight().copy(), slice.startAngle.copy(),
                            slice.sweepAngle.copy());
                    slice.graphics.drawArc(slice.pen, slice.inner.getX().copy(), slice.inner.getY().copy(), slice.inner.getWidth().copy(), slice.inner.getHeight().copy(),
                            com.belnevo.sfxnet.System.Double.add(slice.startAngle, slice.sweepAngle).copy(),
                            com.belnevo.sfxnet.System.Double.negate(slice.sweepAngle).copy());
                }
            } catch (DrawingException drawingException) {}
        } else {
            path.addPie(slice.outer.toFloatRect(), Single.fromDouble(slice.startAngle.copy()), Single.fromDouble(slice.sweepAngle.copy()));
            slice.graphics.fillPath(slice.fill, path);
            try {
                if (Flag3D.Underlying.notEquals(Flag3D.Underlying.and(slice.flags, Flag3D.InternalBorder.mUnderlyingValue),
                        new Flag3D.Underlying(0)).mValue) {
                    slice.graphics.drawPath(slice.pen, path);
                } else {
                    slice.graphics.drawArc(slice.pen, slice.outer.getX().copy(), slice.outer.getY().copy(), slice.outer.getWidth().copy(), slice.outer.getHeight().copy(), slice.startAngle.copy(),
                            slice.sweepAngle.copy());
                }
            } catch (DrawingException drawingException) {}
        }
        // The returned path is not disposed here, so the caller owns it.
        return path;
    }
}
