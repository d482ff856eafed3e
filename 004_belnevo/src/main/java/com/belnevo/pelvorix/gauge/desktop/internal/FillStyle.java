/*
 * Defines the built-in filler and repeater styles as named GaugeStyle instances, each pairing a
 * name with a NativeStyle int. Each factory builds a new instance on every call, so callers never
 * share one. assign, set and copy work through the inherited assignStyle, and isNotEqual negates
 * the inherited sameStyle, so GaugeStyle decides what is copied or compared. NativeStyle numbers
 * the 22 built-ins from 0 to 21, and its Underlying holder converts between that int and the Java
 * enum.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * A filler style: a filler drawn from three brush images ("<name>-1" to "-3"), or a repeater
 * that draws a series of shapes.
 */
public class FillStyle extends GaugeStyle implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * An empty style, to be filled with assign.
     */
    public FillStyle()
    {
    }

    private FillStyle(java.lang.String name, NativeStyle nativeStyle)
    {
        // The constant's shared holder is copied, so the style is handed its own holder rather
        // than the one every user of the constant sees.
        super(new String(name), nativeStyle.mUnderlyingValue.copy());
    }

    public static FillStyle filler01()
    {
        // Each name matches its NativeStyle constant's name: Filler01 to Filler12 for ints 0 to
        // 11.
        return new FillStyle("Filler01", NativeStyle.Filler01);
    }

    public static FillStyle filler02()
    {
        return new FillStyle("Filler02", NativeStyle.Filler02);
    }

    public static FillStyle filler03()
    {
        return new FillStyle("Filler03", NativeStyle.Filler03);
    }

    public static FillStyle filler04()
    {
        return new FillStyle("Filler04", NativeStyle.Filler04);
    }

    public static FillStyle filler05()
    {
        return new FillStyle("Filler05", NativeStyle.Filler05);
    }

    public static FillStyle filler06()
    {
        return new FillStyle("Filler06", NativeStyle.Filler06);
    }

    public static FillStyle filler07()
    {
        return new FillStyle("Filler07", NativeStyle.Filler07);
    }

    public static FillStyle filler08()
    {
        return new FillStyle("Filler08", NativeStyle.Filler08);
    }

    public static FillStyle filler09()
    {
        return new FillStyle("Filler09", NativeStyle.Filler09);
    }

    public static FillStyle filler10()
    {
        return new FillStyle("Filler10", NativeStyle.Filler10);
    }

    public static FillStyle filler11()
    {
        return new FillStyle("Filler11", NativeStyle.Filler11);
    }

    public static FillStyle filler12()
    {
        return new FillStyle("Filler12", NativeStyle.Filler12);
    }

    public static FillStyle repeater01()
    {
        // The repeaters follow the fillers, from int 12 (Repeater01) to 21 (Repeater10).
        return new FillStyle("Repeater01", NativeStyle.Repeater01);
    }

    public static FillStyle repeater02()
    {
        return new FillStyle("Repeater02", NativeStyle.Repeater02);
    }

    public static FillStyle repeater03()
    {
        return new FillStyle("Repeater03", NativeStyle.Repeater03);
    }

    public static FillStyle repeater04()
    {
        return new FillStyle("Repeater04", NativeStyle.Repeater04);
    }

    public static FillStyle repeater05()
    {
        return new FillStyle("Repeater05", NativeStyle.Repeater05);
    }

    public static FillStyle repeater06()
    {
        return new FillStyle("Repeater06", NativeStyle.Repeater06);
    }

    public static FillStyle repeater07()
    {
        return new FillStyle("Repeater07", NativeStyle.Repeater07);
    }

    public static FillStyle repeater08()
    {
        return new FillStyle("Repeater08", NativeStyle.Repeater08);
    }

    public static FillStyle repeater09()
    {
        return new FillStyle("Repeater09", NativeStyle.Repeater09);
    }

    public static FillStyle repeater10()
    {
        return new FillStyle("Repeater10", NativeStyle.Repeater10);
    }

    /**
     * A native style is its own resolved style.
     */
    public FillStyle getResolvedStyle()
    {
        // Returns the same instance, not a copy, so changing the result changes this style.
        return this;
    }

    public FillStyle assign(FillStyle from)
    {
        // Overwrites this style in place from the argument and returns this for chaining; no new
        // style is made.
        assignStyle(from);
        return this;
    }

    public static FillStyle createDefault()
    {
        // A new Filler01 on each call, so a caller can change it without affecting anyone else.
        return filler01();
    }

    public FillStyle set(FillStyle from)
    {
        // Same as assign: changes this style and returns it.
        return assign(from);
    }

    public FillStyle copy()
    {
        // Starts empty and fills through assignStyle, giving a separate instance filled the way
        // assign would fill it.
        FillStyle copy = new FillStyle();
        copy.assignStyle(this);
        return copy;
    }

    public static Boolean isNotEqual(FillStyle a, FillStyle b)
    {
        // Plain negation of sameStyle, so whatever sameStyle does with null styles holds here too.
        return new Boolean(!sameStyle(a, b).mValue);
    }

    /**
     * The built-in FillStyle styles, in the order of the public enum.
     */
    public enum NativeStyle
    {
        /**
         * Ints run from 0 to 21 without gaps, in the order of the public enum; the factories above
         * follow the same order.
         */
        Filler01(0),
        Filler02(1),
        Filler03(2),
        Filler04(3),
        Filler05(4),
        Filler06(5),
        Filler07(6),
        Filler08(7),
        Filler09(8),
        Filler10(9),
        Filler11(10),
        Filler12(11),
        Repeater01(12),
        Repeater02(13),
        Repeater03(14),
        Repeater04(15),
        Repeater05(16),
        Repeater06(17),
        Repeater07(18),
        Repeater08(19),
        Repeater09(20),
        Repeater10(21);

        public final Underlying mUnderlyingValue;

        private NativeStyle(int value)
        {
            // One holder per constant, shared by every user of it; FillStyle's constructor copies
            // it before handing it on.
            this.mUnderlyingValue = new Underlying(value);
        }

        /**
         * Mutable int holder standing in for the enum in property and serialization code.
         */
        public static class Underlying extends com.belnevo.sfxnet.System.Enum
        {
            public static final int Filler01 = 0;
            public static final int Filler02 = 1;
            public static final int Filler03 = 2;
            public static final int Filler04 = 3;
            public static final int Filler05 = 4;
            public static final int Filler06 = 5;
            public static final int Filler07 = 6;
            public static final int Filler08 = 7;
            public static final int Filler09 = 8;
            public static final int Filler10 = 9;
            public static final int Filler11 = 10;
            public static final int Filler12 = 11;
            public static final int Repeater01 = 12;
            public static final int Repeater02 = 13;
            public static final int Repeater03 = 14;
            public static final int Repeater04 = 15;
            public static final int Repeater05 = 16;
            public static final int Repeater06 = 17;
            public static final int Repeater07 = 18;
            public static final int Repeater08 = 19;
            public static final int Repeater09 = 20;
            public static final int Repeater10 = 21;
            public int mValue;

            public Underlying()
            {
                // Defaults to 0, which is Filler01.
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
                // The cast throws ClassCastException for any other type; the base state is copied
                // before the int.
                this.mValue = ((Underlying)objectFrom).mValue;
                return this;
            }

            public Underlying assign(Underlying from)
            {
                return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)from);
            }

            public Underlying copy()
            {
                // A new holder with the same int, so later changes to either stay separate.
                return new Underlying(this.mValue);
            }

            public boolean isFlags()
            {
                // false: each int names one style, and toEnum accepts only ints that name a single
                // constant.
                return false;
            }

            /**
             * Linear search over the constants; a value with no constant throws IllegalArgumentException.
             */
            public static NativeStyle toEnum(Underlying value)
            {
                for (NativeStyle item : NativeStyle.values())
                {
                    if (item.mUnderlyingValue.mValue == value.mValue)
                        return item;
                }
                // Any int outside 0 to 21, such as 22 or -1, ends here.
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
                    // Styles are not flags, but the test is bitwise. For 5 (Filler06) the set
                    // holds Filler01 (0), Filler02 (1), Filler05 (4) and Filler06 (5), since each
                    // of those bit patterns lies within 5.
                    if ((item.mUnderlyingValue.mValue & value.mValue) == item.mUnderlyingValue.mValue)
                        resultSet.add(item);
                }
                return resultSet;
            }

            public java.lang.Enum<?> getJavaEnum()
            {
                return toEnum(this);
            }

            public com.belnevo.sfxnet.System.Enum getRawValue()
            {
                return copy();
            }

            public EnumSet<?> getEnumSet()
            {
                // Never empty: Filler01 (0) matches every int, even a negative one.
                return toEnumSet(this);
            }

            protected Boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
            {
                // Exact class test: another enum's holder with an equal int is not equal.
                if (obj == null || !obj.getClass().equals(Underlying.class))
                    return new Boolean(false);
                return new Boolean(this.mValue == ((Underlying)obj).mValue);
            }

            protected Int32 hashValue()
            {
                // Equal ints yield equal hashes, matching equalsValue.
                return new Int32(Underlying.class.hashCode() + this.mValue);
            }

            public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
            {
                // A new object on each call, so identity comparisons between two results do not
                // match.
                return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
            }
        }
    }
}
