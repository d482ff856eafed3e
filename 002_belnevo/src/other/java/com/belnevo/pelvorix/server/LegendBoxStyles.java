/*
 * Translates between a set of legend box style flags and the int bitmask used by the internal
 * layer, where each constant holds one distinct bit. combineUnderlyingValues ORs a set into a
 * mask, Resolver.toEnumSet decodes a mask back, and the Resolver's getNETObject/getAPIObject wrap
 * these two directions, passing null through unchanged.
 */
package com.belnevo.pelvorix.server;

public enum LegendBoxStyles {
    WORDBREAK(1),
    SHOW_MENU(4),
    RIGHT_ALIGN(16),
    NO_COLOR(32),
    HIDE_PARTIAL(64);

    private final int underlyingValue;

    public int getUnderlyingValue() {
        return underlyingValue;
    }
    public static int combineUnderlyingValues(java.util.EnumSet<LegendBoxStyles> values) {
        int combined = 0;
        // Bits are ORed, so an empty set yields 0.
        for(LegendBoxStyles value: values)
            combined |= value.getUnderlyingValue();
        return combined;
    }

    /**
     * Decoding 4 gives a set holding only SHOW_MENU.
     */
    public final static java.util.EnumSet<LegendBoxStyles> DEFAULT = com.belnevo.pelvorix.server.LegendBoxStyles.Resolver.toEnumSet(4);

    LegendBoxStyles(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {
        public static int toUnderlyingFlags(Object enumSet) {
            return LegendBoxStyles.combineUnderlyingValues((java.util.EnumSet<LegendBoxStyles>)enumSet);
        }

        public static java.util.EnumSet<LegendBoxStyles> toEnumSet(int flags) {
            LegendBoxStyles[] sortedValues = LegendBoxStyles.values();
            java.util.Arrays.sort(sortedValues);

            java.util.EnumSet<LegendBoxStyles> result = java.util.EnumSet.noneOf(LegendBoxStyles.class);
            for(LegendBoxStyles value: sortedValues) {
                int underlyingValue = value.getUnderlyingValue();
                // A constant is kept only when all its bits are present; for flags 20 (16|4) the
                // result is {SHOW_MENU, RIGHT_ALIGN}, and bits matching no constant, such as 2,
                // are dropped.
                if ((flags & underlyingValue) == underlyingValue) {
                    flags -= underlyingValue;
                    result.add(value);
                }
            }

            return result;
        }

        private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;
        public static void init() {
            // Pairs this enum with the internal Underlying type in TypeRegistry.
            com.belnevo.sfxnet.internal.TypeRegistry.register(LegendBoxStyles.class, com.belnevo.pelvorix.server.internal.LegendBoxStyles.Underlying.class);
        }
        public static Object getNETObject(Object obj){
            if (obj == null)
                return null;

            return toUnderlyingFlags(obj);
        }
        public static Object getAPIObject(Object obj){
            if (obj == null)
                return null;

            // The internal value must be an Integer; any other type fails at this cast.
            return toEnumSet((Integer)obj);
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
