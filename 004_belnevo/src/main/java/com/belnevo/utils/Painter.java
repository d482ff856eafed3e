package com.belnevo.utils;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Drawing helpers of the property editors' paintValue.
 */
public final class Painter
{
	private Painter()
	{
	}

	/** Draws a text at the left of a box, centred in its height. */
	public static void drawString(Graphics graphics, Rectangle box, String text)
	{
		FontMetrics metrics = graphics.getFontMetrics();
		int y = box.y + (box.height - metrics.getHeight()) / 2 + metrics.getAscent();
		graphics.drawString(text, box.x + 2, y);
	}

	/** The text of a value for a property sheet: "" for null, else its toString. */
	public static String toStringNice(Object value)
	{
		return value == null ? "" : value.toString();
	}
}
