/*
 * Public HighLow gallery type wrapping an internal Galleries.HighLow. The HighLowClose4Series flag
 * is read and written through it with Boolean conversion, and toString, equals and hashCode are
 * forwarded. The nested Resolver registers the class pair with TypeRegistry at class
 * initialization and converts objects in both directions.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Emulates the type of the chart’s custom properties for high-low galleries.
 */
public final class HighLow implements IGallery  {
	public HighLow() {
		internalHighLow = new com.belnevo.pelvorix.server.internal.Galleries.HighLow();
	}

	static {
    		// Registration runs once, when HighLow is initialized.
    		Resolver.init();
    }
	
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(
					com.belnevo.pelvorix.server.galleries.HighLow.class, 
					com.belnevo.pelvorix.server.internal.Galleries.HighLow.class);
		}
		
		/**
		 * null passes through, a HighLow yields its internal object, and any other argument throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object apiObject) {
			if(apiObject == null)
				return null;
			if (apiObject instanceof com.belnevo.pelvorix.server.galleries.HighLow){
				Object nativeObject = ((com.belnevo.pelvorix.server.galleries.HighLow)apiObject).internalHighLow;
				return nativeObject;
			}
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object nativeObject) {
			if(nativeObject == null)
				return null;
			if (nativeObject instanceof com.belnevo.pelvorix.server.internal.Galleries.HighLow){
				// Each call creates a new HighLow around the given object.
				Object apiObject = new com.belnevo.pelvorix.server.galleries.HighLow(
						(com.belnevo.pelvorix.server.internal.Galleries.HighLow)nativeObject);
				return apiObject;
			}
			throw new IllegalArgumentException();
		}
	}
	
	protected com.belnevo.pelvorix.server.internal.Galleries.HighLow internalHighLow = null;
	
	public HighLow(com.belnevo.pelvorix.server.internal.Galleries.HighLow internalObject) {
		internalHighLow = internalObject;
	}
	
	
	public boolean isHighLowClose4Series() {
		// The flag is stored only in the internal object and converted to a Java boolean on each
		// read.
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalHighLow.getHighLowClose4Series());
	}
	
	public void setHighLowClose4Series(boolean value) {
		// The boolean is converted with fromJavaBoolean before being stored in the internal
		// object.
		internalHighLow.setHighLowClose4Series(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
	}
	
	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJavaString(internalHighLow.netToString());
	}
	
	@Override
	public boolean equals(Object obj) {
		HighLow highLow = (obj instanceof HighLow) ? (com.belnevo.pelvorix.server.galleries.HighLow)obj : null;
		// A null or non-HighLow argument gives false.
		if (highLow == null)
		    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalHighLow.netEquals(highLow.internalHighLow));
	}

	@Override
	public int hashCode() {
		// 0 when the internal object is null.
		return java.util.Objects.hashCode(internalHighLow);
	}
}
