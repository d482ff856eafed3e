package com.belnevo.sfxnet.internal;

/**
 * What holds a control (RuntimeContext.getContainer): nothing known, a host page it is embedded in
 * (an applet), or a frame (a Form, or a top-level window of its own). getKind gives the value.
 */
public enum ContainerKind
{
    None(0),
    Embedded(1),
    Frame(2);

    public final Underlying mUnderlyingValue;

    ContainerKind(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }

    public Underlying getKind()
    {
        return mUnderlyingValue.copy();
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

        public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
        }
    }
}
