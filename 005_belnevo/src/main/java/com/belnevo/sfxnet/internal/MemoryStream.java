package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;

import java.util.Arrays;

/**
 * A stream over a byte array in memory, growing as it is written past its end. One made over a
 * given array may be written only when it is writable, and then only within that array.
 */
public class MemoryStream extends DataStream
{
    private byte[] buffer;
    private int length;
    private int position;
    private final boolean expandable;
    private final boolean writable;

    public MemoryStream()
    {
        buffer = new byte[256];
        expandable = true;
        writable = true;
    }

    public MemoryStream(byte[] data)
    {
        this(data, true);
    }

    public MemoryStream(byte[] data, boolean writable)
    {
        buffer = data;
        length = data.length;
        expandable = false;
        this.writable = writable;
    }

    public MemoryStream(byte[] data, Boolean writable)
    {
        this(data, writable.mValue);
    }

    public MemoryStream(int capacity)
    {
        buffer = new byte[Math.max(capacity, 1)];
        expandable = true;
        writable = true;
    }

    public MemoryStream(Byte[] data)
    {
        this(toBytes(data), true);
    }

    public MemoryStream(Byte[] data, boolean writable)
    {
        this(toBytes(data), writable);
    }

    public MemoryStream(Byte[] data, Boolean writable)
    {
        this(toBytes(data), writable.mValue);
    }

    /**
     * Over bytes held as shorts (0 to 255), as the byte arrays of the runtime's value types are.
     */
    public MemoryStream(short[] data)
    {
        this(toBytes(data), true);
    }

    public MemoryStream(short[] data, boolean writable)
    {
        this(toBytes(data), writable);
    }

    public MemoryStream(short[] data, Boolean writable)
    {
        this(toBytes(data), writable.mValue);
    }

    private static byte[] toBytes(Byte[] data)
    {
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] = (byte) data[i].mValue;
        }
        return bytes;
    }

    private static byte[] toBytes(short[] data)
    {
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] = (byte) data[i];
        }
        return bytes;
    }

    @Override
    public int read(byte[] target, int offset, int count)
    {
        int n = Math.max(0, Math.min(count, length - position));
        System.arraycopy(buffer, position, target, offset, n);
        position += n;
        return n;
    }

    @Override
    public void write(byte[] source, int offset, int count)
    {
        if (!writable)
        {
            throw new NotSupportedException("The stream does not support writing.");
        }
        int end = position + count;
        if (end > buffer.length)
        {
            if (!expandable)
            {
                throw new NotSupportedException("Memory stream is not expandable.");
            }
            buffer = Arrays.copyOf(buffer, Math.max(end, buffer.length * 2));
        }
        System.arraycopy(source, offset, buffer, position, count);
        position = end;
        length = Math.max(length, end);
    }

    @Override
    public Boolean canRead()
    {
        return new Boolean(true);
    }

    @Override
    public Boolean canWrite()
    {
        return new Boolean(writable);
    }

    @Override
    public Boolean canSeek()
    {
        return new Boolean(true);
    }

    @Override
    public long getLength()
    {
        return length;
    }

    @Override
    public long getPosition()
    {
        return position;
    }

    @Override
    public void setPosition(long value)
    {
        if (value < 0 || value > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("value");
        }
        position = (int) value;
    }

    /**
     * The array behind the stream; it may be longer than the stream.
     */
    public byte[] getBuffer()
    {
        return buffer;
    }

    /**
     * A copy of the stream's bytes, whatever the position.
     */
    public Byte[] toArray()
    {
        Byte[] bytes = new Byte[length];
        for (int i = 0; i < length; i++)
        {
            bytes[i] = new Byte((short) (buffer[i] & 0xFF));
        }
        return bytes;
    }

    /** The stream's bytes held as shorts (0 to 255), whatever the position. */
    public short[] toShortArray() { short[] s = new short[length]; for (int i = 0; i < length; i++) { s[i] = (short) (buffer[i] & 0xFF); } return s; }

    /**
     * Writes the whole stream, whatever the position.
     */
    @Override
    public void writeTo(java.io.OutputStream out) throws java.io.IOException
    {
        out.write(buffer, 0, length);
    }

    /** Writes the whole stream into another stream, whatever the position (.NET WriteTo); b(target) is 002's name, c() its Close, b(offset, origin) its Seek. */
    public void writeTo(DataStream target) { target.write(buffer, 0, length); }
}
