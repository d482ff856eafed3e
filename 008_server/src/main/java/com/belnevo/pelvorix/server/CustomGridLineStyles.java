package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Bit flags for a custom grid line's extra style. Apart from NONE, each constant is a distinct
 * power of two, so values combine with OR.
 */
public enum CustomGridLineStyles
{
	/** The default style and appearance.
	 */
	NONE(0),
	/** Show or hide the text based on this setting. Clear this style to show the text.
	 */
	HIDE_TEXT(1),
	HIDE(2),
	/** Show the text against the background.
	 */
	BACK_ONLY(8),
	/** Use the color of the line to color the text.
	 */
	COLOR_TEXT(16),
	/** Hides the line.
	 */
	HIDE_LINE(32),
	/** Shows the text outside the chart plot area.
	 */
	OUTSIDE_TEXT(64),
	/** Shows the value before the text. 
	 */
	SHOW_VALUE(128);

	private final int value;
	
	private CustomGridLineStyles(int value)
	{
		this.value = value;
	}

	public static int getUnderlyingValue(CustomGridLineStyles value)
	{
		return value.value;
	}

	public static CustomGridLineStyles getEnumValue(int value)
	{
		for (CustomGridLineStyles e : values()) 
		{
			if(getUnderlyingValue(e) == value) 
			{
				return e;
			}
		}
		// Only single values are found here; combined values such as 17 must go through
		// getEnumSetValue.
		throw new IllegalArgumentException();
	}
    
    public static EnumSet<CustomGridLineStyles> getEnumSetValue(int t)
    {
        CustomGridLineStyles[] values = values();
        // Sorting keeps declaration order, which here is ascending by value.
        Arrays.sort(values);
        EnumSet<CustomGridLineStyles> set = EnumSet.noneOf(CustomGridLineStyles.class);
        for (CustomGridLineStyles e : values) 
        {
            int flag = getUnderlyingValue(e);
            // A constant matches only when all of its bits are set; for t = 144, COLOR_TEXT (16)
            // and SHOW_VALUE (128) match, and bits no constant uses, such as 4, are ignored.
            if(flag == 0 ? t == 0 : (flag & t) == flag) 
            {
                t -= flag;
                set.add(e);
            }
        }
        return set;
    }
        
    public static int getUnderlyingValue(EnumSet<CustomGridLineStyles> t)
    {
        int value = 0;
        for(CustomGridLineStyles e : t)
        {
            // For example, {HIDE_TEXT, COLOR_TEXT} gives 17 and an empty set gives 0.
            value |= getUnderlyingValue(e);
        }
        return value;
    }
}
