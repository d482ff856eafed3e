package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Single;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

/**
 * A GraphicsPath under the names the gauges give it: shapes are accumulated as figures, and the
 * bounds, the GDI+ points and types, and the fill mode are read back in the gauges' own types.
 */
public class BoundsAccumulator extends com.belnevo.sfxnet.System.Object
{
	private GraphicsPath path;

	public BoundsAccumulator()
	{
		path = new GraphicsPath();
	}

	/** From GDI+ points and types, as getPathData gives them back. */
	public BoundsAccumulator(PointF[] points, Byte[] types, FillMode.Underlying fillMode)
	{
		com.belnevo.sfxnet.System.Drawing.PointF[] p = new com.belnevo.sfxnet.System.Drawing.PointF[points.length];
		byte[] t = new byte[types.length];
		for (int i = 0; i < points.length; i++)
		{
			p[i] = new com.belnevo.sfxnet.System.Drawing.PointF(points[i].getX().mValue, points[i].getY().mValue);
			t[i] = (byte) types[i].mValue;
		}
		path = new GraphicsPath(p, t);
		path.setFillMode(fillMode);
	}

	/** The path the figures are held in. */
	public GraphicsPath getPath()
	{
		return path;
	}

	/** Adds the rectangle as a figure of its own. */
	public void accumulate(Single x, Single y, Single width, Single height)
	{
		path.addRectangle(x.mValue, y.mValue, width.mValue, height.mValue);
	}

	/** Applies the transform to every point accumulated so far. */
	public void accumulate(Matrix transform)
	{
		path.transform(transform);
	}

	public void addRectangle(RectangleConverter rect)
	{
		accumulate(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	public void closeFigure()
	{
		path.closeFigure();
	}

	public FillMode.Underlying getFillMode()
	{
		return new FillMode.Underlying(path.getFillMode());
	}

	/** The smallest rectangle holding every point. */
	public RectangleConverter getBounds()
	{
		return toRectangle(path.getShape().getBounds2D());
	}

	/**
	 * The bounds of the path transformed by the matrix and widened by the pen's width, as GDI+'s
	 * GetBounds(Matrix, Pen) gives them.
	 */
	public RectangleConverter getBounds(Matrix transform, Pen pen)
	{
		Shape shape = transform.getAffineTransform().createTransformedShape(path.getShape());
		if (pen != null)
		{
			shape = new BasicStroke(pen.getWidth()).createStrokedShape(shape);
		}
		return toRectangle(shape.getBounds2D());
	}

	private static RectangleConverter toRectangle(Rectangle2D b)
	{
		return new RectangleConverter(new Single((float) b.getX()), new Single((float) b.getY()), new Single((float) b.getWidth()), new Single((float) b.getHeight()));
	}

	/** The GDI+ points and types of the path. */
	public PathData getPathData()
	{
		com.belnevo.sfxnet.System.Drawing.PointF[] p = path.getPathPoints();
		byte[] t = path.getPathTypes();
		PointF[] points = new PointF[p.length];
		Byte[] types = new Byte[t.length];
		for (int i = 0; i < p.length; i++)
		{
			points[i] = new PointF(p[i].getX(), p[i].getY());
			types[i] = new Byte(t[i] & 0xFF);
		}
		return new PathData(points, types);
	}

	public void dispose()
	{
		path.reset();
	}

	/** The points and point types of a path (.NET's PathData). */
	public static class PathData extends com.belnevo.sfxnet.System.Object
	{
		private final PointF[] points;
		private final Byte[] types;

		public PathData(PointF[] points, Byte[] types)
		{
			this.points = points;
			this.types = types;
		}

		public PointF[] getPoints()
		{
			return points;
		}

		public Byte[] getTypes()
		{
			return types;
		}
	}
}
