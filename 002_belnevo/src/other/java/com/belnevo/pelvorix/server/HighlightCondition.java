/*
 * Maps the highlight conditions to and from the integer codes used by the internal layer, with
 * Resolver converting in both directions.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum HighlightCondition {
    NONE(0),
    GREATER_THAN(1),
    LESS_THAN(2);

    private final int underlyingValue;

    public int getUnderlyingValue() {
        return underlyingValue;
    }

    HighlightCondition(int value) {
        underlyingValue = value;
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver resolver = null;

        public static void init() {
            TypeRegistry.register(HighlightCondition.class, com.belnevo.pelvorix.server.internal.HighlightCondition.Underlying.class);
        }

        public Object getNetObject(Object apiObject) {
            return getNETObject(apiObject);
        }

        public Object getApiObject(Object netObject) {
            return getAPIObject(netObject);
        }

        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            }
            // Returns the code boxed as an Integer; for example LESS_THAN becomes 2. A
            // non-HighlightCondition argument fails the cast in toUnderlyingValue.
            return Integer.valueOf(toUnderlyingValue(apiObject));
        }

        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            }
            // Expects a boxed Integer; any other type fails the cast with ClassCastException.
            return getEnumValue(((Integer) netObject).intValue());
        }

        public static ObjectResolver getResolver() {
            if (resolver == null) {
                resolver = new Resolver();
            }
            return resolver;
        }

        /**
         * Scans the constants in declaration order for a matching code. For example 1 yields
         * GREATER_THAN, while an unmatched value such as 3 reaches the throw.
         */
        public static HighlightCondition getEnumValue(int underlyingValue) {
            for (HighlightCondition type : HighlightCondition.values()) {
                if (type.getUnderlyingValue() == underlyingValue) {
                    return type;
                }
            }
            throw new IllegalArgumentException();
        }

        public static int toUnderlyingValue(Object enumObject) {
            return ((HighlightCondition) enumObject).getUnderlyingValue();
        }
    }
}
