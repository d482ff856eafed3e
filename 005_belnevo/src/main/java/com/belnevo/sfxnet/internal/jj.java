package com.belnevo.sfxnet.internal;

/**
 * .NET's BinaryReader under the name the 002 server and the annotation extension pass to their
 * property stores when restoring; all of it is ChartItem's.
 */
public class jj extends ChartItem
{
    public jj(DataStream stream)
    {
        super(stream);
    }
}
