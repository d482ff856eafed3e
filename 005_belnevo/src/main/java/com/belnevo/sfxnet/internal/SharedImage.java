package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Graphics;

/**
 * One small bitmap kept for the whole run. The server chart measures text and lays out on its
 * graphics when it has no drawing target of its own (the screen-compatible context of .NET).
 */
public final class SharedImage
{
	public static final SharedImage INSTANCE = new SharedImage();

	private final Bitmap image = new Bitmap(1, 1);

	private SharedImage()
	{
	}

	/** A new graphics on the shared bitmap; the caller disposes it. */
	public Graphics getGraphics()
	{
		return Graphics.fromImage(this.image);
	}
}
