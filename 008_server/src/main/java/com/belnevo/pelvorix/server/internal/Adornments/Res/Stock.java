/*
 * Loads five named resources into a static key/value table at class initialization: one text
 * resource read from a ".bin" file in row 0, then four bitmaps in rows 1 to 4. ResourceBundleBase
 * reads the whole table through getContents and single values through getContent.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

import java.net.URL;

public class Stock extends ResourceBundleBase {
   private static Object[][] contents;

   private static void loadResources(ClassLoader loader) {
      // Five two-slot rows, each filled below with its key and then its value.
      Stock.contents = new Object[][]{new Object[2], new Object[2], new Object[2], new Object[2], new Object[2]};
      Stock.contents[0][0] = "Stock.txt";
      Stock.contents[0][1] = ResourceBundleBase.readResource(loader, "com/belnevo/pelvorix/server/internal/Adornments/Res/Stock/Stock.txt.bin");
      Stock.contents[1][0] = "ImgBorderRound.bmp";
      URL resource = loader.getResource("com/belnevo/pelvorix/server/internal/Adornments/Res/Stock/ImgBorderRound.bmp");
      Stock.contents[1][1] = ResourceBundleBase.readBitmap(resource);
      Stock.contents[2][0] = "ImgBorderSquare.bmp";
      resource = loader.getResource("com/belnevo/pelvorix/server/internal/Adornments/Res/Stock/ImgBorderSquare.bmp");
      Stock.contents[2][1] = ResourceBundleBase.readBitmap(resource);
      Stock.contents[3][0] = "ImgMaskRound.bmp";
      resource = loader.getResource("com/belnevo/pelvorix/server/internal/Adornments/Res/Stock/ImgMaskRound.bmp");
      Stock.contents[3][1] = ResourceBundleBase.readBitmap(resource);
      Stock.contents[4][0] = "ImgMaskSquare.bmp";
      resource = loader.getResource("com/belnevo/pelvorix/server/internal/Adornments/Res/Stock/ImgMaskSquare.bmp");
      Stock.contents[4][1] = ResourceBundleBase.readBitmap(resource);
   }

   /**
    * Hands out the shared table, not a copy.
    */
   protected Object[][] getContents() {
      return contents;
   }

   // Entries from index 1 on are bitmaps and are handed out as copies
   protected Object getContent(int index) {
      // Row 0 is the only text entry, so every index from 1 through 4 is cast to Bitmap. An index
      // outside 0..4 throws ArrayIndexOutOfBoundsException.
      return index >= 1 ? ((Bitmap)Stock.contents[index][1]).copy() : Stock.contents[index][1];
   }

   static {
      // Fills the table once at class initialization, using this class's own loader.
      loadResources(Stock.class.getClassLoader());
   }
}
