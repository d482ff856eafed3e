package com.belnevo.sfxnet.internal;

/**
 * How important a trace message is; Normal is an ordinary message.
 */
public enum TraceLevel
{
    Normal(0);

    public final Underlying mUnderlyingValue;

    TraceLevel(int value)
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
