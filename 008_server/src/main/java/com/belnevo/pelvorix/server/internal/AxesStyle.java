/*
 * Defines the axes drawing style as a Java enum whose constants wrap sequential ints 0 to 3 in an
 * Underlying interop value. Underlying boxes and unboxes ints and maps an int back to its one
 * constant by exact match. It also has fromSet and toSet, which treat the values as bits even
 * though isFlags reports false.
 */
package com.belnevo.pelvorix.server.internal;

import java.util.Arrays;
import java.util.EnumSet;

public enum AxesStyle
{
    None(Underlying.None),

    Frame3D(Underlying.Frame3D),

    Math(Underlying.Math),

    FlatFrame(Underlying.FlatFrame);

    AxesStyle(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static Underlying box(int value) { return new Underlying(value); }
        public static int toInt(java.lang.Object value) { return ((Underlying) value).mValue; }
        /**
         * The values count up 0, 1, 2, 3 rather than being separate bits, so they overlap when
         * ORed.
         */
        public static final int None = 0;
        public static final int Frame3D = 1;
        public static final int Math = 2;
        public static final int FlatFrame = 3;

        public Underlying() { this(0); }

        public Underlying(int value) { mValue = value; }

        public Underlying(AxesStyle value) { assignFrom(value.mUnderlyingValue); }

        public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj) { super.assign(obj); mValue = ((Underlying)obj).mValue; return this; }
        public Underlying assignFrom(Underlying value) { return (Underlying)assign(value); }
        public Underlying copy() { return (Underlying)cloneEnum(); }

        public static Underlying ofValue(int value) { return new Underlying(value); }

        public static int intValue(Underlying value) { return value.mValue; }
        public static int intValueOf(com.belnevo.sfxnet.System.Enum value) { return intValue((Underlying)value); }
        public static int intValueObject(com.belnevo.sfxnet.System.Object value) { return intValue((Underlying)value); }

        /**
         * Marks this as a single-value enum, not a flag set.
         */
        public boolean isFlags() { return false; }

        /**
         * ORs the values together. For example, {Frame3D, Math} gives 1 | 2 = 3, the same int as
         * FlatFrame.
         */
        public static Underlying fromSet(EnumSet<AxesStyle> value)
        {
            int u = 0;
            for (AxesStyle v : value)
            {
                u |= underlyingOf(v).mValue;
            }
            return new Underlying(u);
        }
        /**
         * Exact match over all four constants; any int outside 0 to 3 throws
         * IllegalArgumentException.
         */
        public static AxesStyle toStyle(Underlying value)
        {
            AxesStyle source[] = AxesStyle.values();
            for (AxesStyle t : source)
            {
                Underlying u = underlyingOf(t);
                if (u.mValue == value.mValue)
                    return t;
            }
            throw new IllegalArgumentException();
        }
        public static EnumSet<AxesStyle> toSet(Underlying value)
        {
            AxesStyle e[] = AxesStyle.values();
            // Sorting puts constants in declaration order, so lower values are tested first.
            Arrays.sort(e);

            EnumSet<AxesStyle> set = EnumSet.<AxesStyle>noneOf(AxesStyle.class);
            int flags = value.mValue;
            for (AxesStyle t : e)
            {
                Underlying u = underlyingOf(t);
                // For None, u is 0, so the test always passes and None is always added. Tracing 3:
                // None is added, Frame3D takes bit 1, Math takes bit 2, and flags reach 0, so
                // FlatFrame is left out. Tracing 2 gives {None, Math}, and 0 gives {None}.
                if ((flags & u.mValue) == u.mValue)
                {
                    flags -= u.mValue;
                    set.add(t);
                }
            }
            return set;
        }
        public static Underlying underlyingOf(AxesStyle value)
        {
            return value.mUnderlyingValue;
        }

        public Enum<?> toEnum() { return toStyle(this); }
        public EnumSet<?> toEnumSet() { return toSet(this); }

        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null)
                return false;
            // Requires this exact class, so a same-valued Underlying of another enum is not equal.
            if (!obj.getClass().equals(Underlying.class))
                return false;
            return this.mValue == ((Underlying)obj).mValue;
        }

        protected int hashValue()
        {
            // Equal values give equal hashes, since the class hash is fixed.
            return Underlying.class.hashCode() + this.mValue;
        }

        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
        {
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
        }

        public int mValue;

        public com.belnevo.sfxnet.System.Enum asEnum() { return copy(); }
        public com.belnevo.sfxnet.internal.IEnumValue asInterop() { return copy(); }
    }

    /**
     * Each constant owns this instance, and underlyingOf returns it directly; copy gives a
     * separate one.
     */
    public final Underlying mUnderlyingValue;

}
