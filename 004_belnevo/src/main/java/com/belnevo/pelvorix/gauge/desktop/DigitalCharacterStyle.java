/*
 * Maps each public character style constant to one internal CharacterStyleDefinition, built once
 * from its static factory when the enum loads, and registers that pairing with TypeRegistry. The
 * nested Resolver converts in both directions: from an enum constant to its wrapped definition,
 * and from a definition back to the first constant whose definition equals it. Both directions
 * return null for null and throw IllegalArgumentException for anything else.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.CharacterStyleDefinition;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum DigitalCharacterStyle
{
  SEVEN_SEGMENTS_01(CharacterStyleDefinition.sevenSegments01()),
  SEVEN_SEGMENTS_02(CharacterStyleDefinition.sevenSegments02()),
  SEVEN_SEGMENTS_03(CharacterStyleDefinition.sevenSegments03()),
  SEVEN_SEGMENTS_04(CharacterStyleDefinition.sevenSegments04()),
  SEVEN_SEGMENTS_05(CharacterStyleDefinition.sevenSegments05()),
  SEVEN_SEGMENTS_06(CharacterStyleDefinition.sevenSegments06()),
  SEVEN_SEGMENTS_07(CharacterStyleDefinition.sevenSegments07()),
  FOURTEEN_SEGMENTS_01(CharacterStyleDefinition.fourteenSegments01()),
  FOURTEEN_SEGMENTS_02(CharacterStyleDefinition.fourteenSegments02()),
  FOURTEEN_SEGMENTS_03(CharacterStyleDefinition.fourteenSegments03()),
  FOURTEEN_SEGMENTS_04(CharacterStyleDefinition.fourteenSegments04()),
  FOURTEEN_SEGMENTS_05(CharacterStyleDefinition.fourteenSegments05()),
  FOURTEEN_SEGMENTS_06(CharacterStyleDefinition.fourteenSegments06()),
  FOURTEEN_SEGMENTS_07(CharacterStyleDefinition.fourteenSegments07()),
  FOURTEEN_SEGMENTS_08(CharacterStyleDefinition.fourteenSegments08()),
  LED_01(CharacterStyleDefinition.led01()),
  LED_02(CharacterStyleDefinition.led02()),
  LED_03(CharacterStyleDefinition.led03()),
  LED_04(CharacterStyleDefinition.led04()),
  LED_05(CharacterStyleDefinition.led05()),
  LED_06(CharacterStyleDefinition.led06()),
  LED_07(CharacterStyleDefinition.led07()),
  LED_08(CharacterStyleDefinition.led08());
  
  /**
   * Enum constants are constructed before this block runs, so every netStyle is already set when
   * the two classes are registered.
   */
  static
  {
    DigitalCharacterStyle.Resolver.init();
  }
  
  /**
   * Set once by the constructor. If two constants held equal definitions, getAPIObject would
   * always return the one declared first.
   */
  protected CharacterStyleDefinition netStyle = (CharacterStyleDefinition)null;
  
  private DigitalCharacterStyle(CharacterStyleDefinition netStyle)
  {
    this.netStyle = netStyle;
  }
  
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(DigitalCharacterStyle.class, CharacterStyleDefinition.class);
    }
    
    public static Object getNETObject(Object value)
    {
      if (value == null) {
        return null;
      }
      if ((value instanceof DigitalCharacterStyle)) {
        return ((DigitalCharacterStyle)(DigitalCharacterStyle)value).netStyle;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * Linear search over all 23 constants in declaration order. A CharacterStyleDefinition that
     * equals none of them falls out of the loop and is rejected with the same exception as an
     * argument of the wrong type.
     */
    public static Object getAPIObject(Object value)
    {
      if (value == null) {
        return null;
      }
      if ((value instanceof CharacterStyleDefinition)) {
        for (DigitalCharacterStyle css : DigitalCharacterStyle.values()) {
          if (((CharacterStyleDefinition)value).equals(css.netStyle)) {
            return css;
          }
        }
      }
      throw new IllegalArgumentException();
    }
  }
}
