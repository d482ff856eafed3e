/*
 * Names each linear border style and ties it to an internal style object fetched from a static
 * getter while the constants are created. The nested Resolver maps a constant to its internal
 * object directly, and maps back by scanning the constants for an equal internal object. The
 * static block, which runs after the constants exist, registers this pairing with TypeRegistry.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

public enum LinearBorderStyle
{
  /**
   * Each constant's argument is evaluated once during enum initialization, so the internal getters
   * run when this enum is first loaded.
   */
  LINEAR_BORDER_01(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getLinearBorder01()), 
  
  LINEAR_BORDER_02(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getLinearBorder02()), 
  
  LINEAR_BORDER_03(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getLinearBorder03()), 
  
  LINEAR_BORDER_04(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getLinearBorder04()), 
  
  LINEAR_BORDER_05(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getLinearBorder05()), 
  
  LINEAR_BORDER_06(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getLinearBorder06()), 
  
  LINEAR_BORDER_07(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getLinearBorder07()), 
  
  LINEAR_BORDER_08(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getLinearBorder08()), 
  
  LINEAR_BORDER_09(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getLinearBorder09()), 
  
  LINEAR_BORDER_10(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getLinearBorder10()), 
  
  LINEAR_BORDER_11(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getLinearBorder11()), 
  
  LINEAR_BORDER_12(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getLinearBorder12()), 
  
  LINEAR_BORDER_13(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getLinearBorder13()), 
  
  LINEAR_BORDER_14(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getLinearBorder14()), 
  
  LINEAR_BORDER_15(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getLinearBorder15()), 
  
  LINEAR_BORDER_16(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getLinearBorder16()), 
  
  LINEAR_BORDER_17(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getLinearBorder17()), 
  
  LINEAR_BORDER_18(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getLinearBorder18()), 
  
  THERMOMETER_01(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getThermometer01()), 
  
  THERMOMETER_02(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getThermometer02()), 
  
  THERMOMETER_03(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.getThermometer03());
  
  /**
   * Set once by the constructor and read by Resolver in both directions.
   */
  protected com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle underlyingStyle = null;
  
  private LinearBorderStyle(com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle style)
  {
    this.underlyingStyle = style;
  }
  
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(LinearBorderStyle.class, com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle.class);
    }
    
    /**
     * Null maps to null, and a non-null object that is not a LinearBorderStyle throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object object)
    {
      if (object == null)
        return null;
      if ((object instanceof LinearBorderStyle))
        return ((LinearBorderStyle)object).underlyingStyle;
      throw new IllegalArgumentException();
    }
    
    /**
     * Scans the constants in declaration order and returns the first whose internal style equals
     * the argument. An internal style that matches no constant, or an object of another type,
     * throws IllegalArgumentException.
     */
    public static Object getAPIObject(Object object)
    {
      if (object == null)
        return null;
      if ((object instanceof com.belnevo.pelvorix.gauge.desktop.internal.UnderlyingLinearBorderStyle)) {
        for (LinearBorderStyle enumValue : values()) {
          if (object.equals(enumValue.underlyingStyle))
            return enumValue;
        }
      }
      throw new IllegalArgumentException();
    }
  }
  
  static
  {
    LinearBorderStyle.Resolver.init();
  }
}
