package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.Face;
import com.belnevo.pelvorix.desktop.internal.Internal.Flag3D;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Camera;
import com.belnevo.sfxnet.internal.Lighting;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Validator;
import java.io.Serializable;

// Projects 3D chart coordinates onto the 2D drawing surface, either through the rotation
// of the 3D attributes or through a fixed oblique projection.
public final class Layout3D extends com.belnevo.sfxnet.System.Object implements com.belnevo.pelvorix.desktop.internal.SurfaceRenderer, com.belnevo.sfxnet.internal.Renderable, Serializable
{
    private final static int minCapacity = 32;
    private final static Int32 maxSegments = new Int32(minCapacity);
    private static final long serialVersionUID = -1358936528;

    private static class RenderState
    {
        public Graphics2 graphics;
        public Point3D pointA;
        public Point3D end;
        public Lighting clip;
        public Brush shape;
        public Face.Underlying faceStyle;
        public Flag3D.Underlying flags;
        public BorderEffect.Underlying borderStyle;
        /**
         * graphics, pointA, end, clip and shape keep the caller's objects, so later changes to
         * those objects show through. The style fields are filled through assignFrom.
         */
        private RenderState(Graphics2 gfx, Point3D start, Point3D finish, Lighting lighting, Brush brush, Face.Underlying faceUnderlying, Flag3D.Underlying flagUnderlying, BorderEffect.Underlying borderUnderlying)
        {
            this.graphics = null;
            this.pointA = new Point3D();
            this.end = new Point3D();
            this.clip = null;
            this.shape = null;
            this.faceStyle = new Face.Underlying();
            this.flags = new Flag3D.Underlying();
            this.borderStyle = new BorderEffect.Underlying();
            this.graphics = gfx;
            this.pointA = start;
            this.end = finish;
            this.clip = lighting;
            this.shape = brush;
            this.faceStyle.assignFrom(faceUnderlying);
            this.flags.assignFrom(flagUnderlying);
            this.borderStyle.assignFrom(borderUnderlying);
        }
    }

    private static class Span
    {
        public Point3D point;
        public Int32 offsetX;
        public Int32 end;
        private Span(Point3D pt, Int32 offset, Int32 endValue)
        {
            this.point = new Point3D();
            this.offsetX = new Int32(0);
            this.end = new Int32(0);
            this.point = pt;
            this.offsetX.assign(offset);
            this.end.assign(endValue);
        }
    }

    private static class HitSpan
    {
        public PointD bounds;
        public Int32 start;
        public Int32 end;
        private HitSpan(PointD bnds, Int32 startValue, Int32 endValue)
        {
            this.bounds = new PointD();
            this.start = new Int32(0);
            this.end = new Int32(0);
            this.bounds = bnds;
            this.start.assign(startValue);
            this.end.assign(endValue);
        }
    }

    public static class FacesHolder
    {
        public Point3D points;
        public FacesHolder(Point3D pts)
        {
            this.points = new Point3D();
            this.points = pts;
        }
    }

    public static class PointHolder
    {
        public Point3D point;
        public PointHolder(Point3D pt)
        {
            this.point = new Point3D();
            this.point = pt;
        }
    }

    private static class BorderParams
    {
        public Graphics2 graphics;
        public Point3D start;
        public Point3D end;
        public Lighting clip;
        public Brush shape;
        public com.belnevo.sfxnet.System.Boolean visible;
        public com.belnevo.sfxnet.System.Boolean closed;
        public Point3D[] faces;
        private BorderParams(Graphics2 gfx, Point3D startPt, Point3D endPt, Lighting lighting, Brush brush, com.belnevo.sfxnet.System.Boolean isVisible, com.belnevo.sfxnet.System.Boolean isClosed, Point3D[] pts)
        {
            this.graphics = null;
            this.start = new Point3D();
            this.end = new Point3D();
            this.clip = null;
            this.shape = null;
            this.visible = new com.belnevo.sfxnet.System.Boolean(false);
            this.closed = new com.belnevo.sfxnet.System.Boolean(false);
            this.faces = null;
            this.graphics = gfx;
            this.start = startPt;
            this.end = endPt;
            this.clip = lighting;
            this.shape = brush;
            this.visible.assign(isVisible);
            this.closed.assign(isClosed);
            this.faces = pts;
        }
    }

    public static class FaceBatch
    {
        public Point3D[] faces;
        public com.belnevo.sfxnet.System.Boolean visible;
        public Bounds data;
        /**
         * faces and data keep the caller's objects rather than the placeholders created first.
         */
        public FaceBatch(Point3D[] pts, com.belnevo.sfxnet.System.Boolean isVisible, Bounds dataBounds)
        {
            this.faces = null;
            this.visible = new com.belnevo.sfxnet.System.Boolean(false);
            this.data = new Bounds();
            this.faces = pts;
            this.visible.assign(isVisible);
            this.data = dataBounds;
        }
    }

    private static class ArcBounds
    {
        public Point3D frontFaces;
        public Point3D backFaces;
        public Int32 startIndex;
        public Int32 endIndex;
        public PointD[] vertices;
        public com.belnevo.sfxnet.System.Boolean visible;
        public com.belnevo.sfxnet.System.Single minValue;
        public com.belnevo.sfxnet.System.Single height;
        /**
         * frontFaces and backFaces are filled through assignFrom, while vertices, minValue and
         * height keep the caller's objects.
         */
        private ArcBounds(Point3D frontPt, Point3D backPt, Int32 startIdx, Int32 endIdx, PointD[] verts, com.belnevo.sfxnet.System.Boolean isVisible, com.belnevo.sfxnet.System.Single minVal, com.belnevo.sfxnet.System.Single h)
        {
            this.frontFaces = new Point3D();
            this.backFaces = new Point3D();
            this.startIndex = new Int32(0);
            this.endIndex = new Int32(0);
            this.vertices = null;
            this.visible = new com.belnevo.sfxnet.System.Boolean(false);
            this.minValue = new com.belnevo.sfxnet.System.Single(0.0f);
            this.height = new com.belnevo.sfxnet.System.Single(0.0f);
            this.frontFaces.assignFrom(frontPt);
            this.backFaces.assignFrom(backPt);
            this.startIndex.assign(startIdx);
            this.endIndex.assign(endIdx);
            this.vertices = verts;
            this.visible.assign(isVisible);
            this.minValue = minVal;
            this.height = h;
        }
    }

    private static class FaceGroup
    {
        public com.belnevo.sfxnet.System.Boolean closed;
        public Point3D[] faces;
        public Point3D pointA;
        public Point3D pointB;
        public Point3D[] sideB;
        public Point3D[] bottomFaces;
        public Int32 minX;
        public Int32 endIndex;
        private FaceGroup(com.belnevo.sfxnet.System.Boolean isClosed, Point3D[] faceList, Point3D first, Point3D second, Point3D[] side, Point3D[] bottom, Int32 minXValue, Int32 endIdx)
        {
            this.closed = new com.belnevo.sfxnet.System.Boolean(false);
            this.faces = null;
            this.pointA = new Point3D();
            this.pointB = new Point3D();
            this.sideB = null;
            this.bottomFaces = null;
            this.minX = new Int32(0);
            this.endIndex = new Int32(0);
            this.closed.assign(isClosed);
            this.faces = faceList;
            this.pointA = first;
            this.pointB = second;
            this.sideB = side;
            this.bottomFaces = bottom;
            this.minX.assign(minXValue);
            this.endIndex.assign(endIdx);
        }
    }

    private Attributes3D attributes;
    private Int32 centerX;
    private Int32 centerY;
    private com.belnevo.sfxnet.System.Double depth;
    private com.belnevo.sfxnet.System.Double angle;
    private Int32 lightIndex;
    private Int32 offsetY;
    private Int32 depthMin;
    private Int32 cellSize;
    private Color fillColor;
    private Lighting clipA;
    private Lighting clip;
    private Lighting baseFill;
    private Brush alternateShape;
    private Brush brushB;
    private Brush brushC;
    private Brush brushD;
    private Brush brushE;
    private Brush brushF;
    private PointD bounds;
    private Camera camera;
    public static final double isoScaleX = 0.35355;
    public static final com.belnevo.sfxnet.System.Double isoScaleXValue = new com.belnevo.sfxnet.System.Double(isoScaleX);
    public static final double isoScaleY = 0.35355;
    public static final com.belnevo.sfxnet.System.Double isoScaleYValue = new com.belnevo.sfxnet.System.Double(isoScaleY);
    public Layout3D(Attributes3D attrs)
    {
        this.attributes = null;
        this.centerX = new Int32(0);
        this.centerY = new Int32(0);
        this.depth = new com.belnevo.sfxnet.System.Double(0.0);
        this.angle = new com.belnevo.sfxnet.System.Double(0.0);
        this.lightIndex = new Int32(0);
        this.offsetY = new Int32(0);
        this.depthMin = new Int32(0);
        this.cellSize = new Int32(0);
        this.fillColor = new Color();
        this.clipA = null;
        this.clip = null;
        this.baseFill = null;
        this.alternateShape = null;
        this.brushB = null;
        this.brushC = null;
        this.brushD = null;
        this.brushE = null;
        this.brushF = null;
        this.bounds = new PointD();
        this.camera = null;
        // attrs must not be null, since every getter and projection dereferences it.
        Validator.check(Attributes3D.notEquals(attrs, null).booleanValue());
        this.attributes = attrs;
        // Scale factors stay at 1.0 until computeLayout measures a rectangle.
        this.depth = new com.belnevo.sfxnet.System.Double(1.0);
        this.angle = new com.belnevo.sfxnet.System.Double(1.0);
    }

    public Int32 getRotationX()
    {
        return this.attributes.getRotationX();
    }

    public Int32 getRotationY()
    {
        return this.attributes.getRotationY();
    }

    public com.belnevo.sfxnet.System.Boolean isSurfaceEnabled()
    {
        return this.attributes.isSurfaceEnabled();
    }

    public Shadow.Underlying getShadow()
    {
        return this.attributes.getShadow();
    }

    /**
     * Builds a layout with no chart context, zero rotation, no 3D view and no surface, so
     * adjustSpan returns x and y unchanged. The settings are applied after construction; this
     * works because the layout holds the same Attributes3D object.
     */
    public static Layout3D createDefault()
    {
        Attributes3D attrs = new Attributes3D((ChartContext)null);
        Layout3D layout = new Layout3D(attrs);
        attrs.setRotationX(new Int32(0));
        attrs.setRotationY(new Int32(0));
        attrs.setView3D(new com.belnevo.sfxnet.System.Boolean(false));
        attrs.setSurfaceEnabled(new com.belnevo.sfxnet.System.Boolean(false));
        return layout;
    }

    public void update()
    {
        this.release2();
    }

    /**
     * Without the 3D view, the point passes through with z dropped. Otherwise the projection runs
     * on a copy, so hitInfo.point keeps its value.
     */
    public PointD adjustSpan(com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.HitInfo hitInfo)
    {
        if(com.belnevo.sfxnet.System.Boolean.not(this.attributes.isView3D()).mValue)
        {
            return new PointD(hitInfo.point.x.toSingle(), hitInfo.point.y.toSingle());
        }
        else
        {
            Point3D pt = hitInfo.point.copy();
            com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.FaceRun faceRun = new com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.FaceRun(pt);
            this.computeSegmentPositions(faceRun);
            pt.assignFrom(faceRun.point);
            return new PointD(pt.x.toSingle(), pt.y.toSingle());
        }
    }

    /**
     * Returns count projected points, so count must not exceed points.length. Each points[i] is
     * also overwritten with hitInfo.point after the call.
     */
    public PointD[] projectAll(Point3D[] points, Int32 count)
    {
        Int32 index = new Int32(0);
        PointD[] results = PointD.newArray(count);
        for(; Int32.lessThan(index, count).mValue; Int32.increment(index))
        {
            com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.HitInfo hitInfo = new com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.HitInfo(points[index.mValue]);
            PointD pd = this.adjustSpan(hitInfo).copy();
            points[index.mValue].assignFrom(hitInfo.point);
            results[index.mValue].assign(pd);
        }
        return results;
    }

    /**
     * Maps a chart point to drawing coordinates in place on faceRun.point. With the surface
     * enabled, the point is centered, flipped, rotated, projected, moved back, scaled and shifted.
     * Otherwise a fixed oblique shift driven by depth is used.
     */
    public void computeSegmentPositions(com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.FaceRun faceRun)
    {
        if(this.attributes.isSurfaceEnabled().mValue)
        {
            // Rotation works about the plot center with y growing upward. So x is taken relative
            // to centerX and y is mirrored around centerY; the steps after the projection undo
            // both in reverse.
            faceRun.point.x = Int32.subtract(faceRun.point.x, this.centerX);
            faceRun.point.y.assign(Int32.subtract(this.centerY, faceRun.point.y));
            Attributes3D.PointArg attrSpan = new Attributes3D.PointArg(faceRun.point);
            this.attributes.rotate(attrSpan);
            faceRun.point.assignFrom(attrSpan.point);
            Layout3D.FacesHolder holder = new Layout3D.FacesHolder(faceRun.point);
            this.applyProjection(holder);
            faceRun.point.assignFrom(holder.points);
            faceRun.point.x = Int32.add(faceRun.point.x, this.centerX);
            faceRun.point.y.assign(Int32.subtract(this.centerY, faceRun.point.y));
            Layout3D.PointHolder pointHolder = new Layout3D.PointHolder(faceRun.point);
            this.applyScale(pointHolder);
            faceRun.point.assignFrom(pointHolder.point);
            // lightIndex and offsetY are the centering shifts from computeLayout. They are zero
            // while computeLayout measures the corners.
            faceRun.point.x = Int32.add(faceRun.point.x, this.lightIndex);
            faceRun.point.y = Int32.add(faceRun.point.y, this.offsetY);
        }
        else
        {
            // Oblique projection: depth is shifted along a fixed diagonal.
            Int32 offset = new Int32(0);
            // Keep the depth before z is overwritten, because the x and y shifts below must use
            // the original value. Example: z = 100 moves x by +35 and y by −35 (100 × 0.35355 =
            // 35.355).
            offset.assign(faceRun.point.z);
            faceRun.point.z = Int32.add(faceRun.point.z, Int32.fromDouble(com.belnevo.sfxnet.System.Double.add(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(Int32.negate(faceRun.point.x)), Layout3D.isoScaleXValue), com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(faceRun.point.x), Layout3D.isoScaleYValue))));
            faceRun.point.x = Int32.add(faceRun.point.x, Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(offset), Layout3D.isoScaleXValue)));
            faceRun.point.y = Int32.subtract(faceRun.point.y, Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(offset), Layout3D.isoScaleYValue)));
        }

    }

    public void applyDepthOffset(com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.FillInfo fillInfo)
    {
    }

    /**
     * Fits the projected plot box into c1.rect. It projects the eight corners, records their
     * extents, derives scale factors no larger than 1.0 and computes the shifts that center the
     * scaled box.
     */
    public void computeLayout(com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.ColorRequest c1)
    {
        Point3D[] corners = Point3D.newArray(new Int32(8));
        Int32 minX = new Int32(0);
        Int32 minY = new Int32(0);
        Int32 maxX = new Int32(0);
        Int32 maxY = new Int32(0);
        com.belnevo.sfxnet.System.Double scaleX = new com.belnevo.sfxnet.System.Double(0.0);
        com.belnevo.sfxnet.System.Double scaleY = new com.belnevo.sfxnet.System.Double(0.0);
        // Reset the scales to 1.0 and the shifts to zero first. computeSegmentPositions adds
        // lightIndex and offsetY, so stale values would move the corners being measured.
        this.angle = new com.belnevo.sfxnet.System.Double(1.0);
        this.depth.assign(this.angle);
        this.offsetY = new Int32(0);
        this.lightIndex.assign(this.offsetY);
        // Midpoint of the rectangle; for example, left 0 and right 400 give centerX 200.
        this.centerX.assign(Int32.divide(Int32.add(c1.rect.right, c1.rect.left), new Int32(2)));
        this.centerY.assign(Int32.divide(Int32.add(c1.rect.top, c1.rect.bottom), new Int32(2)));
        // The eight corners of the plot box: four at the top, four copied down to the bottom.
        corners[1].x.assign(c1.rect.left);
        // Corners 0 and 1 are on the left and 2 and 3 on the right; 0 and 3 lie at frontZ, 1 and 2
        // at backZ.
        corners[0].x.assign(corners[1].x);
        corners[3].y.assign(c1.rect.top);
        corners[2].y.assign(corners[3].y);
        corners[1].y.assign(corners[2].y);
        corners[0].y.assign(corners[1].y);
        corners[3].z.assign(c1.frontZ);
        corners[0].z.assign(corners[3].z);
        corners[2].z.assign(c1.backZ);
        corners[1].z.assign(corners[2].z);
        corners[3].x.assign(c1.rect.right);
        corners[2].x.assign(corners[3].x);
        // Corners 4 to 7 repeat the x and z of corners 0 to 3 at rect.bottom.
        Int32 k = new Int32(4);
        while(Int32.lessThan(k, new Int32(8)).mValue)
        {
            corners[k.mValue].x.assign(corners[Int32.subtract(k, new Int32(4)).mValue].x);
            corners[k.mValue].z.assign(corners[Int32.subtract(k, new Int32(4)).mValue].z);
            corners[k.mValue].y.assign(c1.rect.bottom);
            Int32.increment(k);
        }
        // Corner 0 seeds every extent, so a later value can exceed the maximum or fall below the
        // minimum but never both. That is why the else-if tests are enough.
        FaceRun faceRun = new FaceRun(corners[0]);
        this.computeSegmentPositions(faceRun);
        corners[0].assignFrom(faceRun.point);
        // depthMin tracks the largest projected z and cellSize the smallest.
        this.depthMin.assign(corners[0].z);
        this.cellSize.assign(this.depthMin);
        maxX.assign(corners[0].x);
        minX.assign(maxX);
        maxY.assign(corners[0].y);
        minY.assign(maxY);
        Int32 idx = new Int32(1);
        while(Int32.lessThan(idx, new Int32(8)).mValue)
        {
            FaceRun faceRun2 = new FaceRun(corners[idx.mValue]);
            this.computeSegmentPositions(faceRun2);
            corners[idx.mValue].assignFrom(faceRun2.point);
            if(Int32.greaterThan(corners[idx.mValue].x, maxX).mValue)
                maxX.assign(corners[idx.mValue].x);
            else if(Int32.lessThan(corners[idx.mValue].x, minX).mValue)
                minX.assign(corners[idx.mValue].x);
            if(Int32.greaterThan(corners[idx.mValue].y, maxY).mValue)
                maxY.assign(corners[idx.mValue].y);
            else if(Int32.lessThan(corners[idx.mValue].y, minY).mValue)
                minY.assign(corners[idx.mValue].y);
            if(Int32.greaterThan(corners[idx.mValue].z, this.depthMin).mValue)
                this.depthMin.assign(corners[idx.mValue].z);
            else if(Int32.lessThan(corners[idx.mValue].z, this.cellSize).mValue)
                this.cellSize.assign(corners[idx.mValue].z);
            Int32.increment(idx);
        }
        // Scale so that the projected box fits in the rectangle.
        if(Int32.notEqual(minX, maxX).mValue)
            scaleX.assign(com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.fromInt32(c1.rect.getWidth()), com.belnevo.sfxnet.System.Double.fromInt32(Int32.subtract(maxX, minX))));
        if(Int32.notEqual(minY, maxY).mValue)
            scaleY.assign(com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.fromInt32(c1.rect.getHeight()), com.belnevo.sfxnet.System.Double.fromInt32(Int32.subtract(maxY, minY))));
        // Clamping to 1.0 only ever shrinks the box. A width of 400 over a projected span of 500
        // gives 0.8, while over a span of 300 it gives 1.33, which is kept at 1.0. A zero extent
        // skips the division and leaves its scale at 0.0.
        scaleX.assign(com.belnevo.sfxnet.internal.IntOps.min(scaleX.copy(), new com.belnevo.sfxnet.System.Double(1.0)));
        scaleY.assign(com.belnevo.sfxnet.internal.IntOps.min(scaleY.copy(), new com.belnevo.sfxnet.System.Double(1.0)));
        minX.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(scaleX, com.belnevo.sfxnet.System.Double.fromInt32(minX))));
        maxX.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(scaleX, com.belnevo.sfxnet.System.Double.fromInt32(maxX))));
        minY.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(scaleY, com.belnevo.sfxnet.System.Double.fromInt32(minY))));
        maxY.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(scaleY, com.belnevo.sfxnet.System.Double.fromInt32(maxY))));
        // Shift that moves the center of the scaled box onto the rectangle's center. Example: left
        // 0, right 400, scaled minX −50 and maxX 350 give (50 + 50) / 2 = 50.
        this.lightIndex.assign(Int32.divide(Int32.subtract(Int32.add(Int32.subtract(c1.rect.left, minX), c1.rect.right), maxX), new Int32(2)));
        // Same centering for y, pairing bottom with maxY and top with minY.
        this.offsetY.assign(Int32.divide(Int32.subtract(Int32.add(Int32.subtract(c1.rect.bottom, maxY), c1.rect.top), minY), new Int32(2)));
        // depth and angle keep the final x and y scale factors.
        this.depth.assign(scaleX);
        this.angle.assign(scaleY);
    }

    /**
     * Returns true when the transformed point has negative z, writing the point to args.result.
     * Unlike computeSegmentPositions, no centering, y flip, scaling or shift is applied here.
     */
    public com.belnevo.sfxnet.System.Boolean isFrontFacing(com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.FacingArgs args)
    {
        if(this.attributes.isSurfaceEnabled().mValue)
        {
            args.result.x.assign(args.x);
            args.result.y.assign(args.y);
            args.result.z.assign(args.z);
            Attributes3D.PointArg attrSpan = new Attributes3D.PointArg(args.result);
            this.attributes.rotate(attrSpan);
            args.result.assignFrom(attrSpan.point);
            Layout3D.FacesHolder holder = new Layout3D.FacesHolder(args.result);
            this.applyProjection(holder);
            args.result.assignFrom(holder.points);
        }
        else
        {
            args.result.x.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(args.x), Layout3D.isoScaleXValue)));
            args.result.y.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(args.y), Layout3D.isoScaleYValue)));
            // Example: x 8, y 4, z 10 give −4 + 10 − 3 = 3, which is not negative, so the result
            // is false.
            args.result.z.assign(Int32.subtract(Int32.add(Int32.divide(Int32.negate(args.x), new Int32(2)), args.z), Int32.divide(Int32.multiply(args.y, new Int32(3)), new Int32(4))));
        }
        return Int32.lessThan(args.result.z, new Int32(0));
    }

    /**
     * Projects the three cursor points through computeSegmentPositions and stores the cross
     * product of the projected triangle in cursor.result. Only copies are projected, so
     * cursor.points is read but never changed.
     */
    public com.belnevo.sfxnet.System.Boolean applyOffset(com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.CursorInfo cursor)
    {
        Int32 idx = new Int32(0);
        Point3D[] pts = Point3D.newArray(new Int32(3));
        for(; Int32.lessThan(idx, new Int32(3)).mValue; Int32.increment(idx))
        {
            pts[idx.mValue].assignFrom(cursor.points[idx.mValue]);
            com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.FaceRun faceRun = new com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.FaceRun(pts[idx.mValue]);
            this.computeSegmentPositions(faceRun);
            pts[idx.mValue].assignFrom(faceRun.point);
        }
        // Normal of the projected triangle (cross product); its sign tells the facing.
        cursor.result.x.assign(Int32.add(Int32.add(Int32.multiply(pts[0].y, Int32.subtract(pts[1].z, pts[2].z)), Int32.multiply(pts[1].y, Int32.subtract(pts[2].z, pts[0].z))), Int32.multiply(pts[2].y, Int32.subtract(pts[0].z, pts[1].z))));
        cursor.result.y.assign(Int32.add(Int32.add(Int32.multiply(pts[0].z, Int32.subtract(pts[1].x, pts[2].x)), Int32.multiply(pts[1].z, Int32.subtract(pts[2].x, pts[0].x))), Int32.multiply(pts[2].z, Int32.subtract(pts[0].x, pts[1].x))));
        cursor.result.z.assign(Int32.add(Int32.add(Int32.multiply(pts[0].x, Int32.subtract(pts[2].y, pts[1].y)), Int32.multiply(pts[1].x, Int32.subtract(pts[0].y, pts[2].y))), Int32.multiply(pts[2].x, Int32.subtract(pts[1].y, pts[0].y))));
        // The sign follows the winding of the three points, and reversing their order flips it.
        // Projected points (0,0), (1,0), (0,1) give z = 0·(1−0) + 1·(0−1) + 0·(0−0) = −1, so the
        // result is true.
        return Int32.lessThan(cursor.result.z, new Int32(0));
    }

    public void release()
    {
    }

    public void reset2()
    {
        this.release2();
    }

}
