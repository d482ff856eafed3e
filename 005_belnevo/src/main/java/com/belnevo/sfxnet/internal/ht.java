package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * .NET's Point (two Int32 coordinates) under the name the desktop chart and the statistical
 * extension use; all of it is Point's. iZ is the empty point, aF(n) a new array of n empty
 * points, h(x, y) sets both coordinates, ha() a copy.
 */
public class ht extends Point
{
	private static final long serialVersionUID = 1L;

	public static final ht iZ = new ht();

	public ht()
	{
	}

	public ht(Int32 x, Int32 y)
	{
		super(x, y);
	}

	public static ht[] aF(Int32 length)
	{
		ht[] a = new ht[length.mValue];
		for (int i = 0; i < a.length; i++)
		{
			a[i] = new ht();
		}
		return a;
	}

	public void h(Int32 x, Int32 y)
	{
		setX(x);
		setY(y);
	}

	public ht ha() { return new ht(getX(), getY()); }

	public void g(ht other) { set(other); }

	public void ay(Int32 value) { setX(value); }
	public void az(Int32 value) { setY(value); }

	public Boolean gi() { return isEmpty(); }
	public Int32 gS() { return getX(); }
	public Int32 gT() { return getY(); }

	/** A copy that is an ht again. */
	@Override
	public ht copy() { return new ht(getX(), getY()); }
}
