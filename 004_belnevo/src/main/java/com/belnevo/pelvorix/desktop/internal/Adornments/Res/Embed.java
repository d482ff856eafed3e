/*
 * Gives the Embed adornment's resources as a table of three name/value rows: a data file from
 * loadBinaryResource and border and mask images from ImageLoader. getContents loads the table once
 * and caches it in a static field shared by every instance.
 */
package com.belnevo.pelvorix.desktop.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.EmbeddedResources;

public class Embed extends EmbeddedResources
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
    contents[0][0] = "Embed.txt";
    // The stored name is Embed.txt while the file read is Embed.txt.bin; callers look the value up
    // by the name, not by this path.
    contents[0][1] = loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Embed/Embed.txt.bin");
    contents[1][0] = "ImgBorder.bmp";
    Bitmap img1 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Embed/ImgBorder.bmp"));
    contents[1][1] = img1;
    contents[2][0] = "ImgMask.bmp";
    Bitmap img2 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Embed/ImgMask.bmp"));
    contents[2][1] = img2;
    return contents;
  }
}
