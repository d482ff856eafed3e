/*
 * Supplies a cached table for the Solid folder: a border image, a mask image and eight blobs.
 * getContents builds the table on first use through loadContents and returns the same array after
 * that, so every instance shares one set of loaded resources.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Solid extends ResourceBundleBase
{
	private static Object cachedContents[][];

	/**
	 * The null test is the only guard against reloading, so the resources load again only if an
	 * earlier load threw before assigning.
	 */
	protected synchronized Object[][] getContents ()
	{
		if (cachedContents == null)
			cachedContents = loadContents (this.getClass ().getClassLoader ());
		return cachedContents;
	}

	protected Object[][] loadContents (ClassLoader cl)
	{
		// The eight blob keys are Open and Solid, each alone and with the Lines, Rivet or
		// LinesRivet suffix. Each key drops ".bin" from its file name; for example,
		// "OpenLinesRivet.txt" is read from OpenLinesRivet.txt.bin.
		return new Object[][]
		{
			{"ImgBorder.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/ImgBorder.bmp"))},
			{"ImgMask.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/ImgMask.bmp"))},
			{"Open.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/Open.txt.bin")},
			{"OpenLines.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/OpenLines.txt.bin")},
			{"OpenLinesRivet.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/OpenLinesRivet.txt.bin")},
			{"OpenRivet.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/OpenRivet.txt.bin")},
			{"Solid.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/Solid.txt.bin")},
			{"SolidLines.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/SolidLines.txt.bin")},
			{"SolidLinesRivet.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/SolidLinesRivet.txt.bin")},
			{"SolidRivet.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/SolidRivet.txt.bin")},
		};
	}

}
