package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Single;

/**
 * The part of a shape's sweep that is drawn, as a start and an end angle in degrees. Default is
 * the full turn, 0 to 360.
 */
public final class SingleRange extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	public static final SingleRange Default = new SingleRange(new Single(0.0F), new Single(360.0F));

	private final float start;
	private final float end;

	public SingleRange(Single start, Single end)
	{
		this(start, end.mValue);
	}

	public SingleRange(Single start, float end)
	{
		this.start = start.mValue;
		this.end = end;
	}

	public Single getStart()
	{
		return new Single(start);
	}

	public Single getEnd()
	{
		return new Single(end);
	}

	public SingleRange copy()
	{
		return new SingleRange(new Single(start), end);
	}
}
