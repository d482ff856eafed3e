/*
 * Supplies a cached table of Arch resources: four blobs read by loadBinaryResource and two images
 * decoded by ImageLoader. getContents builds the table on first use and then returns the stored
 * array.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Arch extends ResourceBundleBase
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
		// Each text key is its file name without ".bin": for example, "ArchStroke.txt" is read
		// from ArchStroke.txt.bin. Entries are listed in key order.
		return new Object[][]
		{
			{"Arch.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Arch/Arch.txt.bin")},
			{"ArchStroke.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Arch/ArchStroke.txt.bin")},
			{"ArchStrokeThick.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Arch/ArchStrokeThick.txt.bin")},
			{"ArchThick.txt", loadBinaryResource (cl, "com/belnevo/pelvorix/server/internal/Adornments/Res/Arch/ArchThick.txt.bin")},
			{"ImgBorder.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Arch/ImgBorder.bmp"))},
			{"ImgMask.bmp", ImageLoader.loadImage (cl.getResource ("com/belnevo/pelvorix/server/internal/Adornments/Res/Arch/ImgMask.bmp"))},
		};
	}

}
