package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Camera;
import com.belnevo.sfxnet.internal.ClipRegion;
import com.belnevo.sfxnet.internal.GradientLighting;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.Lighting;
import com.belnevo.sfxnet.internal.Mesh;
import com.belnevo.sfxnet.internal.Outline;
import com.belnevo.sfxnet.internal.RenderException;
import java.io.Serializable;

public final class Layout3D extends com.belnevo.sfxnet.System.Object implements SurfaceRenderer, com.belnevo.sfxnet.internal.Renderable, Serializable
{
	/**
	 * The bounds field keeps the caller's reference, while start and end are copied through assign
	 * into boxes this object owns.
	 */
	private static class HitSpan
	{
		public com.belnevo.sfxnet.internal.PointD bounds;
		public Int32 start;
		public Int32 end;
		
		private HitSpan(com.belnevo.sfxnet.internal.PointD bounds, Int32 start, Int32 end)
		{
			this.bounds = new com.belnevo.sfxnet.internal.PointD();
			this.start = new Int32(0);
			this.end = new Int32(0);
			this.bounds = bounds;
			this.start.assign(start);
			this.end.assign(end);
		}
	}
	
	public static class PointHolder
	{
		public Point3D point;
		
		public PointHolder(Point3D point)
		{
			this.point = new Point3D();
			this.point = point;
		}
	}
	
	private static class QuadParams
	{
		public Point3D start;
		public Point3D end;
		public Int32 startOffset;
		public Int32 endOffset;
		public Boolean visible;
		public Boolean closed;
		
		private QuadParams(Point3D start, Point3D end, Int32 startOffset, Int32 endOffset, Boolean visible, Boolean closed)
		{
			this.start = new Point3D();
			this.end = new Point3D();
			this.startOffset = new Int32(0);
			this.endOffset = new Int32(0);
			this.visible = new Boolean(false);
			this.closed = new Boolean(false);
			this.start = start;
			this.end = end;
			this.startOffset.assign(startOffset);
			this.endOffset.assign(endOffset);
			this.visible.assign(visible);
			this.closed.assign(closed);
		}
	}
	
	private static class BorderParams
	{
		public RenderOptions graphics;
		public Point3D start;
		public Point3D end;
		public Lighting clip;
		public Brush shape;
		public Boolean visible;
		public Boolean closed;
		public Point3D[] faces;
		
		private BorderParams(RenderOptions graphics, Point3D start, Point3D end, Lighting clip, Brush shape, Boolean visible, Boolean closed, Point3D[] faces)
		{
			this.graphics = null;
			this.start = new Point3D();
			this.end = new Point3D();
			this.clip = null;
			this.shape = null;
			this.visible = new Boolean(false);
			this.closed = new Boolean(false);
			this.faces = null;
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
	
	public static class FaceBatch
	{
		public Point3D[] faces;
		public Boolean visible;
		public com.belnevo.sfxnet.internal.Bounds data;
		
		public FaceBatch(Point3D[] faces, Boolean visible, com.belnevo.sfxnet.internal.Bounds data)
		{
			this.faces = null;
			this.visible = new Boolean(false);
			this.data = new com.belnevo.sfxnet.internal.Bounds();
			this.faces = faces;
			this.visible.assign(visible);
			this.data = data;
		}
	}
	
	public static class SideFaceGroup
	{
		public Point3D[] faces;
		public Boolean visible;
		public com.belnevo.sfxnet.internal.Bounds bounds;
		
		public SideFaceGroup(Point3D[] faces, Boolean visible, com.belnevo.sfxnet.internal.Bounds bounds)
		{
			this.faces = null;
			this.visible = new Boolean(false);
			this.bounds = new com.belnevo.sfxnet.internal.Bounds();
			this.faces = faces;
			this.visible.assign(visible);
			this.bounds = bounds;
		}
	}
	
	/**
	 * Both face corners go into Point3D instances created here through set, while vertices is kept
	 * by reference. applyNormalAngles replaces minValue and height.
	 */
	private static class ArcBounds
	{
		public Point3D frontFaces;
		public Point3D backFaces;
		public Int32 startIndex;
		public Int32 endIndex;
		public com.belnevo.sfxnet.internal.PointD[] vertices;
		public Boolean visible;
		public Single minValue;
		public Single height;
		
		private ArcBounds(Point3D frontFaces, Point3D backFaces, Int32 startIndex, Int32 endIndex, com.belnevo.sfxnet.internal.PointD[] vertices, Boolean visible, Single minValue, Single height)
		{
			this.frontFaces = new Point3D();
			this.backFaces = new Point3D();
			this.startIndex = new Int32(0);
			this.endIndex = new Int32(0);
			this.vertices = null;
			this.visible = new Boolean(false);
			this.minValue = new Single(0.0F);
			this.height = new Single(0.0F);
			this.frontFaces.set(frontFaces);
			this.backFaces.set(backFaces);
			this.startIndex.assign(startIndex);
			this.endIndex.assign(endIndex);
			this.vertices = vertices;
			this.visible.assign(visible);
			this.minValue = minValue;
			this.height = height;
		}
	}
	
	private static class Span
	{
		public Point3D point;
		public Int32 offsetX;
		public Int32 end;
		
		private Span(Point3D point, Int32 offsetX, Int32 end)
		{
			this.point = new Point3D();
			this.offsetX = new Int32(0);
			this.end = new Int32(0);
			this.point = point;
			this.offsetX.assign(offsetX);
			this.end.assign(end);
		}
	}
	
	/**
	 * The camera stays null until createLighting first needs it.
	 */
	private Attributes3D attributes = null;
	private Color fillColor = new Color();
	private Camera camera = null;
	
	/**
	 * Builds three corners of one face of the box and projects them: the first corner is the
	 * origin, and the other two lie along the face's two edges. The faces array must hold at least
	 * four points. The same call also writes the face's plane rectangle into faceBatch.data as (x,
	 * y, width, height). For example, faces[0].z = 10 and faces[3].z = 40 give a width of 30.
	 */
	public com.belnevo.sfxnet.internal.PointD[] triangulate(final FaceBatch faceBatch) {
		Point3D[] corners = null;
		if (faceBatch.visible.mValue) {
			corners = new Point3D[] { new Point3D(faceBatch.faces[0].x.intValue(), faceBatch.faces[0].y.intValue(), faceBatch.faces[0].z.intValue()), new Point3D(faceBatch.faces[0].x.intValue(), faceBatch.faces[0].y.intValue(), faceBatch.faces[3].z.intValue()), new Point3D(faceBatch.faces[0].x.intValue(), faceBatch.faces[3].y.intValue(), faceBatch.faces[0].z.intValue()) };
			faceBatch.data.set(faceBatch.faces[0].z.intValue(), faceBatch.faces[0].y.intValue(), Int32.subtract(faceBatch.faces[3].z, faceBatch.faces[0].z).intValue(), Int32.subtract(faceBatch.faces[3].y, faceBatch.faces[0].y).intValue());
		}
		else {
			corners = new Point3D[] { new Point3D(faceBatch.faces[3].x.intValue(), faceBatch.faces[2].y.intValue(), faceBatch.faces[3].z.intValue()), new Point3D(faceBatch.faces[2].x.intValue(), faceBatch.faces[2].y.intValue(), faceBatch.faces[3].z.intValue()), new Point3D(faceBatch.faces[3].x.intValue(), faceBatch.faces[2].y.intValue(), faceBatch.faces[2].z.intValue()) };
			faceBatch.data.set(faceBatch.faces[3].x.intValue(), faceBatch.faces[2].z.intValue(), Int32.subtract(faceBatch.faces[2].x, faceBatch.faces[3].x).intValue(), Int32.subtract(faceBatch.faces[3].z, faceBatch.faces[2].z).intValue());
		}
		return projectAll(corners, new Int32(3));
	}
	
	/**
	 * Same idea as triangulate, for side faces; it reads faces[0..2] only. In the hidden case the
	 * width and height are inclusive counts, so x running from 5 to 9 gives a width of 5. The
	 * height uses the absolute z difference, so either z order works.
	 */
	public com.belnevo.sfxnet.internal.PointD[] triangulateAlt(final SideFaceGroup sideFaceGroup) {
		Point3D[] corners = null;
		if (sideFaceGroup.visible.mValue) {
			corners = new Point3D[] { new Point3D(sideFaceGroup.faces[1].x.intValue(), sideFaceGroup.faces[1].y.intValue(), sideFaceGroup.faces[2].z.intValue()), new Point3D(sideFaceGroup.faces[1].x.intValue(), sideFaceGroup.faces[1].y.intValue(), sideFaceGroup.faces[1].z.intValue()), new Point3D(sideFaceGroup.faces[1].x.intValue(), sideFaceGroup.faces[2].y.intValue(), sideFaceGroup.faces[2].z.intValue()) };
			sideFaceGroup.bounds.set(sideFaceGroup.faces[2].z.intValue(), sideFaceGroup.faces[1].y.intValue(), Int32.subtract(sideFaceGroup.faces[1].z, sideFaceGroup.faces[2].z).intValue(), Int32.subtract(sideFaceGroup.faces[2].y, sideFaceGroup.faces[1].y).intValue());
		}
		else {
			corners = new Point3D[] { new Point3D(sideFaceGroup.faces[0].x.intValue(), sideFaceGroup.faces[0].y.intValue(), sideFaceGroup.faces[1].z.intValue()), new Point3D(sideFaceGroup.faces[1].x.intValue(), sideFaceGroup.faces[0].y.intValue(), sideFaceGroup.faces[1].z.intValue()), new Point3D(sideFaceGroup.faces[0].x.intValue(), sideFaceGroup.faces[0].y.intValue(), sideFaceGroup.faces[0].z.intValue()) };
			sideFaceGroup.bounds.set(sideFaceGroup.faces[0].x.intValue(), sideFaceGroup.faces[0].z.intValue(), Int32.add(Int32.subtract(sideFaceGroup.faces[1].x, sideFaceGroup.faces[0].x), new Int32(1)).intValue(), Int32.add(IntOps.abs(Int32.subtract(sideFaceGroup.faces[1].z, sideFaceGroup.faces[0].z).intValue()), new Int32(1)).intValue());
		}
		return projectAll(corners, new Int32(3));
	}
	
	/**
	 * Widens the arc's start angle (minValue) and sweep (height), in degrees, so the drawn arc
	 * reaches the ellipse's visible silhouette. When no tangent exists, the sweep becomes a full
	 * 0..360 circle. It does nothing for surface mode or for a flat ellipse whose two y values
	 * match.
	 */
	private void applyNormalAngles(final ArcBounds arcBounds) {
		if (Boolean.isTrue(this.attributes.isSurfaceEnabled()).mValue || Int32.areEqual(arcBounds.vertices[2].getY(), arcBounds.vertices[0].getY()).mValue) {
			return;
		}
		// Integer halving truncates, so a span of 7 gives 3. A zero half axis returns below,
		// before anything divides by it.
		final Double halfWidth = Double.fromInt(Int32.divide(IntOps.abs(Int32.subtract(arcBounds.vertices[1].getX(), arcBounds.vertices[2].getX()).intValue()), new Int32(2))).copy();
		final Double halfHeight = Double.fromInt(Int32.divide(IntOps.abs(Int32.subtract(arcBounds.vertices[0].getY(), arcBounds.vertices[2].getY()).intValue()), new Int32(2))).copy();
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
			// The y and z of the probe are midpoints of the two face corners. Its x is shifted by
			// startIndex - endIndex only when startIndex is non-zero.
			final Point3D probe = new Point3D((Int32.notEquals(arcBounds.startIndex, new Int32(0)).mValue ? Int32.subtract(Int32.add(arcBounds.frontFaces.x, arcBounds.startIndex), arcBounds.endIndex) : arcBounds.backFaces.x).intValue(), Int32.divide(Int32.add(arcBounds.frontFaces.y, arcBounds.backFaces.y), new Int32(2)).intValue(), Int32.divide(Int32.add(arcBounds.frontFaces.z, arcBounds.backFaces.z), new Int32(2)).intValue());
			final SurfaceRenderer.HitInfo hitInfo = new SurfaceRenderer.HitInfo(probe);
			final com.belnevo.sfxnet.internal.PointD projected = this.computeHitPoint(hitInfo).copy();
			probe.set(hitInfo.point);
			final com.belnevo.sfxnet.internal.PointD projectedPoint = projected.copy();
			offsetX.assign(Double.subtract(Double.fromInt(projectedPoint.getX()), centerX));
			offsetY.assign(Double.subtract(centerY, Double.fromInt(projectedPoint.getY())));
			// The ratio is below 1 only when the probe's offset exceeds the half axis. Only then
			// does a tangent from the probe touch the ellipse; otherwise the whole outline is
			// visible.
			partialArc.assign(Double.lessThan(Double.divide(Double.multiply(halfWidth, halfWidth), Double.multiply(offsetY, offsetY)), new Double(1.0)));
		}
		else {
			final Point3D probe = new Point3D(Int32.divide(Int32.add(arcBounds.frontFaces.x, arcBounds.backFaces.x), new Int32(2)).intValue(), (Int32.notEquals(arcBounds.startIndex, new Int32(0)).mValue ? Int32.add(Int32.subtract(arcBounds.backFaces.y, arcBounds.startIndex), arcBounds.endIndex) : arcBounds.frontFaces.y).intValue(), Int32.divide(Int32.add(arcBounds.frontFaces.z, arcBounds.backFaces.z), new Int32(2)).intValue());
			final SurfaceRenderer.HitInfo hitInfo = new SurfaceRenderer.HitInfo(probe);
			final com.belnevo.sfxnet.internal.PointD projected = this.computeHitPoint(hitInfo).copy();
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
			final Double angle = AngleHelper.normalizeAngle(IntOps.angleOf(tangentX.copy(), tangentY.copy()).copy()).copy();
			angle.assign(AngleHelper.computeAngle(angle.copy(), halfWidth.copy(), halfHeight.copy(), arcBounds.visible.booleanValue()));
			// Past 90 degrees of X rotation the ellipse is seen from the other side, so the
			// correction turns the other way.
			if (Int32.greaterThan(this.attributes.getRotationX(), new Int32(90)).mValue) {
				angle.assign(Double.negate(angle));
			}
			// The arc grows by the angle at both ends. Start 0 with sweep 180 and angle 10 becomes
			// start -10 with sweep 200.
			arcBounds.minValue = Single.subtract(arcBounds.minValue, Single.fromDouble(angle));
			arcBounds.height = Single.add(arcBounds.height, Single.fromDouble(Double.multiply(angle, new Double(2.0))));
		}
		else {
			arcBounds.minValue = new Single(0.0f);
			arcBounds.height = new Single(360.0f);
		}
	}
	
	/**
	 * Returns the clip region of the curved face, or null when only a straight edge was built.
	 * drawFace skips a null region. topLeft and bottomRight are always refreshed from the mesh
	 * frame, with coordinates truncated to ints.
	 */
	private static ClipRegion buildFace(final ShadeState shadeState) {
		ClipRegion region = null;
		// Too small for an arc: fall back to a straight edge between the two vertices
		if (Int32.lessThan(shadeState.polyline.getPointCount(), new Int32(2)).mValue || Int32.lessThan(shadeState.polyline.getVertexCount(), new Int32(2)).mValue) {
			// The sign of width decides which vertex comes first, so the edge direction follows
			// the shape's orientation. Zero width counts as negative.
			if (Single.greaterThan(shadeState.width, new Single(0.0f)).mValue) {
				shadeState.mesh.setQuad(shadeState.vertices[0].getX().intValue(), shadeState.vertices[0].getY().intValue(), shadeState.vertices[1].getX().intValue(), shadeState.vertices[1].getY().intValue());
			}
			else {
				shadeState.mesh.setQuad(shadeState.vertices[1].getX().intValue(), shadeState.vertices[1].getY().intValue(), shadeState.vertices[0].getX().intValue(), shadeState.vertices[0].getY().intValue());
			}
		}
		else {
			final Mesh mesh = new Mesh();
			mesh.init(shadeState.polyline.getCurve(), shadeState.width.floatValue(), shadeState.height.floatValue());
			region = new ClipRegion(shadeState.polyline.getCurve(), shadeState.vertices);
			mesh.addFace(region);
			shadeState.mesh.appendMesh(mesh, new Boolean(true));
			mesh.finish();
		}
		final Outline outline = shadeState.mesh.getFrame().getOutline();
		shadeState.topLeft.set(Int32.fromFloat(outline.getMinX().floatValue()), Int32.fromFloat(outline.getMinY().floatValue()));
		shadeState.bottomRight.set(Int32.fromFloat(outline.getMaxX().floatValue()), Int32.fromFloat(outline.getMaxY().floatValue()));
		return region;
	}
	
	/**
	 * Returns the given lighting unchanged when shadows are off or when the two points are 2 or
	 * fewer units apart. Otherwise it returns a gradient running from a darker bevel shade to the
	 * fill colour.
	 */
	private Lighting createLighting(final com.belnevo.sfxnet.internal.PointD startPoint, final com.belnevo.sfxnet.internal.PointD endPoint, final Lighting lighting) {
		if (Boolean.valueOf(Shadow.Underlying.areEqual(this.attributes.getShadow(), Shadow.None.mUnderlyingValue).booleanValue()).mValue || Double.lessOrEqual(AngleHelper.distanceBetween(startPoint.copy(), endPoint.copy()), new Double(2.0)).mValue) {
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
		// The camera is created once, on first use, and every later gradient reuses it. It has
		// three stops, at positions 0, 0.5 and 1.
		if (Camera.sameAs(this.camera, null).mValue) {
			this.camera = new Camera(new Int32(3));
			this.camera.getPositions()[0] = new Single(0.0f);
			this.camera.getPositions()[1] = new Single(1.0f);
			this.camera.getPositions()[2] = new Single(0.0f);
			this.camera.getValues()[0] = new Single(0.0f);
			this.camera.getValues()[1] = new Single(0.5f);
			this.camera.getValues()[2] = new Single(1.0f);
		}
		final GradientLighting gradientLighting = new GradientLighting(startPoint.copy(), endPoint.copy(), secondShade.copy(), this.fillColor.copy());
		gradientLighting.setCamera(this.camera);
		return gradientLighting;
	}
	
	/**
	 * Paints the lighting first and then the brush, both inside the polygon clip, so a brush
	 * covers the lighting. Either one may be null and is then skipped.
	 */
	private static void drawFace(final RenderOptions renderOptions, final ClipRegion polygon, Lighting lighting, Brush fill, final com.belnevo.sfxnet.internal.Bounds bounds) {
		if (ClipRegion.sameAs(polygon, null).mValue) {
			return;
		}
		final ClipRegion previousClip = renderOptions.saveState();
		try {
			renderOptions.setClip(polygon);
		}
		catch (RenderException ex) {
			// If the clip cannot be set, nothing is drawn.
			return;
		}
		if (Lighting.differsFrom(lighting, null).mValue) {
			renderOptions.fillLit(lighting, bounds.getLeft().intValue(), bounds.getTop().intValue(), bounds.getRight().intValue(), bounds.getBottom().intValue());
		}
		if (Brush.differsFrom(fill, null).mValue) {
			renderOptions.fillBrush(fill, bounds.getLeft().intValue(), bounds.getTop().intValue(), bounds.getRight().intValue(), bounds.getBottom().intValue());
		}
		// Puts back the clip saved before drawing, so later drawing is not confined to this face.
		renderOptions.setClip(previousClip);
	}
}
