/*
 * Lists the ways row labels can be defined and converts each constant to and from its stored
 * integer. The same integers also serve as bit flags: they are decoded into an EnumSet and encoded
 * back with OR.
 */
package com.belnevo.pelvorix.desktop.dataproviders;

import java.util.Arrays;
import java.util.EnumSet;

public enum RowHeadingSettings {

    AUTO(0),

    DATES_AS_LABELS(1),

    XVALUES(2),

    COMPRESSED_XVALUES(3);

    private RowHeadingSettings(int value)
    {
        mValue = value;
    }

    public static int getUnderlyingValue(RowHeadingSettings value)
    {
        return value.mValue;
    }

    /**
     * Searches the constants one by one; a number with no matching constant throws
     * IllegalArgumentException.
     */
    public static RowHeadingSettings getEnumValue(int value)
    {
        for ( RowHeadingSettings item : com.belnevo.pelvorix.desktop.dataproviders.RowHeadingSettings.values())
        {
            if (getUnderlyingValue(item) == value) {
                return item;
            }
        }
        throw new IllegalArgumentException();
    }

    public static EnumSet<com.belnevo.pelvorix.desktop.dataproviders.RowHeadingSettings> getEnumSetValue(int value)
    {
        com.belnevo.pelvorix.desktop.dataproviders.RowHeadingSettings[] itemArr = com.belnevo.pelvorix.desktop.dataproviders.RowHeadingSettings.values();
        // Sorting puts the constants in declaration order, which decides which constant claims
        // shared bits first.
        Arrays.sort(itemArr);
        EnumSet<com.belnevo.pelvorix.desktop.dataproviders.RowHeadingSettings> itemSet = EnumSet.noneOf(com.belnevo.pelvorix.desktop.dataproviders.RowHeadingSettings.class);
        for (com.belnevo.pelvorix.desktop.dataproviders.RowHeadingSettings item : itemArr)
        {
            int underlying = getUnderlyingValue(item);
            // AUTO is 0, so it always passes this test and is always in the result. For example, 3
            // takes AUTO, then DATES_AS_LABELS (value becomes 2), then XVALUES (value becomes 0),
            // and COMPRESSED_XVALUES then fails.
            if ((value & underlying) == underlying)
            {
                value -= underlying;
                itemSet.add(item);
            }
        }
        return itemSet;
    }

    static public int getUnderlyingValue(EnumSet<com.belnevo.pelvorix.desktop.dataproviders.RowHeadingSettings> value)
    {
        // An empty set gives 0, and {DATES_AS_LABELS, XVALUES} gives 1 | 2 = 3, the same number as
        // COMPRESSED_XVALUES.
        int rc = 0;
        for (com.belnevo.pelvorix.desktop.dataproviders.RowHeadingSettings item : value.toArray(new com.belnevo.pelvorix.desktop.dataproviders.RowHeadingSettings[value.size()]))
            rc |= getUnderlyingValue(item);

        return rc;
    }

    private final int mValue;

}
