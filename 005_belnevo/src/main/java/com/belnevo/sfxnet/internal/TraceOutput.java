package com.belnevo.sfxnet.internal;

/**
 * Where a trace message goes; Default is the trace logger (LogManager's sink).
 */
public enum TraceOutput
{
    Default(0);

    public final Underlying mUnderlyingValue;

    TraceOutput(int value)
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
