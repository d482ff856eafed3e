package com.belnevo.sfxnet.internal;

import java.nio.charset.StandardCharsets;

/**
 * Writes the primitive values of the binary settings format (.NET BinaryWriter: little-endian numbers,
 * strings as a 7-bit encoded byte length followed by UTF-8) into a DataStream; ChartItem reads them back.
 */
public class DataItem extends com.belnevo.sfxnet.System.Object
{
    private final DataStream stream;

    public DataItem(DataStream stream)
    {
        this.stream = stream;
    }

    public DataStream getBaseStream()
    {
        return stream;
    }

    public void flush()
    {
        stream.flush();
    }

    public void close()
    {
        stream.close();
    }

    public void writeByte(int value)
    {
        stream.write(new byte[] { (byte) value }, 0, 1);
    }

    public void writeBoolean(boolean value)
    {
        writeByte(value ? 1 : 0);
    }

    public void writeInt(int value)
    {
        stream.write(new byte[] { (byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24) }, 0, 4);
    }

    public void writeLong(long value)
    {
        writeInt((int) value);
        writeInt((int) (value >>> 32));
    }

    public void writeDouble(double value)
    {
        writeLong(Double.doubleToLongBits(value));
    }

    public void writeString(java.lang.String value)
    {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        while (length >= 0x80)
        {
            writeByte((length & 0x7F) | 0x80);
            length >>>= 7;
        }
        writeByte(length);
        stream.write(bytes, 0, bytes.length);
    }
}
