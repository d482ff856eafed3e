/*
 * Lists four exploding modes, each tied to a fixed integer from 0 to 3. The nested Resolver
 * registers the enum with TypeRegistry and converts both ways: getNETObject turns a constant into
 * its integer, getAPIObject turns an Integer back into a constant, and both pass null through.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** Describes the exploding modes.
	///
	*/
public enum ExplodingMode
{
	/// No exploding will occur.
	NONE(0), 
	/// All slices will be separated.
	ALL(1), 
	/// The first slice of Series will be separated.
	FIRST(2), 
	/// The last slice of series will be separated.
	LAST(3);

	private final int underlyingValue;
	public int getUnderlyingValue() {return this.underlyingValue;}
	private ExplodingMode(int value) {this.underlyingValue = value;}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver resolver = null;

		public static void init()
		{
			TypeRegistry.register(ExplodingMode.class, com.belnevo.pelvorix.server.internal.Galleries.ExplodingMode.Underlying.class);
		}

		public static Object getNETObject(Object value)		
		{
    		if (value == null)
				return null;
			return toUnderlyingValue(value);
		}

		public static Object getAPIObject(Object value)		
		{
    		if (value == null)
				return null;
			// The value must be an Integer, or the cast throws; for example 2 is unboxed and
			// matched to FIRST.
			return getEnumValue((Integer)value);
		}

		@Override public Object getNetObject(Object value) {
			return getNETObject(value);
		}

		@Override public Object getApiObject(Object value) {
			return getAPIObject(value);
		}

		static public ObjectResolver getResolver()
		{
    		// Created on the first call and reused afterwards.
    		if (resolver == null)
				resolver = new Resolver();
			return resolver;
		}

		public static ExplodingMode getEnumValue(int value)
  		{
    		for (ExplodingMode v : values())
	      		if (v.getUnderlyingValue() == value)
		        	return v;
    		// Numbers outside 0 to 3 match no constant.
    		throw new IllegalArgumentException();
  		}

		public static int toUnderlyingValue(Object apiValue)
  		{
    		return ((ExplodingMode)apiValue).getUnderlyingValue();
  		}
	}
}
