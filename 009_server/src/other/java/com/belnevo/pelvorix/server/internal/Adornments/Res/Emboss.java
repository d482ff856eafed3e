/*
 * Provides a lazily built, cached table of Emboss resources: one blob from loadBinaryResource and
 * two images decoded through ImageLoader.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Emboss extends ResourceBundleBase
{
	private static Object cachedContents[][];

	protected synchronized Object[][] getContents ()
	{
		if (cachedContents == null)
			cachedContents = loadContents (this.getClass ().getClassLoader ());
		return cachedContents;
	}

	protected Object[][] loadContents (ClassLoader cl)
	{
		// The ImgMask.bmp key is filled from ImgMask.PNG, while the key keeps the same name used
		// by the other bundles in this package.
		return new Object[][]
		{
			{"Emboss.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Emboss/Emboss.txt.bin")},
			{"ImgBorder.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Emboss/ImgBorder.bmp"))},
			{"ImgMask.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Emboss/ImgMask.PNG"))},
		};
	}

}
