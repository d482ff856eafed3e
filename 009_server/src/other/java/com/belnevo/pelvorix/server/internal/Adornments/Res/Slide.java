/*
 * Loads the Slide folder's two images and one blob into a key/value table when getContents is
 * first called, and keeps that table in a static field for all later calls.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Slide extends ResourceBundleBase
{
	private static Object cachedContents[][];

	protected synchronized Object[][] getContents ()
	{
		if (cachedContents == null)
			cachedContents = loadContents (this.getClass ().getClassLoader ());
		return cachedContents;
	}

	/**
	 * Images go through ImageLoader with a URL from getResource, while the blob goes through
	 * loadBinaryResource with the raw path.
	 */
	protected Object[][] loadContents (ClassLoader cl)
	{
		return new Object[][]
		{
			{"ImgBorder.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Slide/ImgBorder.bmp"))},
			{"ImgMask.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Slide/ImgMask.bmp"))},
			{"Slide.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Slide/Slide.txt.bin")},
		};
	}

}
