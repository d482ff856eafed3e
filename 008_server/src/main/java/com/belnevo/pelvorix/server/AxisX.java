/*
 * Wraps an internal AxisX object so that it can be used as an Axis, and Resolver converts between
 * the wrapper and the internal type in both directions. The static block registers that pair with
 * TypeRegistry when the class loads. toString and equals pass through to the internal object.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents the x-axis. 
 * The derived class implementation of the object restricts commands to only those that apply to the x-axis.
 */
public class AxisX extends Axis
{
	/**
	 * Initializes a new instance of the AxisX class. 
	 */
	public AxisX()
	{
		this( new com.belnevo.pelvorix.server.internal.AxisX() );
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register( AxisX.class, com.belnevo.pelvorix.server.internal.AxisX.class );
		}

		public static Object getNETObject( Object value )
		{
			if( value == null )
				return null;
			// Returns the internal object that the wrapper holds, so a round trip through
			// getAPIObject gives a new wrapper over that same object.
			if( value instanceof AxisX )
				return (com.belnevo.pelvorix.server.internal.AxisX)((AxisX)value).nativeSection;

			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject( Object value )
		{
			if( value == null )
				return null;
			if( value instanceof com.belnevo.pelvorix.server.internal.AxisX )
				return new AxisX( (com.belnevo.pelvorix.server.internal.AxisX)value );

			throw new IllegalArgumentException();
		}
	}

	static
	{
		Resolver.init();
	}
	
	public String toString()
	{
		return ( (com.belnevo.pelvorix.server.internal.AxisX)nativeSection ).toNetString().mValue;
	}

	public AxisX( com.belnevo.pelvorix.server.internal.AxisX section )
	{
		super( section );
	}

	public boolean equals( Object obj )
	{
		// Anything that is not an AxisX, null included, compares unequal.
		AxisX src = obj instanceof AxisX ? (AxisX)obj : null;
		if( src == null )
			return false;
		return ( (com.belnevo.pelvorix.server.internal.AxisX)nativeSection ).netEquals( src.nativeSection ).mValue;
	}
}
