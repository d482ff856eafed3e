/*
 * Supplies a resource table of three entries, each pairing a "res."-prefixed key with an image
 * loaded from the res folder beside this package on the class path. getContents builds the table
 * on its first call and keeps it in a static field, so later calls reuse the same images.
 */
package com.belnevo.pelvorix.server.internal.Maps;

import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Images extends ResourceBundleBase {
	private static Object[][] contents = null;
	
	@Override
	protected synchronized Object[][] getContents() {
		if ( contents == null ) {
			contents = createContents(getClass().getClassLoader());
		}
		return contents;
	}
	
	protected Object[][] createContents(ClassLoader loader) {
		// The row count must equal the number of entries below; adding a fourth entry without
		// growing the array throws ArrayIndexOutOfBoundsException.
		Object[][] objArr = new Object[3][2];
		int index = 0;
		
objArr[index][0] = "res.MapGallery.png";
objArr[index][1] = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/server/internal/Maps/res/MapGallery.png")); index++;
objArr[index][0] = "res.cfxmapsup_vs.png";
objArr[index][1] = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/server/internal/Maps/res/cfxmapsup_vs.png")); index++;
objArr[index][0] = "res.cfxmapsdown_vs.png";
objArr[index][1] = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/server/internal/Maps/res/cfxmapsdown_vs.png")); index++;
		
		return objArr;
	}
}
