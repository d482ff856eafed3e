/*
 * Builds the Rounded adornment's resource table: border and mask images plus four data files for
 * the plain, caption, caption-shadow and shadow variants, each row holding a name and its loaded
 * value. getContents loads the table once via loadContents and keeps it in a static field shared
 * by all instances, so the six reads happen only while that field is still null.
 */
package com.belnevo.pelvorix.desktop.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.EmbeddedResources;

public class Rounded extends EmbeddedResources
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
    // Six rows, two images then four data files in name order; the allocation must reach the
    // highest index written below, which is 5.
    Object[][] contents = new Object[6][2];
    contents[0][0] = "ImgBorder.bmp";
    Bitmap img1 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Rounded/ImgBorder.bmp"));
    contents[0][1] = img1;
    contents[1][0] = "ImgMask.bmp";
    Bitmap img2 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Rounded/ImgMask.bmp"));
    contents[1][1] = img2;
    // This and the next three rows follow one pattern: the name is the .txt file name and the
    // value comes from the same name plus .bin in the Rounded folder.
    contents[2][0] = "Rounded.txt";
    contents[2][1] = loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Rounded/Rounded.txt.bin");
    contents[3][0] = "RoundedCaption.txt";
    contents[3][1] = loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Rounded/RoundedCaption.txt.bin");
    contents[4][0] = "RoundedCaptionShadow.txt";
    contents[4][1] = loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Rounded/RoundedCaptionShadow.txt.bin");
    contents[5][0] = "RoundedShadow.txt";
    contents[5][1] = loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Rounded/RoundedShadow.txt.bin");
    return contents;
  }
}
