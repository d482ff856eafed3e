package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Single;

/**
 * The gauges' RectangleF: a RectF under the name the gauges and their vector engine give it, with
 * the members they add (location and size as a pair, the point test, emptiness as .NET tells it).
 */
public class RectangleConverter extends RectF
{
	private static final long serialVersionUID = 1L;

	public RectangleConverter()
	{
	}

	public RectangleConverter(Single x, Single y, Single width, Single height)
	{
		super(x, y, width, height);
	}

	public RectangleConverter(PointF location, SizeF size)
	{
		super(location.getX(), location.getY(), size.getWidth(), size.getHeight());
	}

	public static RectangleConverter of(RectF r)
	{
		return new RectangleConverter(r.getX(), r.getY(), r.getWidth(), r.getHeight());
	}

	public static RectangleConverter fromRectangle(Bounds b)
	{
		return new RectangleConverter(Single.fromInt32(b.getX()), Single.fromInt32(b.getY()), Single.fromInt32(b.getWidth()), Single.fromInt32(b.getHeight()));
	}

	public SizeCollection getSize()
	{
		return new SizeCollection(getWidth(), getHeight());
	}

	public void set(PointF location, SizeF size)
	{
		set(new RectF(location.getX(), location.getY(), size.getWidth(), size.getHeight()));
	}

	/** True when the width or the height is not positive. */
	public Boolean isEmpty()
	{
		return new Boolean(getWidth().mValue <= 0f || getHeight().mValue <= 0f);
	}

	/** True when the point lies inside: left and top edges included, right and bottom excluded. */
	public Boolean contains(PointF p)
	{
		float px = p.getX().mValue;
		float py = p.getY().mValue;
		return new Boolean(getX().mValue <= px && px < getRight().mValue && getY().mValue <= py && py < getBottom().mValue);
	}

	public RectangleConverter assign(RectF other)
	{
		set(other);
		return this;
	}

	@Override
	public RectangleConverter copy()
	{
		return new RectangleConverter(getX(), getY(), getWidth(), getHeight());
	}
}
