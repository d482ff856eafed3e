/*
 * Maps page orientations to integer codes and back, either one code to one constant or a bit-flag
 * combination to a set of constants. Lookups compare against each constant's stored code, not its
 * ordinal.
 */
package com.belnevo.pelvorix.server;

import java.util.EnumSet;

public enum PageOrientation
{
	DEFAULT(0),
	PORTRAIT(1),
	LANDSCAPE(2);

	private final int underlyingValue;
	private PageOrientation(int value)
	{
		this.underlyingValue = value;
	}

	public static int getUnderlyingValue(PageOrientation keyword)
	{
		return keyword.underlyingValue;
	}

	public static PageOrientation getEnumValue(int value)
	{
			// Linear scan over the constants; any code other than 0, 1 or 2 falls through to the
			// IllegalArgumentException below.
			for(PageOrientation keyword : values())
			{
				if(getUnderlyingValue(keyword) == value)
					return keyword;
		}

		throw new IllegalArgumentException();
	}

    public static EnumSet<PageOrientation> getEnumSetValue(int underlyingValue)
    {
        PageOrientation[] keywords = values();

        java.util.Arrays.sort(keywords);

        EnumSet<PageOrientation> effectiveSet = EnumSet.noneOf(PageOrientation.class);

        for (PageOrientation keyword : keywords) {
            int nativeValue = getUnderlyingValue(keyword);

            // A zero code always passes this test, so DEFAULT is in every result. For 3, PORTRAIT
            // (1&3=1) and LANDSCAPE (2&2=2) also match, while bits matching no constant are
            // dropped without error.
            if ((nativeValue & underlyingValue) == nativeValue) {
                underlyingValue -= nativeValue;
                effectiveSet.add(keyword);
            }
        }

        return effectiveSet;
    }

    public static int getUnderlyingValue(EnumSet<PageOrientation> pageOrientation)
    {
        int result = 0;

        for (PageOrientation orientation : pageOrientation) {
            result |= getUnderlyingValue(orientation);
        }

        return result;
    }
}
