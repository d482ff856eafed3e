/*
 * Maps file formats to the integer codes 0 to 5 and back; getEnumValue returns the constant with
 * the exact code or throws IllegalArgumentException.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum FileFormat
{
	BINARY(0),

	BINARY_TEMPLATE(1),

	XML(2),

	TEXT(3),

	BITMAP(4),

	METAFILE(5);

  private final int underlyingValue;

  private FileFormat (int underlyingValue)
  {
    this.underlyingValue = underlyingValue;
  }

  public static int getUnderlyingValue(FileFormat enumValue)
  {
    return enumValue.underlyingValue;
  }

  public static FileFormat getEnumValue(int underlyingValue)
  {
    for(FileFormat value : FileFormat.values())
    {
      if(FileFormat.getUnderlyingValue(value) == underlyingValue)
      {
        return value;
      }
    }
    throw new IllegalArgumentException();
  }
  public static EnumSet<FileFormat> getEnumSetValue(int value)
  {
    int rest = value;
    FileFormat[] vals = FileFormat.values();
    Arrays.sort(vals);
    EnumSet<FileFormat> res = EnumSet.noneOf(FileFormat.class);
    for(FileFormat val : vals)
    {
      // The codes are sequential rather than bit flags, so 5 splits into BINARY (code 0, which
      // always matches), BINARY_TEMPLATE (1) and BITMAP (4), not METAFILE; ORing those gives 5
      // again.
      int um = FileFormat.getUnderlyingValue(val);
      if((um & rest) == um)
      {
        rest = rest - um;
        res.add(val);
      }
    }
    return res;
  }
  
  public static int getUnderlyingValue(EnumSet<FileFormat> set)
  {
    int value = 0;
    for(FileFormat val : set)
    {
      value |= FileFormat.getUnderlyingValue(val);
    }     
    return value;
  }
}
