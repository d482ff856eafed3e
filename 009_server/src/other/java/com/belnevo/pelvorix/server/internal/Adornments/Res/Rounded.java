/*
 * Supplies a cached table of Rounded resources: a border and mask image plus four blobs that cover
 * the plain, caption, shadow and caption-with-shadow variants. getContents fills the table on
 * first use and reuses it afterward.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Rounded extends ResourceBundleBase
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
		// Each blob key is its file name without ".bin": for example, "RoundedCaptionShadow.txt"
		// is read from RoundedCaptionShadow.txt.bin.
		return new Object[][]
		{
			{"ImgBorder.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Rounded/ImgBorder.bmp"))},
			{"ImgMask.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Rounded/ImgMask.bmp"))},
			{"Rounded.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Rounded/Rounded.txt.bin")},
			{"RoundedCaption.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Rounded/RoundedCaption.txt.bin")},
			{"RoundedCaptionShadow.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Rounded/RoundedCaptionShadow.txt.bin")},
			{"RoundedShadow.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Rounded/RoundedShadow.txt.bin")},
		};
	}

}
