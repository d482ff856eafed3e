package com.belnevo.sfxnet.internal;

/**
 * .NET's BinaryReader under the name the desktop chart uses; all of it is ChartItem's.
 */
public class lc extends ChartItem
{
    public lc(DataStream stream)
    {
        super(stream);
    }
}
