/*
 * Lists chart style flags with their integer bit values and converts between a single flag, an
 * EnumSet of flags and a combined integer. The set conversions treat the integer as a bit mask,
 * while getEnumValue needs an exact match with one constant.
 */
package com.belnevo.pelvorix.server;

/**
* Chart style flags.
*/
public enum ChartStyles
{
	TRACK_MOUSE(1),
	DOUBLE_BUFFER(2),
	GET_TIP_DRAG(4),
	NO_LEG_INVALIDATE(8),
	PAINT_MARKER(32),
	ONLY_CHART(64),
	SIDE_BY_SIDE(256),
	MONOCHROME(512),
	CACHE_IMAGE(1024),
	EXPORT_XVALUES(16384),
	FAST_LEGENDS(32768),
	CROSSHAIRS(65536),
	TOOL_TIPS(131072),
	MENUS_ON_DEMAND(262144),
	SCROLL_BARS(524288),
	ALLOW_SCROLL(1048576),
	FORCE_DATA_DRIVEN(2097152),
    USE_CALLBACKS_FOR_EVENTS(4194304),
	ASSEMBLY_NAME_ONLY(134217728),
	NO_TEXT_SMOOTHING(268435456),
	PAINT_NO_CHART(536870912),
	HIDE_ZLABELS(1073741824),
	DEFAULT(2016258);

    ChartStyles(int value)
    {
		this.value = value;
    }

    public static int getUnderlyingValue(ChartStyles value)
    {
        return value.value;
    }

    public static ChartStyles getEnumValue(int value)
    {
        for (ChartStyles item : ChartStyles.values())
        {
            // Only exact matches are accepted: 3 is no single constant's value, so it ends in
            // IllegalArgumentException.
            if (getUnderlyingValue(item) == value) return item;
        }
        throw new IllegalArgumentException();
    }

    public static java.util.EnumSet<ChartStyles> getEnumSetValue(int value)
    {
        int value_ = value;
        ChartStyles[] array = ChartStyles.values();
        // Enums sort by declaration order, so flags are tested in the order they are listed.
        java.util.Arrays.sort(array);
		
        java.util.EnumSet<ChartStyles> result = java.util.EnumSet.noneOf(ChartStyles.class);
        for (ChartStyles item : array)
        {
            int item_value = getUnderlyingValue(item);
            // A flag is taken when all of its bits remain, and its bits are then subtracted so
            // that later flags see only what is left. Example: 33 takes TRACK_MOUSE (1), leaving
            // 32, then PAINT_MARKER (32), leaving 0. Bits that belong to no flag, such as 16, are
            // dropped.
            if ((item_value & value_) == item_value)
            {
            	value_ -= item_value;
            	result.add(item);
            }
        }
        return result;
    }

    public static int getUnderlyingValue(java.util.EnumSet<ChartStyles> value)
    {
        int result = 0;
        java.util.Iterator<ChartStyles> i = value.iterator();
        while (i.hasNext())
        {
            // The flags are OR-combined, so an empty set gives 0 and {TRACK_MOUSE, PAINT_MARKER}
            // gives 33.
            result |= getUnderlyingValue(i.next());
        }
        return result;
    }

    private final int value;
}
