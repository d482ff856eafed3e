package com.belnevo.sfxnet.internal;

/**
 * .NET's ImageLayout: how a control's background image is laid out. A control tiles it unless told
 * otherwise, so the default layout is Tile.
 */
public enum BackgroundLayout
{
    DefaultLayout(1);

    public final Kind mUnderlyingValue;

    BackgroundLayout(int value)
    {
        mUnderlyingValue = new Kind(value);
    }

    public static class Kind extends com.belnevo.sfxnet.System.Object
    {
        public int mValue;

        public Kind(int value)
        {
            mValue = value;
        }
    }
}
