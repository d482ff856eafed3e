package com.belnevo.pelvorix.gauge.desktop;

import java.util.Arrays;
import java.util.EnumSet;

/** Specifies the size mode of a <see cref="GaugeFont"/>. */
public enum GaugeFontSize {
    /**Extra small font size.*/
    SMALLEST(1),
    /**Small font size.*/
    SMALLER(2),
	/**Medium font size.*/
    MEDIUM(3),
    /**Medium large font size.*/
    LARGER(4),
    /**Large font size.*/
    LARGEST(5),
    /**The fixed size(set in the fixedSize property).*/
    FIXED(6);

    /**
     * These values match the internal size codes that getEnumValue decodes. They run from 1 to 6
     * and are not distinct bits.
     */
    private final int value;

	GaugeFontSize(int value) {
		this.value = value;
	}

	public static int getUnderlyingValue(GaugeFontSize value) {
		return value.value;
	}

	public static GaugeFontSize getEnumValue(int value) {
		for (GaugeFontSize item : values()) {
			if (getUnderlyingValue(item) == value)
				return item;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Decodes the value as flags in declaration order. Because the values overlap, 3 yields
	 * {SMALLEST, SMALLER} (3-1=2, then 2-2=0) and never MEDIUM.
	 */
	public static EnumSet<GaugeFontSize> getEnumSetValue(int value) {
		GaugeFontSize[] items = values();
		Arrays.sort(items);
		EnumSet<GaugeFontSize> ret = EnumSet.noneOf(GaugeFontSize.class);
		for (GaugeFontSize item : items) {
			int item_value = getUnderlyingValue(item);
			if ((item_value & value) == item_value) {
				value -= item_value;
				ret.add(item);
			}
		}
		return ret;
	}

	/**
	 * An empty set yields 0, which getEnumValue rejects.
	 */
	public static int getUnderlyingValue(EnumSet<GaugeFontSize> value) {
		int ret = 0;
		for (GaugeFontSize item : value) {
			ret |= getUnderlyingValue(item);
		}
		return ret;
	}

}
