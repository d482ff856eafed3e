/*
 * Builds a key-to-resource table for the Colonial folder on first request and keeps it. The table
 * holds one loadBinaryResource blob and the ImgBorder and ImgMask images.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Colonial extends ResourceBundleBase
{
	/**
	 * Static, so all Colonial instances share one table; it stays null until getContents first
	 * runs.
	 */
	private static Object cachedContents[][];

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
			{"Colonial.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Colonial/Colonial.txt.bin")},
			{"ImgBorder.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Colonial/ImgBorder.bmp"))},
			{"ImgMask.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Colonial/ImgMask.bmp"))},
		};
	}

}
