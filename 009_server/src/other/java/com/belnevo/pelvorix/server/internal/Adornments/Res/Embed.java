/*
 * Loads the Embed resources, one blob and two ImageLoader images, into a key/value table when
 * getContents is first called, and returns the cached table after that.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Embed extends ResourceBundleBase
{
	private static Object cachedContents[][];

	protected synchronized Object[][] getContents ()
	{
		// If loadContents throws, the field is left null and the next call attempts the whole load
		// again.
		if (cachedContents == null)
			cachedContents = loadContents (this.getClass ().getClassLoader ());
		return cachedContents;
	}

	protected Object[][] loadContents (ClassLoader cl)
	{
		return new Object[][]
		{
			{"Embed.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Embed/Embed.txt.bin")},
			{"ImgBorder.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Embed/ImgBorder.bmp"))},
			{"ImgMask.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Embed/ImgMask.bmp"))},
		};
	}

}
