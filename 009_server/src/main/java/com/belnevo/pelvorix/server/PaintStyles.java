/*
 * Converts paint style flags between integer codes and constants, where each non-zero code is a
 * single power of two so several combine into one int by OR.
 */
package com.belnevo.pelvorix.server;

import java.util.EnumSet;

public enum PaintStyles
{
	NONE(0),
	BACKGROUND(2),
	BORDER(16),
	METAFILE(256),
	PRINT(4096);

	private final int underlyingValue;
	private PaintStyles(int value)
	{
		this.underlyingValue = value;
	}

	public static int getUnderlyingValue(PaintStyles keyword)
	{
		return keyword.underlyingValue;
	}

	public static PaintStyles getEnumValue(int value)
	{
			for(PaintStyles keyword : values())
			{
				if(getUnderlyingValue(keyword) == value)
					return keyword;
		}

		throw new IllegalArgumentException();
	}

    public static EnumSet<PaintStyles> getEnumSetValue(int underlyingValue)
    {
        PaintStyles[] keywords = values();

        java.util.Arrays.sort(keywords);

        EnumSet<PaintStyles> effectiveSet = EnumSet.noneOf(PaintStyles.class);

        for (PaintStyles keyword : keywords) {
            int nativeValue = getUnderlyingValue(keyword);

            // Example: 4112 keeps NONE (zero always matches), skips BACKGROUND and METAFILE, and
            // adds BORDER (16) and PRINT (4096); bits matching no constant, such as 1, are
            // ignored.
            if ((nativeValue & underlyingValue) == nativeValue) {
                underlyingValue -= nativeValue;
                effectiveSet.add(keyword);
            }
        }

        return effectiveSet;
    }

    public static int getUnderlyingValue(EnumSet<PaintStyles> paintStyles)
    {
        int result = 0;

        // An empty set yields NONE's code, 0.
        for (PaintStyles style : paintStyles) {
            result |= getUnderlyingValue(style);
        }

        return result;
    }
}
