/*
 * Public Area gallery type that wraps an internal Galleries.Area and forwards toString, equals and
 * hashCode to it. The nested Resolver registers the class pair with TypeRegistry on class
 * initialization and converts between wrapper and internal object.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents the type of the chart’s custom properties for area galleries.
 */
public final class Area implements IGallery  {
	public Area() {
		internalArea = new com.belnevo.pelvorix.server.internal.Galleries.Area();
	}

	static {
    		// Loading this class is enough to register the mapping, because Resolver.init runs
    		// here.
    		Resolver.init();
    }
	
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(
					com.belnevo.pelvorix.server.galleries.Area.class, 
					com.belnevo.pelvorix.server.internal.Galleries.Area.class);
		}
		
		/**
		 * null passes through; a wrapper yields its internal object, and any other argument throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object apiObject) {
			if(apiObject == null)
				return null;
			if (apiObject instanceof com.belnevo.pelvorix.server.galleries.Area){
				Object nativeObject = ((com.belnevo.pelvorix.server.galleries.Area)apiObject).internalArea;
				return nativeObject;
			}
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object nativeObject) {
			if(nativeObject == null)
				return null;
			if (nativeObject instanceof com.belnevo.pelvorix.server.internal.Galleries.Area){
				// Each call builds a new wrapper around the given internal object.
				Object apiObject = new com.belnevo.pelvorix.server.galleries.Area(
						(com.belnevo.pelvorix.server.internal.Galleries.Area)nativeObject);
				return apiObject;
			}
			throw new IllegalArgumentException();
		}
	}
	
	protected com.belnevo.pelvorix.server.internal.Galleries.Area internalArea = null;
	
	public Area(com.belnevo.pelvorix.server.internal.Galleries.Area internalObject) {
		internalArea = internalObject;
	}
	
	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJavaString(internalArea.netToString());
	}
	
	@Override
	public boolean equals(Object obj) {
		Area area = (obj instanceof Area) ? (com.belnevo.pelvorix.server.galleries.Area)obj : null;
		if (area == null)
		    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		// Equality is delegated to netEquals of the two internal objects.
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalArea.netEquals(area.internalArea));
	}

	@Override
	public int hashCode() {
		// Hashes the internal object itself, giving 0 when it is null.
		return java.util.Objects.hashCode(internalArea);
	}
}
