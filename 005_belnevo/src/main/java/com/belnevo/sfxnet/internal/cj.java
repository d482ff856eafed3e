package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;

import java.awt.Graphics2D;

/**
 * .NET's Graphics under the name the desktop chart uses; all of it is Canvas' (the desktop's Graphics). a(image) draws
 * into the image's pixels (Graphics.fromImage), F(dx, dy) moves the origin, b() disposes.
 */
public class cj extends Canvas
{
	public cj(Graphics2D g)
	{
		super(g);
	}

	public static cj a(Image image) { return new cj(Graphics.fromImage(image).getGraphics2D()); }

	public void drawImage(Image image, com.belnevo.sfxnet.System.Int32 x, com.belnevo.sfxnet.System.Int32 y, com.belnevo.sfxnet.System.Int32 width, com.belnevo.sfxnet.System.Int32 height) { drawImage(image, (float) x.mValue, (float) y.mValue, (float) width.mValue, (float) height.mValue); }

	public void F(com.belnevo.sfxnet.System.Single dx, com.belnevo.sfxnet.System.Single dy) { translateTransform(dx.mValue, dy.mValue); }
}
