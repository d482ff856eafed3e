/*
 * Defines the digital panel character styles: twenty-three built-in styles, each made by its own
 * static factory that pairs the style's name with its NativeStyle code. Each factory passes the
 * name and a copy of the constant's code holder to GaugeStyle through one private constructor. The
 * nested Underlying class holds that code as a mutable int and converts it back to a NativeStyle
 * by a linear search. ColorNames.findStyle calls every public static no-argument method returning
 * this class and matches on the name, so the factories are also how a saved style name is loaded
 * back.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * A digital panel character style: seven- or fourteen-segment characters drawn from a digital
 * mapping, or LED characters drawn from vector images.
 */
public class CharacterStyleDefinition extends GaugeStyle implements Serializable
{
    /**
     * A fixed version number keeps saved styles readable across changes that leave the serialized
     * fields alone.
     */
    private static final long serialVersionUID = 1L;

    /**
     * An empty style, to be filled with assign.
     */
    public CharacterStyleDefinition()
    {
    }

    /**
     * Reached only through the factories, so each built-in style's name and code always come as a
     * pair.
     */
    private CharacterStyleDefinition(java.lang.String name, NativeStyle nativeStyle)
    {
        // The code holder is copied because each NativeStyle constant shares a single Underlying
        // with a public mutable mValue; without the copy, a change made through one style would
        // alter the constant for every later style.
        super(new String(name), nativeStyle.mUnderlyingValue.copy());
    }

    /**
     * Each factory builds a new instance on every call, so callers can change the result without
     * touching any other style; the name string must match what ColorNames.findStyle looks up when
     * a saved style is loaded.
     */
    public static CharacterStyleDefinition sevenSegments01()
    {
        return new CharacterStyleDefinition("SevenSegments01", NativeStyle.SevenSegments01);
    }

    public static CharacterStyleDefinition sevenSegments02()
    {
        return new CharacterStyleDefinition("SevenSegments02", NativeStyle.SevenSegments02);
    }

    public static CharacterStyleDefinition sevenSegments03()
    {
        return new CharacterStyleDefinition("SevenSegments03", NativeStyle.SevenSegments03);
    }

    public static CharacterStyleDefinition sevenSegments04()
    {
        return new CharacterStyleDefinition("SevenSegments04", NativeStyle.SevenSegments04);
    }

    public static CharacterStyleDefinition sevenSegments05()
    {
        return new CharacterStyleDefinition("SevenSegments05", NativeStyle.SevenSegments05);
    }

    public static CharacterStyleDefinition sevenSegments06()
    {
        return new CharacterStyleDefinition("SevenSegments06", NativeStyle.SevenSegments06);
    }

    public static CharacterStyleDefinition sevenSegments07()
    {
        return new CharacterStyleDefinition("SevenSegments07", NativeStyle.SevenSegments07);
    }

    public static CharacterStyleDefinition fourteenSegments01()
    {
        return new CharacterStyleDefinition("FourteenSegments01", NativeStyle.FourteenSegments01);
    }

    public static CharacterStyleDefinition fourteenSegments02()
    {
        return new CharacterStyleDefinition("FourteenSegments02", NativeStyle.FourteenSegments02);
    }

    public static CharacterStyleDefinition fourteenSegments03()
    {
        return new CharacterStyleDefinition("FourteenSegments03", NativeStyle.FourteenSegments03);
    }

    public static CharacterStyleDefinition fourteenSegments04()
    {
        return new CharacterStyleDefinition("FourteenSegments04", NativeStyle.FourteenSegments04);
    }

    public static CharacterStyleDefinition fourteenSegments05()
    {
        return new CharacterStyleDefinition("FourteenSegments05", NativeStyle.FourteenSegments05);
    }

    public static CharacterStyleDefinition fourteenSegments06()
    {
        return new CharacterStyleDefinition("FourteenSegments06", NativeStyle.FourteenSegments06);
    }

    public static CharacterStyleDefinition fourteenSegments07()
    {
        return new CharacterStyleDefinition("FourteenSegments07", NativeStyle.FourteenSegments07);
    }

    public static CharacterStyleDefinition fourteenSegments08()
    {
        return new CharacterStyleDefinition("FourteenSegments08", NativeStyle.FourteenSegments08);
    }

    public static CharacterStyleDefinition led01()
    {
        return new CharacterStyleDefinition("Led01", NativeStyle.Led01);
    }

    public static CharacterStyleDefinition led02()
    {
        return new CharacterStyleDefinition("Led02", NativeStyle.Led02);
    }

    public static CharacterStyleDefinition led03()
    {
        return new CharacterStyleDefinition("Led03", NativeStyle.Led03);
    }

    public static CharacterStyleDefinition led04()
    {
        return new CharacterStyleDefinition("Led04", NativeStyle.Led04);
    }

    public static CharacterStyleDefinition led05()
    {
        return new CharacterStyleDefinition("Led05", NativeStyle.Led05);
    }

    public static CharacterStyleDefinition led06()
    {
        return new CharacterStyleDefinition("Led06", NativeStyle.Led06);
    }

    public static CharacterStyleDefinition led07()
    {
        return new CharacterStyleDefinition("Led07", NativeStyle.Led07);
    }

    public static CharacterStyleDefinition led08()
    {
        return new CharacterStyleDefinition("Led08", NativeStyle.Led08);
    }

    /**
     * A native style is its own resolved style.
     */
    public CharacterStyleDefinition getResolvedStyle()
    {
        // The same instance comes back, not a copy, so changing the result changes this style.
        return this;
    }

    public CharacterStyleDefinition assign(CharacterStyleDefinition from)
    {
        // Returning this lets a new empty style be filled and used in one expression.
        assignStyle(from);
        return this;
    }

    public static CharacterStyleDefinition getDefault()
    {
        // The default is a fresh SevenSegments01, so comparing it with == against another style is
        // always false; compare with notEquals instead.
        return sevenSegments01();
    }

    public CharacterStyleDefinition copy()
    {
        // Starting from an empty style and filling it with assignStyle gives a separate instance
        // with the same content.
        CharacterStyleDefinition copy = new CharacterStyleDefinition();
        copy.assignStyle(this);
        return copy;
    }

    public static Boolean notEquals(CharacterStyleDefinition a, CharacterStyleDefinition b)
    {
        // The result is the negation of GaugeStyle's sameStyle comparison, wrapped in the
        // library's Boolean.
        return new Boolean(!sameStyle(a, b).mValue);
    }

    /**
     * The built-in CharacterStyleDefinition styles, in the order of the public enum.
     */
    public enum NativeStyle
    {
        /**
         * The numbers run from 0 to 22 in declaration order and must stay equal to the int
         * constants in Underlying, because toEnum matches the two by value.
         */
        SevenSegments01(0),
        SevenSegments02(1),
        SevenSegments03(2),
        SevenSegments04(3),
        SevenSegments05(4),
        SevenSegments06(5),
        SevenSegments07(6),
        FourteenSegments01(7),
        FourteenSegments02(8),
        FourteenSegments03(9),
        FourteenSegments04(10),
        FourteenSegments05(11),
        FourteenSegments06(12),
        FourteenSegments07(13),
        FourteenSegments08(14),
        Led01(15),
        Led02(16),
        Led03(17),
        Led04(18),
        Led05(19),
        Led06(20),
        Led07(21),
        Led08(22);

        /**
         * Public and final, but the holder it points to can still change; the rest of this file
         * only copies it or reads it.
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
             * The values are consecutive codes, not single bits, which is why isFlags returns
             * false.
             */
            public static final int SevenSegments01 = 0;
            public static final int SevenSegments02 = 1;
            public static final int SevenSegments03 = 2;
            public static final int SevenSegments04 = 3;
            public static final int SevenSegments05 = 4;
            public static final int SevenSegments06 = 5;
            public static final int SevenSegments07 = 6;
            public static final int FourteenSegments01 = 7;
            public static final int FourteenSegments02 = 8;
            public static final int FourteenSegments03 = 9;
            public static final int FourteenSegments04 = 10;
            public static final int FourteenSegments05 = 11;
            public static final int FourteenSegments06 = 12;
            public static final int FourteenSegments07 = 13;
            public static final int FourteenSegments08 = 14;
            public static final int Led01 = 15;
            public static final int Led02 = 16;
            public static final int Led03 = 17;
            public static final int Led04 = 18;
            public static final int Led05 = 19;
            public static final int Led06 = 20;
            public static final int Led07 = 21;
            public static final int Led08 = 22;
            public int mValue;

            /**
             * The default value 0 is SevenSegments01.
             */
            public Underlying()
            {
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
                // An argument that is not an Underlying throws ClassCastException; the base
                // copyFrom runs first.
                this.mValue = ((Underlying)objectFrom).mValue;
                return this;
            }

            public Underlying assign(Underlying from)
            {
                // Going through copyFrom means the base class's copy also runs on assign.
                return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)from);
            }

            public Underlying copy()
            {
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
                // For example, 22 returns Led08 and 23 throws; a null value throws
                // NullPointerException when mValue is read.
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
                    // Because the codes are consecutive, this finds every constant whose bits fit
                    // inside value; for 3 the test passes for 0, 1, 2 and 3 (3 & 4 is 0, not 4),
                    // so the set is SevenSegments01 through SevenSegments04.
                    if ((item.mUnderlyingValue.mValue & value.mValue) == item.mUnderlyingValue.mValue)
                        resultSet.add(item);
                }
                return resultSet;
            }

            public java.lang.Enum<?> getJavaEnum()
            {
                // Throws IllegalArgumentException when mValue names no constant.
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
                // The exact class is required, so an instance of a subclass never equals an
                // Underlying.
                if (obj == null || !obj.getClass().equals(Underlying.class))
                    return new Boolean(false);
                return new Boolean(this.mValue == ((Underlying)obj).mValue);
            }

            protected Int32 hashValue()
            {
                // Equal values give equal hashes, which keeps this consistent with equalsValue.
                return new Int32(Underlying.class.hashCode() + this.mValue);
            }

            public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
            {
                return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
            }
        }
    }
}
