package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * .NET's Point (two Int32 coordinates) under the name the maps, the 009 server and the gauges
 * use; all of it is Point's. U is the empty point, m(n) a new array of n empty points,
 * c(x, y) sets both coordinates, ak() a copy.
 */
public class ae extends Point
{
	private static final long serialVersionUID = 1L;

	public static final ae U = new ae();

	public ae()
	{
	}

	public ae(Int32 x, Int32 y)
	{
		super(x, y);
	}

	public static ae[] m(Int32 length)
	{
		ae[] a = new ae[length.mValue];
		for (int i = 0; i < a.length; i++)
		{
			a[i] = new ae();
		}
		return a;
	}

	public void c(Int32 x, Int32 y)
	{
		setX(x);
		setY(y);
	}

	/** The 009 server's one-argument c: takes the other point's coordinates. */
	public void c(ae other) { c(other.getX(), other.getY()); }

	public ae ak() { return new ae(getX(), getY()); }
	/** A copy stays an ae (lists copy the value types they are given). */
	@Override
	public ae copy() { return ak(); }

	public Int32 ai() { return getX(); }
	public Int32 aj() { return getY(); }
	public void k(Int32 value) { setX(value); }
	public void l(Int32 value) { setY(value); }
	public Boolean ah() { return isEmpty(); }
}
