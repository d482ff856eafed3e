package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;

import java.nio.charset.StandardCharsets;

/**
 * Writes values to a stream in .NET's BinaryWriter format, the one BinaryReader reads: numbers
 * little-endian, a string as its UTF-8 byte count in 7-bit groups then the bytes, characters as UTF-8.
 */
public class BinaryWriter extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    private final DataStream stream;

    public BinaryWriter(DataStream stream)
    {
        this.stream = stream;
    }

    /** The n low bytes of value, low byte first. */
    private void little(long value, int n)
    {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++)
        {
            b[i] = (byte) (value >>> (8 * i));
        }
        stream.write(b, 0, n);
    }

    public void writeByte(Byte value) { little(value.mValue, 1); }
    public void writeSByte(com.belnevo.sfxnet.System.SByte value) { little(value.mValue, 1); }
    public void writeBoolean(com.belnevo.sfxnet.System.Boolean value) { little(value.mValue ? 1 : 0, 1); }
    public void writeInt16(Int16 value) { little(value.mValue, 2); }
    public void writeUInt16(com.belnevo.sfxnet.System.UInt16 value) { little(value.mValue, 2); }
    public void writeInt32(Int32 value) { little(value.mValue, 4); }
    public void writeUInt32(com.belnevo.sfxnet.System.UInt32 value) { little(value.mValue, 4); }
    public void writeInt64(Int64 value) { little(value.mValue, 8); }
    public void writeUInt64(com.belnevo.sfxnet.System.UInt64 value) { little(value.mValue.longValue(), 8); }
    public void writeSingle(com.belnevo.sfxnet.System.Single value) { little(Float.floatToIntBits(value.mValue), 4); }
    public void writeDouble(com.belnevo.sfxnet.System.Double value) { little(java.lang.Double.doubleToLongBits(value.mValue), 8); }

    // The names the desktop chart's state writer calls these by (.NET's Write overloads).
    public void x(Int64 value) { writeInt64(value); }
    public void x(com.belnevo.sfxnet.System.Decimal value) { writeDecimal(value); }

    /**
     * The decimal as .NET keeps it: the 96-bit magnitude in three ints (low first), then an int with
     * the scale in bits 16 to 23 and the sign in bit 31.
     */
    public void writeDecimal(com.belnevo.sfxnet.System.Decimal value)
    {
        java.math.BigDecimal d = value.mValue.scale() < 0 ? value.mValue.setScale(0) : value.mValue;
        java.math.BigInteger magnitude = d.unscaledValue().abs();
        little(magnitude.longValue(), 8);
        little(magnitude.shiftRight(64).intValue(), 4);
        little(((long) d.scale() << 16) | (d.signum() < 0 ? 0x80000000L : 0), 4);
    }

    public void writeChar(Char value)
    {
        writeUtf8(java.lang.String.valueOf(value.mValue));
    }

    public void writeChars(Char[] chars)
    {
        StringBuilder text = new StringBuilder(chars.length);
        for (Char c : chars)
        {
            text.append(c.mValue);
        }
        writeUtf8(text.toString());
    }

    public void writeBytes(Byte[] bytes)
    {
        byte[] b = Byte.toByteArray(bytes);
        stream.write(b, 0, b.length);
    }

    /** The UTF-8 byte count in 7-bit groups (low group first, the high bit on all but the last), then the bytes. */
    public void writeString(com.belnevo.sfxnet.System.String value)
    {
        byte[] b = value.mValue.getBytes(StandardCharsets.UTF_8);
        int length = b.length;
        while (length >= 0x80)
        {
            little((length & 0x7F) | 0x80, 1);
            length >>>= 7;
        }
        little(length, 1);
        stream.write(b, 0, b.length);
    }

    private void writeUtf8(java.lang.String text)
    {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        stream.write(b, 0, b.length);
    }

    public void flush()
    {
        stream.flush();
    }

}
