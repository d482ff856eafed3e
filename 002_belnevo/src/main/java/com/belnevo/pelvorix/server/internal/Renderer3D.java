/*
 * Projects 3D boxes, cylinders, cones, pie slices and polygons onto a 2D IGraphicsEx and fills
 * their visible faces with shaded brushes. Two projections exist: an isometric shift by z when the
 * attributes are not rotated, and a rotate-perspective-scale-offset chain otherwise, whose centre,
 * scale, offset and depth range are set by mergeRects. drawBrushColor builds per-face pens and
 * brushes from one colour and caches them in fields that the draw methods read and
 * releaseResources disposes. The draw methods build 3D polygons, decide whether each faces the
 * viewer with isOnPath or hitTestPoint, and then fill them. Call mergeRects before projecting in
 * rotated mode, and drawBrushColor before drawing anything that needs the face brushes.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IEngine3D;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Blend;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.DrawingException;
import com.belnevo.sfxnet.internal.LinearGradientBrush;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.HatchBrush;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.PathGradientBrush;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.RegionException;

/**
 * Holds mutable drawing state (cached brushes and pens, the projection transform, and a pen
 * position), so one instance suits one drawing sequence at a time; dispose releases the cached
 * GDI-style objects.
 */
public final class Renderer3D extends com.belnevo.sfxnet.System.Object implements IEngine3D, Disposable {
	/**
	 * In the non-rotated projection each unit of z moves a point right by this factor (and up by
	 * ISO_SCALE_Y), so z = 100 shifts x by 35 and y by -35 after truncation; hitTestPoint scales x
	 * and y by the same values.
	 */
	public static final double ISO_SCALE_X = 0.35355;
	public static final double ISO_SCALE_Y = 0.35355;
	/**
	 * generateCirclePoints clamps its segment count to at most this value, which is why drawBlock
	 * allocates its ring arrays with 32 entries.
	 */
	private static final int MAX_SEGMENTS = 32;
	/**
	 * Supplies angles, rotation and enabled flags, perspective, shadow and rotatePoint; the
	 * constructor stores the caller's object itself, so later changes made through it reach this
	 * renderer.
	 */
	private Attributes3D attributes = null;
	/**
	 * Built lazily by createShadingBrush on its first gradient and reused by every later shading
	 * brush.
	 */
	private Blend shadingBlend = null;
	/**
	 * The front, lateral and top brushes are created by drawBrushColor and disposed by
	 * releaseResources; any may be null, and the draw methods then fall back to the caller's brush
	 * with defaultPen.
	 */
	private Brush frontBrush = null;
	private Brush lateralBrush = null;
	private Brush topBrush = null;
	/**
	 * The colour last given to drawBrushColor; an equal colour skips rebuilding the face brushes,
	 * and the shading gradients and marker highlights derive their tints from it.
	 */
	private Color color = new Color();
	/**
	 * Set by mergeRects so the projected box fits its rectangle; applyScale multiplies by them,
	 * and the constructor starts both at 1.
	 */
	private double scaleX = 0.;
	private double scaleY = 0.;
	/**
	 * True only in copies made by getParentEngine; it forces getProjection to 0 so those copies
	 * draw without gradients.
	 */
	private boolean flatMode = false;
	/**
	 * Created only by drawBrushColor; drawPolygonWithPen uses edgePen for its one-edge highlight
	 * when the selection value in the mask is 1.
	 */
	private Pen highlightPen = null;
	private Pen edgePen = null;
	private Pen defaultPen = null;
	private Pen frontPen = null;
	private Pen lateralPen = null;
	private Pen topPen = null;
	/**
	 * Pen position for move-to/line-to drawing: drawRect moves it to a projected point and
	 * drawLabel draws from it to the next point and then advances it.
	 */
	private Point lastPoint = new Point();
	/**
	 * centerX and centerY are the rotation centre in screen units, and offsetX and offsetY are
	 * added after scaling; all four are set by mergeRects and used only by the rotated branch of
	 * projectPoint.
	 */
	private int centerX = 0;
	private int offsetX = 0;
	private int centerY = 0;
	private int offsetY = 0;
	/**
	 * Range of projected z over the box corners, measured by mergeRects; applyPerspective divides
	 * by their difference and skips the correction when they are equal.
	 */
	private int maxDepth = 0;
	private int minDepth = 0;

	/**
	 * Bundles the inputs of adjustArcAngles so that method can update startAngle and sweepAngle in
	 * place; the caller reads both back afterwards.
	 */
	static class ArcParams {
		private ArcParams(Point3D startPoint, Point3D endPoint, int deltaX, int baseOffset, Point[] corners, boolean horizontal, float startAngle, float sweepAngle) {
			super();
			// The copyFrom calls store the values of the 3D points, so the caller's min and max
			// objects are not shared with this record.
			this.startPoint.copyFrom(startPoint);
			this.endPoint.copyFrom(endPoint);
			this.deltaX = deltaX;
			this.baseOffset = baseOffset;
			this.corners = corners;
			this.horizontal = horizontal;
			this.startAngle = startAngle;
			this.sweepAngle = sweepAngle;
		}

		public Point3D startPoint = new Point3D();
		public Point3D endPoint = new Point3D();
		public int deltaX = 0;
		public int baseOffset = 0;
		public Point[] corners = null;
		public boolean horizontal = false;
		public float startAngle = 0.0F;
		public float sweepAngle = 0.0F;

		public float getStartAngle() {
			return (this.startAngle);
		}

		public float getSweepAngle() {
			return (this.sweepAngle);
		}
	}

	/**
	 * In/out record for generateCirclePoints: the caller supplies the centre, radii, target array
	 * and clampX, and receives the clamped segmentCount and the angleStep written back.
	 */
	static class CirclePoints {
		private CirclePoints(int segmentCount, int x0, int y0, int centerZ, int radiusX, int radiusY, Point3D[] points, double angleStep, int clampX) {
			super();
			this.segmentCount = segmentCount;
			this.x0 = x0;
			this.y0 = y0;
			this.centerZ = centerZ;
			this.radiusX = radiusX;
			this.radiusY = radiusY;
			this.points = points;
			this.angleStep = angleStep;
			this.clampX = clampX;
		}

		public int segmentCount = 0;
		public int x0 = 0;
		public int y0 = 0;
		public int centerZ = 0;
		public int radiusX = 0;
		public int radiusY = 0;
		/**
		 * Must be created by the caller with at least as many entries as the clamped segment count
		 * (up to MAX_SEGMENTS).
		 */
		public Point3D[] points = null;
		public double angleStep = 0.;
		/**
		 * A value of -1 leaves the ring as generated; any other value replaces the x of every
		 * point that has the largest x.
		 */
		public int clampX = 0;

		public double getAngleStep() {
			return (this.angleStep);
		}
	}

	/**
	 * Both scales start at 1, so projection before mergeRects runs with no scaling while centre
	 * and offsets are still 0.
	 */
	public Renderer3D(Attributes3D attributes) {
		super();
		this.attributes = attributes;
		this.scaleX = this.scaleY = 1;
	}

	public int getAngleX() {
		return (this.attributes.getAngleX());
	}

	public int getAngleY() {
		return (this.attributes.getAngleY());
	}

	public boolean isEnabled() {
		return this.attributes.isEnabled();
	}

	public boolean isRotating() {
		return (this.attributes.isRotated());
	}

	/**
	 * Returns the shadow setting from the attributes unless flatMode is set; a result of 0 selects
	 * the flat paths in createShadingBrush, drawBrushColor, drawBlock and drawPanel.
	 */
	public int getProjection() {
		int shadow = 0;
		if (!this.flatMode)
			shadow = this.attributes.getShadow();
		return (shadow);
	}

	/**
	 * Appends one cap outline to path and returns the region that clips that cap. A rectangle 2 px
	 * or less in either size gives a straight line between corners[0] and corners[1], ordered by
	 * the sign of startAngle, and returns null. Otherwise the arc of the ellipse in rect is cut to
	 * the polygon of rect and corners. Either way the bounds of the whole path built so far are
	 * written into savePrev (top-left) and saveCurrent (bottom-right), which is how
	 * drawSurfaceInternal gets its gradient axis.
	 */
	private static Region createClipRegion(GraphicsPath path, Rectangle rect, Point[] corners, float startAngle, float sweepAngle, Point savePrev, Point saveCurrent) {
		Region region = null;

		if ((rect.getWidth() <= 2) || (rect.getHeight() <= 2)) {
			if (startAngle > 0)
				path.addLine(corners[0].getX(), corners[0].getY(), corners[1].getX(), corners[1].getY());
			else
				path.addLine(corners[1].getX(), corners[1].getY(), corners[0].getX(), corners[0].getY());
		} else {
			GraphicsPath edgePath = new GraphicsPath();

			// Rectangles are value types in this library, so cloneValue passes a separate copy to
			// each consumer.
			edgePath.addArc(rect.cloneValue(), startAngle, sweepAngle);

			region = new Region(rect.cloneValue(), corners);

			// Keeps only the part of the arc that lies inside the region, so the outline ends
			// where the cap meets the side polygon.
			edgePath.intersect(region);

			path.addPath(edgePath, true);

			edgePath.dispose();
		}

		// Because path may already hold the front cap, a second call reports bounds that cover
		// both caps.
		RectangleF bounds = path.getBounds().cloneValue();

		savePrev.set((int) bounds.getX(), (int) bounds.getY());
		saveCurrent.set((int) bounds.getRight(), (int) bounds.getBottom());

		return (region);
	}

	/**
	 * Only acts in rotated mode and when corners 0 and 2 differ in y. It projects a point on the
	 * body's axis and compares it with the x range (horizontal) or y range (vertical) of the cap's
	 * projected corners. If that point lies inside the range the cap is seen end-on, and the arc
	 * becomes a full 0 to 360 sweep. If it lies outside, the arc grows symmetrically by the
	 * tangent angle so the outline meets the ellipse where the silhouette leaves it.
	 */
	private void adjustArcAngles(ArcParams param) {
		if (this.attributes.isRotated()) {
			if (param.corners[2].getY() != param.corners[0].getY()) {
				// Half-axes and centre of the cap ellipse, taken from the projected corner
				// triangle.
				double halfWidth = MathHelper.abs(param.corners[1].getX() - param.corners[2].getX()) / 2;
				double halfHeight = MathHelper.abs(param.corners[0].getY() - param.corners[2].getY()) / 2;
				double centX = (param.corners[0].getX() + param.corners[1].getX()) / 2;
				double centY = (param.corners[1].getY() + param.corners[2].getY()) / 2;
				double v_x = 0;
				double v_y = 0;
				boolean inRange = false;

				if (param.horizontal) {
					// With a non-zero deltaX the axis point's x is startPoint.x + deltaX -
					// baseOffset; otherwise it is endPoint.x, while y and z sit midway between the
					// two end points.
					Point point = this.toScreenPoint(new Point3D((param.deltaX != 0) ? (param.startPoint.x + param.deltaX - param.baseOffset) : param.endPoint.x, (param.startPoint.y + param.endPoint.y) / 2, (param.startPoint.z + param.endPoint.z) / 2)).cloneValue();

					v_x = point.getX() - centX;
					v_y = centY - point.getY();
					inRange = ((point.getX() >= MathHelper.min(param.corners[0].getX(), MathHelper.min(param.corners[1].getX(), param.corners[2].getX())) && point.getX() <= MathHelper.max(param.corners[0].getX(), MathHelper.max(param.corners[1].getX(), param.corners[2].getX()))));
				} else {
					Point point = this.toScreenPoint(new Point3D(((param.startPoint.x + param.endPoint.x) / 2), (param.deltaX != 0) ? (param.endPoint.y - param.deltaX + param.baseOffset) : param.startPoint.y, (param.startPoint.z + param.endPoint.z) / 2)).cloneValue();

					v_y = point.getX() - centY;
					v_x = centY - point.getY();
					inRange = ((point.getY() >= MathHelper.min(param.corners[0].getY(), MathHelper.min(param.corners[1].getY(), param.corners[2].getY())) && point.getY() <= MathHelper.max(param.corners[0].getY(), MathHelper.max(param.corners[1].getY(), param.corners[2].getY()))));
				}

				// The widening needs two non-zero half-axes, because both appear as divisors in
				// the tangent formulas below.
				if (!inRange) {
					if ((halfWidth != 0) && (halfHeight != 0)) {
						double angle = 0;
						double x = 0;
						double y = 0;

						if (!param.horizontal) {
							// Tangent-point coordinates seen from the axis point at distance v_x:
							// for halfHeight 10 and v_x 20, x = 100 / 20 = 5 and y = halfWidth *
							// sqrt(300 / 400) * (halfHeight / halfWidth).
							double temp = halfWidth * MathHelper.sqrt((v_x * v_x - halfHeight * halfHeight) / (v_x * v_x));
							x = halfHeight * halfHeight / v_x;
							y = temp * (halfHeight / halfWidth);
						} else {
							y = halfHeight * MathHelper.sqrt((v_y * v_y - halfWidth * halfWidth) / (v_y * v_y));
							x = halfWidth * halfWidth / v_y * (halfWidth / halfHeight);
						}

						// atan2 gives radians, which are converted to degrees and then corrected
						// for the ellipse's proportions by MathUtil.ellipseAdjust.
						angle = MathUtil.ellipseAdjust(MathUtil.toDegrees(MathHelper.atan2(x, y)), halfWidth, halfHeight, param.horizontal);

						// For AngleX above 90 the correction changes sign and doubles, so the arc
						// shrinks rather than grows.
						if (this.attributes.getAngleX() > 90)
							angle = -angle * 2;

						// Moving the start back by angle and the sweep forward by twice angle
						// widens both ends equally: start -22.5 and sweep 180 with angle 10 give
						// start -32.5 and sweep 200, capped at 360.
						param.startAngle -= (float) angle;
						param.sweepAngle += (float) (angle * 2);

						param.sweepAngle = MathHelper.min(param.sweepAngle, 360.0f);

					}
				} else {
					param.startAngle = 0.0f;
					param.sweepAngle = 360.0f;
				}
			}
		}
	}

	/**
	 * Shrinks x and y toward the origin by depth: factor = 1 - (z - minDepth) * perspective / 200
	 * / (maxDepth - minDepth). With perspective 100, depths 0..200 and z = 100, factor = 1 - 100 *
	 * 0.5 / 200 = 0.75, so x = 40 becomes 30 after the int compound assignment truncates.
	 */
	public void applyPerspective(Point3D point) {
		if (this.attributes.getPerspective() != 0) {
			if (this.maxDepth - this.minDepth != 0) {
				double scale = this.attributes.getPerspective() / 200.0;

				double factor = 1 - (point.z - this.minDepth) * scale / (this.maxDepth - this.minDepth);

				point.x *= factor;
				point.y *= factor;
			}
		}
	}

	/**
	 * Kept empty; the engine interface requires it and nothing here needs refreshing.
	 */
	public void update() {
	}

	/**
	 * Disposes each cached pen and brush and nulls its field, so a repeat call is harmless and
	 * later draws fall back to caller brushes until drawBrushColor rebuilds them. Clearing the
	 * remembered colour makes the next drawBrushColor with a different colour rebuild everything.
	 */
	public void releaseResources() {
		if (this.defaultPen != null) {
			this.defaultPen.dispose();
			this.defaultPen = null;
		}

		if (this.frontPen != null) {
			this.frontPen.dispose();
			this.frontPen = null;
		}

		if (this.topPen != null) {
			this.topPen.dispose();
			this.topPen = null;
		}

		if (this.lateralPen != null) {
			this.lateralPen.dispose();
			this.lateralPen = null;
		}

		if (this.highlightPen != null) {
			this.highlightPen.dispose();
			this.highlightPen = null;
		}

		if (this.edgePen != null) {
			this.edgePen.dispose();
			this.edgePen = null;
		}

		if (this.topBrush != null) {
			this.topBrush.dispose();
			this.topBrush = null;
		}

		if (this.frontBrush != null) {
			this.frontBrush.dispose();
			this.frontBrush = null;
		}

		if (this.lateralBrush != null) {
			this.lateralBrush.dispose();
			this.lateralBrush = null;
		}

		this.color.copyFrom(Color.Empty);
	}

	/**
	 * Draws the curved body (circle = true) through drawSurfaceInternal, passing copies of min and
	 * max.
	 */
	public void drawPrism(IGraphicsEx graphics, Point3D min, Point3D max, Brush brush, Pen pen, Brush edgeBrush, int mask, int rotateMode, int grad_angle, int grad_dist) {
		this.drawSurfaceInternal(graphics, min.cloneValue(), max.cloneValue(), brush, pen, edgeBrush, true, mask, rotateMode, grad_angle, grad_dist);
	}

	/**
	 * Returns defaultBrush when projection is 0 or the points are 2 px or less apart. Otherwise it
	 * returns a new LinearGradientBrush that the caller must dispose; callers compare against
	 * defaultBrush to decide.
	 */
	private Brush createShadingBrush(Point start, Point end, Brush defaultBrush) {
		Brush shadingBrush = null;
		boolean gradMode = (this.getProjection() != 0);

		// Points 2 px or less apart give a gradient too short to see, so the plain brush is
		// returned instead.
		if ((!gradMode) || MathUtil.distance(start.cloneValue(), end.cloneValue()) <= 2.0) {
			shadingBrush = defaultBrush;
		} else {
			// Only c2 of the four computed shades is used here, as the outer colour of the
			// gradient.
			Color c1 = new Color(), c2 = new Color(), c3 = new Color(), c4 = new Color();
			Utils.computeShadesAndTints(this.color.cloneValue(), c1, c2, c3, c4);

			// Factors 0, 1, 0 at positions 0, 0.5, 1 make the gradient run from c2 at both ends to
			// this.color in the middle, giving a rounded look across the body.
			if (this.shadingBlend == null) {
				this.shadingBlend = new Blend(3);
				this.shadingBlend.getFactors()[0] = (float) 0.0;
				this.shadingBlend.getFactors()[1] = (float) 1.0;
				this.shadingBlend.getFactors()[2] = (float) 0.0;
				this.shadingBlend.getPositions()[0] = (float) 0.0;
				this.shadingBlend.getPositions()[1] = (float) 0.5;
				this.shadingBlend.getPositions()[2] = (float) 1.0;
			}

			LinearGradientBrush brush = new LinearGradientBrush(start.cloneValue(), end.cloneValue(), c2.cloneValue(), this.color.cloneValue());

			brush.setBlend(this.shadingBlend);

			shadingBrush = brush;
		}

		return (shadingBrush);
	}

	/**
	 * Draws up to six faces of an axis-aligned box chosen by mask bits; each face's vertex order
	 * is set so the facing test decides whether it shows. min and max are the caller's objects and
	 * are reordered in place so that min is at most max on every axis. Bits 0x10000 and 0x20000
	 * select the faces at min.z and max.z, bits 0x100000 and 0x200000 the faces at min.y and
	 * max.y, and bits 0x40000 and 0x80000 the faces at max.x and min.x.
	 */
	public void drawFace(IGraphicsEx graphics, Point3D min, Point3D max, Brush brush, Pen pen, Brush edgeBrush, int mask, int rotateMode) {
		Point3D[] poly = Point3D.createArray(4);
		// With rotateMode bit 8 set, the mask bits for the x faces (0xc0000) and the y faces
		// (0x300000) trade places two bits apart, so 0x40000 becomes 0x100000 and 0x200000 becomes
		// 0x80000.
		boolean rotateMax = ((rotateMode & 8) != 0);

		// rotated faces swap the side and top/bottom face bits
		if (rotateMax)
			mask = mask & ~(0x300000 | 0xc0000) | (mask >> 2) & 0xc0000 | (mask << 2) & 0x300000;

		// Each axis is ordered through an IntPair swap so the polygons below can assume min is at
		// most max.
		if (min.x > max.x) {
			Utils.IntPair temp = new Utils.IntPair(min.x, max.x);

			Utils.swapInts(temp);

			min.x = temp.first;
			max.x = temp.second;
		}

		if (min.z > max.z) {
			Utils.IntPair temp = new Utils.IntPair(min.z, max.z);

			Utils.swapInts(temp);

			min.z = temp.first;
			max.z = temp.second;
		}

		if (min.y > max.y) {
			Utils.IntPair temp = new Utils.IntPair(min.y, max.y);

			Utils.swapInts(temp);

			min.y = temp.first;
			max.y = temp.second;
		}

		// y1 and y2 start as the box's y limits; the face polygons use them together with min.y
		// and max.y.
		int y1 = min.y;
		int y2 = max.y;
		int ix = 0;
		// Lateral and top faces start with the cached brushes; an edgeBrush replaces the lateral
		// pair when rotateMax is set and the top pair otherwise, with a pen made here that is
		// disposed at the end.
		Brush lastBrush = this.lateralBrush;
		Pen lastPen = this.lateralPen;
		Brush newBrush = this.topBrush;
		Pen newPen = this.topPen;
		Brush additionalBrush = null;
		Pen additionalPen = null;

		if (edgeBrush != null) {
			additionalBrush = edgeBrush;
			additionalPen = new Pen(additionalBrush);
			if (rotateMax) {
				lastBrush = additionalBrush;
				lastPen = additionalPen;
			} else {
				newBrush = additionalBrush;
				newPen = additionalPen;
			}
		}

		{
			Brush front = null;
			Pen fronten = null;

			// Faces normal to z are drawn only when the box has width in x; the cached front brush
			// is used if drawBrushColor created one.
			if (min.x != max.x) {
				if (frontBrush != null) {
					front = frontBrush;
					fronten = frontPen;
				} else {
					front = brush;
					fronten = defaultPen;
				}

				{
					poly[3].x = min.x;
					poly[0].x = poly[3].x;
					poly[2].x = max.x;
					poly[1].x = poly[2].x;
				}

				poly[0].y = min.y;
				poly[1].y = y1;
				poly[2].y = max.y;
				poly[3].y = y2;

				ix = 0x10000;
				// isOnPath fills pointZ with the projected normal; the face at min.z is drawn when
				// its z is 0 or less, and the face at max.z below needs it above 0.
				if ((mask & ix) != 0) {
					for (int cnt = 0; cnt < 4; cnt++)
						poly[cnt].z = min.z;

					// Verify the normal
					Point3D pointZ = new Point3D();
					this.isOnPath(poly, pointZ);
					if (pointZ.z <= 0)
						this.drawPolygonWithPen(graphics, poly, 4, front, fronten, pen, mask);
				}

				ix = 0x20000;
				if ((mask & ix) != 0) {
					for (int cnt = 0; cnt < 4; cnt++)
						poly[cnt].z = max.z;

					Point3D pointZ = new Point3D();
					this.isOnPath(poly, pointZ);
					if (pointZ.z > 0) {
						this.drawPolygonWithPen(graphics, poly, 4, front, fronten, pen, mask);
					}
				}
			}

			// The faces normal to y and x need enabled 3D mode and some depth, since with min.z
			// equal to max.z they have no area.
			if (this.attributes.isEnabled() && (min.z != max.z)) {
				if ((min.x != max.x) || (min.y != y1) || (max.y != y2)) {
					Brush top = null;
					Pen topen = null;

					if (newBrush != null) {
						graphics.setPartName("Top");
						top = newBrush;
						topen = newPen;
					} else {
						top = brush;
						topen = defaultPen;
					}

					{

						poly[1].x = min.x;
						poly[0].x = poly[1].x;
						poly[3].x = max.x;
						poly[2].x = poly[3].x;
					}

					// Corners run min.z, max.z, max.z, min.z here and max.z, min.z, min.z, max.z
					// for the face at max.y, so one test (isOnPath true) serves both opposite
					// faces.
					ix = 0x100000;
					if ((mask & ix) != 0) {
						{
							poly[3].z = min.z;
							poly[0].z = poly[3].z;
							poly[2].z = max.z;
							poly[1].z = poly[2].z;
						}

						poly[1].y = min.y;
						poly[0].y = poly[1].y;
						poly[3].y = y1;
						poly[2].y = poly[3].y;
						Point3D pointZ = new Point3D();

						if (this.isOnPath(poly, pointZ))
							this.drawPolygonWithPen(graphics, poly, 4, top, topen, pen, mask);
					}

					ix = 0x200000;
					if ((mask & ix) != 0) {
						{
							poly[3].z = max.z;
							poly[0].z = poly[3].z;
							poly[2].z = min.z;
							poly[1].z = poly[2].z;
						}

						poly[1].y = y2;
						poly[0].y = poly[1].y;
						poly[3].y = max.y;
						poly[2].y = poly[3].y;
						Point3D pointZ = new Point3D();

						if (this.isOnPath(poly, pointZ))
							this.drawPolygonWithPen(graphics, poly, 4, top, topen, pen, mask);
					}
				}
			}

			// Faces at max.x (bit 0x40000) and min.x (bit 0x80000) share the lateral brush; the
			// first is drawn when isOnPath returns true, the second when the normal's z is above
			// 0.
			if (this.attributes.isEnabled() && (min.z != max.z)) {
				Brush lateral = null;
				Pen lateralen = null;

				if (lastBrush != null) {
					graphics.setPartName("Lateral");
					lateral = lastBrush;
					lateralen = lastPen;
				} else {
					lateral = brush;
					lateralen = defaultPen;
				}

				{

					poly[3].z = min.z;
					poly[0].z = poly[3].z;
					poly[2].z = max.z;
					poly[1].z = poly[2].z;
				}

				ix = 0x40000;
				if ((mask & ix) != 0) {
					for (int cnt = 0; cnt < 4; cnt++)
						poly[cnt].x = max.x;

					poly[1].y = y1;
					poly[0].y = poly[1].y;
					poly[3].y = max.y;
					poly[2].y = poly[3].y;

					Point3D pointZ = new Point3D();

					if (this.isOnPath(poly, pointZ))
						this.drawPolygonWithPen(graphics, poly, 4, lateral, lateralen, pen, mask);
				}

				ix = 0x80000;
				if ((mask & ix) != 0) {
					for (int cnt = 0; cnt < 4; cnt++)
						poly[cnt].x = min.x;

					poly[1].y = min.y;
					poly[0].y = poly[1].y;
					poly[3].y = y2;
					poly[2].y = poly[3].y;


					Point3D pointZ = new Point3D();
					this.isOnPath(poly, pointZ);
					if (pointZ.z > 0)
						this.drawPolygonWithPen(graphics, poly, 4, lateral, lateralen, pen, mask);
				}
			}

			// Clears the part label set for the top and lateral faces so later drawing is not
			// tagged with it.
			graphics.setPartName("");
			if (edgeBrush != null)
				additionalPen.dispose();
		}
	}

	/**
	 * Clips a polygon to the band yStart..yEnd and returns how many vertices it wrote to result.
	 * It returns 0 when no vertex reaches yStart or none reaches down to yEnd. A vertex inside the
	 * band is copied. A vertex outside is replaced by the crossings of clipY with its edges to the
	 * previous and next vertex, each kept only if it lies within that edge's x and z ranges, so
	 * result needs room for up to twice count. All arithmetic is integer.
	 */
	public static int clipPolygonToRange(Point3D[] source, Point3D[] result, int yStart, int yEnd, int count) {
		int result1 = 0;
		int result3 = 1;
		int result4 = 1;

		// the polygon is skipped when no point reaches yStart or none reaches down to yEnd
		for (int cnt = 0; cnt < count; cnt++) {
			if (source[cnt].y >= yStart)
				result3 = 0;

			if ((source[cnt].y <= yEnd))
				result4 = 0;
		}

		if ((result3 != 0) || (result4 != 0))
			result1 = 0;
		else {
			result1 = 0;

			for (int cnt = 0; cnt < count; cnt++) {
				if ((source[cnt].y <= yEnd) && (source[cnt].y >= yStart)) {
					result[result1].x = source[cnt].x;
					result[result1].y = source[cnt].y;
					result[result1].z = source[cnt].z;

					result1++;
				} else {
					// A vertex below the band snaps to yEnd and one above snaps to yStart.
					int clipY = (source[cnt].y > yEnd) ? yEnd : yStart;

					int prevInd = 0;
					int nextInd = 0;

					// Neighbour indices wrap, so vertex 0's previous neighbour is count - 1 and
					// the last vertex's next neighbour is 0.
					prevInd = cnt - 1;
					if (prevInd < 0)
						prevInd = count - 1;

					nextInd = (cnt + 1) % count;
					// Horizontal edges are skipped because the interpolation would divide by zero.
					if (source[cnt].y - source[prevInd].y != 0) {
						// Linear interpolation along the edge: previous (0,0,0), current (10,20,4)
						// and clipY 10 give x = 10 * 10 / 20 + 0 = 5 and z = 10 * 4 / 20 = 2.
						result[result1].x = (clipY - source[prevInd].y) * (source[cnt].x - source[prevInd].x) / (source[cnt].y - source[prevInd].y) + source[prevInd].x;
						result[result1].y = clipY;
						result[result1].z = (clipY - source[prevInd].y) * (source[cnt].z - source[prevInd].z) / (source[cnt].y - source[prevInd].y) + source[prevInd].z;

						if (((result[result1].x >= source[prevInd].x) && (result[result1].x <= source[cnt].x)) ||
							((result[result1].x >= source[cnt].x) && (result[result1].x <= source[prevInd].x))) {
							if (((result[result1].z >= source[prevInd].z) && (result[result1].z <= source[cnt].z)) ||
								((result[result1].z >= source[cnt].z) && (result[result1].z <= source[prevInd].z))) {
								result1 = result1 + 1;
							}
						}
					}

					if (source[cnt].y - source[nextInd].y != 0) {
						result[result1].x = (clipY - source[nextInd].y) * (source[cnt].x - source[nextInd].x) / (source[cnt].y - source[nextInd].y) + source[nextInd].x;
						result[result1].y = clipY;
						result[result1].z = (clipY - source[nextInd].y) * (source[cnt].z - source[nextInd].z) / (source[cnt].y - source[nextInd].y) + source[nextInd].z;

						if (((result[result1].x >= source[nextInd].x) && (result[result1].x <= source[cnt].x)) ||
							((result[result1].x >= source[cnt].x) && (result[result1].x <= source[nextInd].x))) {
							if (((result[result1].z >= source[nextInd].z) && (result[result1].z <= source[cnt].z)) ||
								((result[result1].z >= source[cnt].z) && (result[result1].z <= source[nextInd].z))) {
								result1 = result1 + 1;
							}
						}
					}
				}
			}
		}
		return (result1);
	}

	/**
	 * Box-side variant of drawPrism: circle is false and no taper is applied, so computeCorners
	 * returns the plain side rectangle.
	 */
	public void drawSide(IGraphicsEx graphics, Point3D min, Point3D max, Brush brush, Pen pen, Brush lateralBrush, int mask, int rotateMode) {
		this.drawSurfaceInternal(graphics, min.cloneValue(), max.cloneValue(), brush, pen, lateralBrush, false, mask, rotateMode, 0, 0);
	}

	/**
	 * Draws a side surface and one end cap. Corners come from computeCorners. Without 3D mode it
	 * fills a flat polygon or rectangle. With 3D mode it builds a closed path from the front cap
	 * arc and the back cap arc (or the apex), fills it with a gradient across the body, and fills
	 * whichever cap faces the viewer, clipped to the region returned by createClipRegion.
	 */
	private void drawSurfaceInternal(IGraphicsEx graphics, Point3D min, Point3D max, Brush brush, Pen pen, Brush edgeBrush, boolean circle, int mask, int rotateMode, int grad_angle, int grad_dist) {
		boolean rotateMax = ((rotateMode & 8) != 0);
		Point3D[] corners = Renderer3D.computeCorners(min, max, grad_angle, grad_dist, rotateMax, circle);

		if (!this.attributes.isEnabled()) {
			this.drawFlatPolygon(graphics, min, max, brush, pen, rotateMax, circle, corners);
		} else {
			// the back side collapses to a point (cone)
			boolean simplePath = circle && (grad_angle == 0 || rotateMax && grad_angle - grad_dist == max.x - min.x || !rotateMax && grad_angle - grad_dist == max.y - min.y);
			// Caps get the edge or top brush unless the top brush is missing while 3D is enabled
			// or the projection is 0, or mask bit 0x8000000 is set; in those cases the caller's
			// brush is used.
			boolean sideTopEnabled = !(this.topBrush == null && (this.attributes.isEnabled() || this.getProjection() == 0) || (mask & 0x8000000) != 0);
			GraphicsPath path = new GraphicsPath();
			Rectangle frontRect = new Rectangle();
			Point[] frontPoints = this.getFrontEdgePoints(corners, rotateMax, frontRect);
			Rectangle backRect = new Rectangle();
			Point[] backPoints = this.getBackEdgePoints(corners, rotateMax, backRect);
			// Rotated mode starts the front arc at AngleX (rotateMax) or -AngleY; otherwise fixed
			// starts of 112.5 or -22.5 degrees are used. ellipseAdjust then corrects the angle for
			// the cap's proportions.
			float startAngle = (float) MathUtil.ellipseAdjust(this.attributes.isRotated() ? (rotateMax ? (float) this.attributes.getAngleX() : -(float) this.attributes.getAngleY()) : (rotateMax ? 112.5F : -22.5F),
					frontRect.getWidth() / 2, frontRect.getHeight() / 2, rotateMax);
			float sweepAngle = 180.0F;

			// Cone apexes have no cap arc, so only true circular bodies go through
			// adjustArcAngles.
			if (circle && !simplePath) {
				ArcParams param = new ArcParams(min, max, grad_angle, grad_dist, frontPoints, rotateMax, startAngle, sweepAngle);
				this.adjustArcAngles(param);
				startAngle = param.startAngle;
				sweepAngle = param.sweepAngle;
			}

			Point savePrev = new Point();
			Point saveCurrent = new Point();
			Region frontRegion = Renderer3D.createClipRegion(path, frontRect.cloneValue(), frontPoints, startAngle, sweepAngle, savePrev, saveCurrent);
			Region backRegion = null;

			if (simplePath) {
				// A zero-length line at the apex brings the outline to a point.
				path.addLine(backPoints[0].cloneValue(), backPoints[0].cloneValue());
			} else {
				Point backPrev = new Point();
				Point backCurrent = new Point();
				// The back arc runs from startAngle + sweepAngle backwards by sweepAngle, so the
				// path continues around the silhouette instead of crossing itself before
				// closeFigure.
				backRegion = Renderer3D.createClipRegion(path, backRect.cloneValue(), backPoints, startAngle + sweepAngle, -sweepAngle, backPrev, backCurrent);
			}

			path.closeFigure();

			// savePrev and saveCurrent become the gradient axis. In rotated rotateMax mode
			// savePrev is moved so the axis keeps its length but lies perpendicular to the
			// projected x edge. Otherwise the axis is made vertical (rotateMax) or horizontal by
			// copying one coordinate.
			if (rotateMax) {
				if (this.attributes.isRotated()) {
					Point3D edgeStart = new Point3D(min.x, min.y, min.z);
					Point3D edgeEnd = new Point3D(max.x, min.y, min.z);
					Point p1 = this.toScreenPoint(edgeStart).cloneValue();
					Point p2 = this.toScreenPoint(edgeEnd).cloneValue();
					float edgeAngle = (float) MathHelper.atan2(-(double) (p2.getY() - p1.getY()), p2.getX() - p1.getX());
					double length = MathHelper.sqrt((saveCurrent.getY() - savePrev.getY()) * (saveCurrent.getY() - savePrev.getY())
							+ (saveCurrent.getX() - savePrev.getX()) * (saveCurrent.getX() - savePrev.getX()));

					savePrev.setX((int) (saveCurrent.getX() + length * MathHelper.sin(-(double) edgeAngle)));
					savePrev.setY((int) (saveCurrent.getY() - length * MathHelper.cos(-(double) edgeAngle)));
				} else
					saveCurrent.setX(savePrev.getX());
			} else
				saveCurrent.setY(savePrev.getY());

			// The side fill needs one of the bits in 0xf0000; only a brush created by
			// createShadingBrush (one that differs from brush) is disposed.
			if ((mask & 0xf0000) != 0) {
				Brush shadingBrush = this.createShadingBrush(savePrev.cloneValue(), saveCurrent.cloneValue(), brush);
				graphics.fillPath(shadingBrush, pen, path);
				if (shadingBrush != brush)
					shadingBrush.dispose();
			}

			path.dispose();

			// A direction 100 units along the body's axis, negated when min exceeds max, is
			// hit-tested; its projected z chooses which cap is seen.
			boolean reverse = rotateMax ? min.x > max.x : min.y > max.y;
			Point3D pointZ = new Point3D();
			boolean visible;

			if (rotateMax)
				visible = this.hitTestPoint(reverse ? -100 : 100, 0, 0, pointZ);
			else
				visible = this.hitTestPoint(0, reverse ? -100 : 100, 0, pointZ);

			// Reversing the body swaps which mask bit belongs to the back cap and which to the
			// front cap.
			int backFace = reverse ? 0x200000 : 0x100000;
			int frontFace = reverse ? 0x100000 : 0x200000;

			// A projected z of exactly 0 means the axis lies in the screen plane, and no cap is
			// drawn.
			if (pointZ.z != 0) {
				Brush capBrush = sideTopEnabled ? (edgeBrush != null ? edgeBrush : this.topBrush) : brush;

				if (visible) {
					if ((mask & backFace) != 0 && !simplePath)
						Renderer3D.drawClippedRegion(graphics, backRegion, capBrush, pen, backRect.cloneValue());
				} else if ((mask & frontFace) != 0)
					Renderer3D.drawClippedRegion(graphics, frontRegion, capBrush, pen, frontRect.cloneValue());
			}

			// Regions are null when createClipRegion met a thin rectangle, hence the null checks.
			if (frontRegion != null)
				frontRegion.dispose();

			if (backRegion != null)
				backRegion.dispose();
		}
	}

	/**
	 * Fallback when 3D is disabled: wireFrame gives a vertical gradient from min.y to max.y at
	 * min.x, otherwise a horizontal one along min.y. Circle bodies fill the projected corner
	 * polygon. Other bodies fill a rectangle built with min and abs, so reversed coordinates still
	 * give a positive width and height.
	 */
	private void drawFlatPolygon(IGraphicsEx graphics, Point3D min, Point3D max, Brush brush, Pen pen, boolean wireFrame, boolean circle, Point3D[] points3d) {
		Point p1 = new Point();
		Point p2 = new Point();

		if (wireFrame) {
			p1.set(min.x, min.y);
			p2.set(min.x, max.y);
		} else {
			p1.set(min.x, min.y);
			p2.set(max.x, min.y);
		}

		Brush newBrush = this.createShadingBrush(p1.cloneValue(), p2.cloneValue(), brush);

		if (circle)
			fillPolygon(graphics, points3d, points3d.length, newBrush, pen);
		else
			graphics.fillRectangle(newBrush, pen, new Rectangle(MathHelper.min(min.x, max.x),
					MathHelper.min(min.y, max.y),
					MathHelper.abs(max.x - min.x),
					MathHelper.abs(max.y - min.y)).cloneValue());

		if (newBrush != brush)
			newBrush.dispose();
	}

	/**
	 * Projects both 3D end points through toScreenPoint and joins them with one line; the point
	 * object is reused for the second end after the first result is cloned.
	 */
	public void drawTextBlock(IGraphicsEx graphics, Pen pen, int x1, int y1, int z1, int x2, int y2, int z2) {
		Point pPoint1 = null;
		Point pPoint2 = null;
		Point3D point = new Point3D();
		point.x = x1;
		point.y = y1;
		point.z = z1;
		pPoint1 = toScreenPoint(point).cloneValue();

		point.x = x2;
		point.y = y2;
		point.z = z2;
		pPoint2 = toScreenPoint(point).cloneValue();

		graphics.drawLine(pen, pPoint1.getX(), pPoint1.getY(), pPoint2.getX(), pPoint2.getY());
	}

	/** The same line on the version-7 canvas, as the pane draws its 3D frame with it. */
	public void drawLine(Canvas graphics, Pen pen, int x1, int y1, int z1, int x2, int y2, int z2) {
		Point pPoint1 = toScreenPoint(new Point3D(x1, y1, z1)).cloneValue();
		Point pPoint2 = toScreenPoint(new Point3D(x2, y2, z2)).cloneValue();
		graphics.drawLine(pen, pPoint1.getX(), pPoint1.getY(), pPoint2.getX(), pPoint2.getY());
	}

	/**
	 * Fills a 3 px hatched strip of two translucent blacks along the bottom edge (horizontal) or
	 * the right edge of the given box.
	 */
	private static void drawShadowEdge(IGraphicsEx graphics, int left, int top, int width, int height, boolean horizontal) {
		HatchBrush brush = new HatchBrush(12, Color.fromArgb(64, 0, 0, 0).cloneValue(), Color.fromArgb(128, 0, 0, 0).cloneValue());

		if (horizontal) 
			graphics.fillRectangle(brush, null, left, top + height, width - 3, 3);
		else 
			graphics.fillRectangle(brush, null, left + width, top + 3, 3, height - 3);

		brush.dispose();
	}

	/**
	 * Mask bit 4 builds a ring segment from an arc on oval back along edgeOval; without it, a pie
	 * on oval. With bit 1 the pen outlines the filled path; without it, only the arcs are stroked
	 * separately, so pie radii get no outline. A DrawingException from drawing is ignored, and the
	 * path is returned for the caller to read and dispose.
	 */
	private static GraphicsPath buildArcPath(IGraphicsEx graphics, Rectangle oval, double startAngle, double sweepAngle, Pen pen, Brush brush, int mask, Rectangle edgeOval) {
		GraphicsPath path = new GraphicsPath();

		if ((mask & 4) != 0) {
			path.addArc(oval.cloneValue(), (float) startAngle, (float) sweepAngle);
			path.addArc(edgeOval.cloneValue(), (float) (startAngle + sweepAngle), -(float) sweepAngle);

			path.closeFigure();
			try {
				graphics.fillPath(brush, (mask & 1) != 0 ? pen : null, path);
				if ((mask & 1) == 0) {
					graphics.drawArc(pen, oval.getLeft(), oval.getTop(), oval.getWidth(), oval.getHeight(), startAngle, sweepAngle);
					graphics.drawArc(pen, edgeOval.getLeft(), edgeOval.getTop(), edgeOval.getWidth(), edgeOval.getHeight(), startAngle + sweepAngle, -sweepAngle);
				}
			} catch (DrawingException e) { }
		} else {
			path.addPie(oval.cloneValue(), (float) startAngle, (float) sweepAngle);
			try {
				graphics.fillPath(brush, (mask & 1) != 0 ? pen : null, path);
				if ((mask & 1) == 0)
					graphics.drawArc(pen, oval.getLeft(), oval.getTop(), oval.getWidth(), oval.getHeight(), startAngle, sweepAngle);
			} catch (DrawingException e) { }
		}
		return path;
	}

	/**
	 * Resetting the view only discards the cached pens, brushes and colour, so the next
	 * drawBrushColor rebuilds them.
	 */
	public void resetView() {
		this.releaseResources();
	}

	public void fillBackground(IGraphicsEx graphics, Color value) {
	}

	/**
	 * Takes three 3D points on one end of the body, from corner 0 when horizontal or corner 2
	 * otherwise, varying one other axis each, and returns them projected. bRect receives their
	 * extent in the corner coordinates: z by y when horizontal, x by z otherwise, with no
	 * projection.
	 */
	public Point[] getFrontEdgePoints(Point3D[] points3d, boolean horizontal, Rectangle bRect) {
		Point3D[] frontPoints = null;

		if (horizontal) 
			frontPoints = (new Point3D[] {
					new Point3D(points3d[0].x, points3d[0].y, points3d[0].z),
					new Point3D(points3d[0].x, points3d[0].y, points3d[3].z),
					new Point3D(points3d[0].x, points3d[3].y, points3d[0].z), });
		else 
			frontPoints = (new Point3D[] {
					new Point3D(points3d[3].x, points3d[2].y, points3d[3].z),
					new Point3D(points3d[2].x, points3d[2].y, points3d[3].z),
					new Point3D(points3d[3].x, points3d[2].y, points3d[2].z), });

		if (horizontal) 
			bRect.set(points3d[0].z, points3d[0].y, points3d[3].z - points3d[0].z, points3d[3].y - points3d[0].y);
		else 
			bRect.set(points3d[3].x, points3d[2].z, points3d[2].x - points3d[3].x, points3d[3].z - points3d[2].z);

		return toScreenPoints(frontPoints, 3);

	}

	/**
	 * Returns the four corners of a side quad in the order the edge-point methods index. For a box
	 * (circle false) all insets are 0, so the corners are plain box corners. For a circle with
	 * gradientAngle 0, min (0,0,0) and max (40,100,20) without rotateMax, corners 0 and 1 both
	 * become (20,0,10) and corners 2 and 3 become (40,100,0) and (0,100,20), which is a cone apex
	 * over a full base.
	 */
	private static Point3D[] computeCorners(Point3D min, Point3D max, int gradientAngle, int segmentCount, boolean rotateMax, boolean circle) {
		Point3D[] points3d = null;
		int deltaZ1 = 0;
		int deltaY1 = 0;
		int deltaZ2 = 0;
		int deltaY2 = 0;

		if (circle) {
			// delta2 is half the body's width across its axis and deltaZ half its depth; they are
			// the full insets used when the shape narrows to a point.
			int delta2 = rotateMax ? (max.y - min.y) / 2 : (max.x - min.x) / 2;
			int deltaZ = (max.z - min.z) / 2;
			if (gradientAngle == 0) {
				deltaZ1 = deltaZ;
				deltaY1 = delta2;
			} else {
				int r1 = rotateMax ? max.x - min.x : max.y - min.y;
				deltaZ1 = Utils.multiplyDivide(segmentCount + r1, deltaZ, gradientAngle);
				deltaZ2 = Utils.multiplyDivide(segmentCount, deltaZ, gradientAngle);
				deltaY1 = Utils.multiplyDivide(segmentCount + r1, delta2, gradientAngle);
				deltaY2 = Utils.multiplyDivide(segmentCount, delta2, gradientAngle);
			}
		}
		if (rotateMax)
			points3d = (new Point3D[] {
					new Point3D(min.x, min.y + deltaY2, min.z + deltaZ2),
					new Point3D(max.x, min.y + deltaY1, max.z - deltaZ1),
					new Point3D(max.x, max.y - deltaY1, min.z + deltaZ1),
					new Point3D(min.x, max.y - deltaY2, max.z - deltaZ2), });
		else {
			points3d = (new Point3D[] {
					new Point3D(min.x + deltaY1, min.y, min.z + deltaZ1),
					new Point3D(max.x - deltaY1, min.y, max.z - deltaZ1),
					new Point3D(max.x - deltaY2, max.y, min.z + deltaZ2),
					new Point3D(min.x + deltaY2, max.y, max.z - deltaZ2), });
		}
		return (points3d);
	}

	/**
	 * Mirror of getFrontEdgePoints for the other end, using corners 1 and 2 when horizontal or
	 * corners 0 and 1 otherwise. In the vertical case the rectangle is one unit wider and taller,
	 * and its height uses abs so the z corners may come in either order.
	 */
	public Point[] getBackEdgePoints(Point3D[] points3d, boolean horizontal, Rectangle bRect) {
		Point3D[] backPoints = null;

		if (horizontal) 
			backPoints = (new Point3D[] {
					new Point3D(points3d[1].x, points3d[1].y, points3d[2].z),
					new Point3D(points3d[1].x, points3d[1].y, points3d[1].z),
					new Point3D(points3d[1].x, points3d[2].y, points3d[2].z), });
		else 
			backPoints = (new Point3D[] {
					new Point3D(points3d[0].x, points3d[0].y, points3d[1].z),
					new Point3D(points3d[1].x, points3d[0].y, points3d[1].z),
					new Point3D(points3d[0].x, points3d[0].y, points3d[0].z), });

		if (horizontal) 
			bRect.set(points3d[2].z, points3d[1].y, points3d[1].z - points3d[2].z,
					points3d[2].y - points3d[1].y);
		else 
			bRect.set(points3d[0].x, points3d[0].z,
					points3d[1].x - points3d[0].x + 1,
					MathHelper.abs(points3d[1].z - points3d[0].z) + 1);

		return toScreenPoints(backPoints, 3);
	}

	/**
	 * With projection 0 this instance is returned. Otherwise a new renderer is built on attributes
	 * from copyWithoutOwner with the same centre, scale, offset and depth range, and flatMode set
	 * so it draws without gradients. No brushes or pens are carried over, so the copy needs its
	 * own drawBrushColor.
	 */
	public IEngine3D getParentEngine() {
		Renderer3D res = null;

		if (getProjection() == 0)
			res = this;
		else {
			res = new Renderer3D(attributes.copyWithoutOwner());

			res.centerX = this.centerX;
			res.centerY = this.centerY;
			res.scaleX = this.scaleX;
			res.scaleY = this.scaleY;
			res.offsetX = this.offsetX;
			res.offsetY = this.offsetY;
			res.maxDepth = this.maxDepth;
			res.minDepth = this.minDepth;

			res.flatMode = true;
		}
		return (res);
	}

	/**
	 * Builds a renderer whose attributes have both angles at 0 and the rotated and enabled flags
	 * reset, for drawing without a 3D setup.
	 */
	public static Renderer3D createDefault() {
		Attributes3D a3 = new Attributes3D(null);
		Renderer3D res = new Renderer3D(a3);
		a3.setAngleX(0);
		a3.setAngleY(0);
		a3.resetRotated();
		a3.resetEnabled();

		return (res);
	}

	/**
	 * Builds one side facet between ring indices bottomIndex and topIndex. When the first argument
	 * is true it fills a triangle whose apex is the centre of the min.y end, with the two other
	 * points on topCircle at max.y. Otherwise it fills a quad joining those indices on
	 * bottomCircle at min.y and topCircle at max.y.
	 */
	private static void fillCornerVertices(boolean rotateMax, Point3D[] vertices, Point3D min, Point3D max, 
			Point3D[] topCircle, Point3D[] bottomCircle, int topIndex, int bottomIndex) {
		if (rotateMax) {
			vertices[0].y = min.y;
			vertices[0].x = (min.x + max.x) / 2;
			vertices[0].z = (min.z + max.z) / 2;

			vertices[2].y = max.y;
			vertices[1].y = vertices[2].y;
			vertices[1].x = topCircle[bottomIndex].x;
			vertices[1].z = topCircle[bottomIndex].z;

			vertices[2].x = topCircle[topIndex].x;
			vertices[2].z = topCircle[topIndex].z;
		} else {
			vertices[0].y = min.y;
			vertices[1].y = max.y;
			vertices[2].y = max.y;
			vertices[3].y = min.y;

			vertices[0].x = bottomCircle[bottomIndex].x;
			vertices[1].x = topCircle[bottomIndex].x;
			vertices[2].x = topCircle[topIndex].x;
			vertices[3].x = bottomCircle[topIndex].x;

			vertices[0].z = bottomCircle[bottomIndex].z;
			vertices[1].z = topCircle[bottomIndex].z;
			vertices[2].z = topCircle[topIndex].z;
			vertices[3].z = bottomCircle[topIndex].z;
		}
	}

	/**
	 * Darkens a colour by step, rising to the middle and falling back: stepHelp is step below
	 * stepInc and stepCount - step from there on. Each channel loses stepHelp * channel * 4 /
	 * maxRGB. For red 200, stepCount 16, stepInc 8 and maxRGB 48, step 6 gives 200 - 100 = 100,
	 * and step 12 gives stepHelp 4 and 200 - 66 = 134.
	 */
	private static Color interpolateColor(int step, int alpha, int red, int green, int blue, int stepCount, int stepInc, int maxRGB) {
		int stepHelp = 0;

		stepHelp = step >= stepInc ? stepCount - step : step;

		return Color.fromArgb(alpha, red - (stepHelp * red * 4) / maxRGB,
				green - (stepHelp * green * 4) / maxRGB,
				blue - (stepHelp * blue * 4) / maxRGB);
	}

	/**
	 * Hands out references to the cached top and lateral objects, so they stay owned here and are
	 * disposed by releaseResources.
	 */
	public void applyStyle(IEngine3D.SurfaceStyle style) {
		style.frontBrush = this.topBrush;
		style.backBrush = this.lateralBrush;
		style.frontPen = this.topPen;
		style.backPen = this.lateralPen;
	}

	/**
	 * Projects the first three points and writes the normal of the projected triangle into vector;
	 * only those three points count. It returns true when the normal's z is negative. The
	 * projected triangle (0,0), (10,0), (0,10) gives z = 0 * 10 + 10 * (0 - 10) + 0 = -100, so it
	 * returns true; reversing the vertex order flips the sign.
	 */
	public boolean isOnPath(Point3D[] points, Point3D vector) {
		Point3D[] trianglePoints = Point3D.createArray(3);

		for (int cIndex = 0; cIndex < 3; cIndex++) {
			trianglePoints[cIndex].copyFrom(points[cIndex]);

			projectPoint(trianglePoints[cIndex]);
		}

		// normal of the projected triangle
		vector.x = trianglePoints[0].y * (trianglePoints[1].z - trianglePoints[2].z) + trianglePoints[1].y * (trianglePoints[2].z - trianglePoints[0].z) + trianglePoints[2].y * (trianglePoints[0].z - trianglePoints[1].z);
		vector.y = trianglePoints[0].z * (trianglePoints[1].x - trianglePoints[2].x) + trianglePoints[1].z * (trianglePoints[2].x - trianglePoints[0].x) + trianglePoints[2].z * (trianglePoints[0].x - trianglePoints[1].x);
		vector.z = trianglePoints[0].x * (trianglePoints[2].y - trianglePoints[1].y) + trianglePoints[1].x * (trianglePoints[0].y - trianglePoints[2].y) + trianglePoints[2].x * (trianglePoints[1].y - trianglePoints[0].y);
		return (vector.z < 0);
	}

	/**
	 * Transforms a direction, not a position: rotated mode rotates it and applies perspective
	 * without the centre, scale or offset. Otherwise x and y are scaled and z becomes -x/2 + z -
	 * 3y/4, so (100,0,0) gives z = -50 (true) and (0,-100,0) gives z = 75 (false). Returns whether
	 * the resulting z is negative.
	 */
	public boolean hitTestPoint(int x, int y, int z, Point3D point) {
		if (attributes.isRotated()) {
			point.x = x;
			point.y = y;
			point.z = z;

			attributes.rotatePoint(new Attributes3D.RotationTarget(point));

			applyPerspective(point);
		} else {
			point.x = ((int) (x * ISO_SCALE_X));
			point.y = ((int) (y * ISO_SCALE_Y));
			point.z = ((-x / 2 + z) - ((3 * y) / 4));
		}
		return (point.z < 0);
	}

	/**
	 * Draws from the stored pen position to the projected point and then makes that point the new
	 * position, so a chain of calls draws a polyline.
	 */
	public void drawLabel(IGraphicsEx graphics, Pen pen, int x, int y, int z) {
		Point3D pointTo = new Point3D();
		Point sp = null;

		pointTo.x = x;
		pointTo.y = y;
		pointTo.z = z;

		sp = toScreenPoint(pointTo).cloneValue();

		graphics.drawLine(pen, lastPoint.getX(), lastPoint.getY(), sp.getX(), sp.getY());
		lastPoint.copyFrom(sp);
	}

	/**
	 * Draws nothing: it only moves the pen position used by drawLabel to the projected point.
	 */
	public void drawRect(IGraphicsEx graphics, int x, int y, int z) {
		Point3D pointTo = new Point3D();

		pointTo.x = x;
		pointTo.y = y;
		pointTo.z = z;

		lastPoint.copyFrom(toScreenPoint(pointTo));
	}

	/**
	 * Draws a pie slice or ring segment (partialRatio bit 4) with optional depth. Without 3D mode
	 * it fills the flat shape, first swapping in a radial gradient when selectable. With 3D mode
	 * it fills the inner wall for any part past 180 degrees and the outer wall for parts below
	 * 180, then the top via buildArcPath. With drawEmpty it also fills the two radial cut faces
	 * extruded by depth.
	 */
	public void drawPanel(IGraphicsEx graphics, Rectangle oval, double startAngle, double sweepAngle, Brush brush, Pen pen, int partialRatio, int depth, Rectangle edgeOval, boolean drawEmpty, boolean selectable) {
		Color c1 = new Color();
		Color c2 = new Color();
		Color c3 = new Color();
		Color c4 = new Color();
		Utils.computeShadesAndTints(this.color.cloneValue(), c1, c2, c3, c4);

		// The alignment is set on the caller's pen and stays set after this call returns.
		pen.setAlignment(1);

		if (!this.attributes.isEnabled()) {
			if (selectable) {
				GraphicsPath temp = new GraphicsPath();
				temp.addEllipse(oval.cloneValue());
				PathGradientBrush brushGrad = new PathGradientBrush(temp);

				temp.dispose();
				temp = null;

				Blend gradStops = null;

				if ((partialRatio & 4) != 0) {
					gradStops = new Blend(5);
					// f is the share of the radius not covered by edgeOval: oval width 100 and
					// edgeOval 60 give f = 0.4 and stops at 0, 0.16, about 0.24, 0.4 and 1, so the
					// colour dips only inside the ring band.
					float f = (float) ((float) oval.getWidth() - edgeOval.getWidth()) / oval.getWidth();

					gradStops.getFactors()[0] = (float) 1.0;
					gradStops.getFactors()[1] = (float) 0.0;
					gradStops.getFactors()[2] = (float) 0.0;
					gradStops.getFactors()[3] = (float) 1.0;
					gradStops.getFactors()[4] = (float) 1.0;

					gradStops.getPositions()[0] = 0;
					gradStops.getPositions()[1] = f / 2.5f;
					gradStops.getPositions()[2] = f / 1.66f;
					gradStops.getPositions()[3] = f;
					gradStops.getPositions()[4] = 1;
				} else {
					gradStops = new Blend(3);
					gradStops.getFactors()[0] = (float) 1.0;
					gradStops.getFactors()[1] = (float) 0.0;
					gradStops.getFactors()[2] = (float) 0.0;

					gradStops.getPositions()[0] = 0;
					gradStops.getPositions()[1] = (float) 0.2;
					gradStops.getPositions()[2] = 1;
				}

				brushGrad.setBlend(gradStops);
				brushGrad.setCenterColor(c2);
				brushGrad.setSurroundColors(new Color[] { color });

				brush = brushGrad;
			}

			GraphicsPath gp = Renderer3D.buildArcPath(graphics, oval, startAngle, sweepAngle, pen, brush, partialRatio, edgeOval);

			// The brush here is the gradient created above, not the caller's, so it is disposed
			// once the path has been filled.
			if (selectable) {
				brush.dispose();
				brush = null;
			}

			gp.dispose();
		} else {
			double EAngle = startAngle + sweepAngle;
			MathUtil.DegreeAngle aStart = new MathUtil.DegreeAngle(startAngle);
			MathUtil.normalizeAngle(aStart);
			double nSA = aStart.degrees;
			MathUtil.DegreeAngle aEnd = new MathUtil.DegreeAngle(EAngle);
			MathUtil.normalizeAngle(aEnd);
			double nEA = aEnd.degrees;

			LinearGradientBrush brushA = null;
			Brush useBrush = null;

			// With a projection the walls use a horizontal gradient across the oval from c2 to the
			// base colour; without one they use the cached lateral brush, which may be null if
			// drawBrushColor has not run.
			if (this.getProjection() != 0) {
				brushA = new LinearGradientBrush(oval.cloneValue(), c2.cloneValue(), this.color.cloneValue(), 0);
				useBrush = brushA;
			} else
				useBrush = this.lateralBrush;

			// The inner wall shows only for rings and only where the slice reaches past 180
			// degrees; the blend 1, 0, 1 puts the base colour at the sides and c2 in the middle.
			if ((partialRatio & 4) != 0 && 
				(nSA > 180 || nEA > 180 || MathHelper.abs(sweepAngle) > 180)) {
				if (brushA != null) {
					Blend gradStops = new Blend(3);

					gradStops.getFactors()[0] = (float) 1.0;
					gradStops.getFactors()[1] = (float) 0.0;
					gradStops.getFactors()[2] = (float) 1.0;

					gradStops.getPositions()[0] = 0;
					gradStops.getPositions()[1] = 0.5f;
					gradStops.getPositions()[2] = 1;

					brushA.setBlend(gradStops);
				}

				// The inner wall runs between edgeOval and a copy of it lowered by depth; both
				// arcs are grown by 1 px on each side so the fill meets the neighbouring strokes
				// without gaps.
				Rectangle mainArcRect = new Rectangle(new Point(edgeOval.getLeft(), edgeOval.getTop() + depth), edgeOval.getSize().cloneValue());

				GraphicsPath path = new GraphicsPath();

				path.addArc(edgeOval.getLeft() - 1, edgeOval.getTop() - 1,
						(edgeOval.getWidth() + 2),
						(edgeOval.getHeight() + 2),
						(float) startAngle, (float) sweepAngle);

				path.addArc(mainArcRect.getLeft() - 1, mainArcRect.getTop() - 1,
						mainArcRect.getWidth() + 2,
						mainArcRect.getHeight() + 2,
						(float) (startAngle + sweepAngle), -(float) sweepAngle);
				path.closeFigure();

				if ((partialRatio & 1) == 0) {
					graphics.drawArc(pen, oval.getLeft(), oval.getTop(), oval.getWidth(),
							oval.getHeight(), startAngle, sweepAngle);

					graphics.drawArc(pen, edgeOval.getLeft(), edgeOval.getTop(), edgeOval.getWidth(), edgeOval.getHeight(), startAngle + sweepAngle, -sweepAngle);
				}

				graphics.fillPath(useBrush, (partialRatio & 1) != 0 ? pen : null, path);

				path.dispose();
			}

			// The outer wall covers the parts of the slice below 180 degrees, where the side faces
			// the viewer; the blend flips to 0, 1, 0 for a bright centre.
			if (((nSA < 180) || (nEA < 180) || MathHelper.abs(sweepAngle) > 180)) {
				if (brushA != null) {
					Blend gradStops = new Blend(3);

					gradStops.getFactors()[0] = (float) 0.0;
					gradStops.getFactors()[1] = (float) 1.0;
					gradStops.getFactors()[2] = (float) 0.0;

					gradStops.getPositions()[0] = 0;
					gradStops.getPositions()[1] = 0.5f;
					gradStops.getPositions()[2] = 1;

					brushA.setBlend(gradStops);
				}

				Rectangle mainArcRect = new Rectangle(new Point(oval.getLeft(), oval.getTop() + depth), oval.getSize().cloneValue());

				int drawPassCount = 1;
				boolean production2 = false;
				// A sweep over 180 whose ends both lie below 180 wraps over the top, so the front
				// wall is drawn in two passes. For start 150, end 30 and sweep 240, the first pass
				// runs 150 to 0 and the second runs 180 to 30.
				if (MathHelper.abs(sweepAngle) > 180 && nSA < 180 && nEA < 180) {
					production2 = true;
					drawPassCount = 2;
				}

				while (drawPassCount-- != 0) {
					float beginAngle = 0.0f;
					float endAngle = 0.0f;

					beginAngle = (float) nSA;
					endAngle = (float) nEA;

					if (production2) {
						// drawPassCount is decremented in the loop test, so the first pass sees 1
						// and the second sees 0; the sweep's sign decides which pass stops at 0
						// and which starts at 180.
						if (((drawPassCount == 1) && (sweepAngle > 0)) || ((drawPassCount == 0) && (sweepAngle < 0))) {
							endAngle = 0;
						} else {
							beginAngle = 180;
						}
					}

					// Ends beyond 180 are clamped to 0 or 180 by the sweep's direction, so each
					// wall piece stays on the visible lower half.
					if (beginAngle > 180)
						beginAngle = (sweepAngle < 0) ? 180 : 0;

					if (endAngle > 180)
						endAngle = (sweepAngle < 0) ? 0 : 180;

					GraphicsPath path = new GraphicsPath();

					path.addArc(oval.getLeft(), oval.getTop(), oval.getWidth(), oval.getHeight(), beginAngle, endAngle - beginAngle);
					path.addArc(mainArcRect.getLeft(), mainArcRect.getTop(), mainArcRect.getWidth(), mainArcRect.getHeight(), endAngle, beginAngle - endAngle);
					path.closeFigure();
					// The fill mode is set so the closed arc pair fills as one band.
					path.setFillMode(1);

					graphics.fillPath(useBrush, (partialRatio & 1) != 0 ? pen : null, path);

					if ((partialRatio & 1) == 0) {
						graphics.drawArc(pen, oval.getLeft(), oval.getTop(), oval.getWidth(), oval.getHeight(), beginAngle, endAngle - beginAngle);

						graphics.drawArc(pen, mainArcRect.getLeft(), mainArcRect.getTop(), oval.getWidth(), oval.getHeight(), endAngle, beginAngle - endAngle);

						// Where a wall piece reaches the ellipse's side at 0 or 180 degrees, a
						// vertical silhouette edge of the slice's height (depth) is drawn there.
						int yCenter = (oval.getY() + oval.getBottom()) / 2;

						if (endAngle == 0 || beginAngle == 0)
							graphics.drawLine(pen, oval.getRight(), yCenter, oval.getRight(), yCenter + depth + 1);

						if (endAngle == 180 || beginAngle == 180)
							graphics.drawLine(pen, oval.getX(), yCenter, oval.getX(), yCenter + depth + 1);
					}

					path.dispose();
				}
			}

			if (brushA != null)
				brushA.dispose();

			// The top face is drawn after the walls so it covers their upper edges; the returned
			// path also supplies the corner points for the cut faces below.
			GraphicsPath gp = Renderer3D.buildArcPath(graphics, oval, startAngle, sweepAngle, pen, brush, partialRatio, edgeOval);

			if (drawEmpty) {
				int ix = 0;
				int pCnt = 0;
				Point[] pArray = Point.createArray(4);

				// Collects points from the path: a start entry (type 0) adds its point, a line
				// entry (type 1) adds the previous point and its own, and an entry with the close
				// flag 0x80 adds its point. pArray holds four entries.
				PointF[] gpPoints = gp.getPathPoints();
				PointF tempPoint = null;

				for (int cnt = 0; cnt < gpPoints.length; cnt++) {
					tempPoint = gpPoints[cnt].cloneValue();

					if (gp.getPathTypes()[ix] == 0) {
						pArray[pCnt].setX((int) tempPoint.getX());
						pArray[pCnt++].setY((int) tempPoint.getY());
					} else if (gp.getPathTypes()[ix] == 1) {
						pArray[pCnt].setX((int) gp.getPathPoints()[ix - 1].getX());
						pArray[pCnt++].setY((int) gp.getPathPoints()[ix - 1].getY());

						pArray[pCnt].setX((int) tempPoint.getX());
						pArray[pCnt++].setY((int) tempPoint.getY());
					} else if ((gp.getPathTypes()[ix] & 0x80) != 0) {
						pArray[pCnt].setX((int) tempPoint.getX());
						pArray[pCnt++].setY((int) tempPoint.getY());
					}

					ix++;
				}

				ix = 0;

				Point[] pArray2 = Point.createArray(4);

				// The cut face from pArray[0] to pArray[3] is filled only when its ends are more
				// than 1 px apart in the sweep's direction; its lower edge is the same segment
				// lowered by depth.
				if ((sweepAngle > 0 && pArray[0].getX() + 1 < pArray[3].getX()) || 
					(sweepAngle < 0 && pArray[0].getX() > pArray[3].getX() + 1)) {
					pArray2[ix].copyFrom(pArray[0]);

					pArray2[ix + 1].copyFrom(pArray[3]);
					pArray2[ix + 2].copyFrom(pArray[3]);
					pArray2[ix + 2].setY(pArray2[ix + 2].getY() + depth);

					pArray2[ix + 3].copyFrom(pArray[0]);
					pArray2[ix + 3].setY(pArray2[ix + 3].getY() + depth);

					graphics.fillPolygon(this.lateralBrush, pen, pArray2);
				}

				ix = 0;
				// The second cut face, from pArray[1] to pArray[2], follows the same rule with the
				// sweep direction reversed in the comparison.
				if ((sweepAngle > 0 && pArray[2].getX() + 1 < pArray[1].getX()) || 
					(sweepAngle < 0 && pArray[2].getX() > pArray[1].getX() + 1)) {
					pArray2[ix].copyFrom(pArray[1]);

					pArray2[ix + 1].copyFrom(pArray[2]);
					pArray2[ix + 2].copyFrom(pArray[2]);
					pArray2[ix + 2].setY(pArray2[ix + 2].getY() + depth);

					pArray2[ix + 3].copyFrom(pArray[1]);
					pArray2[ix + 3].setY(pArray2[ix + 3].getY() + depth);
					graphics.fillPolygon(this.lateralBrush, pen, pArray2);
				}
			}

			gp.dispose();
		}
	}

	/**
	 * Chooses the fill by facing when face brushes exist: a polygon facing away is skipped unless
	 * varyBorder is set, in which case it gets the lateral pair. A facing polygon with normal x of
	 * 0 or more gets the lateral brush and top pen, otherwise the top brush and front pen. A
	 * missing cached brush falls back to the caller's brush with defaultPen.
	 */
	public void drawPolygon(IGraphicsEx graphics, Point3D[] screenPoints, int count, boolean varyBorder, Brush brush, Pen outliner) {
		Brush varBrush = null;
		Pen varPen = null;
		boolean direction = true;

		if (topBrush != null) {
			Point3D pVector = new Point3D();

			if (!isOnPath(screenPoints, pVector)) {
				if (varyBorder) {
					varBrush = this.lateralBrush;
					varPen = this.lateralPen;
				} else
					return;
			} else {
				direction = (pVector.x >= 0);
				if (direction) {
					varBrush = this.lateralBrush;
					varPen = this.topPen;
				} else {
					varBrush = this.topBrush;
					varPen = this.frontPen;
				}

			}

			if (varBrush == null) {
				varBrush = brush;
				varPen = this.defaultPen;
			}
		} else {
			varBrush = brush;
			varPen = this.defaultPen;
		}

		drawPolygonWithPen(graphics, screenPoints, count, varBrush, varPen,
				outliner, 0);
	}

	/**
	 * Extrudes an open polyline into a band: count points at topDepth, then the same points in
	 * reverse at topDepth + rearDepth, closed as one polygon of 2 * count points. The facing test
	 * uses a triangle on the first segment with rearDepth added to the vertex chosen by x order,
	 * so the triangle's winding does not depend on the segment's direction.
	 */
	public void drawPolyline(IGraphicsEx graphics, Point[] topPoints, int count, int topDepth, int rearDepth, boolean directionAngle, Brush inBrush, Pen outliner) {
		Brush varBrush = null;
		Pen varPen = null;
		Point3D pVector = new Point3D();
		boolean direction = true;
		Point3D[] pPoly = Point3D.createArray(3);
		pPoly[0].set(topPoints[1].getX(), topPoints[1].getY(), topDepth);
		pPoly[1].set(topPoints[0].getX(), topPoints[0].getY(), topDepth);
		pPoly[2].copyFrom(pPoly[1]);

		// When the segment runs right the depth goes on pPoly[2], otherwise on pPoly[1], which
		// keeps the normal pointing the same way in either case.
		if (topPoints[1].getX() > topPoints[0].getX()) {
			pPoly[2].z += rearDepth;
		} else {
			pPoly[1].z += rearDepth;
		}

		varBrush = inBrush;
		varPen = defaultPen;

		if (topBrush != null) {
			if (isOnPath(pPoly, pVector)) {
				direction = (pVector.x >= 0);
				if (direction) {
					graphics.setPartName(directionAngle ? "Top" : "Lateral");
					varBrush = directionAngle ? this.topBrush : this.lateralBrush;
					varPen = this.topPen;
				} else {
					graphics.setPartName(directionAngle ? "Front" : "Top");
					varBrush = directionAngle ? this.frontBrush : this.topBrush;
					varPen = this.frontPen;
				}
			} else {
				graphics.setPartName("Lateral");
				varBrush = this.lateralBrush;
				varPen = this.lateralPen;
			}

			if (varBrush == null) {
				varBrush = inBrush;
				varPen = defaultPen;
			}

		}

		Point3D[] pNew = Point3D.createArray(count * 2);
		int ind = 0;

		for (int cnt = 0; cnt < count; cnt++) {
			pNew[ind++].set(topPoints[cnt].getX(), topPoints[cnt].getY(), topDepth);
		}

		for (int cnt = count - 1; cnt >= 0; cnt--) {
			pNew[ind].set(topPoints[cnt].getX(), topPoints[cnt].getY(), topDepth + rearDepth);
			ind++;
		}

		drawPolygonWithPen(graphics, pNew, ind, varBrush, varPen, outliner, 0);
		graphics.setPartName("");
	}

	/**
	 * Fills a ring of points around (x0, centerZ) at height y0 and returns the clamped count, from
	 * 2 to MAX_SEGMENTS, taking the absolute value first. The unit vector starts at (0,1) and is
	 * rotated one step per point by the sine/cosine recurrence, with rounding via floor(v + 0.5).
	 * For 4 segments and radii 10 the points are (x0, z+10), (x0-10, z), (x0, z-10), (x0+10, z).
	 */
	private static int generateCirclePoints(CirclePoints c) {
		c.segmentCount = MathHelper.abs(c.segmentCount);
		c.segmentCount = MathHelper.max(c.segmentCount, 2);
		c.segmentCount = MathHelper.min(c.segmentCount, MAX_SEGMENTS);

		// The step is a full turn in radians divided by the segment count, and it is written back
		// to angleStep for callers that convert rotation angles into segment offsets.
		double AngleStep = 6.283185307179586 / c.segmentCount;
		double s = MathHelper.sin(AngleStep);
		double c1 = MathHelper.cos(AngleStep);
		double y = 1.0;
		double x = 0.0;
		double t_y = 0.0;

		// walk around the ellipse by rotating the unit vector one step at a time
		for (int cnt = 0; cnt < c.segmentCount; cnt++) {
			c.points[cnt].y = c.y0;
			c.points[cnt].x = c.x0 + (int) MathHelper.floor(c.radiusX * x + 0.5);
			c.points[cnt].z = c.centerZ + (int) MathHelper.floor(c.radiusY * y + 0.5);

			t_y = y * c1 + x * s;
			x = x * c1 - y * s;
			y = t_y;
		}

		c.angleStep = AngleStep;

		// Every point sharing the largest x is set to clampX, so the ring's right edge lines up
		// with a given box side.
		if (c.clampX != -1) {
			int maxCornerX = Integer.MIN_VALUE;
			int maxCornerInd = -1;

			for (int cnt = 0; cnt < c.segmentCount; cnt++) {
				if (c.points[cnt].x > maxCornerX) {
					maxCornerInd = cnt;
					maxCornerX = c.points[cnt].x;
				}
			}

			if (maxCornerInd != -1) {
				for (int cnt = 0; cnt < c.segmentCount; cnt++) {
					if (c.points[cnt].x == maxCornerX)
						c.points[cnt].x = c.clampX;
				}
			}
		}
		return (c.segmentCount);
	}

	/**
	 * Projects count points and fills them with brush and pen in one call.
	 */
	public void fillPolygon(IGraphicsEx graphics, Point3D[] polyPoints, int count, Brush brush, Pen pen) {
		graphics.fillPolygon(brush, pen, toScreenPoints(polyPoints, count));
	}

	/**
	 * Projects the points and fills the polygon with brush and pen when the graphics flag bit 1 is
	 * set and there is no outliner. The low 16 bits of mask then choose the finish. Any value
	 * other than 1 fills again with the outliner, if given. The value 1 strokes the first edge,
	 * moved 1 px down-right, with edgePen, and only when that edge does not rise from point 0 to
	 * point 1.
	 */
	public void drawPolygonWithPen(IGraphicsEx graphics, Point3D[] polyPoints, int count, Brush brush, Pen pen, Pen outliner, int mask) {
		Point[] polygon = Point.createArray(count);
		int selEffect = mask & 0xffff;

		for (int cIndex = 0; cIndex < count; cIndex++)
			polygon[cIndex].copyFrom(toScreenPoint(polyPoints[cIndex]));

		if ((graphics.getFlags() & 1) != 0 && outliner == null) {
			graphics.fillPolygon(brush, pen, polygon);
		}

		if (selEffect != 1) {
			if (outliner != null)
				graphics.fillPolygon(brush, outliner, polygon);
		} else if (edgePen != null) {
			// shares the Point objects of polygon
			Point[] polygon2 = { polygon[0], polygon[1] };

			if (polygon[0].getY() >= polygon[1].getY()) {
				polygon2[0].offset(1, 1);
				polygon2[1].offset(1, 1);
				graphics.drawLines(edgePen, polygon2);
			}
		}
	}

	/**
	 * Without 3D mode z is dropped; otherwise a clone is projected so the caller's point is left
	 * unchanged.
	 */
	public Point toScreenPoint(Point3D point) {
		Point res = new Point();

		if (!this.attributes.isEnabled()) {
			res.set(point.x, point.y);
		} else {
			Point3D p_new = point.cloneValue();

			projectPoint(p_new);

			res.set(p_new.x, p_new.y);
		}
		return (res);
	}

	public Point[] toScreenPoints(Point3D[] points3d, int count) {
		Point[] res = Point.createArray(count);

		for (int cnt = 0; cnt < count; cnt++)
			res[cnt].copyFrom(toScreenPoint(points3d[cnt]));
		return (res);
	}

	/**
	 * Draws a cylinder, frustum or cone from rings generated by generateCirclePoints. Each pair of
	 * adjacent ring points forms a quad, or a triangle to the apex, which is filled when isOnPath
	 * says it faces the viewer; with side shading each facet gets a darker tint. Then the visible
	 * end ring is filled when 3D is enabled, or in flat mode an outline is stroked through a few
	 * ring points.
	 */
	public void drawBlock(IGraphicsEx graphics, Point3D min, Point3D max, Brush brush, Pen pen, Brush sideShadingBrush, int blockType, int rotateMode, int grad_angle, int angle_range, int grad_dist) {
		int mask = blockType & 0xffff;
		Pen sidePen = null;

		if ((rotateMode & 1) != 0)
			sidePen = pen;

		// Ring arrays are sized to MAX_SEGMENTS, the most generateCirclePoints will fill.
		Point3D[] pSAngles = Point3D.createArray(32);
		Point3D[] pEAngles = Point3D.createArray(32);
		Point3D[] pPoints = Point3D.createArray(4);

		int midX = (min.x + max.x) / 2;
		int midY = (min.y + max.y) / 2;
		int midZ = (min.z + max.z) / 2;

		boolean wireFrame = ((rotateMode & 8) != 0);
		// True when min.x + max.x is odd; in wireFrame mode max.y is then reduced by 1 after the
		// quarter turn.
		boolean even = ((min.x + max.x & 1) != 0);

		// wireFrame turns min and max a quarter turn about (midX, midY) so the same ring code can
		// run; each facet and the chosen cap ring get the same turn before drawing.
		if (wireFrame) {
			flipPoint(min, midX, midY);
			flipPoint(max, midX, midY);

			if (min.x > max.x) {
				Utils.IntPair temp = new Utils.IntPair(min.x, max.x);

				Utils.swapInts(temp);

				min.x = temp.first;
				max.x = temp.second;
			}

			if (even)
				max.y--;
		}

		boolean reverse = (min.y > max.y);

		int deltaY = max.y - min.y;
		int sizeX = max.x - min.x;
		int sizeZ = max.z - min.z;

		int radX = sizeX / 2;
		int radZ = sizeZ / 2;
		double angle_step = 0.;
		int nSpan = 0;
		boolean even2 = true;
		CirclePoints effect = null;

		Point3D[] pCurved1 = pSAngles;
		Point3D[] pCurved2 = pEAngles;

		// A non-zero grad_angle narrows the body: the ring at max.y has radii reduced by the start
		// amounts, and a second ring at min.y is built from the end amounts unless even2 finds the
		// body runs out to a point.
		if (grad_angle != 0) {
			int startRadX = Utils.multiplyDivide(angle_range, radX, grad_angle);
			int startRadZ = Utils.multiplyDivide(angle_range, radZ, grad_angle);

			effect = new CirclePoints(grad_dist, midX, max.y, midZ, radX - startRadX, radZ - startRadZ, pCurved1, 0., -1);

			nSpan = Renderer3D.generateCirclePoints(effect);
			angle_step = effect.getAngleStep();

			int endRadX = Utils.multiplyDivide(angle_range + deltaY, radX, grad_angle);
			int endRadZ = Utils.multiplyDivide(angle_range + deltaY, radZ, grad_angle);

			// even2 is true when the distance left after angle_range equals the body's length on
			// its axis, which makes the far end an apex and its facets triangles.
			even2 = ((wireFrame && ((grad_angle - angle_range) == (max.x - min.x))) || 
					(!wireFrame && ((grad_angle - angle_range) == (max.y - min.y))));

			if (!even2) {
				effect = new CirclePoints(grad_dist, midX, min.y, midZ, radX - endRadX, radZ - endRadZ, pCurved2, angle_step, -1);

				Renderer3D.generateCirclePoints(effect);
				angle_step = effect.getAngleStep();
			}
		} else {
			// Without a gradient the body is a cylinder: one ring at max.y, clamped to max.x, and
			// a copy of it moved to min.y.
			effect = new CirclePoints(grad_dist, midX, max.y, midZ, radX, radZ, pCurved1, 0., max.x);

			nSpan = Renderer3D.generateCirclePoints(effect);
			angle_step = effect.getAngleStep();

			for (int cnt = 0; cnt < nSpan; cnt++)
				pCurved2[cnt].copyFrom(pCurved1[cnt]);

			for (int cnt = 0; cnt < nSpan; cnt++)
				pCurved2[cnt].y = min.y;
		}

		// Facets are drawn starting from the middle segment: nSpan 16 gives 7. Rotated mode adds
		// AngleY divided by the step, so 45 degrees with a step of one sixteenth of a turn adds 2,
		// giving 9, modulo nSpan.
		int n_iSeg = (nSpan - 1) / 2;

		if (attributes.isRotated())
			n_iSeg = (n_iSeg + (int) MathHelper.floor(MathUtil.toRadians(this.attributes.getAngleY()) / angle_step + 0.5)) % nSpan;

		// Per-facet tinting needs a non-zero projection and both blockType bit 0x8000000 and
		// rotateMode bit 0x20 clear.
		boolean sideTopEnabled = ((blockType & 0x8000000) == 0 && (getProjection() != 0) && (rotateMode & 0x20) == 0);

		Color rgbColor = this.color.cloneValue();

		int PGRED = 0;
		int PGGREEN = 0;
		int PGBLUE = 0;
		int alpha = 255;

		int nbrGrad = 1;
		if (sideTopEnabled) {
			PGRED = rgbColor.getR().intValue();
			PGGREEN = rgbColor.getG().intValue();
			PGBLUE = rgbColor.getB().intValue();
			alpha = rgbColor.getA().intValue();

			// nbrGrad is the divisor of interpolateColor: twice nSpan for a frustum without a
			// gradient, three times otherwise, so larger values darken less.
			nbrGrad = nSpan * (!even2 && grad_angle == 0 ? 2 : 3);
		}

		int MASKCOLOR = nSpan / 2;

		Color lc = new Color();

		int side_PointCount = even2 ? 3 : 4;
		Point[] posx = null;

		// In flat mode the outline uses ring points 1 and 3 at max.y plus either the centre at
		// min.y (apex) or points 3 and 1 of the min.y ring; side_PointCount holds 3 or 4
		// accordingly.
		if (!this.attributes.isEnabled() && (grad_angle != 0 || even2)) {
			posx = Point.createArray(side_PointCount);

			posx[0].setX(pCurved1[1].x);
			posx[0].setY(max.y);

			posx[1].setX(pCurved1[3].x);
			posx[1].setY(max.y);

			posx[2].setY(min.y);
			if (even2)
				posx[2].setX((min.x + max.x) / 2);
			else {
				posx[2].setX(pCurved2[3].x);

				posx[3].setX(pCurved2[1].x);
				posx[3].setY(min.y);
			}

			if (wireFrame)
				for (int cnt = 0; cnt < side_PointCount; cnt++)
					rotatePoint(posx[cnt], midX, midY);
		}

		if (max.y != min.y) {
			int cnt = n_iSeg;

			for (int step = 0; step < nSpan; step++) {
				int cInt = (cnt + 1) % nSpan;

				// When reversed the swap already leaves cnt on the next index, so the advance at
				// the end of the loop is needed only in the other case.
				if (reverse) {
					Utils.IntPair temp = new Utils.IntPair(cnt, cInt);

					Utils.swapInts(temp);

					cnt = temp.first;
					cInt = temp.second;
				}

				Renderer3D.fillCornerVertices(even2, pPoints, min, max, pCurved1, pCurved2, cnt, cInt);

				if (wireFrame)
					for (int cIndex = 0; cIndex < side_PointCount; cIndex++)
						flipPoint(pPoints[cIndex], midX, midY);

				// The normal is not needed here, so a throwaway Point3D receives it and only the
				// facing result is used.
				if (this.isOnPath(pPoints, new Point3D())) {
					if (sideTopEnabled) {
						lc.copyFrom(Renderer3D.interpolateColor(step, alpha, PGRED, PGGREEN, PGBLUE, nSpan, MASKCOLOR, nbrGrad));

						Brush tempBrush = new SolidBrush(lc.cloneValue());

						Pen tempPen = new Pen(lc.cloneValue());

						drawPolygonWithPen(graphics, pPoints, side_PointCount, tempBrush, tempPen, sidePen, 0);

						tempPen.dispose();
						tempBrush.dispose();
					} else {
						Pen tempPen = sidePen == null ? new Pen(brush) : sidePen;
						fillPolygon(graphics, pPoints, side_PointCount, brush, tempPen);
						if (sidePen == null)
							tempPen.dispose();
					}
				}

				if (!reverse)
					cnt = cInt;
			}
		}

		// Flat-mode outline: it needs a pen, and rotateMode bit 1 must be clear. The mask must be
		// non-zero or the pen not fully transparent. With a mask of 1 the side lines use a dimmed
		// pen made from a quarter-way tint and disposed afterwards; blockType bits 0x100000 and
		// 0x200000 add the far and near closing lines.
		if (pen != null && !this.attributes.isEnabled() && (rotateMode & 1) == 0 && (mask != 0 || pen.getColor().getA().intValue() != 0) && posx != null) {
			Pen useSidePen;

			if (mask == 1) {
				lc.copyFrom(Renderer3D.interpolateColor(nSpan / 4, alpha, PGRED, PGGREEN, PGBLUE, nSpan, MASKCOLOR, nbrGrad));

				useSidePen = PaintMark.createDimPen(pen, lc.cloneValue(), mask);
			} else
				useSidePen = pen;

			graphics.drawLine(pen, posx[0].getX(), posx[0].getY(), posx[side_PointCount - 1].getX(), posx[side_PointCount - 1].getY());

			if ((blockType & 0x100000) != 0 && !even2)
				graphics.drawLine(pen, posx[2].getX(), posx[2].getY(), posx[3].getX(), posx[3].getY());

			graphics.drawLine(useSidePen, posx[1].getX(), posx[1].getY(), posx[2].getX(), posx[2].getY());

			if ((blockType & 0x200000) != 0)
				graphics.drawLine(useSidePen, posx[0].getX(), posx[0].getY(), posx[1].getX(), posx[1].getY());

			if (mask == 1)
				useSidePen.dispose();
		}

		// Chooses which end ring faces the viewer by hit-testing a direction along the axis; in
		// wireFrame mode the chosen ring gets the quarter turn first, and the ring at min.y is
		// skipped when it collapsed to an apex.
		if (attributes.isEnabled()) {
			Brush sideBrush = sideTopEnabled ? (sideShadingBrush != null ? sideShadingBrush : this.topBrush) : brush;
			int ix = reverse ? 0x200000 : 0x100000;
			int opt_l = reverse ? 0x100000 : 0x200000;
			boolean b;

			if (wireFrame) {
				b = this.hitTestPoint(reverse ? -100 : 100, 0, 0, new Point3D());
				Point3D[] tmp = b ? pCurved2 : pCurved1;
				for (int cnt = 0; cnt < nSpan; cnt++)
					flipPoint(tmp[cnt], midX, midY);
			} else
				b = this.hitTestPoint(0, reverse ? -100 : 100, 0, new Point3D());

			if (b) {
				if ((blockType & ix) != 0 && !even2)
					fillPolygon(graphics, pCurved2, nSpan, sideBrush, sidePen);
			} else if ((blockType & opt_l) != 0)
				fillPolygon(graphics, pCurved1, nSpan, sideBrush, sidePen);
		}
	}

	public void drawAdjustRect(Rectangle value, int outAngleX, int outAngleY, int outAngleZ) {
	}

	/**
	 * Forwards to drawAdjustRect, which does nothing.
	 */
	public void adjustRect(Rectangle rect, int depthBase, int neighborWidth, int depth) { drawAdjustRect(rect, depthBase, neighborWidth, depth); }

	/**
	 * Turns p a quarter turn about (midX, midY): relative offsets (dx, dy) become (-dy, dx). With
	 * centre (50,50), the point (60,40) becomes (60,60).
	 */
	private static void flipPoint(Point3D p, int midX, int midY) {

		int oldX = p.x;

		p.x = midX + (midY - p.y);
		p.y = midY - (midX - oldX);  //Rotate points  

	}

	/**
	 * The same quarter turn as flipPoint, applied to a 2D Point.
	 */
	private static void rotatePoint(Point p, int midX, int midY) {

		int oldX = p.getX();

		{

			p.setX(midX + (midY - p.getY()));
			p.setY(midY - (midX - oldX));    //Change x, y 

		}

	}

	/**
	 * Multiplies x and y by the mergeRects scales and truncates toward zero; z is left alone.
	 */
	public void applyScale(Point3D point) {

		point.x = (int) (point.x * this.scaleX);
		point.y = (int) (point.y * this.scaleY);

	}

	/**
	 * Rebuilds the cached pens and brushes only when the colour changes. defaultPen is always
	 * recreated, from brush when one is given. With 3D enabled and projection 0, only a solid
	 * lateral brush and pen are made. With projection 1 or no rotation, top and lateral get two
	 * shades of the colour. Otherwise each face's brightness comes from hit-testing a direction: a
	 * projected z of -30 gives (30 + 50) / 100, so red 200 becomes 160.
	 */
	public void drawBrushColor(IGraphicsEx graphics, Brush brush, Color value, int angle) {
		if (!Color.areEqual(this.color.cloneValue(), value.cloneValue()).mValue) {
			this.releaseResources();

			this.color.copyFrom(value);

			this.defaultPen = null;

			if (brush != null)
				this.defaultPen = new Pen(brush);
			else
				this.defaultPen = new Pen(value.cloneValue());

			if (this.attributes.isEnabled()) {
				if (this.getProjection() == 0) {
					this.lateralBrush = new SolidBrush(value.cloneValue());
					this.lateralPen = new Pen(this.lateralBrush);
				} else {
					if (!this.attributes.isEnabled()) {
						if (angle == 1) {
							Color c1 = new Color();
							Color c2 = new Color();
							Color c3 = new Color();
							Color c4 = new Color();
							Utils.computeShadesAndTints(value.cloneValue(), c1, c2, c3, c4);

							this.highlightPen = new Pen(c1.cloneValue());
							this.edgePen = new Pen(c3.cloneValue());
						}
					} else {
						if ((this.getProjection() == 1) || !this.attributes.isRotated()) {
							Color c1 = new Color();
							Color c2 = new Color();

							Utils.computeShades(value.cloneValue(), c1, c2);
							this.lateralBrush = new SolidBrush(c2.cloneValue());
							this.topBrush = new SolidBrush(c1.cloneValue());
						} else {
							short cRED = (value.getR().mValue);
							short cGREEN = (value.getG().mValue);
							short cBLUE = (value.getB().mValue);
							short cALPHA = (value.getA().mValue);
							Point3D res = new Point3D();

							// shade each face by the depth of its projected normal
							this.hitTestPoint(50, 0, 0, res);
							// abs plus 50 keeps the factor at 0.5 or more, so a face edge-on to
							// the viewer still shows at half brightness.
							res.z = MathHelper.abs(res.z) + 50;
							this.lateralBrush = new SolidBrush(Color.fromArgb(cALPHA, cRED * res.z / 100, cGREEN * res.z / 100, cBLUE * res.z / 100).cloneValue());

							this.hitTestPoint(0, -50, 0, res);
							res.z = MathHelper.abs(res.z) + 50;
							this.topBrush = new SolidBrush(Color.fromArgb(cALPHA, cRED * res.z / 100, cGREEN * res.z / 100, cBLUE * res.z / 100).cloneValue());

							this.hitTestPoint(0, 0, -50, res);
							res.z = MathHelper.abs(res.z) + 50;
							this.frontBrush = new SolidBrush(Color.fromArgb(cALPHA, cRED * res.z / 100, cGREEN * res.z / 100, cBLUE * res.z / 100).cloneValue());
							this.frontPen = new Pen(this.frontBrush);
						}

						this.lateralPen = new Pen(this.lateralBrush);
						this.topPen = new Pen(this.topBrush);
					}
				}
			}
		}
	}

	/**
	 * Fits the projected box into n_rect. It resets scale and offset, puts the centre at the
	 * rectangle's middle, and projects the 8 corners (front at depth, back at innerDepth). From
	 * them it records the projected x and y ranges and the depth range, then picks a scale of rect
	 * size over projected size, capped at 1, and an offset that centres the result.
	 */
	public void mergeRects(Rectangle bounds, Rectangle n_rect, int depth, int innerDepth) {
		Point3D[] p = Point3D.createArray(8);

		// The scale and offsets must be neutral before the corners are projected, or the measured
		// ranges would include the previous fit.
		scaleX = scaleY = 1.0;
		offsetX = offsetY = 0;
		centerX = (n_rect.getRight() + n_rect.getLeft()) / 2;
		centerY = (n_rect.getTop() + n_rect.getBottom()) / 2;

		p[0].x = p[1].x = n_rect.getLeft(); // left
		p[3].y = p[2].y = p[1].y = p[0].y = n_rect.getTop(); // top
		p[0].z = p[3].z = depth; // Depths...
		p[1].z = p[2].z = innerDepth;

		p[2].x = p[3].x = n_rect.getRight(); // right
		for (int cnt = 4; cnt < 8; cnt++) {
			p[cnt].x = p[cnt - 4].x;
			p[cnt].z = p[cnt - 4].z;
			p[cnt].y = n_rect.getBottom(); // bottom
		}

		projectPoint(p[0]); // project the first point
		// The depth range starts at the first projected corner and is widened by each following
		// corner, and applyPerspective reads it during this same loop.
		this.maxDepth = this.minDepth = p[0].z;

		int minY = p[0].y;
		int maxY = minY;
		int minX = p[0].x;
		int maxX = minX;

		for (int cnt = 1; cnt < 8; cnt++) {
			projectPoint(p[cnt]); // project new point

			if (p[cnt].x > maxX)
				maxX = p[cnt].x;
			else if (p[cnt].x < minX)
				minX = p[cnt].x;
			if (p[cnt].y > maxY)
				maxY = p[cnt].y;
			else if (p[cnt].y < minY)
				minY = p[cnt].y;

			if (p[cnt].z > this.maxDepth)
				this.maxDepth = p[cnt].z;
			else if (p[cnt].z < this.minDepth)
				this.minDepth = p[cnt].z;
		}

		double scalex = 0;
		double scaley = 0;

		// Width 200 over a projected width of 250 gives 0.8; an empty range leaves the scale at 0.
		if (minX != maxX)
			scalex = n_rect.getWidth() / (double) (maxX - minX);
		if (minY != maxY)
			scaley = n_rect.getHeight() / (double) (maxY - minY);

		scalex = MathHelper.min(scalex, 1);
		scaley = MathHelper.min(scaley, 1);

		minX = (int) (scalex * minX);
		maxX = (int) (scalex * maxX);
		minY = (int) (scaley * minY);
		maxY = (int) (scaley * maxY);

		// The offset centres the scaled range in the rectangle: left 0, right 200, scaled minX -10
		// and maxX 190 give (0 + 10 + 200 - 190) / 2 = 10.
		this.offsetX = (n_rect.getLeft() - minX + n_rect.getRight() - maxX) / 2;
		this.offsetY = (n_rect.getBottom() - maxY + n_rect.getTop() - minY) / 2;

		this.scaleX = scalex;
		this.scaleY = scaley;
	}

	/**
	 * Draws a circle of the given radius around the projected point, using the highlight gradient
	 * when face brushes exist; radius 0 draws nothing.
	 */
	public void drawMarker(IGraphicsEx graphics, Point3D min, int radius, Brush brush, Pen pen) {
		if (radius != 0) {
			Point p = toScreenPoint(min).cloneValue();

			boolean useGradient = (this.topBrush != null);

			drawEllipse(graphics, p.getX() - radius, p.getY() - radius, radius * 2, radius * 2, brush, pen, useGradient, this.color.cloneValue());
		}
	}

	/**
	 * With grading, a path gradient runs from the lightest tint c4 at a point one third down from
	 * the top to c2 at the rim; the brush is disposed after the single fill.
	 */
	public static void drawEllipse(IGraphicsEx graphics, int left, int top, int width, int height, Brush brush, Pen pen, boolean grading, Color color) {
		if (!grading) {
			graphics.fillEllipse(brush, pen, left, top, width, height);
		} else {
			GraphicsPath p = new GraphicsPath();
			p.addEllipse(left, top, width, height);

			PathGradientBrush bg = new PathGradientBrush(p);
			p.dispose();
			p = null;

			Color c1 = new Color();
			Color c2 = new Color();
			Color c3 = new Color();
			Color c4 = new Color();

			Utils.computeShadesAndTints(color.cloneValue(), c1, c2, c3, c4);
			bg.setCenterColor(c4);
			bg.setCenterPoint(Point.toPointF(new Point(left + width / 2, top + height / 3)));
			bg.setSurroundColors(new Color[] { c2 });
			graphics.fillEllipse(bg, pen, left, top, width, height);

			bg.dispose();
		}
	}

	public void dispose() {
		this.releaseResources();
	}

	/**
	 * Rotated mode moves the point to be relative to the centre with y pointing up, rotates it and
	 * applies perspective, restores the centre and y direction, then scales and offsets it.
	 * Otherwise x moves right and y moves up by z times the isometric factors, with each shift
	 * truncated.
	 */
	public void projectPoint(Point3D point) {
		if (this.attributes.isRotated()) {
			point.x -= this.centerX;
			point.y = this.centerY - point.y;

			this.attributes.rotatePoint(new Attributes3D.RotationTarget(point));

			applyPerspective(point);

			point.x += this.centerX;
			point.y = this.centerY - point.y;

			applyScale(point);

			point.x += this.offsetX;
			point.y += this.offsetY;
		} else {
			int newZ = point.z;

			point.z += (int) (-(double) point.x * ISO_SCALE_X + point.x * ISO_SCALE_X);
			point.x += (int) (newZ * ISO_SCALE_X);
			point.y -= (int) (newZ * ISO_SCALE_Y);
		}
	}

	/**
	 * Draws an ellipse limited to region by combining a copy of the current clip with it, then
	 * restores the saved clip. A RegionException while building the clip returns without drawing,
	 * and a null region draws nothing.
	 */
	private static void drawClippedRegion(IGraphicsEx graphics, Region region, Brush brush, Pen pen, Rectangle rect) {
		if (region != null) {
			Region savedClip = graphics.getClip();

			try {
				Region clipRegion = savedClip.copy();

				clipRegion.combine(region, 0);

				graphics.setClip(clipRegion);
			} catch (RegionException e) {
				return;
			}

			graphics.fillEllipse(brush, pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());

			graphics.setClip(savedClip);
		}
	}

	/**
	 * Shares the other renderer's attributes, blend, brushes and pens by reference, so disposing
	 * them through either instance affects both; colour and pen position are copied into this
	 * object's own instances with copyFrom.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
		super._shallowCopyFrom((Renderer3D) object);
		this.attributes = ((Renderer3D) object).attributes;
		this.shadingBlend = ((Renderer3D) object).shadingBlend;
		this.frontBrush = ((Renderer3D) object).frontBrush;
		this.lateralBrush = ((Renderer3D) object).lateralBrush;
		this.topBrush = ((Renderer3D) object).topBrush;
		this.color.copyFrom(((Renderer3D) object).color);
		this.scaleX = ((Renderer3D) object).scaleX;
		this.scaleY = ((Renderer3D) object).scaleY;
		this.flatMode = ((Renderer3D) object).flatMode;
		this.highlightPen = ((Renderer3D) object).highlightPen;
		this.edgePen = ((Renderer3D) object).edgePen;
		this.defaultPen = ((Renderer3D) object).defaultPen;
		this.frontPen = ((Renderer3D) object).frontPen;
		this.lateralPen = ((Renderer3D) object).lateralPen;
		this.topPen = ((Renderer3D) object).topPen;
		this.lastPoint.copyFrom(((Renderer3D) object).lastPoint);
		this.centerX = ((Renderer3D) object).centerX;
		this.offsetX = ((Renderer3D) object).offsetX;
		this.centerY = ((Renderer3D) object).centerY;
		this.offsetY = ((Renderer3D) object).offsetY;
		this.maxDepth = ((Renderer3D) object).maxDepth;
		this.minDepth = ((Renderer3D) object).minDepth;
		return this;
	}

	@Override
	public void _initializeValueTypeFields() {
		super._initializeValueTypeFields();
		initValueFields();
	}

	/**
	 * Gives the value-type fields fresh instances, so a copy does not share them with its source.
	 */
	public void initValueFields() {
		this.color = new Color();
		this.lastPoint = new Point();
	}

	/**
	 * Returns a new PelvoRix_WebForms_8 instance each time it is called.
	 */
	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
