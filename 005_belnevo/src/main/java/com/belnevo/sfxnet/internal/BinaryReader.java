package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Int32;

/**
 * Reads bytes from a stream.
 */
public class BinaryReader extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    private final DataStream stream;

    public BinaryReader(DataStream stream)
    {
        this.stream = stream;
    }

    /** Up to count bytes, fewer when the stream ends first. */
    public Byte[] readBytes(Int32 count)
    {
        byte[] buffer = new byte[count.mValue];
        int read = 0;
        while (read < buffer.length)
        {
            int n = stream.read(buffer, read, buffer.length - read);
            if (n <= 0)
            {
                break;
            }
            read += n;
        }
        Byte[] bytes = new Byte[read];
        for (int i = 0; i < read; i++)
        {
            bytes[i] = new Byte((short) (buffer[i] & 0xFF));
        }
        return bytes;
    }

    /**
     * The next n bytes; the stream ending first throws, as .NET's BinaryReader does.
     */
    private byte[] fill(int n)
    {
        byte[] buffer = new byte[n];
        int read = 0;
        while (read < n)
        {
            int got = stream.read(buffer, read, n - read);
            if (got <= 0)
            {
                throw new IOExceptionWrapper("Unable to read beyond the end of the stream.");
            }
            read += got;
        }
        return buffer;
    }

    /** The next n bytes as a little-endian number, the byte order BinaryWriter writes. */
    private long little(int n)
    {
        byte[] b = fill(n);
        long value = 0;
        for (int i = n - 1; i >= 0; i--)
        {
            value = (value << 8) | (b[i] & 0xFF);
        }
        return value;
    }

    public Byte readByte() { return new Byte((short) little(1)); }
    public com.belnevo.sfxnet.System.Boolean readBoolean() { return new com.belnevo.sfxnet.System.Boolean(little(1) != 0); }
    public com.belnevo.sfxnet.System.Int16 readInt16() { return new com.belnevo.sfxnet.System.Int16((short) little(2)); }
    public com.belnevo.sfxnet.System.UInt16 readUInt16() { return new com.belnevo.sfxnet.System.UInt16((int) little(2)); }
    public Int32 readInt32() { return new Int32((int) little(4)); }
    public com.belnevo.sfxnet.System.UInt32 readUInt32() { return new com.belnevo.sfxnet.System.UInt32(little(4)); }
    public com.belnevo.sfxnet.System.Int64 readInt64() { return new com.belnevo.sfxnet.System.Int64(little(8)); }
    public com.belnevo.sfxnet.System.UInt64 readUInt64() { return new com.belnevo.sfxnet.System.UInt64(little(8)); }
    public com.belnevo.sfxnet.System.Single readSingle() { return new com.belnevo.sfxnet.System.Single(Float.intBitsToFloat((int) little(4))); }
    public com.belnevo.sfxnet.System.Double readDouble() { return new com.belnevo.sfxnet.System.Double(java.lang.Double.longBitsToDouble(little(8))); }
    public com.belnevo.sfxnet.System.SByte readSByte() { return new com.belnevo.sfxnet.System.SByte((byte) little(1)); }

    /** Up to count bytes into buffer from index; the number read, fewer when the stream ends. */
    public Int32 read(Byte[] buffer, Int32 index, Int32 count)
    {
        Byte[] bytes = readBytes(count);
        for (int i = 0; i < bytes.length; i++)
        {
            buffer[index.mValue + i] = bytes[i];
        }
        return new Int32(bytes.length);
    }

    /** One character as BinaryWriter.writeChar writes it (UTF-8, one to three bytes). */
    public com.belnevo.sfxnet.System.Char readChar()
    {
        int b = (int) little(1);
        int extra = b >= 0xE0 ? 2 : (b >= 0xC0 ? 1 : 0);
        int c = extra == 2 ? b & 0x0F : (extra == 1 ? b & 0x1F : b);
        for (int i = 0; i < extra; i++)
        {
            c = (c << 6) | ((int) little(1) & 0x3F);
        }
        return new com.belnevo.sfxnet.System.Char((char) c);
    }

    public com.belnevo.sfxnet.System.Char[] readChars(Int32 count)
    {
        com.belnevo.sfxnet.System.Char[] chars = new com.belnevo.sfxnet.System.Char[count.mValue];
        for (int i = 0; i < chars.length; i++)
        {
            chars[i] = readChar();
        }
        return chars;
    }

    /** A decimal as BinaryWriter.writeDecimal writes it. */
    public com.belnevo.sfxnet.System.Decimal readDecimal()
    {
        long low = little(8);
        long high = little(4);
        long flags = little(4);
        java.math.BigInteger magnitude = java.math.BigInteger.valueOf(high).shiftLeft(64).or(new java.math.BigInteger(Long.toUnsignedString(low)));
        java.math.BigDecimal d = new java.math.BigDecimal(magnitude, (int) ((flags >> 16) & 0xFF));
        return new com.belnevo.sfxnet.System.Decimal((flags & 0x80000000L) != 0 ? d.negate() : d);
    }

    /**
     * A string as BinaryWriter writes it: its UTF-8 byte count in 7-bit groups (low group first,
     * the high bit set on every group but the last), then the bytes.
     */
    public com.belnevo.sfxnet.System.String readString()
    {
        int length = 0;
        int shift = 0;
        int group;
        do
        {
            group = (int) little(1);
            length |= (group & 0x7F) << shift;
            shift += 7;
        }
        while ((group & 0x80) != 0);
        return new com.belnevo.sfxnet.System.String(new java.lang.String(fill(length), java.nio.charset.StandardCharsets.UTF_8));
    }

    public void close()
    {
        stream.close();
    }
}
