package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Represents the axis label format style.
 * Note that the format is formed during the first display operation 
 * if the axis format has not been explicitly set.
 */
public enum AxisFormat
{
	/**
	 * Specifies no format.
	 */
	NONE ( 0 ),
	/**
	 * Sets the number format.
	 */
	NUMBER ( 1 ),
	/**
	 * Sets the currency number format. The number will be formated with respect to
	 * the decimal separator defined for the currency in Windows settings 
	 * and prepended with the $ sign.
	 */
	CURRENCY ( 2 ),
	/**
	 * Sets the scientific number format.
	 * The numbers will be formatted as -000.000e+000.
	 */
	SCIENTIFIC ( 3 ),
	/**
	 * Sets the percentage number format. 
	 * All values are multiplied by 100 and postfixed by %.
	 */
	PERCENTAGE ( 4 ),
	/**
	 * Sets the short date format.
	 * For example, format M/d/yyyy selects the date as 1/20/2007.
	 * The format depends on the locale settings.
	 */
	DATE ( 5 ),
	/**
	 * Sets the long date format.
	 * For example, format dddd, MMMM dd, yyyy selects the date as 
	 * Saturday, January 20, 2007. The format depends on the locale settings.
	 */
	LONG_DATE ( 6 ),
	/**
	 * Sets the time format using the current locale.
	 */
	TIME ( 7 ),
	/**
	 * Sets the long date and time format using the current locale.
	 */
	DATE_TIME ( 8 );
	
	private AxisFormat( int value )
	{
		underlyingValue = value;
	}
	
	private final int underlyingValue;
	
	public static int getUnderlyingValue( AxisFormat value )
	{
		return value.underlyingValue;
	}

	/**
	 * Only an exact value is accepted. Any other number, including a combination, throws
	 * IllegalArgumentException.
	 */
	public static AxisFormat getEnumValue( int value )
	{
		for( AxisFormat e : values() )
		{
			if( getUnderlyingValue( e ) == value )
			{
				return e;
			}
		}
		throw new IllegalArgumentException();
	}
	
	/**
	 * Sorting and matching follow declaration order. These values are not single bits, so 3 yields
	 * NONE, NUMBER and CURRENCY, and NONE's zero always matches.
	 */
	public static EnumSet< AxisFormat > getEnumSetValue( int value )
	{
		AxisFormat[] values = values();
		// values() returns a fresh array, and enums sort by declaration order, which here is also
		// ascending value.
		Arrays.sort( values );
		EnumSet< AxisFormat > result = EnumSet.noneOf( AxisFormat.class );
		for( AxisFormat e : values )
		{
			int v = getUnderlyingValue( e );
			if( ( v & value ) == v )
			{
				value -= v;
				result.add( e );
			}
		}
		return result;
	}

	/**
	 * An empty set yields 0, the same as a set holding only NONE.
	 */
	public static int getUnderlyingValue( EnumSet< AxisFormat > value )
	{
		int result = 0;
		for( AxisFormat e : value )
			result |= getUnderlyingValue( e );
		return result;
	}	
}
