/*
 * Maps string keys to resources under the Butterfly folder, one blob and two images, and keeps the
 * table in a static field so it is built at most once per loaded class.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Butterfly extends ResourceBundleBase
{
	private static Object cachedContents[][];

	protected synchronized Object[][] getContents ()
	{
		if (cachedContents == null)
			cachedContents = loadContents (this.getClass ().getClassLoader ());
		return cachedContents;
	}

	/**
	 * Paths are class-loader resource names, so they start at the class path root with no leading
	 * slash.
	 */
	protected Object[][] loadContents (ClassLoader cl)
	{
		return new Object[][]
		{
			{"Butterfly.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Butterfly/Butterfly.txt.bin")},
			{"ImgBorder.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Butterfly/ImgBorder.bmp"))},
			{"ImgMask.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Butterfly/ImgMask.bmp"))},
		};
	}

}
