/*
 * Pairs each border effect with an integer code from 0 to 5 and converts codes to a constant, to a
 * set, and back.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum BorderEffect
{

    NONE(0),
    RAISED(1),
    LIGHT(2),
    DARK(3),
    OPPOSITE(4),
    SHADOW(5)
;
        public static int getUnderlyingValue(BorderEffect target) {
            return  target.underlyingValue;
        }
        /**
         * Linear search by code; a number outside 0 to 5 throws IllegalArgumentException.
         */
        public static BorderEffect getEnumValue(int aValue) {
            for (BorderEffect value : BorderEffect.values()) {
                if(getUnderlyingValue(value) == aValue) {
                    return value;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<BorderEffect> getEnumSetValue(int aValue)
        {
            BorderEffect[] localBorderEffects = BorderEffect.values();
            Arrays.sort(localBorderEffects);
            EnumSet localEnumSet = EnumSet.noneOf(BorderEffect.class);
            for (BorderEffect value : localBorderEffects)  {
                int i = getUnderlyingValue(value);
                // NONE's code 0 passes for any input; aValue 5 keeps NONE, RAISED (remainder 4)
                // and OPPOSITE (remainder 0), skipping LIGHT, DARK and SHADOW.
                if ((i & aValue) != i) {
                    continue;
                }
                aValue -= i;
                localEnumSet.add(value);
            }
            return localEnumSet;
        }

        public static int getUnderlyingValue(EnumSet<BorderEffect> aValue) {
            int i = 0;
            for(BorderEffect value : aValue) {
                // Overlapping codes merge: RAISED and LIGHT give 1 | 2 = 3, the code of DARK.
                i |= getUnderlyingValue(value);
            }
            return i; 
        }

        private final int underlyingValue;
        BorderEffect(int theUnderlyingValue) {
            this.underlyingValue = theUnderlyingValue;
        }
    }
