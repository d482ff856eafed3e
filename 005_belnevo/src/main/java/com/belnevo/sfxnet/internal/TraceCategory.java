package com.belnevo.sfxnet.internal;

/**
 * The area a trace message belongs to; General for messages of no particular area.
 */
public enum TraceCategory
{
    General(0);

    public final Underlying mUnderlyingValue;

    TraceCategory(int value)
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
