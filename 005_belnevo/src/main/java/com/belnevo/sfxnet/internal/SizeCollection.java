package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Single;

/**
 * The gauges' name for SizeF: a width and a height in Single values (title layouts, margins, image
 * and digit sizes). Assigning copies both values.
 */
public class SizeCollection extends SizeF
{
	private static final long serialVersionUID = 1L;

	/** Width and height 0. */
	public static final SizeCollection Empty = new SizeCollection();

	public SizeCollection()
	{
	}

	public SizeCollection(Single width, Single height)
	{
		super(width, height);
	}

	/** The end of the assign family (assign, setFrom, copyFrom, ...): takes both values of the source. */
	@Override
	public Object _shallowCopyFrom(Object source)
	{
		SizeF size = (SizeF) source;
		setWidth(size.getWidth());
		setHeight(size.getHeight());
		return this;
	}

	public SizeCollection set(SizeF source)
	{
		_shallowCopyFrom(source);
		return this;
	}

	@Override
	public SizeCollection copy()
	{
		return new SizeCollection(getWidth(), getHeight());
	}

	public SizeCollection cloneCollection()
	{
		return copy();
	}

	public SizeCollection toSizeCollection()
	{
		return copy();
	}
}
