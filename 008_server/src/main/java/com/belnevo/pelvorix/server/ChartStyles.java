package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Values used to configure advanced styles for the chart server
 *   
 */
public enum ChartStyles
{

	/**
	 * The values are bit flags, and some bits have no constant.
	 */
	TRACK_MOUSE(0x0001),

	DOUBLE_BUFFER(0x0002),

	GET_TIP_DRAG(0x0004),

	NO_LEG_INVALIDATE(0x0008),

	PAINT_MARKER(0x0020),

	ONLY_CHART(0x0040),

	SIDE_BY_SIDE(0x0100),

	MONOCHROME(0x0200),

	CACHE_IMAGE(0x0400),

	EXPORT_XVALUES(0x4000),

	FAST_LEGENDS(0x8000),

	CROSSHAIRS(0x10000),

	TOOL_TIPS(0x20000),

	MENUS_ON_DEMAND(0x40000),

	SCROLL_BARS(0x80000),

	ALLOW_SCROLL(0x100000),

	FORCE_DATA_DRIVEN(0x200000),

	USE_CALLBACKS_FOR_EVENTS(0x400000),

	ASSEMBLY_NAME_ONLY(0x8000000),

	NO_TEXT_SMOOTHING(0x10000000),

	PAINT_NO_CHART(0x20000000),

	/**
	 * DEFAULT below is 0x2|0x400|0x4000|0x8000|0x20000|0x40000|0x80000|0x100000 = 0x1EC402.
	 */
	HIDE_ZLABELS(0x40000000),

	/**
		* Default server style value: DOUBLE_BUFFER, CACHE_IMAGE, EXPORT_XVALUES, FAST_LEGENDS,
		* TOOL_TIPS, MENUS_ON_DEMAND, SCROLL_BARS and ALLOW_SCROLL.
		*
		*/
	DEFAULT(0x1EC402);
		
	private final int value;
	
	private ChartStyles(int value)
	{
		this.value = value;
	}
	
	/**
	 * Get the underlying raw integer value for this enum
	 * @param value  The enum value to get the integer value of
	 * @return  The underlying integer value 
	 */	
	public static int getUnderlyingValue(ChartStyles value)
	{
		return value.value;
	}
	
	/**
	 * Returns the enum value for the supplied integer or throws 
	 * an IllegalArgumentException if there is no enum for this value.
	 * @param value	The integer value to convert to an enum
	 * @return the enum instance for the given integer  
	 */
	public static ChartStyles getEnumValue(int value)
	{
		// Matches whole values only: 0x3 throws, while 0x1EC402 returns DEFAULT.
		for(ChartStyles p : values())
		{
			if(getUnderlyingValue(p) == value)
				return p;
		}
		throw new IllegalArgumentException();
	}	

	/**
	 * Utility function converting an integer value to a set of enums.
	 * @param value	The integer value to convert to an enum set
	 * @return the enums set instance for the providing integer value  
	 */
	public static EnumSet<ChartStyles> getEnumSetValue(int value)
	{
		// sort enum values first in case they are not supplied
		// in the required order
		ChartStyles[] vals = values();
		// Sorting uses declaration order, so DEFAULT is tested after all of its component flags.
		Arrays.sort(vals);		
		EnumSet<ChartStyles> outflags = null;
		outflags = EnumSet.noneOf(ChartStyles.class);
		for(ChartStyles flag : vals)
		{
			int uval = getUnderlyingValue(flag);
			if((uval&value) == uval)
			{
				// Subtracting the matched bits means DEFAULT is never added. 0x1EC402 yields its
				// eight component flags. Bits with no constant are dropped, and 0 gives an empty
				// set.
				value -= uval;
				outflags.add(flag);
			}
		}
		return outflags;
	}
	
	/**
	 * Utility function allowing underlying values to be extracted from enum set
	 * @param enumSet  The enum set of values to be converted to the underlying value
	 * @return the raw integer value for the supplied enum set
	 */
	public static int getUnderlyingValue(EnumSet<ChartStyles> enumSet)
	{
		// OR keeps overlapping flags from counting twice: a set holding DEFAULT and TOOL_TIPS
		// gives 0x1EC402. An empty set gives 0.
		int value = 0;
		for(ChartStyles val : enumSet)
		{
			value |= getUnderlyingValue(val);
		}
		return value;
	}
}
