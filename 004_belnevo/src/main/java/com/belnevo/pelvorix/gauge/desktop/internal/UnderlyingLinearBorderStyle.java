/*
 * Builds linear border and thermometer styles from a fixed set of built-in styles. Each static
 * getter passes a name and a NativeStyle constant to the private constructor, which hands
 * GaugeStyle the name and a copy of that constant's Underlying value. NativeStyle numbers its 21
 * constants 0 to 20, and its nested Underlying class carries such a number as a mutable int that
 * can be copied, compared, hashed and turned back into the enum. Styles also get their content
 * through assign, getValue and isEqual, which go through assignStyle and sameStyle inherited from
 * GaugeStyle.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * A linear gauge border style (linear borders and thermometers). Its name names the border's
 * vector images ("<name>-1" to "-3"; LinearBorder12 and 18 have "H" and "V" variants).
 */
public class UnderlyingLinearBorderStyle extends GaugeStyle implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * An empty style, to be filled with assign.
     */
    public UnderlyingLinearBorderStyle()
    {
    }

    /**
     * Each NativeStyle constant owns a single Underlying whose mValue is public and mutable, so
     * the style is given copy(), a new holder with the same int; a change to the style's value
     * then cannot reach the shared constant.
     */
    private UnderlyingLinearBorderStyle(java.lang.String name, NativeStyle nativeStyle)
    {
        super(new String(name), nativeStyle.mUnderlyingValue.copy());
    }

    /**
     * Every getter builds a new style on each call, so callers never share an instance; the name
     * string matches the constant name.
     */
    public static UnderlyingLinearBorderStyle getLinearBorder01()
    {
        return new UnderlyingLinearBorderStyle("LinearBorder01", NativeStyle.LinearBorder01);
    }

    public static UnderlyingLinearBorderStyle getLinearBorder02()
    {
        return new UnderlyingLinearBorderStyle("LinearBorder02", NativeStyle.LinearBorder02);
    }

    public static UnderlyingLinearBorderStyle getLinearBorder03()
    {
        return new UnderlyingLinearBorderStyle("LinearBorder03", NativeStyle.LinearBorder03);
    }

    public static UnderlyingLinearBorderStyle getLinearBorder04()
    {
        return new UnderlyingLinearBorderStyle("LinearBorder04", NativeStyle.LinearBorder04);
    }

    public static UnderlyingLinearBorderStyle getLinearBorder05()
    {
        return new UnderlyingLinearBorderStyle("LinearBorder05", NativeStyle.LinearBorder05);
    }

    public static UnderlyingLinearBorderStyle getLinearBorder06()
    {
        return new UnderlyingLinearBorderStyle("LinearBorder06", NativeStyle.LinearBorder06);
    }

    public static UnderlyingLinearBorderStyle getLinearBorder07()
    {
        return new UnderlyingLinearBorderStyle("LinearBorder07", NativeStyle.LinearBorder07);
    }

    public static UnderlyingLinearBorderStyle getLinearBorder08()
    {
        return new UnderlyingLinearBorderStyle("LinearBorder08", NativeStyle.LinearBorder08);
    }

    public static UnderlyingLinearBorderStyle getLinearBorder09()
    {
        return new UnderlyingLinearBorderStyle("LinearBorder09", NativeStyle.LinearBorder09);
    }

    public static UnderlyingLinearBorderStyle getLinearBorder10()
    {
        return new UnderlyingLinearBorderStyle("LinearBorder10", NativeStyle.LinearBorder10);
    }

    public static UnderlyingLinearBorderStyle getLinearBorder11()
    {
        return new UnderlyingLinearBorderStyle("LinearBorder11", NativeStyle.LinearBorder11);
    }

    public static UnderlyingLinearBorderStyle getLinearBorder12()
    {
        return new UnderlyingLinearBorderStyle("LinearBorder12", NativeStyle.LinearBorder12);
    }

    public static UnderlyingLinearBorderStyle getLinearBorder13()
    {
        return new UnderlyingLinearBorderStyle("LinearBorder13", NativeStyle.LinearBorder13);
    }

    public static UnderlyingLinearBorderStyle getLinearBorder14()
    {
        return new UnderlyingLinearBorderStyle("LinearBorder14", NativeStyle.LinearBorder14);
    }

    public static UnderlyingLinearBorderStyle getLinearBorder15()
    {
        return new UnderlyingLinearBorderStyle("LinearBorder15", NativeStyle.LinearBorder15);
    }

    public static UnderlyingLinearBorderStyle getLinearBorder16()
    {
        return new UnderlyingLinearBorderStyle("LinearBorder16", NativeStyle.LinearBorder16);
    }

    public static UnderlyingLinearBorderStyle getLinearBorder17()
    {
        return new UnderlyingLinearBorderStyle("LinearBorder17", NativeStyle.LinearBorder17);
    }

    public static UnderlyingLinearBorderStyle getLinearBorder18()
    {
        return new UnderlyingLinearBorderStyle("LinearBorder18", NativeStyle.LinearBorder18);
    }

    /**
     * The thermometer styles follow the same pattern, with the underlying values 18 to 20.
     */
    public static UnderlyingLinearBorderStyle getThermometer01()
    {
        return new UnderlyingLinearBorderStyle("Thermometer01", NativeStyle.Thermometer01);
    }

    public static UnderlyingLinearBorderStyle getThermometer02()
    {
        return new UnderlyingLinearBorderStyle("Thermometer02", NativeStyle.Thermometer02);
    }

    public static UnderlyingLinearBorderStyle getThermometer03()
    {
        return new UnderlyingLinearBorderStyle("Thermometer03", NativeStyle.Thermometer03);
    }

    /**
     * A native style is its own resolved style.
     */
    public UnderlyingLinearBorderStyle getResolvedStyle()
    {
        // Returns this same instance and not a copy, unlike getValue.
        return this;
    }

    public UnderlyingLinearBorderStyle assign(UnderlyingLinearBorderStyle from)
    {
        // Returning this lets calls chain, as in new UnderlyingLinearBorderStyle().assign(other).
        assignStyle(from);
        return this;
    }

    /**
     * The default is LinearBorder01, whose underlying value is 0.
     */
    public static UnderlyingLinearBorderStyle createDefault()
    {
        return getLinearBorder01();
    }

    public UnderlyingLinearBorderStyle getValue()
    {
        // The result is always a distinct object from this; it starts empty and is filled by the
        // same assignStyle call that assign uses.
        UnderlyingLinearBorderStyle copy = new UnderlyingLinearBorderStyle();
        copy.assignStyle(this);
        return copy;
    }

    public static Boolean isEqual(UnderlyingLinearBorderStyle a, UnderlyingLinearBorderStyle b)
    {
        // Comparison is left entirely to the inherited sameStyle.
        return sameStyle(a, b);
    }

    /**
     * The built-in UnderlyingLinearBorderStyle styles, in the order of the public enum.
     */
    public enum NativeStyle
    {
        /**
         * Each int equals the constant's ordinal, and it must match the same-named int in
         * Underlying, because toEnum finds a constant by comparing those ints.
         */
        LinearBorder01(0),
        LinearBorder02(1),
        LinearBorder03(2),
        LinearBorder04(3),
        LinearBorder05(4),
        LinearBorder06(5),
        LinearBorder07(6),
        LinearBorder08(7),
        LinearBorder09(8),
        LinearBorder10(9),
        LinearBorder11(10),
        LinearBorder12(11),
        LinearBorder13(12),
        LinearBorder14(13),
        LinearBorder15(14),
        LinearBorder16(15),
        LinearBorder17(16),
        LinearBorder18(17),
        Thermometer01(18),
        Thermometer02(19),
        Thermometer03(20);

        /**
         * One holder per constant, created once when the enum is loaded; anyone holding a
         * reference can change mValue.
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
             * The int copies of the constants, usable as switch labels and in code that works on
             * raw ints.
             */
            public static final int LinearBorder01 = 0;
            public static final int LinearBorder02 = 1;
            public static final int LinearBorder03 = 2;
            public static final int LinearBorder04 = 3;
            public static final int LinearBorder05 = 4;
            public static final int LinearBorder06 = 5;
            public static final int LinearBorder07 = 6;
            public static final int LinearBorder08 = 7;
            public static final int LinearBorder09 = 8;
            public static final int LinearBorder10 = 9;
            public static final int LinearBorder11 = 10;
            public static final int LinearBorder12 = 11;
            public static final int LinearBorder13 = 12;
            public static final int LinearBorder14 = 13;
            public static final int LinearBorder15 = 14;
            public static final int LinearBorder16 = 15;
            public static final int LinearBorder17 = 16;
            public static final int LinearBorder18 = 17;
            public static final int Thermometer01 = 18;
            public static final int Thermometer02 = 19;
            public static final int Thermometer03 = 20;
            /**
             * Not restricted to 0..20; out-of-range values are only rejected when toEnum or
             * getJavaEnum is called.
             */
            public int mValue;

            public Underlying()
            {
                // With no argument the holder starts at 0, which is LinearBorder01.
                this(0);
            }

            public Underlying(int value)
            {
                this.mValue = value;
            }

            @Override
            public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object objectFrom)
            {
                // The base class copies its part first; the cast that follows throws
                // ClassCastException when the argument is not an Underlying.
                super.copyFrom(objectFrom);
                this.mValue = ((Underlying)objectFrom).mValue;
                return this;
            }

            public Underlying assign(Underlying from)
            {
                // Returns this after the copy, so the result is the receiver and not a new holder.
                return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)from);
            }

            public Underlying copy()
            {
                return new Underlying(this.mValue);
            }

            public static Boolean isEqual(Underlying a, Underlying b)
            {
                // Compares the raw ints only; a null argument throws NullPointerException.
                return new Boolean(a.mValue == b.mValue);
            }

            public boolean isFlags()
            {
                // The values run 0, 1, 2 and so on, and are not separate bits.
                return false;
            }

            /**
             * Linear search over the constants; a value with no constant throws IllegalArgumentException.
             */
            public static NativeStyle toEnum(Underlying value)
            {
                for (NativeStyle item : NativeStyle.values())
                {
                    // For example, mValue 11 returns LinearBorder12; with mValue 21 no constant
                    // matches and the loop ends.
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
                    // A constant is kept when all of its bits are set in value. For mValue 3 the
                    // result is LinearBorder01 (0), LinearBorder02 (1), LinearBorder03 (2) and
                    // LinearBorder04 (3).
                    if ((item.mUnderlyingValue.mValue & value.mValue) == item.mUnderlyingValue.mValue)
                        resultSet.add(item);
                }
                return resultSet;
            }

            public java.lang.Enum<?> getJavaEnum()
            {
                // Goes through toEnum, so an mValue outside 0..20 throws IllegalArgumentException.
                return toEnum(this);
            }

            public com.belnevo.sfxnet.System.Enum getRawValue()
            {
                // Returns a new holder, so the caller can change it without affecting this one.
                return copy();
            }

            public EnumSet<?> getEnumSet()
            {
                return toEnumSet(this);
            }

            protected Boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
            {
                // The exact class must match, so an instance of a subclass never counts as equal.
                if (obj == null || !obj.getClass().equals(Underlying.class))
                    return new Boolean(false);
                return new Boolean(this.mValue == ((Underlying)obj).mValue);
            }

            protected Int32 hashValue()
            {
                // Equal mValues give equal hashes, which keeps hashValue consistent with
                // equalsValue.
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
