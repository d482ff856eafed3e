package com.belnevo.sfxnet.internal;

/**
 * .NET's Point under the name the 008 server core uses; all of it is System.Drawing.Point's.
 * gg() a copy, g(other) takes the other point's coordinates.
 */
public class io extends com.belnevo.sfxnet.System.Drawing.Point
{
	private static final long serialVersionUID = 1L;

	public io()
	{
	}

	public io(int x, int y)
	{
		super(x, y);
	}

	public io gg() { return new io(getX(), getY()); }

	public void g(io other) { set(other); }

	public void h(int x, int y) { set(x, y); }

	public void aC(int value) { setX(value); }

	public void aD(int value) { setY(value); }

	public void a(com.belnevo.sfxnet.System.Drawing.Point other) { set(other); }

	public boolean l(io other) { return equal(this, other); }

	public int di() { return hashCode(); }
}
