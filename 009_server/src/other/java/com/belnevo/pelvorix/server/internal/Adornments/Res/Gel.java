/*
 * Holds the Gel resources, one blob and a border and mask image, in a static key/value table that
 * is filled on the first call to getContents.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Gel extends ResourceBundleBase
{
	private static Object cachedContents[][];

	/**
	 * Synchronization stops two calls on the same instance from running the null check and the
	 * load at the same time.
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
			{"Gel.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Gel/Gel.txt.bin")},
			{"ImgBorder.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Gel/ImgBorder.bmp"))},
			{"ImgMask.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Gel/ImgMask.bmp"))},
		};
	}

}
