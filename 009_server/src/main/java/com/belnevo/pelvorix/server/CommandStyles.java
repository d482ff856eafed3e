/*
 * Defines command style flags and converts between a single constant, an int bit mask and an
 * EnumSet.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum CommandStyles
{
  NONE(0x0),
  
  TWO_STATE(0x1),
  
  GROUP(0x2),
  
  HEAD(0x4),
  
  GROUP_HEAD(0x6),
  
  SELECTOR(0x8),
  
  PREFER_IMAGE(0x10),
  
  OWNER_DRAW(0x20),
  
  CHILD_IMAGE(0x40),
  
  VIRTUAL_LIST(0x80),
  
  SMART_LIST(0x100),
  
  SHOW_TEXT_ONLY(0x200),
  
  SELECTOR_CHILD(0x400),
  
  TRANSPOSED(0x800);
  
  private final int value;
  
  private CommandStyles(int value)
  {
    this.value = value;
  }
  
  public static int getUnderlyingValue(CommandStyles value)
  {
    return value.value;
  }
  
  /**
   * Returns the first constant in declaration order whose value equals value, and throws
   * IllegalArgumentException when none does.
   */
  public static CommandStyles getEnumValue(int value)
  {
    for (CommandStyles item : CommandStyles.values())
    {
      if (getUnderlyingValue(item) == value)
        return item;
    }
    throw new IllegalArgumentException();
  }
  
  /**
   * Walks the constants in declaration order, taking each one whose bits all remain in value and
   * subtracting them. For 0x6, GROUP takes 0x2 and HEAD takes 0x4, leaving 0, so GROUP_HEAD is not
   * added.
   */
  public static EnumSet<CommandStyles> getEnumSetValue(int value)
  {
    CommandStyles[] values = values();
    Arrays.sort(values);
    EnumSet result = EnumSet.noneOf(CommandStyles.class);
    for (CommandStyles item : values)
    {
      int innerValue = getUnderlyingValue(item);
      if ((innerValue & value) == innerValue)
      {
        value -= innerValue;
        result.add(item);
      }
    }
    return result;
  }
  
  /**
   * ORs the members' values together, so {GROUP, HEAD} and {GROUP_HEAD} both give 0x6.
   */
  public static int getUnderlyingValue(EnumSet<CommandStyles> value)
  {
    int result = 0;
    for (CommandStyles item : value) {
      result |= getUnderlyingValue(item);
    }
    return result;
  }
}
