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

	public static com.belnevo.sfxnet.System.Boolean notEqual(Canvas a, Canvas b)
	{
		return new com.belnevo.sfxnet.System.Boolean(a != b);
	}
}
