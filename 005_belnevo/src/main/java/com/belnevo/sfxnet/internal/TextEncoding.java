package com.belnevo.sfxnet.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Turns text into bytes and back in one character encoding (UTF-8 unless said otherwise), and
 * bytes into base64 text and back. Bytes are held as shorts from 0 to 255, as the runtime's byte
 * arrays are.
 */
public class TextEncoding extends com.belnevo.sfxnet.System.Object
{
    private final Charset charset;

    public TextEncoding()
    {
        this(StandardCharsets.UTF_8);
    }

    public TextEncoding(Charset charset)
    {
        this.charset = charset;
    }

    /**
     * The platform's own encoding.
     */
    public static TextEncoding getDefault()
    {
        return new TextEncoding(Charset.defaultCharset());
    }

    public static TextEncoding getInstance()
    {
        return utf8();
    }

    public static TextEncoding utf8()
    {
        return new TextEncoding(StandardCharsets.UTF_8);
    }

    public Charset getCharset()
    {
        return charset;
    }

    /** A decoder that turns bytes of this encoding into characters, a piece at a time. */
    public Decoder getDecoder()
    {
        return new Decoder(charset);
    }

    public short[] getBytes(java.lang.String text)
    {
        return toShorts(text.getBytes(charset));
    }

    public short[] getBytes(com.belnevo.sfxnet.System.String text)
    {
        return getBytes(text.mValue);
    }

    public java.lang.String getString(short[] bytes)
    {
        return new java.lang.String(toBytes(bytes, 0, bytes.length), charset);
    }

    /**
     * The base64 text of length bytes from offset on.
     */
    public static java.lang.String encode(short[] bytes, int offset, int length)
    {
        return Base64.getEncoder().encodeToString(toBytes(bytes, offset, length));
    }

    /**
     * The bytes of base64 text; text that is no base64 throws FormatException.
     */
    public static short[] decode(java.lang.String base64)
    {
        try
        {
            return toShorts(Base64.getDecoder().decode(base64.trim()));
        }
        catch (IllegalArgumentException e)
        {
            throw new FormatException("The input is not a valid Base-64 string.", e);
        }
    }

    public com.belnevo.sfxnet.System.Char[] getChars(com.belnevo.sfxnet.System.Byte[] bytes)
    {
        short[] values = new short[bytes.length];
        for (int i = 0; i < bytes.length; i++)
        {
            values[i] = bytes[i].mValue;
        }
        java.lang.String text = getString(values);
        com.belnevo.sfxnet.System.Char[] chars = new com.belnevo.sfxnet.System.Char[text.length()];
        for (int i = 0; i < chars.length; i++)
        {
            chars[i] = new com.belnevo.sfxnet.System.Char(text.charAt(i));
        }
        return chars;
    }

    public static com.belnevo.sfxnet.System.String encode(com.belnevo.sfxnet.System.Byte[] bytes)
    {
        short[] values = new short[bytes.length];
        for (int i = 0; i < bytes.length; i++)
        {
            values[i] = bytes[i].mValue;
        }
        return new com.belnevo.sfxnet.System.String(encode(values, 0, values.length));
    }

    public static com.belnevo.sfxnet.System.Byte[] decode(com.belnevo.sfxnet.System.String base64)
    {
        short[] values = decode(base64.mValue);
        com.belnevo.sfxnet.System.Byte[] bytes = new com.belnevo.sfxnet.System.Byte[values.length];
        for (int i = 0; i < values.length; i++)
        {
            bytes[i] = new com.belnevo.sfxnet.System.Byte(values[i]);
        }
        return bytes;
    }

    private static short[] toShorts(byte[] bytes)
    {
        short[] result = new short[bytes.length];
        for (int i = 0; i < bytes.length; i++)
        {
            result[i] = (short) (bytes[i] & 0xFF);
        }
        return result;
    }

    private static byte[] toBytes(short[] bytes, int offset, int length)
    {
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++)
        {
            result[i] = (byte) bytes[offset + i];
        }
        return result;
    }

    /** Short names: o the encoded byte count, p the encoded bytes as runtime Bytes. */
    public com.belnevo.sfxnet.System.Int32 getByteCount(com.belnevo.sfxnet.System.String text) { return new com.belnevo.sfxnet.System.Int32(getBytes(text).length); }
    public com.belnevo.sfxnet.System.Byte[] p(com.belnevo.sfxnet.System.String text) { short[] b = getBytes(text); com.belnevo.sfxnet.System.Byte[] r = new com.belnevo.sfxnet.System.Byte[b.length]; for (int i = 0; i < b.length; i++) r[i] = new com.belnevo.sfxnet.System.Byte(b[i]); return r; }
}
