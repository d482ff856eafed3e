/*
 * Lists the image tooltip styles, each paired with the integer the native layer uses, and converts
 * between the two through its Resolver. The native side is registered as the Underlying type of
 * the internal ImageToolTipStyle.
 */
package com.belnevo.pelvorix.server;

public enum ImageToolTipStyle {
    NONE(0),
    AS_TITLE(1),
    WITH_MOUSE(2);

    private final int underlyingValue;

    public int getUnderlyingValue() {
        return underlyingValue;
    }

    ImageToolTipStyle(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {
        /**
         * Searches the constants in order, so 2 returns WITH_MOUSE, while 3 matches none and
         * throws IllegalArgumentException.
         */
        public static ImageToolTipStyle getEnumValue(int underlyingValue) {
            for(ImageToolTipStyle value: values())
                if (value.getUnderlyingValue() == underlyingValue)
                    return value;

            throw new IllegalArgumentException();
        }

        public static int toUnderlyingValue(Object enumValue) {
            return ((ImageToolTipStyle) enumValue).getUnderlyingValue();
        }

        private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;
        /**
         * Unlike the static blocks of the wrapper classes, nothing in this enum calls init itself.
         */
        public static void init() {
            com.belnevo.sfxnet.internal.TypeRegistry.register(ImageToolTipStyle.class, com.belnevo.pelvorix.server.internal.ImageToolTipStyle.Underlying.class);
        }
        public static Object getNETObject(Object obj){
            if (obj == null)
                return null;

            // Returns a boxed Integer, so AS_TITLE gives 1; an argument that is not this enum
            // fails in the cast with ClassCastException.
            return toUnderlyingValue(obj);
        }
        public static Object getAPIObject(Object obj){
            if (obj == null)
                return null;

            // Expects an Integer: other types throw ClassCastException, and values with no
            // matching constant throw IllegalArgumentException.
            return getEnumValue((Integer)obj);
        }
        public Object getNetObject(Object obj){
            return getNETObject(obj);
        }
        public Object getApiObject(Object obj){
            return getAPIObject(obj);
        }
        public static com.belnevo.sfxnet.internal.ObjectResolver getResolver(){
            if (resolver == null)
                resolver = new Resolver();
            return resolver;
        }
    }
}
