/*
 * Supplies the Slide adornment's border and mask images and its data file as name/value rows.
 * getContents loads them through loadContents only while its static cache is empty and returns the
 * cached array after that.
 */
package com.belnevo.pelvorix.desktop.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.EmbeddedResources;

public class Slide extends EmbeddedResources
{
  private static Object[][] cachedContents;

  /**
   * The lock is this instance, so the null check and the load run as one step for calls on the
   * same object.
   */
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
    contents[0][0] = "ImgBorder.bmp";
    Bitmap img1 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Slide/ImgBorder.bmp"));
    contents[0][1] = img1;
    contents[1][0] = "ImgMask.bmp";
    Bitmap img2 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Slide/ImgMask.bmp"));
    contents[1][1] = img2;
    contents[2][0] = "Slide.txt";
    contents[2][1] = loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Slide/Slide.txt.bin");
    return contents;
  }
}
