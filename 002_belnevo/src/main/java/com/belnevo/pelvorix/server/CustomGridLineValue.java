package com.belnevo.pelvorix.server;

import com.belnevo.TimeSpan;
import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.Date;

/*
 Sets where the custom grid line is drawn.
*/
public class CustomGridLineValue
{
	/*
	 Initializes a new instance of the CustomGridLineValue class.
	
	*/
	public CustomGridLineValue()
	{
		// All public constructors end at the wrapping constructor, which links the new internal
		// object back to this wrapper.
		this(new com.belnevo.pelvorix.server.internal.CustomGridLineValue());
	}

	/*
	 Initializes a new instance of the CustomGridLineValue class.
	
	 @param value The calculation value.
	*/
	public CustomGridLineValue(CustomGridLineCalculation value)
	{
		// A null calculation throws NullPointerException here.
		this(new com.belnevo.pelvorix.server.internal.CustomGridLineValue(value.getUnderlyingValue()));
	}

	/*
	 Initializes a new instance of the CustomGridLineValue class.
	
	 @param unit The unit.
	*/
	public CustomGridLineValue(DataUnit unit)
	{
		this(new com.belnevo.pelvorix.server.internal.CustomGridLineValue((ChartDateValue)DataUnit.Resolver.getNETObject(unit)));
	}

	/*
	 Initializes a new instance of the CustomGridLineValue class.
	
	 @param value The value.
	*/
	public CustomGridLineValue(double value)
	{
		this(new com.belnevo.pelvorix.server.internal.CustomGridLineValue(ChartDateValue.of(value)));
	}

	/*
	 Initializes a new instance of the CustomGridLineValue class.
	
	 @param dateTime The value.
	*/
	public CustomGridLineValue(Date dateTime)
	{
		this(new com.belnevo.pelvorix.server.internal.CustomGridLineValue(ChartDateValue.wrapDateTime(DateTime.Resolver.getNETObject(dateTime))));
	}

	/*
	 Initializes a new instance of the CustomGridLineValue class.
	
	 @param timeSpan The value.
	*/
	public CustomGridLineValue(TimeSpan timeSpan)
	{
		this(new com.belnevo.pelvorix.server.internal.CustomGridLineValue(ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(timeSpan))));
	}

	/*
	 Gets the calculation value type.
	
	*/
	public CustomGridLineCalculation getCalculation()
	{
		// Throws IllegalArgumentException if the internal code matches no
		// CustomGridLineCalculation constant.
		return CustomGridLineCalculation.Resolver.getEnumValue(this.underlying.getCalculation());
	}
	/*
	 Sets the calculation value type.
	 
	 @param value One of the CustomGridLineCalculation values.
	*/
	public void setCalculation(CustomGridLineCalculation value)
	{
		// Checked before the call because getUnderlyingValue on null would throw
		// NullPointerException.
		if (value == null) {
			throw new IllegalArgumentException();
		}
		this.underlying.setCalculation(value.getUnderlyingValue());
	}
	
	/*
	 Gets the custom grid line's value.
	
	*/
	public double getValue()
	{
		return this.underlying.getValue();
	}
	/*
	 Sets the custom grid line's value.
	 
	 @param value The value.
	*/
	public void setValue(double value)
	{
		this.underlying.setValue(value);
	}
	
	/*
	 Sets calculation value to the <b>Calculation</b> property's default value.
	
	*/
	public void resetCalculation()
	{
		this.underlying.resetCalculation();
	}
	
	/*
	 Sets value to the <b>Value</b> property's default value.
	
	*/
	public void resetValue()
	{
		this.underlying.resetValue();
	}
	
	/*
	 Returns a string that represents the current CustomGridLineValue.
	
	 @return A string that represents the current object.
	*/
	@Override
	public String toString()
	{
		return this.underlying.ToString();
	}
	
	
	static {
		// Registers the wrapper-to-internal mapping once, when the class is initialized.
		CustomGridLineValue.Resolver.init();
	}

	/**
	 * The internal object this wrapper forwards every call to. The wrapping constructor sets it.
	 */
	protected com.belnevo.pelvorix.server.internal.CustomGridLineValue underlying = null;

	public CustomGridLineValue(com.belnevo.pelvorix.server.internal.CustomGridLineValue underlying) {
		// A null argument throws NullPointerException on the next line.
		this.underlying = underlying;
		// Links the internal object back to this wrapper, so Resolver.getAPIObject returns this
		// same instance for it instead of building a second wrapper.
		this.underlying.mApiObject = this;
	}

	@Override
	public boolean equals(Object obj)
	{
		Object candidate = obj;
		CustomGridLineValue test = (candidate instanceof CustomGridLineValue) ? (CustomGridLineValue)candidate : null;
		if (test == null) {
			return false;
		}
		// Compared through the internal objects, so different wrappers over equal values are
		// equal.
		return this.underlying.Equals(test.underlying);
	}
	
	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(CustomGridLineValue.class, com.belnevo.pelvorix.server.internal.CustomGridLineValue.class);
		}
		
		public static Object getNETObject(Object o)
		{
			if (o == null) {
				return null;
			}
			// Returns the wrapped internal object itself. Whoever stores it shares state with this
			// wrapper.
			if (o instanceof CustomGridLineValue) {
				return (com.belnevo.pelvorix.server.internal.CustomGridLineValue)((CustomGridLineValue)o).underlying;
			}
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object o)
		{
			if (o == null) {
				return null;
			}
			if (o instanceof com.belnevo.pelvorix.server.internal.CustomGridLineValue) {
				// The wrapping constructor sets mApiObject, so any internal value wrapped before
				// comes back with its existing wrapper.
				if (((com.belnevo.pelvorix.server.internal.CustomGridLineValue)o).mApiObject != null) {
					return ((com.belnevo.pelvorix.server.internal.CustomGridLineValue)o).mApiObject;
				}
				// Reached only for internal values with no linked wrapper. The new wrapper links
				// itself in its constructor.
				return new CustomGridLineValue((com.belnevo.pelvorix.server.internal.CustomGridLineValue)o);
			}
			throw new IllegalArgumentException();
		}
		
		@Override
		public Object getNetObject(Object o)
		{
			return CustomGridLineValue.Resolver.getNETObject(o);
		}
		
		@Override
		public Object getApiObject(Object o)
		{
			return CustomGridLineValue.Resolver.getAPIObject(o);
		}
		
		private static ObjectResolver instance = null;
		public static ObjectResolver getResolver()
		{
			if (Resolver.instance == null) {
				Resolver.instance = new Resolver();
			}
			return Resolver.instance;
		}
	}
}
