package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;

/**
 * .NET's MemoryStream under the name the desktop chart uses; all of it is MemoryStream's.
 */
public class mu extends MemoryStream
{
    public mu()
    {
    }

    public mu(Byte[] data, Boolean writable)
    {
        super(data, writable);
    }

    public Byte[] lG() { return toArray(); }

    public void dz() { close(); }

    public void setPosition(com.belnevo.sfxnet.System.Int64 value) { setPosition(value.mValue); }
}
