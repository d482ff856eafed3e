package com.belnevo.sfxnet.internal;

/**
 * .NET's MemoryStream under the name the 002 server and the annotation extension use; all of it is
 * MemoryStream's. b(offset, origin) seeks, b(stream) copies the whole content into another stream
 * (WriteTo), c() closes.
 */
public class ke extends MemoryStream
{
    public ke()
    {
    }

    public long b(long offset, int origin) { return seek(offset, origin); }

    public void b(DataStream target)
    {
        byte[] data = getBuffer();
        target.write(data, 0, (int) getLength());
    }

    public void c() { close(); }
}
