package com.belnevo.pelvorix.desktop;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Single flags each take their own bit. DEFAULT and ALL are combinations that overlap those bits.
 */
public enum AllowChanges 
{
	/**  Allow dragging with the mouse. */
	ALLOW_DRAG(0x0001),
	/**  Allow changing axis step. */
	AXIS_STEP(0x0002),
	/**  Allow changing global gallery. */
	GLOBAL_GALLERY(0x0004),
	/**  Allow changing series gallery. */
	SERIES_GALLERY(0x0008),
	/**  Allow changing 3D. */
	VIEW_3D(0x0010),
	/**  Allow axes scale changes. */
	AXIS_SCALE(0x0020),
	/**  Allow chart titles changes. */
	TITLES(0x0040),
	/**  Allow fonts changes. */
	FONTS(0x0080),
	/**  Allow printing. */
	PRINT(0x0100),
	/**  Allow rotation. */
	ROTATE(0x0200),
	/**  Allow using the clipboard. */
	CLIPBOARD(0x0400),
	/**  Allow using logarithmic scale. */
	LOGARITHMIC_SCALE(0x0800),
	/**  Allow resizing panes. */
	RESIZE_PANES(0x1000),
	/** The default 'allow changes' setting */
	DEFAULT(0x0FFE),
	/** All possible changes allowed */
	ALL(0x7FFFFFFF);


	/**
	 * Gets underlying enum value.
	 * 
	 * @param value the enum value
	 * @return underlying value
	 */
	public static int getUnderlyingValue(AllowChanges value)
	{
		return value.underlyingValue;
	}

	/**
	 * Gets enum value for underlying value.
	 * 
	 * @param value the underlying value
	 * @return enum value
	 */
	public static AllowChanges getEnumValue(int value)
	{
		// Only an exact match is returned. A combination such as 0x0003 matches no constant and
		// throws.
		for (AllowChanges e : values())
		{
			if (getUnderlyingValue(e) ==  value)
			{
				return e;
			}
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Gets EnumSet value for underlying value.
	 * 
	 * @param value the underlying value
	 * @return enum set value
	 */
	public static EnumSet<AllowChanges> getEnumSetValue(int value)
	{
		AllowChanges[] values = values();
		// Enum natural order is declaration order, so single flags are tested first and remove
		// their bits. With 0x0FFE, AXIS_STEP through LOGARITHMIC_SCALE are added and the rest
		// drops to 0, so DEFAULT is never added.
		Arrays.sort(values);
		EnumSet<AllowChanges> result = EnumSet.noneOf(AllowChanges.class);
		for (AllowChanges e : values)
		{
			int element = getUnderlyingValue(e);
			if ((element & value) == element)
			{
				value = value - element;
				result.add(e);
			}
		}
		return result;
	}

	/**
	 * Gets underlying value for EnumSet value.
	 * 
	 * @param value the enum set
	 * @return underlying value
	 */
	public static int getUnderlyingValue(EnumSet<AllowChanges> value)
	{
		// An empty set gives 0.
		int result = 0;
		java.util.Iterator<AllowChanges> it = value.iterator();
		while (it.hasNext())
		{
			result |= getUnderlyingValue(it.next());
		}
		return result;
	}


	private AllowChanges(int value)
	{
		underlyingValue = value;
	}

	private final int underlyingValue;
}
