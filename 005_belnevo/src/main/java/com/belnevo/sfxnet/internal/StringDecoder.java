package com.belnevo.sfxnet.internal;

/**
 * Base64 text to the unsigned bytes it carries, one short per byte, as the server core reads
 * licence key bytes and stored values. Text that is no base64 throws FormatException.
 */
public final class StringDecoder
{
    private StringDecoder()
    {
    }

    public static short[] decode(String text)
    {
        return TextEncoding.decode(text);
    }
}
