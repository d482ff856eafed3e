/*
 * Enumerates low, close and high, each carrying a fixed underlying integer (0, 1, 2) that is the
 * form the value takes on the internal side. The nested Resolver converts between constants and
 * boxed integers and registers the enum against the internal Underlying type.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum HighLowClose {
    LOW(0),
    CLOSE(1),
    HIGH(2);

    private final int underlyingValue;

    public int getUnderlyingValue() {
        return underlyingValue;
    }

    HighLowClose(int value) {
        underlyingValue = value;
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver resolver = null;

        public static void init() {
            TypeRegistry.register(HighLowClose.class, com.belnevo.pelvorix.server.internal.HighLowClose.Underlying.class);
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
            // Boxes the constant's underlying value, so HIGH becomes Integer 2; an argument that
            // is not a HighLowClose fails the cast in toUnderlyingValue.
            return Integer.valueOf(toUnderlyingValue(apiObject));
        }

        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            }
            // The argument must be an Integer; for example, 1 unboxes and resolves to CLOSE.
            return getEnumValue(((Integer) netObject).intValue());
        }

        public static ObjectResolver getResolver() {
            if (resolver == null) {
                resolver = new Resolver();
            }
            return resolver;
        }

        public static HighLowClose getEnumValue(int underlyingValue) {
            // Linear scan over the three constants; a value with no match, such as 3, falls
            // through to the IllegalArgumentException.
            for (HighLowClose type : HighLowClose.values()) {
                if (type.getUnderlyingValue() == underlyingValue) {
                    return type;
                }
            }
            throw new IllegalArgumentException();
        }

        public static int toUnderlyingValue(Object enumObject) {
            return ((HighLowClose) enumObject).getUnderlyingValue();
        }
    }
}
