package com.belnevo.sfxnet.internal;

/**
 * The binary reader the server core reads its command table with: little-endian values as Java
 * primitives.
 */
public class ShortBufferReader extends BinaryReader
{
    public ShortBufferReader(DataStream stream)
    {
        super(stream);
    }

    public int readInt()
    {
        return readInt32().mValue;
    }
}
