package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * An enumeration that indicates how content is laid out.
 */
public enum ContentLayout
{

    /**
     * The content is spread across the available space.
     */
    SPREAD(0),
    /**
     * The content is placed at the near side.
     */
    NEAR(1),
    /**
     * The content is centered.
     */
    CENTER(2),
    /**
     * The content is placed at the far side.
     */
    FAR(3);
    /**
     * The numeric code exchanged with the internal layer.
     */
    private final int underlyingValue;
    ContentLayout(int no) {underlyingValue = no; }
    public static int getUnderlyingValue(ContentLayout e)
    {
        return e.underlyingValue;
    }
    /**
     * Linear search; a code with no matching constant throws IllegalArgumentException.
     */
    public static ContentLayout getEnumValue(int i)
    {
        for (ContentLayout e: values())
        {
            if (getUnderlyingValue(e) == i)
                return e;
        }
        throw new IllegalArgumentException();
    }
    // Decomposes a bit mask into the set of values whose bits it contains.
    public static EnumSet<ContentLayout> getEnumSetValue(int i)
    {
        // Enum order here is also ascending code order. SPREAD has code 0, so it is always added.
        // For example, 3 gives SPREAD, NEAR and CENTER, and FAR is left out because only 0
        // remains.
        ContentLayout[] sortedValues = ContentLayout.values();
        Arrays.sort(sortedValues);
        EnumSet<ContentLayout> s = EnumSet.noneOf(ContentLayout.class);
        for (ContentLayout e: sortedValues)
        {
            int uv = getUnderlyingValue(e);
            if ((i & uv) == uv)
            {
                i -= uv;
                s.add(e);
            }
        }
        return s;
    }
    /**
     * ORs the codes together; an empty set gives 0, and {NEAR, CENTER} gives 3, the same as {FAR}.
     */
    public static int getUnderlyingValue(EnumSet<ContentLayout> es)
    {
        int r = 0;
        for (ContentLayout e: es)
        {
            r |= getUnderlyingValue(e);
        }
        return r;
    }
}
