package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * .NET's Rectangle (Int32 location and size) under the name the desktop chart uses; all of it is
 * Bounds'. iA is the empty rectangle, aA(n) a new array of n empty ones, d(left, top, right, bottom)
 * makes one from its edges, a(r1, r2) the common part of two, gU() a copy.
 */
public class hh extends Bounds
{
	private static final long serialVersionUID = 1L;

	public static final hh iA = new hh();

	public hh()
	{
	}

	public hh(Int32 x, Int32 y, Int32 width, Int32 height)
	{
		super(x, y, width, height);
	}

	public static hh[] aA(Int32 length)
	{
		hh[] a = new hh[length.mValue];
		for (int i = 0; i < a.length; i++)
		{
			a[i] = new hh();
		}
		return a;
	}

	public static hh d(Int32 left, Int32 top, Int32 right, Int32 bottom)
	{
		return new hh(left, top, new Int32(right.mValue - left.mValue), new Int32(bottom.mValue - top.mValue));
	}

	public static hh a(hh r1, hh r2)
	{
		Bounds common = Bounds.intersect(r1, r2);
		return new hh(common.getX(), common.getY(), common.getWidth(), common.getHeight());
	}

	@Override
	public hh gU() { return new hh(getX(), getY(), getWidth(), getHeight()); }


	public Point gN() { return new Point(getX(), getY()); }

	public void c(Point location)
	{
		setX(location.getX());
		setY(location.getY());
	}

	/** Sets the size (.NET's Rectangle.Size). */
	public void c(Size size)
	{
		setWidth(size.getWidth());
		setHeight(size.getHeight());
	}

	public Boolean d(Point point) { return contains(point.getX(), point.getY()); }

	public void e(hh other) { intersect(other); }



	/** True when both rectangles have the same position and size (.NET's Rectangle.Equals). */
	public Boolean j(hh other) { return valueEquals(other); }
}
