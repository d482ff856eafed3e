/*
 * Bridges two calling styles over one stream: the runtime-typed members (b, d, the Stream
 * accessors) and the primitive DataStream members each call the other side, so a subclass
 * overrides one side and the other follows. The primitive byte overrides copy through a temporary
 * Byte array, and the length and position members throw NotSupportedException unless a subclass
 * supplies them.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;

/**
 * .NET's Stream as the maps and the 009 server use it: b(buffer, offset, count) reads,
 * d(buffer, offset, count) writes, getStreamLength(), getStreamPosition(), setStreamPosition(position),
 * seekStream(offset, origin), flushStream(). A subclass supplies either these members or the
 * DataStream ones; each side is built on the other.
 */
public abstract class Stream extends DataStream
{
    public Int32 b(Byte[] buffer, Int32 offset, Int32 count) { return read(buffer, offset, count); }

    public void d(Byte[] buffer, Int32 offset, Int32 count) { write(buffer, offset, count); }

    public Int64 getStreamLength() { throw new NotSupportedException("The stream does not support seeking."); }

    public Int64 getStreamPosition() { throw new NotSupportedException("The stream does not support seeking."); }

    public void setStreamPosition(Int64 value) { throw new NotSupportedException("The stream does not support seeking."); }

    public Int64 seekStream(Int64 offset, SeekOrigin.Underlying origin) { return new Int64(super.seek(offset.mValue, origin.mValue)); }

    public void flushStream() { }

    @Override
    public int read(byte[] buffer, int offset, int count)
    {
        // Reads into a fresh array at offset 0 and copies back only the n items b reports, so the
        // slots of buffer past offset + n are left as they were.
        Byte[] items = new Byte[count];
        int n = b(items, new Int32(0), new Int32(count)).mValue;
        for (int i = 0; i < n; i++)
        {
            buffer[offset + i] = (byte) items[i].mValue;
        }
        return n;
    }

    @Override
    public void write(byte[] buffer, int offset, int count)
    {
        Byte[] items = new Byte[count];
        for (int i = 0; i < count; i++)
        {
            // Masks to 0-255 so a signed byte -1 is stored as Byte 255; read narrows it back with
            // its cast to byte.
            items[i] = new Byte((short) (buffer[offset + i] & 0xFF));
        }
        d(items, new Int32(0), new Int32(count));
    }

    @Override
    public long getLength() { return getStreamLength().mValue; }

    @Override
    public long getPosition() { return getStreamPosition().mValue; }

    @Override
    public void setPosition(long position) { setStreamPosition(new Int64(position)); }

    /**
     * The int origin is boxed into SeekOrigin.Underlying for seekStream, whose default passes
     * offset and origin on to DataStream.seek.
     */
    @Override
    public long seek(long offset, int origin) { return seekStream(new Int64(offset), new SeekOrigin.Underlying(origin)).mValue; }

    @Override
    public void flush() { flushStream(); }

    public void j(Byte value) { writeByte(value.mValue); }
}
