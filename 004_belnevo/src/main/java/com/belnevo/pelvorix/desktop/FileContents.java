/*
 * Maps file-content flags to integer bit masks and back. getEnumValue does an exact lookup and
 * throws IllegalArgumentException on no match, getEnumSetValue splits a mask into constants, and
 * the set form of getUnderlyingValue ORs them back together. Most constants are single bits, while
 * ALL, TEMPLATE and DEFAULT each combine several bits.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum FileContents
{
	GENERAL(1),

	FONTS(2),

	SCALE(4),

	TITLES(8),

	COLORS_AND_STYLES(16),

	SERIES_ATTRIBUTES(32),

	PER_POINT_ATTRIBUTES(64),

	TEXT(128),

	DATA(512),

	DOCKABLE_BARS(1024),

	EXTENSIONS(2048),

	PRINTER_INFO(4096),

	PICTURES(8192),

	AXIS_SECTIONS(16384),

	CUSTOM_GRIDLINES(32768),

	LICENSE(65536),

	INTERNET(131072),

	SCROLL_ZOOM_INFO(262144),

	DATA_BIND(524288),

	ALL(1048575),

	REUSE_EXTENSIONS(1048576),

	TITLES_TEXT(2097152),

	TEMPLATE(1109051),

	DEFAULT(1900543);

  private final int underlyingValue;

  private FileContents (int underlyingValue)
  {
    this.underlyingValue = underlyingValue;
  }

  public static int getUnderlyingValue(FileContents enumValue)
  {
    return enumValue.underlyingValue;
  }

  public static FileContents getEnumValue(int underlyingValue)
  {
    for(FileContents value : FileContents.values())
    {
      if(FileContents.getUnderlyingValue(value) == underlyingValue)
      {
        return value;
      }
    }
    throw new IllegalArgumentException();
  }
  public static EnumSet<FileContents> getEnumSetValue(int value)
  {
    int rest = value;
    FileContents[] vals = FileContents.values();
    Arrays.sort(vals);
    EnumSet<FileContents> res = EnumSet.noneOf(FileContents.class);
    for(FileContents val : vals)
    {
      int um = FileContents.getUnderlyingValue(val);
      // The single bits come first in declaration order and claim their bits before any combined
      // constant is tried. As a result, 1048575 splits into the nineteen single flags declared
      // before ALL, not into ALL itself. The 256 bit, which no single-bit constant has, is dropped
      // from the result.
      if((um & rest) == um)
      {
        rest = rest - um;
        res.add(val);
      }
    }
    return res;
  }
  
  public static int getUnderlyingValue(EnumSet<FileContents> set)
  {
    int value = 0;
    for(FileContents val : set)
    {
      value |= FileContents.getUnderlyingValue(val);
    }     
    return value;
  }
}
