/*
 * Lists the kinds of values a data array holds, each with an int code. The codes convert to and
 * from single constants and from EnumSets used as bit flags.
 */
package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

/**
 Data elements stored in a data array ({@link DataArray}), usable as bit flags.
 */
public enum DataElement {
    /**
     The array contains "YValues" only.
     */
    YVALUE(0x0000),

    /**
     The array contains "XValues" and "YValues".
     */
    XVALUE(0x0001),

    /**
     The array contains "IniValues" and "YValues".
     */

    INI_VALUE(0x0002),
    ;

    private final int underlyingValue;

    private DataElement(final int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    public static int getUnderlyingValue(final DataElement value) {
        return value.underlyingValue;
    }

    public static DataElement getEnumValue(final int underlyingValue) {
        for (DataElement item : values()) {
            if (getUnderlyingValue(item) == underlyingValue) {
                return item;
            }
        }

        // Codes with no matching constant, such as 3, end up here.
        throw new java.lang.IllegalArgumentException();
    }

    public static EnumSet<DataElement> getEnumSetValue(final int underlyingValues) {
        DataElement[] values = values();
        Arrays.sort(values);

        EnumSet<DataElement> result = EnumSet.noneOf(DataElement.class);

        int remainingValue = underlyingValues;

        for (DataElement value : values) {
            int underlyingValue = getUnderlyingValue(value);

            // YVALUE's code is 0, so it always matches. For input 3: YVALUE is added; XVALUE
            // matches (1&3) and remaining becomes 2; INI_VALUE matches (2&2). Bits without a
            // constant are ignored.
            if ((underlyingValue & remainingValue) == underlyingValue) {
                remainingValue -= underlyingValue;
                result.add(value);
            }
        }

        return result;
    }

    public static int getUnderlyingValue(final EnumSet<DataElement> values) {
        int result = 0;

        for (DataElement item : values) {
            result |= getUnderlyingValue(item);
        }

        // An empty set gives 0, the same as {YVALUE}, and getEnumSetValue(0) returns {YVALUE}.
        return result;
    }

}
