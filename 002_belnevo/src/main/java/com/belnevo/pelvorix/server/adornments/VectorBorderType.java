/*
 * Lists the five border presets, each tied to a fixed integer from 0 to 4. Resolver converts
 * between a constant and that integer in both directions, and init registers the enum against the
 * internal Underlying type.
 */
package com.belnevo.pelvorix.server.adornments;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum VectorBorderType {
	CUSTOM(0),
	DEFAULT(1),
	BASIC(2),
	ROUND(3),
	ROUND_SHADOW(4);
    
    /**
     * This is the number exchanged with the internal side, such as 2 for BASIC.
     */
    private final int underlyingValue;

	public int getUnderlyingValue() {
		return underlyingValue;
	}
	
	VectorBorderType(int value) {
    	this.underlyingValue = value;
    }	
	
    // Converts between this enum and the internal integer value.
    public static class Resolver
        implements ObjectResolver
    {
        private static ObjectResolver resolverInstance = null;

		public static void init() {
			TypeRegistry.register(com.belnevo.pelvorix.server.adornments.VectorBorderType.class, com.belnevo.pelvorix.server.internal.Adornments.VectorBorderType.Underlying.class);
		}

		/**
		 * Null maps to null; any other value is cast to this enum, so a different type fails with
		 * ClassCastException.
		 */
		public static Object getNETObject(Object value){
			if (value == null) {
				return null;
			}
			return toUnderlyingValue(value);
		}

		public static Object getAPIObject(Object value){
			if (value == null) {
				return null;
			}
			// The cast unboxes an Integer, so 4 gives ROUND_SHADOW and a non-Integer value fails
			// with ClassCastException.
			return getEnumValue((int)value);
		}

		public Object getNetObject(Object value){
			return getNETObject(value);
		}

		public Object getApiObject(Object value){
			return getAPIObject(value);
		}

        public static ObjectResolver getResolver() {
            if (resolverInstance == null) {
                resolverInstance = new Resolver();
            }
            return resolverInstance;
		}

		/**
		 * The lookup scans all constants in declaration order, and a value with no match, such as
		 * 7, throws IllegalArgumentException.
		 */
		public static VectorBorderType getEnumValue(int value) {
			for (VectorBorderType enumValue : VectorBorderType.values()) {
				if (enumValue.getUnderlyingValue() == value) {
					return enumValue;
				}
			}
			throw new IllegalArgumentException();
		}

		public static int toUnderlyingValue(Object value) {
			return ((VectorBorderType)value).getUnderlyingValue();
		}

	}
}
