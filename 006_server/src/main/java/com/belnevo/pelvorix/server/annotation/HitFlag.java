/*
 * Lists hit-test results with the integer codes the internal side uses, and converts between
 * constants and codes through the nested Resolver. Several codes share bits, but conversion always
 * treats a code as one exact value.
 */
package com.belnevo.pelvorix.server.annotation;

public enum HitFlag {

    /**
     * SIZE_UP is 320, which is SIZE's 64 plus 256; SIZE_DOWN, SIZE_LEFT and SIZE_RIGHT likewise
     * each contain 64.
     */
    NO_HIT(0),
    MOVE(16),
    SELECT(32),
    SIZE(64),
    SIZE_UP(320),
    SIZE_DOWN(576),
    SIZE_LEFT(1088),
    SIZE_RIGHT(2112),
    MULTI(4096),
    ACTIVATE(8192),
    MODIFY(16384),
    CAPTURE(32768),
    CURSOR(15);

    /**
     * The code sent to the internal side; the conversions below compare it exactly.
     */
    private final int underlyingValue;

    public int getUnderlyingValue() {
        return this.underlyingValue;
    }

    private HitFlag(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }


    public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {
        public static void init() {
            com.belnevo.sfxnet.internal.TypeRegistry.register(HitFlag.class, com.belnevo.pelvorix.server.internal.Annotation.HitFlag.Underlying.class);
        }

        private static com.belnevo.sfxnet.internal.ObjectResolver instance = null;

        public static Object getNETObject(Object apiObj) {
            if (apiObj == null) {
                return null;
            }

            return toUnderlyingValue(apiObj);
        }


        /**
         * Unboxes an Integer and looks it up, so 16 gives MOVE.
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
         * Matches only exact codes, so a combined value such as 80 (MOVE's 16 plus SIZE's 64)
         * throws IllegalArgumentException rather than yielding a set of flags.
         */
        public static HitFlag getEnumValue(int underlyingValue) {
            for (HitFlag enumValue : HitFlag.values()) {
                if (enumValue.getUnderlyingValue() == underlyingValue) {
                    return enumValue;
                }
            }

            throw new IllegalArgumentException();
        }


        /**
         * Casts without checking, so a non-HitFlag argument throws ClassCastException.
         */
        public static int toUnderlyingValue(Object apiObj) {
            return ((HitFlag) apiObj).getUnderlyingValue();
        }

    }

}
