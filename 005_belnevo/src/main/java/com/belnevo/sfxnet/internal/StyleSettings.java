package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;

/**
 * The desktop chart's name for a Size in pixels (button, margin, text and border part sizes).
 * Assigning copies both values.
 */
public class StyleSettings extends Size
{
	private static final long serialVersionUID = 1L;

	/** Width and height 0. */
	public static final StyleSettings EMPTY = new StyleSettings();

	public StyleSettings()
	{
	}

	public StyleSettings(Int32 width, Int32 height)
	{
		super(width, height);
	}

	@Override
	public Object _shallowCopyFrom(Object source)
	{
		Size size = (Size) source;
		setWidth(size.getWidth());
		setHeight(size.getHeight());
		return this;
	}

	@Override
	public StyleSettings copy()
	{
		return new StyleSettings(getWidth(), getHeight());
	}
}
