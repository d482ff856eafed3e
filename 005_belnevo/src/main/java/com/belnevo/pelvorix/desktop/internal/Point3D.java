package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.StructBase;

import java.io.Serializable;

/**
 * A value-type point with three integer coordinates: x and y on the drawing surface, z the depth
 * of a 3D chart.
 */
public final class Point3D extends StructBase implements Serializable
{
	public Int32 x = new Int32(0);
	public Int32 y = new Int32(0);
	public Int32 z = new Int32(0);

	private static final long serialVersionUID = 1L;

	public Point3D()
	{
	}

	public Point3D(Int32 x, Int32 y, Int32 z)
	{
		this.x.set(x);
		this.y.set(y);
		this.z.set(z);
	}

	/**
	 * Takes the source's coordinates in place, so Int32 references already held to x, y and z see
	 * the new values. The callers' several names for this copy all come here.
	 */
	public Point3D assign(Point3D source)
	{
		x.set(source.x);
		y.set(source.y);
		z.set(source.z);
		return this;
	}

	public Point3D assignFrom(Point3D source)
	{
		return assign(source);
	}

	public Point3D copyFrom(Point3D source)
	{
		return assign(source);
	}

	public Point3D set(Point3D source)
	{
		return assign(source);
	}

	/**
	 * A new point with the same coordinates (the value copy a struct argument gets).
	 */
	public Point3D copy()
	{
		return new Point3D(x, y, z);
	}

	public Point3D toPoint()
	{
		return copy();
	}

	public Int32 getX()
	{
		return x;
	}

	public Int32 getY()
	{
		return y;
	}

	/**
	 * Every slot gets a fresh zero point, so no element is null.
	 */
	public static Point3D[] createArray(Int32 n)
	{
		Point3D[] array = new Point3D[n.mValue];
		for (int i = 0; i < array.length; i++)
		{
			array[i] = new Point3D();
		}
		return array;
	}

	public static Point3D[] newArray(Int32 n)
	{
		return createArray(n);
	}
}
