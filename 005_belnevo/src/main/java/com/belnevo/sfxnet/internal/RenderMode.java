package com.belnevo.sfxnet.internal;

/**
 * How the desktop chart is hosted (bits): Hosted when it runs inside a host page (an applet, .NET's
 * browser-hosted control), Windowed when it has a window of its own there; 0 in a frame or anywhere else.
 */
public enum RenderMode
{
    Hosted(1),
    Windowed(2);

    public final Underlying mUnderlyingValue;

    RenderMode(int value)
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

        public static Underlying or(Underlying a, Underlying b)
        {
            return new Underlying(a.mValue | b.mValue);
        }

        @Override
        public java.lang.String toString()
        {
            return java.lang.Integer.toString(mValue);
        }
    }
}
