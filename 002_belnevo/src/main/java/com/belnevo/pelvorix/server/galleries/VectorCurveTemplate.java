/*
 * Numbers the curve and curve-area presets 0 to 4, with NONE as 0. Resolver registers the enum
 * alongside its internal underlying type, turns constants into these integers and integers back
 * into constants, and lets null through unchanged.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Specifies the presets of the vector curve gallery.
 */
public enum VectorCurveTemplate {

	NONE(0),
	CURVE_DEFAULT(1),
	CURVE_BASIC(2),
	CURVE_AREA_DEFAULT(3),
	CURVE_AREA_BASIC(4);

	//constructor
	VectorCurveTemplate(int underlyingValue)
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
			TypeRegistry.register(VectorCurveTemplate.class,
				  com.belnevo.pelvorix.server.internal.Galleries.VectorCurveTemplate.Underlying.class);
		}

		//helper methods
		public static Object getNETObject(Object api) {
			if (api == null)
				return null;
			// toUnderlyingValue casts without checking, so a non-VectorCurveTemplate argument
			// throws ClassCastException.
			return toUnderlyingValue(api);
		}

		public static Object getAPIObject(Object netObj) {
			if (netObj == null)
				return null;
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
			// The instance field starts null and is filled on the first call only.
			if (instance == null) {
				instance = new Resolver();
			}
			return instance;
		}

		/**
		 * Compares the argument against each constant's integer in order, so 3 returns
		 * CURVE_AREA_DEFAULT, while 5 has no match and IllegalArgumentException is thrown.
		 */
		public static VectorCurveTemplate getEnumValue(int underlyingValue) {
			for (VectorCurveTemplate obj : VectorCurveTemplate.values()) {
				if (obj.getUnderlyingValue() == underlyingValue) {
					return obj;
				}
			}

			throw new IllegalArgumentException();
		}

		public static int toUnderlyingValue(Object api) {
			return ((VectorCurveTemplate)api).getUnderlyingValue();
		}
	}
}
