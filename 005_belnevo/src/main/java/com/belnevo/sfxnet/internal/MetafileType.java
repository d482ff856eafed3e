package com.belnevo.sfxnet.internal;

/**
 * The record format of a recorded metafile (.NET EmfType); Default is EMF+ with an EMF copy.
 */
public enum MetafileType
{
    Default(0);

    public final Underlying mUnderlyingValue;

    MetafileType(int value)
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
