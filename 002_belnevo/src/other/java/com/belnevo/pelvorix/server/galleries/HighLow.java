package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IExtension;
import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Wraps a native HighLow gallery. The native object points back to this wrapper.
 */
public final class HighLow implements IExtension, IGallery
{

	protected com.belnevo.pelvorix.server.internal.Galleries.HighLow nativeHighLow = null;

	static 	{
		// Registers the HighLow pairing with TypeRegistry once, on class initialization.
		Resolver.init();
	}

	public HighLow(com.belnevo.pelvorix.server.internal.Galleries.HighLow value)
	{
		nativeHighLow = value;
		// Lets getAPIObject return this wrapper again. A null value throws NullPointerException.
		nativeHighLow.mApiObject = this;
	}

	@Override
	public boolean equals(Object val)	{
		HighLow casted = (val instanceof HighLow) ? (HighLow)val : null;
		if (casted == null)
			return false;
        // Delegates to the native Equals. A null or non-HighLow argument gives false.
        return this.nativeHighLow.Equals(casted.nativeHighLow);
    }

	///
	/** Initializes a new instance of the <see cref="HighLow"/> class.
	///
	*/public HighLow()
	{
			this(new com.belnevo.pelvorix.server.internal.Galleries.HighLow());
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(this.nativeHighLow);
	}
	/** Gets or sets a value indicating whether to use High-Low-Close-Open sub-series.
	///
	*/public boolean isHighLowClose4Series()	{
			// Reads getHighLowClose4 on the native object, the getter paired with
			// setHighLowClose4Series.
			return nativeHighLow.getHighLowClose4();
	}
	/** Gets or sets a value indicating whether to use High-Low-Close-Open sub-series.
	///
	*/public void setHighLowClose4Series(boolean value)	{	
		nativeHighLow.setHighLowClose4Series(value);
    }
	/** Resets the HighLowClose4Series property.
	///
	*/
	public void resetHighLowClose4Series(){
		// Resets through resetHighLowClose4, the native counterpart of this property.
		nativeHighLow.resetHighLowClose4();
	}
	/** Returns a string that represents the current Object.
	///
	/// <returns>A string that represents the current Object.</returns>
	*/
	@Override
	public String toString(){
		return nativeHighLow.ToString();
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver resolver = null;

		public static void init()
		{
			TypeRegistry.register(HighLow.class, com.belnevo.pelvorix.server.internal.Galleries.HighLow.class);
		}

		public static Object getNETObject(Object value)		
		{
			if (value == null)
				return null;
			if (value instanceof HighLow)
				return ((HighLow)value).nativeHighLow;
    		throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value)		
		{
    		// Null maps to null. A type other than the native HighLow throws
    		// IllegalArgumentException.
    		if (value == null)
				return null;
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.HighLow && (((com.belnevo.pelvorix.server.internal.Galleries.HighLow)value).mApiObject != null))
				return ((com.belnevo.pelvorix.server.internal.Galleries.HighLow)value).mApiObject;
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.HighLow)
				return new HighLow((com.belnevo.pelvorix.server.internal.Galleries.HighLow)value);
    		throw new IllegalArgumentException();
		}

		@Override public Object getNetObject(Object value) {
			return getNETObject(value);
		}

		@Override public Object getApiObject(Object value) {
			return getAPIObject(value);
		}

		static public ObjectResolver getResolver()
		{
    		// Created lazily on the first call and reused after that.
    		if (resolver == null)
				resolver = new Resolver();
			return resolver;
		}
	}

}
