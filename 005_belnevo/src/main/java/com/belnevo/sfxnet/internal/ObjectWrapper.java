package com.belnevo.sfxnet.internal;

/**
 * Boxes a Java value (a generic parameter's typed value) as a runtime object and back: Java's Boolean, Double,
 * Integer and String stand for System.Boolean, System.Double, System.Int32 and System.String; runtime objects
 * (DateTime, TimeSpan, ...) and null pass through unchanged.
 */
public final class ObjectWrapper
{
    private ObjectWrapper()
    {
    }

    public static com.belnevo.sfxnet.System.Object wrap(java.lang.Object value)
    {
        if (value instanceof java.lang.Boolean) return new com.belnevo.sfxnet.System.Boolean(((java.lang.Boolean) value).booleanValue());
        if (value instanceof java.lang.Integer) return new com.belnevo.sfxnet.System.Int32(((java.lang.Integer) value).intValue());
        if (value instanceof java.lang.Number) return new com.belnevo.sfxnet.System.Double(((java.lang.Number) value).doubleValue());
        if (value instanceof java.lang.String) return new com.belnevo.sfxnet.System.String((java.lang.String) value);
        return (com.belnevo.sfxnet.System.Object) value;
    }

    public static java.lang.Object unwrap(com.belnevo.sfxnet.System.Object value)
    {
        if (value instanceof com.belnevo.sfxnet.System.Boolean) return ((com.belnevo.sfxnet.System.Boolean) value).mValue;
        if (value instanceof com.belnevo.sfxnet.System.Int32) return ((com.belnevo.sfxnet.System.Int32) value).mValue;
        if (value instanceof com.belnevo.sfxnet.System.Double) return ((com.belnevo.sfxnet.System.Double) value).mValue;
        if (value instanceof com.belnevo.sfxnet.System.String) return ((com.belnevo.sfxnet.System.String) value).mValue;
        return value;
    }
}
