/*
 * Builds, once and on demand, a key-to-resource table for the Stock folder with four images
 * decoded by ImageLoader and one blob from loadBinaryResource, and returns the cached table on
 * every later call.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Stock extends ResourceBundleBase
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
		// Unlike the other bundles in this package, this table has no plain ImgBorder.bmp or
		// ImgMask.bmp keys; the border and mask images each come in a Round and a Square form.
		return new Object[][]
		{
			{"ImgBorderRound.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Stock/ImgBorderRound.bmp"))},
			{"ImgBorderSquare.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Stock/ImgBorderSquare.bmp"))},
			{"ImgMaskRound.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Stock/ImgMaskRound.bmp"))},
			{"ImgMaskSquare.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Stock/ImgMaskSquare.bmp"))},
			{"Stock.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Stock/Stock.txt.bin")},
		};
	}

}
