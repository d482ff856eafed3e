/*
 * Wraps a native persistable arrow cap for the Java API, forwarding toString and equals to it. A
 * wrapper can start from a new default native cap, from an existing native cap, or from an
 * AdjustableArrowCap unwrapped through its own resolver. Every constructor passes through the one
 * that links the native cap back to its wrapper. Resolver converts between wrapper and native cap,
 * returning the linked wrapper when one exists, and the static block registers the type pair when
 * the class loads.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.AdjustableArrowCap;
import com.belnevo.pelvorix.server.internal.annotation.ArrowCapPersistable;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class SerializableArrowCap {

	static {
		com.belnevo.pelvorix.server.annotation.SerializableArrowCap.Resolver.init();
	}

	/**
	 * The wrapped native cap, set by the constructor and returned by the resolver when unwrapping.
	 */
	protected com.belnevo.pelvorix.server.internal.annotation.ArrowCapPersistable nativeCap = null;

	public SerializableArrowCap() {
		this(new ArrowCapPersistable());
	}
	
	public SerializableArrowCap(com.belnevo.pelvorix.server.internal.annotation.ArrowCapPersistable nativeArrowCap) {
		this.nativeCap = nativeArrowCap;
		// Records this wrapper on the native cap so Resolver.getAPIObject later returns this same
		// object; a null argument fails here.
		nativeArrowCap.mApiObject = this;
	}

	public SerializableArrowCap(AdjustableArrowCap cap) {
		// Unwraps the drawing cap to its native form and builds a persistable cap from it.
		this(new ArrowCapPersistable((com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap)
			com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap.Resolver.getNETObject(cap)));
	}

	public String toString() {
		return nativeCap.ToString();
	}

	public boolean equals(Object obj) {
		com.belnevo.pelvorix.server.annotation.SerializableArrowCap objBase = obj instanceof com.belnevo.pelvorix.server.annotation.SerializableArrowCap ? (com.belnevo.pelvorix.server.annotation.SerializableArrowCap)obj : null;

		// Null or non-SerializableArrowCap arguments give false; otherwise the native caps decide.
		if (objBase == null)
				return false;
			else
				return nativeCap.Equals(objBase.nativeCap);
	 }

	public static class Resolver implements ObjectResolver {

		private static ObjectResolver resolver = null;

		/** static initialization **/
		public static void init() {
			TypeRegistry.register(
					com.belnevo.pelvorix.server.annotation.SerializableArrowCap.class, 
					com.belnevo.pelvorix.server.internal.annotation.ArrowCapPersistable.class);
		}

		public static Object getNETObject(Object apiObj) {

			if (apiObj == null)
				return null;

			if (apiObj instanceof com.belnevo.pelvorix.server.annotation.SerializableArrowCap) {
				return ((com.belnevo.pelvorix.server.annotation.SerializableArrowCap)apiObj).nativeCap;
			}
			else
				throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObj) {

			if (netObj == null)
				return null;

			// A cap already linked to a wrapper returns that wrapper; an unlinked cap gets a new
			// one, which links itself in its constructor.
			if ((netObj instanceof com.belnevo.pelvorix.server.internal.annotation.ArrowCapPersistable)
					&& ((com.belnevo.pelvorix.server.internal.annotation.ArrowCapPersistable)netObj).mApiObject != null)
				return ((com.belnevo.pelvorix.server.internal.annotation.ArrowCapPersistable)netObj).mApiObject;
			else if (netObj instanceof com.belnevo.pelvorix.server.internal.annotation.ArrowCapPersistable)
				return new com.belnevo.pelvorix.server.annotation.SerializableArrowCap((com.belnevo.pelvorix.server.internal.annotation.ArrowCapPersistable)netObj);
			else
				throw new IllegalArgumentException();
		}

		public Object getNetObject(Object apiObj) {
			return getNETObject(apiObj);
		}

		public Object getApiObject(Object netObj) {
			return getAPIObject(netObj);
		}

		/**
		 * @return the resolver
		 */
		public static ObjectResolver getResolver() {
			if (resolver == null)
				resolver = new Resolver();
			return resolver;
		}
	}	
}
