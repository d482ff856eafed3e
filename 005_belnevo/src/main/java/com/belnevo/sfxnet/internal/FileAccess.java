package com.belnevo.sfxnet.internal;

/**
 * Whether a file is opened to read, to write or both (bits).
 */
public enum FileAccess
{
    Read(1),
    Write(2),
    ReadWrite(3);

    public final Underlying mUnderlyingValue;

    FileAccess(int value)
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
