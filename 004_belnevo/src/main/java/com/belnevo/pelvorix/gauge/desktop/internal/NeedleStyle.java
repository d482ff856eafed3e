/*
 * Defines the 32 built-in needle styles: twenty plain needles numbered 0 to 19 and twelve thick
 * needles numbered 20 to 31. Each static factory pairs the image name with its NativeStyle number
 * and builds a new style through the private constructor, which hands the base class a copy of the
 * constant's holder. The nested Underlying class holds that number as a mutable int. It turns the
 * int back into an enum constant or an EnumSet by scanning the constants, copies itself, and
 * compares by exact class and value.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * A needle style; the name names the needle's vector image.
 */
public class NeedleStyle extends GaugeStyle implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * An empty style, to be filled with assign.
     */
    public NeedleStyle()
    {
    }

    /**
     * Gives the base class a copy of the constant's holder, not the holder itself.
     * mUnderlyingValue is final, but its mValue is public, so sharing it would let a change made
     * through one style reach the enum constant and every later style.
     */
    private NeedleStyle(java.lang.String name, NativeStyle nativeStyle)
    {
        super(new String(name), nativeStyle.mUnderlyingValue.copy());
    }

    /**
     * Each call returns a new instance, so callers can change theirs freely; the name string
     * always equals the constant's name.
     */
    public static NeedleStyle needle01()
    {
        return new NeedleStyle("Needle01", NativeStyle.Needle01);
    }

    public static NeedleStyle needle02()
    {
        return new NeedleStyle("Needle02", NativeStyle.Needle02);
    }

    public static NeedleStyle needle03()
    {
        return new NeedleStyle("Needle03", NativeStyle.Needle03);
    }

    public static NeedleStyle needle04()
    {
        return new NeedleStyle("Needle04", NativeStyle.Needle04);
    }

    public static NeedleStyle needle05()
    {
        return new NeedleStyle("Needle05", NativeStyle.Needle05);
    }

    public static NeedleStyle needle06()
    {
        return new NeedleStyle("Needle06", NativeStyle.Needle06);
    }

    public static NeedleStyle needle07()
    {
        return new NeedleStyle("Needle07", NativeStyle.Needle07);
    }

    public static NeedleStyle needle08()
    {
        return new NeedleStyle("Needle08", NativeStyle.Needle08);
    }

    public static NeedleStyle needle09()
    {
        return new NeedleStyle("Needle09", NativeStyle.Needle09);
    }

    public static NeedleStyle needle10()
    {
        return new NeedleStyle("Needle10", NativeStyle.Needle10);
    }

    public static NeedleStyle needle11()
    {
        return new NeedleStyle("Needle11", NativeStyle.Needle11);
    }

    public static NeedleStyle needle12()
    {
        return new NeedleStyle("Needle12", NativeStyle.Needle12);
    }

    public static NeedleStyle needle13()
    {
        return new NeedleStyle("Needle13", NativeStyle.Needle13);
    }

    public static NeedleStyle needle14()
    {
        return new NeedleStyle("Needle14", NativeStyle.Needle14);
    }

    public static NeedleStyle needle15()
    {
        return new NeedleStyle("Needle15", NativeStyle.Needle15);
    }

    public static NeedleStyle needle16()
    {
        return new NeedleStyle("Needle16", NativeStyle.Needle16);
    }

    public static NeedleStyle needle17()
    {
        return new NeedleStyle("Needle17", NativeStyle.Needle17);
    }

    public static NeedleStyle needle18()
    {
        return new NeedleStyle("Needle18", NativeStyle.Needle18);
    }

    public static NeedleStyle needle19()
    {
        return new NeedleStyle("Needle19", NativeStyle.Needle19);
    }

    public static NeedleStyle needle20()
    {
        return new NeedleStyle("Needle20", NativeStyle.Needle20);
    }

    /**
     * Thick needles continue the same numbering: ThickNeedle01 is 20, right after Needle20 at 19.
     */
    public static NeedleStyle thickNeedle01()
    {
        return new NeedleStyle("ThickNeedle01", NativeStyle.ThickNeedle01);
    }

    public static NeedleStyle thickNeedle02()
    {
        return new NeedleStyle("ThickNeedle02", NativeStyle.ThickNeedle02);
    }

    public static NeedleStyle thickNeedle03()
    {
        return new NeedleStyle("ThickNeedle03", NativeStyle.ThickNeedle03);
    }

    public static NeedleStyle thickNeedle04()
    {
        return new NeedleStyle("ThickNeedle04", NativeStyle.ThickNeedle04);
    }

    public static NeedleStyle thickNeedle05()
    {
        return new NeedleStyle("ThickNeedle05", NativeStyle.ThickNeedle05);
    }

    public static NeedleStyle thickNeedle06()
    {
        return new NeedleStyle("ThickNeedle06", NativeStyle.ThickNeedle06);
    }

    public static NeedleStyle thickNeedle07()
    {
        return new NeedleStyle("ThickNeedle07", NativeStyle.ThickNeedle07);
    }

    public static NeedleStyle thickNeedle08()
    {
        return new NeedleStyle("ThickNeedle08", NativeStyle.ThickNeedle08);
    }

    public static NeedleStyle thickNeedle09()
    {
        return new NeedleStyle("ThickNeedle09", NativeStyle.ThickNeedle09);
    }

    public static NeedleStyle thickNeedle10()
    {
        return new NeedleStyle("ThickNeedle10", NativeStyle.ThickNeedle10);
    }

    public static NeedleStyle thickNeedle11()
    {
        return new NeedleStyle("ThickNeedle11", NativeStyle.ThickNeedle11);
    }

    public static NeedleStyle thickNeedle12()
    {
        return new NeedleStyle("ThickNeedle12", NativeStyle.ThickNeedle12);
    }

    /**
     * A native style is its own resolved style.
     */
    public NeedleStyle getResolvedStyle()
    {
        // Returns this instance, not a copy, so changes made to the result change this style.
        return this;
    }

    public NeedleStyle assign(NeedleStyle from)
    {
        // Copies from into this through the base class's assignStyle, then returns this so calls
        // can be chained.
        assignStyle(from);
        return this;
    }

    public static NeedleStyle createDefault()
    {
        // The default is Needle01, number 0, the same number a new Underlying holds.
        return needle01();
    }

    public NeedleStyle getValues()
    {
        // Builds a separate instance filled with this style's values, unlike getResolvedStyle,
        // which hands back this.
        NeedleStyle copy = new NeedleStyle();
        copy.assignStyle(this);
        return copy;
    }

    public static Boolean notEqual(NeedleStyle a, NeedleStyle b)
    {
        // True exactly when sameStyle reports the two styles as different.
        return new Boolean(!sameStyle(a, b).mValue);
    }

    /**
     * The built-in NeedleStyle styles, in the order of the public enum.
     */
    public enum NativeStyle
    {
        /**
         * The numbers run 0 to 31 in declaration order and match the Underlying constants of the
         * same names; toEnum relies on each number appearing once.
         */
        Needle01(0),
        Needle02(1),
        Needle03(2),
        Needle04(3),
        Needle05(4),
        Needle06(5),
        Needle07(6),
        Needle08(7),
        Needle09(8),
        Needle10(9),
        Needle11(10),
        Needle12(11),
        Needle13(12),
        Needle14(13),
        Needle15(14),
        Needle16(15),
        Needle17(16),
        Needle18(17),
        Needle19(18),
        Needle20(19),
        /**
         * The thick family starts at 20, so no number is shared with the plain needles.
         */
        ThickNeedle01(20),
        ThickNeedle02(21),
        ThickNeedle03(22),
        ThickNeedle04(23),
        ThickNeedle05(24),
        ThickNeedle06(25),
        ThickNeedle07(26),
        ThickNeedle08(27),
        ThickNeedle09(28),
        ThickNeedle10(29),
        ThickNeedle11(30),
        ThickNeedle12(31);

        /**
         * The reference is final, but the holder's mValue can still be written, which is why the
         * style constructor passes on a copy.
         */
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
            /**
             * The same numbers the enum constants carry, as plain ints.
             */
            public static final int Needle01 = 0;
            public static final int Needle02 = 1;
            public static final int Needle03 = 2;
            public static final int Needle04 = 3;
            public static final int Needle05 = 4;
            public static final int Needle06 = 5;
            public static final int Needle07 = 6;
            public static final int Needle08 = 7;
            public static final int Needle09 = 8;
            public static final int Needle10 = 9;
            public static final int Needle11 = 10;
            public static final int Needle12 = 11;
            public static final int Needle13 = 12;
            public static final int Needle14 = 13;
            public static final int Needle15 = 14;
            public static final int Needle16 = 15;
            public static final int Needle17 = 16;
            public static final int Needle18 = 17;
            public static final int Needle19 = 18;
            public static final int Needle20 = 19;
            public static final int ThickNeedle01 = 20;
            public static final int ThickNeedle02 = 21;
            public static final int ThickNeedle03 = 22;
            public static final int ThickNeedle04 = 23;
            public static final int ThickNeedle05 = 24;
            public static final int ThickNeedle06 = 25;
            public static final int ThickNeedle07 = 26;
            public static final int ThickNeedle08 = 27;
            public static final int ThickNeedle09 = 28;
            public static final int ThickNeedle10 = 29;
            public static final int ThickNeedle11 = 30;
            public static final int ThickNeedle12 = 31;
            /**
             * Public and writable, so anyone holding this object can change the number directly.
             */
            public int mValue;

            public Underlying()
            {
                // Starts at 0, which is Needle01.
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
                    // For example, mValue 20 returns ThickNeedle01, while 32 or -1 matches no
                    // constant and ends in the throw below.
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
                    // For example, value 20 (binary 10100) gives Needle01, Needle05, Needle17 and
                    // ThickNeedle01, the constants numbered 0, 4, 16 and 20. Value 31 gives all 32
                    // constants, and value 0 gives only Needle01.
                    if ((item.mUnderlyingValue.mValue & value.mValue) == item.mUnderlyingValue.mValue)
                        resultSet.add(item);
                }
                return resultSet;
            }

            public java.lang.Enum<?> getJavaEnum()
            {
                // Throws IllegalArgumentException when mValue is outside 0 to 31.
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
