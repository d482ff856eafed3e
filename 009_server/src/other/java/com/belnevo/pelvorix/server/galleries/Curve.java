/*
 * Public Curve gallery type wrapping an internal Galleries.Curve. The Native flag and tension are
 * read and written through it with Boolean and Single conversion, and toString, equals and
 * hashCode are forwarded. The nested Resolver registers the class pair with TypeRegistry at class
 * initialization and converts objects in both directions.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Emulates the type of the chart’s custom properties for curve galleries.
 */
public final class Curve implements IGallery  {
	public Curve() {
		internalCurve = new com.belnevo.pelvorix.server.internal.Galleries.Curve();
	}

	static {
    		// Registration runs once, when Curve itself is initialized.
    		Resolver.init();
    }
	
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(
					com.belnevo.pelvorix.server.galleries.Curve.class, 
					com.belnevo.pelvorix.server.internal.Galleries.Curve.class);
		}
		
		/**
		 * null passes through, a Curve yields its internal object, and any other argument throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object apiObject) {
			if(apiObject == null)
				return null;
			if (apiObject instanceof com.belnevo.pelvorix.server.galleries.Curve){
				Object nativeObject = ((com.belnevo.pelvorix.server.galleries.Curve)apiObject).internalCurve;
				return nativeObject;
			}
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object nativeObject) {
			if(nativeObject == null)
				return null;
			if (nativeObject instanceof com.belnevo.pelvorix.server.internal.Galleries.Curve){
				// Every call wraps the object in a new Curve.
				Object apiObject = new com.belnevo.pelvorix.server.galleries.Curve(
						(com.belnevo.pelvorix.server.internal.Galleries.Curve)nativeObject);
				return apiObject;
			}
			throw new IllegalArgumentException();
		}
	}
	
	protected com.belnevo.pelvorix.server.internal.Galleries.Curve internalCurve = null;
	
	public Curve(com.belnevo.pelvorix.server.internal.Galleries.Curve internalObject) {
		internalCurve = internalObject;
	}
	
	
	public boolean isNative() {
		// The Native flag lives only in the internal object and is converted to a Java boolean on
		// each read.
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalCurve.getNative());
	}
	
	public void setNative(boolean value) {
		internalCurve.setNative(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
	}
	
	/**
	 * Curve tension.
	 */
	public float getTension() {
		// Tension is converted from Single to a Java float on each read.
		return Single.toJavaFloat(internalCurve.getTension());
	}
	
	/**
	 * Curve tension.
	 */
	public void setTension(float value) {
		// The float is converted to Single and stored in the internal object.
		internalCurve.setTension(Single.fromJavaFloat(value));
	}
	
	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJavaString(internalCurve.netToString());
	}
	
	@Override
	public boolean equals(Object obj) {
		Curve curve = (obj instanceof Curve) ? (com.belnevo.pelvorix.server.galleries.Curve)obj : null;
		// A null or non-Curve argument is unequal.
		if (curve == null)
		    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalCurve.netEquals(curve.internalCurve));
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(internalCurve);
	}
}
