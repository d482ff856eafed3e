/*
 * Presents a MemoryStream through the Stream interface: every read, write and capability call goes
 * straight to the held MemoryStream, and length and position pass across as Int64.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;

/**
 * .NET's MemoryStream as the maps and the 009 server use it, as a Stream; the bytes are kept by a
 * MemoryStream.
 */
public class MemoryStreamAdapter extends Stream
{
    private final MemoryStream memory;

    public MemoryStreamAdapter()
    {
        memory = new MemoryStream();
    }

    public MemoryStreamAdapter(Int32 capacity)
    {
        // A capacity below 1 becomes 1, and the buffer still grows as writes go past it.
        memory = new MemoryStream(capacity.mValue);
    }

    public MemoryStreamAdapter(Byte[] data)
    {
        // The bytes are copied into a fixed-size, writable stream, so a write past their end
        // throws NotSupportedException.
        memory = new MemoryStream(data);
    }

    @Override
    public int read(byte[] buffer, int offset, int count) { return memory.read(buffer, offset, count); }

    @Override
    public void write(byte[] buffer, int offset, int count) { memory.write(buffer, offset, count); }

    @Override
    public Boolean canRead() { return memory.canRead(); }

    @Override
    public Boolean canWrite() { return memory.canWrite(); }

    @Override
    public Boolean canSeek() { return memory.canSeek(); }

    @Override
    public Int64 getStreamLength() { return new Int64(memory.getLength()); }

    @Override
    public Int64 getStreamPosition() { return new Int64(memory.getPosition()); }

    /**
     * A negative position, or one above Integer.MAX_VALUE, throws ArgumentOutOfRangeException from
     * MemoryStream.
     */
    @Override
    public void setStreamPosition(Int64 value) { memory.setPosition(value.mValue); }

    public Byte[] toArray() { return memory.toArray(); }
}
