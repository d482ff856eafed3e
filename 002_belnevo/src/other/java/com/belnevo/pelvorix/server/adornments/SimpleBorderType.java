/*
 * Enum of simple border types in which each constant carries a fixed integer code, from 0 for NONE
 * to 11 for SUNKEN in declaration order. A nested Resolver converts constants to codes and back,
 * and registers the enum against the internal Underlying class with TypeRegistry when init is
 * called.
 */
package com.belnevo.pelvorix.server.adornments;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum SimpleBorderType {
	NONE(0),
	COLOR(1),
	DARK(2),
	LIGHT(3),
	SUNKEN_OUTER(4),
	SUNKEN_INNER(5),
	RAISED_OUTER(6),
	RAISED_INNER(7),
	RAISED(8),
	ETCHED(9),
	BUMP(10),
	SUNKEN(11);
    
    private final int underlyingValue;

	public int getUnderlyingValue() {
		return underlyingValue;
	}
	
	SimpleBorderType(int value) {
    	this.underlyingValue = value;
    }	
	
    // Converts between this enum and the internal integer value.
    public static class Resolver
        implements ObjectResolver
    {
        private static ObjectResolver resolverInstance = null;

		public static void init() {
			TypeRegistry.register(com.belnevo.pelvorix.server.adornments.SimpleBorderType.class, com.belnevo.pelvorix.server.internal.Adornments.SimpleBorderType.Underlying.class);
		}

		public static Object getNETObject(Object value){
			if (value == null) {
				return null;
			}
			return toUnderlyingValue(value);
		}

		/**
		 * Unboxes the value as an Integer; a value of another type throws ClassCastException.
		 */
		public static Object getAPIObject(Object value){
			if (value == null) {
				return null;
			}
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
		 * Matches by code, not by ordinal, so the codes decide the mapping; an unmatched code such
		 * as 12 throws IllegalArgumentException.
		 */
		public static SimpleBorderType getEnumValue(int value) {
			for (SimpleBorderType enumValue : SimpleBorderType.values()) {
				if (enumValue.getUnderlyingValue() == value) {
					return enumValue;
				}
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Assumes a SimpleBorderType; getNETObject has already let null through as null, and any
		 * other type throws ClassCastException.
		 */
		public static int toUnderlyingValue(Object value) {
			return ((SimpleBorderType)value).getUnderlyingValue();
		}

	}
}
