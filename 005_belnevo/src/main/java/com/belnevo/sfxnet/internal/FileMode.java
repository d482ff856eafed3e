package com.belnevo.sfxnet.internal;

/**
 * How a file is opened: made new, replaced, opened, opened or made, emptied, or appended to.
 */
public enum FileMode
{
    CreateNew(1),
    Create(2),
    Open(3),
    OpenOrCreate(4),
    Truncate(5),
    Append(6);

    public final Underlying mUnderlyingValue;

    FileMode(int value)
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
