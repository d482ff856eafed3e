package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * The gauges' name for a drawing surface (System.Drawing.Graphics): all of Graphics' drawing, made
 * from an image or a Java2D graphics, and handed to custom-paint listeners as a Graphics2D.
 */
public class Graphics2 extends Graphics
{
	public Graphics2(Graphics2D g)
	{
		super(g);
	}

	/** Draws into the image's pixels; the image must hold a BufferedImage (every Bitmap does). */
	public static Graphics2 fromImage(Image image)
	{
		return new Graphics2(((BufferedImage) image.getNativeImage()).createGraphics());
	}

	/**
	 * The source part of the image, scaled into the destination rectangle; the rectangles are in
	 * pixels, whatever the unit.
	 */
	public void drawImage(Image image, RectF dest, RectF src, GraphicsUnit.GraphicsUnitValue unit)
	{
		getGraphics2D().drawImage(image.getNativeImage(),
			Math.round(dest.getX().mValue), Math.round(dest.getY().mValue),
			Math.round(dest.getX().mValue + dest.getWidth().mValue), Math.round(dest.getY().mValue + dest.getHeight().mValue),
			Math.round(src.getX().mValue), Math.round(src.getY().mValue),
			Math.round(src.getX().mValue + src.getWidth().mValue), Math.round(src.getY().mValue + src.getHeight().mValue), null);
	}

	public static Graphics2D toGraphics2D(Graphics2 g)
	{
		return g == null ? null : g.getGraphics2D();
	}
}
