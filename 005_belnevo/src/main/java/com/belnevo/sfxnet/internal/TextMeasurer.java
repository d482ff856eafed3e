package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Single;

import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;

/**
 * Measures text as Graphics draws it: antialiased with fractional metrics, one line per '\n'. The
 * width is the widest line's advance, the height the line count times the font's line height
 * (ascent + descent + leading).
 */
public class TextMeasurer
{
	private final FontRenderContext frc;

	public TextMeasurer()
	{
		this(new FontRenderContext(new AffineTransform(), true, true));
	}

	public TextMeasurer(FontRenderContext frc)
	{
		this.frc = frc;
	}

	public NativeSizeF measureString(com.belnevo.sfxnet.System.String text, Font font)
	{
		float[] wh = measure(text.mValue, font.getAwtFont(), frc);
		return new NativeSizeF(new Single(wh[0]), new Single(wh[1]));
	}

	/**
	 * Width and height of the text in this font; empty text has a width of 0 and one line's
	 * height.
	 */
	public static float[] measure(java.lang.String text, java.awt.Font font, FontRenderContext frc)
	{
		java.lang.String[] lines = text.split("\n", -1);
		float width = 0f;
		for (java.lang.String line : lines)
		{
			width = Math.max(width, (float) font.getStringBounds(line, frc).getWidth());
		}
		return new float[] { width, lines.length * lineHeight(font, frc) };
	}

	public static float lineHeight(java.awt.Font font, FontRenderContext frc)
	{
		LineMetrics lm = font.getLineMetrics("Xg", frc);
		return lm.getAscent() + lm.getDescent() + lm.getLeading();
	}
}
