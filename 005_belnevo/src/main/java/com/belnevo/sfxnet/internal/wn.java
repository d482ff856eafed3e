package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.IConvertible;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.String;

import java.util.Base64;

/**
 * .NET's Convert under the name the desktop chart uses: a(value, provider) the Int32 and
 * b(value, provider) the Int64 an IConvertible value (an enum holder, a number) stands for,
 * bS(text) the bytes a base64 text holds.
 */
public final class wn
{
    private wn()
    {
    }

    public static Int32 a(java.lang.Object value, IFormatProvider provider) { return ((IConvertible) value).toInt32(provider); }

    public static Int64 b(java.lang.Object value, IFormatProvider provider) { return ((IConvertible) value).toInt64(provider); }

    public static Byte[] bS(String text)
    {
        byte[] bytes;
        try
        {
            bytes = Base64.getDecoder().decode(text.mValue.replaceAll("\\s", ""));
        }
        catch (IllegalArgumentException e)
        {
            throw new FormatException(e.getMessage());
        }
        Byte[] result = new Byte[bytes.length];
        for (int i = 0; i < bytes.length; i++)
        {
            result[i] = new Byte((short) (bytes[i] & 0xFF));
        }
        return result;
    }
}
