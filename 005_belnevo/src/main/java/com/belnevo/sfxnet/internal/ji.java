package com.belnevo.sfxnet.internal;

/**
 * .NET's BinaryWriter under the name the 002 server and the annotation extension pass to their
 * property stores when saving; all of it is DataItem's.
 */
public class ji extends DataItem
{
    public ji(DataStream stream)
    {
        super(stream);
    }
}
