/*
 * Names the built-in radial border styles and ties each one to a number. Each factory makes a new
 * style from the style's name and a copy of the NativeStyle holder with the same name. assign and
 * duplicate copy styles through GaugeStyle's assignStyle, and notEqual negates its sameStyle. The
 * nested NativeStyle enum gives every constant an Underlying holder of its int. Underlying turns
 * ints back into constants and gives the value equality and hashing the base Enum uses.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * A radial gauge border style. The native styles are the circular, semi-circular and rectangular
 * borders; the name names the vector image of the border.
 */
public class BorderStyle extends GaugeStyle implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * An empty style, to be filled with assign.
     */
    public BorderStyle()
    {
    }

    /**
     * The holder is copied because its mValue is public and writable. A style changing its own
     * value would otherwise change the constant's shared holder for every later user.
     */
    private BorderStyle(java.lang.String name, NativeStyle nativeStyle)
    {
        super(new String(name), nativeStyle.mUnderlyingValue.copy());
    }

    /**
     * Every factory returns a new instance; circularBorder01 through circularBorder19 carry the
     * values 0 to 18.
     */
    public static BorderStyle circularBorder01()
    {
        return new BorderStyle("CircularBorder01", NativeStyle.CircularBorder01);
    }

    public static BorderStyle circularBorder02()
    {
        return new BorderStyle("CircularBorder02", NativeStyle.CircularBorder02);
    }

    public static BorderStyle circularBorder03()
    {
        return new BorderStyle("CircularBorder03", NativeStyle.CircularBorder03);
    }

    public static BorderStyle circularBorder04()
    {
        return new BorderStyle("CircularBorder04", NativeStyle.CircularBorder04);
    }

    public static BorderStyle circularBorder05()
    {
        return new BorderStyle("CircularBorder05", NativeStyle.CircularBorder05);
    }

    public static BorderStyle circularBorder06()
    {
        return new BorderStyle("CircularBorder06", NativeStyle.CircularBorder06);
    }

    public static BorderStyle circularBorder07()
    {
        return new BorderStyle("CircularBorder07", NativeStyle.CircularBorder07);
    }

    public static BorderStyle circularBorder08()
    {
        return new BorderStyle("CircularBorder08", NativeStyle.CircularBorder08);
    }

    public static BorderStyle circularBorder09()
    {
        return new BorderStyle("CircularBorder09", NativeStyle.CircularBorder09);
    }

    public static BorderStyle circularBorder10()
    {
        return new BorderStyle("CircularBorder10", NativeStyle.CircularBorder10);
    }

    public static BorderStyle circularBorder11()
    {
        return new BorderStyle("CircularBorder11", NativeStyle.CircularBorder11);
    }

    public static BorderStyle circularBorder12()
    {
        return new BorderStyle("CircularBorder12", NativeStyle.CircularBorder12);
    }

    public static BorderStyle circularBorder13()
    {
        return new BorderStyle("CircularBorder13", NativeStyle.CircularBorder13);
    }

    public static BorderStyle circularBorder14()
    {
        return new BorderStyle("CircularBorder14", NativeStyle.CircularBorder14);
    }

    public static BorderStyle circularBorder15()
    {
        return new BorderStyle("CircularBorder15", NativeStyle.CircularBorder15);
    }

    public static BorderStyle circularBorder16()
    {
        return new BorderStyle("CircularBorder16", NativeStyle.CircularBorder16);
    }

    public static BorderStyle circularBorder17()
    {
        return new BorderStyle("CircularBorder17", NativeStyle.CircularBorder17);
    }

    public static BorderStyle circularBorder18()
    {
        return new BorderStyle("CircularBorder18", NativeStyle.CircularBorder18);
    }

    public static BorderStyle circularBorder19()
    {
        return new BorderStyle("CircularBorder19", NativeStyle.CircularBorder19);
    }

    /**
     * The semi-circular styles carry the values 19 to 25; for example, semiCircularBorder03 gives
     * the name SemiCircularBorder03 and the value 21.
     */
    public static BorderStyle semiCircularBorder01()
    {
        return new BorderStyle("SemiCircularBorder01", NativeStyle.SemiCircularBorder01);
    }

    public static BorderStyle semiCircularBorder02()
    {
        return new BorderStyle("SemiCircularBorder02", NativeStyle.SemiCircularBorder02);
    }

    public static BorderStyle semiCircularBorder03()
    {
        return new BorderStyle("SemiCircularBorder03", NativeStyle.SemiCircularBorder03);
    }

    public static BorderStyle semiCircularBorder04()
    {
        return new BorderStyle("SemiCircularBorder04", NativeStyle.SemiCircularBorder04);
    }

    public static BorderStyle semiCircularBorder05()
    {
        return new BorderStyle("SemiCircularBorder05", NativeStyle.SemiCircularBorder05);
    }

    public static BorderStyle semiCircularBorder06()
    {
        return new BorderStyle("SemiCircularBorder06", NativeStyle.SemiCircularBorder06);
    }

    public static BorderStyle semiCircularBorder07()
    {
        return new BorderStyle("SemiCircularBorder07", NativeStyle.SemiCircularBorder07);
    }

    /**
     * The rectangular styles carry the values 26 to 29, the last of the range.
     */
    public static BorderStyle rectangularBorder01()
    {
        return new BorderStyle("RectangularBorder01", NativeStyle.RectangularBorder01);
    }

    public static BorderStyle rectangularBorder02()
    {
        return new BorderStyle("RectangularBorder02", NativeStyle.RectangularBorder02);
    }

    public static BorderStyle rectangularBorder03()
    {
        return new BorderStyle("RectangularBorder03", NativeStyle.RectangularBorder03);
    }

    public static BorderStyle rectangularBorder04()
    {
        return new BorderStyle("RectangularBorder04", NativeStyle.RectangularBorder04);
    }

    /**
     * A native style is its own resolved style.
     */
    public BorderStyle getResolvedStyle()
    {
        return this;
    }

    /**
     * Copies from into this style and returns this so calls can be chained; from is passed on
     * unchecked.
     */
    public BorderStyle assign(BorderStyle from)
    {
        assignStyle(from);
        return this;
    }

    public static BorderStyle getDefault()
    {
        // A new CircularBorder01 style, value 0, on each call, so changing the result does not
        // alter any other default.
        return circularBorder01();
    }

    public BorderStyle duplicate()
    {
        // Starts from an empty style and fills it the same way assign does.
        BorderStyle copy = new BorderStyle();
        copy.assignStyle(this);
        return copy;
    }

    public static Boolean notEqual(BorderStyle a, BorderStyle b)
    {
        // Decided wholly by GaugeStyle.sameStyle, including how it treats null arguments.
        return new Boolean(!sameStyle(a, b).mValue);
    }

    /**
     * The built-in BorderStyle styles, in the order of the public enum.
     */
    public enum NativeStyle
    {
        /**
         * Each number equals the constant's position, 0 to 29, and is repeated by the int
         * constants in Underlying. A new style must take the next number in both places, or toEnum
         * will not find it.
         */
        CircularBorder01(0),
        CircularBorder02(1),
        CircularBorder03(2),
        CircularBorder04(3),
        CircularBorder05(4),
        CircularBorder06(5),
        CircularBorder07(6),
        CircularBorder08(7),
        CircularBorder09(8),
        CircularBorder10(9),
        CircularBorder11(10),
        CircularBorder12(11),
        CircularBorder13(12),
        CircularBorder14(13),
        CircularBorder15(14),
        CircularBorder16(15),
        CircularBorder17(16),
        CircularBorder18(17),
        CircularBorder19(18),
        SemiCircularBorder01(19),
        SemiCircularBorder02(20),
        SemiCircularBorder03(21),
        SemiCircularBorder04(22),
        SemiCircularBorder05(23),
        SemiCircularBorder06(24),
        SemiCircularBorder07(25),
        RectangularBorder01(26),
        RectangularBorder02(27),
        RectangularBorder03(28),
        RectangularBorder04(29);

        /**
         * The reference is final but the holder's mValue is not. Code that needs its own value
         * takes copy() instead of using this shared object.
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
            public static final int CircularBorder01 = 0;
            public static final int CircularBorder02 = 1;
            public static final int CircularBorder03 = 2;
            public static final int CircularBorder04 = 3;
            public static final int CircularBorder05 = 4;
            public static final int CircularBorder06 = 5;
            public static final int CircularBorder07 = 6;
            public static final int CircularBorder08 = 7;
            public static final int CircularBorder09 = 8;
            public static final int CircularBorder10 = 9;
            public static final int CircularBorder11 = 10;
            public static final int CircularBorder12 = 11;
            public static final int CircularBorder13 = 12;
            public static final int CircularBorder14 = 13;
            public static final int CircularBorder15 = 14;
            public static final int CircularBorder16 = 15;
            public static final int CircularBorder17 = 16;
            public static final int CircularBorder18 = 17;
            public static final int CircularBorder19 = 18;
            public static final int SemiCircularBorder01 = 19;
            public static final int SemiCircularBorder02 = 20;
            public static final int SemiCircularBorder03 = 21;
            public static final int SemiCircularBorder04 = 22;
            public static final int SemiCircularBorder05 = 23;
            public static final int SemiCircularBorder06 = 24;
            public static final int SemiCircularBorder07 = 25;
            public static final int RectangularBorder01 = 26;
            public static final int RectangularBorder02 = 27;
            public static final int RectangularBorder03 = 28;
            public static final int RectangularBorder04 = 29;
            public int mValue;

            public Underlying()
            {
                // A holder created empty stands for value 0, CircularBorder01.
                this(0);
            }

            public Underlying(int value)
            {
                this.mValue = value;
            }

            @Override
            public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object objectFrom)
            {
                // The base copies its part first. The cast then throws ClassCastException when
                // objectFrom is not an Underlying.
                super.copyFrom(objectFrom);
                this.mValue = ((Underlying)objectFrom).mValue;
                return this;
            }

            public Underlying assign(Underlying from)
            {
                // Overwrites this holder and returns it, not a new one.
                return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)from);
            }

            public Underlying copy()
            {
                // An independent holder with the same int, which is what the style constructor and
                // getRawValue rely on.
                return new Underlying(this.mValue);
            }

            public boolean isFlags()
            {
                // The values are consecutive indexes, not combinable bit flags.
                return false;
            }

            /**
             * Linear search over the constants; a value with no constant throws IllegalArgumentException.
             */
            public static NativeStyle toEnum(Underlying value)
            {
                // values() returns a new array on each call; the search is at most 30 comparisons.
                // For example, value 19 returns SemiCircularBorder01.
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
                // With value 3, the constants 0, 1, 2 and 3 pass the mask test, giving
                // CircularBorder01 to CircularBorder04. Value 0 gives only CircularBorder01, since
                // 0 & 0 equals 0.
                EnumSet<NativeStyle> resultSet = EnumSet.noneOf(NativeStyle.class);
                for (NativeStyle item : NativeStyle.values())
                {
                    if ((item.mUnderlyingValue.mValue & value.mValue) == item.mUnderlyingValue.mValue)
                        resultSet.add(item);
                }
                return resultSet;
            }

            public java.lang.Enum<?> getJavaEnum()
            {
                // Throws for any mValue outside 0 to 29, through toEnum.
                return toEnum(this);
            }

            public com.belnevo.sfxnet.System.Enum getRawValue()
            {
                // A copy, so the caller cannot change this holder through the result.
                return copy();
            }

            public EnumSet<?> getEnumSet()
            {
                return toEnumSet(this);
            }

            protected Boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
            {
                // The exact class must match, so an instance of a subclass of Underlying is never
                // equal, even with the same int.
                if (obj == null || !obj.getClass().equals(Underlying.class))
                    return new Boolean(false);
                return new Boolean(this.mValue == ((Underlying)obj).mValue);
            }

            protected Int32 hashValue()
            {
                // Equal ints give equal hashes, which keeps hashing in line with equalsValue.
                return new Int32(Underlying.class.hashCode() + this.mValue);
            }

            public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
            {
                // A new assembly object is returned on each call.
                return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
            }
        }
    }
}
