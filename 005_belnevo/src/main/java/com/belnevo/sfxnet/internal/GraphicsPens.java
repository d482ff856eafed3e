package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/**
 * Stock pens: the default one is the 1-pixel black pen that draws a selected arrow's frame line.
 */
public final class GraphicsPens
{
	private GraphicsPens()
	{
	}

	public static Pen getDefaultPen()
	{
		return new Pen(Color.getBlack(), 1f);
	}
}
