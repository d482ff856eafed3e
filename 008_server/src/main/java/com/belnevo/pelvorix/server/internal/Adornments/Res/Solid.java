/*
 * Loads ten named resources for one adornment style into a static key/value table when the class
 * is initialized, and serves them to the ResourceBundleBase machinery through getContents and
 * getContent. Rows 0 to 7 hold text resources read from ".bin" files stored beside the class, and
 * rows 8 and 9 hold bitmaps. The static initializer fills the table once, and both accessors then
 * read that same table without reloading it.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

import java.net.URL;

public class Solid extends ResourceBundleBase {
   private static Object[][] contents;

   private static void loadResources(ClassLoader loader) {
      // Each row is a {key, value} pair. The row count of ten must match the assignments below, or
      // any unfilled row keeps null in both slots.
      Solid.contents = new Object[][]{new Object[2], new Object[2], new Object[2], new Object[2], new Object[2], new Object[2], new Object[2], new Object[2], new Object[2], new Object[2]};
      Solid.contents[0][0] = "Open.txt";
      Solid.contents[0][1] = ResourceBundleBase.readResource(loader, "com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/Open.txt.bin");
      Solid.contents[1][0] = "OpenLines.txt";
      Solid.contents[1][1] = ResourceBundleBase.readResource(loader, "com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/OpenLines.txt.bin");
      Solid.contents[2][0] = "OpenLinesRivet.txt";
      Solid.contents[2][1] = ResourceBundleBase.readResource(loader, "com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/OpenLinesRivet.txt.bin");
      Solid.contents[3][0] = "OpenRivet.txt";
      Solid.contents[3][1] = ResourceBundleBase.readResource(loader, "com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/OpenRivet.txt.bin");
      Solid.contents[4][0] = "Solid.txt";
      Solid.contents[4][1] = ResourceBundleBase.readResource(loader, "com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/Solid.txt.bin");
      Solid.contents[5][0] = "SolidLines.txt";
      Solid.contents[5][1] = ResourceBundleBase.readResource(loader, "com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/SolidLines.txt.bin");
      Solid.contents[6][0] = "SolidLinesRivet.txt";
      Solid.contents[6][1] = ResourceBundleBase.readResource(loader, "com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/SolidLinesRivet.txt.bin");
      Solid.contents[7][0] = "SolidRivet.txt";
      Solid.contents[7][1] = ResourceBundleBase.readResource(loader, "com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/SolidRivet.txt.bin");
      Solid.contents[8][0] = "ImgBorder.bmp";
      // Bitmaps are first located as a URL through the class loader and then decoded by
      // readBitmap, while text rows pass the loader and path straight to readResource.
      URL resource = loader.getResource("com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/ImgBorder.bmp");
      Solid.contents[8][1] = ResourceBundleBase.readBitmap(resource);
      Solid.contents[9][0] = "ImgMask.bmp";
      resource = loader.getResource("com/belnevo/pelvorix/server/internal/Adornments/Res/Solid/ImgMask.bmp");
      Solid.contents[9][1] = ResourceBundleBase.readBitmap(resource);
   }

   /**
    * Returns the shared table itself, so callers see the same rows that getContent reads.
    */
   protected Object[][] getContents() {
      return contents;
   }

   // Entries from index 8 on are bitmaps and are handed out as copies
   protected Object getContent(int index) {
      // The threshold 8 must follow the row layout. A non-Bitmap placed at index 8 or later makes
      // this cast throw ClassCastException, and an index outside 0..9 throws
      // ArrayIndexOutOfBoundsException.
      return index >= 8 ? ((Bitmap)Solid.contents[index][1]).copy() : Solid.contents[index][1];
   }

   static {
      // Runs once when the class is initialized, so the table is filled before either accessor can
      // be reached.
      loadResources(Solid.class.getClassLoader());
   }
}
