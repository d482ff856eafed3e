package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.AxisTextArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/**
 * Event that is raised before axis label text is painted or before tick information is displayed as a tool tip. 
 * You can use the event to override the text displayed on the chart or in the tool tip.
 */
public final class AxisLabelEvent extends EventObject
{
	/**
	 * Initializes a new instance of the AxisLabelEvent class.
	 * @param source The object on which the AxisLabelEvent occurred.
	 * @param data The internal AxisTextArgs object that receives the axis label data.
	 */
	public AxisLabelEvent( Object source, AxisTextArgs data )
	{
		super( source );
		// The event keeps the caller's AxisTextArgs itself, so setText changes that same object.
		args = data;
	}

	/**
	 * Gets or sets the text to be displayed as the tick information in a tool tip 
	 * over an axis label on the chart.
	 */
	public String getText()
	{
		return args.getText();
	}

	/**
	 * Sets the text to be displayed.
	 */
	public void setText( String value )
	{
		args.setText( value );
	}

	/**
	 * Returns the axis on which ticks of the event are shown.
	 */
	public Axis getAxis()
	{
		return (Axis)Axis.Resolver.getAPIObject( args.getAxis() );
	}

	protected AxisTextArgs args = null;
	
	public String toString()
	{
		return args.toNetString();
	}

	/**
	 * Equality goes by the native arguments. Two events wrapping equal AxisTextArgs are equal, and
	 * null or other types give false.
	 */
	public boolean equals( Object obj )
	{
		AxisLabelEvent src = obj instanceof AxisLabelEvent ? (AxisLabelEvent)obj : null;
		if( src == null )
			return false;
		return args.netEquals( src.args );
	}

	/**
	 * Registers the wrapper/native pairing when the class is first initialized.
	 */
	static
	{
		Resolver.init();
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register( AxisLabelEvent.class, AxisTextArgs.class );
		}

		/**
		 * Returns the wrapped arguments themselves. Null maps to null, and any other type is
		 * rejected.
		 */
		public static Object getNETObject( Object value )
		{
			if( value == null )
				return null;
			if( value instanceof AxisLabelEvent )
				return ( (AxisLabelEvent)value ).args;
			throw new IllegalArgumentException();
		}

		/**
		 * Builds a new event on every call, so compare results with equals, not ==.
		 */
		public static Object getAPIObject( Object source, Object value )
		{
			if( value == null )
				return null;
			if( value instanceof AxisTextArgs )
				return new AxisLabelEvent( source, (AxisTextArgs)value );
			throw new IllegalArgumentException();
		}
	}
}
