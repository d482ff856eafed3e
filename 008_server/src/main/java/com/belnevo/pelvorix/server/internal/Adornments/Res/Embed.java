/*
 * Creates, once at class initialisation, a static three-row name/value table for the Embed
 * adornment. Row 0 holds bytes from a .bin resource, and rows 1 and 2 hold border and mask bitmaps
 * loaded from classpath URLs. getContents hands over the full table, and getResourceValue serves
 * one row by index.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Res;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

import java.net.URL;

public class Embed extends ResourceBundleBase {
  private static Object[][] contents;
  static
  {
    ClassLoader classLoader = Embed.class.getClassLoader();

    contents = new Object[3][];
    Object[] textEntry = new Object[2];
    textEntry[0] = "Embed.txt";
    byte[] textData = loadBytes(classLoader, "com/belnevo/pelvorix/server/internal/Adornments/Res/Embed/Embed.txt.bin");
    textEntry[1] = textData;
    contents[0] = textEntry;
    Object[] borderEntry = new Object[2];
    borderEntry[0] = "ImgBorder.bmp";
    URL borderUrl = classLoader.getResource("com/belnevo/pelvorix/server/internal/Adornments/Res/Embed/ImgBorder.bmp");
    Bitmap border = loadBitmap(borderUrl);
    borderEntry[1] = border;
    contents[1] = borderEntry;
    Object[] maskEntry = new Object[2];
    maskEntry[0] = "ImgMask.bmp";
    java.net.URL maskUrl = classLoader.getResource("com/belnevo/pelvorix/server/internal/Adornments/Res/Embed/ImgMask.bmp");
    Bitmap mask = loadBitmap(maskUrl);
    maskEntry[1] = mask;
    contents[2] = maskEntry;}

  protected Object[][] getContents()
  {
    return contents;
  }

  // Bitmap entries are handed out as copies
  protected Object getResourceValue(int n) {
    // Row 0 gives back the stored byte array itself, and rows 1 and 2 must be Bitmaps or the cast
    // fails. Any n outside 0..2 throws ArrayIndexOutOfBoundsException.
    return (n < 1) ? contents[n][1] : ((Bitmap)contents[n][1]).copy();}}
