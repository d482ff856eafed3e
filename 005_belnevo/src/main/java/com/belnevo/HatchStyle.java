/*
 * Maps hatch patterns to native integer codes and back. Lookups scan the constants in declaration
 * order, and set conversions use bit overlap. Several constants share a code.
 */
package com.belnevo;

import java.util.EnumSet;

public enum HatchStyle
{
  BACKWARD_DIAGONAL(3),  
  
  CROSS(4),  
  
  DARK_DOWNWARD_DIAGONAL(20),  
  
  DARK_HORIZONTAL(29),  
  
  DARK_UPWARD_DIAGONAL(21),  
  
  DARK_VERTICAL(28),  
  
  DASHED_DOWNWARD_DIAGONAL(30),  
  
  DASHED_HORIZONTAL(32),  
  
  DASHED_UPWARD_DIAGONAL(31),  
  
  DASHED_VERTICAL(33),  
  
  DIAGONAL_BRICK(38),  
  
  DIAGONAL_CROSS(5),  
  
  DIVOT(42),  
  
  DOTTED_DIAMOND(44),  
  
  DOTTED_GRID(43),  
  
  FORWARD_DIAGONAL(2),  
  
  HORIZONTAL(0),  
  
  HORIZONTAL_BRICK(39),  
  
  LARGE_CHECKER_BOARD(50),  
  
  LARGE_CONFETTI(35),  
  
  /**
   * Shares code 4 with CROSS. getEnumValue(4) returns CROSS because CROSS is declared first, so
   * LARGE_GRID never comes back from a lookup.
   */
  LARGE_GRID(4),  
  
  LIGHT_DOWNWARD_DIAGONAL(18),  
  
  LIGHT_HORIZONTAL(25),  
  
  LIGHT_UPWARD_DIAGONAL(19),  
  
  LIGHT_VERTICAL(24),  
  
  /**
   * Has the same code as SOLID_DIAMOND (52), so lookups of 52 return MAX, which comes first.
   */
  MAX(52),  
  
  /**
   * Has the same code 0 as HORIZONTAL, which is declared earlier and wins lookups. A zero code
   * also never enters an EnumSet.
   */
  MIN(0),  
  
  NARROW_HORIZONTAL(27),  
  
  NARROW_VERTICAL(26),  
  
  OUTLINED_DIAMOND(51),  
  
  PERCENT_05(6),  
  
  PERCENT_10(7),  
  
  PERCENT_20(8),  
  
  PERCENT_25(9),  
  
  PERCENT_30(10),  
  
  PERCENT_40(11),  
  
  PERCENT_50(12),  
  
  PERCENT_60(13),  
  
  PERCENT_70(14),  
  
  PERCENT_75(15),  
  
  PERCENT_80(16),  
  
  PERCENT_90(17),  
  
  PLAID(41),  
  
  SHINGLE(45),  
  
  SMALL_CHECKER_BOARD(49),  
  
  SMALL_CONFETTI(34),  
  
  SMALL_GRID(48),  
  
  SOLID_DIAMOND(52),  
  
  SPHERE(47),  
  
  TRELLIS(46),  
  
  VERTICAL(1),  
  
  /**
   * Its value -1 has every bit set, so getEnumSetValue adds it for any nonzero input, and any set
   * containing it converts back to -1.
   */
  UDEFINED(-1),  
  
  WAVE(37),  
  
  WEAVE(40),  
  
  WIDE_DOWNWARD_DIAGONAL(22),  
  
  WIDE_UPWARD_DIAGONAL(23),  
  
  ZIG_ZAG(36);
  
  private final int value;
  
  private HatchStyle(int value)
  {
    this.value = value;
  }
  
  public static int getUnderlyingValue(HatchStyle value)
  {
    return value.value;
  }

  // The version-8 wrappers (annotation 006) ask the value itself.
  public int getUnderlyingValue() { return value; }
  
  public static HatchStyle getEnumValue(int value)
  {
    for (HatchStyle curValue : values()) {
      if (getUnderlyingValue(curValue) == value) {
        return curValue;
      }
    }
    throw new IllegalArgumentException();
  }
  
  public static EnumSet<HatchStyle> getEnumSetValue(int value)
  {
    EnumSet<HatchStyle> values = EnumSet.noneOf(HatchStyle.class);
    for (HatchStyle curValue : values())
    {
      int curVal = getUnderlyingValue(curValue);
      // The codes are not single bits, so one input pulls in many constants. For example, 3
      // matches every constant whose code shares a bit with it, such as VERTICAL, FORWARD_DIAGONAL
      // and BACKWARD_DIAGONAL.
      if ((curVal & value) != 0) {
        values.add(curValue);
      }
    }
    return values;
  }
  
  public static int getUnderlyingValue(EnumSet<HatchStyle> values)
  {
    int retVal = 0;
    for (HatchStyle curValue : values) {
      retVal |= getUnderlyingValue(curValue);
    }
    return retVal;
  }
}
