package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/**
 * .NET's Pen under the name the 002 server uses; all of it is Pen's. gc() the colour, d() disposes.
 */
public class hn extends Pen
{
	public hn(Color color)
	{
		super(color);
	}

	public hn(Color color, float width)
	{
		super(color, width);
	}

	public Color gc() { return getColor(); }

	public void d() { dispose(); }
}
