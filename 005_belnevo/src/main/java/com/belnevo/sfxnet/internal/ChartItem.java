package com.belnevo.sfxnet.internal;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;

/**
 * Reads the primitive values of the binary settings format (.NET BinaryReader: little-endian numbers,
 * strings as a 7-bit encoded byte length followed by UTF-8) from a DataStream. The server's property
 * store and undo records are read with it; DataItem writes the same format.
 */
public class ChartItem extends com.belnevo.sfxnet.System.Object
{
    private final DataStream stream;

    public ChartItem(DataStream stream)
    {
        this.stream = stream;
    }

    public DataStream getBaseStream()
    {
        return stream;
    }

    public void close()
    {
        stream.close();
    }

    public int readByte()
    {
        int b = stream.readByte();
        if (b < 0)
            throw new IOExceptionWrapper(new EOFException("Unable to read beyond the end of the stream."));
        return b;
    }

    public boolean readBoolean()
    {
        return readByte() != 0;
    }

    public int readInt()
    {
        return readByte() | (readByte() << 8) | (readByte() << 16) | (readByte() << 24);
    }

    public long readLong()
    {
        long low = readInt() & 0xFFFFFFFFL;
        long high = readInt() & 0xFFFFFFFFL;
        return low | (high << 32);
    }

    public double readDouble()
    {
        return Double.longBitsToDouble(readLong());
    }

    public java.lang.String readString()
    {
        int length = 0;
        int shift = 0;
        int b;
        do
        {
            b = readByte();
            length |= (b & 0x7F) << shift;
            shift += 7;
        }
        while ((b & 0x80) != 0);
        byte[] bytes = new byte[length];
        int done = 0;
        while (done < length)
        {
            int n = stream.read(bytes, done, length - done);
            if (n <= 0)
                throw new IOExceptionWrapper(new EOFException("Unable to read beyond the end of the stream."));
            done += n;
        }
        return new java.lang.String(bytes, StandardCharsets.UTF_8);
    }
}
