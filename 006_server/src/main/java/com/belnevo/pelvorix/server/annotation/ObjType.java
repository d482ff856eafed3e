/*
 * Lists the annotation object kinds with their internal integer codes and converts between
 * constants and codes through the nested Resolver. The Resolver's init registers the enum with the
 * internal underlying type. The codes run 0 to 9 in declaration order.
 */
package com.belnevo.pelvorix.server.annotation;

public enum ObjType {

    NONE(0),
    RECT(1),
    CIRCLE(2),
    ARROW(3),
    ARC(4),
    PICTURE(5),
    TEXT(6),
    BALLOON(7),
    GROUP(8),
    POLYGON(9);

    /**
     * Currently equal to ordinal(), but conversions read this stored code, so inserting a constant
     * in the middle would not shift existing codes.
     */
    private final int underlyingValue;

    public int getUnderlyingValue() {
        return this.underlyingValue;
    }

    private ObjType(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }


    public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {
        public static void init() {
            com.belnevo.sfxnet.internal.TypeRegistry.register(ObjType.class, com.belnevo.pelvorix.server.internal.Annotation.ObjType.Underlying.class);
        }

        private static com.belnevo.sfxnet.internal.ObjectResolver instance = null;

        /**
         * Null stays null; otherwise the code is returned autoboxed, so TEXT becomes Integer 6.
         */
        public static Object getNETObject(Object apiObj) {
            if (apiObj == null) {
                return null;
            }

            return toUnderlyingValue(apiObj);
        }


        /**
         * Unboxes an Integer and looks it up, so 7 gives BALLOON.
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
         * Linear scan; a code outside 0 to 9, such as 10, throws IllegalArgumentException.
         */
        public static ObjType getEnumValue(int underlyingValue) {
            for (ObjType enumValue : ObjType.values()) {
                if (enumValue.getUnderlyingValue() == underlyingValue) {
                    return enumValue;
                }
            }

            throw new IllegalArgumentException();
        }


        /**
         * Casts without checking, so a non-ObjType argument throws ClassCastException.
         */
        public static int toUnderlyingValue(Object apiObj) {
            return ((ObjType) apiObj).getUnderlyingValue();
        }

    }

}
