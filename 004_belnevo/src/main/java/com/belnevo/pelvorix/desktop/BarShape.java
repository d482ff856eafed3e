/*
 * Pairs each bar shape with an integer code from 0 to 3 and converts codes to a constant, to a
 * set, and back.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

public enum BarShape
{

    RECTANGLE(0),
    CYLINDER(1),
    CONE(2),
    PYRAMID(3)
;
        public static int getUnderlyingValue(BarShape target) {
            return  target.underlyingValue;
        }
        /**
         * Returns the first constant whose code equals aValue; any other number throws
         * IllegalArgumentException.
         */
        public static BarShape getEnumValue(int aValue) {
            for (BarShape value : BarShape.values()) {
                if(getUnderlyingValue(value) == aValue) {
                    return value;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<BarShape> getEnumSetValue(int aValue)
        {
            BarShape[] localBarShapes = BarShape.values();
            Arrays.sort(localBarShapes);
            EnumSet localEnumSet = EnumSet.noneOf(BarShape.class);
            for (BarShape value : localBarShapes)  {
                int i = getUnderlyingValue(value);
                // Code 0 passes this test for any input, so RECTANGLE is always added; aValue 3
                // yields RECTANGLE, CYLINDER and CONE, as PYRAMID meets a remainder of 0.
                if ((i & aValue) != i) {
                    continue;
                }
                aValue -= i;
                localEnumSet.add(value);
            }
            return localEnumSet;
        }

        public static int getUnderlyingValue(EnumSet<BarShape> aValue) {
            int i = 0;
            // ORs the codes together, so an empty set gives 0.
            for(BarShape value : aValue) {
                i |= getUnderlyingValue(value);
            }
            return i; 
        }

        private final int underlyingValue;
        BarShape(int theUnderlyingValue) {
            this.underlyingValue = theUnderlyingValue;
        }
    }
