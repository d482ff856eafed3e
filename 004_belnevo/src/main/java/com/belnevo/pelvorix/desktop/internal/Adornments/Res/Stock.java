/*
 * Supplies the Stock adornment's resources: round and square versions of the border and mask
 * images, plus one data file, as name/value rows. getContents loads them once through loadContents
 * into a static field and returns that field on every later call, whichever instance is asked.
 */
package com.belnevo.pelvorix.desktop.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.EmbeddedResources;

public class Stock extends EmbeddedResources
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
    // Five rows, four images then the data file; instead of one ImgBorder/ImgMask pair there is a
    // Round and a Square version of each, stored under those distinct names.
    Object[][] contents = new Object[5][2];
    contents[0][0] = "ImgBorderRound.bmp";
    // Each getResource path has no leading slash, as ClassLoader expects; a path it cannot find
    // yields null, which is handed on to loadImage unchanged.
    Bitmap img1 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Stock/ImgBorderRound.bmp"));
    contents[0][1] = img1;
    contents[1][0] = "ImgBorderSquare.bmp";
    Bitmap img2 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Stock/ImgBorderSquare.bmp"));
    contents[1][1] = img2;
    contents[2][0] = "ImgMaskRound.bmp";
    Bitmap img3 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Stock/ImgMaskRound.bmp"));
    contents[2][1] = img3;
    contents[3][0] = "ImgMaskSquare.bmp";
    Bitmap img4 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Stock/ImgMaskSquare.bmp"));
    contents[3][1] = img4;
    contents[4][0] = "Stock.txt";
    contents[4][1] = loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Stock/Stock.txt.bin");
    return contents;
  }
}
