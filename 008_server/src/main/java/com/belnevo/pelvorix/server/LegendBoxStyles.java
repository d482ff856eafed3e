package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Specifies the appearance and styles of the legend.
 *
 */
public enum LegendBoxStyles
{
    /**
     * Word wrap labels.
     */
    WORDBREAK(0x0001),
    
    /**
     * Show context menu. By default on.
     */
    SHOW_MENU(0x0004),
	
    /**
     * Align to the right margin.
     */
    RIGHT_ALIGN(0x0010),
    
    /**
     * Hide legend item's color block.
     */
    NO_COLOR(0x0020),
	
	/**
     * Hide partial visible elements.
     */
    HIDE_PARTIAL(0x0040),
    
    /**
     * Default styles; same value as {@link #SHOW_MENU}.
     */
    DEFAULT(0x0004);
	
    
    LegendBoxStyles(int value)
    {
        this.value = value;
    }
    
    private final int value;
    
    
    /**
     * Returns the underlying value of the specified {@link LegendBoxStyles}
     * instance.
     * 
     * @param value
     *            the {@link LegendBoxStyles} to be converted to the underlying value
     * @return the underlying value
     */
    static public int getUnderlyingValue(LegendBoxStyles value)
    {
        return value.value;
    }
    
    /**
     * Returns the {@link LegendBoxStyles} of the specified underlying value.
     * 
     * @param value
     *            the underlying value to be converted to an
     *            {@link LegendBoxStyles} value
     * @return the {@link LegendBoxStyles} corresponding to the underlying value
     */
    static public LegendBoxStyles getEnumValue(int value)
    {
        // Declaration order settles shared values, so 0x0004 always yields SHOW_MENU and never
        // DEFAULT. A value with several flags set, zero, or an unknown value throws
        // IllegalArgumentException.
        for(LegendBoxStyles val : values())
        {
            if (getUnderlyingValue(val) == value)
            {
                return val;
            }
        }
        throw new IllegalArgumentException();
    }
    
    /**
     * Returns the {@link LegendBoxStyles} of the specified underlying value.
     * 
     * @param vals
     *            the underlying values to be converted to a collection of 
     *            {@link LegendBoxStyles} values
     * @return a collection of {@link LegendBoxStyles}
     */
    static public EnumSet<LegendBoxStyles> getEnumSetValue(int vals)
    {
        LegendBoxStyles[] all = values();
        // Enums sort by ordinal, so SHOW_MENU is still tested before DEFAULT.
        Arrays.sort(all);
        EnumSet<LegendBoxStyles> res = EnumSet.noneOf(LegendBoxStyles.class);
        for(LegendBoxStyles i : all)
        {
            int i_val = getUnderlyingValue(i);
            if ((vals & i_val) == i_val)
            {
                // Clearing the matched bits keeps DEFAULT out once SHOW_MENU has taken 0x0004. For
                // example, 0x0015 gives WORDBREAK, SHOW_MENU and RIGHT_ALIGN. Unknown bits are
                // ignored, and 0 gives an empty set.
                vals -= i_val;
                res.add(i);
            }
        }
        return res;
    }
    
    static public int getUnderlyingValue(EnumSet<LegendBoxStyles> val)
    {
        // OR merges shared values, so {SHOW_MENU, DEFAULT} gives 0x0004. An empty set gives 0.
        int res = 0;
        for(LegendBoxStyles i : val)
        {
            res |= getUnderlyingValue(i);
        }
        return res;
    }
}
