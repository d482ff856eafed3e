/*
 * Lazily builds and caches a table that pairs string keys with resources from the Aqua folder on
 * the class path: one blob read through loadBinaryResource and two images decoded by ImageLoader.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Aqua extends ResourceBundleBase
{
	private static Object cachedContents[][];

	/**
	 * The first call fills the static table; every later call returns that same array without
	 * reloading anything.
	 */
	protected synchronized Object[][] getContents ()
	{
		if (cachedContents == null)
			cachedContents = loadContents (this.getClass ().getClassLoader ());
		return cachedContents;
	}

	protected Object[][] loadContents (ClassLoader cl)
	{
		return new Object[][]
		{
			{"Aqua.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Aqua/Aqua.txt.bin")},
			{"ImgBorder.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Aqua/ImgBorder.bmp"))},
			{"ImgMask.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Aqua/ImgMask.bmp"))},
		};
	}

}
