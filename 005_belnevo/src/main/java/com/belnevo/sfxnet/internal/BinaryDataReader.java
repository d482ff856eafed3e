package com.belnevo.sfxnet.internal;

/**
 * BinaryReader under the name the licence readers write.
 */
public class BinaryDataReader extends BinaryReader
{
    private static final long serialVersionUID = 1L;

    public BinaryDataReader(DataStream stream)
    {
        super(stream);
    }

    public void dispose()
    {
        close();
    }
}
