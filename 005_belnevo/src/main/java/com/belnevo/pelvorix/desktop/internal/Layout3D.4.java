package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.Face;
import com.belnevo.pelvorix.desktop.internal.Internal.Flag3D;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Alignment;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.GradientBrush;
import com.belnevo.sfxnet.internal.Lighting;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Renderable;
import java.io.Serializable;

public final class  Layout3D extends com.belnevo.sfxnet.System.Object implements SurfaceRenderer, Renderable, Serializable {
	
	private Attributes3D attributes = null;
	
	private Double depth = new Double(0.0);

	private Double angle = new Double(0.0);

	private Int32 depthMin = new Int32(0);

	private Int32 cellSize = new Int32(0);

	private Lighting clipA = null;

	private Lighting clip = null;

    private static class RenderState {
		public RenderOptions graphics = null;
		public Point3D pointA = new Point3D();
		public Point3D end = new Point3D();
        public Lighting clip = null;
		public Brush shape = null;
		public Face.Underlying faceStyle;
		public Flag3D.Underlying flags;
		public BorderEffect.Underlying borderStyle;

		private RenderState(RenderOptions graphics, Point3D pointA, Point3D end, Lighting clip, Brush shape, Face.Underlying faceStyle, Flag3D.Underlying flags, BorderEffect.Underlying borderStyle) {
            // The three style values get fresh instances filled by assignFrom, while graphics, the
            // points, clip and shape are stored as the passed references.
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

    private static class Span {
        public Point3D point = new Point3D();

        public Int32 offsetX = new Int32(0);

        public Int32 end = new Int32(0);

        /**
         * The point is kept as the passed reference, so adjustSpan moves the caller's Point3D,
         * while the two offsets are set into the span's own Int32 values.
         */
        private Span(Point3D point, Int32 offset, Int32 endOffset) {
            this.point = point;
            this.offsetX.set(offset);
            this.end.set(endOffset);
        }
    }

    private static class HitSpan {
        public PointD bounds = new PointD();

        public Int32 start = new Int32(0);

        public Int32 end = new Int32(0);

        /**
         * The bounds are kept as the passed reference, so adjustHitSpan moves the caller's PointD.
         */
        private HitSpan(PointD bounds, Int32 startValue, Int32 endValue) {
            this.bounds = bounds;
            this.start.set(startValue);
            this.end.set(endValue);
        }
    }

    /**
     * Holds a point to be scaled according to its depth.
     */
    public static class FacesHolder {
        /**
         * The point coordinates.
         */
		public Point3D points = new Point3D();

        public FacesHolder(Point3D points) {
            this.points = points;
        }
    }

    private static class BorderParams {
        public RenderOptions graphics = null;
		public Point3D start = new Point3D();
		public Point3D end = new Point3D();
        public Lighting clip = null;
		public Brush shape = null;
		public Boolean visible = new Boolean(false);
		public Boolean closed = new Boolean(false);
		public Point3D[] faces = null;

        private BorderParams(RenderOptions graphics, Point3D start, Point3D end, Lighting clip, Brush shape, Boolean visible, Boolean closed, Point3D[] faces) {
            this.graphics = graphics;
            this.start = start;
            this.end = end;
            this.clip = clip;
            this.shape = shape;
            this.visible.set(visible);
            this.closed.set(closed);
            this.faces = faces;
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
		public Boolean visible = new Boolean(false);
		public Bounds bounds = new Bounds();

        public FaceGroup2(Point3D[] faces, Boolean visible, Bounds bounds) {
            this.faces = faces;
            this.visible.set(visible);
            this.bounds = bounds;
        }
    }

	/**
	 * Represents the data for the specified face coordinates.
	 */
    public static class FaceBatch {
        public Point3D[] faces = null;
        public Boolean visible = new Boolean(false);
		public Bounds data = new Bounds();

        public FaceBatch(Point3D[] faces, Boolean visible, Bounds data) {
            this.faces = faces;
            this.visible.set(visible);
            this.data = data;
        }
    }

    private static class ArcBounds {
		public Point3D frontFaces = new Point3D();
		public Point3D backFaces = new Point3D();
		public Int32 startIndex = new Int32(0);
		public Int32 endIndex = new Int32(0);
		public PointD[] vertices = null;
		public Boolean visible = new Boolean(false);
		public Single minValue = new Single(0.0F);
		public Single height = new Single(0.0F);
		
        /**
         * Both points are assigned into the fields' own instances; vertices, minValue and height
         * are stored as the passed references.
         */
        private ArcBounds(Point3D frontFaces, Point3D backFaces, Int32 startIndex, Int32 endIndex, PointD[] vertices, Boolean visible, Single minValue, Single height) {
            this.frontFaces.assignFrom(frontFaces);
            this.backFaces.assignFrom(backFaces);
            this.startIndex.set(startIndex);
            this.endIndex.set(endIndex);
            this.vertices = vertices;
            this.visible.set(visible);
            this.minValue = minValue;
            this.height = height;
        }
    }

	
	/**
	 * Draws nothing, and the color is ignored.
	 */
	public void fillBackground(RenderOptions renderOptions, Color color) { }	

    // Rotates the point a quarter turn about (offsetX, end).
    private static void adjustSpan(Span span) {
        // Both old coordinates are saved first because x is overwritten before the new y is
        // computed from the old x. About (0,0), the point (1,0) becomes (0,1).
        Int32 oldX = span.point.x.copy();
        Int32 oldY = span.point.y.copy();
        span.point.x.set(Int32.add(span.offsetX, Int32.subtract(span.end, oldY)));
        span.point.y.set(Int32.subtract(span.end, Int32.subtract(span.offsetX, oldX)));
    }

    // Rotates the point a quarter turn about (start, end).
    private static void adjustHitSpan(HitSpan span) {
        Int32 oldX = span.bounds.getX().copy();
        Int32 oldY = span.bounds.getY().copy();
		span.bounds.setX(Int32.add(span.start, Int32.subtract(span.end, oldY)));
		span.bounds.setY(Int32.subtract(span.end, Int32.subtract(span.start, oldX)));
    }

	/**
	 * Scales x and y of the held point in place according to its z; z itself is not changed.
	 */
	public void applyDepthOffset(FacesHolder planes) {
		Double scale = new Double(0.0);
		Double depthRatio = new Double(0.0);
		// Skipped when depth is zero or depthMin equals cellSize, where the scale below would
		// divide by zero; the point is then left unchanged.
		if (Int32.notEqual(this.attributes.getDepth(), new Int32(0)).mValue && Int32.notEqual(Int32.subtract(this.depthMin, this.cellSize), new Int32(0)).mValue) {
			depthRatio.set(Double.divide(Double.fromInt32(this.attributes.getDepth()), new Double(200.0)));
            // The scale falls linearly from 1 at z = cellSize to 1 - depth/200 at z = depthMin.
            // For example, with depth 100, cellSize 0, depthMin 100 and z 50, the ratio is 0.5 and
            // the scale is 1 - 50*0.5/100 = 0.75, so x 200 becomes 150.
            scale.set(Double.subtract(new Double(1.0), Double.divide(Double.multiply(Double.fromInt32(Int32.subtract(planes.points.z, this.cellSize)), depthRatio), Double.fromInt32(Int32.subtract(this.depthMin, this.cellSize)))));
			planes.points.x.set(Int32.fromDouble(Double.multiply(Double.fromInt32(planes.points.x), scale)));
			planes.points.y.set(Int32.fromDouble(Double.multiply(Double.fromInt32(planes.points.y), scale)));
        }
    }
	
	/**
	 * Scales x by depth and y by angle in place; both fields start at 0.
	 */
	public void applyOffset(PointHolder planes) {
		planes.point.x.set(Int32.fromDouble(Double.multiply(Double.fromInt32(planes.point.x), this.depth)));
		planes.point.y.set(Int32.fromDouble(Double.multiply(Double.fromInt32(planes.point.y), this.angle)));
    }

	/**
	 * Each entry is disposed and then set to null, so a second call skips whatever is already
	 * released.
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
		if (Lighting.isNotEqual(this.clip, (Lighting)null).mValue) {
			this.clip.dispose();
			this.clip = (Lighting)null;
        }
		if (Lighting.isNotEqual(this.clipA, (Lighting)null).mValue) {
			this.clipA.dispose();
			this.clipA = (Lighting)null;
        }
		if (Lighting.isNotEqual(this.baseFill, (Lighting)null).mValue) {
			this.baseFill.dispose();
			this.baseFill = (Lighting)null;
        }
    }

	
	// Clips the polygon to the band between y0 and y1 and returns the number of points written,
	// or 0 when every point lies on one side of the band.
	public static Int32 clipSegments(Point3D[] inPoints, Point3D[] outPoints, Int32 y0, Int32 y1, Int32 inputPointCount) {
		new Int32(0);
		Int32 outCount = new Int32(0);
		Int32 prevIndex = new Int32(0);
		Int32 nextIndex = new Int32(0);
		Boolean allBelow = new Boolean(false);
		new Boolean(false);
		Int32 clampY = new Int32(0);
		Boolean allAbove = new Boolean(true);
		// Both flags start true and are cleared by any point that disproves them. allBelow stays
		// true only if every y is under y0, and allAbove only if every y is over y1. With
		// inputPointCount 0 both stay true, and the method returns 0 before any remainder by
		// inputPointCount.
		allBelow.set(allAbove);
		Int32 index = new Int32(0);
		// The count from this first pass is not used, since outCount is reset before any output is
		// written.
		outCount.set(index);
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
				// Points lying exactly on y0 or y1 count as inside and are copied unchanged.
				if (Int32.lessThanOrEqual(inPoints[current.mValue].y, y1).mValue && Int32.greaterThanOrEqual(inPoints[current.mValue].y, y0).mValue) {
					outPoints[outCount.mValue].x.set(inPoints[current.mValue].x);
					outPoints[outCount.mValue].y.set(inPoints[current.mValue].y);
					outPoints[outCount.mValue].z.set(inPoints[current.mValue].z);
					Int32.increment(outCount);
                } else {
					// An outside point can give up to two points, one toward each neighbour. So
					// outPoints needs room for twice inputPointCount, and its entries must already
					// exist, because only their fields are set.
					clampY.set(Int32.greaterThan(inPoints[current.mValue].y, y1).mValue ? y1 : y0);
					prevIndex.set(Int32.subtract(current, new Int32(1)));
					if (Int32.lessThan(prevIndex, new Int32(0)).mValue) {
						prevIndex.set(Int32.subtract(inputPointCount, new Int32(1)));
                    }
					// Neighbours wrap around, so the points are treated as a closed polygon.
					nextIndex.set(Int32.remainder(Int32.add(current, new Int32(1)), inputPointCount));
					// An edge with equal y at both ends never crosses clampY and would divide by
					// zero, so it adds no point.
					if (Int32.notEqual(Int32.subtract(inPoints[current.mValue].y, inPoints[prevIndex.mValue].y), new Int32(0)).mValue) {
						// Integer interpolation along the edge to prev. For example, with prev
						// (0,0,0), current (10,20,40) and clampY 10, x = 10*10/20 + 0 = 5 and z =
						// 10*40/20 = 20. The product is formed in Int32 before the division, which
						// truncates.
						outPoints[outCount.mValue].x.set(Int32.add(Int32.divide(Int32.multiply(Int32.subtract(clampY, inPoints[prevIndex.mValue].y), Int32.subtract(inPoints[current.mValue].x, inPoints[prevIndex.mValue].x)), Int32.subtract(inPoints[current.mValue].y, inPoints[prevIndex.mValue].y)), inPoints[prevIndex.mValue].x));
						outPoints[outCount.mValue].y.set(clampY);
						outPoints[outCount.mValue].z.set(Int32.add(Int32.divide(Int32.multiply(Int32.subtract(clampY, inPoints[prevIndex.mValue].y), Int32.subtract(inPoints[current.mValue].z, inPoints[prevIndex.mValue].z)), Int32.subtract(inPoints[current.mValue].y, inPoints[prevIndex.mValue].y)), inPoints[prevIndex.mValue].z));
						// An interpolated point is kept only if its x and z lie between the two
						// edge endpoints. When both endpoints are on the same side of the band,
						// the line through them meets clampY outside the segment, and this test
						// drops that point.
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
        // Black with alpha going from 64 to 128. A new brush is made on every call and disposed at
        // the end.
        GradientBrush gradientBrush = new GradientBrush(Alignment.Other.mUnderlyingValue.getValue(), Color.fromArgb(new Int32(64), new Int32(0), new Int32(0), new Int32(0)).copy(), Color.fromArgb(new Int32(128), new Int32(0), new Int32(0), new Int32(0)).copy());
		if(horizontal.mValue) {
			// The strip sits just below the rectangle and is 3 shorter than cx, so cx should be at
			// least 3.
			renderOptions.fillRect(gradientBrush, x.copy(), Int32.add(y, cy).copy(), Int32.subtract(cx, new Int32(3)).copy(), new Int32(3));
        } else {
			// The strip sits just right of the rectangle, starting 3 below y and 3 shorter than
			// cy, so cy should be at least 3.
			renderOptions.fillRect(gradientBrush, Int32.add(x, cx).copy(), Int32.add(y, new Int32(3)).copy(), new Int32(3), (Int32.subtract(cy, new Int32(3)).copy()));
        }
		gradientBrush.dispose();
    }

    public void drawFace(RenderOptions renderOptions, Point3D point, Point3D end, Lighting clip, Brush shape, Lighting clipA, Face.Underlying faceStyle, Flag3D.Underlying flags) {
		Point3D ptStart = point.copy();
		Point3D ptEnd = end.copy();
		// Draws with the range flag false and both start and arrow positions 0.
		this.drawFace(renderOptions, ptStart, ptEnd, clip, shape, clipA, new Boolean(false), faceStyle.copy(), flags.copy(), new Int32(0), new Int32(0));
    }

    public void drawFaceRange(RenderOptions renderOptions, Point3D point, Point3D end, Lighting clip, Brush shape, Lighting clipA, Face.Underlying faceStyle, Flag3D.Underlying flags, Int32 startX, Int32 arrowX) {
		Point3D ptStart = point.copy();
		Point3D ptEnd = end.copy();
		// Same drawing path with the range flag true and the given startX and arrowX.
		this.drawFace(renderOptions, ptStart, ptEnd, clip, shape, clipA, new Boolean(true), faceStyle.copy(), flags.copy(), startX.copy(), arrowX.copy());
    }

}
