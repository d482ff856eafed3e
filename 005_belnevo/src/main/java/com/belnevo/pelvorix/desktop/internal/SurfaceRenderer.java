package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.Flag3D;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.PointD;

/**
 * The 3D projection the chart draws through (Layout3D): it maps chart points to drawing
 * coordinates and draws faces and lines in depth. The nested classes carry the arguments of its
 * steps; a point passed in is copied, so the caller reads the result back from the holder.
 */
public interface SurfaceRenderer
{
	/**
	 * The drawing position of hitInfo.point.
	 */
	PointD locate(HitInfo hitInfo);

	/**
	 * Maps faceRun.point to drawing coordinates in place.
	 */
	void project(FaceRun faceRun);

	void fillPolygon(RenderOptions graphics, Point3D[] points, Int32 count, Brush fill, Brush pen);

	void drawLine(RenderOptions graphics, Brush pen, Int32 x1, Int32 y1, Int32 z1, Int32 x2, Int32 y2, Int32 z2);

	public static class HitInfo
	{
		public Point3D point = new Point3D();

		public HitInfo(Point3D point)
		{
			this.point = point.copy();
		}
	}

	public static class FaceRun
	{
		public Point3D point = new Point3D();

		public FaceRun(Point3D point)
		{
			this.point = point.copy();
		}
	}

	/**
	 * A direction (x, y, z) to transform; the transformed direction is left in result.
	 */
	public static class FacingArgs
	{
		public Int32 x = new Int32(0);
		public Int32 y = new Int32(0);
		public Int32 z = new Int32(0);
		public Point3D result = new Point3D();

		public FacingArgs(Int32 x, Int32 y, Int32 z, Point3D result)
		{
			this.x.assign(x);
			this.y.assign(y);
			this.z.assign(z);
			this.result = result.copy();
		}
	}

	/**
	 * The three corners of a face (kept by reference) and the normal computed for them.
	 */
	public static class CursorInfo
	{
		public Point3D[] points = (Point3D[]) null;
		public Point3D result = new Point3D();

		public CursorInfo(Point3D[] points, Point3D result)
		{
			this.points = points;
			this.result = result.copy();
		}
	}

	/**
	 * The rectangle the projected plot box must fit in, and the depth of its front and back.
	 */
	public static class ColorRequest
	{
		public LayoutRectangle rect = new LayoutRectangle();
		public Int32 frontZ = new Int32(0);
		public Int32 backZ = new Int32(0);

		public ColorRequest(LayoutRectangle rect, Int32 frontZ, Int32 backZ)
		{
			this.rect = rect;
			this.frontZ.assign(frontZ);
			this.backZ.assign(backZ);
		}
	}

	/**
	 * Argument of the depth-offset step, which carries nothing Layout3D reads.
	 */
	public static class FillInfo
	{
	}

	/**
	 * A pie or doughnut slice to shade in 3D: the ellipse bounds of its top and bottom, the start
	 * and sweep angles, its depth, the outline and lighting brushes, the 3D flags and whether its
	 * cut edges are drawn.
	 */
	public static class ShadeRequest
	{
		public RenderOptions owner = (RenderOptions) null;
		public Bounds polyline = new Bounds();
		public Bounds shadowPolyline = new Bounds();
		public Double offsetX = new Double(0.0);
		public Double offsetY = new Double(0.0);
		public Int32 depth = new Int32(0);
		public Brush shape = (Brush) null;
		public Brush lighting = (Brush) null;
		public Boolean gradient = new Boolean(false);
		public Flag3D.Underlying flag3D = new Flag3D.Underlying();
		/** Whether the flat side faces along the slice's cut edges are drawn too. */
		public Boolean withEdges = new Boolean(false);
	}
}
