package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Lists all available command styles that might be used in this version of desktop tools.
 */
public enum CommandStyles
{
  /**
   * Null value.
   */
  NONE( 0 ), 
  /**
   * Simple check box.
   */
  TWO_STATE( 1 ), 
  /**
   * First command in group.
   */
  GROUP( 2 ), 
  /**
   * Command is used for menu head.
   */
  HEAD( 4 ), 
  /**
   * Command is used for group inside toolbar.
   */
  GROUP_HEAD( 6 ), 
  /**
   * Command is used for selecting automatically updating.
   */
  SELECTOR( 8 ), 
  /**
   * Prefer image type of command.
   */
  PREFER_IMAGE( 16 ), 
  /**
   * Command is going to be drawn by user (using only in menu and combobox drawing).
   * If specified, TextAlign and ImageAlign are ignored.
   */
  OWNER_DRAW( 32 ), 
  /**
   * Prefer child images in menu levels from level 0.
   */
  CHILD_IMAGE( 64 ), 
  VIRTUAL_LIST( 128 ), 
  SMART_LIST( 256 ), 
  /**
   * If specified, then command is draws as group of text. Commands like ZoomComboBox.
   */
  SHOW_TEXT_ONLY( 512 ), 
  /**
   * Menu make items as selectors, only one child can has 'checked' state.
   */
  SELECTOR_CHILD( 1024 ), 
  /**
   * Check UI commands that should be placed in transposed order.
   */
  TRANSPOSED( 2048 );
  /**
   * Every value from TWO_STATE to TRANSPOSED is a single bit except GROUP_HEAD, which is GROUP (2)
   * plus HEAD (4).
   */
  private final int value;
  
  CommandStyles(int intValue)
  {
    this.value = intValue;
  }

  public static int getUnderlyingValue(CommandStyles e)
  {
    return e.value;
  }

  /**
   * Only exact matches count, so getEnumValue(6) returns GROUP_HEAD.
   */
  public static CommandStyles getEnumValue(int value)
  {
    for(CommandStyles object : CommandStyles.values())
    {
      if (getUnderlyingValue(object) == value)
        return object;
    }

    throw new IllegalArgumentException();
  }

  /**
   * Converts an integer to the set of this Enum.</br>
   * If an integer represents the value not defined by the Enum (or set of Enums), 
   * then the nearest subset would be selected (there's no exception)
   */
  public static java.util.EnumSet<CommandStyles> getEnumSetValue(int value)
  {
    java.util.EnumSet<CommandStyles> result = java.util.EnumSet.noneOf(CommandStyles.class);
    CommandStyles[] values = CommandStyles.values();
    Arrays.sort(values);
    for (CommandStyles e : values)
    {
      int eValue = getUnderlyingValue(e);
      // For 6, in declaration order: NONE matches and TWO_STATE does not. GROUP takes 2 and HEAD
      // takes 4, leaving 0, so GROUP_HEAD is not added and the result is {NONE, GROUP, HEAD}.
      if ((eValue & value) == eValue)
      {
        value -= eValue;
        result.add(e);
      }
    }

    return result;
  }

  public static int getUnderlyingValue(java.util.EnumSet<CommandStyles> set)
  {
    int result = 0;
    for (CommandStyles e : set)
      result |= getUnderlyingValue(e);

    return result;
  }
}
