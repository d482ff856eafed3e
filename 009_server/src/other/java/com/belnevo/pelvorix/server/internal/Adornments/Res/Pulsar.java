/*
 * Lazily loads the Pulsar folder's border image, mask image and text blob into a static key/value
 * table, then serves that same table on every later call.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Pulsar extends ResourceBundleBase
{
	private static Object cachedContents[][];

	protected synchronized Object[][] getContents ()
	{
		// getClass() gives the runtime class, and that class's loader is the one used to resolve
		// every path below.
		if (cachedContents == null)
			cachedContents = loadContents (this.getClass ().getClassLoader ());
		return cachedContents;
	}

	protected Object[][] loadContents (ClassLoader cl)
	{
		return new Object[][]
		{
			{"ImgBorder.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Pulsar/ImgBorder.bmp"))},
			{"ImgMask.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Pulsar/ImgMask.bmp"))},
			{"Pulsar.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Pulsar/Pulsar.txt.bin")},
		};
	}

}
