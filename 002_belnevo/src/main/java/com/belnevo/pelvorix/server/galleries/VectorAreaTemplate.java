/*
 * Maps each vector area preset to a fixed integer and back. The nested Resolver registers that
 * pairing with TypeRegistry and converts enum constants to their integers and integers back to
 * constants, with null passing through as null in both directions.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Specifies the presets of the vector area gallery.
 */
public enum VectorAreaTemplate {

	NONE(0),
	DEFAULT(1),
	GLASS(2),
	BASIC(3);

	//constructor
	VectorAreaTemplate(int underlyingValue)
	{
		this.underlyingValue = underlyingValue;
	}

	//underlying value
	private final int underlyingValue;

	public int getUnderlyingValue()
	{
		return underlyingValue;
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver instance = null;

		public static void init() {
			TypeRegistry.register(VectorAreaTemplate.class,
				  com.belnevo.pelvorix.server.internal.Galleries.VectorAreaTemplate.Underlying.class);
		}

		//helper methods
		public static Object getNETObject(Object api) {
			if (api == null)
				return null;
			return toUnderlyingValue(api);
		}

		public static Object getAPIObject(Object netObj) {
			if (netObj == null)
				return null;
			// The cast expects an Integer, so any other type raises ClassCastException before the
			// lookup.
			return getEnumValue((Integer)netObj);
		}

		public Object getNetObject(Object api) {
			return getNETObject(api);
		}

		public Object getApiObject(Object netObj) {
			return getAPIObject(netObj);
		}

		public static ObjectResolver getResolver()
		{
			// The single Resolver is created on the first call and reused afterwards.
			if (instance == null) {
				instance = new Resolver();
			}
			return instance;
		}

		/**
		 * Searches values() one by one, so getEnumValue(2) yields GLASS, while 4 matches no
		 * constant and throws IllegalArgumentException.
		 */
		public static VectorAreaTemplate getEnumValue(int underlyingValue) {
			for (VectorAreaTemplate obj : VectorAreaTemplate.values()) {
				if (obj.getUnderlyingValue() == underlyingValue) {
					return obj;
				}
			}

			throw new IllegalArgumentException();
		}

		public static int toUnderlyingValue(Object api) {
			return ((VectorAreaTemplate)api).getUnderlyingValue();
		}
	}
}
