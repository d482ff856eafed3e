package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * Flags that steer reflective lookups and calls: which members (instance, static, public,
 * non-public) and which operation (invoke, create, get or set a property). The values are bits.
 */
public enum BindingFlags
{
    Default(0),
    IgnoreCase(1),
    DeclaredOnly(2),
    Instance(4),
    Static(8),
    Public(16),
    NonPublic(32),
    FlattenHierarchy(64),
    InvokeMethod(256),
    CreateInstance(512),
    GetField(1024),
    SetField(2048),
    GetProperty(4096),
    SetProperty(8192),
    ExactBinding(65536),
    OptionalParamBinding(262144),
    IgnoreReturn(16777216);

    public final Underlying mUnderlyingValue;

    BindingFlags(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }

    /**
     * A combination of flags as one int.
     */
    public static class BindingFlagSet extends com.belnevo.sfxnet.System.Object
    {
        public int mValue;

        public BindingFlagSet(int value)
        {
            mValue = value;
        }

        /**
         * ORs the members of the set; an empty set gives 0.
         */
        public static BindingFlagSet fromSet(EnumSet<BindingFlags> flags)
        {
            int value = 0;
            for (BindingFlags flag : flags)
            {
                value |= flag.mUnderlyingValue.mValue;
            }
            return new BindingFlagSet(value);
        }

        public static BindingFlagSet combine(BindingFlagSet a, BindingFlagSet b)
        {
            return new BindingFlagSet(a.mValue | b.mValue);
        }

        public Int32 toInt32()
        {
            return new Int32(mValue);
        }

        public BindingFlagSet cloneValue()
        {
            return new BindingFlagSet(mValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Boolean equalsBoxed(com.belnevo.sfxnet.System.Object obj)
        {
            return new com.belnevo.sfxnet.System.Boolean(obj instanceof BindingFlagSet && ((BindingFlagSet) obj).mValue == mValue);
        }

        @Override
        public Int32 getHashCodeValue()
        {
            return new Int32(mValue);
        }
    }

    /**
     * The name most callers write for a flag value.
     */
    public static class Underlying extends BindingFlagSet
    {
        public Underlying(int value)
        {
            super(value);
        }

        public static Underlying bitOrMask(BindingFlagSet a, BindingFlagSet b)
        {
            return new Underlying(a.mValue | b.mValue);
        }
    }
}
