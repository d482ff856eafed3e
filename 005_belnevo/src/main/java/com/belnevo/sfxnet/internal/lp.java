package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/**
 * Stand-in for .NET's ControlPaint reversible drawing, under the name the desktop chart uses:
 * a(p1, p2, color) and a(rect, color, style) draw an inverting line or frame straight onto the
 * screen, over every window, which Java has no way to do. Here they draw nothing; the desktop
 * chart's zoom and drag feedback is not shown.
 */
public final class lp
{
	private lp()
	{
	}

	public static void a(ht start, ht end, Color backColor)
	{
	}

	public static void a(hh rectangle, Color backColor, gb.a style)
	{
	}
}
