/*
 * Defines two built-in thousand-marker styles, Squared and Plain, each a GaugeStyle built from its
 * name and the int value of its NativeStyle constant. The public no-argument constructor makes an
 * empty style, which assign then fills from another style. NativeStyle pairs each constant with a
 * mutable Underlying holder. Underlying converts back to the enum by value (toEnum) or by bit test
 * (toEnumSet), and compares and hashes by that int.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * The thousands marker of segment characters: for squared or for plain characters.
 */
public class ThousandMarkerStyle extends GaugeStyle implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * An empty style, to be filled with assign.
     */
    public ThousandMarkerStyle()
    {
    }

    private ThousandMarkerStyle(java.lang.String name, NativeStyle nativeStyle)
    {
        // A fresh copy of the constant's holder is passed, so the holder shared by every use of
        // the constant is never handed to the style itself.
        super(new String(name), nativeStyle.mUnderlyingValue.copy());
    }

    public static ThousandMarkerStyle forSquared()
    {
        return new ThousandMarkerStyle("Squared", NativeStyle.Squared);
    }

    public static ThousandMarkerStyle forPlain()
    {
        return new ThousandMarkerStyle("Plain", NativeStyle.Plain);
    }

    /**
     * A native style is its own resolved style.
     */
    public ThousandMarkerStyle getResolvedStyle()
    {
        return this;
    }

    public ThousandMarkerStyle assign(ThousandMarkerStyle from)
    {
        // assignStyle does the copying; returning this lets a call on new ThousandMarkerStyle() be
        // chained.
        assignStyle(from);
        return this;
    }

    /**
     * The built-in ThousandMarkerStyle styles, in the order of the public enum.
     */
    public enum NativeStyle
    {
        Squared(0),
        Plain(1);

        public final Underlying mUnderlyingValue;

        private NativeStyle(int value)
        {
            this.mUnderlyingValue = new Underlying(value);
        }

        /**
         * Mutable int holder standing in for the enum in property and serialization code.
         */
        public static class Underlying extends com.belnevo.sfxnet.System.Enum
        {
            public static final int Squared = 0;
            public static final int Plain = 1;
            public int mValue;

            public Underlying()
            {
                // The default is 0, which is Squared.
                this(0);
            }

            public Underlying(int value)
            {
                this.mValue = value;
            }

            @Override
            public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object objectFrom)
            {
                super.copyFrom(objectFrom);
                // The cast assumes objectFrom is an Underlying; any other type throws
                // ClassCastException after the base copy has already run.
                this.mValue = ((Underlying)objectFrom).mValue;
                return this;
            }

            public Underlying assign(Underlying from)
            {
                return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)from);
            }

            public Underlying copy()
            {
                // A new holder, so the copy and this one can change mValue independently.
                return new Underlying(this.mValue);
            }

            public boolean isFlags()
            {
                return false;
            }

            /**
             * Linear search over the constants; a value with no constant throws IllegalArgumentException.
             */
            public static NativeStyle toEnum(Underlying value)
            {
                // For example mValue 1 returns Plain; a value such as 2 matches neither constant
                // and reaches the throw.
                for (NativeStyle item : NativeStyle.values())
                {
                    if (item.mUnderlyingValue.mValue == value.mValue)
                        return item;
                }
                throw new IllegalArgumentException();
            }

            /**
             * Each constant whose bits are all set in value, the zero constant included.
             */
            public static EnumSet<NativeStyle> toEnumSet(Underlying value)
            {
                EnumSet<NativeStyle> resultSet = EnumSet.noneOf(NativeStyle.class);
                for (NativeStyle item : NativeStyle.values())
                {
                    // Squared is 0, so its test passes for any value: value 1 gives {Squared,
                    // Plain}, and value 0 gives {Squared} only.
                    if ((item.mUnderlyingValue.mValue & value.mValue) == item.mUnderlyingValue.mValue)
                        resultSet.add(item);
                }
                return resultSet;
            }

            public java.lang.Enum<?> getJavaEnum()
            {
                // Throws IllegalArgumentException when mValue matches no constant.
                return toEnum(this);
            }

            public com.belnevo.sfxnet.System.Enum getRawValue()
            {
                return copy();
            }

            public EnumSet<?> getEnumSet()
            {
                return toEnumSet(this);
            }

            protected Boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
            {
                // Only the exact Underlying class counts, so a subclass instance with the same
                // mValue is not equal.
                if (obj == null || !obj.getClass().equals(Underlying.class))
                    return new Boolean(false);
                return new Boolean(this.mValue == ((Underlying)obj).mValue);
            }

            protected Int32 hashValue()
            {
                // An equal mValue gives an equal hash, which keeps this consistent with
                // equalsValue.
                return new Int32(Underlying.class.hashCode() + this.mValue);
            }

            public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
            {
                return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
            }
        }
    }
}
