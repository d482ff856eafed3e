package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Specifies the axis position.
 */
public enum AxisPosition
{
	/**
	 * Places the axes to the left of the left axis or above the top axis.
	 */
	NEAR ( 0 ),
	/**
	 * Places the axes to the right of the right axis or below the bottom axis.
	 */
	FAR ( 2 );
	private AxisPosition( int value )
	{
		underlyingValue = value;
	}

	private final int underlyingValue;

	public static int getUnderlyingValue( AxisPosition value )
	{
		return value.underlyingValue;
	}

	/**
	 * Only 0 and 2 are accepted. Anything else throws.
	 */
	public static AxisPosition getEnumValue( int value )
	{
		for( AxisPosition e : values() )
		{
			if( getUnderlyingValue( e ) == value )
			{
				return e;
			}
		}
		throw new IllegalArgumentException();
	}

	/**
	 * NEAR's zero always matches, so every result contains it. 2 yields NEAR and FAR, and 1 yields
	 * only NEAR.
	 */
	public static EnumSet< AxisPosition > getEnumSetValue( int value )
	{
		AxisPosition[] values = values();
		Arrays.sort( values );
		EnumSet< AxisPosition > result = EnumSet.noneOf( AxisPosition.class );
		for( AxisPosition e : values )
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
	 * {NEAR} and the empty set both give 0.
	 */
	public static int getUnderlyingValue( EnumSet< AxisPosition > value )
	{
		int result = 0;
		for( AxisPosition e : value )
			result |= getUnderlyingValue( e );
		return result;
	}
}
