package com.belnevo.pelvorix.desktop.internal.Internal;

/**
 * Accumulation flags of a chart element: the element creates and serializes the holder; nothing
 * sets or reads a flag, so the holder carries only its value.
 */
public final class ACCUMFLAG
{
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public long mValue;

        public Underlying () { this(0); }
        public Underlying (long value) { mValue = value; }
    }
}
