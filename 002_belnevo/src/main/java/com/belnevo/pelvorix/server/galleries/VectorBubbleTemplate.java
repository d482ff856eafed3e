/*
 * Gives the three vector bubble presets the integers 0 to 2 and converts between them. Resolver's
 * instance methods only forward to the static ones, so conversion behaves the same through either
 * entry point, and null maps to null.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Specifies the presets of the vector bubble gallery.
 */
public enum VectorBubbleTemplate {

	NONE(0),
	DEFAULT(1),
	BASIC(2);

	//constructor
	VectorBubbleTemplate(int underlyingValue)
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
			TypeRegistry.register(VectorBubbleTemplate.class,
				  com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleTemplate.Underlying.class);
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
			// The incoming value must be an Integer; another type throws ClassCastException
			// instead of reaching getEnumValue.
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
			// Created once on demand, then shared by every later caller.
			if (instance == null) {
				instance = new Resolver();
			}
			return instance;
		}

		/**
		 * Returns the first constant whose integer matches, so 2 yields BASIC, while 3 matches
		 * none and throws IllegalArgumentException.
		 */
		public static VectorBubbleTemplate getEnumValue(int underlyingValue) {
			for (VectorBubbleTemplate obj : VectorBubbleTemplate.values()) {
				if (obj.getUnderlyingValue() == underlyingValue) {
					return obj;
				}
			}

			throw new IllegalArgumentException();
		}

		public static int toUnderlyingValue(Object api) {
			return ((VectorBubbleTemplate)api).getUnderlyingValue();
		}
	}
}
