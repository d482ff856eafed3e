/*
 * Adapts a BitWriter to the write-only DataStream interface: each write call passes the buffer's
 * bytes to the writer one at a time. Reading, seeking, setting the position and truncating throw
 * NotSupportedException, while flush and close do nothing. The length is taken from the writer,
 * and the position is always reported as 0.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.NotSupportedException;

public final class FlashWriterStream extends DataStream
{
    private BitWriter target = null;

    public FlashWriterStream(BitWriter target) { this.target = target; }

    public com.belnevo.sfxnet.System.Boolean canRead() {
        return new com.belnevo.sfxnet.System.Boolean(false); }
    public com.belnevo.sfxnet.System.Boolean canWrite() { return new com.belnevo.sfxnet.System.Boolean(true); }
    public com.belnevo.sfxnet.System.Boolean canSeek() { return new com.belnevo.sfxnet.System.Boolean(false); }
    @Override
    public long getLength() { return this.target.getLength(); }
    @Override
    public long getPosition_2() {
        return 0L; }
    @Override
    public void setPosition(long value) { throw new NotSupportedException(); }

    @Override
    public int read(short[] buffer, int offset, int count)
    {
        throw new NotSupportedException();
    }

    @Override
    public long seek(long offset, int origin)
    {
        throw new NotSupportedException();
    }

    public void truncate(long value) {
        throw new NotSupportedException();
    }

    @Override
    public void flush()
    {
    }

    @Override
    public void write(short[] buffer, int offset, int count)
    {
        // Writes buffer[offset] through buffer[offset + count - 1]. A count of 0 writes nothing,
        // and a range past the array end throws ArrayIndexOutOfBoundsException after the earlier
        // bytes have already been written.
        for (int i = offset; i < offset + count; i++)
            this.target.writeByte(buffer[i]);
    }

    @Override
    public int read(byte[] buffer, int offset, int count) { throw new NotSupportedException(); }

    /**
     * Masking with 0xFF turns Java's signed bytes into 0 to 255 before the cast to short. Example:
     * byte -1 is written as 255.
     */
    @Override
    public void write(byte[] buffer, int offset, int count) { for (int i = offset; i < offset + count; i++) this.target.writeByte((short) (buffer[i] & 0xFF)); }

    /**
     * The BitWriter is not closed, so it stays usable for whoever holds it.
     */
    @Override
    public void close()
    {
    }

    /**
     * Takes value's target reference, so both streams then write into the same BitWriter.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value) {
        super.copyFrom((FlashWriterStream) value);
        this.target = ((FlashWriterStream) value).target;
        return this;
    }

    public static Assembly GetAssembly() { return new PelvoRix_WebForms_Writer_Flash(); }
}
