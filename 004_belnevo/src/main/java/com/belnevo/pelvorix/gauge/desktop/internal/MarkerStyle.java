/*
 * Defines the nine built-in marker styles: each static factory pairs an image name with a
 * NativeStyle number and builds a new style through the private constructor. The nested enum gives
 * each constant a mutable Underlying holder with its number. Underlying turns that int back into
 * an enum constant or an EnumSet by scanning the constants, copies itself, and compares by exact
 * class and value.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * A marker style; the name names the marker's vector image.
 */
public class MarkerStyle extends GaugeStyle implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * An empty style, to be filled with assign.
     */
    public MarkerStyle()
    {
    }

    /**
     * Gives the base class a copy of the constant's holder, not the holder itself.
     * mUnderlyingValue is final, but its mValue is public, so sharing it would let a change made
     * through one style reach the enum constant and every later style.
     */
    private MarkerStyle(java.lang.String name, NativeStyle nativeStyle)
    {
        super(new String(name), nativeStyle.mUnderlyingValue.copy());
    }

    /**
     * Each call returns a new instance, so callers can change theirs without touching anyone
     * else's; the name string matches the constant's name.
     */
    public static MarkerStyle marker01()
    {
        return new MarkerStyle("Marker01", NativeStyle.Marker01);
    }

    public static MarkerStyle marker02()
    {
        return new MarkerStyle("Marker02", NativeStyle.Marker02);
    }

    public static MarkerStyle marker03()
    {
        return new MarkerStyle("Marker03", NativeStyle.Marker03);
    }

    public static MarkerStyle marker04()
    {
        return new MarkerStyle("Marker04", NativeStyle.Marker04);
    }

    public static MarkerStyle marker05()
    {
        return new MarkerStyle("Marker05", NativeStyle.Marker05);
    }

    public static MarkerStyle marker06()
    {
        return new MarkerStyle("Marker06", NativeStyle.Marker06);
    }

    public static MarkerStyle marker07()
    {
        return new MarkerStyle("Marker07", NativeStyle.Marker07);
    }

    public static MarkerStyle marker08()
    {
        return new MarkerStyle("Marker08", NativeStyle.Marker08);
    }

    public static MarkerStyle marker09()
    {
        return new MarkerStyle("Marker09", NativeStyle.Marker09);
    }

    /**
     * A native style is its own resolved style.
     */
    public MarkerStyle getResolvedStyle()
    {
        // Returns this instance, not a copy, so changes made to the result change this style.
        return this;
    }

    public MarkerStyle assign(MarkerStyle from)
    {
        // Copies from into this through the base class's assignStyle, then returns this so calls
        // can be chained.
        assignStyle(from);
        return this;
    }

    public static MarkerStyle createDefault()
    {
        // The default is Marker01, number 0, the same number a new Underlying holds.
        return marker01();
    }

    public MarkerStyle getValues()
    {
        // Builds a separate instance filled with this style's values, unlike getResolvedStyle,
        // which hands back this.
        MarkerStyle copy = new MarkerStyle();
        copy.assignStyle(this);
        return copy;
    }

    public static Boolean notEqual(MarkerStyle a, MarkerStyle b)
    {
        // True exactly when sameStyle reports the two styles as different.
        return new Boolean(!sameStyle(a, b).mValue);
    }

    /**
     * The built-in MarkerStyle styles, in the order of the public enum.
     */
    public enum NativeStyle
    {
        /**
         * The numbers run 0 to 8 in declaration order and match the Underlying constants of the
         * same names; toEnum relies on each number appearing once.
         */
        Marker01(0),
        Marker02(1),
        Marker03(2),
        Marker04(3),
        Marker05(4),
        Marker06(5),
        Marker07(6),
        Marker08(7),
        Marker09(8);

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
            public static final int Marker01 = 0;
            public static final int Marker02 = 1;
            public static final int Marker03 = 2;
            public static final int Marker04 = 3;
            public static final int Marker05 = 4;
            public static final int Marker06 = 5;
            public static final int Marker07 = 6;
            public static final int Marker08 = 7;
            public static final int Marker09 = 8;
            public int mValue;

            public Underlying()
            {
                // Starts at 0, which is Marker01.
                this(0);
            }

            public Underlying(int value)
            {
                this.mValue = value;
            }

            @Override
            public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object objectFrom)
            {
                // The base class copies its part first; the cast then throws ClassCastException if
                // objectFrom is not an Underlying.
                super.copyFrom(objectFrom);
                this.mValue = ((Underlying)objectFrom).mValue;
                return this;
            }

            public Underlying assign(Underlying from)
            {
                return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)from);
            }

            public Underlying copy()
            {
                // A new holder, so changes to the copy do not reach this one.
                return new Underlying(this.mValue);
            }

            public boolean isFlags()
            {
                // The numbers are a plain sequence, not bit flags.
                return false;
            }

            /**
             * Linear search over the constants; a value with no constant throws IllegalArgumentException.
             */
            public static NativeStyle toEnum(Underlying value)
            {
                for (NativeStyle item : NativeStyle.values())
                {
                    // For example, mValue 4 returns Marker05, while 9 or -1 matches no constant
                    // and ends in the throw below.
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
                    // For example, value 3 (Marker04) gives Marker01 through Marker04, since 0, 1,
                    // 2 and 3 all fit inside its bits. Value 8 gives Marker01 and Marker09, and
                    // value 0 gives only Marker01.
                    if ((item.mUnderlyingValue.mValue & value.mValue) == item.mUnderlyingValue.mValue)
                        resultSet.add(item);
                }
                return resultSet;
            }

            public java.lang.Enum<?> getJavaEnum()
            {
                // Throws IllegalArgumentException when mValue is outside 0 to 8.
                return toEnum(this);
            }

            public com.belnevo.sfxnet.System.Enum getRawValue()
            {
                // A copy, so the caller cannot change this holder through it.
                return copy();
            }

            public EnumSet<?> getEnumSet()
            {
                return toEnumSet(this);
            }

            protected Boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
            {
                // Requires the exact class, so an instance of a subclass with the same number is
                // not equal.
                if (obj == null || !obj.getClass().equals(Underlying.class))
                    return new Boolean(false);
                return new Boolean(this.mValue == ((Underlying)obj).mValue);
            }

            protected Int32 hashValue()
            {
                // Equal numbers give equal hashes, in line with equalsValue; the int sum wraps on
                // overflow.
                return new Int32(Underlying.class.hashCode() + this.mValue);
            }

            public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
            {
                // Returns a new assembly object on each call.
                return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
            }
        }
    }
}
