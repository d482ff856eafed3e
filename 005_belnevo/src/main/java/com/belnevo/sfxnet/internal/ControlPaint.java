package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/**
 * Stand-in for .NET's ControlPaint reversible drawing, as the desktop chart uses it:
 * drawReversibleLine(p1, p2, color) and drawReversibleFrame(rect, color, style) draw an inverting
 * line or frame straight onto the screen, over every window, which Java has no way to do. Here they
 * draw nothing; the desktop chart's zoom and drag feedback is not shown.
 */
public final class ControlPaint
{
	private ControlPaint()
	{
	}

	public static void drawReversibleLine(Point start, Point end, Color backColor)
	{
	}

	public static void drawReversibleFrame(Bounds rectangle, Color backColor, FrameStyle.Underlying style)
	{
	}
}
