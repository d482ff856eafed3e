/*
 * Loads the Solid adornment's resources: border and mask images and eight data files covering the
 * Open and Solid variants, each with or without Lines and Rivet. Every row pairs a name with its
 * loaded value, images from ImageLoader and data from loadBinaryResource. getContents fills a
 * static field from loadContents on first use and returns it on every call, so all ten reads
 * happen once per loaded class.
 */
package com.belnevo.pelvorix.desktop.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.EmbeddedResources;

public class Solid extends EmbeddedResources
{
  /**
   * Static, so one table serves every instance; it stays null until the first getContents call.
   */
  private static Object[][] cachedContents;

  protected synchronized Object[][] getContents()
  {
    if (cachedContents == null) {
      cachedContents = loadContents(getClass().getClassLoader());
    }
    return cachedContents;
  }

  protected Object[][] loadContents(ClassLoader loader)
  {
    // Ten rows: the two images at 0 and 1, then eight data files at 2 to 9 in name order, the Open
    // variants before the Solid ones.
    Object[][] contents = new Object[10][2];
    contents[0][0] = "ImgBorder.bmp";
    Bitmap img1 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Solid/ImgBorder.bmp"));
    contents[0][1] = img1;
    contents[1][0] = "ImgMask.bmp";
    Bitmap img2 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Solid/ImgMask.bmp"));
    contents[1][1] = img2;
    // Each data row pairs a .txt name with the file of that name plus .bin in the Solid folder; a
    // new variant needs a row here and a larger allocation above.
    contents[2][0] = "Open.txt";
    contents[2][1] = loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Solid/Open.txt.bin");
    contents[3][0] = "OpenLines.txt";
    contents[3][1] = loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Solid/OpenLines.txt.bin");
    contents[4][0] = "OpenLinesRivet.txt";
    contents[4][1] = loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Solid/OpenLinesRivet.txt.bin");
    contents[5][0] = "OpenRivet.txt";
    contents[5][1] = loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Solid/OpenRivet.txt.bin");
    contents[6][0] = "Solid.txt";
    contents[6][1] = loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Solid/Solid.txt.bin");
    contents[7][0] = "SolidLines.txt";
    contents[7][1] = loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Solid/SolidLines.txt.bin");
    contents[8][0] = "SolidLinesRivet.txt";
    contents[8][1] = loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Solid/SolidLinesRivet.txt.bin");
    contents[9][0] = "SolidRivet.txt";
    contents[9][1] = loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Solid/SolidRivet.txt.bin");
    return contents;
  }
}
