/*
 * Converts grid line style flags to and from their int bit values. It handles a single constant or
 * a set of combined flags. Each constant other than NONE holds its own bit, so a combination is
 * the OR of its members.
 */
package com.belnevo.pelvorix.server;

public enum CustomGridLineStyles
{
    NONE(0),
    HIDE_TEXT(1),
    HIDE(2),
    BACK_ONLY(8),
    COLOR_TEXT(16),
    HIDE_LINE(32),
    OUTSIDE_TEXT(64),
    SHOW_VALUE(128);

    private final int underlying;

    private CustomGridLineStyles(int underlying)
    {
        this.underlying = underlying;
    }

    public static int getUnderlyingValue(CustomGridLineStyles styles)
    {
        return styles.underlying;
    }

    /**
     * Only an exact single value matches. For example, 9 (HIDE_TEXT plus BACK_ONLY) matches no
     * constant and throws IllegalArgumentException.
     */
    public static CustomGridLineStyles getEnumValue(int value)
    {
        for (com.belnevo.pelvorix.server.CustomGridLineStyles stylesEnum : values())
        {
            if (getUnderlyingValue(stylesEnum) == value)
            {
                return stylesEnum;
            }
        }

        throw new java.lang.IllegalArgumentException();
    }

    public static java.util.EnumSet<com.belnevo.pelvorix.server.CustomGridLineStyles> getEnumSetValue(int value)
    {
        int remaining;
        com.belnevo.pelvorix.server.CustomGridLineStyles[] allStyles;
        java.util.EnumSet<com.belnevo.pelvorix.server.CustomGridLineStyles> result;

        remaining = value;
        allStyles = values();
        java.util.Arrays.sort(allStyles);

        result = java.util.EnumSet.noneOf(com.belnevo.pelvorix.server.CustomGridLineStyles.class);

        for (com.belnevo.pelvorix.server.CustomGridLineStyles styles : allStyles)
        {
            int flag = getUnderlyingValue(styles);

            // NONE is added only when the whole input is 0. Any other flag is added when all its
            // bits are still in remaining. For example, 9 yields {HIDE_TEXT, BACK_ONLY}. Bits that
            // belong to no constant, such as 4, are dropped silently.
            if ((flag == 0) ? (value == 0) : ((flag & remaining) == flag))
            {
                remaining -= flag;
                result.add(styles);
            }
        }

        return result;
    }

    /**
     * An empty set or {NONE} gives 0, and {HIDE_TEXT, HIDE} gives 3.
     */
    public static int getUnderlyingValue(java.util.EnumSet<com.belnevo.pelvorix.server.CustomGridLineStyles> set)
    {
        int result = 0;

        for (com.belnevo.pelvorix.server.CustomGridLineStyles stylesEnum : set)
        {
            result |= getUnderlyingValue(stylesEnum);
        }

        return result;
    }
}
