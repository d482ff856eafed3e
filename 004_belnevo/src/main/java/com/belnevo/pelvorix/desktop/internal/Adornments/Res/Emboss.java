/*
 * Supplies the Emboss adornment's resources as name/value rows: one data file and two images read
 * from the Emboss class-path folder. getContents loads them through loadContents when its static
 * cache is empty and otherwise returns the cached array.
 */
package com.belnevo.pelvorix.desktop.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.EmbeddedResources;

public class Emboss extends EmbeddedResources
{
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
    Object[][] contents = new Object[3][2];
    contents[0][0] = "Emboss.txt";
    contents[0][1] = loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Emboss/Emboss.txt.bin");
    contents[1][0] = "ImgBorder.bmp";
    Bitmap img1 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Emboss/ImgBorder.bmp"));
    contents[1][1] = img1;
    contents[2][0] = "ImgMask.bmp";
    // The row keeps the name ImgMask.bmp although the image is read from a path ending in .PNG, so
    // lookups use the .bmp name; the resource path itself must match the stored file's name
    // exactly, including case.
    Bitmap img2 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Emboss/ImgMask.PNG"));
    contents[2][1] = img2;
    return contents;
  }
}
