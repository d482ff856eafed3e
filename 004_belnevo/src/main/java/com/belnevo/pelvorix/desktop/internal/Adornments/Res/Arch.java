/*
 * Builds the Arch adornment's resource table from class-path files: four data files read through
 * loadBinaryResource and two images read through ImageLoader, each paired with its name.
 * getContents runs loadContents on the first call and caches the array in a static field shared by
 * all instances.
 */
package com.belnevo.pelvorix.desktop.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.internal.EmbeddedResources;

public class Arch extends EmbeddedResources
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
    // The two image rows start with null values and are filled just below by index, so their
    // positions 4 and 5 in this list must not move unless those indexes move with them.
    Object[][] contents = new Object[][] { { "Arch.txt", loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Arch/Arch.txt.bin") }, { "ArchStroke.txt", loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Arch/ArchStroke.txt.bin") }, { "ArchStrokeThick.txt", loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Arch/ArchStrokeThick.txt.bin") }, { "ArchThick.txt", loadBinaryResource(loader, "com/belnevo/pelvorix/desktop/internal/Adornments/Res/Arch/ArchThick.txt.bin") }, { "ImgBorder.bmp", null }, { "ImgMask.bmp", null } };

    // ClassLoader.getResource takes a path with no leading slash and returns null when nothing
    // matches; that null is passed straight into loadImage.
    Bitmap img1 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Arch/ImgBorder.bmp"));
    contents[4][1] = img1;
    Bitmap img2 = ImageLoader.loadImage(loader.getResource("com/belnevo/pelvorix/desktop/internal/Adornments/Res/Arch/ImgMask.bmp"));
    contents[5][1] = img2;

    return contents;
  }
}
