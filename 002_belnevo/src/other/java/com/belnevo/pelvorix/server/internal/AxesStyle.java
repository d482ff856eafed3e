/*
 * Maps each axes style constant to an integer code held in a mutable wrapper, and converts between
 * constants, sets of constants and codes. fromSet combines the codes of a set with OR. toSet and
 * toStyle go the other way by scanning the constants in declaration order. Default shares code 4
 * with XAxisOnly, so converting a code back can return XAxisOnly but never Default.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum AxesStyle
{
    None(Underlying.None),
    Frame3D(Underlying.Frame3D),
    Math(Underlying.Math),
    FlatFrame(Underlying.FlatFrame),
    XAxisOnly(Underlying.XAxisOnly),
    YAxisOnly(Underlying.YAxisOnly),
    Default(Underlying.Default);

    private AxesStyle(int underlyingValue)
    {
        mUnderlyingValue = new Underlying(underlyingValue);
    }

    public final Underlying mUnderlyingValue;

    @SuppressWarnings({"SimplifiableIfStatement", "ReturnOfCollectionOrArrayField"})
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int None = 0;
        public static final int Frame3D = 1;
        public static final int Math = 2;
        public static final int FlatFrame = 3;
        public static final int XAxisOnly = 4;
        public static final int YAxisOnly = 5;
        // Same code as XAxisOnly, so equals2 and toStyle cannot tell the two apart.
        public static final int Default = 4;

        public int mValue;

        /*
         *  Constructors
         **/

        public Underlying()
        {
            // A code of 0 is None.
            this(0);
        }

        public Underlying(int value)
        {
            mValue = value;
        }

        public Underlying(@SuppressWarnings("TypeMayBeWeakened") AxesStyle style)
        {
            // Copies the constant's code into this new wrapper rather than sharing the constant's
            // own instance.
            assignFrom(style.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
        {
            super._shallowCopyFrom(value);

            Underlying styleUnder = (Underlying) value;
            mValue = styleUnder.mValue;

            return this;
        }

        /*
         *  Assignments
         **/

        public @SuppressWarnings("OverlyPackagePrivateElement")
        Underlying assignFrom(Underlying source)
        {
            return (Underlying)_shallowCopyFrom(source);
        }

        public @SuppressWarnings("OverlyPackagePrivateElement")
        Underlying copy()
        {
            return (Underlying)_memberwiseClone();
        }

        /*
         * Static Conversions
         **/

        public static @SuppressWarnings("OverlyPackagePrivateElement")
        Underlying fromInt(int value)
        {
            return new Underlying(value);
        }

        public static @SuppressWarnings("OverlyPackagePrivateElement")
        int getValue(Underlying styleUnder)
        {
            return styleUnder.mValue;
        }

        public static @SuppressWarnings("OverlyPackagePrivateElement")
        int getValueOfEnum(com.belnevo.sfxnet.System.Enum value)
        {
            return getValue((Underlying)value);
        }

        public static @SuppressWarnings("OverlyPackagePrivateElement")
        int getValueOfObject(com.belnevo.sfxnet.System.Object value)
        {
            return getValue((Underlying)value);
        }

        public boolean isFlags()
        {
            return false;
        }

        public static @SuppressWarnings("OverlyPackagePrivateElement")
        Underlying fromStyle(AxesStyle style)
        {
            // Returns the instance held by the constant itself, not a copy.
            return style.mUnderlyingValue;
        }

        public static @SuppressWarnings("OverlyPackagePrivateElement")
        Underlying fromSet(EnumSet<AxesStyle> style)
        {
            // Example: {Frame3D, FlatFrame} gives 1 | 3 = 3, and an empty set gives 0.
            int val = 0;
            for (AxesStyle s : style)
                val |= s.mUnderlyingValue.mValue;

            return new Underlying(val);
        }

        public static @SuppressWarnings("OverlyPackagePrivateElement")
        AxesStyle toStyle(Underlying value)
        {
            // The first match in declaration order wins, so code 4 returns XAxisOnly; a code with
            // no constant, such as 6, throws.
            for (AxesStyle a : AxesStyle.values())
            {
                if (a.mUnderlyingValue.mValue == value.mValue)
                    return a;
            }

            throw new IllegalArgumentException();
        }

        public static @SuppressWarnings("OverlyPackagePrivateElement")
        EnumSet<AxesStyle> toSet(Underlying styleUnder)
        {
            AxesStyle[] styles = AxesStyle.values();
            // Enum constants sort by declaration order, so the scan runs None, Frame3D, Math,
            // FlatFrame, XAxisOnly, YAxisOnly, Default.
            Arrays.sort(styles);

            EnumSet<AxesStyle> result = EnumSet.noneOf(AxesStyle.class);
            // bits of each matched style are removed from the remaining value
            int remaining = styleUnder.mValue;
            for (AxesStyle a : styles)
            {
                // None (0) always matches. Trace for 3: None is added, Frame3D (1) is added
                // leaving 2, Math (2) is added leaving 0, and nothing else fits, so the result is
                // {None, Frame3D, Math}, not {FlatFrame}.
                if ((a.mUnderlyingValue.mValue & remaining) == a.mUnderlyingValue.mValue)
                {
                    remaining -= a.mUnderlyingValue.mValue;
                    result.add(a);
                }
            }

            return result;
        }

        public Enum<?> toEnum()
        {
            return toStyle(this);
        }

        public EnumSet<?> toEnumSet()
        {
            return toSet(this);
        }

        /**
         * Compares the values of two instances of this class
         * @param obj - Object to compare with
         * @return True if objects are equal, false otherwise
         */
        protected boolean equals2(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null)
                return false;

            // Requires the exact class, so an instance of a subclass never compares equal.
            if (!((Object) obj).getClass().equals(Underlying.class))
                return false;

            return mValue == ((Underlying)obj).mValue;
        }

        protected int hashValue()
        {
            // Equal codes give equal hashes, consistent with equals2.
            return Underlying.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }

        public com.belnevo.sfxnet.System.Enum cloneEnum()
        {
            return copy();
        }

        public CloneableValue cloneValue()
        {
            return copy();
        }
    }
}
