package com.belnevo.sfxnet.internal;

/**
 * Swaps a shared value only when it still holds what the caller last read. Java cannot pass a
 * field by reference, so the caller passes its value in an ExchangeArgs and writes location back
 * to its field afterwards.
 */
public final class Interlocked
{
    private Interlocked()
    {
    }

    /**
     * The location, the value to put there and the value it must still hold.
     */
    public static class ExchangeArgs
    {
        public java.lang.Object location;
        public final java.lang.Object value;
        public final java.lang.Object comparand;

        public ExchangeArgs(java.lang.Object location, java.lang.Object value, java.lang.Object comparand)
        {
            this.location = location;
            this.value = value;
            this.comparand = comparand;
        }
    }

    /** The names some callers use for the same arguments. */
    public static class CompareExchangeArgs extends ExchangeArgs
    {
        public CompareExchangeArgs(java.lang.Object location, java.lang.Object value, java.lang.Object comparand)
        {
            super(location, value, comparand);
        }
    }

    public static class Reference extends ExchangeArgs
    {
        public Reference(java.lang.Object location, java.lang.Object value, java.lang.Object comparand)
        {
            super(location, value, comparand);
        }
    }

    /**
     * Puts value in location when location is (the same object as) comparand; gives what location
     * held before.
     */
    public static synchronized java.lang.Object compareExchange(ExchangeArgs args)
    {
        java.lang.Object original = args.location;
        if (original == args.comparand)
        {
            args.location = args.value;
        }
        return original;
    }
}
