/*
 * Lists data elements, each paired with the number the internal side uses. The Resolver converts
 * between constant and number in both directions.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public enum DataElement {
    /**
     * The numbers 0 to 3 follow declaration order, but conversion still matches on
     * underlyingValue.
     */
    YVALUE(0),
    XVALUE(1),
    INI_VALUE(2),
    DATA_FIELD(3);

    private final int underlyingValue;

    public int getUnderlyingValue() {
        return underlyingValue;
    }

    DataElement(int value) {
        underlyingValue = value;
    }

    public static class Resolver implements ObjectResolver {
        public static void init() {
            TypeRegistry.register(DataElement.class, com.belnevo.pelvorix.server.internal.DataElement.Underlying.class);
        }

        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            // Returns the constant's number boxed as an Integer. Null stays null.
            return toUnderlyingValue(obj);
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            // The argument must be an Integer, or the cast throws.
            return getEnumValue((Integer) obj);
        }

        public Object getNetObject(Object apiObj) {
            return DataElement.Resolver.getNETObject(apiObj);
        }

        public Object getApiObject(Object netObj) {
            return DataElement.Resolver.getAPIObject(netObj);
        }

        public static ObjectResolver getResolver() {
            if (instance == null) instance = new Resolver();
            return instance;
        }

        /**
         * Scans every constant for a matching number. For example, 2 gives INI_VALUE, and any
         * value outside 0 to 3 throws IllegalArgumentException.
         */
        public static DataElement getEnumValue(int value) {
            for (DataElement item : DataElement.values()) {
                if (item.getUnderlyingValue() == value)
                    return item;
            }

            throw new IllegalArgumentException();
        }

        public static int toUnderlyingValue(Object obj) {
            return ((DataElement) obj).getUnderlyingValue();
        }

        private static ObjectResolver instance = null;

    }
}
