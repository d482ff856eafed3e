package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * Whether a licensed type is used in a running program or inside a designer.
 */
public enum LicenseUsageMode
{
    Runtime(0),
    Designtime(1);

    /** The spelling some callers use for Designtime. */
    public static final LicenseUsageMode DesignTime = Designtime;

    public final Underlying mUnderlyingValue;

    LicenseUsageMode(int value)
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

        public void set(Underlying value) { mValue = value.mValue; }

        public static Boolean isEqual(Underlying a, Underlying b)
        {
            return new Boolean(a.mValue == b.mValue);
        }

        public static Boolean equal(Underlying a, Underlying b)
        {
            return isEqual(a, b);
        }
    }
}
