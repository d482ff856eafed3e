/*
 * Marker shapes with fixed integer codes 0 to 12, converted to and from those codes singly or as
 * sets.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum MarkerShape
{
  NONE(0),
  RECT(1),
  CIRCLE(2),
  TRIANGLE(3),
  DIAMOND(4),
  MARBLE(5),
  HORIZONTAL_LINE(6),
  VERTICAL_LINE(7),
  CROSS(8),
  INVERTED_TRIANGLE(9),
  X(10),
  PICTURE(11),
  MANY(12); 

  private final int underlyingValue;

  private MarkerShape(int value)
  { underlyingValue = value; }
  
  public static int getUnderlyingValue(MarkerShape enumObj)
  { return enumObj.underlyingValue; }
  
  /**
   * Linear scan; a code that matches no constant throws IllegalArgumentException.
   */
  public static MarkerShape getEnumValue(int value)
  {
    for (MarkerShape enumObj : MarkerShape.values())
      if (getUnderlyingValue(enumObj) == value)
        return enumObj;

    throw new IllegalArgumentException();
  }

  /**
   * Walks the constants in ascending code order, adding each whose bits all remain in value and
   * subtracting them; NONE (0) always passes. For 5: NONE, RECT (leaving 4), then DIAMOND, giving
   * {NONE, RECT, DIAMOND}.
   */
  public static EnumSet<MarkerShape> getEnumSetValue(int value)
  {
    MarkerShape[] enumObjs = MarkerShape.values();
    Arrays.sort(enumObjs);
    EnumSet<MarkerShape> enumSet = EnumSet.noneOf(MarkerShape.class);
    int enumValue;

    for (MarkerShape enumObj : enumObjs)
    {
      enumValue = getUnderlyingValue(enumObj); 
      if ((enumValue & value) == enumValue)
      {
        value -= enumValue;
        enumSet.add(enumObj);
      }
    }
    
    return enumSet;
  }

  public static int getUnderlyingValue(EnumSet<MarkerShape> enumSet)
  {
    int value = 0;

    for (MarkerShape enumObj : enumSet)
      value = value | getUnderlyingValue(enumObj);

    return value;
  }
  
}
