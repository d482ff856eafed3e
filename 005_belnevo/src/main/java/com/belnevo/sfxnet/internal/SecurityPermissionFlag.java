package com.belnevo.sfxnet.internal;

/**
 * The code-access permission a SecurityPermission asks for; UnmanagedCode is the right to call
 * native code.
 */
public enum SecurityPermissionFlag
{
    UnmanagedCode(2);

    public final Underlying mUnderlyingValue;

    SecurityPermissionFlag(int value)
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
