/*
 * Loads a border bitmap, a mask bitmap and a table of layout rectangles for one adornment name,
 * all from a single NameProvider. The constructor fetches "ImgBorder{name}.bmp" and
 * "ImgMask{name}.bmp" and turns the mask's default color transparent. It then reads the cells from
 * the same provider's stream of counts, so that stream must be positioned at the cell table.
 * copyFrom assigns the source's three references to this object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Bounds;

public final class AdornmentImages extends Object {
  public Bitmap border = (Bitmap)null;
  public Bitmap mask = (Bitmap)null;
  public Bounds[] segments = (Bounds[])null;
  public AdornmentImages(NameProvider nameProvider, String name) {
    border = (Bitmap)nameProvider.getImage(String.format(new String("ImgBorder{0}.bmp"), new Object[] {name}));
    mask = (Bitmap)nameProvider.getImage(String.format(new String("ImgMask{0}.bmp"), new Object[] {name}));
    // Only the mask is changed here: pixels matching Color.defaultColor() become transparent, and
    // the border bitmap keeps every pixel as loaded.
    mask.makeTransparent(Color.defaultColor().copy());
    segments = readCells(nameProvider);
  }
  @Override
  public Object copyFrom(Object value) {
    super.copyFrom((AdornmentImages)value);
    border = ((AdornmentImages)value).border;
    mask = ((AdornmentImages)value).mask;
    segments = ((AdornmentImages)value).segments;
    return this;
  }
  /**
   * Reads the layout cells as ImageInfoList.readRectangles does: a count (-1 gives null), the
   * number of entries, then index, x, y, width and height per entry; skipped slots stay empty.
   */
  private static Bounds[] readCells(NameProvider reader) {
    int count = reader.getCount().mValue;
    // A count of -1 means there is no table, and no further values are read from the provider.
    if (count == -1) return null;
    Bounds[] result = Bounds.newArray(count);
    int entries = reader.getCount().mValue;
    int index = 0;
    for (int k = 0; k < entries; k++) {
      // Max keeps slots moving forward: read indexes 0, 5, 3 go to slots 0, 5 and 6, because after
      // slot 5 the running index is already 6.
      index = Math.max(index, reader.getCount().mValue);
      int x = reader.getCount().mValue, y = reader.getCount().mValue;
      int width = reader.getCount().mValue, height = reader.getCount().mValue;
      // Each entry fills an existing Bounds in place; an index at or past count makes the array
      // access throw.
      result[index++].set(x, y, width, height);
    }
    return result;
  }
  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_Adornments();
  }
}
