package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * The drawing surface the desktop chart paints on: a runtime Graphics under the name the desktop
 * code gives it, with the static helpers it calls on that name.
 */
public class Canvas extends Graphics
{
	public Canvas(Graphics2D g)
	{
		super(g);
	}

	/**
	 * Draws into the image's pixels; the image must hold a BufferedImage (every Bitmap does).
	 */
	public static Canvas fromImage(Image image)
	{
		return new Canvas(((BufferedImage) image.getNativeImage()).createGraphics());
	}

	/** The desktop's owner-drawn items draw with whole-pixel places, rectangles and runtime text. */
	public void drawLine(Pen pen, com.belnevo.sfxnet.System.Int32 x1, com.belnevo.sfxnet.System.Int32 y1, com.belnevo.sfxnet.System.Int32 x2, com.belnevo.sfxnet.System.Int32 y2) { drawLine(pen, x1.mValue, y1.mValue, x2.mValue, y2.mValue); }
	public void fillRectangle(com.belnevo.sfxnet.System.Drawing.Brush brush, Bounds r) { fillRectangle(brush, r.toFloatRect()); }
	public void drawString(com.belnevo.sfxnet.System.String text, com.belnevo.sfxnet.System.Drawing.Font font, com.belnevo.sfxnet.System.Drawing.Brush brush, RectF layout, StringFormat format) { drawString(text.mValue, font, brush, new com.belnevo.sfxnet.System.Drawing.RectangleF(layout.getX().mValue, layout.getY().mValue, layout.getWidth().mValue, layout.getHeight().mValue), format); }

	public static com.belnevo.sfxnet.System.Boolean notEqual(Canvas a, Canvas b)
	{
		return new com.belnevo.sfxnet.System.Boolean(a != b);
	}
}
