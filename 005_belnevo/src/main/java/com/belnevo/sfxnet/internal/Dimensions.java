package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;

/**
 * The gauges' name for a Size in pixels (the rendering surface's width and height). Assigning
 * copies both values.
 */
public class Dimensions extends Size
{
	private static final long serialVersionUID = 1L;

	/** Width and height 0. */
	public static final Dimensions EMPTY = new Dimensions();

	public Dimensions()
	{
	}

	public Dimensions(Int32 width, Int32 height)
	{
		super(width, height);
	}

	/** The end of the assign family (assign, setFrom, copyFrom, ...): takes both values of the source. */
	@Override
	public Object _shallowCopyFrom(Object source)
	{
		Size size = (Size) source;
		setWidth(size.getWidth());
		setHeight(size.getHeight());
		return this;
	}

	@Override
	public Dimensions copy()
	{
		return new Dimensions(getWidth(), getHeight());
	}

	public Dimensions cloneDimensions()
	{
		return copy();
	}
}
