package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Int32;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A sequence of bytes that can be read, written or both, and for some kinds moved about in (seek).
 * Subclasses supply the byte moves; the rest is built on them. Positions and lengths are longs;
 * seek origins are 0 (begin), 1 (current) and 2 (end).
 */
public abstract class DataStream extends com.belnevo.sfxnet.System.Object
{
    public static final int SEEK_BEGIN = 0;
    public static final int SEEK_CURRENT = 1;
    public static final int SEEK_END = 2;

    private java.lang.Object tag;

    /**
     * Reads up to count bytes into buffer from offset on; gives how many were read, 0 at the end.
     */
    public abstract int read(byte[] buffer, int offset, int count);

    public abstract void write(byte[] buffer, int offset, int count);

    public abstract Boolean canRead();

    public abstract Boolean canWrite();

    public abstract Boolean canSeek();

    public long getLength()
    {
        throw new NotSupportedException("The stream does not support seeking.");
    }

    public long getPosition()
    {
        throw new NotSupportedException("The stream does not support seeking.");
    }

    public void setPosition(long position)
    {
        throw new NotSupportedException("The stream does not support seeking.");
    }

    /**
     * Moves to offset from the origin and gives the new position.
     */
    public long seek(long offset, int origin)
    {
        if (origin < SEEK_BEGIN || origin > SEEK_END)
        {
            throw new ArgumentException("Invalid seek origin.");
        }
        long base = origin == SEEK_BEGIN ? 0 : origin == SEEK_CURRENT ? getPosition() : getLength();
        if (base + offset < 0)
        {
            throw new IOExceptionWrapper(new IOException("An attempt was made to move the position before the beginning of the stream."));
        }
        setPosition(base + offset);
        return base + offset;
    }

    /** Moves to the given position from the start (the position setter under the name callers use). */
    public long seek(long position) { return seek(position, SEEK_BEGIN); }

    public com.belnevo.sfxnet.System.Int64 seek(com.belnevo.sfxnet.System.Int64 offset, SeekOrigin.Underlying origin) { return new com.belnevo.sfxnet.System.Int64(seek(offset.mValue, origin.mValue)); }

    public long getPosition_2() { return getPosition(); }

    /** Reads into bytes held as shorts (0 to 255), as the runtime's byte arrays are. */
    public int read(short[] buffer, int offset, int count)
    {
        byte[] bytes = new byte[count];
        int n = read(bytes, 0, count);
        for (int i = 0; i < n; i++) { buffer[offset + i] = (short) (bytes[i] & 0xFF); }
        return n;
    }

    public void write(short[] buffer, int offset, int count)
    {
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) { bytes[i] = (byte) buffer[offset + i]; }
        write(bytes, 0, count);
    }

    public Int32 read(Byte[] buffer, Int32 offset, Int32 count)
    {
        byte[] bytes = new byte[count.mValue];
        int n = read(bytes, 0, count.mValue);
        for (int i = 0; i < n; i++)
        {
            buffer[offset.mValue + i] = new Byte((short) (bytes[i] & 0xFF));
        }
        return new Int32(n);
    }

    public void write(Byte[] buffer, Int32 offset, Int32 count)
    {
        byte[] bytes = new byte[count.mValue];
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] = (byte) buffer[offset.mValue + i].mValue;
        }
        write(bytes, 0, bytes.length);
    }

    /**
     * The next byte (0 to 255), or -1 at the end.
     */
    public int readByte()
    {
        byte[] one = new byte[1];
        return read(one, 0, 1) == 1 ? one[0] & 0xFF : -1;
    }

    public void writeByte(short value)
    {
        write(new byte[] { (byte) value }, 0, 1);
    }

    public void writeByte(com.belnevo.sfxnet.System.Byte value) { writeByte(value.mValue); }

    public void flush()
    {
    }

    public void close()
    {
    }

    public void dispose()
    {
        close();
    }

    public java.lang.Object getTag()
    {
        return tag;
    }

    public void setTag(java.lang.Object tag)
    {
        this.tag = tag;
    }

    /**
     * Copies what is left of this stream into the Java stream.
     */
    public void writeTo(OutputStream out) throws IOException
    {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = read(buffer, 0, buffer.length)) > 0)
        {
            out.write(buffer, 0, n);
        }
    }

    /**
     * Reads the stream from its current position to the end.
     */
    public static byte[] readAll(DataStream stream) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        stream.writeTo(out);
        return out.toByteArray();
    }

    /**
     * This stream seen as a Java InputStream.
     */
    public InputStream asInputStream()
    {
        return new InputStream()
        {
            @Override
            public int read()
            {
                return readByte();
            }

            @Override
            public int read(byte[] b, int off, int len)
            {
                if (len == 0)
                {
                    return 0;
                }
                int n = DataStream.this.read(b, off, len);
                return n == 0 ? -1 : n;
            }
        };
    }

    /**
     * This stream seen as a Java OutputStream.
     */
    public OutputStream asOutputStream()
    {
        return new OutputStream()
        {
            @Override
            public void write(int b)
            {
                writeByte((short) b);
            }

            @Override
            public void write(byte[] b, int off, int len)
            {
                DataStream.this.write(b, off, len);
            }

            @Override
            public void flush()
            {
                DataStream.this.flush();
            }
        };
    }

    /**
     * The DataStream for an API stream: a Java InputStream or OutputStream is adapted, a
     * DataStream is itself, null is null.
     */
    public static class Resolver
    {
        public static DataStream getNETObject(java.lang.Object stream)
        {
            if (stream == null || stream instanceof DataStream)
            {
                return (DataStream) stream;
            }
            if (stream instanceof InputStream)
            {
                return StreamAdapter.fromInputStream((InputStream) stream);
            }
            if (stream instanceof OutputStream)
            {
                return StreamAdapter.fromOutputStream((OutputStream) stream);
            }
            throw new ArgumentException("Not a stream: " + stream.getClass().getName());
        }
    }

    public static Boolean areEqual(DataStream a, DataStream b)
    {
        return new Boolean(a == b);
    }

    public static Boolean notEqual(DataStream a, DataStream b)
    {
        return new Boolean(a != b);
    }

    public static Boolean isEqual(DataStream a, DataStream b)
    {
        return areEqual(a, b);
    }

    public static Boolean notEquals(DataStream a, DataStream b)
    {
        return notEqual(a, b);
    }
}
