/*
 * Lists the built-in radial cap styles, each made by a factory from its name and a copy of the
 * matching NativeStyle holder. Copying keeps a style's value apart from the constant's shared
 * holder. assign, duplicate and notEqual delegate to GaugeStyle's assignStyle and sameStyle. The
 * nested enum numbers its constants 0 to 20, and its Underlying class maps ints back to constants
 * and supplies equality and hashing.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * A radial gauge cap style. A cap whose name contains "RotatingCap" turns with the main indicator.
 */
public class CapStyle extends GaugeStyle implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * An empty style, to be filled with assign.
     */
    public CapStyle()
    {
    }

    /**
     * The holder's mValue is public and writable, so the style receives its own copy, not the
     * constant's object.
     */
    private CapStyle(java.lang.String name, NativeStyle nativeStyle)
    {
        super(new String(name), nativeStyle.mUnderlyingValue.copy());
    }

    /**
     * Each factory returns a new instance; Cap01 through Cap18 carry the values 0 to 17.
     */
    public static CapStyle createCap01()
    {
        return new CapStyle("Cap01", NativeStyle.Cap01);
    }

    public static CapStyle createCap02()
    {
        return new CapStyle("Cap02", NativeStyle.Cap02);
    }

    public static CapStyle createCap03()
    {
        return new CapStyle("Cap03", NativeStyle.Cap03);
    }

    public static CapStyle createCap04()
    {
        return new CapStyle("Cap04", NativeStyle.Cap04);
    }

    public static CapStyle createCap05()
    {
        return new CapStyle("Cap05", NativeStyle.Cap05);
    }

    public static CapStyle createCap06()
    {
        return new CapStyle("Cap06", NativeStyle.Cap06);
    }

    public static CapStyle createCap07()
    {
        return new CapStyle("Cap07", NativeStyle.Cap07);
    }

    public static CapStyle createCap08()
    {
        return new CapStyle("Cap08", NativeStyle.Cap08);
    }

    public static CapStyle createCap09()
    {
        return new CapStyle("Cap09", NativeStyle.Cap09);
    }

    public static CapStyle createCap10()
    {
        return new CapStyle("Cap10", NativeStyle.Cap10);
    }

    public static CapStyle createCap11()
    {
        return new CapStyle("Cap11", NativeStyle.Cap11);
    }

    public static CapStyle createCap12()
    {
        return new CapStyle("Cap12", NativeStyle.Cap12);
    }

    public static CapStyle createCap13()
    {
        return new CapStyle("Cap13", NativeStyle.Cap13);
    }

    public static CapStyle createCap14()
    {
        return new CapStyle("Cap14", NativeStyle.Cap14);
    }

    public static CapStyle createCap15()
    {
        return new CapStyle("Cap15", NativeStyle.Cap15);
    }

    public static CapStyle createCap16()
    {
        return new CapStyle("Cap16", NativeStyle.Cap16);
    }

    public static CapStyle createCap17()
    {
        return new CapStyle("Cap17", NativeStyle.Cap17);
    }

    public static CapStyle createCap18()
    {
        return new CapStyle("Cap18", NativeStyle.Cap18);
    }

    /**
     * The rotating caps carry the values 18, 19 and 20.
     */
    public static CapStyle createRotatingCap01()
    {
        return new CapStyle("RotatingCap01", NativeStyle.RotatingCap01);
    }

    public static CapStyle createRotatingCap02()
    {
        return new CapStyle("RotatingCap02", NativeStyle.RotatingCap02);
    }

    public static CapStyle createRotatingCap03()
    {
        return new CapStyle("RotatingCap03", NativeStyle.RotatingCap03);
    }

    /**
     * A native style is its own resolved style.
     */
    public CapStyle getResolvedStyle()
    {
        return this;
    }

    /**
     * Fills this style from the argument and returns this for chaining.
     */
    public CapStyle assign(CapStyle from)
    {
        assignStyle(from);
        return this;
    }

    public static CapStyle getDefault()
    {
        // A new Cap01 style, value 0, on each call.
        return createCap01();
    }

    public CapStyle duplicate()
    {
        // An empty style filled by assignStyle, the same path assign takes.
        CapStyle copy = new CapStyle();
        copy.assignStyle(this);
        return copy;
    }

    public static Boolean notEqual(CapStyle a, CapStyle b)
    {
        // The opposite of GaugeStyle.sameStyle in every case, null included.
        return new Boolean(!sameStyle(a, b).mValue);
    }

    /**
     * The built-in CapStyle styles, in the order of the public enum.
     */
    public enum NativeStyle
    {
        /**
         * Each number is the constant's position and must equal the int constant of the same name
         * in Underlying, or toEnum fails for it.
         */
        Cap01(0),
        Cap02(1),
        Cap03(2),
        Cap04(3),
        Cap05(4),
        Cap06(5),
        Cap07(6),
        Cap08(7),
        Cap09(8),
        Cap10(9),
        Cap11(10),
        Cap12(11),
        Cap13(12),
        Cap14(13),
        Cap15(14),
        Cap16(15),
        Cap17(16),
        Cap18(17),
        RotatingCap01(18),
        RotatingCap02(19),
        RotatingCap03(20);

        /**
         * Shared by every use of the constant; callers that may change the value take copy().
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
            public static final int Cap01 = 0;
            public static final int Cap02 = 1;
            public static final int Cap03 = 2;
            public static final int Cap04 = 3;
            public static final int Cap05 = 4;
            public static final int Cap06 = 5;
            public static final int Cap07 = 6;
            public static final int Cap08 = 7;
            public static final int Cap09 = 8;
            public static final int Cap10 = 9;
            public static final int Cap11 = 10;
            public static final int Cap12 = 11;
            public static final int Cap13 = 12;
            public static final int Cap14 = 13;
            public static final int Cap15 = 14;
            public static final int Cap16 = 15;
            public static final int Cap17 = 16;
            public static final int Cap18 = 17;
            public static final int RotatingCap01 = 18;
            public static final int RotatingCap02 = 19;
            public static final int RotatingCap03 = 20;
            public int mValue;

            public Underlying()
            {
                // An empty holder means Cap01.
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
                // Casting throws ClassCastException when objectFrom is of another type; the base's
                // own copy runs before it.
                this.mValue = ((Underlying)objectFrom).mValue;
                return this;
            }

            public Underlying assign(Underlying from)
            {
                return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)from);
            }

            public Underlying copy()
            {
                // A separate holder with the same int.
                return new Underlying(this.mValue);
            }

            public boolean isFlags()
            {
                // Values are indexes 0 to 20, not bit flags.
                return false;
            }

            /**
             * Linear search over the constants; a value with no constant throws IllegalArgumentException.
             */
            public static NativeStyle toEnum(Underlying value)
            {
                // For example, value 18 returns RotatingCap01; 21 or above, or any negative value,
                // ends in the exception.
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
                    // For value 20 (binary 10100), the constants 0, 4, 16 and 20 pass the test,
                    // giving Cap01, Cap05, Cap17 and RotatingCap03.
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
                // Hands out a copy, so this holder cannot be changed through it.
                return copy();
            }

            public EnumSet<?> getEnumSet()
            {
                return toEnumSet(this);
            }

            protected Boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
            {
                // Requires exactly this class, so a subclass instance never compares equal.
                if (obj == null || !obj.getClass().equals(Underlying.class))
                    return new Boolean(false);
                return new Boolean(this.mValue == ((Underlying)obj).mValue);
            }

            protected Int32 hashValue()
            {
                // Same int, same hash, matching equalsValue.
                return new Int32(Underlying.class.hashCode() + this.mValue);
            }

            public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
            {
                return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
            }
        }
    }
}
