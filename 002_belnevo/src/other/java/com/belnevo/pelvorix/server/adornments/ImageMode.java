/*
 * Enum of image modes in which each constant carries a fixed integer code, 0 to 4 in declaration
 * order. Its nested Resolver converts constants to codes and back, and registers the enum with
 * TypeRegistry when init is called.
 */
package com.belnevo.pelvorix.server.adornments;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum ImageMode {
	STRETCH(0),
	CLIPPED(1),
	TILE(2),
	CENTER(3),
	WATERMARK(4);
    
    private final int underlyingValue;

	public int getUnderlyingValue() {
		return underlyingValue;
	}
	
	ImageMode(int value) {
    	this.underlyingValue = value;
    }	
	
    // Converts between this enum and the internal integer value.
    public static class Resolver
        implements ObjectResolver
    {
        private static ObjectResolver resolverInstance = null;

		public static void init() {
			TypeRegistry.register(com.belnevo.pelvorix.server.adornments.ImageMode.class, com.belnevo.pelvorix.server.internal.Adornments.ImageMode.Underlying.class);
		}

		/**
		 * Null passes through as null; any other value that is not an ImageMode fails the cast in
		 * toUnderlyingValue with ClassCastException.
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
		 * Looks up by code with a linear scan, so an out-of-range code such as 5 throws
		 * IllegalArgumentException.
		 */
		public static ImageMode getEnumValue(int value) {
			for (ImageMode enumValue : ImageMode.values()) {
				if (enumValue.getUnderlyingValue() == value) {
					return enumValue;
				}
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Assumes the caller passes an ImageMode; the cast is the only type check.
		 */
		public static int toUnderlyingValue(Object value) {
			return ((ImageMode)value).getUnderlyingValue();
		}

	}
}
