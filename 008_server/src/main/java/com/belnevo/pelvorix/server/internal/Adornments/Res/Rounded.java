/*
 * Builds, once at class initialisation, a static six-row name/value table for the Rounded
 * adornment. Rows 0 to 3 hold the bytes of four .bin resources (plain, caption, caption shadow and
 * shadow variants), and rows 4 and 5 hold border and mask bitmaps loaded from classpath URLs.
 * getContents exposes the table, and getResourceValue serves one row by index.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

import java.net.URL;

public class Rounded  extends ResourceBundleBase {
  private static Object[][] contents;
  static {
    ClassLoader classLoader = Rounded.class.getClassLoader();
    contents = new Object[6][];
    Object[] roundedEntry = new Object[2];
    roundedEntry[0] = "Rounded.txt";
    byte[] roundedData = loadBytes(classLoader, "com/belnevo/pelvorix/server/internal/Adornments/Res/Rounded/Rounded.txt.bin");
    roundedEntry[1] = roundedData;
    contents[0] = roundedEntry;

    Object[] captionEntry = new Object[2];
    captionEntry[0] = "RoundedCaption.txt";
    byte[] captionData = loadBytes(classLoader, "com/belnevo/pelvorix/server/internal/Adornments/Res/Rounded/RoundedCaption.txt.bin");
    captionEntry[1] = captionData;
    contents[1] = captionEntry;

    Object[] captionShadowEntry = new Object[2];
    captionShadowEntry[0] = "RoundedCaptionShadow.txt";
    byte[] captionShadowData = loadBytes(classLoader, "com/belnevo/pelvorix/server/internal/Adornments/Res/Rounded/RoundedCaptionShadow.txt.bin");
    captionShadowEntry[1] = captionShadowData;
    contents[2] = captionShadowEntry;

    Object[] shadowEntry = new Object[2];
    shadowEntry[0] = "RoundedShadow.txt";
    byte[] shadowData = loadBytes(classLoader, "com/belnevo/pelvorix/server/internal/Adornments/Res/Rounded/RoundedShadow.txt.bin");
    shadowEntry[1] = shadowData;
    contents[3] = shadowEntry;

    // Bitmap rows begin at index 4, the threshold used in getResourceValue, so adding another byte
    // row means moving both the rows and the threshold.
    Object[] borderEntry = new Object[2];
    borderEntry[0] = "ImgBorder.bmp";
    java.net.URL borderUrl = classLoader.getResource("com/belnevo/pelvorix/server/internal/Adornments/Res/Rounded/ImgBorder.bmp");
    Bitmap border = loadBitmap(borderUrl);
    borderEntry[1] = border;
    contents[4] = borderEntry;

    Object[] maskEntry = new Object[2];
    maskEntry[0] = "ImgMask.bmp";
    java.net.URL maskUrl = classLoader.getResource("com/belnevo/pelvorix/server/internal/Adornments/Res/Rounded/ImgMask.bmp");
    Bitmap mask = loadBitmap(maskUrl);
    maskEntry[1] = mask;
    contents[5] = maskEntry;}

  protected Object[][] getContents()
  {
    return contents;
  }

  // Bitmap entries are handed out as copies
  protected Object getResourceValue(int n) {
    // For example, n=2 returns the caption-shadow bytes as stored, while n=4 takes the Bitmap
    // branch and yields a copy of the border. Any n outside 0..5 throws
    // ArrayIndexOutOfBoundsException.
    return (n < 4) ? contents[n][1] : ((Bitmap)contents[n][1]).copy();}}
