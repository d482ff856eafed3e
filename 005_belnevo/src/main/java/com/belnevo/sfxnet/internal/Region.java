package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.RectangleF;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

/**
 * An area of the drawing surface (.NET's Region) on a Java2D Area, used as a clip. A new region
 * with no shape is infinite. combine takes GDI+'s CombineMode: 0 Replace, 1 Intersect, 2 Union,
 * 3 Xor, 4 Exclude (this less the other), 5 Complement (the other less this).
 */
public class Region extends com.belnevo.sfxnet.System.Object
{
	public static final int REPLACE = 0;
	public static final int INTERSECT = 1;
	public static final int UNION = 2;
	public static final int XOR = 3;
	public static final int EXCLUDE = 4;
	public static final int COMPLEMENT = 5;

	/** Large enough to hold any surface, small enough that Java2D's arithmetic stays exact. */
	private static final Rectangle2D INFINITE = new Rectangle2D.Float(-4194304f, -4194304f, 8388608f, 8388608f);

	private Area area;

	public Region()
	{
		area = new Area(INFINITE);
	}

	public Region(Shape shape)
	{
		area = new Area(shape != null ? shape : INFINITE); // a graphics with no clip (null) draws everywhere
	}

	public Region(Rectangle r)
	{
		this(new Rectangle2D.Float(r.getX(), r.getY(), r.getWidth(), r.getHeight()));
	}

	/** The rectangle clipped to the polygon the points outline. */
	public Region(Rectangle r, com.belnevo.sfxnet.System.Drawing.Point[] outline) { this(r); java.awt.Polygon polygon = new java.awt.Polygon(); for (com.belnevo.sfxnet.System.Drawing.Point pt : outline) polygon.addPoint(pt.getX(), pt.getY()); area.intersect(new Area(polygon)); }

	public Region(RectangleF r)
	{
		this(new Rectangle2D.Float(r.getX(), r.getY(), r.getWidth(), r.getHeight()));
	}

	public Region(Bounds r)
	{
		this(new Rectangle2D.Float(r.getX().mValue, r.getY().mValue, r.getWidth().mValue, r.getHeight().mValue));
	}

	/**
	 * The area the path fills, by its fill mode.
	 */
	public Region(GraphicsPath path)
	{
		this(path.getShape());
	}

	/**
	 * The region as a Java2D shape, to clip a Graphics2D with.
	 */
	public Shape getShape() { return (Shape) area.clone(); }

	public void combine(Region other, int mode) { combine(new Area(other.area), mode); }

	private void combine(Area other, int mode)
	{
		switch (mode)
		{
		case REPLACE:
			area = other;
			break;
		case INTERSECT:
			area.intersect(other);
			break;
		case UNION:
			area.add(other);
			break;
		case XOR:
			area.exclusiveOr(other);
			break;
		case EXCLUDE:
			area.subtract(other);
			break;
		case COMPLEMENT:
			other.subtract(area);
			area = other;
			break;
		default:
			throw new RegionException();
		}
	}

	public void intersect(Region other) { combine(other, INTERSECT); }
	public void intersect(Rectangle r) { combine(new Area(new Rectangle2D.Float(r.getX(), r.getY(), r.getWidth(), r.getHeight())), INTERSECT); }
	public void intersect(GraphicsPath path) { combine(new Area(path.getShape()), INTERSECT); }
	public void union(Region other) { combine(other, UNION); }
	public void exclude(Region other) { combine(other, EXCLUDE); }
	public void exclude(Rectangle r) { combine(new Area(new Rectangle2D.Float(r.getX(), r.getY(), r.getWidth(), r.getHeight())), EXCLUDE); }
	public void xor(Region other) { combine(other, XOR); }
	public void complement(Region other) { combine(other, COMPLEMENT); }

	public void makeEmpty() { area = new Area(); }
	public void makeInfinite() { area = new Area(INFINITE); }

	public boolean isEmpty() { return area.isEmpty(); }

	public boolean isVisible(float x, float y) { return area.contains(x, y); }

	public RectangleF getBounds()
	{
		Rectangle2D b = area.getBounds2D();
		return new RectangleF((float) b.getX(), (float) b.getY(), (float) b.getWidth(), (float) b.getHeight());
	}

	/** The bounds in the float rectangle the server's text code takes; g is not needed on Java2D. */
	public RectF getBounds(com.belnevo.sfxnet.System.Drawing.Graphics g) { RectangleF b = getBounds(); return new RectF(b.getX(), b.getY(), b.getWidth(), b.getHeight()); }

	public void translate(float dx, float dy) { area.transform(AffineTransform.getTranslateInstance(dx, dy)); }

	public void transform(Matrix matrix) { area.transform(matrix.getAffineTransform()); }

	@Override
	public com.belnevo.sfxnet.System.Object clone()
	{
		return new Region(area);
	}

	public Region copy() { return (Region) clone(); }

	public void dispose()
	{
	}

	// Regions compare by reference, as .NET's operators do.
	public static Boolean equal(Region a, Region b) { return new Boolean(a == b); }
	public static Boolean notEqual(Region a, Region b) { return new Boolean(a != b); }
	public static Boolean opInequality(Region a, Region b) { return notEqual(a, b); }
}
