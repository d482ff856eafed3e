/*
 * Lists image border types as an enum in which each constant carries a fixed integer code, 0 to 24
 * in declaration order. The nested Resolver converts constants to codes and codes back to
 * constants. When its init is called, it registers the enum with TypeRegistry against the internal
 * Underlying class.
 */
package com.belnevo.pelvorix.server.adornments;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum ImageBorderType {
	EMBED(0),
	EMBOSS(1),
	ARCH(2),
	ARCH_THICK(3),
	ARCH_STROKE(4),
	ARCH_STROKE_THICK(5),
	SOLID(6),
	SOLID_RIVET(7),
	SOLID_LINES(8),
	SOLID_LINES_RIVET(9),
	OPEN(10),
	OPEN_RIVET(11),
	OPEN_LINES(12),
	OPEN_LINES_RIVET(13),
	COLONIAL(14),
	SLIDE(15),
	ROUNDED(16),
	ROUNDED_CAPTION(17),
	ROUNDED_SHADOW(18),
	ROUNDED_CAPTION_SHADOW(19),
	AQUA(20),
	BUTTERFLY(21),
	GEL(22),
	MUSEUM(23),
	PULSAR(24);
    
    private final int underlyingValue;

	public int getUnderlyingValue() {
		return underlyingValue;
	}
	
	ImageBorderType(int value) {
    	this.underlyingValue = value;
    }	
	
    // Converts between this enum and the internal integer value.
    public static class Resolver
        implements ObjectResolver
    {
        private static ObjectResolver resolverInstance = null;

		public static void init() {
			TypeRegistry.register(com.belnevo.pelvorix.server.adornments.ImageBorderType.class, com.belnevo.pelvorix.server.internal.Adornments.ImageBorderType.Underlying.class);
		}

		public static Object getNETObject(Object value){
			if (value == null) {
				return null;
			}
			return toUnderlyingValue(value);
		}

		/**
		 * A non-null value must be an Integer: the cast unboxes it, and any other type fails with
		 * ClassCastException before the lookup runs.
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

        /**
         * Creates one Resolver on the first call and hands back that same instance afterwards; the
         * static conversion methods need no instance.
         */
        public static ObjectResolver getResolver() {
            if (resolverInstance == null) {
                resolverInstance = new Resolver();
            }
            return resolverInstance;
		}

		/**
		 * Scans every constant for a matching code rather than indexing by ordinal, so an unknown
		 * code such as 25 throws IllegalArgumentException instead of returning null.
		 */
		public static ImageBorderType getEnumValue(int value) {
			for (ImageBorderType enumValue : ImageBorderType.values()) {
				if (enumValue.getUnderlyingValue() == value) {
					return enumValue;
				}
			}
			throw new IllegalArgumentException();
		}

		public static int toUnderlyingValue(Object value) {
			return ((ImageBorderType)value).getUnderlyingValue();
		}

	}
}
