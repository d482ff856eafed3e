package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.String;

/**
 * Base64 text of the runtime's bytes and back (.NET Convert.ToBase64String / FromBase64String), as
 * the desktop licence code carries its signed data; the work is TextEncoding's.
 */
public final class Base64Codec
{
    private Base64Codec()
    {
    }

    public static String toBase64String(Byte[] bytes)
    {
        short[] values = new short[bytes.length];
        for (int i = 0; i < bytes.length; i++)
        {
            values[i] = bytes[i].mValue;
        }
        return new String(TextEncoding.encode(values, 0, values.length));
    }

    /** The base64 text of length bytes from offset on. */
    public static String toBase64String(Byte[] bytes, com.belnevo.sfxnet.System.Int32 offset, com.belnevo.sfxnet.System.Int32 length) { return toBase64String(java.util.Arrays.copyOfRange(bytes, offset.mValue, offset.mValue + length.mValue)); }

    /** Text that is no base64 throws FormatException. */
    public static Byte[] fromBase64String(String text)
    {
        short[] values = TextEncoding.decode(text.mValue);
        Byte[] bytes = new Byte[values.length];
        for (int i = 0; i < values.length; i++)
        {
            bytes[i] = new Byte(values[i]);
        }
        return bytes;
    }
}
