package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.NativeAxisSectionBase;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

/**
 * Represents the base class of AxisSection and the axis classes.
 * Provides the text color, gridlines and connecting lines of the object.
 */
public abstract class AxisSectionBase
{
	/**
	 * Gets or sets the color of the section text label.
	 * The default value is Colors.Black.
	 */
	public Color getTextColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor( nativeSection.getTextColor() );
	}

	/**
	 * Sets the color of the section text label.
	 */
	public void setTextColor( Color value )
	{
		nativeSection.setTextColor( com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor( value ) );
	}
	
	/**
	 * Gets an object specifying how gridlines are displayed for the object.
	 */
	public Grids getGrids()
	{
		return (Grids)Grids.Resolver.getAPIObject( nativeSection.getGrids() );
	}

	/**
	 * Gets an object specifying how connecting lines are displayed for the object.
	 */
	public Link getLink()
	{
		return (Link)Link.Resolver.getAPIObject( nativeSection.getLink() );
	}
	
	/**
	 * Assigned by the constructor here. Subclasses cast it to their own native type.
	 */
	protected NativeAxisSectionBase nativeSection = null;
	
	public AxisSectionBase( NativeAxisSectionBase section )
	{
		nativeSection = section;
	}
	
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register( AxisSectionBase.class, NativeAxisSectionBase.class );
		}
		
		public static Object getNETObject( Object value )
		{
			if( value == null )
				return null;
			// AxisX extends Axis, so an AxisX passes this first test and goes to Axis.Resolver.
			// The first matching test wins, so order matters when adding cases.
			if( value instanceof Axis )
				return Axis.Resolver.getNETObject( value );
			if( value instanceof AxisSection )
				return AxisSection.Resolver.getNETObject( value );
			if( value instanceof AxisX )
				return AxisX.Resolver.getNETObject( value );
			if( value instanceof AxisY )
				return AxisY.Resolver.getNETObject( value );

			throw new IllegalArgumentException();
		}
		
		/**
		 * Dispatches on the native type. Null maps to null, and unlisted types throw
		 * IllegalArgumentException.
		 */
		public static Object getAPIObject( Object value )
		{
			if( value == null )
				return null;
			if( value instanceof com.belnevo.pelvorix.server.internal.Axis )
				return Axis.Resolver.getAPIObject( value );
			if( value instanceof com.belnevo.pelvorix.server.internal.AxisSection )
				return AxisSection.Resolver.getAPIObject( value );
			if( value instanceof com.belnevo.pelvorix.server.internal.AxisX )
				return AxisX.Resolver.getAPIObject( value );
			if( value instanceof com.belnevo.pelvorix.server.internal.AxisY )
				return AxisY.Resolver.getAPIObject( value );

			throw new IllegalArgumentException();
		}
	}

	static
	{
		Resolver.init();
	}
	
	public String toString()
	{
		return nativeSection.toNetString().mValue;
	}

	/**
	 * Any two AxisSectionBase wrappers are compared through their native objects. Subclasses
	 * override this to require their own type.
	 */
	public boolean equals( Object obj )
	{
		AxisSectionBase src = obj instanceof AxisSectionBase ? (AxisSectionBase)obj : null;
		if( src == null )
			return false;
		return nativeSection.netEquals( src.nativeSection ).mValue;
	}
}
