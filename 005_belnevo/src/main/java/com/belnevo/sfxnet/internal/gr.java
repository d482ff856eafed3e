package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Single;

/**
 * .NET's RectangleF under the name the gauges' linear scale uses; all of it is RectangleConverter's.
 * gj() is a copy, gd() the size, gg() and gh() the x and y, gf() and fZ() the width and height,
 * d(r) whether r lies wholly inside.
 */
public class gr extends RectangleConverter
{
	private static final long serialVersionUID = 1L;

	public gr()
	{
	}

	public gr(Single x, Single y, Single width, Single height)
	{
		super(x, y, width, height);
	}

	public gr(PointF location, SizeF size)
	{
		super(location.getX(), location.getY(), size.getWidth(), size.getHeight());
	}

	public static gr of(RectF r)
	{
		return new gr(r.getX(), r.getY(), r.getWidth(), r.getHeight());
	}

	public gr gj() { return new gr(getX(), getY(), getWidth(), getHeight()); }
	public SizeCollection gd() { return new SizeCollection(getWidth(), getHeight()); }
}
