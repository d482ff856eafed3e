package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.lf;
import com.belnevo.sfxnet.internal.xp;

/**
 * Write-only, forward-only stream over a BitWriter. Length comes from the target and position
 * always reports 0. Reading, seeking, truncate and h() all throw xp.
 */
public final class FlashWriterStream extends lf
{
    private BitWriter target = null;

    public FlashWriterStream(BitWriter target) { this.target = target; }

    public boolean isReadable() {
        return false; }
    public boolean isWritable() { return true; }
    public boolean isSeekable() { return false; }
    @Override
    public long getLength() { return this.target.getLength(); }
    @Override
    public long getPosition_2() {
        return 0L; }
    @Override
    public void h(long value) { throw new xp(); }

    @Override
    public int d(short[] buffer, int offset, int count)
    {
        throw new xp();
    }

    @Override
    public long a(long offset, int origin)
    {
        throw new xp();
    }

    public void truncate(long value) {
        throw new xp();
    }

    @Override
    public void ai()
    {
    }

    @Override
    public void c(short[] buffer, int offset, int count)
    {
        for (int i = offset; i < count; i++)
            this.target.writeByte(buffer[i]);
    }

    @Override
    public void de()
    {
    }

    @Override
    public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object value) {
        super.a((FlashWriterStream) value);
        this.target = ((FlashWriterStream) value).target;
        return this;
    }

    public static Assembly GetAssembly() { return new PelvoRix_WebForms_Writer_Flash(); }
}
