package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A sequence of figures (.NET's GraphicsPath) on a Java2D Path2D. Lines, arcs and curves join
 * the open figure with a straight line from its last point, as in GDI+; ellipses, rectangles and
 * pies are closed figures of their own. Angles are in degrees, clockwise from the x axis, measured
 * on the ellipse itself. The points and types read back are GDI+'s: 0 start, 1 line, 3 Bezier
 * (three points per segment), 0x80 added to the last point of a closed figure.
 */
public class GraphicsPath extends com.belnevo.sfxnet.System.Object
{
	/** GDI+ point types. */
	public static final byte TYPE_START = 0;
	public static final byte TYPE_LINE = 1;
	public static final byte TYPE_BEZIER = 3;
	public static final byte TYPE_CLOSE = (byte) 0x80;

	private Path2D.Float path = new Path2D.Float(Path2D.WIND_EVEN_ODD);
	/** Whether the last figure is open, so that the next line joins it. */
	private boolean open;

	public GraphicsPath()
	{
	}

	/**
	 * Alternate (0) or Winding (1) filling.
	 */
	public GraphicsPath(int fillMode)
	{
		setFillMode(fillMode);
	}

	/**
	 * From GDI+ points and types, as getPathPoints and getPathTypes give them.
	 */
	public GraphicsPath(PointF[] points, byte[] types)
	{
		for (int i = 0; i < points.length; i++)
		{
			int t = types[i] & 0x07;
			if (t == TYPE_START)
			{
				path.moveTo(points[i].getX(), points[i].getY());
			}
			else if (t == TYPE_BEZIER && i + 2 < points.length)
			{
				path.curveTo(points[i].getX(), points[i].getY(), points[i + 1].getX(), points[i + 1].getY(), points[i + 2].getX(), points[i + 2].getY());
				i += 2;
			}
			else
			{
				path.lineTo(points[i].getX(), points[i].getY());
			}
			open = true;
			if ((types[i] & TYPE_CLOSE) != 0)
			{
				path.closePath();
				open = false;
			}
		}
	}

	private GraphicsPath(Path2D.Float path, boolean open)
	{
		this.path = path;
		this.open = open;
	}

	/**
	 * The path as a Java2D shape, filled by the path's fill mode.
	 */
	public Shape getShape() { return (Shape) path.clone(); }

	public int getFillMode() { return path.getWindingRule() == Path2D.WIND_NON_ZERO ? 1 : 0; }

	public void setFillMode(int value) { path.setWindingRule(value == 1 ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD); }

	public void setFillMode(FillMode.Underlying value) { setFillMode(value.mValue); }
	public FillMode.Underlying getStyle() { return new FillMode.Underlying(getFillMode()); }

	// ----- figures

	public void startFigure() { open = false; }

	public void closeFigure()
	{
		if (path.getCurrentPoint() != null)
		{
			path.closePath();
		}
		open = false;
	}

	public void closeAllFigures()
	{
		Path2D.Float closed = new Path2D.Float(path.getWindingRule());
		float[] c = new float[6];
		boolean figure = false;
		for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next())
		{
			switch (it.currentSegment(c))
			{
			case PathIterator.SEG_MOVETO:
				if (figure)
				{
					closed.closePath();
				}
				closed.moveTo(c[0], c[1]);
				figure = true;
				break;
			case PathIterator.SEG_LINETO:
				closed.lineTo(c[0], c[1]);
				figure = true;
				break;
			case PathIterator.SEG_QUADTO:
				closed.quadTo(c[0], c[1], c[2], c[3]);
				figure = true;
				break;
			case PathIterator.SEG_CUBICTO:
				closed.curveTo(c[0], c[1], c[2], c[3], c[4], c[5]);
				figure = true;
				break;
			default:
				closed.closePath();
				figure = false;
				break;
			}
		}
		if (figure)
		{
			closed.closePath();
		}
		path = closed;
		open = false;
	}

	/**
	 * Appends the shape: joined to the open figure when connect is true, else as new figures.
	 */
	private void append(Shape s, boolean connect)
	{
		path.append(s, connect && open && path.getCurrentPoint() != null);
		open = true;
	}

	public void addLine(float x1, float y1, float x2, float y2)
	{
		if (open && path.getCurrentPoint() != null)
		{
			path.lineTo(x1, y1);
		}
		else
		{
			path.moveTo(x1, y1);
		}
		path.lineTo(x2, y2);
		open = true;
	}

	public void addLine(Int32 x1, Int32 y1, Int32 x2, Int32 y2) { addLine(x1.mValue, y1.mValue, x2.mValue, y2.mValue); }
	public void addLine(com.belnevo.sfxnet.System.Drawing.Point p1, com.belnevo.sfxnet.System.Drawing.Point p2) { addLine(p1.getX(), p1.getY(), p2.getX(), p2.getY()); }
	public void addLine(PointF p1, PointF p2) { addLine(p1.getX(), p1.getY(), p2.getX(), p2.getY()); }
	public void addLine(Point p1, Point p2) { addLine(p1.getX().mValue, p1.getY().mValue, p2.getX().mValue, p2.getY().mValue); }
	public void addLine(PointD p1, PointD p2) { addLine(p1.getX().mValue, p1.getY().mValue, p2.getX().mValue, p2.getY().mValue); }
	public void addLineBetween(com.belnevo.sfxnet.System.Drawing.Point p1, com.belnevo.sfxnet.System.Drawing.Point p2) { addLine(p1, p2); }

	public void addLines(PointF[] points)
	{
		for (int i = 0; i + 1 < points.length; i++)
		{
			addLine(points[i], points[i + 1]);
		}
	}

	public void addLines(PointD[] points)
	{
		for (int i = 0; i + 1 < points.length; i++)
		{
			addLine(points[i], points[i + 1]);
		}
	}

	public void addRectangle(float x, float y, float width, float height)
	{
		append(new Rectangle2D.Float(x, y, width, height), false);
		open = false;
	}

	public void addRectangle(Rectangle r) { addRectangle(r.getX(), r.getY(), r.getWidth(), r.getHeight()); }
	public void addRectangle(RectangleF r) { addRectangle(r.getX(), r.getY(), r.getWidth(), r.getHeight()); }

	public void addEllipse(float x, float y, float width, float height)
	{
		append(new Ellipse2D.Float(x, y, width, height), false);
		open = false;
	}

	public void addEllipse(Int32 x, Int32 y, Int32 width, Int32 height) { addEllipse(x.mValue, y.mValue, width.mValue, height.mValue); }
	public void addEllipse(Rectangle r) { addEllipse(r.getX(), r.getY(), r.getWidth(), r.getHeight()); }
	public void addEllipse(RectangleF r) { addEllipse(r.getX(), r.getY(), r.getWidth(), r.getHeight()); }

	public void addArc(float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		append(arc(x, y, width, height, startAngle, sweepAngle, Arc2D.OPEN), true);
	}

	public void addArc(Rectangle r, float startAngle, float sweepAngle) { addArc(r.getX(), r.getY(), r.getWidth(), r.getHeight(), startAngle, sweepAngle); }
	public void addArc(RectangleF r, float startAngle, float sweepAngle) { addArc(r.getX(), r.getY(), r.getWidth(), r.getHeight(), startAngle, sweepAngle); }
	public void addArc(Int32 x, Int32 y, Int32 width, Int32 height, Single startAngle, Single sweepAngle) { addArc(x.mValue, y.mValue, width.mValue, height.mValue, startAngle.mValue, sweepAngle.mValue); }
	public void addArc(RectangleF r, Single startAngle, Single sweepAngle) { addArc(r, startAngle.mValue, sweepAngle.mValue); }
	public void addArc(Bounds r, Single startAngle, Single sweepAngle) { addArc(r.getX().mValue, r.getY().mValue, r.getWidth().mValue, r.getHeight().mValue, startAngle.mValue, sweepAngle.mValue); }

	/**
	 * A closed wedge from the centre along the arc and back.
	 */
	public void addPie(float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		append(arc(x, y, width, height, startAngle, sweepAngle, Arc2D.PIE), false);
		open = false;
	}

	public void addPie(RectangleF r, Single startAngle, Single sweepAngle) { addPie(r.getX(), r.getY(), r.getWidth(), r.getHeight(), startAngle.mValue, sweepAngle.mValue); }
	public void addPie(Rectangle r, float startAngle, float sweepAngle) { addPie(r.getX(), r.getY(), r.getWidth(), r.getHeight(), startAngle, sweepAngle); }

	/**
	 * A Java2D arc for GDI+'s angles. Java2D's angles are taken on the circle the ellipse is
	 * stretched from (45 degrees falls on the corner of the frame) and run counter-clockwise, so
	 * each end is turned into that angle; a sweep of a whole turn or more is the whole ellipse.
	 */
	static Arc2D arc(float x, float y, float width, float height, float startAngle, float sweepAngle, int type)
	{
		double start = stretched(startAngle, width, height);
		double extent;
		if (Math.abs(sweepAngle) >= 360f)
		{
			extent = sweepAngle > 0 ? 360.0 : -360.0;
		}
		else
		{
			extent = stretched(startAngle + sweepAngle, width, height) - start;
			if (sweepAngle > 0 && extent < 0)
			{
				extent += 360.0;
			}
			else if (sweepAngle < 0 && extent > 0)
			{
				extent -= 360.0;
			}
		}
		return new Arc2D.Float(x, y, width, height, (float) -start, (float) -extent, type);
	}

	/**
	 * The angle on the unstretched circle whose point lies on the ray at the given angle, in the
	 * same turn as the angle.
	 */
	private static double stretched(double angle, double width, double height)
	{
		if (width <= 0 || height <= 0)
		{
			return angle;
		}
		double a = Math.toRadians(angle);
		double t = Math.toDegrees(Math.atan2(Math.sin(a) * width, Math.cos(a) * height));
		return t + 360.0 * Math.round((angle - t) / 360.0);
	}

	/**
	 * A cardinal spline through numberOfSegments + 1 of the points from offset on, joined to the
	 * open figure. The tension (0 straight lines, 0.5 the usual) sets how far each point's Bezier
	 * handles reach along the line between its neighbours, as GDI+ places them.
	 */
	public void addCurve(PointF[] points, int offset, int numberOfSegments, float tension)
	{
		int n = numberOfSegments + 1;
		if (n < 2)
		{
			return;
		}
		float[] xs = new float[n];
		float[] ys = new float[n];
		for (int i = 0; i < n; i++)
		{
			xs[i] = points[offset + i].getX();
			ys[i] = points[offset + i].getY();
		}
		addCurve(xs, ys, tension);
	}

	public void addCurve(PointF[] points, float tension) { addCurve(points, 0, points.length - 1, tension); }
	public void addCurve(PointF[] points) { addCurve(points, 0.5f); }

	public void addCurve(com.belnevo.sfxnet.System.Drawing.Point[] points, int offset, int numberOfSegments, float tension)
	{
		PointF[] f = new PointF[points.length];
		for (int i = 0; i < points.length; i++)
		{
			f[i] = points[i].toPointF();
		}
		addCurve(f, offset, numberOfSegments, tension);
	}

	public void addCurve(PointD[] points, Int32 offset, Int32 numberOfSegments, Single tension)
	{
		PointF[] f = new PointF[points.length];
		for (int i = 0; i < points.length; i++)
		{
			f[i] = new PointF(points[i].getX().mValue, points[i].getY().mValue);
		}
		addCurve(f, offset.mValue, numberOfSegments.mValue, tension.mValue);
	}

	public void addCurve(Point[] points, Int32 offset, Int32 numberOfSegments, Single tension)
	{
		PointF[] f = new PointF[points.length];
		for (int i = 0; i < points.length; i++)
		{
			f[i] = new PointF(points[i].getX().mValue, points[i].getY().mValue);
		}
		addCurve(f, offset.mValue, numberOfSegments.mValue, tension.mValue);
	}

	private void addCurve(float[] xs, float[] ys, float tension)
	{
		int n = xs.length;
		float t = tension * 0.3f;
		if (open && path.getCurrentPoint() != null)
		{
			path.lineTo(xs[0], ys[0]);
		}
		else
		{
			path.moveTo(xs[0], ys[0]);
		}
		for (int i = 0; i + 1 < n; i++)
		{
			// handles: tangent along (next - previous), the ends pulled toward their neighbour
			float c1x, c1y, c2x, c2y;
			if (i == 0)
			{
				c1x = xs[0] + t * (xs[1] - xs[0]);
				c1y = ys[0] + t * (ys[1] - ys[0]);
			}
			else
			{
				c1x = xs[i] + t * (xs[i + 1] - xs[i - 1]);
				c1y = ys[i] + t * (ys[i + 1] - ys[i - 1]);
			}
			if (i + 2 == n)
			{
				c2x = xs[i + 1] + t * (xs[i] - xs[i + 1]);
				c2y = ys[i + 1] + t * (ys[i] - ys[i + 1]);
			}
			else
			{
				c2x = xs[i + 1] - t * (xs[i + 2] - xs[i]);
				c2y = ys[i + 1] - t * (ys[i + 2] - ys[i]);
			}
			path.curveTo(c1x, c1y, c2x, c2y, xs[i + 1], ys[i + 1]);
		}
		open = true;
	}

	public void addPolygon(PointF[] points)
	{
		for (int i = 0; i < points.length; i++)
		{
			if (i == 0)
			{
				path.moveTo(points[i].getX(), points[i].getY());
			}
			else
			{
				path.lineTo(points[i].getX(), points[i].getY());
			}
		}
		path.closePath();
		open = false;
	}

	/**
	 * The other path's figures; with connect its first figure joins this path's open one.
	 */
	public void addPath(GraphicsPath other, boolean connect)
	{
		append(other.path, connect);
		open = other.open;
	}

	/**
	 * Keeps only the parts of the path's area inside the region; the figures become the outline of
	 * that area.
	 */
	public void intersect(Region region)
	{
		Area a = new Area(path);
		a.intersect(new Area(region.getShape()));
		int rule = path.getWindingRule();
		path = new Path2D.Float(a);
		path.setWindingRule(rule);
		open = false;
	}

	// ----- reading back

	public void reset()
	{
		path.reset();
		open = false;
	}

	public int getPointCount() { return getPathPoints().length; }
	public PointF[] getPoints() { return getPathPoints(); }
	public short[] getTypes() { byte[] types = getPathTypes(); short[] result = new short[types.length]; for (int i = 0; i < types.length; i++) result[i] = (short) (types[i] & 0xff); return result; }

	public PointF[] getPathPoints()
	{
		List<PointF> points = new ArrayList<PointF>();
		List<Byte> types = new ArrayList<Byte>();
		read(points, types);
		return points.toArray(new PointF[0]);
	}

	public byte[] getPathTypes()
	{
		List<PointF> points = new ArrayList<PointF>();
		List<Byte> types = new ArrayList<Byte>();
		read(points, types);
		byte[] res = new byte[types.size()];
		for (int i = 0; i < res.length; i++)
		{
			res[i] = types.get(i);
		}
		return res;
	}

	/**
	 * Walks the Java2D path into GDI+ points and types; a quadratic segment becomes the cubic of
	 * the same curve, and a close that returns to the figure's start adds no point.
	 */
	private void read(List<PointF> points, List<Byte> types)
	{
		float[] c = new float[6];
		float lx = 0, ly = 0;
		for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next())
		{
			switch (it.currentSegment(c))
			{
			case PathIterator.SEG_MOVETO:
				points.add(new PointF(c[0], c[1]));
				types.add(TYPE_START);
				lx = c[0];
				ly = c[1];
				break;
			case PathIterator.SEG_LINETO:
				points.add(new PointF(c[0], c[1]));
				types.add(TYPE_LINE);
				lx = c[0];
				ly = c[1];
				break;
			case PathIterator.SEG_QUADTO:
				points.add(new PointF(lx + 2f / 3f * (c[0] - lx), ly + 2f / 3f * (c[1] - ly)));
				points.add(new PointF(c[2] + 2f / 3f * (c[0] - c[2]), c[3] + 2f / 3f * (c[1] - c[3])));
				points.add(new PointF(c[2], c[3]));
				types.add(TYPE_BEZIER);
				types.add(TYPE_BEZIER);
				types.add(TYPE_BEZIER);
				lx = c[2];
				ly = c[3];
				break;
			case PathIterator.SEG_CUBICTO:
				points.add(new PointF(c[0], c[1]));
				points.add(new PointF(c[2], c[3]));
				points.add(new PointF(c[4], c[5]));
				types.add(TYPE_BEZIER);
				types.add(TYPE_BEZIER);
				types.add(TYPE_BEZIER);
				lx = c[4];
				ly = c[5];
				break;
			default:
				if (!types.isEmpty())
				{
					types.set(types.size() - 1, (byte) (types.get(types.size() - 1) | TYPE_CLOSE));
				}
				break;
			}
		}
	}

	/**
	 * The smallest rectangle holding every point of the path, Bezier handles aside.
	 */
	public RectangleF getBounds()
	{
		Rectangle2D b = path.getBounds2D();
		return new RectangleF((float) b.getX(), (float) b.getY(), (float) b.getWidth(), (float) b.getHeight());
	}

	public boolean isVisible(float x, float y) { return path.contains(x, y); }

	// ----- changing

	public void transform(Matrix matrix)
	{
		path.transform(matrix.getAffineTransform());
	}

	/**
	 * Turns every curve into straight lines no further than 0.25 pixel from it.
	 */
	public void flatten() { flatten(null, 0.25f); }

	/**
	 * Transforms the path by the matrix (none if null) and turns its curves into lines no further
	 * than the flatness from them.
	 */
	public void flatten(Matrix matrix, float flatness)
	{
		AffineTransform at = matrix != null ? matrix.getAffineTransform() : null;
		Path2D.Float flat = new Path2D.Float(path.getWindingRule());
		float[] c = new float[6];
		for (PathIterator it = path.getPathIterator(at, flatness); !it.isDone(); it.next())
		{
			switch (it.currentSegment(c))
			{
			case PathIterator.SEG_MOVETO:
				flat.moveTo(c[0], c[1]);
				break;
			case PathIterator.SEG_LINETO:
				flat.lineTo(c[0], c[1]);
				break;
			default:
				flat.closePath();
				break;
			}
		}
		path = flat;
	}

	@Override
	public com.belnevo.sfxnet.System.Object clone() { return new GraphicsPath((Path2D.Float) path.clone(), open); }

	public GraphicsPath clonePath() { return (GraphicsPath) clone(); }
	public GraphicsPath duplicate() { return (GraphicsPath) clone(); }
	public GraphicsPath copy() { return (GraphicsPath) clone(); }

	public void dispose()
	{
	}
}
