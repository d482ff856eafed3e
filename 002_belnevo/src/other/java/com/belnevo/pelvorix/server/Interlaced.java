/*
 * Maps the interlace directions to and from integer codes, with Resolver converting both ways for
 * the internal layer.
 */
package com.belnevo.pelvorix.server;

public enum Interlaced {
    NONE(0),
    HORIZONTAL(1),
    VERTICAL(2);

    private final int underlyingValue;

    public int getUnderlyingValue() {
        return underlyingValue;
    }

    Interlaced(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {
        public static Interlaced getEnumValue(int underlyingValue) {
            // A linear search over values(): 2 gives VERTICAL, while a code with no constant, such
            // as 5, reaches the throw.
            for(Interlaced value: values())
                if (value.getUnderlyingValue() == underlyingValue)
                    return value;

            throw new IllegalArgumentException();
        }

        public static int toUnderlyingValue(Object enumValue) {
            return ((Interlaced) enumValue).getUnderlyingValue();
        }

        private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;
        public static void init() {
            com.belnevo.sfxnet.internal.TypeRegistry.register(Interlaced.class, com.belnevo.pelvorix.server.internal.Interlaced.Underlying.class);
        }
        public static Object getNETObject(Object obj){
            if (obj == null)
                return null;

            // Returns the code autoboxed as an Integer; a non-Interlaced argument fails the cast
            // in toUnderlyingValue.
            return toUnderlyingValue(obj);
        }
        public static Object getAPIObject(Object obj){
            if (obj == null)
                return null;

            // Unboxes the argument, so a non-Integer throws ClassCastException.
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
