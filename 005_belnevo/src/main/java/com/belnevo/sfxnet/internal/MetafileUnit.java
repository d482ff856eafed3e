package com.belnevo.sfxnet.internal;

/**
 * The unit a recorded metafile's frame is measured in (.NET MetafileFrameUnit); Default is the pixel.
 */
public enum MetafileUnit
{
    Default(0);

    public final Underlying mUnderlyingValue;

    MetafileUnit(int value)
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
