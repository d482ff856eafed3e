package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Int32;

/**
 * .NET's BinaryReader under the name the 009 server uses; all of it is BinaryReader's. aK() reads a
 * Boolean, aL() a Byte, aM() a Char, aN() a Decimal, aO() a Double, aP() an Int16, aQ() an Int32,
 * aR() an Int64, aS() an SByte, aT() a Single, aU() a String, aV() a UInt16, aW() a UInt32, aX() a
 * UInt64; w(count) reads characters and b(buffer, index, count) bytes.
 */
public class av extends BinaryReader
{
    public av(DataStream stream)
    {
        super(stream);
    }

    public com.belnevo.sfxnet.System.Boolean aK() { return readBoolean(); }
    public Byte aL() { return readByte(); }
    public com.belnevo.sfxnet.System.Char aM() { return readChar(); }
    public com.belnevo.sfxnet.System.Decimal aN() { return readDecimal(); }
    public com.belnevo.sfxnet.System.Double aO() { return readDouble(); }
    public com.belnevo.sfxnet.System.Int16 aP() { return readInt16(); }
    public Int32 aQ() { return readInt32(); }
    public com.belnevo.sfxnet.System.Int64 aR() { return readInt64(); }
    public com.belnevo.sfxnet.System.SByte aS() { return readSByte(); }
    public com.belnevo.sfxnet.System.Single aT() { return readSingle(); }
    public com.belnevo.sfxnet.System.String aU() { return readString(); }
    public com.belnevo.sfxnet.System.UInt16 aV() { return readUInt16(); }
    public com.belnevo.sfxnet.System.UInt32 aW() { return readUInt32(); }
    public com.belnevo.sfxnet.System.UInt64 aX() { return readUInt64(); }
    public com.belnevo.sfxnet.System.Char[] w(Int32 count) { return readChars(count); }
    public Int32 b(Byte[] buffer, Int32 index, Int32 count) { return read(buffer, index, count); }
}
