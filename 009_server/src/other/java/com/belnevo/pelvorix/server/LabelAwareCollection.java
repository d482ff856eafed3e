/*
 * Abstract base for wrappers around an internal label-aware collection: removeAt, clear, toString
 * and equals forward to the object held in underlyingCollection, converting Java ints with Int32.
 * Loading the class runs a static initializer that registers the public and internal types as a
 * pair in TypeRegistry. Its Resolver maps in both directions by passing each of seven concrete
 * collection types to that collection's own Resolver; null maps to null and any other type throws
 * IllegalArgumentException.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * A general reference type that provides a common behavior of the
 * LabelAwareCollection inheritors.
 */
public abstract class LabelAwareCollection {
	/**
	 * Removes an element at the specified position from the collection.
	 */
	public void removeAt(int index) {
		// The index goes through Int32 before reaching the internal collection, so bounds checking
		// and the exception for a bad index come from that collection.
		this.underlyingCollection.RemoveAt(Int32.fromJavaInteger(index));
	}

	/**
	 * Removes all items from the collection.
	 */
	public void clear() {
		this.underlyingCollection.Clear();
	}

	/**
	 * Set only by the constructor and readable by subclasses; every forwarding method dereferences
	 * it, so a wrapper built around null fails on its first call.
	 */
	protected com.belnevo.pelvorix.server.internal.LabelAwareCollection underlyingCollection = null;
	
	static  {
		// Runs once when the class is initialized, so the type pair is registered before any
		// instance or Resolver lookup uses it.
		Resolver.init();
	}

	/**
	 * Stores the given reference directly, so wrappers built around the same internal object see
	 * each other's removals and clears.
	 */
	public LabelAwareCollection(com.belnevo.pelvorix.server.internal.LabelAwareCollection obj) {
		this.underlyingCollection = obj;
	}
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(LabelAwareCollection.class, com.belnevo.pelvorix.server.internal.LabelAwareCollection.class);
		}
		/**
		 * Returns the internal collection behind a public wrapper; only the seven listed
		 * subclasses are accepted, so a new subclass also needs a branch here.
		 */
		public static java.lang.Object getNETObject(java.lang.Object obj) {
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.pelvorix.server.AxisSectionCollection)
				return com.belnevo.pelvorix.server.AxisSectionCollection.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.ConditionalAttributesCollection)
				return com.belnevo.pelvorix.server.ConditionalAttributesCollection.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.CustomGridLineCollection)
				return com.belnevo.pelvorix.server.CustomGridLineCollection.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.CustomLegendItemCollection)
				return com.belnevo.pelvorix.server.CustomLegendItemCollection.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.LabelCollection)
				return com.belnevo.pelvorix.server.LabelCollection.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.PointAttributesAwareCollection)
				return com.belnevo.pelvorix.server.PointAttributesAwareCollection.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.SeriesAttributesCollection)
				return com.belnevo.pelvorix.server.SeriesAttributesCollection.Resolver.getNETObject(obj);
			else
				throw new IllegalArgumentException();
		}
		/**
		 * Returns the public wrapper for an internal collection by testing the internal types and
		 * delegating to the matching public Resolver.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object obj) {
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.pelvorix.server.internal.AxisSectionCollection)
				return com.belnevo.pelvorix.server.AxisSectionCollection.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.ConditionalAttributesCollection)
				return com.belnevo.pelvorix.server.ConditionalAttributesCollection.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.CustomGridLineCollection)
				return com.belnevo.pelvorix.server.CustomGridLineCollection.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.CustomLegendItemCollection)
				return com.belnevo.pelvorix.server.CustomLegendItemCollection.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.LabelCollection)
				return com.belnevo.pelvorix.server.LabelCollection.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.PointAttributesAwareCollection)
				return com.belnevo.pelvorix.server.PointAttributesAwareCollection.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)
				return com.belnevo.pelvorix.server.SeriesAttributesCollection.Resolver.getAPIObject(obj);
			else
				throw new IllegalArgumentException();
		}
	}
	/**
	 * Returns a String that represents the current object.
	 */
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJavaString(this.underlyingCollection.ToString());
	}
	/**
	 * Equality is decided by the internal objects' Equals method, so two separate wrappers around
	 * equal internal collections compare equal.
	 */
	public boolean equals(java.lang.Object obj) {
		LabelAwareCollection labelAwareCollection1 = obj instanceof LabelAwareCollection ? (LabelAwareCollection)obj : null;
		// A null argument or one that is not a LabelAwareCollection gives false, without a call to
		// the internal Equals.
		if (labelAwareCollection1 == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(this.underlyingCollection.Equals(labelAwareCollection1.underlyingCollection));
	}
}
