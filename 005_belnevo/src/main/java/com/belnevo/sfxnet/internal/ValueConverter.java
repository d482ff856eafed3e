package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IConvertible;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;

/**
 * TypeConverter under the name the desktop readers and property descriptors write, with the
 * System.Convert calls the server writers make through it (each through the value's IConvertible).
 */
public class ValueConverter extends TypeConverter
{
    public static Int32 toInt32(com.belnevo.sfxnet.System.Object value, IFormatProvider provider)
    {
        return ((IConvertible) value).toInt32(provider);
    }

    public static Int64 toInt64(com.belnevo.sfxnet.System.Object value, IFormatProvider provider)
    {
        return ((IConvertible) value).toInt64(provider);
    }

    /** Convert.ChangeType for the numeric types: the value through its IConvertible at the width of type (other types keep the value). */
    public static com.belnevo.sfxnet.System.Object changeType(com.belnevo.sfxnet.System.Object value, com.belnevo.sfxnet.System.Type type)
    {
        Class<?> c = type.getJavaClass();
        IConvertible v = (IConvertible) value;
        if (c == com.belnevo.sfxnet.System.Int16.class) return v.toInt16(null);
        if (c == Int32.class) return v.toInt32(null);
        if (c == Int64.class) return v.toInt64(null);
        if (c == com.belnevo.sfxnet.System.Double.class) return v.toDouble(null);
        if (c == com.belnevo.sfxnet.System.Single.class) return com.belnevo.sfxnet.System.Single.box(v.toSingle(null));
        return value;
    }

    /** The value as an unsigned 32-bit number, held in a long. */
    public static long toUInt32(com.belnevo.sfxnet.System.Object value)
    {
        return ((IConvertible) value).toUInt32((IFormatProvider) null).mValue;
    }
}
