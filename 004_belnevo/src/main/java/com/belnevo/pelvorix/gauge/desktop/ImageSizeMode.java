package com.belnevo.pelvorix.gauge.desktop;

import java.util.Arrays;
import java.util.EnumSet;

/** Defines the modes for sizing the image. */
public enum ImageSizeMode {
    /**The image is loaded by its normal size.*/
    NORMAL(0),
    /**The image is stretched to fill the container.*/
    STRETCH(1),
    /**A custom size is used.*/
    CUSTOM(2);

    /**
     * These values start at 0, unlike GaugeFontSize, and match the internal size mode codes.
     */
    private final int value;

	ImageSizeMode(int value) {
		this.value = value;
	}

	public static int getUnderlyingValue(ImageSizeMode value) {
		return value.value;
	}

	/**
	 * Throws IllegalArgumentException for any value other than 0, 1 or 2.
	 */
	public static ImageSizeMode getEnumValue(int value) {
		for (ImageSizeMode item : values()) {
			if (getUnderlyingValue(item) == value)
				return item;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * NORMAL is 0, so the test always passes for it and every decoded set contains NORMAL. For
	 * example, 3 decodes to {NORMAL, STRETCH, CUSTOM}.
	 */
	public static EnumSet<ImageSizeMode> getEnumSetValue(int value) {
		ImageSizeMode[] items = values();
		Arrays.sort(items);
		EnumSet<ImageSizeMode> ret = EnumSet.noneOf(ImageSizeMode.class);
		for (ImageSizeMode item : items) {
			int item_value = getUnderlyingValue(item);
			if ((item_value & value) == item_value) {
				value -= item_value;
				ret.add(item);
			}
		}
		return ret;
	}

	public static int getUnderlyingValue(EnumSet<ImageSizeMode> value) {
		int ret = 0;
		for (ImageSizeMode item : value) {
			ret |= getUnderlyingValue(item);
		}
		return ret;
	}

}
