/*
 * Wraps an internal Dhtml.Dummy object behind a public Java class, passing text and equality
 * through to it. The nested Resolver registers the pair of classes with TypeRegistry and converts
 * objects in both directions. The static initializer runs Resolver.init when the class is first
 * initialized, so the registration exists before any instance is built.
 */
package com.belnevo.pelvorix.server.dhtml;

import com.belnevo.sfxnet.internal.TypeRegistry;

public class Dummy{
	
	/**
	 * Creates a fresh internal object and hands it to the wrapping constructor.
	 */
	public Dummy(){
		this(new com.belnevo.pelvorix.server.internal.Dhtml.Dummy());
	}
	
	/**
	 * Forwards to the internal type's own static init; this is separate from the TypeRegistry
	 * registration done by Resolver.init.
	 */
	public static void init(){
		com.belnevo.pelvorix.server.internal.Dhtml.Dummy.init();
	}
	
	/**
	 * Stays null unless a constructor sets it; toString and equals dereference it, so a wrapper
	 * built with null throws NullPointerException there.
	 */
	protected com.belnevo.pelvorix.server.internal.Dhtml.Dummy nativeDummy = (com.belnevo.pelvorix.server.internal.Dhtml.Dummy) null;
	static { Resolver.init(); }
	
	public Dummy(com.belnevo.pelvorix.server.internal.Dhtml.Dummy nativeDummy){
		this.nativeDummy = nativeDummy;
	}		

	public String toString(){
		return this.nativeDummy.getName();
	}
	
	/**
	 * Returns false for null or any non-Dummy; otherwise the wrapped objects decide through
	 * isEqualTo.
	 */
	public boolean equals(Object o) {
		Dummy api   = (o instanceof Dummy) ? (Dummy) o: (Dummy) null;
		if (api == null)
			return false;
		return this.nativeDummy.isEqualTo(api.nativeDummy);
	}
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(Dummy.class, com.belnevo.pelvorix.server.internal.Dhtml.Dummy.class);
		}
		
		/**
		 * Null maps to null, a Dummy maps to its wrapped object, and anything else throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof Dummy)
				return ((Dummy)o).nativeDummy;
			throw new IllegalArgumentException();
		}
		
		/**
		 * Builds a new wrapper on every call, so two calls on one internal object give distinct
		 * Dummy instances that equals still matches.
		 */
		public static Object getAPIObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof com.belnevo.pelvorix.server.internal.Dhtml.Dummy)
				return new Dummy((com.belnevo.pelvorix.server.internal.Dhtml.Dummy)o);
			throw new IllegalArgumentException();
		}
		
	}
}
