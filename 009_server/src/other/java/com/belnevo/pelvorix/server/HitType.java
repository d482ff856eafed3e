package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Specifies a type of chart object that can be hit by a point.
 */
public enum HitType {
	/**
	 * The hit did not hit a chart object.
	 */
	NONE(0),
	/**
	 * The chart background was hit.
	 */
	BACKGROUND(1),
	/**
	 * The inside of an area object was hit but not on its outline.
	 */
	INSIDE_AREA(2),
	/**
	 * The space between series was hit.
	 */
	BETWEEN(3),
	/**
	 * A point was hit.
	 */
	POINT(4),
	/**
	 * An axis was hit.
	 */
	AXIS(5),
	/**
	 * A chart title was hit.
	 */
	TITLE(6),
	/**
	 * A custom grid line was hit.
	 */
	CUSTOM_GRID_LINE(7),
	/**
	 * A line in drag mode was hit.
	 */
	DRAG(8),
	/**
	 * A crosshair was hit.
	 */
	CROSSHAIR(9),
	/**
	 * A zoom or scroll line was hit.
	 */
	ZOOM(10),
	/**
	 * A scroll bar or scroll button was hit.
	 */
	SCROLL(11),
	/**
	 * A legend item was hit.
	 */
	LEGEND_BOX(12),
	/**
	 * A DataGrid item was hit.
	 */
	DATA_GRID(13),
	/**
	 * Something was hit, but it is unknown what it was.
	 */
	OTHER(14),
	/**
	 * An axis section was hit.
	 */
	AXIS_SECTION(15);

	private final int hitTypeValue;

	private HitType(int v) {
		this.hitTypeValue = v;
	}

	public static int getUnderlyingValue(HitType e) {
		return e.hitTypeValue;
	}

	/**
	 * Values are consecutive from 0 to 15. Any other int throws IllegalArgumentException.
	 */
	public static HitType getEnumValue(int v) {
		for (HitType e : HitType.values()) {
			if (getUnderlyingValue(e) == v) {
				return e;
			}
		}
		throw new IllegalArgumentException();
	}

	/**
	 * A constant whose value is 0, such as NONE, passes the mask test for every v. With v = 3:
	 * NONE is added, BACKGROUND(1) is added and leaves 2, INSIDE_AREA(2) is added and leaves 0,
	 * and BETWEEN(3) fails.
	 */
	public static EnumSet<HitType> getEnumSetValue(int v) {
		HitType[] enumValue = values();
		Arrays.sort(enumValue);
		EnumSet<HitType> set = EnumSet.noneOf(HitType.class);
		for (HitType e : enumValue) {
			int ui = getUnderlyingValue(e);
			if ((ui & v) == ui) {
				v -= ui;
				set.add(e);
			}
		}
		return set;
	}

	/**
	 * With {BACKGROUND, INSIDE_AREA}, 1 | 2 = 3 is returned, which is also BETWEEN's value. An
	 * empty set gives 0.
	 */
	public static int getUnderlyingValue(EnumSet<HitType> set) {
		int v = 0;
		for (HitType e : set) {
			v |= getUnderlyingValue(e);
		}
		return v;
	}
}
