/*
 * Keeps the Gel adornment's data file and two images as name/value rows loaded from the class
 * path. getContents fills a static cache from loadContents on its first call and returns the same
 * array afterwards.
 */
package com.belnevo.pelvorix.desktop.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.EmbeddedResources;

public class Gel extends EmbeddedResources
{
  private static Object[][] cachedContents;

  protected synchronized Object[][] getContents()
  {
    if (cachedContents == null) {
      cachedContents = loadContents(getClass().getClassLoader());
    }
    return cachedContents;
  }

  /**
   * getContents calls this while holding the instance lock and only when the cache is empty; each
   * run reads every file afresh.
   */
  protected Object[][] loadContents(ClassLoader loader)
  {
    Object[][] contents = new Object[3][2];
    contents[0][0] = "Gel.txt";
    contents[0][1] = loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Gel/Gel.txt.bin");
    contents[1][0] = "ImgBorder.bmp";
    Bitmap img1 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Gel/ImgBorder.bmp"));
    contents[1][1] = img1;
    contents[2][0] = "ImgMask.bmp";
    Bitmap img2 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Gel/ImgMask.bmp"));
    contents[2][1] = img2;
    return contents;
  }
}
