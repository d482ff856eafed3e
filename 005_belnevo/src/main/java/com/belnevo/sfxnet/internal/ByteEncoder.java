package com.belnevo.sfxnet.internal;

/**
 * Bytes to base64 text, as the licence activation requests (server LicenseClient, desktop
 * LicenseActivation) send their payload. Option bit 8 keeps the text on one line; without it a
 * line break follows every 76 characters.
 */
public final class ByteEncoder
{
    private static final int DONT_BREAK_LINES = 8;

    private ByteEncoder()
    {
    }

    public static String encode(byte[] data, int options)
    {
        return ((options & DONT_BREAK_LINES) != 0 ? java.util.Base64.getEncoder() : java.util.Base64.getMimeEncoder(76, new byte[] { '\n' })).encodeToString(data);
    }
}
