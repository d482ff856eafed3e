package com.belnevo.sfxnet.internal;

/**
 * What other openers of a file may do while it is open (bits): nothing, read, write or both.
 */
public enum FileShare
{
    None(0),
    Read(1),
    Write(2),
    ReadWrite(3);

    public final Underlying mUnderlyingValue;

    FileShare(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Object
    {
        public int mValue;

        public Underlying(int value)
        {
            mValue = value;
        }

        public Underlying copy()
        {
            return new Underlying(mValue);
        }
    }
}
