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

	// The server core's names: its black, default and selection line pens are this default pen.
	public static Pen black() { return getDefaultPen(); }
	public static Pen defaultPen() { return getDefaultPen(); }
	public static Pen selectionPen() { return getDefaultPen(); }

	private static final Pen TRANSPARENT = new Pen(Color.getTransparent(), 1f);

	/** One shared transparent pen, so callers can tell it by identity. */
	public static Pen transparent() { return TRANSPARENT; }
	public static Pen getTransparent() { return TRANSPARENT; }
}
