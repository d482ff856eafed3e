package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Single;

/**
 * .NET's PointF under the name the gauges' linear scale uses; all of it is PointF's. tx is the
 * empty point, nw() a copy, gg() and gh() the x and y.
 */
public class ps extends PointF
{
	private static final long serialVersionUID = 1L;

	public static final ps tx = new ps();

	public ps()
	{
	}

	public ps(Single x, Single y)
	{
		super(x, y);
	}

	public ps nw() { return new ps(getX(), getY()); }
	public Single gg() { return getX(); }
	public Single gh() { return getY(); }
}
