package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Specifies the style of tick mark displayed next to a series of axis markings.
 */
public enum TickMark
{

	/**
	 * Specifies the tick mark is not visible.
	 */
	NONE(0),
	
	/**
	 * Specifies the tick mark is displayed on the outside of the axis.
	 */
	OUTSIDE(1),

	/**
	 * Specifies the tick mark is displayed on the inside of the axis.
	 */
	INSIDE(2),
	
	/**
	 * Specifies the tick mark is displayed that crosses the axis.
	 */
	CROSS(3);
	
	private final int underlyingValue;

	private TickMark( int underlyingValue ) 
	{
		this.underlyingValue = underlyingValue;
	}	
	
	public static int getUnderlyingValue(TickMark u) {
		return u.underlyingValue;
	}

	/**
	 * Throws IllegalArgumentException for any value other than 0 to 3.
	 */
	public static TickMark getEnumValue( int value ) 
	{
		for ( TickMark m : TickMark.values() ) 
		{
			if ( getUnderlyingValue( m ) == value ) 
			{
				return m;
			}
		}
		throw new IllegalArgumentException();
	}	

	public static java.util.EnumSet<TickMark> getEnumSetValue( int value )
	{
		TickMark[] s = values();
		// values() returns a new array, so sorting it leaves the enum untouched. Ordinal order
		// here is also ascending underlying value.
		Arrays.sort(s);

		java.util.EnumSet<TickMark> retVal = java.util.EnumSet.noneOf(TickMark.class);

		for( TickMark m : s )
		{
			int underlyingMask = getUnderlyingValue(m);
			// A matched mask is subtracted so it cannot count again. NONE (0) always matches; 3
			// yields NONE, OUTSIDE (leaving 2) and INSIDE (leaving 0), and CROSS then fails.
			if((underlyingMask & value) == underlyingMask)
			{
				value -= underlyingMask;
				retVal.add(m);
			}
		}

		return retVal;
	}	

	public static int getUnderlyingValue(java.util.EnumSet<TickMark> s) {

		int retVal = 0;

		for (TickMark m : s) {
			retVal |= getUnderlyingValue(m);
		}
		return retVal;
	}


}
