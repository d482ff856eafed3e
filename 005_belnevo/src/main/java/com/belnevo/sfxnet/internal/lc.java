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

    public com.belnevo.sfxnet.System.Int32 kI() { return new com.belnevo.sfxnet.System.Int32(readInt()); }

    public com.belnevo.sfxnet.System.Int32 readInt32() { return kI(); }

    public com.belnevo.sfxnet.System.Double kG() { return new com.belnevo.sfxnet.System.Double(readDouble()); }

    public com.belnevo.sfxnet.System.String kM() { return new com.belnevo.sfxnet.System.String(readString()); }

    public void dz() { close(); }
}
