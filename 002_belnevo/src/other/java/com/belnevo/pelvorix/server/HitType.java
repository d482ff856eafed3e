package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/// <summary>
/// Represents the type of the hit test element.
/// </summary>
public enum HitType
{

	NONE(0),

	BACKGROUND(1),

	/// <summary>
	/// Hit point is in the plot area.
	/// </summary>
	INSIDE_AREA(2),

	/// <summary>
	/// Hit point is between the points.
	/// </summary>
	BETWEEN(3),

	/// <summary>
	/// Hit point is on the point.
	/// </summary>
	POINT(4),

	/// <summary>
	/// Hit point is on the axis.
	/// </summary>
	AXIS(5),

	/// <summary>
	/// Hit point is on the title.
	/// </summary>
	TITLE(6),

	/// <summary>
	/// Hit point is on the custom grid line.
	/// </summary>
	CUSTOM_GRID_LINE(7),

	DRAG(8),

	CROSSHAIR(9),

	/// <summary>
	/// Hit point is on the zoom area.
	/// </summary>
	ZOOM(10),

	SCROLL(11),

	/// <summary>
	/// Hit point is on the legend box.
	/// </summary>
	LEGEND_BOX(12),

	/// <summary>
	/// Hit point is on the data grid.
	/// </summary>
	DATA_GRID(13),

	OTHER(14),

	AXIS_SECTION(15),

	BACKGROUND_ALL_SERIES(16),

	AXIS_SCALE(17);

	/**
	 * The integer that pairs each constant with the internal HitType; no two constants share one,
	 * so a lookup matches at most one.
	 */
	private final int underlyingValue;

	public int getUnderlyingValue()
	{
		return this.underlyingValue;
	}

	HitType(int value)
	{
		underlyingValue = value;
	}

	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			// Registers the pairing between this enum and the internal HitType.Underlying type
			// with the shared registry.
			TypeRegistry.register(HitType.class, com.belnevo.pelvorix.server.internal.HitType.Underlying.class);
		}

		public static Object getNETObject(Object value)
		{
			if (value == null) return null;
			return toUnderlyingValue(value);
		}

		public static Object getAPIObject(Object value)
		{
			if (value == null) return null;
			// The value must be a boxed Integer; any other type throws ClassCastException before
			// the lookup.
			return getEnumValue((Integer)value);
		}

		public Object getNetObject(Object value)
		{
			return getNETObject(value);
		}

		public Object getApiObject(Object value)
		{
			return getAPIObject(value);
		}

		private static ObjectResolver instance = null;

		public static ObjectResolver getResolver()
		{
			// Created on the first call and reused after that; Resolver holds no instance state,
			// so every instance behaves the same.
			if (instance == null) instance = new Resolver();
			return instance;
		}

		public static HitType getEnumValue(int underlyingValue)
		{
			// A linear scan over every constant; a number no constant carries, such as 18 or -1,
			// throws IllegalArgumentException.
			for (HitType enumValue : HitType.values()) if (enumValue.getUnderlyingValue() == underlyingValue) return enumValue;
			throw new IllegalArgumentException();
		}

		public static int toUnderlyingValue(Object value)
		{
			// A value that is not a HitType throws ClassCastException.
			return ((HitType)value).getUnderlyingValue();
		}
	}
}
