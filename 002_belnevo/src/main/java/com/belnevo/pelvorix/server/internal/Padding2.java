package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * One stop of an image border skin, as its descriptor holds it: the dock bits (0x1 left, 0x2 top,
 * 0x4 right, 0x8 bottom) and four distances whose meaning follows them (see
 * BorderPainter.computeRects).
 */
public final class Padding2 extends com.belnevo.sfxnet.System.Object
{
  public int dock = 0;
  public int left = 0;
  public int top = 0;
  public int right = 0;
  public int bottom = 0;

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Adornments_8();
  }

  /** Every slot its own stop, as 009's AdornmentStyleBase fills them field by field. */
  public static Padding2[] createArray(com.belnevo.sfxnet.System.Int32 count)
  {
    Padding2[] items = new Padding2[count.mValue];
    for (int i = 0; i < items.length; i++) {
      items[i] = new Padding2();
    }
    return items;
  }
}
