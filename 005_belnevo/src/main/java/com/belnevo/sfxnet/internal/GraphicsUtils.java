package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;

/**
 * Stand-in: .NET draws a reversible line by inverting pixels directly on the screen, outside any
 * window's painting. A server has no screen to draw on, so the line is not drawn; the annotation
 * code only takes this path to show a drag frame on old Windows versions.
 */
public final class GraphicsUtils
{
	private GraphicsUtils()
	{
	}

	public static void drawReversibleLine(Point start, Point end, Color backColor)
	{
	}
}
