/*
 * Builds, once at class initialisation, a static six-row name/value table for the Arch adornment.
 * Rows 0 to 3 hold the bytes of four .bin resources (plain, stroke, thick stroke and thick
 * variants), and rows 4 and 5 hold border and mask bitmaps loaded from classpath URLs. getContents
 * exposes the table, and getResourceValue serves one row by index.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

import java.net.URL;

public class Arch  extends ResourceBundleBase {
  private static Object[][] contents;
  static
  {
    ClassLoader classLoader = Arch.class.getClassLoader();

    contents = new Object[6][];

    Object[] archEntry = new Object[2];
    archEntry[0] = "Arch.txt";
    byte[] archData = loadBytes(classLoader, "com/belnevo/pelvorix/server/internal/Adornments/Res/Arch/Arch.txt.bin");
    archEntry[1] = archData;
    contents[0] = archEntry;

    Object[] strokeEntry = new Object[2];
    strokeEntry[0] = "ArchStroke.txt";
    byte[] strokeData = loadBytes(classLoader, "com/belnevo/pelvorix/server/internal/Adornments/Res/Arch/ArchStroke.txt.bin");
    strokeEntry[1] = strokeData;
    contents[1] = strokeEntry;

    Object[] strokeThickEntry = new Object[2];
    strokeThickEntry[0] = "ArchStrokeThick.txt";
    byte[] strokeThickData = loadBytes(classLoader, "com/belnevo/pelvorix/server/internal/Adornments/Res/Arch/ArchStrokeThick.txt.bin");
    strokeThickEntry[1] = strokeThickData;
    contents[2] = strokeThickEntry;

    Object[] thickEntry = new Object[2];
    thickEntry[0] = "ArchThick.txt";
    byte[] thickData = loadBytes(classLoader, "com/belnevo/pelvorix/server/internal/Adornments/Res/Arch/ArchThick.txt.bin");
    thickEntry[1] = thickData;
    contents[3] = thickEntry;
    // Bitmap rows begin at index 4, which is the threshold used in getResourceValue, so adding
    // another byte row means moving both the rows and the threshold.
    Object[] borderEntry = new Object[2];
    borderEntry[0] = "ImgBorder.bmp";
    URL borderUrl = classLoader.getResource("com/belnevo/pelvorix/server/internal/Adornments/Res/Arch/ImgBorder.bmp");
    Bitmap border = loadBitmap(borderUrl);
    borderEntry[1] = border;
    contents[4] = borderEntry;

    Object[] maskEntry = new Object[2];
    maskEntry[0] = "ImgMask.bmp";
    URL maskUrl = classLoader.getResource("com/belnevo/pelvorix/server/internal/Adornments/Res/Arch/ImgMask.bmp");
    Bitmap mask = loadBitmap(maskUrl);
    maskEntry[1] = mask;
    contents[5] = maskEntry;}

  protected Object[][] getContents()
  {
    return contents;
  }

  // Bitmap entries are handed out as copies
  protected Object getResourceValue(int n) {
    // For example, n=3 returns the thick-variant bytes as stored, while n=5 goes down the Bitmap
    // branch and yields a copy of the mask. Any n outside 0..5 throws
    // ArrayIndexOutOfBoundsException.
    return (n < 4) ? contents[n][1] : ((Bitmap)contents[n][1]).copy();
  }
}
