/*
 * Builds an AWT paint that repeats the brush's image in tiles anchored at device coordinates
 * (0,0). clone makes a new brush over the same image, and flush has nothing to release.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Image;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

/**
 * Fills by tiling an image from the device origin, as GDI+'s TextureBrush does.
 */
public class TextureBrush extends Brush
{
	private final Image image;

	public TextureBrush(Image image)
	{
		this.image = image;
	}

	@Override
	public Paint getPaint()
	{
		java.awt.Image source = image.getNativeImage();
		// Sizes are clamped to at least 1 because BufferedImage rejects a zero width or height. An
		// image that reports -1 (size not yet known) or 0 gives a 1x1 transparent tile.
		int width = Math.max(1, source.getWidth(null));
		int height = Math.max(1, source.getHeight(null));
		BufferedImage tile = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = tile.createGraphics();
		g.drawImage(source, 0, 0, null);
		g.dispose();
		return new TexturePaint(tile, new Rectangle(0, 0, width, height));
	}

	@Override
	public com.belnevo.sfxnet.System.Object clone()
	{
		return new TextureBrush(image);
	}

	@Override
	public void flush()
	{
	}
}
