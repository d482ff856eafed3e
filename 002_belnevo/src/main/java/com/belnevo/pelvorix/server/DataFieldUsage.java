/*
 * Lists data field usages, each carrying the fixed number the internal side uses. The Resolver
 * converts between constant and number in both directions.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public enum DataFieldUsage {
    DEFAULT(0),
    LABEL(1),
    YVALUE(2),
    XVALUE(3),
    /**
     * Declaration order differs from the numbers, with 5 listed before 4. Conversion always goes
     * by underlyingValue, never by ordinal.
     */
    FROM_VALUE(5),
    KEY_LABEL(4),
    EXTERNAL(6),
    NOT_USED(7);

    private final int underlyingValue;

    public int getUnderlyingValue() {
        return underlyingValue;
    }

    DataFieldUsage(int value) {
        underlyingValue = value;
    }

    public static class Resolver implements ObjectResolver {
        public static void init() {
            TypeRegistry.register(DataFieldUsage.class, com.belnevo.pelvorix.server.internal.DataFieldUsage.Underlying.class);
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
            return DataFieldUsage.Resolver.getNETObject(apiObj);
        }

        public Object getApiObject(Object netObj) {
            return DataFieldUsage.Resolver.getAPIObject(netObj);
        }

        public static ObjectResolver getResolver() {
            if (instance == null) instance = new Resolver();
            return instance;
        }

        /**
         * Scans every constant for a matching number. For example, 4 gives KEY_LABEL, and an
         * unknown number such as 9 throws IllegalArgumentException.
         */
        public static DataFieldUsage getEnumValue(int value) {
            for (DataFieldUsage item : DataFieldUsage.values()) {
                if (item.getUnderlyingValue() == value)
                    return item;
            }

            throw new IllegalArgumentException();
        }

        public static int toUnderlyingValue(Object obj) {
            // The argument must be a DataFieldUsage, or the cast throws.
            return ((DataFieldUsage) obj).getUnderlyingValue();
        }

        private static ObjectResolver instance = null;

    }
}
