/*
 * Loads the Colonial adornment's resources, a data file and two images, into name/value rows.
 * getContents fills a static field from loadContents the first time it sees it empty and returns
 * that field on every call, so all instances share one loaded copy.
 */
package com.belnevo.pelvorix.desktop.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.EmbeddedResources;

public class Colonial extends EmbeddedResources
{
  private static Object[][] cachedContents;

  protected synchronized Object[][] getContents()
  {
    // Nothing in this class sets the field back to null, so the rows stay loaded for as long as
    // the class does.
    if (cachedContents == null) {
      cachedContents = loadContents(getClass().getClassLoader());
    }
    return cachedContents;
  }

  protected Object[][] loadContents(ClassLoader loader)
  {
    Object[][] contents = new Object[3][2];
    contents[0][0] = "Colonial.txt";
    contents[0][1] = loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Colonial/Colonial.txt.bin");
    contents[1][0] = "ImgBorder.bmp";
    Bitmap img1 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Colonial/ImgBorder.bmp"));
    contents[1][1] = img1;
    contents[2][0] = "ImgMask.bmp";
    Bitmap img2 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Colonial/ImgMask.bmp"));
    contents[2][1] = img2;
    return contents;
  }
}
