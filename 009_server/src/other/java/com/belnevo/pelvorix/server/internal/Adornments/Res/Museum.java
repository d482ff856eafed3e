/*
 * Builds a key-to-resource table for the Museum folder once, with two ImageLoader images and one
 * loadBinaryResource blob, and returns that cached table after the first call.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Museum extends ResourceBundleBase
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
		// Keys are in alphabetical order, so the two images come before Museum.txt.
		return new Object[][]
		{
			{"ImgBorder.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Museum/ImgBorder.bmp"))},
			{"ImgMask.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Museum/ImgMask.bmp"))},
			{"Museum.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Museum/Museum.txt.bin")},
		};
	}

}
