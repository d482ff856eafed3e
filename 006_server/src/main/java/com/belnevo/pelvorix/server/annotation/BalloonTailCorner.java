/*
 * Names the four balloon tail corners, clockwise from top-left with codes 0 to 3, and converts
 * between constants and the internal integer codes through the nested Resolver. The Resolver's
 * init registers the enum with the internal underlying type. Code lookups scan every constant and
 * reject unknown values.
 */
package com.belnevo.pelvorix.server.annotation;

public enum BalloonTailCorner {

    TOP_LEFT(0),
    TOP_RIGHT(1),
    BOTTOM_RIGHT(2),
    BOTTOM_LEFT(3);

    /**
     * The code sent to the internal side; conversions use it rather than ordinal().
     */
    private final int underlyingValue;

    public int getUnderlyingValue() {
        return this.underlyingValue;
    }

    private BalloonTailCorner(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }


    public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {
        public static void init() {
            com.belnevo.sfxnet.internal.TypeRegistry.register(BalloonTailCorner.class, com.belnevo.pelvorix.server.internal.Annotation.BalloonTailCorner.Underlying.class);
        }

        private static com.belnevo.sfxnet.internal.ObjectResolver instance = null;

        /**
         * Null stays null; otherwise the code is returned autoboxed, so BOTTOM_RIGHT becomes
         * Integer 2.
         */
        public static Object getNETObject(Object apiObj) {
            if (apiObj == null) {
                return null;
            }

            return toUnderlyingValue(apiObj);
        }


        /**
         * Unboxes an Integer and looks it up, so 3 gives BOTTOM_LEFT; any other argument type
         * throws ClassCastException.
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
         * Linear scan; a code outside 0 to 3, such as 4, throws IllegalArgumentException.
         */
        public static BalloonTailCorner getEnumValue(int underlyingValue) {
            for (BalloonTailCorner enumValue : BalloonTailCorner.values()) {
                if (enumValue.getUnderlyingValue() == underlyingValue) {
                    return enumValue;
                }
            }

            throw new IllegalArgumentException();
        }


        public static int toUnderlyingValue(Object apiObj) {
            return ((BalloonTailCorner) apiObj).getUnderlyingValue();
        }

    }

}
