/*
 * Public wrapper around an internal Dhtml Dummy that forwards toString and equals to it. The
 * nested Resolver registers the public/internal class pair with TypeRegistry when this class
 * initializes and converts objects in both directions.
 */
package com.belnevo.pelvorix.server.dhtml;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Wraps the internal Dhtml Dummy object.
 */
public class Dummy {
	public Dummy() {
		internalDummy = new com.belnevo.pelvorix.server.internal.Dhtml.Dummy();
	}
	
	/** Initialize static resources for this type */
	public static void init(){
		// Runs the internal class's own static setup; registration of this wrapper happens
		// separately in the static block.
		com.belnevo.pelvorix.server.internal.Dhtml.Dummy.init();
	 }

	static {
    		// Loading this class is enough to register the mapping.
    		Resolver.init();
    }
	
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(
					com.belnevo.pelvorix.server.dhtml.Dummy.class, 
					com.belnevo.pelvorix.server.internal.Dhtml.Dummy.class);
		}
		
		/**
		 * null maps to null, a wrapper maps to the internal object it holds, and any other type
		 * throws IllegalArgumentException.
		 */
		public static Object getNETObject(Object apiObject) {
			if(apiObject == null)
				return null;
			if (apiObject instanceof com.belnevo.pelvorix.server.dhtml.Dummy){
				Object nativeObject = ((com.belnevo.pelvorix.server.dhtml.Dummy)apiObject).internalDummy;
				return nativeObject;
			}
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object nativeObject) {
			if(nativeObject == null)
				return null;
			if (nativeObject instanceof com.belnevo.pelvorix.server.internal.Dhtml.Dummy){
				// A new wrapper is made on each call, so repeated calls with one internal object
				// give distinct wrappers.
				Object apiObject = new com.belnevo.pelvorix.server.dhtml.Dummy(
						(com.belnevo.pelvorix.server.internal.Dhtml.Dummy)nativeObject);
				return apiObject;
			}
			throw new IllegalArgumentException();
		}
	}
	
	protected com.belnevo.pelvorix.server.internal.Dhtml.Dummy internalDummy = null;
	
	public Dummy(com.belnevo.pelvorix.server.internal.Dhtml.Dummy internalObject) {
		internalDummy = internalObject;
	}
	
	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJavaString(internalDummy.netToString());
	}
	
	@Override
	public boolean equals(Object obj) {
		// A null or non-Dummy argument gives false; otherwise equality is decided by the internal
		// objects' netEquals.
		Dummy dummy = (obj instanceof Dummy) ? (com.belnevo.pelvorix.server.dhtml.Dummy)obj : null;
		if (dummy == null)
		    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalDummy.netEquals(dummy.internalDummy));
	}
}
