/*
 * Gives each map command a fixed int code, converts single codes back to constants, and packs sets
 * of constants into one int with bitwise OR; conversion reads the stored code, not the ordinal.
 */
package com.belnevo.pelvorix.server.maps;

import java.util.Arrays;
import java.util.EnumSet;

public enum MapCommandId
{
    ZOOM_TO(0),
    DRILL_DOWN(1),
    CANCEL_DRILL_DOWN(2),
    DETAIL_LEVEL(3),
    LESS_DETAILED(4),
    MORE_DETAILED(5),
    CONTEXT_MENU_MAP(6);

    private final int underlyingValue;

    private MapCommandId(final int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    public static int getUnderlyingValue(final MapCommandId value)
    {
        return value.underlyingValue;
    }

    /**
     * Scans every constant in turn; a code that no constant carries, such as 7 or -1, throws
     * IllegalArgumentException with no message.
     */
    public static MapCommandId getEnumValue(final int underlyingValue)
    {
        for (final MapCommandId e : MapCommandId.values())
        {
            if (getUnderlyingValue(e) == underlyingValue) {
            	return e;
            }
        }

        throw new IllegalArgumentException();
    }

    /**
     * Arrays.sort puts the constants in declaration order. Each constant whose bits are all still
     * set in the value is then added, and its bits are subtracted, so a bit used by an earlier
     * constant is not counted again.
     */
    public static EnumSet<MapCommandId> getEnumSetValue(int underlyingValue)
    {
        final MapCommandId[] m = MapCommandId.values();
        Arrays.sort(m);

        final EnumSet<MapCommandId> set = EnumSet.noneOf(MapCommandId.class);
        for (final MapCommandId e : m) {
            final int e2 = getUnderlyingValue(e);

            if ((e2 & underlyingValue) == e2) {
                set.add(e);
                underlyingValue -= e2;
            }
        }

        return set;
    }

    /**
     * ORs together the codes of every member; an empty set gives 0.
     */
    public static int getUnderlyingValue(final EnumSet<MapCommandId> set)
    {
        int result = 0;

        for (final MapCommandId e : set) {
            result |= getUnderlyingValue(e);
        }

        return result;
    }
}
