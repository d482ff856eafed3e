/*
 * Lists the standard annotation attributes, each tied to a fixed integer from 0 to 9 in
 * declaration order, and converts them to and from that integer through Resolver.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum StdAttr { 
	COLOR(0),
	BORDER(1),
	BORDER_COLOR(2),
	BORDER_WIDTH(3),
	BORDER_STYLE(4),
	ATTACH(5),
	ENABLE(6),
	LINK(7),
	VISIBLE(8),
	PATTERN(9), 
;
	private final int underlyingValue;

	/**
	 * @return the underlyingValue
	 */
	public int getUnderlyingValue() {
		return underlyingValue;
	}

	StdAttr(int value) { this.underlyingValue = value; }

	public static class Resolver implements ObjectResolver {

		private static ObjectResolver resolver = null;

		/** static initialization **/
		public static void init() {
			TypeRegistry.register(
					StdAttr.class,
					com.belnevo.pelvorix.server.internal.Annotation.StdAttr.Underlying.class);
		}

		/**
		 * Linear search over all constants: 3 gives BORDER_WIDTH, and a value with no constant,
		 * such as 10, throws IllegalArgumentException.
		 */
		public static StdAttr getEnumValue(int fromUnderlyingValue) {
			for (StdAttr v : StdAttr.values())
				if (v.getUnderlyingValue() == fromUnderlyingValue)
					return v;

			throw new IllegalArgumentException();
		}

		public static int toUnderlyingValue(Object obj) {
			return ((StdAttr) obj).getUnderlyingValue();
		}

		public static Object getNETObject(Object apiObj) {

			if (apiObj == null)
				return null;

			// The native form is the boxed integer code, e.g. PATTERN becomes 9.
			return toUnderlyingValue(apiObj);
		}

		public static Object getAPIObject(Object netObj) {

			if (netObj == null)
				return null;

			// Expects an Integer; any other non-null type fails this cast.
			return getEnumValue((Integer)netObj);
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
