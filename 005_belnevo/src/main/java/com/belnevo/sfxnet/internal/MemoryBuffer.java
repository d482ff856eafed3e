package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;

/**
 * MemoryStream under the name the desktop and server serializers write: a growing in-memory
 * stream, or one over given bytes.
 */
public class MemoryBuffer extends MemoryStream
{
    public MemoryBuffer()
    {
        super();
    }

    public MemoryBuffer(Byte[] data, Boolean writable)
    {
        super(data, writable);
    }
}
