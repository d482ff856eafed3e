/*
 * Numbers the four file formats 0 to 3 and converts between constants, single ints and bit-flag
 * sets. getEnumValue throws IllegalArgumentException for any other int.
 */
package com.belnevo.pelvorix.gauge.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum FileFormat
{
  XML('\000'),  BINARY('\001'),  BINARY_TEMPLATE('\002'),  XML_TEMPLATE('\003');
  
  private final int underlyingValue;
  
  private FileFormat(int underlyingValue)
  {
    this.underlyingValue = underlyingValue;
  }
  
  public static int getUnderlyingValue(FileFormat value)
  {
    return value.underlyingValue;
  }
  
  public static FileFormat getEnumValue(int underlyingValue)
  {
    for (FileFormat value : values()) {
      if (getUnderlyingValue(value) == underlyingValue) {
        return value;
      }
    }
    throw new IllegalArgumentException();
  }
  
  /**
   * XML has value 0, so 0 & mask equals 0 and XML is in every result. For 3, the result is XML,
   * then BINARY (1, leaving 2), then BINARY_TEMPLATE (2, leaving 0), while XML_TEMPLATE fails.
   * Input 0 gives just XML.
   */
  public static EnumSet<FileFormat> getEnumSetValue(int underlyingValue)
  {
    FileFormat[] values = values();
    Arrays.sort(values);
    EnumSet<FileFormat> result = EnumSet.noneOf(FileFormat.class);
    for (FileFormat item : values)
    {
      int value = getUnderlyingValue(item);
      if ((value & underlyingValue) == value)
      {
        underlyingValue -= value;
        result.add(item);
      }
    }
    return result;
  }
  
  public static int getUnderlyingValue(EnumSet<FileFormat> value)
  {
    int result = 0;
    for (FileFormat item : value) {
      result |= getUnderlyingValue(item);
    }
    return result;
  }
}
