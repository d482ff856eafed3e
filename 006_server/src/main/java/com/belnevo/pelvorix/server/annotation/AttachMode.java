/*
 * Lists the attach modes with the integer codes the internal side uses, and converts between
 * constants and codes through the nested Resolver. The Resolver's init registers the enum against
 * the internal underlying type. Lookups by code scan all constants, and unknown codes are
 * rejected.
 */
package com.belnevo.pelvorix.server.annotation;

public enum AttachMode {

    NONE(0),
    POINT(1),
    ELASTIC(2);

    /**
     * Internal code for the constant; conversions compare this value and not ordinal(), so
     * reordering the constants keeps their codes.
     */
    private final int underlyingValue;

    public int getUnderlyingValue() {
        return this.underlyingValue;
    }

    private AttachMode(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }


    public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {
        public static void init() {
            com.belnevo.sfxnet.internal.TypeRegistry.register(AttachMode.class, com.belnevo.pelvorix.server.internal.Annotation.AttachMode.Underlying.class);
        }

        private static com.belnevo.sfxnet.internal.ObjectResolver instance = null;

        /**
         * Null stays null; otherwise the constant's code is returned autoboxed, so POINT becomes
         * Integer 1.
         */
        public static Object getNETObject(Object apiObj) {
            if (apiObj == null) {
                return null;
            }

            return toUnderlyingValue(apiObj);
        }


        /**
         * Expects an Integer, which is unboxed and looked up, so 2 gives ELASTIC; a non-Integer
         * argument throws ClassCastException.
         */
        public static Object getAPIObject(Object netObj) {
            if (netObj == null) {
                return null;
            }

            return getEnumValue((Integer) netObj);
        }

        public Object getNetObject(Object apiObj) {
            return getNETObject(apiObj);
        }

        public Object getApiObject(Object netObj) {
            return getAPIObject(netObj);
        }

        public static com.belnevo.sfxnet.internal.ObjectResolver getResolver() {
            if (instance == null) {
                instance = new Resolver();
            }

            return instance;
        }

        /**
         * Linear search over all constants; a code with no constant, such as 3, throws
         * IllegalArgumentException.
         */
        public static AttachMode getEnumValue(int underlyingValue) {
            for (AttachMode enumValue : AttachMode.values()) {
                if (enumValue.getUnderlyingValue() == underlyingValue) {
                    return enumValue;
                }
            }

            throw new IllegalArgumentException();
        }


        /**
         * Casts without checking, so a non-AttachMode argument throws ClassCastException.
         */
        public static int toUnderlyingValue(Object apiObj) {
            return ((AttachMode) apiObj).getUnderlyingValue();
        }

    }

}
