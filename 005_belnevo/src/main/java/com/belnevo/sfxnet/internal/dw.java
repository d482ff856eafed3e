package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * .NET's Rectangle (Int32 location and size) under the name the maps and the 009 server use; all
 * of it is Bounds'. do_ (and do__2, the same) is the empty rectangle, dF() a copy, e(other) takes
 * the other's values; ai()/aj() the location, aG()/aB() the size, ah() whether it is empty.
 */
public class dw extends Bounds
{
	private static final long serialVersionUID = 1L;

	public static final dw do_ = new dw();
	public static final dw do__2 = do_;

	public dw()
	{
	}

	public dw(Int32 x, Int32 y, Int32 width, Int32 height)
	{
		super(x, y, width, height);
	}

	public dw(Point location, Size size)
	{
		super(location, size);
	}

	public dw dF() { return new dw(getX(), getY(), getWidth(), getHeight()); }

	public void e(dw other) { set(other); }


	public Int32 at() { return getBottom(); }

	public Boolean g(Point point) { return contains(point.getX(), point.getY()); }

	public void a(Point offset) { offset(offset.getX(), offset.getY()); }
}
