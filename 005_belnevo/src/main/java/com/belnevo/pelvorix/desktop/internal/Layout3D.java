/*
 * Turns 3D chart coordinates into screen points and draws chart bodies with them: boxes and area
 * blocks, round and tapered bodies, ring-shaped pyramid bodies, pie slices, markers and lines on a
 * RenderOptions surface. computeLayout fits the plot box by setting the centre, scale and offset
 * fields that every later projection through computeSegmentPositions reads. prepareColors builds
 * the per-face brushes and the fill colour that the shaded draw methods read. The draw methods
 * project corners, test the sign of a projected normal with applyOffset or isFrontFacing to pick
 * visible faces, then fill them. release2 disposes the cached brushes, and the DrawingContext2
 * members at the end route that interface onto these steps.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.Face;
import com.belnevo.pelvorix.desktop.internal.Internal.Flag3D;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Camera;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Debug;
import com.belnevo.pelvorix.desktop.internal.Internal.SmoothFlags;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.internal.LinearGradientBrush;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.Mesh;
import com.belnevo.sfxnet.internal.GradientLighting;
import com.belnevo.sfxnet.internal.RenderException;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.internal.DrawingException;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LinearGradientMode;
import com.belnevo.sfxnet.internal.FillMode;
import com.belnevo.sfxnet.internal.PathGradientBrush;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.internal.RenderMode;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

// Projects 3D chart coordinates onto the 2D drawing surface, either through the rotation
// of the 3D attributes or through a fixed oblique projection.
public final class Layout3D extends com.belnevo.sfxnet.System.Object implements com.belnevo.pelvorix.desktop.internal.SurfaceRenderer, DrawingContext2, com.belnevo.sfxnet.internal.Renderable, Serializable
{
    /**
     * Upper bound on ring points. layoutEllipse clamps every point count to maxSegments, and the
     * 11-argument drawFaces sizes its two ring arrays with it, so a ring never writes past index
     * 31.
     */
    private final static int minCapacity = 32;
    private final static Int32 maxSegments = new Int32(minCapacity);
    /**
     * Fixed stream identifier. The stream layout itself is set by writeObject and readObject
     * below, which must stay in step with each other.
     */
    private static final long serialVersionUID = -1358936528;

    /**
     * Argument bundle for drawBoxFaces. The two corner points are the caller's own objects, while
     * the face, flag and border values are written into instances created in the constructor with
     * assignFrom.
     */
    private static class RenderState
    {
        public RenderOptions graphics;
        public Point3D pointA;
        public Point3D end;
        public Brush clip;
        public Brush shape;
        public Face.Underlying faceStyle;
        public Flag3D.Underlying flags;
        public BorderEffect.Underlying borderStyle;
        /**
         * The defaults written first are all replaced by the arguments below; only the three style
         * objects stay the instances created here.
         */
        private RenderState(RenderOptions gfx, Point3D start, Point3D finish, Brush lighting, Brush brush, Face.Underlying faceUnderlying, Flag3D.Underlying flagUnderlying, BorderEffect.Underlying borderUnderlying)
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

    /**
     * Input to the static adjustSpan. point is the caller's own Point3D, so the quarter turn is
     * applied to that object in place, and callers that assign span.point back are assigning the
     * same object.
     */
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

    /**
     * Screen-point counterpart of Span: adjustHitSpan turns the referenced bounds point in place
     * about start and end.
     */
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

    /**
     * Carrier for applyDepthOffset(FacesHolder). That method scales the x and y of the referenced
     * point itself, which is why computeSegmentPositions and isFrontFacing can read the result
     * back from points.
     */
    public static class FacesHolder
    {
        public Point3D points;
        public FacesHolder(Point3D pts)
        {
            this.points = new Point3D();
            this.points = pts;
        }
    }

    /**
     * Carrier for applyOffset(PointHolder), which scales x and y of the referenced point in place
     * by the layout factors.
     */
    public static class PointHolder
    {
        public Point3D point;
        public PointHolder(Point3D pt)
        {
            this.point = new Point3D();
            this.point = pt;
        }
    }

    /**
     * Argument bundle for drawSimpleFace, built by the private drawFace. visible carries the
     * horizontal flag, and closed decides whether faces (the four corners from computeCorners) are
     * drawn as a polygon or the start/end rectangle is filled.
     */
    private static class BorderParams
    {
        public RenderOptions graphics;
        public Point3D start;
        public Point3D end;
        public Brush clip;
        public Brush shape;
        public com.belnevo.sfxnet.System.Boolean visible;
        public com.belnevo.sfxnet.System.Boolean closed;
        public Point3D[] faces;
        private BorderParams(RenderOptions gfx, Point3D startPt, Point3D endPt, Brush lighting, Brush brush, com.belnevo.sfxnet.System.Boolean isVisible, com.belnevo.sfxnet.System.Boolean isClosed, Point3D[] pts)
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

    /**
     * Input and output of triangulate: faces are the corners from computeCorners, visible carries
     * the horizontal flag, and data receives the unprojected bounds of one end's ellipse.
     */
    public static class FaceBatch
    {
        public Point3D[] faces;
        public com.belnevo.sfxnet.System.Boolean visible;
        public Bounds data;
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

    /**
     * Input and output of applyNormalAngles. frontFaces and backFaces take the body's start and
     * end, startIndex and endIndex the size and extent offsets, vertices the three projected
     * points from triangulate, visible the horizontal flag. minValue and height enter as start and
     * sweep angle and leave changed.
     */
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

    /**
     * Input to buildFaceCorners, filled by the 11-argument drawFaces. closed carries the
     * triangular flag, faces is the corner array to fill, pointA and pointB the body's start and
     * end, sideB and bottomFaces the end and start rings, and minX and endIndex the two ring
     * indices of the face.
     */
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

    /**
     * Source of the rotation angles, depth, shadow and enable switches read throughout. It is held
     * by reference, and copyFrom shares the same object.
     */
    private Attributes3D attributes;
    /**
     * Centre of the layout rectangle, set by computeLayout; computeSegmentPositions rotates points
     * about (centerX, centerY).
     */
    private Int32 centerX;
    private Int32 centerY;
    /**
     * depth and angle are the x and y scale factors that applyOffset(PointHolder) multiplies by.
     * computeLayout sets them to its scaleX and scaleY, which are never above 1.0.
     */
    private com.belnevo.sfxnet.System.Double depth;
    private com.belnevo.sfxnet.System.Double angle;
    /**
     * lightIndex and offsetY are the x and y shift added last in computeSegmentPositions, chosen
     * by computeLayout to centre the scaled box.
     */
    private Int32 lightIndex;
    private Int32 offsetY;
    /**
     * After computeLayout, depthMin holds the largest and cellSize the smallest projected z of the
     * plot box corners. applyDepthOffset scales a point by where its z lies between the two.
     */
    private Int32 depthMin;
    private Int32 cellSize;
    /**
     * Colour last passed to prepareColors. createLighting, drawLayout, drawMarker and the shaded
     * 11-argument drawFaces derive their shades from it.
     */
    private Color fillColor;
    /**
     * clipA, clip and baseFill are the face fills for three light directions set up by
     * prepareColors, and null until then. drawFace(5-arg) picks among them by the face normal, and
     * a non-null clip is what switches shaded drawing on.
     */
    private Brush clipA;
    private Brush clip;
    private Brush baseFill;
    private Brush alternateShape;
    /**
     * brushB and alternateShape are the two bevel strokes of a raised 2D border. brushC is the
     * stroke derived from the general fill, and brushD, brushE and brushF are the strokes derived
     * from clip, baseFill and clipA. release2 disposes every one of them.
     */
    private Brush brushB;
    private Brush brushC;
    private Brush brushD;
    private Brush brushE;
    private Brush brushF;
    /**
     * Current pen position in screen coordinates, set by moveTo and advanced by lineTo.
     */
    private PointD bounds;
    /**
     * Gradient blend created by createLighting on first use and kept for every later call.
     */
    private Camera camera;
    /**
     * Multiplier applied to z in the oblique branch of computeSegmentPositions and to x in
     * isFrontFacing; isoScaleY does the same for y. The boxed copies are the values the arithmetic
     * actually uses.
     */
    public static final double isoScaleX = 0.35355;
    public static final com.belnevo.sfxnet.System.Double isoScaleXValue = new com.belnevo.sfxnet.System.Double(isoScaleX);
    public static final double isoScaleY = 0.35355;
    public static final com.belnevo.sfxnet.System.Double isoScaleYValue = new com.belnevo.sfxnet.System.Double(isoScaleY);
    /**
     * Requires non-null attributes, which the Debug assertion checks. The layout fields start at
     * zero with unit scale, so points project unscaled and unshifted until computeLayout runs.
     */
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
        Debug.assertTrue(Attributes3D.notEquals(attrs, null).booleanValue());
        this.attributes = attrs;
        this.depth = new com.belnevo.sfxnet.System.Double(1.0);
        this.angle = new com.belnevo.sfxnet.System.Double(1.0);
    }

    /**
     * Pass-throughs to the shared attributes; getLeft and getTop of the DrawingContext2 part
     * return the first two.
     */
    public Int32 getRotationX()
    {
        return this.attributes.getAngleX();
    }

    public Int32 getRotationY()
    {
        return this.attributes.getAngleY();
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
     * Builds a layout on attributes with no chart context, both angles zero and both enabled and
     * rotated switched off. The attributes are changed after the constructor has stored them,
     * which works because the layout keeps that same object.
     */
    public static Layout3D createDefault()
    {
        Attributes3D attrs = new Attributes3D((ChartContext)null);
        Layout3D layout = new Layout3D(attrs);
        attrs.setAngleX(new Int32(0));
        attrs.setAngleY(new Int32(0));
        attrs.setEnabled(new com.belnevo.sfxnet.System.Boolean(false));
        attrs.setRotated(new com.belnevo.sfxnet.System.Boolean(false));
        return layout;
    }

    /**
     * Drops all cached brushes. beginPaint calls this, so prepareColors has to run again before
     * shaded drawing.
     */
    public void update()
    {
        this.release2();
    }

    /**
     * Projects one 3D point to the screen. Without the 3D view the z value is dropped and x and y
     * pass through unchanged. Otherwise a copy of the point goes through computeSegmentPositions
     * and only its x and y are returned.
     */
    public PointD adjustSpan(com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.HitInfo hitInfo)
    {
        if(com.belnevo.sfxnet.System.Boolean.not(this.attributes.isView3D()).mValue)
        {
            return new PointD(hitInfo.point.x, hitInfo.point.y);
        }
        else
        {
            Point3D pt = hitInfo.point.copy();
            com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.FaceRun faceRun = new com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.FaceRun(pt);
            this.computeSegmentPositions(faceRun);
            pt.assignFrom(faceRun.point);
            return new PointD(pt.x, pt.y);
        }
    }

    /**
     * Projects the first count points in order and returns their screen positions in a new array
     * of length count. points must hold at least count entries, and each entry is set again from
     * its hit record's point after the call.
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
     * Moves a point from chart space to screen space in place. With the surface on, the point is
     * shifted so that the layout centre is the origin with y pointing up, rotated, and scaled for
     * depth. It is then shifted back with y flipped again, scaled by the layout factors and moved
     * by the layout offsets. Rotating before the centre is restored keeps the turn about the plot
     * centre. Otherwise the oblique branch below is used.
     */
    public void computeSegmentPositions(com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.FaceRun faceRun)
    {
        if(this.attributes.isSurfaceEnabled().mValue)
        {
            // Subtracting from centerY flips y so that it grows upward during the rotation; the
            // same subtraction at the end flips it back.
            faceRun.point.x = Int32.subtract(faceRun.point.x, this.centerX);
            faceRun.point.y.assign(Int32.subtract(this.centerY, faceRun.point.y));
            Attributes3D.PointSet attrSpan = new Attributes3D.PointSet(faceRun.point);
            this.attributes.rotatePoints(attrSpan);
            faceRun.point.assignFrom(attrSpan.points);
            Layout3D.FacesHolder holder = new Layout3D.FacesHolder(faceRun.point);
            // Depth scaling works on the point while it is still relative to the centre, so it
            // pulls x and y toward the middle of the plot.
            this.applyDepthOffset(holder);
            faceRun.point.assignFrom(holder.points);
            faceRun.point.x = Int32.add(faceRun.point.x, this.centerX);
            faceRun.point.y.assign(Int32.subtract(this.centerY, faceRun.point.y));
            Layout3D.PointHolder pointHolder = new Layout3D.PointHolder(faceRun.point);
            // The layout scale is applied after the centre is restored, which matches how
            // computeLayout measured the projected corners.
            this.applyOffset(pointHolder);
            faceRun.point.assignFrom(pointHolder.point);
            // The layout offsets come last, so they move the already scaled box as a whole.
            faceRun.point.x = Int32.add(faceRun.point.x, this.lightIndex);
            faceRun.point.y = Int32.add(faceRun.point.y, this.offsetY);
        }
        else
        {
            // Oblique projection: depth is shifted along a fixed diagonal.
            Int32 offset = new Int32(0);
            // z is saved because the next line rewrites z before x and y are shifted by the saved
            // value.
            offset.assign(faceRun.point.z);
            // The two products cancel, because both constants are equal and the first uses the
            // negated x, so z keeps its value.
            faceRun.point.z = Int32.add(faceRun.point.z, Int32.fromDouble(com.belnevo.sfxnet.System.Double.add(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(Int32.negate(faceRun.point.x)), Layout3D.isoScaleXValue), com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(faceRun.point.x), Layout3D.isoScaleYValue))));
            // Example: z = 40 gives 40 × 0.35355 ≈ 14.14, so after conversion the point moves
            // about 14 pixels right here and about 14 up on the next line.
            faceRun.point.x = Int32.add(faceRun.point.x, Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(offset), Layout3D.isoScaleXValue)));
            faceRun.point.y = Int32.subtract(faceRun.point.y, Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(offset), Layout3D.isoScaleYValue)));
        }

    }

    /**
     * Interface names for adjustSpan and computeSegmentPositions.
     */
    public PointD locate(SurfaceRenderer.HitInfo hitInfo) { return adjustSpan(hitInfo); }

    public void project(SurfaceRenderer.FaceRun faceRun) { computeSegmentPositions(faceRun); }

    /**
     * Both polygon entry points go through drawFace, so a polygon is shaded by its facing whenever
     * prepareColors has set clip.
     */
    public void fillPolygon(RenderOptions g, Point3D[] p, Int32 pn, Brush fill, Brush pen) { drawFace(g, p, pn, fill, pen); }

    public void drawPolygons(RenderOptions g, Point3D[] p, Int32 pn, Brush fill, Brush pen) { drawFace(g, p, pn, fill, pen); }

    /**
     * The Brush overload goes through drawLine3D; the Pen overload below projects both ends the
     * same way and draws with the Pen.
     */
    public void drawLine(RenderOptions g, Brush pen, Int32 x1, Int32 y1, Int32 z1, Int32 x2, Int32 y2, Int32 z2) { drawLine3D(g, pen, x1, y1, z1, x2, y2, z2); }

    /**
     * Each end is projected through adjustSpan, so without the 3D view z is ignored.
     */
    public void drawLine(RenderOptions g, Pen pen, Int32 x1, Int32 y1, Int32 z1, Int32 x2, Int32 y2, Int32 z2) {
        PointD start = this.adjustSpan(new SurfaceRenderer.HitInfo(new Point3D(x1, y1, z1))).copy();
        PointD finish = this.adjustSpan(new SurfaceRenderer.HitInfo(new Point3D(x2, y2, z2))).copy();
        g.drawLine(pen, start.getX(), start.getY(), finish.getX(), finish.getY());
    }

    public void applyDepthOffset(com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.FillInfo fillInfo)
    {
    }

    /**
     * Fits the projected plot box into c1.rect. rect.width and rect.height are used as the right
     * and bottom coordinates, which is why the centre is (left + width) / 2 and (top + height) /
     * 2.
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
        // Scales are reset to 1 and offsets to 0 first, so the corners below are projected without
        // the previous layout's fit.
        this.angle = new com.belnevo.sfxnet.System.Double(1.0);
        this.depth.assign(this.angle);
        this.offsetY = new Int32(0);
        this.lightIndex.assign(this.offsetY);
        this.centerX.assign(Int32.divide(Int32.add(c1.rect.width, c1.rect.left), new Int32(2)));
        this.centerY.assign(Int32.divide(Int32.add(c1.rect.top, c1.rect.height), new Int32(2)));
        // The eight corners of the plot box: four at the top, four copied down to the bottom.
        corners[1].x.assign(c1.rect.left);
        corners[0].x.assign(corners[1].x);
        corners[3].y.assign(c1.rect.top);
        corners[2].y.assign(corners[3].y);
        corners[1].y.assign(corners[2].y);
        corners[0].y.assign(corners[1].y);
        // Corners 0 and 3 lie at frontZ and corners 1 and 2 at backZ; corners 0 and 1 sit at left
        // and corners 2 and 3 at the right edge.
        corners[3].z.assign(c1.frontZ);
        corners[0].z.assign(corners[3].z);
        corners[2].z.assign(c1.backZ);
        corners[1].z.assign(corners[2].z);
        corners[3].x.assign(c1.rect.width);
        corners[2].x.assign(corners[3].x);
        // Corners 4 to 7 repeat corners 0 to 3 with y moved to the bottom edge.
        Int32 k = new Int32(4);
        while(Int32.lessThan(k, new Int32(8)).mValue)
        {
            corners[k.mValue].x.assign(corners[Int32.subtract(k, new Int32(4)).mValue].x);
            corners[k.mValue].z.assign(corners[Int32.subtract(k, new Int32(4)).mValue].z);
            corners[k.mValue].y.assign(c1.rect.height);
            Int32.increment(k);
        }
        FaceRun faceRun = new FaceRun(corners[0]);
        this.computeSegmentPositions(faceRun);
        corners[0].assignFrom(faceRun.point);
        // Z range tracking: depthMin ends as the largest projected z and cellSize as the smallest.
        // Both are live while this loop calls computeSegmentPositions, so applyDepthOffset already
        // sees the partial range for the later corners.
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
            // The else-if is enough: min and max both start from corner 0, so a value above the
            // maximum cannot also be below the minimum.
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
        // When the projected box has no height, scaleY keeps 0.0 and every projected y collapses
        // onto the offset; the same holds for x on the line above.
        if(Int32.notEqual(minY, maxY).mValue)
            scaleY.assign(com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.fromInt32(c1.rect.getHeight()), com.belnevo.sfxnet.System.Double.fromInt32(Int32.subtract(maxY, minY))));
        // Capping at 1.0 means the box is shrunk to fit but never enlarged. Example: a projected
        // width of 800 in a 400-wide rectangle gives scaleX 0.5.
        scaleX.assign(com.belnevo.sfxnet.internal.IntOps.min(scaleX.copy(), new com.belnevo.sfxnet.System.Double(1.0)));
        scaleY.assign(com.belnevo.sfxnet.internal.IntOps.min(scaleY.copy(), new com.belnevo.sfxnet.System.Double(1.0)));
        // The extremes are scaled here so that the centring below uses the box size after scaling.
        minX.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(scaleX, com.belnevo.sfxnet.System.Double.fromInt32(minX))));
        maxX.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(scaleX, com.belnevo.sfxnet.System.Double.fromInt32(maxX))));
        minY.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(scaleY, com.belnevo.sfxnet.System.Double.fromInt32(minY))));
        maxY.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(scaleY, com.belnevo.sfxnet.System.Double.fromInt32(maxY))));
        // Splits the free space evenly. Example: left 0, right edge 400, scaled minX 20 and maxX
        // 360 give (0 − 20 + 400 − 360) / 2 = 10, so the box spans 30 to 370 with 30 pixels on
        // either side.
        this.lightIndex.assign(Int32.divide(Int32.subtract(Int32.add(Int32.subtract(c1.rect.left, minX), c1.rect.width), maxX), new Int32(2)));
        this.offsetY.assign(Int32.divide(Int32.subtract(Int32.add(Int32.subtract(c1.rect.height, maxY), c1.rect.top), minY), new Int32(2)));
        this.depth.assign(scaleX);
        this.angle.assign(scaleY);
    }

    /**
     * Transforms a direction vector rather than a position: there is no centre shift, layout scale
     * or offset, only rotation and depth scaling, or the oblique formulas. The transformed vector
     * is left in args.result, and the result is true when its z is negative.
     */
    public com.belnevo.sfxnet.System.Boolean isFrontFacing(com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.FacingArgs args)
    {
        if(this.attributes.isSurfaceEnabled().mValue)
        {
            args.result.x.assign(args.x);
            args.result.y.assign(args.y);
            args.result.z.assign(args.z);
            Attributes3D.PointSet attrSpan = new Attributes3D.PointSet(args.result);
            this.attributes.rotatePoints(attrSpan);
            args.result.assignFrom(attrSpan.points);
            Layout3D.FacesHolder holder = new Layout3D.FacesHolder(args.result);
            this.applyDepthOffset(holder);
            args.result.assignFrom(holder.points);
        }
        else
        {
            // Oblique branch: x and y are scaled, and z mixes all three inputs, so a direction's
            // depth also depends on where it points across the plane.
            args.result.x.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(args.x), Layout3D.isoScaleXValue)));
            args.result.y.assign(Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(args.y), Layout3D.isoScaleYValue)));
            // Example: (50, 0, 0) gives z = −50 / 2 = −25 here, so that direction counts as front
            // facing.
            args.result.z.assign(Int32.subtract(Int32.add(Int32.divide(Int32.negate(args.x), new Int32(2)), args.z), Int32.divide(Int32.multiply(args.y, new Int32(3)), new Int32(4))));
        }
        return Int32.lessThan(args.result.z, new Int32(0));
    }

    /**
     * Projects the first three points of cursor.points into local copies, leaving the array's
     * points unchanged, and puts the cross product of the projected triangle into cursor.result.
     * Only z decides the return value, so any polygon passed here needs at least three points, and
     * its facing depends on their order.
     */
    public com.belnevo.sfxnet.System.Boolean applyOffset(com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.CursorInfo cursor)
    {
        Int32 idx = new Int32(0);
        Point3D[] pts = Point3D.newArray(new Int32(3));
        for(; Int32.lessThan(idx, new Int32(3)).mValue; Int32.increment(idx))
        {
            // Each corner goes through the full projection, so the facing is judged on the screen
            // positions and not on the chart coordinates.
            pts[idx.mValue].assignFrom(cursor.points[idx.mValue]);
            com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.FaceRun faceRun = new com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.FaceRun(pts[idx.mValue]);
            this.computeSegmentPositions(faceRun);
            pts[idx.mValue].assignFrom(faceRun.point);
        }
        // Normal of the projected triangle (cross product); its sign tells the facing.
        cursor.result.x.assign(Int32.add(Int32.add(Int32.multiply(pts[0].y, Int32.subtract(pts[1].z, pts[2].z)), Int32.multiply(pts[1].y, Int32.subtract(pts[2].z, pts[0].z))), Int32.multiply(pts[2].y, Int32.subtract(pts[0].z, pts[1].z))));
        cursor.result.y.assign(Int32.add(Int32.add(Int32.multiply(pts[0].z, Int32.subtract(pts[1].x, pts[2].x)), Int32.multiply(pts[1].z, Int32.subtract(pts[2].x, pts[0].x))), Int32.multiply(pts[2].z, Int32.subtract(pts[0].x, pts[1].x))));
        // Example: projected (0,0), (10,0), (0,10) give 0·(10−0) + 10·(0−10) + 0·(0−0) = −100, so
        // the method returns true.
        cursor.result.z.assign(Int32.add(Int32.add(Int32.multiply(pts[0].x, Int32.subtract(pts[2].y, pts[1].y)), Int32.multiply(pts[1].x, Int32.subtract(pts[0].y, pts[2].y))), Int32.multiply(pts[2].x, Int32.subtract(pts[1].y, pts[0].y))));
        return Int32.lessThan(cursor.result.z, new Int32(0));
    }

    public void dispose() { release(); }

    public void release()
    {
    }

    public void reset2()
    {
        this.release2();
    }



    /**
     * Builds the brushes for colour c and remembers c in fillColor, after releasing the previous
     * set. brushC is always set; which other brushes exist depends on the branch taken below.
     * drawFace, drawFaces and drawMarker test them for null to choose between shaded and plain
     * drawing.
     */
    public void prepareColors(RenderOptions g, Brush fillLighting, com.belnevo.sfxnet.System.Drawing.Color c, BorderEffect.Underlying borderEffectUnderlying) {
        this.fillColor.assignFrom(c);
        release2();
        // brushC is the stroke derived from the given fill, or from a solid brush of c when no
        // fill is given.
        if (Brush.isNotEqual(fillLighting, (Brush) null).mValue) {
            this.brushC = ChartDrawingHelper.deriveBrush(fillLighting);
        } else {
            this.brushC = new SolidBrush(c.copy());
        }
        // In 2D without a raised border nothing beyond brushC is needed.
        if (com.belnevo.sfxnet.System.Boolean.not(this.attributes.isView3D()).mValue && BorderEffect.Underlying.isNotEqual(borderEffectUnderlying, BorderEffect.Raised.mUnderlyingValue).mValue) {
            return;
        }
        // 3D with shadow None gets a single face brush. clip stays null, so drawFace(5-arg) and
        // drawMarker fall back to plain drawing.
        if (this.attributes.isView3D().mValue && Shadow.Underlying.isEqual(this.attributes.getShadow(), Shadow.None.mUnderlyingValue).mValue) {
            this.baseFill = new SolidBrush(c.copy());
            this.brushE = ChartDrawingHelper.deriveBrush(this.baseFill);
            return;
        }
        // Only a raised 2D border reaches this case: alternateShape gets the first bevel colour
        // and brushB the third.
        if (com.belnevo.sfxnet.System.Boolean.not(this.attributes.isView3D()).mValue) {
            if (BorderEffect.Underlying.isEqual(borderEffectUnderlying, BorderEffect.Raised.mUnderlyingValue).mValue) {
                Color bevel1 = new Color();
                Color bevel2 = new Color();
                Color bevel3 = new Color();
                Color bevel4 = new Color();
                ChartDrawingHelper.BevelColors bevelColors = new ChartDrawingHelper.BevelColors(c, bevel1, bevel2, bevel3, bevel4);
                ChartDrawingHelper.computeBevelColors(bevelColors);
                bevel1.assignFrom(bevelColors.colorOne);
                bevel2.assignFrom(bevelColors.colorTwo);
                bevel3.assignFrom(bevelColors.colorThree);
                bevel4.assignFrom(bevelColors.colorFour);
                this.alternateShape = new SolidBrush(bevel1.copy());
                this.brushB = new SolidBrush(bevel3.copy());
            }
            return;
        } else if (!Shadow.Underlying.isEqual(this.attributes.getShadow(), Shadow.Fixed.mUnderlyingValue).mValue && !com.belnevo.sfxnet.System.Boolean.not(this.attributes.isShadingEnabled()).mValue) {
            // Each face is shaded by scaling the color channels with a light factor taken from its direction.
            Point3D lightVector = new Point3D();
            // Each face colour is the channel times (|z| + 50) / 100, with z taken from
            // isFrontFacing on a direction of length 50. With the oblique formulas, (50, 0, 0)
            // gives z = −25 and factor 75, so red 200 becomes 150, while (0, 0, −50) gives z = −50
            // and factor 100, which keeps the colour.
            Int32 alpha = new Int32(0);
            Int32 red = new Int32(0);
            Int32 green = new Int32(0);
            Int32 blue = new Int32(0);
            red.assignFrom(Int32.fromByte(c.getR()));
            green.assignFrom(Int32.fromByte(c.getG()));
            blue.assignFrom(Int32.fromByte(c.getB()));
            alpha.assignFrom(Int32.fromByte(c.getA()));
            SurfaceRenderer.FacingArgs facingArgs = new SurfaceRenderer.FacingArgs(new Int32(50), new Int32(0), new Int32(0), lightVector);
            // Only the transformed vector left in facingArgs.result is used; the returned flag is
            // dropped.
            isFrontFacing(facingArgs).copy();
            lightVector.assignFrom(facingArgs.result);
            lightVector.z.assignFrom(Int32.add(IntOps.abs(lightVector.z.copy()), new Int32(50)));
            // baseFill takes the colour for the x direction (50, 0, 0); clip below uses (0, −50,
            // 0) and clipA uses (0, 0, −50).
            this.baseFill = new SolidBrush(ChartDrawingHelper.fromArgb(alpha.copy(), Int32.divide(Int32.multiply(red, lightVector.z), new Int32(100)).copy(), Int32.divide(Int32.multiply(green, lightVector.z), new Int32(100)).copy(), Int32.divide(Int32.multiply(blue, lightVector.z), new Int32(100)).copy()).copy());
            SurfaceRenderer.FacingArgs facingArgs2 = new SurfaceRenderer.FacingArgs(new Int32(0), Int32.negate(new Int32(50)), new Int32(0), lightVector);
            isFrontFacing(facingArgs2).copy();
            lightVector.assignFrom(facingArgs2.result);
            lightVector.z.assignFrom(Int32.add(IntOps.abs(lightVector.z.copy()), new Int32(50)));
            this.clip = new SolidBrush(ChartDrawingHelper.fromArgb(alpha.copy(), Int32.divide(Int32.multiply(red, lightVector.z), new Int32(100)).copy(), Int32.divide(Int32.multiply(green, lightVector.z), new Int32(100)).copy(), Int32.divide(Int32.multiply(blue, lightVector.z), new Int32(100)).copy()).copy());
            SurfaceRenderer.FacingArgs facingArgs3 = new SurfaceRenderer.FacingArgs(new Int32(0), new Int32(0), Int32.negate(new Int32(50)), lightVector);
            isFrontFacing(facingArgs3).copy();
            lightVector.assignFrom(facingArgs3.result);
            lightVector.z.assignFrom(Int32.add(IntOps.abs(lightVector.z.copy()), new Int32(50)));
            this.clipA = new SolidBrush(ChartDrawingHelper.fromArgb(alpha.copy(), Int32.divide(Int32.multiply(red, lightVector.z), new Int32(100)).copy(), Int32.divide(Int32.multiply(green, lightVector.z), new Int32(100)).copy(), Int32.divide(Int32.multiply(blue, lightVector.z), new Int32(100)).copy()).copy());
            // brushF is derived only in this branch, the only one that sets clipA.
            this.brushF = ChartDrawingHelper.deriveBrush(this.clipA);
        } else {
            // The remaining 3D cases, shadow Fixed or shading switched off, use the two shades
            // from computeShadowColors for baseFill and clip, and clipA stays null.
            Color firstShade = new Color();
            Color secondShade = new Color();
            ChartDrawingHelper.ShadowColors shadowColors = new ChartDrawingHelper.ShadowColors(c, firstShade, secondShade);
            ChartDrawingHelper.computeShadowColors(shadowColors);
            firstShade.assignFrom(shadowColors.firstColor);
            secondShade.assignFrom(shadowColors.secondColor);
            this.baseFill = new SolidBrush(secondShade.copy());
            this.clip = new SolidBrush(firstShade.copy());
        }
        // Reached by both 3D shading branches: these are the edge strokes that go with baseFill
        // and clip.
        this.brushE = ChartDrawingHelper.deriveBrush(this.baseFill);
        this.brushD = ChartDrawingHelper.deriveBrush(this.clip);
    }

    /**
     * Draws one polygon. When prepareColors set clip, the fill and edge stroke are chosen by the
     * facing of the first three projected points; otherwise the caller's fill and brushC are used.
     * pen is passed on as the outline.
     */
    public void drawFace(RenderOptions g, Point3D[] p, Int32 pn, Brush fillLighting, Brush pen) {
        Brush faceBrush;
        Brush faceLighting;
        Brush initialLighting = (Brush) null;
        Brush initialBrush = (Brush) null;
        if (Brush.isNotEqual(this.clip, (Brush) null).mValue) {
            // The face brush is picked from the direction of the surface normal.
            Point3D normal = new Point3D();
            SurfaceRenderer.CursorInfo cursorInfo = new SurfaceRenderer.CursorInfo(p, normal);
            this.applyOffset(cursorInfo).copy();
            p = cursorInfo.points;
            normal.assignFrom(cursorInfo.result);
            // Faces whose normal z is positive take baseFill; the rest are split between clip and
            // clipA by the sign of normal x.
            if (Int32.greaterThan(normal.z, new Int32(0)).mValue) {
                faceLighting = this.baseFill;
                faceBrush = this.brushE;
            } else if (Int32.greaterThanOrEqual(normal.x, new Int32(0)).mValue) {
                faceLighting = this.clip;
                faceBrush = this.brushD;
            } else {
                faceLighting = this.clipA;
                faceBrush = this.brushF;
            }

            // clipA is null after the shadow-colour branch of prepareColors, so those faces fall
            // back to the caller's fill with brushC.
            if (Brush.isEqual(faceLighting, (Brush) null).mValue) {
                faceLighting = fillLighting;
                faceBrush = this.brushC;
            }
        } else {
            faceLighting = fillLighting;
            faceBrush = this.brushC;
        }
        // Face value 0 gives border effect 0, so drawFacesWithEdges outlines the face with pen
        // instead of drawing a bevel edge.
        this.drawFacesWithEdges(g, p, pn.copy(), faceLighting, faceBrush, pen, new Face.Underlying(0));
    }

    /**
     * Projects p in place and draws one fill and one outline, skipping either brush when it is
     * null; there is no facing test and no shading.
     */
    public void drawFlatPolygon(RenderOptions g, Point3D[] p, Int32 pn, Brush fill, Brush pen) {
        PointD[] points = this.projectAll(p, pn.copy());
        if (Brush.isNotEqual(fill, (Brush) null).mValue) {
            g.fillPolygon(fill, points);
        }

        if (Brush.isNotEqual(pen, (Brush) null).mValue) {
            g.drawPolygon(pen, points);
        }

    }

    /**
     * Projects the pn corners of p, writing each projected 3D point back into p, then fills the
     * screen polygon and edges it according to the border effect carried in face.
     */
    public void drawFacesWithEdges(RenderOptions g, Point3D[] p, Int32 pn, Brush fillLighting, Brush pen, Brush pen2, Face.Underlying face) {
        new Int32(0);
        PointD[] points = PointD.newArray(pn);
        BorderEffect.Underlying borderEffect = BorderEffect.Underlying.fromInt(Face.Underlying.toInt(Face.Underlying.bitAndAlt(face, new Face.Underlying(65535)))).copy();
        Int32 index = new Int32(0);
        while (Int32.lessThan(index, pn).mValue) {
            SurfaceRenderer.HitInfo hitInfo = new SurfaceRenderer.HitInfo(p[index.mValue]);
            PointD adjustSpan = this.adjustSpan(hitInfo).copy();
            p[index.mValue].assignFrom(hitInfo.point);
            points[index.mValue].assignFrom(adjustSpan);
            Int32.increment(index);
        }

        if (Brush.isNotEqual(fillLighting, (Brush) null).mValue) {
            g.fillPolygon(fillLighting, points);
            if (Brush.isNotEqual(pen, (Brush) null).mValue) {
                // The fill-coloured stroke over the fill is only drawn when the surface's
                // smoothing flags include Fill.
                if (SmoothFlags.Underlying.isNotEqual(SmoothFlags.Underlying.bitAnd(g.getSmoothFlags(), SmoothFlags.Fill.mUnderlyingValue), new SmoothFlags.Underlying(0)).mValue) {
                    g.drawPolygon(pen, points);
                }
            }
        }

        switch (borderEffect.mValue) {
        // Border value 1 draws brushB along the first edge, shifted one pixel right and down, and
        // only when points[0].y is not less than points[1].y; no outline is drawn in this case.
        case 1:
            if (Brush.isNotEqual(this.brushB, (Brush) null).mValue) {
                PointD[] edge = PointD.newArray(new Int32(2));
                edge[0].assignFrom(points[0]);
                edge[1].assignFrom(points[1]);
                if (Int32.lessThan(points[0].getY(), points[1].getY()).mValue) {
                    break;
                }

                edge[0].offset(new Int32(1), new Int32(1));
                edge[1].offset(new Int32(1), new Int32(1));
                g.drawPolygon(this.brushB, edge);
            }

            break;
        // Any other border value outlines the whole polygon with pen2 when it is given.
        default:
            if (Brush.isNotEqual(pen2, (Brush) null).mValue) {
                g.drawPolygon(pen2, points);
            }

            break;
        }

    }

    /**
     * Projects both ends and draws one screen line; the local points exist only to hand the
     * coordinates to adjustSpan.
     */
    public void drawLine3D(RenderOptions g, Brush pen, Int32 x1, Int32 y1, Int32 z1, Int32 x2, Int32 y2, Int32 z2) {
        Point3D from = new Point3D();
        Point3D to = new Point3D();
        PointD start = new PointD();
        PointD finish = new PointD();
        from.x.assignFrom(x1);
        from.y.assignFrom(y1);
        from.z.assignFrom(z1);
        SurfaceRenderer.HitInfo hitInfo_1 = new SurfaceRenderer.HitInfo(from);
        PointD projectedFrom = this.adjustSpan(hitInfo_1).copy();
        from.assignFrom(hitInfo_1.point);
        start.assignFrom(projectedFrom);
        to.x.assignFrom(x2);
        to.y.assignFrom(y2);
        to.z.assignFrom(z2);
        SurfaceRenderer.HitInfo hitInfo_2 = new SurfaceRenderer.HitInfo(to);
        PointD projectedTo = this.adjustSpan(hitInfo_2).copy();
        to.assignFrom(hitInfo_2.point);
        finish.assignFrom(projectedTo);
        g.drawLine(pen, start.getX().copy(), start.getY().copy(), finish.getX().copy(), finish.getY().copy());
    }

    /**
     * Only remembers the projected point as the start of the next lineTo; nothing is drawn.
     */
    public void moveTo(RenderOptions g, Int32 x, Int32 y, Int32 z) {
        Point3D point = new Point3D();
        point.x.assignFrom(x);
        point.y.assignFrom(y);
        point.z.assignFrom(z);
        SurfaceRenderer.HitInfo hitInfo = new SurfaceRenderer.HitInfo(point);
        PointD projected = this.adjustSpan(hitInfo).copy();
        point.assignFrom(hitInfo.point);
        this.bounds.assignFrom(projected);
    }

    /**
     * Draws from the remembered position to the projected point, then makes that point the new
     * start, so a chain of lineTo calls draws a connected polyline. Without an earlier moveTo the
     * line starts wherever bounds last pointed.
     */
    public void lineTo(RenderOptions g, Brush pen, Int32 x, Int32 y, Int32 z) {
        Point3D point = new Point3D();
        PointD target = new PointD();
        point.x.assignFrom(x);
        point.y.assignFrom(y);
        point.z.assignFrom(z);
        SurfaceRenderer.HitInfo hitInfo = new SurfaceRenderer.HitInfo(point);
        PointD projected = this.adjustSpan(hitInfo).copy();
        point.assignFrom(hitInfo.point);
        target.assignFrom(projected);
        g.drawLine(pen, this.bounds.getX().copy(), this.bounds.getY().copy(), target.getX().copy(), target.getY().copy());
        this.bounds.assignFrom(target);
    }

    /**
     * Passes copies of both corners because drawFaces reorders and swaps the coordinates of the
     * points it is given; offsets 0 give a plain box.
     */
    public void drawBox(RenderOptions g, Point3D start, Point3D end, Brush clip, Brush shape, Brush fillLighting, Face.Underlying face, Flag3D.Underlying flag3DUnderlying) {
        this.drawFaces(g, start.copy(), end.copy(), clip, shape, fillLighting, face.copy(), flag3DUnderlying.copy(), new Int32(0), new Int32(0));
    }

    /**
     * Draws a box flat in 2D: it puts the corners in order, fills the rectangle, adds the shadow
     * strip when asked, then draws the outline or the bevel for the border style.
     */
    private void drawBoxFaces(RenderState renderState) {
        Int32 startX = new Int32(0);
        Int32 endX = new Int32(0);
        Int32 startY = new Int32(0);
        Int32 endY = new Int32(0);
        Int32 width = new Int32(0);
        Int32 height = new Int32(0);
        // Keeps the start of each axis at or below its end.
        startY.assignFrom(renderState.pointA.y);
        endY.assignFrom(renderState.end.y);
        if (Int32.lessThan(renderState.end.y, renderState.pointA.y).mValue) {
            ChartDrawingHelper.PointPairInts pair = new ChartDrawingHelper.PointPairInts(startY, endY);
            ChartDrawingHelper.swap(pair);
            startY.assignFrom(pair.firstX);
            endY.assignFrom(pair.secondX);
        }
        startX.assignFrom(renderState.pointA.x);
        endX.assignFrom(renderState.end.x);
        if (Int32.lessThan(renderState.end.x, renderState.pointA.x).mValue) {
            ChartDrawingHelper.PointPairInts pair = new ChartDrawingHelper.PointPairInts(startX, endX);
            ChartDrawingHelper.swap(pair);
            startX.assignFrom(pair.firstX);
            endX.assignFrom(pair.secondX);
        }
        // Width and height are never negative after the swaps above, so the rectangle calls below
        // always get a top-left corner.
        width.assignFrom(Int32.subtract(endX, startX));
        height.assignFrom(Int32.subtract(endY, startY));
        // A null clip brush skips the fill; the 11-argument drawFaces uses this to draw only the
        // border.
        if (Brush.isNotEqual(renderState.clip, (Brush) null).mValue) {
            renderState.graphics.fillRectangle(renderState.clip, startX.copy(), startY.copy(), width.copy(), height.copy());
        }
        // Border Shadow adds the strip from drawArrow, along the bottom when the flags say
        // horizontal and along the right otherwise.
        if (BorderEffect.Underlying.isEqual(renderState.borderStyle, BorderEffect.Shadow.mUnderlyingValue).mValue) {
            drawArrow(renderState.graphics, startX.copy(), startY.copy(), width.copy(), height.copy(), Flag3D.Underlying.isNotEqual(Flag3D.Underlying.bitAnd(renderState.flags, Flag3D.Horizontal.mUnderlyingValue), new Flag3D.Underlying(0)).copy());
        }
        // renderState.shape must be non-null here; a transparent outline ends the method before
        // any border is drawn.
        if (Color.isEqual(renderState.shape.getColor().copy(), Color.getTransparent().copy()).mValue) {
            return;
        }
        switch(renderState.borderStyle.mValue) {
        // Border value 1: brushB draws the top line one pixel inside, plus the left line when the
        // Left face bit is set, and alternateShape draws the right and bottom lines on the edges.
        // Each pair needs a width and a height other than 0.
        case 1:
            if (Int32.isNotEqual(width, new Int32(0)).mValue && Int32.isNotEqual(height, new Int32(0)).mValue && Brush.isNotEqual(this.brushB, (Brush)null).mValue && Int32.isNotEqual(renderState.pointA.x, renderState.end.x).mValue) {
                if (Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(renderState.faceStyle, Face.Left.mUnderlyingValue), new Face.Underlying(0)).mValue) {
                    renderState.graphics.drawLine(this.brushB, Int32.add(startX, new Int32(1)).copy(), Int32.add(startY, new Int32(1)).copy(), Int32.add(startX, new Int32(1)).copy(), endY.copy());
                }

                renderState.graphics.drawLine(this.brushB, Int32.add(startX, new Int32(1)).copy(), Int32.add(startY, new Int32(1)).copy(), endX.copy(), Int32.add(startY, new Int32(1)).copy());
            }

            if (Int32.isNotEqual(width, new Int32(0)).mValue && Int32.isNotEqual(height, new Int32(0)).mValue && Brush.isNotEqual(this.alternateShape, (Brush)null).mValue) {
                renderState.graphics.drawLine(this.alternateShape, endX.copy(), Int32.add(startY, new Int32(1)).copy(), endX.copy(), endY.copy());
                renderState.graphics.drawLine(this.alternateShape, startX.copy(), endY.copy(), endX.copy(), endY.copy());
            }
            break;
        default:
            // CubeExactBorder trims one pixel off the extent across the bar: height for horizontal
            // flags, width otherwise. Example: a height of 1 becomes 0, and the outline below
            // becomes a single line.
            if (Flag3D.Underlying.isNotEqual(Flag3D.Underlying.bitAnd(renderState.flags, Flag3D.Horizontal.mUnderlyingValue), new Flag3D.Underlying(0)).mValue) {
                if (Flag3D.Underlying.isNotEqual(Flag3D.Underlying.bitAnd(renderState.flags, Flag3D.CubeExactBorder.mUnderlyingValue), new Flag3D.Underlying(0)).mValue && Int32.isNotEqual(height, new Int32(0)).mValue) {
                    Int32.decrement(height);
                }
            } else if (Flag3D.Underlying.isNotEqual(Flag3D.Underlying.bitAnd(renderState.flags, Flag3D.CubeExactBorder.mUnderlyingValue), new Flag3D.Underlying(0)).mValue && Int32.isNotEqual(width, new Int32(0)).mValue) {
                Int32.decrement(width);
            }
            if (Brush.isNotEqual(renderState.shape, (Brush)null).mValue) {
                // A zero extent draws a single line instead of a rectangle with no area.
                if (Int32.isEqual(height, new Int32(0)).mValue) {
                    renderState.graphics.drawLine(renderState.shape, startX.copy(), startY.copy(), Int32.add(startX, width).copy(), startY.copy());
                } else if (Int32.isEqual(width, new Int32(0)).mValue) {
                    renderState.graphics.drawLine(renderState.shape, startX.copy(), startY.copy(), startX.copy(), Int32.add(startY, height).copy());
                } else {
                    renderState.graphics.drawRectangle(renderState.shape, startX.copy(), startY.copy(), width.copy(), height.copy());
                }
            }
        }

    }

   /** A box (an area segment's block) under the area gallery's name for drawFaces. */
   public void drawCube(RenderOptions graphics, Point3D p1, Point3D p2, Brush fill, Brush border, Brush light, Face.Underlying faces, Flag3D.Underlying flags, Int32 offsetX, Int32 offsetY) { drawFaces(graphics, p1, p2, fill, border, light, faces, flags, offsetX, offsetY); }

   /**
    * Draws a box or a slanted block in 3D. p1 and p2 are changed in place: x and z are put in
    * order, and y is swapped along with the offsets when needed. offsetX moves the p2.y end of the
    * left edge and offsetY the p1.y end of the right edge, giving sloped top and bottom faces.
    * Visible faces are found with applyOffset and drawn through drawFacesWithEdges, followed by
    * border lines.
    */
   public void drawFaces(RenderOptions graphics, Point3D p1, Point3D p2, Brush lighting, Brush brush, Brush lightStyle, Face.Underlying faceStyle, Flag3D.Underlying flags, Int32 offsetX, Int32 offsetY) {
      com.belnevo.sfxnet.System.Boolean topDrawn = new com.belnevo.sfxnet.System.Boolean(false);
      Brush sideFill = (Brush) null;
      Brush topBottomFill = (Brush) null;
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
      BorderEffect.Underlying borderEffect = BorderEffect.Underlying.fromInt(Face.Underlying.toInt(Face.Underlying.bitAndAlt(faceStyle, new Face.Underlying(65535)))).copy();
      com.belnevo.sfxnet.System.Boolean raised = new com.belnevo.sfxnet.System.Boolean(false);
      // The shifts by two places move the Top and Bottom bits onto Left and Right and back, which
      // only works while each pair is exactly two bits apart.
      if(Flag3D.Underlying.isNotEqual(Flag3D.Underlying.bitAndAlt(flags, Flag3D.Horizontal.mUnderlyingValue), new Flag3D.Underlying(0)).mValue) {
         // Horizontal layout swaps the left/right face bits with the top/bottom ones.
         faceStyle.assignFrom(Face.Underlying.bitOrAlt(Face.Underlying.bitOrAlt(Face.Underlying.bitAndAlt(faceStyle, Face.Underlying.complement(Face.Underlying.bitOrAlt(Face.Underlying.bitOrAlt(Face.Underlying.bitOrAlt(Face.Top.mUnderlyingValue, Face.Bottom.mUnderlyingValue), Face.Left.mUnderlyingValue), Face.Right.mUnderlyingValue))), Face.Underlying.bitAndAlt(Face.Underlying.fromInt(Int32.shiftRight(Face.Underlying.toInt(faceStyle), new Int32(2))), Face.Underlying.bitOrAlt(Face.Left.mUnderlyingValue, Face.Right.mUnderlyingValue))), Face.Underlying.bitAndAlt(Face.Underlying.fromInt(Int32.shiftLeft(Face.Underlying.toInt(faceStyle), new Int32(2))), Face.Underlying.bitOrAlt(Face.Top.mUnderlyingValue, Face.Bottom.mUnderlyingValue))));
      }

      // x and z are put in order in place, so callers pass copies when they need the originals.
      if(Int32.greaterThan(p1.x, p2.x).mValue) {
         ChartDrawingHelper.PointPairInts pair = new ChartDrawingHelper.PointPairInts(p1.x, p2.x);
         ChartDrawingHelper.swapYCoords(pair);
         p1.x.assign(pair.firstX);
         p2.x.assign(pair.secondX);
      }

      if(Int32.greaterThan(p1.z, p2.z).mValue) {
         ChartDrawingHelper.PointPairInts pair = new ChartDrawingHelper.PointPairInts(p1.z, p2.z);
         ChartDrawingHelper.swapYCoords(pair);
         p1.z.assign(pair.firstX);
         p2.z.assign(pair.secondX);
      }

      // After the swap the four edge heights are the same values, only reassigned: the new
      // shiftedY2 equals the old p1.y and the new shiftedY1 the old p2.y. Example with no offsets:
      // p1.y 100 and p2.y 20 become 20 and 100.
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
      // Without 3D, offsets or NoSideBorders the block is a plain rectangle, and drawBoxFaces
      // handles it.
      if(com.belnevo.sfxnet.System.Boolean.not(this.attributes.isEnabled()).mValue && Int32.isEqual(Int32.bitOr(offsetX, offsetY), new Int32(0)).mValue && Face.Underlying.isEqual(Face.Underlying.bitAndAlt(faceStyle, Face.NoSideBorders.mUnderlyingValue), new Face.Underlying(0)).mValue) {
         RenderState state = new RenderState(graphics, p1, p2, lighting, brush, faceStyle, flags, borderEffect);
         this.drawBoxFaces(state);
         p1.assignFrom(state.pointA);
         p2.assignFrom(state.end);
      } else {
         // Example: p1 = (0, 50), p2 = (10, 100), offsetX 0 and offsetY −20 give front corners (0,
         // 50), (10, 30), (10, 100), (0, 100), a top edge rising to the right.
         Int32 shiftedY2 = Int32.add(p2.y, offsetX).copy();
         Int32 shiftedY1 = Int32.add(p1.y, offsetY).copy();
         Brush leftBorderBrush = brush;
         Brush borderBrush = brush;
         // In 2D only the front face stays; border value 1 then draws the left border with brushB
         // and the other borders with alternateShape.
         if(com.belnevo.sfxnet.System.Boolean.not(this.attributes.isEnabled()).mValue) {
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
         topDrawn.assign(bottomDrawn);
         Brush leftRightFill = this.baseFill;
         leftRightBrush = this.brushE;
         topBottomFill = this.clip;
         topBottomBrush = this.brushD;
         // A lightStyle brush replaces the fill of the faces across the bar (left/right for
         // horizontal bars, top/bottom otherwise) together with a stroke made from it, which is
         // disposed at the end.
         if(Brush.isNotEqual(lightStyle, (Brush) null).mValue) {
            customStroke = ChartDrawingHelper.createStrokeFromBrush(lightStyle);
            if(Flag3D.Underlying.isNotEqual(Flag3D.Underlying.bitAndAlt(flags, Flag3D.Horizontal.mUnderlyingValue), new Flag3D.Underlying(0)).mValue) {
               leftRightFill = lightStyle;
               leftRightBrush = customStroke;
            } else {
               topBottomFill = lightStyle;
               topBottomBrush = customStroke;
            }
         }

         // NoSideBorders gives the face edges a transparent brush; the border lines are drawn
         // separately at the end instead.
         if(Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(faceStyle, Face.NoSideBorders.mUnderlyingValue), new Face.Underlying(0)).mValue) {
            edgeBrush = StockBrushes.transparent();
         } else {
            edgeBrush = borderBrush;
         }

         // nearZ and farZ are the depths used for the border lines; they swap when the back face
         // turns out to be the visible one.
         nearZ.assign(p1.z);
         farZ.assign(p2.z);
         if(Int32.isNotEqual(p1.x, p2.x).mValue) {
            // clipA fills the front and back faces when shading set it up; otherwise the caller's
            // lighting is used with brushC.
            if(Brush.isNotEqual(this.clipA, (Brush) null).mValue) {
               sideFill = this.clipA;
               sideBrush = this.brushF;
            } else {
               sideFill = lighting;
               sideBrush = this.brushC;
            }

            corners[3].x.assign(p1.x);
            corners[0].x.assign(corners[3].x);
            corners[2].x.assign(p2.x);
            corners[1].x.assign(corners[2].x);
            corners[0].y.assign(p1.y);
            corners[1].y.assign(shiftedY1);
            corners[2].y.assign(p2.y);
            corners[3].y.assign(shiftedY2);
            // The front face is drawn when its normal z is zero or negative; the back face, tested
            // below at p2.z, is drawn when its normal z is positive.
            if(Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(faceStyle, Face.Front.mUnderlyingValue), new Face.Underlying(0)).mValue) {
               for(Int32 index = new Int32(0); Int32.lessThan(index, new Int32(4)).mValue; Int32.increment(index)) {
                  corners[index.mValue].z.assign(p1.z);
               }

               CursorInfo cursor = new CursorInfo(corners, extent);
               this.applyOffset(cursor).copy();
               corners = cursor.points;
               extent.assignFrom(cursor.result);
               if(Int32.lessThanOrEqual(extent.z, new Int32(0)).mValue) {
                  this.drawFacesWithEdges(graphics, corners, new Int32(4), sideFill, sideBrush, edgeBrush, faceStyle.copy());
               }
            }

            if(Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(faceStyle, Face.Back.mUnderlyingValue), new Face.Underlying(0)).mValue) {
               for(Int32 index = new Int32(0); Int32.lessThan(index, new Int32(4)).mValue; Int32.increment(index)) {
                  corners[index.mValue].z.assign(p2.z);
               }

               CursorInfo cursor = new CursorInfo(corners, extent);
               this.applyOffset(cursor).copy();
               corners = cursor.points;
               extent.assignFrom(cursor.result);
               if(Int32.greaterThan(extent.z, new Int32(0)).mValue) {
                  this.drawFacesWithEdges(graphics, corners, new Int32(4), sideFill, sideBrush, edgeBrush, faceStyle.copy());
                  nearZ.assign(p2.z);
                  farZ.assign(p1.z);
               }
            }
         }

         // Top and bottom faces need 3D, some depth, and either a width or a sloped top or bottom
         // edge.
         if(this.attributes.isEnabled().mValue && Int32.isNotEqual(p1.z, p2.z).mValue && (new com.belnevo.sfxnet.System.Boolean(Int32.isNotEqual(p1.x, p2.x).mValue || Int32.isNotEqual(p1.y, shiftedY1).mValue || Int32.isNotEqual(p2.y, shiftedY2).mValue)).mValue) {
            if(Brush.isNotEqual(topBottomFill, (Brush) null).mValue) {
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
               drawn = this.applyOffset(cursor).copy();
               corners = cursor.points;
               otherExtent.assignFrom(cursor.result);
               // topDrawn and bottomDrawn record which faces were drawn, so the border pass below
               // also draws the far-depth edges of those faces.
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
               drawn = this.applyOffset(cursor).copy();
               corners = cursor.points;
               otherExtent.assignFrom(cursor.result);
               if(drawn.mValue) {
                  bottomDrawn = new com.belnevo.sfxnet.System.Boolean(true);
                  this.drawFacesWithEdges(graphics, corners, new Int32(4), sideFill, sideBrush, edgeBrush, faceStyle.copy());
               }
            }
         }

         outlineBrush = borderBrush;
         if(this.attributes.isEnabled().mValue && Int32.isNotEqual(p1.z, p2.z).mValue) {
            if(Brush.isNotEqual(leftRightFill, (Brush) null).mValue) {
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
            // The right face is drawn when applyOffset reports a negative normal z. After drawing
            // it, RightBorder is cleared so that the border pass does not draw that edge again.
            if(Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(faceStyle, Face.Right.mUnderlyingValue), new Face.Underlying(0)).mValue) {
               for(Int32 index = new Int32(0); Int32.lessThan(index, new Int32(4)).mValue; Int32.increment(index)) {
                  corners[index.mValue].x.assign(p2.x);
               }

               corners[1].y.assign(shiftedY1);
               corners[0].y.assign(corners[1].y);
               corners[3].y.assign(p2.y);
               corners[2].y.assign(corners[3].y);
               CursorInfo cursor = new CursorInfo(corners, otherExtent);
               drawn = this.applyOffset(cursor).copy();
               corners = cursor.points;
               otherExtent.assignFrom(cursor.result);
               if(drawn.mValue) {
                  this.drawFacesWithEdges(graphics, corners, new Int32(4), sideFill, sideBrush, outlineBrush, faceStyle.copy());
                  faceStyle = Face.Underlying.bitAndAlt(faceStyle, Face.Underlying.complement(Face.RightBorder.mUnderlyingValue));
               }
            }

            // The left face has its corners in the same order as the right face but lies on the
            // opposite side, so it is tested with the opposite sign: extent z greater than 0.
            if(Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(faceStyle, Face.Left.mUnderlyingValue), new Face.Underlying(0)).mValue) {
               for(Int32 index = new Int32(0); Int32.lessThan(index, new Int32(4)).mValue; Int32.increment(index)) {
                  corners[index.mValue].x.assign(p1.x);
               }

               corners[1].y.assign(p1.y);
               corners[0].y.assign(corners[1].y);
               corners[3].y.assign(shiftedY2);
               corners[2].y.assign(corners[3].y);
               CursorInfo cursor = new CursorInfo(corners, extent);
               this.applyOffset(cursor).copy();
               Point3D[] sidePoints = cursor.points;
               extent.assignFrom(cursor.result);
               if(Int32.greaterThan(extent.z, new Int32(0)).mValue) {
                  this.drawFacesWithEdges(graphics, sidePoints, new Int32(4), sideFill, sideBrush, outlineBrush, faceStyle.copy());
                  faceStyle = Face.Underlying.bitAndAlt(faceStyle, Face.Underlying.complement(Face.LeftBorder.mUnderlyingValue));
               }
            }
         }

         // A raised 2D border draws its edges through the border pass by setting NoSideBorders,
         // and raised turns on the slope inset for the left border.
         if(com.belnevo.sfxnet.System.Boolean.not(this.attributes.isEnabled()).mValue && BorderEffect.Underlying.isEqual(borderEffect, BorderEffect.Raised.mUnderlyingValue).mValue) {
            faceStyle = Face.Underlying.bitOrAlt(faceStyle, Face.NoSideBorders.mUnderlyingValue);
            raised = new com.belnevo.sfxnet.System.Boolean(true);
         }

         // Border pass: lines along the top and bottom edges at the near depth, and at the far
         // depth when that face was drawn, followed by the left and right borders.
         if(Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(faceStyle, Face.NoSideBorders.mUnderlyingValue), new Face.Underlying(0)).mValue) {
            if(Brush.isNotEqual(borderBrush, (Brush) null).mValue) {
               if(topDrawn.mValue) {
                  this.moveTo(graphics, p2.x.copy(), shiftedY1.copy(), farZ.copy());
                  this.lineTo(graphics, borderBrush, p1.x.copy(), p1.y.copy(), farZ.copy());
               }

               this.moveTo(graphics, p2.x.copy(), shiftedY1.copy(), nearZ.copy());
               this.lineTo(graphics, borderBrush, p1.x.copy(), p1.y.copy(), nearZ.copy());
               if(bottomDrawn.mValue) {
                  this.moveTo(graphics, p2.x.copy(), p2.y.copy(), farZ.copy());
                  this.lineTo(graphics, borderBrush, p1.x.copy(), shiftedY2.copy(), farZ.copy());
               }

               this.moveTo(graphics, p2.x.copy(), p2.y.copy(), nearZ.copy());
               this.lineTo(graphics, borderBrush, p1.x.copy(), shiftedY2.copy(), nearZ.copy());
            }

            if(Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(faceStyle, Face.LeftBorder.mUnderlyingValue), new Face.Underlying(0)).mValue && Brush.isNotEqual(leftBorderBrush, (Brush) null).mValue) {
               Int32 startOffset = new Int32(0);
               Int32 endOffset = new Int32(0);
               Int32 slope = new Int32(0);
               Int32 xOffset;
               // A raised border is inset along the slope of the top and bottom edges.
               if(raised.mValue && Int32.isNotEqual(p2.x, p1.x).mValue) {
                  xOffset = new Int32(1);
                  // slope is the top edge's rise per x step. Example: p1.y 50, shiftedY1 30 and
                  // width 10 give slope 2 and startOffset 1, so the left border ends at y 49;
                  // slope −2 gives startOffset −5 and an end at y 55.
                  slope.assign(Int32.divide(Int32.subtract(p1.y, shiftedY1), Int32.subtract(p2.x, p1.x)).copy());
                  if(Int32.lessThan(slope, new Int32(0)).mValue) {
                     startOffset.assign(Int32.add(Int32.negate(new Int32(3)), slope));
                  } else {
                     startOffset.assign(Int32.subtract(slope, new Int32(1)));
                  }

                  // The bottom edge has its own rule: a negative slope is halved, a positive one
                  // loses 1, and a flat edge gives −1, so on a flat bottom the border starts at
                  // shiftedY2 − 1.
                  slope.assign(Int32.divide(Int32.subtract(p2.y, shiftedY2), Int32.subtract(p2.x, p1.x)));
                  if(Int32.lessThan(slope, new Int32(0)).mValue) {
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

               // When the bottom face was drawn, the left border starts with its depth edge from
               // farZ to nearZ; otherwise it starts at the inset point.
               if(bottomDrawn.mValue) {
                  this.moveTo(graphics, p1.x.copy(), shiftedY2.copy(), farZ.copy());
                  this.lineTo(graphics, leftBorderBrush, p1.x.copy(), shiftedY2.copy(), nearZ.copy());
               } else {
                  this.moveTo(graphics, Int32.add(p1.x, xOffset).copy(), Int32.add(shiftedY2, endOffset).copy(), nearZ.copy());
               }

               this.lineTo(graphics, leftBorderBrush, Int32.add(p1.x, xOffset).copy(), Int32.subtract(p1.y, startOffset).copy(), nearZ.copy());
               if(topDrawn.mValue) {
                  this.lineTo(graphics, leftBorderBrush, p1.x.copy(), Int32.subtract(p1.y, startOffset).copy(), farZ.copy());
               }
            }

            // The right border mirrors the left one without any inset, adding depth edges where
            // the bottom or top face was drawn.
            if(Face.Underlying.isNotEqual(Face.Underlying.bitAndAlt(faceStyle, Face.RightBorder.mUnderlyingValue), new Face.Underlying(0)).mValue && Brush.isNotEqual(borderBrush, (Brush) null).mValue) {
               if(bottomDrawn.mValue) {
                  this.moveTo(graphics, p2.x.copy(), p2.y.copy(), farZ.copy());
                  this.lineTo(graphics, borderBrush, p2.x.copy(), p2.y.copy(), nearZ.copy());
               } else {
                  this.moveTo(graphics, p2.x.copy(), p2.y.copy(), nearZ.copy());
               }

               this.lineTo(graphics, borderBrush, p2.x.copy(), shiftedY1.copy(), nearZ.copy());
               if(topDrawn.mValue) {
                  this.lineTo(graphics, borderBrush, p2.x.copy(), shiftedY1.copy(), farZ.copy());
               }
            }
         }

         // customStroke exists only when lightStyle was given.
         if(Brush.isNotEqual(lightStyle, (Brush) null).mValue) {
            customStroke.dispose();
         }
      }
   }

    /**
     * Represents a collection of face coordinates.
     */
    public static class FaceGroup2 {
        /**
         * Represents the face coordinates.
         */
        public Point3D[] faces = null;
		/**
		 * visible carries the horizontal flag, and bounds receives the other end's ellipse box
		 * from triangulateAlt.
		 */
		public Boolean visible = new Boolean(false);
		public Bounds bounds = new Bounds();

        public FaceGroup2(Point3D[] faces, Boolean visible, Bounds bounds) {
            this.faces = faces;
            this.visible.set(visible);
            this.bounds = bounds;
        }
    }

	
	public void fillBackground(RenderOptions renderOptions, Color color) { }	

    // Rotates the point a quarter turn about (offsetX, end).
    private static void adjustSpan(Span span) {
        // Example about pivot (10, 10): (15, 10) becomes (10 + (10 − 10), 10 − (10 − 15)) = (10,
        // 15). Both old coordinates are saved first because x is overwritten before y is computed.
        Int32 oldX = span.point.x.copy();
        Int32 oldY = span.point.y.copy();
        span.point.x.set(Int32.add(span.offsetX, Int32.subtract(span.end, oldY)));
        span.point.y.set(Int32.subtract(span.end, Int32.subtract(span.offsetX, oldX)));
    }

    // Rotates the point a quarter turn about (start, end).
    private static void adjustHitSpan(HitSpan span) {
        // Same turn as the Span overload, on a screen point.
        Int32 oldX = span.bounds.getX().copy();
        Int32 oldY = span.bounds.getY().copy();
		span.bounds.setX(Int32.add(span.start, Int32.subtract(span.end, oldY)));
		span.bounds.setY(Int32.subtract(span.end, Int32.subtract(span.start, oldX)));
    }

	/**
	 * Depth scaling: scale = 1 − (z − cellSize) × (depth / 200) / (depthMin − cellSize), so a
	 * point at the smallest z is unscaled and one at the largest is scaled by 1 − depth/200.
	 * Example: attribute depth 100 halves the farthest x and y. Depth 0, or an empty z range as
	 * before the first computeLayout, leaves the point unchanged.
	 */
	public void applyDepthOffset(FacesHolder planes) {
		Double scale = new Double(0.0);
		Double depthRatio = new Double(0.0);
		if (Int32.notEqual(this.attributes.getDepth(), new Int32(0)).mValue && Int32.notEqual(Int32.subtract(this.depthMin, this.cellSize), new Int32(0)).mValue) {
			depthRatio.set(Double.divide(Double.fromInt32(this.attributes.getDepth()), new Double(200.0)));
            scale.set(Double.subtract(new Double(1.0), Double.divide(Double.multiply(Double.fromInt32(Int32.subtract(planes.points.z, this.cellSize)), depthRatio), Double.fromInt32(Int32.subtract(this.depthMin, this.cellSize)))));
			planes.points.x.set(Int32.fromDouble(Double.multiply(Double.fromInt32(planes.points.x), scale)));
			planes.points.y.set(Int32.fromDouble(Double.multiply(Double.fromInt32(planes.points.y), scale)));
        }
    }
	
	/**
	 * Applies the layout scale: x times depth and y times angle, both 1.0 from the constructor
	 * until computeLayout sets them.
	 */
	public void applyOffset(PointHolder planes) {
		planes.point.x.set(Int32.fromDouble(Double.multiply(Double.fromInt32(planes.point.x), this.depth)));
		planes.point.y.set(Int32.fromDouble(Double.multiply(Double.fromInt32(planes.point.y), this.angle)));
    }

	/**
	 * Disposes each cached brush and sets it to null, so a second call finds nothing to dispose
	 * and prepareColors starts from an empty set. camera and fillColor are kept.
	 */
	public void release2() {
		if (Brush.isNotEqual(this.brushC, (Brush)null).mValue) {
			this.brushC.dispose();
			this.brushC = (Brush)null;
        }
		if (Brush.isNotEqual(this.brushE, (Brush)null).mValue) {
			this.brushE.dispose();
			this.brushE = (Brush)null;
        }
		if (Brush.isNotEqual(this.brushD, (Brush)null).mValue) {
			this.brushD.dispose();
			this.brushD = (Brush)null;
        }
		if (Brush.isNotEqual(this.brushF, (Brush)null).mValue) {
			this.brushF.dispose();
			this.brushF = (Brush)null;
        }
		if (Brush.isNotEqual(this.alternateShape, (Brush)null).mValue) {
			this.alternateShape.dispose();
			this.alternateShape = (Brush)null;
        }
		if (Brush.isNotEqual(this.brushB, (Brush)null).mValue) {
			this.brushB.dispose();
			this.brushB = (Brush)null;
        }
		if (Brush.isNotEqual(this.clip, (Brush)null).mValue) {
			this.clip.dispose();
			this.clip = (Brush)null;
        }
		if (Brush.isNotEqual(this.clipA, (Brush)null).mValue) {
			this.clipA.dispose();
			this.clipA = (Brush)null;
        }
		if (Brush.isNotEqual(this.baseFill, (Brush)null).mValue) {
			this.baseFill.dispose();
			this.baseFill = (Brush)null;
        }
    }

	
	// Clips the polygon to the band between y0 and y1 and returns the number of points written,
	// or 0 when every point lies on one side of the band.
	public static Int32 clipSegments(Point3D[] inPoints, Point3D[] outPoints, Int32 y0, Int32 y1, Int32 inputPointCount) {
		// outPoints must already hold Point3D objects, at least twice inputPointCount of them,
		// because one outside point can add two points.
		new Int32(0);
		Int32 outCount = new Int32(0);
		Int32 prevIndex = new Int32(0);
		Int32 nextIndex = new Int32(0);
		Boolean allBelow = new Boolean(false);
		new Boolean(false);
		Int32 clampY = new Int32(0);
		// allBelow stays true only if every y is below y0, and allAbove only if every y is above
		// y1.
		Boolean allAbove = new Boolean(true);
		allBelow.set(allAbove);
		Int32 index = new Int32(0);
		outCount.set(index);
		// The count made in this loop is discarded; outCount is reset before the second pass.
		while (Int32.lessThan(index, inputPointCount).mValue) {
			if (Int32.greaterThanOrEqual(inPoints[index.mValue].y, y0).mValue) {
				allBelow = new Boolean(false);
            }
			if (Int32.lessThanOrEqual(inPoints[index.mValue].y, y1).mValue) {
				allAbove = new Boolean(false);
            }
			Int32.increment(index);
			Int32.increment(outCount);
        }
		if (!(allBelow.mValue || allAbove.mValue)) {
			Int32 current = new Int32(0);
			outCount.set(current);
			while (Int32.lessThan(current, inputPointCount).mValue) {
				// Points inside the band, edges included, are copied unchanged.
				if (Int32.lessThanOrEqual(inPoints[current.mValue].y, y1).mValue && Int32.greaterThanOrEqual(inPoints[current.mValue].y, y0).mValue) {
					outPoints[outCount.mValue].x.set(inPoints[current.mValue].x);
					outPoints[outCount.mValue].y.set(inPoints[current.mValue].y);
					outPoints[outCount.mValue].z.set(inPoints[current.mValue].z);
					Int32.increment(outCount);
                } else {
					// An outside point is replaced by up to two points where its edges to the
					// previous and the next point cross the nearer band edge. Each is kept only if
					// it lies within that edge's x and z range, and edges with no y change are
					// skipped so the division never has a zero divisor.
					clampY.set(Int32.greaterThan(inPoints[current.mValue].y, y1).mValue ? y1 : y0);
					prevIndex.set(Int32.subtract(current, new Int32(1)));
					if (Int32.lessThan(prevIndex, new Int32(0)).mValue) {
						prevIndex.set(Int32.subtract(inputPointCount, new Int32(1)));
                    }
					nextIndex.set(Int32.remainder(Int32.add(current, new Int32(1)), inputPointCount));
					if (Int32.notEqual(Int32.subtract(inPoints[current.mValue].y, inPoints[prevIndex.mValue].y), new Int32(0)).mValue) {
						// Example with band 0 to 10 and points (0, −10), (20, 10), (−20, 10): for
						// (0, −10), the edge to (−20, 10) gives x = (0 − 10)(0 + 20)/(−10 − 10) −
						// 20 = −10 and the edge to (20, 10) gives 10. The output is (−10, 0), (10,
						// 0), (20, 10), (−20, 10), four points.
						outPoints[outCount.mValue].x.set(Int32.add(Int32.divide(Int32.multiply(Int32.subtract(clampY, inPoints[prevIndex.mValue].y), Int32.subtract(inPoints[current.mValue].x, inPoints[prevIndex.mValue].x)), Int32.subtract(inPoints[current.mValue].y, inPoints[prevIndex.mValue].y)), inPoints[prevIndex.mValue].x));
						outPoints[outCount.mValue].y.set(clampY);
						outPoints[outCount.mValue].z.set(Int32.add(Int32.divide(Int32.multiply(Int32.subtract(clampY, inPoints[prevIndex.mValue].y), Int32.subtract(inPoints[current.mValue].z, inPoints[prevIndex.mValue].z)), Int32.subtract(inPoints[current.mValue].y, inPoints[prevIndex.mValue].y)), inPoints[prevIndex.mValue].z));
						if (new Boolean(Int32.greaterThanOrEqual(outPoints[outCount.mValue].x, inPoints[prevIndex.mValue].x).mValue && Int32.lessThanOrEqual(outPoints[outCount.mValue].x, inPoints[current.mValue].x).mValue).mValue || new Boolean(Int32.greaterThanOrEqual(outPoints[outCount.mValue].x, inPoints[current.mValue].x).mValue && Int32.lessThanOrEqual(outPoints[outCount.mValue].x, inPoints[prevIndex.mValue].x).mValue).mValue) {
							if (new Boolean(Int32.greaterThanOrEqual(outPoints[outCount.mValue].z, inPoints[prevIndex.mValue].z).mValue && Int32.lessThanOrEqual(outPoints[outCount.mValue].z, inPoints[current.mValue].z).mValue).mValue || new Boolean(Int32.greaterThanOrEqual(outPoints[outCount.mValue].z, inPoints[current.mValue].z).mValue && Int32.lessThanOrEqual(outPoints[outCount.mValue].z, inPoints[prevIndex.mValue].z).mValue).mValue) {
								Int32.increment(outCount);
                            }
                        }
                    }
					if (Int32.notEqual(Int32.subtract(inPoints[current.mValue].y, inPoints[nextIndex.mValue].y), new Int32(0)).mValue) {
						outPoints[outCount.mValue].x.set(Int32.add(Int32.divide(Int32.multiply(Int32.subtract(clampY, inPoints[nextIndex.mValue].y), Int32.subtract(inPoints[current.mValue].x, inPoints[nextIndex.mValue].x)), Int32.subtract(inPoints[current.mValue].y, inPoints[nextIndex.mValue].y)), inPoints[nextIndex.mValue].x));
						outPoints[outCount.mValue].y.set(clampY);
						outPoints[outCount.mValue].z.set(Int32.add(Int32.divide(Int32.multiply(Int32.subtract(clampY, inPoints[nextIndex.mValue].y), Int32.subtract(inPoints[current.mValue].z, inPoints[nextIndex.mValue].z)), Int32.subtract(inPoints[current.mValue].y, inPoints[nextIndex.mValue].y)), inPoints[nextIndex.mValue].z));
						if (new Boolean(Int32.greaterThanOrEqual(outPoints[outCount.mValue].x, inPoints[nextIndex.mValue].x).mValue && Int32.lessThanOrEqual(outPoints[outCount.mValue].x, inPoints[current.mValue].x).mValue).mValue || new Boolean(Int32.greaterThanOrEqual(outPoints[outCount.mValue].x, inPoints[current.mValue].x).mValue && Int32.lessThanOrEqual(outPoints[outCount.mValue].x, inPoints[nextIndex.mValue].x).mValue).mValue) {
							if (new Boolean(Int32.greaterThanOrEqual(outPoints[outCount.mValue].z, inPoints[nextIndex.mValue].z).mValue && Int32.lessThanOrEqual(outPoints[outCount.mValue].z, inPoints[current.mValue].z).mValue).mValue || new Boolean(Int32.greaterThanOrEqual(outPoints[outCount.mValue].z, inPoints[current.mValue].z).mValue && Int32.lessThanOrEqual(outPoints[outCount.mValue].z, inPoints[nextIndex.mValue].z).mValue).mValue) {
								Int32.increment(outCount);
							}							
						}
					}
				}
				Int32.increment(current);				
            }
			return outCount;
        }
		return new Int32(0);
    }

	
	// Fills a 3-pixel semi-transparent strip along the bottom edge (horizontal) or the right edge.
	private static void drawArrow(RenderOptions renderOptions, Int32 x, Int32 y, Int32 cx, Int32 cy, Boolean horizontal) {
        // A 50% hatch of black at alpha 64 over black at alpha 128. A new brush is made on every call and disposed at
        // the end.
        com.belnevo.sfxnet.internal.HatchBrush gradientBrush = new com.belnevo.sfxnet.internal.HatchBrush(HatchStyle.Percent50.mUnderlyingValue, Color.fromArgb(new Int32(64), new Int32(0), new Int32(0), new Int32(0)).copy(), Color.fromArgb(new Int32(128), new Int32(0), new Int32(0), new Int32(0)).copy());
		// Example: x 10, y 20, cx 100, cy 50 give the strip (10, 70, 97, 3) when horizontal and
		// (110, 23, 3, 47) otherwise.
		if(horizontal.mValue) {
			renderOptions.fillRectangle(gradientBrush, x.copy(), Int32.add(y, cy).copy(), Int32.subtract(cx, new Int32(3)).copy(), new Int32(3));
        } else {
			renderOptions.fillRectangle(gradientBrush, Int32.add(x, cx).copy(), Int32.add(y, new Int32(3)).copy(), new Int32(3), (Int32.subtract(cy, new Int32(3)).copy()));
        }
		gradientBrush.dispose();
    }

    /**
     * Draws a straight round body between the two points: copies them and calls the private
     * drawFace with closed false and no taper.
     */
    public void drawFace(RenderOptions renderOptions, Point3D point, Point3D end, Brush clip, Brush shape, Brush clipA, Face.Underlying faceStyle, Flag3D.Underlying flags) {
		Point3D ptStart = point.copy();
		Point3D ptEnd = end.copy();
		this.drawFace(renderOptions, ptStart, ptEnd, clip, shape, clipA, new Boolean(false), faceStyle.copy(), flags.copy(), new Int32(0), new Int32(0));
    }

    /**
     * Tapered variant: startX and arrowX become the size and extent offsets that computeCorners
     * uses to narrow the body, and closed is true.
     */
    public void drawFaceRange(RenderOptions renderOptions, Point3D point, Point3D end, Brush clip, Brush shape, Brush clipA, Face.Underlying faceStyle, Flag3D.Underlying flags, Int32 startX, Int32 arrowX) {
		Point3D ptStart = point.copy();
		Point3D ptEnd = end.copy();
		this.drawFace(renderOptions, ptStart, ptEnd, clip, shape, clipA, new Boolean(true), faceStyle.copy(), flags.copy(), startX.copy(), arrowX.copy());
    }

  /**
   * Draws a round body along x when horizontal and along y otherwise. The side is one path made of
   * arcs of the two end ellipses, filled with a gradient from createLighting, and then an end cap
   * is filled when it faces the viewer. Without 3D the flat silhouette is drawn by drawSimpleFace
   * instead.
   */
  private void drawFace(RenderOptions graphics, Point3D start, Point3D end, Brush fill, Brush outline, Brush shadowOverride, Boolean closed, Face.Underlying faces, Flag3D.Underlying flags, Int32 startOffset, Int32 endOffset)
  {
    Boolean horizontal = Flag3D.Underlying.notEqual(Flag3D.Underlying.and(flags, Flag3D.Horizontal.mUnderlyingValue), new Flag3D.Underlying(0)).copy();
    Layout3D.QuadParams quadParams = new Layout3D.QuadParams(start, end, startOffset, endOffset, horizontal, closed);
    Point3D[] corners = computeCorners(quadParams);
    start.assign(quadParams.start);
    end.assign(quadParams.end);
    // Without 3D, only the plain face is drawn.
    if (Boolean.not(this.attributes.getEnabled()).mValue)
    {
      Layout3D.BorderParams borderParams = new Layout3D.BorderParams(graphics, start, end, fill, outline, horizontal, closed, corners);
      drawSimpleFace(borderParams);
      start.assign(borderParams.start);
      end.assign(borderParams.end);
      return;
    }
    // collapsedEnd marks a tapered body whose far end shrinks to a point: startOffset is 0, or
    // startOffset − endOffset equals the body's length along its axis. Example: size 100, extent
    // 70 and length 30. No back arc or back cap is built then.
    Boolean collapsedEnd = new Boolean(closed.mValue && new Boolean(Int32.equal(startOffset, new Int32(0)).mValue || new Boolean(horizontal.mValue && Int32.equal(Int32.subtract(startOffset, endOffset), Int32.subtract(end.x, start.x)).mValue).mValue || new Boolean(Boolean.not(horizontal).mValue && Int32.equal(Int32.subtract(startOffset, endOffset), Int32.subtract(end.y, start.y)).mValue).mValue).mValue).copy();
    // Caps use the shaded brush when 3D shading set clip, or in 2D when a shadow is on, unless the
    // face flags include NoShadows.
    Boolean useShadow = new Boolean(new Boolean(Brush.notEqual(this.clip, (Brush)null).mValue || new Boolean(Boolean.not(this.attributes.isView3D()).mValue && Shadow.Underlying.notEqual(this.attributes.getShadow(), Shadow.None.mUnderlyingValue).mValue).mValue).mValue && Face.Underlying.equal(Face.Underlying.and(faces, Face.NoShadows.mUnderlyingValue), new Face.Underlying(0)).mValue).copy();
    Mesh path = new Mesh();
    Bounds frontBounds = new Bounds();
    Layout3D.FaceBatch faceBatch = new Layout3D.FaceBatch(corners, horizontal, frontBounds);
    // triangulate and triangulateAlt each return three projected points of one end's ellipse and
    // fill in its unprojected bounds.
    PointD[] frontPoints = triangulate(faceBatch);
    frontBounds.assign(faceBatch.data);
    Bounds backBounds = new Bounds();
    Layout3D.FaceGroup2 faceGroup = new Layout3D.FaceGroup2(corners, horizontal, backBounds);
    PointD[] backPoints = triangulateAlt(faceGroup);
    backBounds.assign(faceGroup.bounds);
    // With rotation on, the arc starts at angleY for horizontal bodies and −angleX otherwise;
    // without it at 112.5 or −22.5 degrees. adjustAngle then maps the start for the ellipse's half
    // sizes, and the sweep is half a turn.
    Single startAngle = (this.attributes.isRotated().mValue ? (horizontal.mValue ? Single.fromInt32(this.attributes.getAngleY()) : Single.fromInt32(Int32.negate(this.attributes.getAngleX()))) : horizontal.mValue ? Single.add(new Single(90.0F), new Single(22.5F)) : new Single(-22.5F)).copy();
    startAngle.assign(Single.fromDouble(AngleMath.adjustAngle(Double.fromSingle(startAngle.copy()), Double.fromInt32(Int32.divide(frontBounds.getWidth(), new Int32(2)).copy()), Double.fromInt32(Int32.divide(frontBounds.getHeight(), new Int32(2)).copy()), horizontal.copy())));
    Single sweepAngle = new Single(180.0F);
    // Tapered bodies may have their arc widened, or made a full ellipse, by applyNormalAngles.
    if (closed.mValue)
    {
      Layout3D.ArcBounds arcBounds = new Layout3D.ArcBounds(start, end, startOffset, endOffset, frontPoints, horizontal, startAngle, sweepAngle);
      applyNormalAngles(arcBounds);
      startAngle.assign(arcBounds.minValue);
      sweepAngle.assign(arcBounds.height);
    }
    PointD firstPoint = new PointD();
    PointD lastPoint = new PointD();
    Layout3D.ShadeState frontState = new Layout3D.ShadeState(path, frontBounds, frontPoints, startAngle, sweepAngle, firstPoint, lastPoint);
    // buildFace adds the front arc to path and reports the corners of the path's bounds so far.
    // The back arc is added with start + sweep and −sweep, so it runs the opposite way round.
    Region frontPath = buildFace(frontState);
    firstPoint.assign(frontState.topLeft);
    lastPoint.assign(frontState.bottomRight);
    Region backPath = (Region)null;
    if (collapsedEnd.mValue)
    {
      // A collapsed end adds a zero-length line at the apex, so the figure still closes there.
      path.addLine(backPoints[0].copy(), backPoints[0].copy());
    }
    else
    {
      PointD backFirst = new PointD();
      PointD backLast = new PointD();
      Layout3D.ShadeState backState = new Layout3D.ShadeState(path, backBounds, backPoints, Single.add(startAngle, sweepAngle), Single.negate(sweepAngle), backFirst, backLast);
      Region backResult = buildFace(backState);
      backFirst.assign(backState.topLeft);
      backLast.assign(backState.bottomRight);
      backPath = backResult;
    }
    path.closeFigure();
    // The gradient runs across the body. For a rotated horizontal body, firstPoint is placed the
    // same distance from lastPoint as before, along the projected axis angle. Otherwise one
    // coordinate is copied, making the gradient line vertical for horizontal bodies and horizontal
    // for vertical ones.
    if (horizontal.mValue)
    {
      if (this.attributes.isRotated().mValue)
      {
        Point3D left = new Point3D(start.x.copy(), start.y.copy(), start.z.copy());
        Point3D right = new Point3D(end.x.copy(), start.y.copy(), start.z.copy());
        SurfaceRenderer.HitInfo leftHit = new SurfaceRenderer.HitInfo(left);
        PointD leftProjected = locate(leftHit).copy();
        left.assign(leftHit.point);
        PointD leftScreen = leftProjected.copy();
        SurfaceRenderer.HitInfo rightHit = new SurfaceRenderer.HitInfo(right);
        PointD rightProjected = locate(rightHit).copy();
        right.assign(rightHit.point);
        PointD rightScreen = rightProjected.copy();
        startAngle.assign(Single.fromDouble(IntOps.atan2(Double.fromInt32(Int32.negate(Int32.subtract(rightScreen.getY(), leftScreen.getY())).copy()), Double.fromInt32(Int32.subtract(rightScreen.getX(), leftScreen.getX()).copy()))));
        Double length = IntOps.sqrt(Double.fromInt32(Int32.add(Int32.multiply(Int32.subtract(lastPoint.getY(), firstPoint.getY()), Int32.subtract(lastPoint.getY(), firstPoint.getY())), Int32.multiply(Int32.subtract(lastPoint.getX(), firstPoint.getX()), Int32.subtract(lastPoint.getX(), firstPoint.getX()))).copy())).copy();
        firstPoint.setX(Int32.fromDouble(Double.subtract(Double.fromInt32(lastPoint.getX()), Double.multiply(length, IntOps.cos(Double.fromSingle(Single.negate(startAngle).copy()))))));
        firstPoint.setY(Int32.fromDouble(Double.add(Double.fromInt32(lastPoint.getY()), Double.multiply(length, IntOps.sin(Double.fromSingle(Single.negate(startAngle).copy()))))));
      }
      else
      {
        lastPoint.setX(firstPoint.getX());
      }
    }
    else
      lastPoint.setY(firstPoint.getY());
    // The side is drawn when any of Back, Front, Left or Right is requested. A gradient made by
    // createLighting is disposed here; the caller's own fill is not.
    if (Face.Underlying.notEqual(Face.Underlying.and(faces, Face.Underlying.or(Face.Underlying.or(Face.Underlying.or(Face.Back.mUnderlyingValue, Face.Front.mUnderlyingValue), Face.Left.mUnderlyingValue), Face.Right.mUnderlyingValue)), new Face.Underlying(0)).mValue)
    {
      Brush sideFill = createLighting(firstPoint.copy(), lastPoint.copy(), fill);
      graphics.fillPath(sideFill, path);
      if (Brush.notEqual(outline, (Brush)null).mValue)
        graphics.drawPath(outline, path);
      if (Brush.notEqual(sideFill, fill).mValue)
        sideFill.dispose();
    }
    path.dispose();
    // reversed flips the axis probe and swaps which cap counts as the Top face and which as the
    // Bottom face.
    Boolean reversed = (horizontal.mValue ? Int32.greaterThan(start.x, end.x) : Int32.greaterThan(start.y, end.y)).copy();
    Boolean frontFacing = new Boolean(false);
    Point3D normal = new Point3D();
    if (horizontal.mValue)
    {
      SurfaceRenderer.FacingArgs facingArgs = new SurfaceRenderer.FacingArgs(reversed.mValue ? Int32.negate(new Int32(100)) : new Int32(100), new Int32(0), new Int32(0), normal);
      Boolean facing = isFrontFacing(facingArgs).copy();
      normal.assign(facingArgs.result);
      frontFacing.assign(facing);
    }
    else
    {
      SurfaceRenderer.FacingArgs facingArgs = new SurfaceRenderer.FacingArgs(new Int32(0), reversed.mValue ? Int32.negate(new Int32(100)) : new Int32(100), new Int32(0), normal);
      Boolean facing = isFrontFacing(facingArgs).copy();
      normal.assign(facingArgs.result);
      frontFacing.assign(facing);
    }
    Face.Underlying backFace = (reversed.mValue ? Face.Bottom.mUnderlyingValue : Face.Top.mUnderlyingValue).copy();
    Face.Underlying frontFace = (reversed.mValue ? Face.Top.mUnderlyingValue : Face.Bottom.mUnderlyingValue).copy();
    if (Int32.lessThan(normal.z, new Int32(0)).mValue)
    {
      // Cap fill: shadowOverride, or clip when no override is given, when useShadow holds;
      // otherwise the body's own fill.
      Brush capFill = useShadow.mValue ? (Brush.notEqual(shadowOverride, (Brush)null).mValue ? shadowOverride : this.clip) : fill;
      if (frontFacing.mValue)
      {
        if (Face.Underlying.notEqual(Face.Underlying.and(faces, backFace), new Face.Underlying(0)).mValue && Boolean.not(collapsedEnd).mValue)
          drawFace(graphics, backPath, capFill, outline, backBounds.copy());
      }
      else if (Face.Underlying.notEqual(Face.Underlying.and(faces, frontFace), new Face.Underlying(0)).mValue)
        drawFace(graphics, frontPath, capFill, outline, frontBounds.copy());
    }
    // Both cap regions belong to this method and are disposed whether or not a cap was drawn.
    if (Region.notEqual(frontPath, (Region)null).mValue)
      frontPath.dispose();
    if (Region.notEqual(backPath, (Region)null).mValue)
      backPath.dispose();
  }

  /**
   * Returns the four corners of the body's silhouette: for a horizontal body they sit at start.x
   * and end.x, otherwise at start.y and end.y. Open bodies get no insets and form a plain box;
   * closed ones are narrowed linearly by the size and extent offsets.
   */
  private static Point3D[] computeCorners(Layout3D.QuadParams quad)
  {
    Point3D[] corners = (Point3D[])null;
    Int32 outerInset = new Int32(0);
    Int32 innerInset = new Int32(0);
    Int32 outerDepth = new Int32(0);
    Int32 innerDepth = new Int32(0);
    if (quad.closed.mValue)
    {
      Int32 halfWidth = (quad.visible.mValue ? Int32.divide(Int32.subtract(quad.end.y, quad.start.y), new Int32(2)) : Int32.divide(Int32.subtract(quad.end.x, quad.start.x), new Int32(2))).copy();
      Int32 halfDepth = Int32.divide(Int32.subtract(quad.end.z, quad.start.z), new Int32(2)).copy();
      // startOffset 0 insets the end by the full half sizes, so the body narrows to its axis at
      // the end point.
      if (Int32.equal(quad.startOffset, new Int32(0)).mValue)
      {
        outerDepth.assign(halfDepth);
        outerInset.assign(halfWidth);
      }
      else
      {
        Int32 span = (quad.visible.mValue ? Int32.subtract(quad.end.x, quad.start.x) : Int32.subtract(quad.end.y, quad.start.y)).copy();
        // Example: startOffset 100, endOffset 20, span 30 and halfWidth 40 give outerInset (20 +
        // 30) × 40 / 100 = 20 and innerInset 20 × 40 / 100 = 8, so the half size is 32 at the
        // start and 20 at the end.
        outerDepth.assign(ChartDrawingHelper.mulDivInt(Int32.add(quad.endOffset, span).copy(), halfDepth.copy(), quad.startOffset.copy()));
        innerDepth.assign(ChartDrawingHelper.mulDivInt(quad.endOffset.copy(), halfDepth.copy(), quad.startOffset.copy()));
        outerInset.assign(ChartDrawingHelper.mulDivInt(Int32.add(quad.endOffset, span).copy(), halfWidth.copy(), quad.startOffset.copy()));
        innerInset.assign(ChartDrawingHelper.mulDivInt(quad.endOffset.copy(), halfWidth.copy(), quad.startOffset.copy()));
      }
    }
    if (quad.visible.mValue)
      corners = new Point3D[] { new Point3D(quad.start.x.copy(), Int32.add(quad.start.y, innerInset).copy(), Int32.add(quad.start.z, innerDepth).copy()), new Point3D(quad.end.x.copy(), Int32.add(quad.start.y, outerInset).copy(), Int32.subtract(quad.end.z, outerDepth).copy()), new Point3D(quad.end.x.copy(), Int32.subtract(quad.end.y, outerInset).copy(), Int32.add(quad.start.z, outerDepth).copy()), new Point3D(quad.start.x.copy(), Int32.subtract(quad.end.y, innerInset).copy(), Int32.subtract(quad.end.z, innerDepth).copy()) };
    else
      corners = new Point3D[] { new Point3D(Int32.add(quad.start.x, outerInset).copy(), quad.start.y.copy(), Int32.add(quad.start.z, outerDepth).copy()), new Point3D(Int32.subtract(quad.end.x, outerInset).copy(), quad.start.y.copy(), Int32.subtract(quad.end.z, outerDepth).copy()), new Point3D(Int32.subtract(quad.end.x, innerInset).copy(), quad.end.y.copy(), Int32.add(quad.start.z, innerDepth).copy()), new Point3D(Int32.add(quad.start.x, innerInset).copy(), quad.end.y.copy(), Int32.subtract(quad.end.z, innerDepth).copy()) };
    return corners;
  }

  /**
   * 2D fallback of the private drawFace: a gradient along the cross axis from the start point,
   * then the four corners as a polygon when closed, or else the rectangle between start and end,
   * put in order with min and abs so either corner order works.
   */
  private void drawSimpleFace(Layout3D.BorderParams border)
  {
    PointD firstPoint = new PointD();
    PointD lastPoint = new PointD();
    if (border.visible.mValue)
    {
      firstPoint.setLocation(border.start.x.copy(), border.start.y.copy());
      lastPoint.setLocation(border.start.x.copy(), border.end.y.copy());
    }
    else
    {
      firstPoint.setLocation(border.start.x.copy(), border.start.y.copy());
      lastPoint.setLocation(border.end.x.copy(), border.start.y.copy());
    }
    // createLighting may return the clip brush itself; only a new gradient is disposed at the end.
    Brush lighting = createLighting(firstPoint.copy(), lastPoint.copy(), border.clip);
    if (border.closed.mValue)
    {
      drawPolygons(border.graphics, border.faces, new Int32(border.faces.length).copy(), lighting, border.shape);
    }
    else
    {
      Bounds bounds = new Bounds(IntOps.min(border.start.x.copy(), border.end.x.copy()).copy(), IntOps.min(border.start.y.copy(), border.end.y.copy()).copy(), IntOps.abs(Int32.subtract(border.end.x, border.start.x).copy()).copy(), IntOps.abs(Int32.subtract(border.end.y, border.start.y).copy()).copy());
      border.graphics.fillRectangle(lighting, bounds.copy());
      if (Brush.notEqual(border.shape, (Brush)null).mValue)
        border.graphics.drawRectangle(border.shape, bounds.copy());
    }
    if (Brush.notEqual(lighting, border.clip).mValue)
      lighting.dispose();
  }

  /**
   * Input to computeCorners. visible carries the horizontal flag, and the two points are the
   * caller's own objects.
   */
  private static class QuadParams extends Object
  {
    public Point3D start = new Point3D();
    public Point3D end = new Point3D();
    public Int32 startOffset = new Int32(0);
    public Int32 endOffset = new Int32(0);
    public Boolean visible = new Boolean(false);
    public Boolean closed = new Boolean(false);

    private QuadParams(Point3D start, Point3D end, Int32 startOffset, Int32 endOffset, Boolean visible, Boolean closed)
    {
      this.start = start;
      this.end = end;
      this.startOffset.assign(startOffset);
      this.endOffset.assign(endOffset);
      this.visible.assign(visible);
      this.closed.assign(closed);
    }
  }
	
	/**
	 * For a horizontal body, takes the start end's ellipse in the plane x = faces[0].x: a corner,
	 * the point along depth and the point along height, with bounds in (z, y) units. A vertical
	 * body uses the plane y = faces[2].y, with bounds in (x, z). The three points are projected
	 * and returned for applyNormalAngles and buildFace.
	 */
	public com.belnevo.sfxnet.internal.PointD[] triangulate(final FaceBatch faceBatch) {
		Point3D[] corners = null;
		if (faceBatch.visible.mValue) {
			corners = new Point3D[] { new Point3D(faceBatch.faces[0].x, faceBatch.faces[0].y, faceBatch.faces[0].z), new Point3D(faceBatch.faces[0].x, faceBatch.faces[0].y, faceBatch.faces[3].z), new Point3D(faceBatch.faces[0].x, faceBatch.faces[3].y, faceBatch.faces[0].z) };
			faceBatch.data.set(faceBatch.faces[0].z.intValue(), faceBatch.faces[0].y.intValue(), Int32.subtract(faceBatch.faces[3].z, faceBatch.faces[0].z).intValue(), Int32.subtract(faceBatch.faces[3].y, faceBatch.faces[0].y).intValue());
		}
		else {
			corners = new Point3D[] { new Point3D(faceBatch.faces[3].x, faceBatch.faces[2].y, faceBatch.faces[3].z), new Point3D(faceBatch.faces[2].x, faceBatch.faces[2].y, faceBatch.faces[3].z), new Point3D(faceBatch.faces[3].x, faceBatch.faces[2].y, faceBatch.faces[2].z) };
			faceBatch.data.set(faceBatch.faces[3].x.intValue(), faceBatch.faces[2].z.intValue(), Int32.subtract(faceBatch.faces[2].x, faceBatch.faces[3].x).intValue(), Int32.subtract(faceBatch.faces[3].z, faceBatch.faces[2].z).intValue());
		}
		return projectAll(corners, new Int32(3));
	}
	
	/**
	 * Counterpart of triangulate for the other end: x = faces[1].x when horizontal, y = faces[0].y
	 * otherwise. The vertical bounds add 1 to the width and use the absolute depth plus 1, which
	 * the horizontal bounds do not.
	 */
	public com.belnevo.sfxnet.internal.PointD[] triangulateAlt(final FaceGroup2 sideFaceGroup) {
		Point3D[] corners = null;
		if (sideFaceGroup.visible.mValue) {
			corners = new Point3D[] { new Point3D(sideFaceGroup.faces[1].x, sideFaceGroup.faces[1].y, sideFaceGroup.faces[2].z), new Point3D(sideFaceGroup.faces[1].x, sideFaceGroup.faces[1].y, sideFaceGroup.faces[1].z), new Point3D(sideFaceGroup.faces[1].x, sideFaceGroup.faces[2].y, sideFaceGroup.faces[2].z) };
			sideFaceGroup.bounds.set(sideFaceGroup.faces[2].z.intValue(), sideFaceGroup.faces[1].y.intValue(), Int32.subtract(sideFaceGroup.faces[1].z, sideFaceGroup.faces[2].z).intValue(), Int32.subtract(sideFaceGroup.faces[2].y, sideFaceGroup.faces[1].y).intValue());
		}
		else {
			corners = new Point3D[] { new Point3D(sideFaceGroup.faces[0].x, sideFaceGroup.faces[0].y, sideFaceGroup.faces[1].z), new Point3D(sideFaceGroup.faces[1].x, sideFaceGroup.faces[0].y, sideFaceGroup.faces[1].z), new Point3D(sideFaceGroup.faces[0].x, sideFaceGroup.faces[0].y, sideFaceGroup.faces[0].z) };
			sideFaceGroup.bounds.set(sideFaceGroup.faces[0].x.intValue(), sideFaceGroup.faces[0].z.intValue(), Int32.add(Int32.subtract(sideFaceGroup.faces[1].x, sideFaceGroup.faces[0].x), new Int32(1)).intValue(), Int32.add(IntOps.abs(Int32.subtract(sideFaceGroup.faces[1].z, sideFaceGroup.faces[0].z)), new Int32(1)).intValue());
		}
		return projectAll(corners, new Int32(3));
	}
	
	/**
	 * Widens the half-turn arc of a tapered body by the angle of a tangent point computed from a
	 * projected probe on its axis. It does nothing with the surface rotation on, or when the first
	 * and third projected points share a y.
	 */
	private void applyNormalAngles(final ArcBounds arcBounds) {
		if (Boolean.isTrue(this.attributes.isSurfaceEnabled()).mValue || Int32.areEqual(arcBounds.vertices[2].getY(), arcBounds.vertices[0].getY()).mValue) {
			return;
		}
		// Half sizes and centre of the projected end ellipse come from the three points of
		// triangulate; a zero half size leaves the angles unchanged.
		final Double halfWidth = Double.fromInt(Int32.divide(IntOps.abs(Int32.subtract(arcBounds.vertices[1].getX(), arcBounds.vertices[2].getX())), new Int32(2))).copy();
		final Double halfHeight = Double.fromInt(Int32.divide(IntOps.abs(Int32.subtract(arcBounds.vertices[0].getY(), arcBounds.vertices[2].getY())), new Int32(2))).copy();
		if (Double.areEqual(halfWidth, new Double(0.0)).mValue || Double.areEqual(halfHeight, new Double(0.0)).mValue) {
			return;
		}
		final Double centerX = Double.fromInt(Int32.divide(Int32.add(arcBounds.vertices[0].getX(), arcBounds.vertices[1].getX()), new Int32(2))).copy();
		final Double centerY = Double.fromInt(Int32.divide(Int32.add(arcBounds.vertices[0].getY(), arcBounds.vertices[2].getY()), new Int32(2))).copy();
		final Double offsetY = new Double(0.0);
		final Double offsetX = new Double(0.0);
		final Boolean partialArc = new Boolean(false);
		// Project a probe point on the side of the shape and measure its offset from the ellipse centre
		if (arcBounds.visible.mValue) {
			// The probe sits at mid depth and mid height on the axis, at front.x + startIndex −
			// endIndex when a size is given, and otherwise at the far end.
			final Point3D probe = new Point3D((Int32.notEquals(arcBounds.startIndex, new Int32(0)).mValue ? Int32.subtract(Int32.add(arcBounds.frontFaces.x, arcBounds.startIndex), arcBounds.endIndex) : arcBounds.backFaces.x), Int32.divide(Int32.add(arcBounds.frontFaces.y, arcBounds.backFaces.y), new Int32(2)), Int32.divide(Int32.add(arcBounds.frontFaces.z, arcBounds.backFaces.z), new Int32(2)));
			final SurfaceRenderer.HitInfo hitInfo = new SurfaceRenderer.HitInfo(probe);
			final com.belnevo.sfxnet.internal.PointD projected = this.adjustSpan(hitInfo).copy();
			probe.set(hitInfo.point);
			final com.belnevo.sfxnet.internal.PointD projectedPoint = projected.copy();
			offsetX.assign(Double.subtract(Double.fromInt(projectedPoint.getX()), centerX));
			offsetY.assign(Double.subtract(centerY, Double.fromInt(projectedPoint.getY())));
			// partialArc is true when the probe's offset from the centre is larger than halfWidth.
			partialArc.assign(Double.lessThan(Double.divide(Double.multiply(halfWidth, halfWidth), Double.multiply(offsetY, offsetY)), new Double(1.0)));
		}
		else {
			final Point3D probe = new Point3D(Int32.divide(Int32.add(arcBounds.frontFaces.x, arcBounds.backFaces.x), new Int32(2)), (Int32.notEquals(arcBounds.startIndex, new Int32(0)).mValue ? Int32.add(Int32.subtract(arcBounds.backFaces.y, arcBounds.startIndex), arcBounds.endIndex) : arcBounds.frontFaces.y), Int32.divide(Int32.add(arcBounds.frontFaces.z, arcBounds.backFaces.z), new Int32(2)));
			final SurfaceRenderer.HitInfo hitInfo = new SurfaceRenderer.HitInfo(probe);
			final com.belnevo.sfxnet.internal.PointD projected = this.adjustSpan(hitInfo).copy();
			probe.set(hitInfo.point);
			final com.belnevo.sfxnet.internal.PointD projectedPoint = projected.copy();
			offsetY.assign(Double.subtract(Double.fromInt(projectedPoint.getX()), centerY));
			offsetX.assign(Double.subtract(centerY, Double.fromInt(projectedPoint.getY())));
			partialArc.assign(Double.lessThan(Double.divide(Double.multiply(halfHeight, halfHeight), Double.multiply(offsetX, offsetX)), new Double(1.0)));
		}
		if (Boolean.isTrue(partialArc).mValue) {
			// Tangent point on the ellipse as seen from the probe offset
			Double tangentX = new Double(0.0);
			Double tangentY = new Double(0.0);
			if (Boolean.isTrue(arcBounds.visible).mValue) {
				tangentY.assign(Double.multiply(halfWidth, IntOps.root(Double.divide(Double.subtract(Double.multiply(offsetX, offsetX), Double.multiply(halfHeight, halfHeight)), Double.multiply(offsetX, offsetX)).copy())));
				tangentX.assign(Double.divide(Double.multiply(halfHeight, halfHeight), offsetX));
				tangentY = Double.multiply(tangentY, Double.divide(halfHeight, halfWidth));
			}
			else {
				tangentY.assign(Double.multiply(halfHeight, IntOps.root(Double.divide(Double.subtract(Double.multiply(offsetY, offsetY), Double.multiply(halfWidth, halfWidth)), Double.multiply(offsetY, offsetY)).copy())));
				tangentX.assign(Double.divide(Double.multiply(halfWidth, halfWidth), offsetY));
				tangentX = Double.multiply(tangentX, Double.divide(halfWidth, halfHeight));
			}
			final Double angle = AngleMath.normalizeAngle(AngleMath.angleOf(tangentX.copy(), tangentY.copy()).copy()).copy();
			angle.assign(AngleMath.adjustAngle(angle.copy(), halfWidth.copy(), halfHeight.copy(), arcBounds.visible));
			if (Int32.greaterThan(this.attributes.getAngleX(), new Int32(90)).mValue) {
				angle.assign(Double.negate(angle));
			}
			// The arc grows by angle at both ends. Example: start −22.5, sweep 180 and angle 10
			// give start −32.5 and sweep 200.
			arcBounds.minValue = Single.subtract(arcBounds.minValue, Single.fromDouble(angle));
			arcBounds.height = Single.add(arcBounds.height, Single.fromDouble(Double.multiply(angle, new Double(2.0))));
		}
		else {
			// Otherwise the whole ellipse is used: start 0, sweep 360.
			arcBounds.minValue = new Single(0.0f);
			arcBounds.height = new Single(360.0f);
		}
	}
	
	/**
	 * Adds one end's outline to the shared mesh and returns that ellipse as a region for the cap.
	 * When the box is under 2 units in either direction, only a straight line is added and null is
	 * returned. The state's width and height carry the start and sweep angles. topLeft and
	 * bottomRight receive the corners of the whole mesh's bounds, which include the front arc when
	 * called for the back.
	 */
	private static Region buildFace(final ShadeState shadeState) {
		Region region = null;
		// Too small for an arc: fall back to a straight edge between the two vertices
		if (Int32.lessThan(shadeState.polyline.getWidth(), new Int32(2)).mValue || Int32.lessThan(shadeState.polyline.getHeight(), new Int32(2)).mValue) {
			// A positive start angle adds the line from vertex 0 to vertex 1, otherwise the
			// reverse.
			if (Single.greaterThan(shadeState.width, new Single(0.0f)).mValue) {
				shadeState.mesh.addLine(shadeState.vertices[0].getX().intValue(), shadeState.vertices[0].getY().intValue(), shadeState.vertices[1].getX().intValue(), shadeState.vertices[1].getY().intValue());
			}
			else {
				shadeState.mesh.addLine(shadeState.vertices[1].getX().intValue(), shadeState.vertices[1].getY().intValue(), shadeState.vertices[0].getX().intValue(), shadeState.vertices[0].getY().intValue());
			}
		}
		else {
			final Mesh mesh = new Mesh();
			mesh.addArc(shadeState.polyline, shadeState.width, shadeState.height);
			region = new Region(new java.awt.geom.Ellipse2D.Float(shadeState.polyline.getX().mValue, shadeState.polyline.getY().mValue, shadeState.polyline.getWidth().mValue, shadeState.polyline.getHeight().mValue));
			// The arc is built in its own mesh, appended to the shared one and then disposed.
			shadeState.mesh.addPath(mesh, true);
			mesh.dispose();
		}
		final com.belnevo.sfxnet.System.Drawing.RectangleF outline = shadeState.mesh.getBounds();
		shadeState.topLeft.set(Int32.fromFloat(outline.getLeft()), Int32.fromFloat(outline.getTop()));
		shadeState.bottomRight.set(Int32.fromFloat(outline.getRight()), Int32.fromFloat(outline.getBottom()));
		return region;
	}
	
	/**
	 * Returns the given brush unchanged when shadows are off or the two points are no more than a
	 * squared distance of 2 apart. Otherwise it returns a new gradient from the second bevel shade
	 * of fillColor to fillColor along the line, which the caller must dispose. The shades come
	 * from fillColor, so prepareColors must have run for the current colour.
	 */
	private Brush createLighting(final com.belnevo.sfxnet.internal.PointD startPoint, final com.belnevo.sfxnet.internal.PointD endPoint, final Brush lighting) {
		if (Boolean.valueOf(Shadow.Underlying.areEqual(this.attributes.getShadow(), Shadow.None.mUnderlyingValue).booleanValue()).mValue || Double.lessOrEqual(AngleMath.squaredDistance(startPoint.copy(), endPoint.copy()), new Double(2.0)).mValue) {
			return lighting;
		}
		final Color firstShade = new Color();
		final Color secondShade = new Color();
		final Color thirdShade = new Color();
		final Color fourthShade = new Color();
		final ChartDrawingHelper.BevelColors bevelColors = new ChartDrawingHelper.BevelColors(this.fillColor, firstShade, secondShade, thirdShade, fourthShade);
		ChartDrawingHelper.computeBevelColors(bevelColors);
		firstShade.assign(bevelColors.colorOne);
		secondShade.assign(bevelColors.colorTwo);
		thirdShade.assign(bevelColors.colorThree);
		fourthShade.assign(bevelColors.colorFour);
		// The blend is made once and shared by every later gradient: factors 0, 1, 0 at positions
		// 0, 0.5, 1, symmetric about the middle.
		if (Camera.sameAs(this.camera, null).mValue) {
			this.camera = new Camera(new Int32(3));
			this.camera.getFactors()[0] = new Single(0.0f);
			this.camera.getFactors()[1] = new Single(1.0f);
			this.camera.getFactors()[2] = new Single(0.0f);
			this.camera.getPositions()[0] = new Single(0.0f);
			this.camera.getPositions()[1] = new Single(0.5f);
			this.camera.getPositions()[2] = new Single(1.0f);
		}
		final GradientLighting gradientLighting = new GradientLighting(startPoint.copy(), endPoint.copy(), secondShade.copy(), this.fillColor.copy());
		gradientLighting.setCamera(this.camera);
		return gradientLighting;
	}
	
	/**
	 * While clipped to the cap region, fills the given bounds with each non-null brush, lighting
	 * first and fill over it, then puts the previous clip back. A null region or a failed setClip
	 * draws nothing, and after a failed setClip the previous clip is not set again.
	 */
	private static void drawFace(final RenderOptions renderOptions, final Region polygon, Brush lighting, Brush fill, final com.belnevo.sfxnet.internal.Bounds bounds) {
		if (Region.equal(polygon, null).mValue) {
			return;
		}
		final Region previousClip = renderOptions.getClip();
		try {
			renderOptions.setClip(polygon);
		}
		catch (RenderException ex) {
			return;
		}
		if (Brush.differsFrom(lighting, null).mValue) {
			renderOptions.fillRectangle(lighting, bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
		}
		if (Brush.differsFrom(fill, null).mValue) {
			renderOptions.fillRectangle(fill, bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
		}
		renderOptions.setClip(previousClip);
	}

   /**
    * Draws a body whose cross-section is a ring of up to 32 points. Rings are laid out at both
    * ends by layoutEllipse and narrowed by position over range. The side quads or triangles
    * between them are drawn when they face the viewer, shaded around the ring, and finally the
    * visible end cap is filled. start and end are changed in place; the DrawingContext2 members
    * pass copies.
    */
   public void drawFaces(RenderOptions graphics, Point3D start, Point3D end, com.belnevo.sfxnet.internal.Brush fill, com.belnevo.sfxnet.internal.Brush border, com.belnevo.sfxnet.internal.Brush shadeFill, Face.Underlying faces, Flag3D.Underlying flags, Int32 range, Int32 position, Int32 segments) {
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
      tempPointA.assign(start);
      tempPointB.assign(end);
      com.belnevo.sfxnet.internal.Brush borderBrush;
      // The outline brush is only used when InternalBorder is set; otherwise side faces get their
      // own strokes.
      if (Flag3D.Underlying.notEqual(Flag3D.Underlying.bitAnd(flags, Flag3D.InternalBorder.mUnderlyingValue), new Flag3D.Underlying(0)).mValue) {
         borderBrush = border;
      } else {
         borderBrush = (com.belnevo.sfxnet.internal.Brush)null;
      }

      Point3D[] sideA = Point3D.createArray(maxSegments);
      Point3D[] sideB = Point3D.createArray(maxSegments);
      Point3D[] quadBatch = Point3D.createArray(new Int32(4));
      midX.assign(Int32.divide(Int32.add(start.x, end.x), new Int32(2)));
      midY.assign(Int32.divide(Int32.add(start.y, end.y), new Int32(2)));
      midZ.assign(Int32.divide(Int32.add(start.z, end.z), new Int32(2)));
      com.belnevo.sfxnet.System.Boolean horizontal = Flag3D.Underlying.notEqual(Flag3D.Underlying.bitAnd(flags, Flag3D.Horizontal.mUnderlyingValue), new Flag3D.Underlying(0)).copy();
      com.belnevo.sfxnet.System.Boolean oddWidth = Int32.notEqual(Int32.bitAnd(Int32.add(start.x, end.x), new Int32(1)), new Int32(0)).copy();
      // A horizontal body is turned a quarter about its middle so that the code below can treat it
      // as vertical. x is then put in order, and when start.x + end.x is odd, end.y is lowered by
      // one.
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
      // Tapered case: each ring's half widths are the full ones minus position/range of them at
      // that level. Example: range 100, position 20, halfDx 50 and deltaY 30 give 50 − 10 = 40 at
      // end.y and 50 − 25 = 25 at start.y.
      if (Int32.notEqual(range, new Int32(0)).mValue) {
         Int32 slope = new Int32(0);
         Int32 reduction = new Int32(0);
         slope.assign(ChartDrawingHelper.mulDiv(position.copy(), halfDx.copy(), range.copy()));
         reduction.assign(ChartDrawingHelper.mulDiv(position.copy(), halfDz.copy(), range.copy()));
         SegmentLayout layout = new SegmentLayout(faceCount4, midX, end.y, midZ, Int32.subtract(halfDx, slope), Int32.subtract(halfDz, reduction), endPoints, depth, Int32.negate(new Int32(1)));
         Int32 segmentCount = layoutEllipse(layout).copy();
         depth.assign(layout.depth);
         faceCount.assign(segmentCount);
         slope.assign(ChartDrawingHelper.mulDiv(Int32.add(position, deltaY).copy(), halfDx.copy(), range.copy()));
         reduction.assign(ChartDrawingHelper.mulDiv(Int32.add(position, deltaY).copy(), halfDz.copy(), range.copy()));
         // triangular holds when what is left of the range, range − position, fits within this
         // segment's length; then the start ring is not laid out.
         triangular.assign(new com.belnevo.sfxnet.System.Boolean((new com.belnevo.sfxnet.System.Boolean(horizontal.mValue && Int32.lessOrEqual(Int32.subtract(range, position), Int32.subtract(end.x, start.x)).mValue)).mValue || (new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(horizontal).mValue && Int32.lessOrEqual(Int32.subtract(range, position), Int32.subtract(end.y, start.y)).mValue)).mValue));
         if (com.belnevo.sfxnet.System.Boolean.not(triangular).mValue) {
            SegmentLayout startLayout = new SegmentLayout(faceCount4, midX, start.y, midZ, Int32.subtract(halfDx, slope), Int32.subtract(halfDz, reduction), startPoints, depth, Int32.negate(new Int32(1)));
            layoutEllipse(startLayout).copy();
            depth.assign(startLayout.depth);
         }
      } else {
         // Untapered case: both rings are the same. The end ring is copied and its y set to
         // start.y, and end.x is passed so that layoutEllipse moves the leftmost points onto it.
         SegmentLayout layout = new SegmentLayout(faceCount4, midX, end.y, midZ, halfDx, halfDz, endPoints, depth, end.x);
         Int32 segmentCount = layoutEllipse(layout).copy();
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

      // The first side face drawn is half way round the ring. With rotation on, it is moved by the
      // normalised rotation angle times the step and wrapped by faceCount.
      faceCount2.assign(Int32.divide(Int32.subtract(faceCount, new Int32(1)), new Int32(2)));
      if (this.attributes.isRotated().mValue) {
         com.belnevo.sfxnet.System.Double degrees = AngleMath.normalizeAngle(com.belnevo.sfxnet.System.Double.fromInt(this.getRotationY().copy()));
         com.belnevo.sfxnet.System.Double thickness = com.belnevo.sfxnet.System.Double.multiply(degrees, depth);
         com.belnevo.sfxnet.System.Double variance = com.belnevo.sfxnet.System.Double.add(thickness, new com.belnevo.sfxnet.System.Double(0.5D));
         faceCount2 = Int32.add(faceCount2, Int32.fromLong((long)IntOps.truncate(variance.doubleValue())));
         faceCount2.assign(Int32.modulo(faceCount2, faceCount));
      }

      offset.assign(faceCount2);
      // Shaded drawing needs 3D, a shadow and no NoShadow flag; otherwise the colour values below
      // are zero and the divisor is 1.
      shaded.assign(new com.belnevo.sfxnet.System.Boolean(this.attributes.isEnabled().mValue && Shadow.Underlying.notEqual(this.attributes.getShadow(), Shadow.None.mUnderlyingValue).mValue && Flag3D.Underlying.equal(Flag3D.Underlying.bitAnd(flags, Flag3D.NoShadow.mUnderlyingValue), new Flag3D.Underlying(0)).mValue));
      color.assign(this.fillColor);
      if (shaded.mValue) {
         red.assign(Int32.fromByte(color.getR()));
         green.assign(Int32.fromByte(color.getG()));
         blue.assign(Int32.fromByte(color.getB()));
         alpha.assign(Int32.fromByte(color.getA()));
         // shadeIntensity is the divisor for shadeColor: faceCount times 3 for tapered or
         // triangular bodies, times 2 otherwise.
         shadeIntensity.assign(Int32.multiply(faceCount, (new com.belnevo.sfxnet.System.Boolean(triangular.mValue || Int32.notEqual(range, new Int32(0)).mValue)).mValue ? new Int32(3) : new Int32(2)));
      } else {
         blue = new Int32(0);
         green.assign(blue);
         red.assign(green);
         alpha = new Int32(255);
         shadeIntensity = new Int32(1);
      }

      someCount.assign(Int32.divide(faceCount, new Int32(2)));
      totalCount.assign(triangular.mValue ? new Int32(3) : new Int32(4));
      // Outline points used when the body is drawn flat.
      PointD[] quadVertices = (PointD[])null;
      // The flat outline takes points 1 and 3 of the end ring at end.y, and at start.y either the
      // midpoint for a triangle or points 3 and 1 of the start ring; horizontal bodies get the
      // same quarter turn applied to each vertex.
      if (com.belnevo.sfxnet.System.Boolean.not(this.attributes.isEnabled()).mValue && (new com.belnevo.sfxnet.System.Boolean(Int32.notEqual(range, new Int32(0)).mValue || triangular.mValue)).mValue) {
         quadVertices = PointD.createArray(totalCount);
         quadVertices[0].setX(endPoints[1].x);
         quadVertices[0].setY(end.y);
         quadVertices[1].setX(endPoints[3].x);
         quadVertices[1].setY(end.y);
         quadVertices[2].setY(start.y);
         if (triangular.mValue) {
            quadVertices[2].setX(Int32.divide(Int32.add(start.x, end.x), new Int32(2)));
         } else {
            quadVertices[2].setX(startPoints[3].x);
            quadVertices[3].setX(startPoints[1].x);
            quadVertices[3].setY(start.y);
         }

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

      // Side faces are only drawn when the body has some length.
      if (Int32.notEqual(end.y, start.y).mValue) {
         offset.assign(faceCount2);
         Int32 someOffset = new Int32(0);

         while(Int32.lessThan(someOffset, faceCount).mValue) {
            currentOffset.assign(Int32.modulo(Int32.add(offset, new Int32(1)), faceCount));
            // For inverted bodies the two indices are swapped, reversing the corner order. The
            // swap also leaves the next index in offset, which is why only the upright case copies
            // it at the end of the loop.
            if (inverted.mValue) {
               ChartDrawingHelper.PointPairInts pair = new ChartDrawingHelper.PointPairInts(offset, currentOffset);
               ChartDrawingHelper.swap(pair);
               offset.assign(pair.firstX);
               currentOffset.assign(pair.secondX);
            }

            FaceGroup group = new FaceGroup(triangular, quadBatch, start, end, endPoints, startPoints, offset, currentOffset);
            buildFaceCorners(group);
            start.assign(group.pointA);
            end.assign(group.pointB);
            // Each corner of a horizontal body is turned a quarter before the facing test, so
            // visibility is judged in the orientation that is drawn.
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
            com.belnevo.sfxnet.System.Boolean polygonVisible = applyOffset(params).copy();
            quadBatch = params.points;
            quadPoint0.assign(params.result);
            if (polygonVisible.mValue) {
               if (shaded.mValue) {
                  com.belnevo.sfxnet.internal.Brush strokeBrush = (com.belnevo.sfxnet.internal.Brush)null;
                  // Each face is shaded by its place in the loop, darkest half way round; the two
                  // solid brushes are made and disposed per face.
                  color.assign(shadeColor(someOffset.copy(), alpha.copy(), red.copy(), green.copy(), blue.copy(), faceCount.copy(), someCount.copy(), shadeIntensity.copy()));
                  com.belnevo.sfxnet.internal.Brush solidFill = new SolidBrush(color.copy());
                  com.belnevo.sfxnet.internal.Brush shadowBrush = new SolidBrush(color.copy());
                  this.drawFacesWithEdges(graphics, quadBatch, totalCount.copy(), solidFill, shadowBrush, borderBrush, new Face.Underlying(0));
                  shadowBrush.dispose();
                  solidFill.dispose();
               } else {
                  // Unshaded faces get a stroke made from the fill when no outline brush is given,
                  // and that stroke is disposed after use.
                  com.belnevo.sfxnet.internal.Brush outlineBrush = Brush.equal(borderBrush, (com.belnevo.sfxnet.internal.Brush)null).mValue ? ChartDrawingHelper.createStrokeFromBrush(fill) : borderBrush;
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

      // 2D border pass, run when borders are not left to InternalBorder and there is a border
      // effect or a visible border colour. It draws lines along the flat outline, or uses
      // drawBoxFaces with the original corners and no fill when there is no outline.
      if (com.belnevo.sfxnet.System.Boolean.not(this.attributes.isEnabled()).mValue && Flag3D.Underlying.equal(Flag3D.Underlying.bitAnd(flags, Flag3D.InternalBorder.mUnderlyingValue), new Flag3D.Underlying(0)).mValue && (new com.belnevo.sfxnet.System.Boolean(BorderEffect.Underlying.notEqual(borderEffect, BorderEffect.None.mUnderlyingValue).mValue || Color.notEqual(border.getColor().copy(), Color.transparent().copy()).mValue)).mValue) {
         if (Array.notEqual(quadVertices, (PointD[])null).mValue) {
            Brush lineBrush = (Brush) null;
            Brush raisedBrush;
            if (BorderEffect.Underlying.equal(borderEffect, BorderEffect.Raised.mUnderlyingValue).mValue) {
               color.assign(shadeColor(Int32.divide(faceCount, new Int32(4)).copy(), alpha.copy(), red.copy(), green.copy(), blue.copy(), faceCount.copy(), someCount.copy(), shadeIntensity.copy()));
               raisedBrush = ChartDrawingHelper.createShadowStroke(border, color.copy(), borderEffect.copy());
            } else {
               raisedBrush = border;
            }

            // The side from point 0 to the last point is always drawn. The start edge (2 to 3)
            // needs the Top bit on a non-triangular body; side 1 to 2 uses the raised stroke, as
            // does the end edge 0 to 1 when Bottom is set.
            graphics.drawLine(border, quadVertices[0].getX().copy(), quadVertices[0].getY().copy(), quadVertices[Int32.subtract(totalCount, new Int32(1)).mValue].getX().copy(), quadVertices[Int32.subtract(totalCount, new Int32(1)).mValue].getY().copy());
            if (Face.Underlying.notEqual(Face.Underlying.bitAnd(faces, Face.Top.mUnderlyingValue), new Face.Underlying(0)).mValue && com.belnevo.sfxnet.System.Boolean.not(triangular).mValue) {
               graphics.drawLine(border, quadVertices[2].getX().copy(), quadVertices[2].getY().copy(), quadVertices[3].getX().copy(), quadVertices[3].getY().copy());
            }

            graphics.drawLine(raisedBrush, quadVertices[1].getX().copy(), quadVertices[1].getY().copy(), quadVertices[2].getX().copy(), quadVertices[2].getY().copy());
            if (Face.Underlying.notEqual(Face.Underlying.bitAnd(faces, Face.Bottom.mUnderlyingValue), new Face.Underlying(0)).mValue) {
               graphics.drawLine(raisedBrush, quadVertices[0].getX().copy(), quadVertices[0].getY().copy(), quadVertices[1].getX().copy(), quadVertices[1].getY().copy());
            }

            if (BorderEffect.Underlying.equal(borderEffect, BorderEffect.Raised.mUnderlyingValue).mValue) {
               raisedBrush.dispose();
            }
         } else {
            RenderState state = new RenderState(graphics, tempPointA, tempPointB, (com.belnevo.sfxnet.internal.Brush)null, border, faces, flags, borderEffect);
            drawBoxFaces(state);
            tempPointA.assign(state.pointA);
            tempPointB.assign(state.end);
         }
      }

      if (com.belnevo.sfxnet.System.Boolean.not(this.attributes.isEnabled()).mValue) {
         return;
      }

      // The cap takes shadeFill or clip when shaded, and the body's fill otherwise.
      com.belnevo.sfxnet.internal.Brush startLighting;
      if (shaded.mValue) {
         startLighting = Brush.notEqual(shadeFill, (com.belnevo.sfxnet.internal.Brush)null).mValue ? shadeFill : this.clip;
      } else {
         startLighting = fill;
      }

      Face.Underlying startFace = (inverted.mValue ? Face.Bottom.mUnderlyingValue : Face.Top.mUnderlyingValue).copy();
      Face.Underlying topFace = (inverted.mValue ? Face.Top.mUnderlyingValue : Face.Bottom.mUnderlyingValue).copy();
      com.belnevo.sfxnet.System.Boolean isFront = new com.belnevo.sfxnet.System.Boolean(false);
      // The cap is chosen by probing ±100 along the axis. For horizontal bodies only the ring of
      // the cap that may be drawn is turned a quarter, after the probe.
      if (horizontal.mValue) {
         FacingArgs params = new FacingArgs(inverted.mValue ? Int32.negate(new Int32(100)) : new Int32(100), new Int32(0), new Int32(0), quadPoint0);
         com.belnevo.sfxnet.System.Boolean facing = isFrontFacing(params).copy();
         quadPoint0.assign(params.result);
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
         com.belnevo.sfxnet.System.Boolean facing = isFrontFacing(params).copy();
         quadPoint0.assign(params.result);
         isFront.assign(facing);
      }

      // A front-facing probe draws the start ring unless the body is triangular; otherwise the end
      // ring is drawn when its face bit is set.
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

    /**
     * Argument bundle of graphics, corner points, fill, pen and style values; the points are the
     * caller's own objects.
     */
    private static class FaceDrawArgs {
        public RenderOptions graphics = (RenderOptions) null;
        public Point3D from = new Point3D();
        public Point3D to = new Point3D();
        public Brush fill = (Brush) null;
        public Pen pen = (Pen) null;
        public Face.Underlying face = new Face.Underlying();
        public Flag3D.Underlying flags = new Flag3D.Underlying();
        public BorderEffect.Underlying border = new BorderEffect.Underlying();

        private FaceDrawArgs(RenderOptions graphics, Point3D fromPoint, Point3D to, Brush fill, Pen pen, Face.Underlying faceValue, Flag3D.Underlying flagValue,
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

    /**
     * Bundle of a point and two indices; the point is the caller's own object.
     */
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

    /**
     * Bundle of two end points, two indices and the closed and triangular switches.
     */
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

    /**
     * Bundle of graphics, end points, brushes, switches and a point array; the points and the
     * array are the caller's own objects.
     */
    private static class SideDrawArgs {
        public RenderOptions graphics = (RenderOptions) null;
        public Point3D from = new Point3D();
        public Point3D to = new Point3D();
        public Brush fill = (Brush) null;
        public Pen pen = (Pen) null;
        public com.belnevo.sfxnet.System.Boolean closed = new com.belnevo.sfxnet.System.Boolean(false);
        public com.belnevo.sfxnet.System.Boolean triangular = new com.belnevo.sfxnet.System.Boolean(false);
        public Point3D[] points = (Point3D[]) null;

        private SideDrawArgs(RenderOptions graphics, Point3D fromPoint, Point3D to, Brush fill, Pen pen, com.belnevo.sfxnet.System.Boolean closedValue,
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

    /**
     * Bundle of corner points, a closed switch and a bounds object, all kept by reference except
     * the switch.
     */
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

    /**
     * Same shape as PolygonInfo: points, closed switch and bounds.
     */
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

    /**
     * Bundle of end points, ring indices, projected points, a closed switch and two angles; unlike
     * the other bundles, from and to are written with set instead of keeping the caller's objects.
     */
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
    private static Int32 layoutEllipse(Layout3D.SegmentLayout outline) {
        new Int32(0);
        Int32 minX = new Int32(0);
        Int32 minIndex = new Int32(0);
        new com.belnevo.sfxnet.System.Double(0.0);
        new com.belnevo.sfxnet.System.Double(0.0);
        com.belnevo.sfxnet.System.Double sinStep = new com.belnevo.sfxnet.System.Double(0.0);
        com.belnevo.sfxnet.System.Double cosStep = new com.belnevo.sfxnet.System.Double(0.0);
        com.belnevo.sfxnet.System.Double nextCos = new com.belnevo.sfxnet.System.Double(0.0);
        com.belnevo.sfxnet.System.Double step = new com.belnevo.sfxnet.System.Double(0.0);
        // The count is forced into 2 to 32, starting from its absolute value, and written back
        // into outline.left, which is also the return value.
        outline.left.set(com.belnevo.sfxnet.internal.MathOps.max(com.belnevo.sfxnet.internal.MathOps.abs(outline.left.copy()).copy(), new Int32(2)));
        outline.left.set(com.belnevo.sfxnet.internal.MathOps.min(outline.left.copy(), maxSegments.copy()));
        // step is the angle between points, 2π / count; it is also passed back through
        // outline.depth.
        step.set(com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.multiply(new com.belnevo.sfxnet.System.Double(2.0),
                com.belnevo.sfxnet.internal.MathOps.PI), com.belnevo.sfxnet.System.Double.fromInt32(outline.left)));
        sinStep.set(com.belnevo.sfxnet.internal.MathOps.sin(step.copy()));
        cosStep.set(com.belnevo.sfxnet.internal.MathOps.cos(step.copy()));
        // Starting at angle 0 (cos 1, sin 0), each pass applies the angle-difference formulas,
        // turning the unit vector by −step without calling sin and cos again. Example with 4
        // points, front 10, back 6, top 50, bottom 0: x is 50, 40, 50, 60 and y is 6, 0, −6, 0.
        com.belnevo.sfxnet.System.Double cos = new com.belnevo.sfxnet.System.Double(1.0);
        com.belnevo.sfxnet.System.Double sin = new com.belnevo.sfxnet.System.Double(0.0);
        Int32 index = new Int32(0);
        while (Int32.lessThan(index, outline.left).mValue) {
            // Each point takes z from right, x from top plus front × sin, and y from bottom plus
            // back × cos, each product rounded by adding 0.5 and flooring.
            outline.faces[index.mValue].z.set(outline.right);
            outline.faces[index.mValue].x
                    .set(Int32.add(outline.top,
                    Int32.fromDouble(com.belnevo.sfxnet.internal.MathOps.floor(com.belnevo.sfxnet.System.Double.add(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(outline.front),
                    sin), new com.belnevo.sfxnet.System.Double(0.5)).copy()))));
            outline.faces[index.mValue].y
                    .set(Int32.add(outline.bottom,
                    Int32.fromDouble(com.belnevo.sfxnet.internal.MathOps.floor(com.belnevo.sfxnet.System.Double.add(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(outline.back),
                    cos), new com.belnevo.sfxnet.System.Double(0.5)).copy()))));
            nextCos.set(com.belnevo.sfxnet.System.Double.add(com.belnevo.sfxnet.System.Double.multiply(cos, cosStep),
                    com.belnevo.sfxnet.System.Double.multiply(sin, sinStep)));
            sin.set(com.belnevo.sfxnet.System.Double.subtract(com.belnevo.sfxnet.System.Double.multiply(sin, cosStep),
                    com.belnevo.sfxnet.System.Double.multiply(cos, sinStep)));
            cos.set(nextCos);
            Int32.increment(index);
        }
        outline.depth.set(step);
        // When a left edge is given, the leftmost points are moved onto it
        if (Int32.notEquals(outline.count, Int32.negate(new Int32(1))).mValue) {
            minX.set(Int32.MaxValue);
            minIndex.set(Int32.negate(new Int32(1)));
            Int32 searchIndex = new Int32(0);
            while (Int32.lessThan(searchIndex, outline.left).mValue) {
                if (Int32.lessThanOrEqual(outline.faces[searchIndex.mValue].x, minX).mValue) {
                    minIndex.set(searchIndex);
                    minX.set(outline.faces[searchIndex.mValue].x);
                }
                Int32.increment(searchIndex);
            }
            if (Int32.notEquals(minIndex, Int32.negate(new Int32(1))).mValue) {
                Int32 moveIndex = new Int32(0);
                while (Int32.lessThan(moveIndex, outline.left).mValue) {
                    if (Int32.equalTo(outline.faces[moveIndex.mValue].x, minX).mValue) {
                        outline.faces[moveIndex.mValue].x.set(outline.count);
                    }
                    Int32.increment(moveIndex);
                }
            }
        }
        return outline.left;
    }

    /**
     * A side face's end points, the inner and outer rings, the
     * ring indices of its two edges and the corners it fills.
     */
    private static class FaceQuad {
        public Point3D[] corners = (Point3D[]) null;
        public Point3D[] inner = (Point3D[]) null;
        public Point3D[] outer = (Point3D[]) null;
        public Point3D from = new Point3D();
        public Point3D to = new Point3D();
        public Int32 startIndex = new Int32(0);
        public Int32 endIndex = new Int32(0);
        public com.belnevo.sfxnet.System.Boolean triangular = new com.belnevo.sfxnet.System.Boolean(false);
    }

    // Fills the face's corners: a triangle from the edge midpoint when triangular, else a quad
    // between the inner and outer points.
    private static void buildFaceCorners(Layout3D.FaceGroup quad) {
        // Triangular faces use three corners: the midpoint of pointA and pointB at pointA.z, and
        // the two sideB ring points at pointB.z. Quads take corners 0 and 3 from bottomFaces at
        // pointA.z and corners 1 and 2 from sideB at pointB.z, using the indices minX, minX,
        // endIndex, endIndex.
        if (quad.closed.mValue) {
            quad.faces[0].z.set(quad.pointA.z);
            quad.faces[0].x.set(Int32.divide(Int32.add(quad.pointA.x, quad.pointB.x), new Int32(2)));
            quad.faces[0].y.set(Int32.divide(Int32.add(quad.pointA.y, quad.pointB.y), new Int32(2)));
            quad.faces[2].z.set(quad.pointB.z);
            quad.faces[1].z.set(quad.faces[2].z);
            quad.faces[1].x.set(quad.sideB[quad.minX.mValue].x);
            quad.faces[1].y.set(quad.sideB[quad.minX.mValue].y);
            quad.faces[2].x.set(quad.sideB[quad.endIndex.mValue].x);
            quad.faces[2].y.set(quad.sideB[quad.endIndex.mValue].y);
        } else {
            quad.faces[0].z.set(quad.pointA.z);
            quad.faces[1].z.set(quad.pointB.z);
            quad.faces[2].z.set(quad.pointB.z);
            quad.faces[3].z.set(quad.pointA.z);
            quad.faces[0].x.set(quad.bottomFaces[quad.minX.mValue].x);
            quad.faces[1].x.set(quad.sideB[quad.minX.mValue].x);
            quad.faces[2].x.set(quad.sideB[quad.endIndex.mValue].x);
            quad.faces[3].x.set(quad.bottomFaces[quad.endIndex.mValue].x);
            quad.faces[0].y.set(quad.bottomFaces[quad.minX.mValue].y);
            quad.faces[1].y.set(quad.sideB[quad.minX.mValue].y);
            quad.faces[2].y.set(quad.sideB[quad.endIndex.mValue].y);
            quad.faces[3].y.set(quad.bottomFaces[quad.endIndex.mValue].y);
        }
    }

    // Darkens each color component in proportion to the position, mirrored past the midpoint.
    private static Color shadeColor(Int32 position, Int32 alpha, Int32 red, Int32 green, Int32 blue, Int32 period, Int32 midpoint, Int32 divisor) {
        // Example: red 200, period 16, midpoint 8, divisor 32. Position 4 gives 200 − 4 × 200 × 4
        // / 32 = 100, position 8 gives 0, and position 12 mirrors to 4 and gives 100 again.
        Int32 mirrored = (Int32.greaterThan(position, midpoint).mValue ? Int32.subtract(period, position) : position).copy();
        return Color.fromArgb(alpha.copy(),
                Int32.subtract(red, Int32.divide(Int32.multiply(Int32.multiply(mirrored, red), new Int32(4)), divisor)).copy(),
                Int32.subtract(green, Int32.divide(Int32.multiply(Int32.multiply(mirrored, green), new Int32(4)), divisor)).copy(),
                Int32.subtract(blue, Int32.divide(Int32.multiply(Int32.multiply(mirrored, blue), new Int32(4)), divisor)).copy());
    }

    /**
     * Draws a round marker of the given radius centred on the projected point, shaded when
     * prepareColors has set clip; radius 0 draws nothing.
     */
    public void drawMarker(RenderOptions graphics, Point3D center, Int32 radius, Brush fill, Pen pen) {
        if (Int32.equalTo(radius, new Int32(0)).mValue) {
            return;
        }
        com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.HitInfo hit = new com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.HitInfo(center);
        com.belnevo.sfxnet.internal.PointD projected = adjustSpan(hit).copy();
        center.set(hit.point);
        com.belnevo.sfxnet.internal.PointD screenPoint = projected.copy();
        com.belnevo.sfxnet.System.Boolean shaded = Brush.notEquals(clip, (Brush) null).copy();
        drawShadedEllipse(graphics, Int32.subtract(screenPoint.getX(), radius).copy(), Int32.subtract(screenPoint.getY(), radius).copy(), Int32.multiply(radius, new Int32(2)).copy(),
                Int32.multiply(radius, new Int32(2)).copy(), fill, pen, shaded.copy(), fillColor.copy());
    }

    /**
     * Unshaded, this is a plain fill and then an outline. Shaded, it fills with a path gradient
     * over the ellipse, from the fourth bevel shade of color at the highlight to the second at the
     * rim. The path is disposed once the brush exists, and the brush after drawing.
     */
    public static void drawShadedEllipse(RenderOptions graphics, Int32 x, Int32 y, Int32 width, Int32 height, Brush fill, Pen pen,
            com.belnevo.sfxnet.System.Boolean shaded, Color color) {
        if (com.belnevo.sfxnet.System.Boolean.not(shaded).mValue) {
            graphics.fillEllipse(fill, x.copy(), y.copy(), width.copy(), height.copy());
            graphics.drawEllipse(pen, x.copy(), y.copy(), width.copy(), height.copy());
            return;
        }
        com.belnevo.sfxnet.internal.GraphicsPath path = new com.belnevo.sfxnet.internal.GraphicsPath();
        path.addEllipse(x.copy(), y.copy(), width.copy(), height.copy());
        PathGradientBrush brush = new PathGradientBrush(path);
        path.dispose();
        Color firstShade = new Color();
        Color secondShade = new Color();
        Color thirdShade = new Color();
        Color fourthShade = new Color();
        ChartDrawingHelper.BevelColors shades = new ChartDrawingHelper.BevelColors(color, firstShade,
                secondShade, thirdShade, fourthShade);
        ChartDrawingHelper.computeBevelColors(shades);
        firstShade.set(shades.colorOne);
        secondShade.set(shades.colorTwo);
        thirdShade.set(shades.colorThree);
        fourthShade.set(shades.colorFour);
        brush.setCenterColor(fourthShade);
        // Highlight sits at half the width and a third of the height
        brush.setCenterPoint(com.belnevo.sfxnet.internal.PointD.toFloatPoint(new com.belnevo.sfxnet.internal.PointD(Int32.add(x,
                Int32.divide(Int32.multiply(new Int32(1), width), new Int32(2))).copy(),
                Int32.add(y, Int32.divide(Int32.multiply(new Int32(1), height), new Int32(3))).copy())));
        // Example: x 10, y 20, width 60 and height 30 put the highlight at (40, 30).
        brush.setSurroundColors(new Color[]{secondShade});
        graphics.fillEllipse(brush, x.copy(), y.copy(), width.copy(), height.copy());
        graphics.drawEllipse(pen, x.copy(), y.copy(), width.copy(), height.copy());
        brush.dispose();
    }

    // Fills and outlines a pie slice; with a pie hole the slice is a ring segment between the outer and inner arcs.
    private static Mesh buildPieSlicePath(PieSliceArgs slice) {
        // Returns the slice path for the caller to dispose. With InternalBorder the whole outline
        // is stroked, radial edges included; otherwise only the arcs are. A DrawingException from
        // the outline is swallowed and the fill stays in place.
        Mesh path = new Mesh();
        if (Flag3D.Underlying.notEquals(Flag3D.Underlying.and(slice.flags, Flag3D.PieHole.mUnderlyingValue), new Flag3D.Underlying(0)).mValue) {
            path.addArc(slice.outer.toFloatRect(), Single.fromDouble(slice.startAngle.copy()), Single.fromDouble(slice.sweepAngle.copy()));
            // The inner arc runs backwards from start + sweep over −sweep, so the two arcs join
            // into one ring segment when the figure is closed.
            path.addArc(slice.inner.toFloatRect(), Single.fromDouble(com.belnevo.sfxnet.System.Double.add(slice.startAngle, slice.sweepAngle).copy()),
                    Single.fromDouble(com.belnevo.sfxnet.System.Double.negate(slice.sweepAngle).copy()));
            path.closeFigure();
            slice.graphics.fillPath(slice.fill, path);
            try {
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
        return path;
    }

    /**
     * The face of a pie slice from a draw request's context: polyline is the outer rectangle,
     * shadowPolyline the hole's, offsetX and offsetY the start and sweep angles, lighting the fill
     * and transform the outline.
     */
    private static Mesh buildFacePath(FaceContext face) {
        return buildPieSlicePath(new PieSliceArgs(face.owner, face.polyline, face.shadowPolyline, face.offsetX, face.offsetY, face.lighting, face.transform, face.flag3D));
    }

    /**
     * Argument holder for buildPieSlicePath; the rectangles are kept by reference.
     */
    private static class PieSliceArgs {
        public RenderOptions graphics;
        public com.belnevo.sfxnet.internal.Bounds outer;
        public com.belnevo.sfxnet.internal.Bounds inner;
        public com.belnevo.sfxnet.System.Double startAngle = new com.belnevo.sfxnet.System.Double(0.0D);
        public com.belnevo.sfxnet.System.Double sweepAngle = new com.belnevo.sfxnet.System.Double(0.0D);
        public Brush fill;
        public Brush pen;
        public Flag3D.Underlying flags = new Flag3D.Underlying();

        private PieSliceArgs(RenderOptions graphics, com.belnevo.sfxnet.internal.Bounds outer, com.belnevo.sfxnet.internal.Bounds inner, com.belnevo.sfxnet.System.Double startAngle,
                com.belnevo.sfxnet.System.Double sweepAngle, Brush fill, Brush pen, Flag3D.Underlying flags) {
            this.graphics = graphics;
            this.outer = outer;
            this.inner = inner;
            this.startAngle.assignFrom(startAngle);
            this.sweepAngle.assignFrom(sweepAngle);
            this.fill = fill;
            this.pen = pen;
            this.flags.assignFrom(flags);
        }
    }

    /**
     * Draws a 3D pie slice from request. Without showSides only the top face is drawn, with a path
     * gradient when request.gradient is set. With sides, the hole's inner wall and the outer wall
     * are drawn where the angle tests below allow, then the top face, and with request.withEdges
     * the flat faces along the two cut edges.
     */
    public void drawLayout(SurfaceRenderer.ShadeRequest request) {
        Mesh fillMesh = (Mesh) null;
        Color colorOne = new Color();
        Color colorTwo = new Color();
        Color colorThree = new Color();
        Color colorFour = new Color();
        PathGradientBrush fillBrush = (PathGradientBrush) null;
        // All shades come from fillColor, so prepareColors must have run for the slice's colour.
        ChartDrawingHelper.BevelColors bevelColors = new ChartDrawingHelper.BevelColors(this.fillColor, colorOne, colorTwo, colorThree, colorFour);
        ChartDrawingHelper.computeBevelColors(bevelColors);
        colorOne.set(bevelColors.colorOne);
        colorTwo.set(bevelColors.colorTwo);
        colorThree.set(bevelColors.colorThree);
        colorFour.set(bevelColors.colorFour);
        // request.shape is the outline argument for every draw call below, so its render mode is
        // set before any of them.
        // (.NET sets the outline pen inset here; Java2D strokes always lie centred on the edge.)
        if (Boolean.negate(this.attributes.getShowSides()).mValue) {
            if (request.gradient.mValue) {
                fillMesh = new Mesh();
                fillMesh.addEllipse(request.polyline.toRectangleF());
                fillBrush = new PathGradientBrush(fillMesh);
                fillMesh.dispose();
                Camera gradientCamera;
                // A slice with a hole gets a five-stop blend whose middle positions come from
                // padding. A full slice gets three stops with factors 1, 0, 0 at positions 0, 0.2
                // and 1.
                if (Flag3D.Underlying.notEquals(Flag3D.Underlying.and(request.flag3D, Flag3D.PieHole.mUnderlyingValue), new Flag3D.Underlying(0)).mValue) {
                    Single padding = new Single(0F);
                    gradientCamera = new Camera(new Int32(5));
                    padding.set(Single.e(Single.opSubtraction(Single.valueOf(request.polyline.getWidth()), Single.valueOf(request.shadowPolyline.getWidth())), Single.valueOf(request.polyline.getWidth())));
                    gradientCamera.getFactors()[0] = new Single(1F);
                    gradientCamera.getFactors()[1] = new Single(0F);
                    gradientCamera.getFactors()[2] = new Single(0F);
                    gradientCamera.getFactors()[3] = new Single(1F);
                    gradientCamera.getFactors()[4] = new Single(1F);
                    gradientCamera.getPositions()[0] = new Single(0F);
                    gradientCamera.getPositions()[1].set(Single.e(padding, new Single(2.5F)));
                    gradientCamera.getPositions()[2].set(Single.e(padding, new Single(1.66F)));
                    gradientCamera.getPositions()[3].set(padding);
                    gradientCamera.getPositions()[4] = new Single(1F);
                } else {
                    gradientCamera = new Camera(new Int32(3));
                    gradientCamera.getFactors()[0] = new Single(1F);
                    gradientCamera.getFactors()[1] = new Single(0F);
                    gradientCamera.getFactors()[2] = new Single(0F);
                    gradientCamera.getPositions()[0] = new Single(0F);
                    gradientCamera.getPositions()[1] = new Single(0.2F);
                    gradientCamera.getPositions()[2] = new Single(1F);
                }
                fillBrush.setBlend(gradientCamera.toBlend());
                fillBrush.setCenterColor(colorTwo);
                fillBrush.setSurroundColors(new Color[]{this.fillColor});
                FaceContext faceContext = new FaceContext(request.owner, request.polyline, request.offsetX, request.offsetY, request.shape, fillBrush, request.flag3D, request.shadowPolyline);
                Mesh facePath = buildFacePath(faceContext);
                request.polyline.assign(faceContext.polyline);
                request.shadowPolyline.assign(faceContext.shadowPolyline);
                Mesh mesh = facePath;
                // The gradient brush and the returned path are disposed right after drawing.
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
            // Both angles pass through AngleMath.normalize before the 180-degree tests; the raw
            // request.offsetY is still tested separately in the conditions below.
            Double offsetX = request.offsetX.cloneDouble();
            Double offsetY = Double.opAddition(request.offsetX, request.offsetY).cloneDouble();
            AngleMath.DoubleAngle angleHolderX = new AngleMath.DoubleAngle(offsetX);
            AngleMath.normalizeAngle(angleHolderX);
            offsetX.set(angleHolderX.angle);
            AngleMath.DoubleAngle angleHolderY = new AngleMath.DoubleAngle(offsetY);
            AngleMath.normalizeAngle(angleHolderY);
            offsetY.set(angleHolderY.angle);
            LinearGradientBrush gradientBrush = (LinearGradientBrush) null;
            Brush actualFill = (Brush) null;
            // Walls use a horizontal linear gradient from the second bevel shade to fillColor when
            // shadows are on, and baseFill otherwise.
            if (Shadow.Underlying.notEquals(this.attributes.getShadow(), Shadow.None.mUnderlyingValue).mValue) {
                gradientBrush = new LinearGradientBrush(request.polyline.toRectangleF(), colorTwo.copyColor(), this.fillColor.copyColor(), LinearGradientMode.Horizontal.mUnderlyingValue.copy());
                actualFill = gradientBrush;
            } else {
                actualFill = this.baseFill;
            }
            // Inner wall of the hole: drawn when either normalised angle is beyond 180 degrees, or
            // the sweep is larger than 180 in either direction. Its path joins the hole's arc with
            // the same arc shifted down by depth, each enlarged by one pixel on every side.
            if (Flag3D.Underlying.notEquals(Flag3D.Underlying.and(request.flag3D, Flag3D.PieHole.mUnderlyingValue), new Flag3D.Underlying(0)).mValue && new Boolean(new Boolean(Double.greaterThan(offsetX, new Double(180D)).mValue || Double.greaterThan(offsetY, new Double(180D)).mValue).mValue || Double.greaterThan(IntOps.abs(request.offsetY.cloneDouble()), new Double(180D)).mValue).mValue) {
                if (LinearGradientBrush.notEquals(gradientBrush, (LinearGradientBrush) null).mValue) {
                    Camera gradientCamera = new Camera(new Int32(3));
                    gradientCamera.getFactors()[0] = new Single(1F);
                    gradientCamera.getFactors()[1] = new Single(0F);
                    gradientCamera.getFactors()[2] = new Single(1F);
                    gradientCamera.getPositions()[0] = new Single(0F);
                    gradientCamera.getPositions()[1] = new Single(0.5F);
                    gradientCamera.getPositions()[2] = new Single(1F);
                    gradientBrush.setBlend(gradientCamera.toBlend());
                }
                Bounds bottomRect = new Bounds(new PointD(request.shadowPolyline.getX().copy(), Int32.opAddition(request.shadowPolyline.getY(), request.depth).copy()).copy(), request.shadowPolyline.getSize().copy());
                Mesh pieCapMesh = new Mesh();
                pieCapMesh.addArc(Int32.opSubtraction(request.shadowPolyline.getX(), new Int32(1)).copy(), Int32.opSubtraction(request.shadowPolyline.getY(), new Int32(1)).copy(), Int32.opAddition(request.shadowPolyline.getWidth(), new Int32(2)).copy(), Int32.opAddition(request.shadowPolyline.getHeight(), new Int32(2)).copy(), Single.a(request.offsetX.cloneDouble()), Single.a(request.offsetY.cloneDouble()));
                pieCapMesh.addArc(Int32.opSubtraction(bottomRect.getX(), new Int32(1)).copy(), Int32.opSubtraction(bottomRect.getY(), new Int32(1)).copy(), Int32.opAddition(bottomRect.getWidth(), new Int32(2)).copy(), Int32.opAddition(bottomRect.getHeight(), new Int32(2)).copy(), Single.a(Double.opAddition(request.offsetX, request.offsetY).cloneDouble()), Single.a(Double.K(request.offsetY).cloneDouble()));
                pieCapMesh.closeFigure();
                // InternalBorder strokes the whole wall; otherwise only two arcs are drawn, one on
                // the outer rectangle and one on the hole's.
                if (Flag3D.Underlying.notEquals(Flag3D.Underlying.and(request.flag3D, Flag3D.InternalBorder.mUnderlyingValue), new Flag3D.Underlying(0)).mValue) {
                    request.owner.drawPath(request.shape, pieCapMesh);
                } else {
                    request.owner.drawArc(request.shape, request.polyline.getX().copy(), request.polyline.getY().copy(), request.polyline.getWidth().copy(), request.polyline.getHeight().copy(), request.offsetX.cloneDouble(), request.offsetY.cloneDouble());
                    request.owner.drawArc(request.shape, request.shadowPolyline.getX().copy(), request.shadowPolyline.getY().copy(), request.shadowPolyline.getWidth().copy(), request.shadowPolyline.getHeight().copy(), Double.opAddition(request.offsetX, request.offsetY).cloneDouble(), Double.K(request.offsetY).cloneDouble());
                }
                // The fill follows the outline here, so it paints over the stroke where they
                // overlap.
                request.owner.fillPath(actualFill, pieCapMesh);
                pieCapMesh.dispose();
            }
            // Outer wall: drawn when either normalised angle is below 180, or the sweep exceeds
            // 180 in either direction.
            if (new Boolean(Double.lessThan(offsetX, new Double(180D)).mValue || Double.lessThan(offsetY, new Double(180D)).mValue).mValue || Double.greaterThan(IntOps.abs(request.offsetY.cloneDouble()), new Double(180D)).mValue) {
                if (LinearGradientBrush.notEquals(gradientBrush, (LinearGradientBrush) null).mValue) {
                    Camera gradientCamera = new Camera(new Int32(3));
                    gradientCamera.getFactors()[0] = new Single(0F);
                    gradientCamera.getFactors()[1] = new Single(1F);
                    gradientCamera.getFactors()[2] = new Single(0F);
                    gradientCamera.getPositions()[0] = new Single(0F);
                    gradientCamera.getPositions()[1] = new Single(0.5F);
                    gradientCamera.getPositions()[2] = new Single(1F);
                    gradientBrush.setBlend(gradientCamera.toBlend());
                }
                Bounds centerRect = new Bounds(new PointD(request.polyline.getX().copy(), Int32.opAddition(request.polyline.getY(), request.depth).copy()).copy(), request.polyline.getSize().copy());
                Int32 segmentCount = new Int32(1);
                Boolean reverseXY = new Boolean(false);
                // A sweep beyond 180 with both normalised ends below 180 is drawn in two passes
                // with reverseXY, each pass fixing one end at 180 or 0 depending on the pass and
                // the sweep's sign.
                if (Double.greaterThan(IntOps.abs(request.offsetY.cloneDouble()), new Double(180D)).mValue && new Boolean(Double.lessThan(offsetX, new Double(180D)).mValue && Double.lessThan(offsetY, new Double(180D)).mValue).mValue) {
                    segmentCount = new Int32(2);
                    reverseXY = new Boolean(true);
                }
                while (Int32.notEqual(Int32.decrement(segmentCount), new Int32(0)).mValue) {
                    Single centerOffstX = Single.a(offsetX).cloneSingle();
                    Single descCenterOffstY = Single.a(offsetY).cloneSingle();
                    if (reverseXY.mValue) {
                        if (!new Boolean(Int32.equal(segmentCount, new Int32(1)).mValue && Double.greaterThan(request.offsetY, new Double(0D)).mValue).mValue && !new Boolean(Int32.equal(segmentCount, new Int32(0)).mValue && Double.lessThan(request.offsetY, new Double(0D)).mValue).mValue) {
                            centerOffstX = new Single(180F);
                        } else {
                            descCenterOffstY = new Single(0F);
                        }
                    }
                    // Angles above 180 are clamped to 0 or 180 by the sweep's sign, which keeps
                    // each wall piece within 0 to 180 degrees.
                    if (Single.opGreaterThan(centerOffstX, new Single(180F)).mValue) {
                        centerOffstX.set(Double.lessThan(request.offsetY, new Double(0D)).mValue ? new Single(180F) : new Single(0F));
                    }
                    if (Single.opGreaterThan(descCenterOffstY, new Single(180F)).mValue) {
                        descCenterOffstY.set(Double.lessThan(request.offsetY, new Double(0D)).mValue ? new Single(0F) : new Single(180F));
                    }
                    Mesh cylinderMesh = new Mesh();
                    cylinderMesh.addArc(request.polyline.getX().copy(), request.polyline.getY().copy(), request.polyline.getWidth().copy(), request.polyline.getHeight().copy(), centerOffstX.cloneSingle(), Single.opSubtraction(descCenterOffstY, centerOffstX).cloneSingle());
                    cylinderMesh.addArc(centerRect.getX().copy(), centerRect.getY().copy(), centerRect.getWidth().copy(), centerRect.getHeight().copy(), descCenterOffstY.cloneSingle(), Single.opSubtraction(centerOffstX, descCenterOffstY).cloneSingle());
                    cylinderMesh.closeFigure();
                    cylinderMesh.setFillMode(FillMode.Winding.mUnderlyingValue);
                    request.owner.fillPath(actualFill, cylinderMesh);
                    if (Flag3D.Underlying.notEquals(Flag3D.Underlying.and(request.flag3D, Flag3D.InternalBorder.mUnderlyingValue), new Flag3D.Underlying(0)).mValue) {
                        request.owner.drawPath(request.shape, cylinderMesh);
                    } else {
                        request.owner.drawArc(request.shape, request.polyline.getX().copy(), request.polyline.getY().copy(), request.polyline.getWidth().copy(), request.polyline.getHeight().copy(), Double.R(centerOffstX.cloneSingle()), Double.R(Single.opSubtraction(descCenterOffstY, centerOffstX).cloneSingle()));
                        request.owner.drawArc(request.shape, centerRect.getX().copy(), centerRect.getY().copy(), request.polyline.getWidth().copy(), request.polyline.getHeight().copy(), Double.R(descCenterOffstY.cloneSingle()), Double.R(Single.opSubtraction(centerOffstX, descCenterOffstY).cloneSingle()));
                        // Without InternalBorder, a vertical side line is added where a piece ends
                        // at 0 or 180 degrees, from the ellipse's middle height down by depth plus
                        // one.
                        Int32 length = Int32.opDivision(Int32.opAddition(request.polyline.getTop(), request.polyline.getBottom()), new Int32(2)).copy();
                        if (Single.isEqual(descCenterOffstY, new Single(0F)).mValue || Single.isEqual(centerOffstX, new Single(0F)).mValue) {
                            request.owner.drawLine(request.shape, request.polyline.getRight().copy(), length.copy(), request.polyline.getRight().copy(), Int32.opAddition(Int32.opAddition(length, request.depth), new Int32(1)).copy());
                        }
                        if (Single.isEqual(descCenterOffstY, new Single(180F)).mValue || Single.isEqual(centerOffstX, new Single(180F)).mValue) {
                            request.owner.drawLine(request.shape, request.polyline.getLeft().copy(), length.copy(), request.polyline.getLeft().copy(), Int32.opAddition(Int32.opAddition(length, request.depth), new Int32(1)).copy());
                        }
                    }
                    cylinderMesh.dispose();
                }
            }
            if (LinearGradientBrush.notEquals(gradientBrush, (LinearGradientBrush) null).mValue) {
                gradientBrush.dispose();
            }
            // The top face is drawn after the walls, so it paints over them where they overlap.
            FaceContext faceContext = new FaceContext(request.owner, request.polyline, request.offsetX, request.offsetY, request.shape, request.lighting, request.flag3D, request.shadowPolyline);
            Mesh facePath = buildFacePath(faceContext);
            request.polyline.assign(faceContext.polyline);
            request.shadowPolyline.assign(faceContext.shadowPolyline);
            Mesh completeMesh = facePath;
            if (request.withEdges.mValue) {
                // Collects the corner points of the face path, then draws the side faces along the slice's cut edges.
                Int32 meshIndex = new Int32(0);
                Int32 points = new Int32(0);
                PointD[] strip = PointD.createArray(new Int32(4));
                // strip receives points according to the path's point types; strip[0] with
                // strip[3] and strip[1] with strip[2] are used as the two cut edges below.
                for (PointF meshPoint : completeMesh.getPathPoints()) {
                    if (Int32.equal(Int32.fromUnsignedByte(completeMesh.getPathTypes()[meshIndex.mValue]), new Int32(0)).mValue) {
                        strip[points.mValue].setX(Int32.roundFromFloat(meshPoint.getX()));
                        strip[Int32.increment(points).mValue].setY(Int32.roundFromFloat(meshPoint.getY()));
                    } else if (Int32.equal(Int32.fromUnsignedByte(completeMesh.getPathTypes()[meshIndex.mValue]), new Int32(1)).mValue) {
                        strip[points.mValue].setX(Int32.roundFromFloat(completeMesh.getPathPoints()[Int32.opSubtraction(meshIndex, new Int32(1)).mValue].getX()));
                        strip[Int32.increment(points).mValue].setY(Int32.roundFromFloat(completeMesh.getPathPoints()[Int32.opSubtraction(meshIndex, new Int32(1)).mValue].getY()));
                        strip[points.mValue].setX(Int32.roundFromFloat(meshPoint.getX()));
                        strip[Int32.increment(points).mValue].setY(Int32.roundFromFloat(meshPoint.getY()));
                    } else if (Int32.notEqual(Int32.y(Int32.fromUnsignedByte(completeMesh.getPathTypes()[meshIndex.mValue]), new Int32(128)), new Int32(0)).mValue) {
                        strip[points.mValue].setX(Int32.roundFromFloat(meshPoint.getX()));
                        strip[Int32.increment(points).mValue].setY(Int32.roundFromFloat(meshPoint.getY()));
                    }
                    Int32.increment(meshIndex);
                }
                PointD[] edges = PointD.createArray(new Int32(4));
                // Each cut edge becomes a quad extruded down by depth, drawn only when its
                // direction matches the sign of the sweep and it is more than one pixel wide. It
                // is filled with baseFill and outlined with request.shape.
                if (new Boolean(Double.greaterThan(request.offsetY, new Double(0D)).mValue && Int32.less(Int32.opAddition(strip[0].getX(), new Int32(1)), strip[3].getX()).mValue).mValue || new Boolean(Double.lessThan(request.offsetY, new Double(0D)).mValue && Int32.greater(strip[0].getX(), Int32.opAddition(strip[3].getX(), new Int32(1))).mValue).mValue) {
                    edges[0].assign(strip[0]);
                    edges[1].assign(strip[3]);
                    edges[2].assign(strip[3]);
                    edges[2].setY(Int32.opAddition(edges[2].getY(), request.depth));
                    edges[3].assign(strip[0]);
                    edges[3].setY(Int32.opAddition(edges[3].getY(), request.depth));
                    request.owner.fillPolygon(this.baseFill, edges);
                    request.owner.drawPolygon(request.shape, edges);
                }
                if (new Boolean(Double.greaterThan(request.offsetY, new Double(0D)).mValue && Int32.less(Int32.opAddition(strip[2].getX(), new Int32(1)), strip[1].getX()).mValue).mValue || new Boolean(Double.lessThan(request.offsetY, new Double(0D)).mValue && Int32.greater(strip[2].getX(), Int32.opAddition(strip[1].getX(), new Int32(1))).mValue).mValue) {
                    edges[0].assign(strip[1]);
                    edges[1].assign(strip[2]);
                    edges[2].assign(strip[2]);
                    edges[2].setY(Int32.opAddition(edges[2].getY(), request.depth));
                    edges[3].assign(strip[1]);
                    edges[3].setY(Int32.opAddition(edges[3].getY(), request.depth));
                    request.owner.fillPolygon(this.baseFill, edges);
                    request.owner.drawPolygon(request.shape, edges);
                }
            }
            completeMesh.dispose();
        }
    }

  /**
   * Copies every field from another Layout3D. attributes, brushes and camera are shared by
   * reference, so release2 on either instance disposes brushes the other still holds.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    super.copyFrom((Layout3D) paramObject);
    this.attributes = ((Layout3D) paramObject).attributes;
    this.centerX.assignFrom(((Layout3D) paramObject).centerX);
    this.centerY.assignFrom(((Layout3D) paramObject).centerY);
    this.depth.assignFrom(((Layout3D) paramObject).depth);
    this.angle.assignFrom(((Layout3D) paramObject).angle);
    this.lightIndex.assignFrom(((Layout3D) paramObject).lightIndex);
    this.offsetY.assignFrom(((Layout3D) paramObject).offsetY);
    this.depthMin.assignFrom(((Layout3D) paramObject).depthMin);
    this.cellSize.assignFrom(((Layout3D) paramObject).cellSize);
    this.fillColor.assignFrom(((Layout3D) paramObject).fillColor);
    this.clipA = ((Layout3D) paramObject).clipA;
    this.clip = ((Layout3D) paramObject).clip;
    this.baseFill = ((Layout3D) paramObject).baseFill;
    this.alternateShape = ((Layout3D) paramObject).alternateShape;
    this.brushB = ((Layout3D) paramObject).brushB;
    this.brushC = ((Layout3D) paramObject).brushC;
    this.brushD = ((Layout3D) paramObject).brushD;
    this.brushE = ((Layout3D) paramObject).brushE;
    this.brushF = ((Layout3D) paramObject).brushF;
    this.bounds.assignFrom(((Layout3D) paramObject).bounds);
    this.camera = ((Layout3D) paramObject).camera;
    return this;
  }

  /**
   * Runs the base class's gk and then initFields.
   */
  @Override
  public void gk()
  {
    super.gk();
    initFields();
  }

  // Replaces the value-type fields with fresh default instances.
  public void initFields()
  {
    // Unlike the constructor, this does not set depth and angle to 1.0. attributes, brushes and
    // camera are left as they are.
    this.centerX = new Int32();
    this.centerY = new Int32();
    this.depth = new com.belnevo.sfxnet.System.Double();
    this.angle = new com.belnevo.sfxnet.System.Double();
    this.lightIndex = new Int32();
    this.offsetY = new Int32();
    this.depthMin = new Int32();
    this.cellSize = new Int32();
    this.fillColor = new Color();
    this.bounds = new com.belnevo.sfxnet.internal.PointD();
  }

  /**
   * Returns a new PelvoRix_WinForms on every call, so two results are never the same instance.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  /**
   * Writes the fields in a fixed order that readObject reads back one for one; a field added here
   * must be added there at the same place.
   */
  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    // leading byte, skipped again by readObject
    paramObjectOutputStream.write(0);
    paramObjectOutputStream.writeObject(this.attributes);
    paramObjectOutputStream.writeObject(this.centerX);
    paramObjectOutputStream.writeObject(this.centerY);
    paramObjectOutputStream.writeObject(this.depth);
    paramObjectOutputStream.writeObject(this.angle);
    paramObjectOutputStream.writeObject(this.lightIndex);
    paramObjectOutputStream.writeObject(this.offsetY);
    paramObjectOutputStream.writeObject(this.depthMin);
    paramObjectOutputStream.writeObject(this.cellSize);
    paramObjectOutputStream.writeObject(this.fillColor);
    paramObjectOutputStream.writeObject(this.clipA);
    paramObjectOutputStream.writeObject(this.clip);
    paramObjectOutputStream.writeObject(this.baseFill);
    paramObjectOutputStream.writeObject(this.alternateShape);
    paramObjectOutputStream.writeObject(this.brushB);
    paramObjectOutputStream.writeObject(this.brushC);
    paramObjectOutputStream.writeObject(this.brushD);
    paramObjectOutputStream.writeObject(this.brushE);
    paramObjectOutputStream.writeObject(this.brushF);
    paramObjectOutputStream.writeObject(this.bounds);
    paramObjectOutputStream.writeObject(this.camera);
  }

  /**
   * Skips the leading byte, resets the value fields, then replaces each with the stream's next
   * object in writeObject's order; a stream in any other order fails on the casts.
   */
  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    int i = 0;
    paramObjectInputStream.readByte();
    initFields();
    this.attributes = ((Attributes3D) paramObjectInputStream.readObject());
    this.centerX = ((Int32) paramObjectInputStream.readObject());
    this.centerY = ((Int32) paramObjectInputStream.readObject());
    this.depth = ((com.belnevo.sfxnet.System.Double) paramObjectInputStream.readObject());
    this.angle = ((com.belnevo.sfxnet.System.Double) paramObjectInputStream.readObject());
    this.lightIndex = ((Int32) paramObjectInputStream.readObject());
    this.offsetY = ((Int32) paramObjectInputStream.readObject());
    this.depthMin = ((Int32) paramObjectInputStream.readObject());
    this.cellSize = ((Int32) paramObjectInputStream.readObject());
    this.fillColor = ((Color) paramObjectInputStream.readObject());
    this.clipA = ((Brush) paramObjectInputStream.readObject());
    this.clip = ((Brush) paramObjectInputStream.readObject());
    this.baseFill = ((Brush) paramObjectInputStream.readObject());
    this.alternateShape = ((Brush) paramObjectInputStream.readObject());
    this.brushB = ((Brush) paramObjectInputStream.readObject());
    this.brushC = ((Brush) paramObjectInputStream.readObject());
    this.brushD = ((Brush) paramObjectInputStream.readObject());
    this.brushE = ((Brush) paramObjectInputStream.readObject());
    this.brushF = ((Brush) paramObjectInputStream.readObject());
    this.bounds = ((com.belnevo.sfxnet.internal.PointD) paramObjectInputStream.readObject());
    this.camera = ((Camera) paramObjectInputStream.readObject());
  }

  /**
   * Argument bundle for buildFacePath. polyline and shadowPolyline are the request's own Bounds
   * objects, so drawLayout's assign back into request copies from the same objects.
   */
  private static class FaceContext
  {
    public RenderOptions owner = (RenderOptions) null;
    public com.belnevo.sfxnet.internal.Bounds polyline = new com.belnevo.sfxnet.internal.Bounds();
    public com.belnevo.sfxnet.System.Double offsetX = new com.belnevo.sfxnet.System.Double(0.0D);
    public com.belnevo.sfxnet.System.Double offsetY = new com.belnevo.sfxnet.System.Double(0.0D);
    public Brush transform = (Brush) null;
    public Brush lighting = (Brush) null;
    public Flag3D.Underlying flag3D = new Flag3D.Underlying();
    public com.belnevo.sfxnet.internal.Bounds shadowPolyline = new com.belnevo.sfxnet.internal.Bounds();

    private FaceContext(RenderOptions paramRenderOptions, com.belnevo.sfxnet.internal.Bounds paramBounds1, com.belnevo.sfxnet.System.Double paramDouble1, com.belnevo.sfxnet.System.Double paramDouble2, Brush paramBrush, Brush paramLighting, Flag3D.Underlying paramUnderlying, com.belnevo.sfxnet.internal.Bounds paramBounds2)
    {
      this.owner = paramRenderOptions;
      this.polyline = paramBounds1;
      this.offsetX.assignFrom(paramDouble1);
      this.offsetY.assignFrom(paramDouble2);
      this.transform = paramBrush;
      this.lighting = paramLighting;
      this.flag3D.assignFrom(paramUnderlying);
      this.shadowPolyline = paramBounds2;
    }
  }

  /**
   * Input and output of layoutEllipse. left is the point count (clamped and written back), top and
   * bottom the centre, right the value every point gets as z, front and back the two half widths,
   * faces the ring to fill, depth the Double that receives the step angle, and count the x to move
   * the leftmost points to, or −1 for none.
   */
  private static class SegmentLayout
  {
    public Int32 left = new Int32(0);
    public Int32 top = new Int32(0);
    public Int32 right = new Int32(0);
    public Int32 bottom = new Int32(0);
    public Int32 front = new Int32(0);
    public Int32 back = new Int32(0);
    public Point3D[] faces = (Point3D[]) null;
    public com.belnevo.sfxnet.System.Double depth = new com.belnevo.sfxnet.System.Double(0.0D);
    public Int32 count = new Int32(0);

    private SegmentLayout(Int32 paramInt32_1, Int32 paramInt32_2, Int32 paramInt32_3, Int32 paramInt32_4, Int32 paramInt32_5, Int32 paramInt32_6, Point3D[] paramArrayOfPoint3D, com.belnevo.sfxnet.System.Double paramDouble, Int32 paramInt32_7)
    {
      this.left.assignFrom(paramInt32_1);
      this.top.assignFrom(paramInt32_2);
      this.right.assignFrom(paramInt32_3);
      this.bottom.assignFrom(paramInt32_4);
      this.front.assignFrom(paramInt32_5);
      this.back.assignFrom(paramInt32_6);
      this.faces = paramArrayOfPoint3D;
      this.depth = paramDouble;
      this.count.assignFrom(paramInt32_7);
    }
  }

  /**
   * Input and output of buildFace. mesh is the shared path, polyline the end's bounds, vertices
   * its projected points, width and height the start and sweep angles, and topLeft and bottomRight
   * the caller's points that receive the mesh bounds.
   */
  private static class ShadeState
  {
    public com.belnevo.sfxnet.internal.Mesh mesh = (com.belnevo.sfxnet.internal.Mesh) null;
    public com.belnevo.sfxnet.internal.Bounds polyline = new com.belnevo.sfxnet.internal.Bounds();
    public com.belnevo.sfxnet.internal.PointD[] vertices = (com.belnevo.sfxnet.internal.PointD[]) null;
    public Single width = new Single(0.0F);
    public Single height = new Single(0.0F);
    public com.belnevo.sfxnet.internal.PointD topLeft = new com.belnevo.sfxnet.internal.PointD();
    public com.belnevo.sfxnet.internal.PointD bottomRight = new com.belnevo.sfxnet.internal.PointD();

    private ShadeState(com.belnevo.sfxnet.internal.Mesh paramMesh, com.belnevo.sfxnet.internal.Bounds paramBounds, com.belnevo.sfxnet.internal.PointD[] paramArrayOfPointD, Single paramSingle1, Single paramSingle2, com.belnevo.sfxnet.internal.PointD paramPointD1, com.belnevo.sfxnet.internal.PointD paramPointD2)
    {
      this.mesh = paramMesh;
      this.polyline.assignFrom(paramBounds);
      this.vertices = paramArrayOfPointD;
      this.width.assignFrom(paramSingle1);
      this.height.assignFrom(paramSingle2);
      this.topLeft = paramPointD1;
      this.bottomRight = paramPointD2;
    }
  }

    // DrawingContext2: the engine as the galleries draw through it (ChartElement4.view3D). Each
    // member is one of the engine's own steps under the interface's name; a brush given as any
    // System.Drawing brush is used when it is one of the runtime's brushes.
    private static Brush asBrush(com.belnevo.sfxnet.internal.ql brush) { return brush instanceof Brush ? (Brush) brush : (Brush) null; }
    /**
     * getLeft and getTop return the two rotation angles.
     */
    public Int32 getLeft() { return getRotationX(); }
    public Int32 getTop() { return getRotationY(); }
    public com.belnevo.sfxnet.System.Boolean isVisible() { return this.attributes.isView3D(); }
    public void drawSpan(DrawingContext2.Span span) { applyDepthOffset(new SurfaceRenderer.FillInfo()); }
    /**
     * Projects item.p and returns its screen position as a Point.
     */
    public com.belnevo.sfxnet.internal.Point drawItem(DrawingContext2.ItemRef item) { PointD p = locate(new SurfaceRenderer.HitInfo(item.p)); return new com.belnevo.sfxnet.internal.Point(p.getX(), p.getY()); }
    /**
     * Projects marker.p in place through computeSegmentPositions.
     */
    public void drawMarker(DrawingContext2.MarkerRef marker) { SurfaceRenderer.FaceRun run = new SurfaceRenderer.FaceRun(marker.p); project(run); marker.p.assignFrom(run.point); }
    /**
     * Runs computeLayout on a rectangle built from the range's minimum and span, with the two
     * depths from range.
     */
    public void drawRange(DrawingContext2.RangeArgs range) { computeLayout(new SurfaceRenderer.ColorRequest(new LayoutRectangle(range.p.minX, range.p.minY, range.p.spanX, range.p.spanY), range.length, range.Width)); }
    /**
     * Facing test of a direction; the transformed vector is copied back into hit.p.
     */
    public com.belnevo.sfxnet.System.Boolean containsHit(DrawingContext2.HitArgs hit) { SurfaceRenderer.FacingArgs f = new SurfaceRenderer.FacingArgs(hit.x, hit.y, hit.radius, hit.p); com.belnevo.sfxnet.System.Boolean r = isFrontFacing(f); hit.p.assignFrom(f.result); return r; }
    /**
     * Facing test of the first three points of group.points; the normal is copied into
     * group.point.
     */
    public com.belnevo.sfxnet.System.Boolean containsGroup(DrawingContext2.GroupArgs group) { SurfaceRenderer.CursorInfo c = new SurfaceRenderer.CursorInfo(group.points, group.point); com.belnevo.sfxnet.System.Boolean r = applyOffset(c); group.point.assignFrom(c.result); return r; }
    /**
     * beginPaint and endPaint both release the cached brushes, so colours must be prepared again
     * within each paint.
     */
    public void beginPaint() { update(); }
    public void endPaint() { release2(); }
    /**
     * A fill that is not a Brush becomes null, and prepareColors then makes brushC from the colour
     * alone.
     */
    public void drawBackground(BorderOwner pane, com.belnevo.sfxnet.internal.ql brush, Color color, BorderEffect.Underlying effect) { prepareColors(pane, asBrush(brush), color, effect); }
    public void drawBars(BorderOwner pane, Point3D[] points, Int32 count, com.belnevo.sfxnet.internal.ql brush, Brush pen) { fillPolygon(pane, points, count, asBrush(brush), pen); }
    public void drawSpanFace(BorderOwner owner, Brush pen, Int32 x1, Int32 y1, Int32 z1, Int32 x2, Int32 y2, Int32 z2) { drawLine(owner, pen, x1, y1, z1, x2, y2, z2); }
    public void drawBox(BorderOwner pane, Int32 x, Int32 y, Int32 z) { moveTo(pane, x, y, z); }
    public void drawRegion(BorderOwner pane, Brush pen, Int32 x, Int32 y, Int32 z) { lineTo(pane, pen, x, y, z); }
    /**
     * drawBox copies both points, so the caller's p and area are left unchanged.
     */
    public void drawShape(BorderOwner owner, Point3D p, Point3D area, com.belnevo.sfxnet.internal.ql brush, Brush pen, Brush light, Face.Underlying face, Flag3D.Underlying flags) { drawBox(owner, p, area, asBrush(brush), pen, light, face, flags); }
    public void drawSizedShape(BorderOwner owner, Point3D p, Point3D area, com.belnevo.sfxnet.internal.ql brush, Brush pen, Brush light, Face.Underlying face, Flag3D.Underlying flags, Int32 width, Int32 depth) { drawCube(owner, p, area, asBrush(brush), pen, light, face, flags, width, depth); }
    /**
     * Straight round body with no taper, through drawFace.
     */
    public void drawShapeOutline(BorderOwner owner, Point3D p, Point3D area, com.belnevo.sfxnet.internal.ql brush, Brush pen, Brush light, Face.Underlying face, Flag3D.Underlying flags) { drawFace(owner, p, area, asBrush(brush), pen, light, face, flags); }
    public void drawSizedShapeOutline(BorderOwner owner, Point3D p, Point3D area, com.belnevo.sfxnet.internal.ql brush, Brush pen, Brush light, Face.Underlying face, Flag3D.Underlying flags, Int32 start, Int32 end) { drawFaceRange(owner, p, area, asBrush(brush), pen, light, face, flags, start, end); }
    /**
     * Passes copies because the 11-argument drawFaces changes start and end in place.
     */
    public void drawExtendedShape(BorderOwner owner, Point3D p, Point3D area, com.belnevo.sfxnet.internal.ql brush, Brush pen, Brush light, Face.Underlying face, Flag3D.Underlying flags, Int32 range, Int32 position, Int32 segments) { drawFaces(owner, p.copy(), area.copy(), asBrush(brush), pen, light, face, flags, range, position, segments); }
    /** A pie slice in 3D: its rectangle and hole, start and sweep angles, fill and outline, flags and depth; shaded with a gradient when Enabled, its cut edges drawn when Shadow. */
    public void drawFrame(DrawingContext2.FrameArgs frame) {
        // Maps the frame onto a ShadeRequest: Offset and FrameOffset are the outer and hole
        // rectangles, Width and Height the start and sweep angles, and Transparency the depth. The
        // outline is a new solid brush of EmptyPen's colour, or null.
        SurfaceRenderer.ShadeRequest request = new SurfaceRenderer.ShadeRequest();
        request.owner = frame.Owner;
        request.polyline = frame.Offset;
        request.shadowPolyline = frame.FrameOffset;
        request.offsetX = frame.Width;
        request.offsetY = frame.Height;
        request.depth = frame.Transparency;
        request.shape = frame.EmptyPen == null ? (Brush) null : new SolidBrush(frame.EmptyPen.getColor());
        request.lighting = asBrush(frame.Brush);
        request.gradient = frame.Enabled;
        request.flag3D = frame.Flags;
        request.withEdges = frame.Shadow;
        drawLayout(request);
    }
    public void fillBackground(BorderOwner pane, Color color) { fillBackground((RenderOptions) pane, color); }
    /**
     * The Brush pen is wrapped in a new Pen for drawMarker, or passed as null.
     */
    public void drawPoint(BorderOwner owner, Point3D p, Int32 size, com.belnevo.sfxnet.internal.ql brush, Brush pen) { drawMarker(owner, p, size, asBrush(brush), pen == null ? (Pen) null : new Pen(pen)); }
    public void drawPoints(BorderOwner owner, Point3D[] points, Int32 count, com.belnevo.sfxnet.internal.ql brush, Brush pen) { drawPolygons(owner, points, count, asBrush(brush), pen); }
    /** A cone level: a closed round body between top and bottom, tapered by extent over size. */
    public void drawCone(RenderOptions graphics, Point3D top, Point3D bottom, Brush fill, Color border, Pen pen, Face.Underlying faces, Flag3D.Underlying flags, Int32 size, Int32 extent) { drawFaceRange(graphics, top, bottom, fill, new SolidBrush(border), pen == null ? (Brush) null : new SolidBrush(pen.getColor()), faces, flags, size, extent); }
    /** A pyramid level: nextExtent side faces between top and bottom, tapered by extent over size. */
    public void drawPyramid(RenderOptions graphics, Point3D top, Point3D bottom, Brush fill, Color border, Pen pen, Face.Underlying faces, Flag3D.Underlying flags, Int32 size, Int32 extent, Int32 nextExtent) { drawFaces(graphics, top.copy(), bottom.copy(), fill, new SolidBrush(border), pen == null ? (Brush) null : new SolidBrush(pen.getColor()), faces, flags, size, extent, nextExtent); }
}
