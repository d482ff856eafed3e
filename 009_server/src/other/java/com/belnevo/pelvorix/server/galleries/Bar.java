/*
 * Public Bar gallery type wrapping an internal Galleries.Bar. The overlap setting, toString,
 * equals and hashCode are forwarded to that object, converting between Java boolean and the sfxnet
 * Boolean. The nested Resolver registers the class pair with TypeRegistry when the class
 * initializes and maps objects each way.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Emulates the type of the chart’s custom properties for bar galleries.
 */
public final class Bar implements IGallery  {
	public Bar() {
		internalBar = new com.belnevo.pelvorix.server.internal.Galleries.Bar();
	}

	static {
    		// Class initialization runs the registration, so no separate call is needed.
    		Resolver.init();
    }
	
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(
					com.belnevo.pelvorix.server.galleries.Bar.class, 
					com.belnevo.pelvorix.server.internal.Galleries.Bar.class);
		}
		
		/**
		 * null gives null and a Bar gives its internal object; anything else throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object apiObject) {
			if(apiObject == null)
				return null;
			if (apiObject instanceof com.belnevo.pelvorix.server.galleries.Bar){
				Object nativeObject = ((com.belnevo.pelvorix.server.galleries.Bar)apiObject).internalBar;
				return nativeObject;
			}
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object nativeObject) {
			if(nativeObject == null)
				return null;
			if (nativeObject instanceof com.belnevo.pelvorix.server.internal.Galleries.Bar){
				// Wraps rather than looks up, so each call returns a new Bar.
				Object apiObject = new com.belnevo.pelvorix.server.galleries.Bar(
						(com.belnevo.pelvorix.server.internal.Galleries.Bar)nativeObject);
				return apiObject;
			}
			throw new IllegalArgumentException();
		}
	}
	
	protected com.belnevo.pelvorix.server.internal.Galleries.Bar internalBar = null;
	
	public Bar(com.belnevo.pelvorix.server.internal.Galleries.Bar internalObject) {
		internalBar = internalObject;
	}
	
	
	/**
	 * Determines whether to overlap bars.
	 */
	public boolean isOverlap() {
		// Reads straight from the internal object; nothing is cached in the wrapper.
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalBar.getOverlap());
	}
	
	/**
	 * Determines whether to overlap bars.
	 */
	public void setOverlap(boolean value) {
		internalBar.setOverlap(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
	}
	
	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJavaString(internalBar.netToString());
	}
	
	@Override
	public boolean equals(Object obj) {
		Bar bar = (obj instanceof Bar) ? (com.belnevo.pelvorix.server.galleries.Bar)obj : null;
		// A null or non-Bar argument compares unequal.
		if (bar == null)
		    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalBar.netEquals(bar.internalBar));
	}

	@Override
	public int hashCode() {
		// 0 when the internal object is null, otherwise its own hash.
		return java.util.Objects.hashCode(internalBar);
	}
}
