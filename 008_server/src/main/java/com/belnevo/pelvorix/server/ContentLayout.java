package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Layout positions with consecutive values 0 to 3; getEnumValue maps an int back and throws
 * IllegalArgumentException for any other value.
 */
public enum ContentLayout
{
	/**
	 * Distributes the objects equally along the entire chart based on the available space.
	 */
	SPREAD(0),
	/**
	 * Places the objects at the top or left based on the orientation of the chart.
	 */
	NEAR(1),
	/**
	 * Places the objects in the center of the chart.
	 */
	CENTER(2),
	/**
	 * Places the objects at the bottom or right based on the orientation of the chart.
	 */
	FAR(3);

	private final int value;
	
	private ContentLayout(int value)
	{
		this.value = value;
	}

	/**
	 * Passing null throws NullPointerException.
	 */
	public static int getUnderlyingValue(ContentLayout value)
	{
		return value.value;
	}

	public static ContentLayout getEnumValue(int value)
	{
		for (ContentLayout e : values()) 
		{
			if(getUnderlyingValue(e) == value) 
			{
				return e;
			}
		}
		throw new IllegalArgumentException();
	}
    
    public static EnumSet<ContentLayout> getEnumSetValue(int t)
    {
        ContentLayout[] values = values();
        Arrays.sort(values);
        EnumSet<ContentLayout> set = EnumSet.noneOf(ContentLayout.class);
        for (ContentLayout e : values) 
        {
            int flag = getUnderlyingValue(e);
            if((flag & t) == flag) 
            {
                t -= flag;
                set.add(e);
            }
        }
        return set;
    }
        
    /**
     * ORs the underlying values together; an empty set yields 0, and {NEAR, CENTER} yields 3.
     */
    public static int getUnderlyingValue(EnumSet<ContentLayout> t)
    {
        int value = 0;
        for(ContentLayout e : t)
        {
            value |= getUnderlyingValue(e);
        }
        return value;
    }
}
