/*
 * Enum of 30 border styles: 19 circular, 7 semi-circular and 4 rectangular. Each constant holds
 * the internal BorderStyle returned by a factory method when the enum is initialized. RadialBorder
 * uses the nested Resolver to turn a constant into its internal style for the setter and to turn
 * an internal style back into a constant for the getter. The static block registers the enum with
 * BorderStyle in TypeRegistry.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.BorderStyle;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum RadialBorderStyle
{
    CIRCULAR_BORDER_01(BorderStyle.circularBorder01()),
    CIRCULAR_BORDER_02(BorderStyle.circularBorder02()),
    CIRCULAR_BORDER_03(BorderStyle.circularBorder03()),
    CIRCULAR_BORDER_04(BorderStyle.circularBorder04()),
    CIRCULAR_BORDER_05(BorderStyle.circularBorder05()),
    CIRCULAR_BORDER_06(BorderStyle.circularBorder06()),
    CIRCULAR_BORDER_07(BorderStyle.circularBorder07()),
    CIRCULAR_BORDER_08(BorderStyle.circularBorder08()),
    CIRCULAR_BORDER_09(BorderStyle.circularBorder09()),
    CIRCULAR_BORDER_10(BorderStyle.circularBorder10()),
    CIRCULAR_BORDER_11(BorderStyle.circularBorder11()),
    CIRCULAR_BORDER_12(BorderStyle.circularBorder12()),
    CIRCULAR_BORDER_13(BorderStyle.circularBorder13()),
    CIRCULAR_BORDER_14(BorderStyle.circularBorder14()),
    CIRCULAR_BORDER_15(BorderStyle.circularBorder15()),
    CIRCULAR_BORDER_16(BorderStyle.circularBorder16()),
    CIRCULAR_BORDER_17(BorderStyle.circularBorder17()),
    CIRCULAR_BORDER_18(BorderStyle.circularBorder18()),
    CIRCULAR_BORDER_19(BorderStyle.circularBorder19()),
    SEMI_CIRCULAR_BORDER_01(BorderStyle.semiCircularBorder01()),
    SEMI_CIRCULAR_BORDER_02(BorderStyle.semiCircularBorder02()),
    SEMI_CIRCULAR_BORDER_03(BorderStyle.semiCircularBorder03()),
    SEMI_CIRCULAR_BORDER_04(BorderStyle.semiCircularBorder04()),
    SEMI_CIRCULAR_BORDER_05(BorderStyle.semiCircularBorder05()),
    SEMI_CIRCULAR_BORDER_06(BorderStyle.semiCircularBorder06()),
    SEMI_CIRCULAR_BORDER_07(BorderStyle.semiCircularBorder07()),
    RECTANGULAR_BORDER_01(BorderStyle.rectangularBorder01()),
    RECTANGULAR_BORDER_02(BorderStyle.rectangularBorder02()),
    RECTANGULAR_BORDER_03(BorderStyle.rectangularBorder03()),
    RECTANGULAR_BORDER_04(BorderStyle.rectangularBorder04());


    /**
     * The constants, and so all 30 factory calls, are created before this block runs.
     */
    static
    {
        Resolver.init();
    }


    RadialBorderStyle(BorderStyle internal)
    {
        internalStyle = internal;
    }


    /**
     * Set once per constant in the constructor and read by Resolver in both directions.
     */
    protected BorderStyle internalStyle = (BorderStyle)null;

    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(RadialBorderStyle.class, BorderStyle.class);
        }


        /**
         * A null argument gives null, a constant gives its internal style, and any other type
         * throws IllegalArgumentException.
         */
        public static java.lang.Object getNETObject(java.lang.Object o)
        {
            if (o == null)
                return null;
            if (o instanceof RadialBorderStyle)
            {
                return ((RadialBorderStyle)o).internalStyle;
            }
            else
                throw new java.lang.IllegalArgumentException();
        }


        /**
         * Linear scan in declaration order using the internal style's equals. An object equal to
         * semiCircularBorder03() is checked against 21 earlier constants and then returns
         * SEMI_CIRCULAR_BORDER_03. A non-BorderStyle argument, or one that matches none of the 30
         * constants, ends in IllegalArgumentException.
         */
        public static java.lang.Object getAPIObject(java.lang.Object o)
        {
            if (o == null)
                return null;
            if (o instanceof BorderStyle)
            {
                for (RadialBorderStyle currentApiEnum : RadialBorderStyle.values())
                {
                    if (o.equals(currentApiEnum.internalStyle))
                        return currentApiEnum;
                }
            }
            throw new java.lang.IllegalArgumentException();
        }

    }

}
