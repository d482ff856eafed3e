/*
 * Pairs every vector bar and Gantt preset with an integer from 0 to 7. Resolver registers the enum
 * against its internal underlying type and translates in both directions, leaving null unchanged.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Specifies the presets of the vector bar gallery.
 */
public enum VectorBarTemplate {

	NONE(0),
	BAR_DEFAULT(1),
	BAR_GLASS(2),
	BAR_SPOTLIGHT(3),
	BAR_LIGHTS(4),
	BAR_BASIC(5),
	GANTT_DEFAULT(6),
	GANTT_BASIC(7);

	//constructor
	VectorBarTemplate(int underlyingValue)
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
			TypeRegistry.register(VectorBarTemplate.class,
				  com.belnevo.pelvorix.server.internal.Galleries.VectorBarTemplate.Underlying.class);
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
			// The first getResolver call builds the instance, and later calls return that same
			// object.
			if (instance == null) {
				instance = new Resolver();
			}
			return instance;
		}

		/**
		 * Scans constants in declaration order for a matching integer, so 6 gives GANTT_DEFAULT,
		 * whereas 8 or a negative number ends in IllegalArgumentException.
		 */
		public static VectorBarTemplate getEnumValue(int underlyingValue) {
			for (VectorBarTemplate obj : VectorBarTemplate.values()) {
				if (obj.getUnderlyingValue() == underlyingValue) {
					return obj;
				}
			}

			throw new IllegalArgumentException();
		}

		public static int toUnderlyingValue(Object api) {
			// Any object that is not a VectorBarTemplate fails this cast with ClassCastException.
			return ((VectorBarTemplate)api).getUnderlyingValue();
		}
	}
}
