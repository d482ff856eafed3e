/*
 * Supplies the tickmark styles a gauge can use. Each static getter builds a fresh ShapeStyle that
 * pairs the style's name with a copy of the matching NativeStyle number, and passes both to
 * GaugeStyle. Copies and assign go through the base's assignStyle, and equal and notEqual defer to
 * sameStyle. NativeStyle lists the 48 tickmark numbers 0 to 47, followed by None at 48. Its
 * Underlying class carries that number as a mutable int and converts it back with toEnum or
 * toEnumSet.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * A tickmark style. Its name with "_" turned into "-" names the tickmark's vector image.
 */
public class ShapeStyle extends GaugeStyle implements Serializable
{
    /**
     * Fixed so that Java serialization does not derive the stream identifier from the class
     * layout.
     */
    private static final long serialVersionUID = 1L;

    /**
     * An empty style, to be filled with assign.
     */
    public ShapeStyle()
    {
    }

    /**
     * The name and the native style must agree, since each factory passes both. The native holder
     * is copied, so the style does not share the constant's own Underlying.
     */
    private ShapeStyle(java.lang.String name, NativeStyle nativeStyle)
    {
        super(new String(name), nativeStyle.mUnderlyingValue.copy());
    }

    /**
     * Every factory builds a new object on each call, so two calls return distinct objects.
     * Compare them with equal, not ==.
     */
    public static ShapeStyle getTickmark01_1()
    {
        return new ShapeStyle("Tickmark01_1", NativeStyle.Tickmark01_1);
    }

    public static ShapeStyle getTickmark01_2()
    {
        return new ShapeStyle("Tickmark01_2", NativeStyle.Tickmark01_2);
    }

    public static ShapeStyle getTickmark01_3()
    {
        return new ShapeStyle("Tickmark01_3", NativeStyle.Tickmark01_3);
    }

    public static ShapeStyle getTickmark01_4()
    {
        return new ShapeStyle("Tickmark01_4", NativeStyle.Tickmark01_4);
    }

    /**
     * Tickmark02_1 carries 4. Each group NN holds four variants, so the number is 4 × (NN − 1) +
     * (variant − 1).
     */
    public static ShapeStyle getTickmark02_1()
    {
        return new ShapeStyle("Tickmark02_1", NativeStyle.Tickmark02_1);
    }

    public static ShapeStyle getTickmark02_2()
    {
        return new ShapeStyle("Tickmark02_2", NativeStyle.Tickmark02_2);
    }

    public static ShapeStyle getTickmark02_3()
    {
        return new ShapeStyle("Tickmark02_3", NativeStyle.Tickmark02_3);
    }

    public static ShapeStyle getTickmark02_4()
    {
        return new ShapeStyle("Tickmark02_4", NativeStyle.Tickmark02_4);
    }

    public static ShapeStyle getTickmark03_1()
    {
        return new ShapeStyle("Tickmark03_1", NativeStyle.Tickmark03_1);
    }

    public static ShapeStyle getTickmark03_2()
    {
        return new ShapeStyle("Tickmark03_2", NativeStyle.Tickmark03_2);
    }

    public static ShapeStyle getTickmark03_3()
    {
        return new ShapeStyle("Tickmark03_3", NativeStyle.Tickmark03_3);
    }

    public static ShapeStyle getTickmark03_4()
    {
        return new ShapeStyle("Tickmark03_4", NativeStyle.Tickmark03_4);
    }

    public static ShapeStyle getTickmark04_1()
    {
        return new ShapeStyle("Tickmark04_1", NativeStyle.Tickmark04_1);
    }

    public static ShapeStyle getTickmark04_2()
    {
        return new ShapeStyle("Tickmark04_2", NativeStyle.Tickmark04_2);
    }

    public static ShapeStyle getTickmark04_3()
    {
        return new ShapeStyle("Tickmark04_3", NativeStyle.Tickmark04_3);
    }

    public static ShapeStyle getTickmark04_4()
    {
        return new ShapeStyle("Tickmark04_4", NativeStyle.Tickmark04_4);
    }

    public static ShapeStyle getTickmark05_1()
    {
        return new ShapeStyle("Tickmark05_1", NativeStyle.Tickmark05_1);
    }

    public static ShapeStyle getTickmark05_2()
    {
        return new ShapeStyle("Tickmark05_2", NativeStyle.Tickmark05_2);
    }

    public static ShapeStyle getTickmark05_3()
    {
        return new ShapeStyle("Tickmark05_3", NativeStyle.Tickmark05_3);
    }

    public static ShapeStyle getTickmark05_4()
    {
        return new ShapeStyle("Tickmark05_4", NativeStyle.Tickmark05_4);
    }

    /**
     * Carries 4 × 5 + 0 = 20, the first value of the sixth group.
     */
    public static ShapeStyle getTickmark06_1()
    {
        return new ShapeStyle("Tickmark06_1", NativeStyle.Tickmark06_1);
    }

    public static ShapeStyle getTickmark06_2()
    {
        return new ShapeStyle("Tickmark06_2", NativeStyle.Tickmark06_2);
    }

    public static ShapeStyle getTickmark06_3()
    {
        return new ShapeStyle("Tickmark06_3", NativeStyle.Tickmark06_3);
    }

    public static ShapeStyle getTickmark06_4()
    {
        return new ShapeStyle("Tickmark06_4", NativeStyle.Tickmark06_4);
    }

    public static ShapeStyle getTickmark07_1()
    {
        return new ShapeStyle("Tickmark07_1", NativeStyle.Tickmark07_1);
    }

    public static ShapeStyle getTickmark07_2()
    {
        return new ShapeStyle("Tickmark07_2", NativeStyle.Tickmark07_2);
    }

    public static ShapeStyle getTickmark07_3()
    {
        return new ShapeStyle("Tickmark07_3", NativeStyle.Tickmark07_3);
    }

    public static ShapeStyle getTickmark07_4()
    {
        return new ShapeStyle("Tickmark07_4", NativeStyle.Tickmark07_4);
    }

    public static ShapeStyle getTickmark08_1()
    {
        return new ShapeStyle("Tickmark08_1", NativeStyle.Tickmark08_1);
    }

    public static ShapeStyle getTickmark08_2()
    {
        return new ShapeStyle("Tickmark08_2", NativeStyle.Tickmark08_2);
    }

    public static ShapeStyle getTickmark08_3()
    {
        return new ShapeStyle("Tickmark08_3", NativeStyle.Tickmark08_3);
    }

    public static ShapeStyle getTickmark08_4()
    {
        return new ShapeStyle("Tickmark08_4", NativeStyle.Tickmark08_4);
    }

    public static ShapeStyle getTickmark09_1()
    {
        return new ShapeStyle("Tickmark09_1", NativeStyle.Tickmark09_1);
    }

    public static ShapeStyle getTickmark09_2()
    {
        return new ShapeStyle("Tickmark09_2", NativeStyle.Tickmark09_2);
    }

    public static ShapeStyle getTickmark09_3()
    {
        return new ShapeStyle("Tickmark09_3", NativeStyle.Tickmark09_3);
    }

    public static ShapeStyle getTickmark09_4()
    {
        return new ShapeStyle("Tickmark09_4", NativeStyle.Tickmark09_4);
    }

    public static ShapeStyle getTickmark10_1()
    {
        return new ShapeStyle("Tickmark10_1", NativeStyle.Tickmark10_1);
    }

    public static ShapeStyle getTickmark10_2()
    {
        return new ShapeStyle("Tickmark10_2", NativeStyle.Tickmark10_2);
    }

    public static ShapeStyle getTickmark10_3()
    {
        return new ShapeStyle("Tickmark10_3", NativeStyle.Tickmark10_3);
    }

    public static ShapeStyle getTickmark10_4()
    {
        return new ShapeStyle("Tickmark10_4", NativeStyle.Tickmark10_4);
    }

    public static ShapeStyle getTickmark11_1()
    {
        return new ShapeStyle("Tickmark11_1", NativeStyle.Tickmark11_1);
    }

    public static ShapeStyle getTickmark11_2()
    {
        return new ShapeStyle("Tickmark11_2", NativeStyle.Tickmark11_2);
    }

    public static ShapeStyle getTickmark11_3()
    {
        return new ShapeStyle("Tickmark11_3", NativeStyle.Tickmark11_3);
    }

    public static ShapeStyle getTickmark11_4()
    {
        return new ShapeStyle("Tickmark11_4", NativeStyle.Tickmark11_4);
    }

    public static ShapeStyle getTickmark12_1()
    {
        return new ShapeStyle("Tickmark12_1", NativeStyle.Tickmark12_1);
    }

    public static ShapeStyle getTickmark12_2()
    {
        return new ShapeStyle("Tickmark12_2", NativeStyle.Tickmark12_2);
    }

    public static ShapeStyle getTickmark12_3()
    {
        return new ShapeStyle("Tickmark12_3", NativeStyle.Tickmark12_3);
    }

    /**
     * Carries 4 × 11 + 3 = 47, the highest tickmark number; only None lies above it.
     */
    public static ShapeStyle getTickmark12_4()
    {
        return new ShapeStyle("Tickmark12_4", NativeStyle.Tickmark12_4);
    }

    /**
     * None sits at 48, after every tickmark, not at 0. A default NativeStyle.Underlying therefore
     * means Tickmark01_1, not None.
     */
    public static ShapeStyle getNone()
    {
        return new ShapeStyle("None", NativeStyle.None);
    }

    /**
     * A native style is its own resolved style.
     */
    public ShapeStyle getResolvedStyle()
    {
        // Returns the same object, not a copy, so changes made through the result reach this
        // style.
        return this;
    }

    public ShapeStyle assign(ShapeStyle from)
    {
        // assignStyle fills this object from from. Returning this lets new ShapeStyle().assign(x)
        // be used in one expression.
        assignStyle(from);
        return this;
    }

    /**
     * The style that draws no tickmark: a tickmark with this style makes no shape, and the style
     * is never resolved.
     */
    public static ShapeStyle none()
    {
        // Builds a new None style on each call, as getNone does.
        return getNone();
    }

    public static ShapeStyle defaultMajor()
    {
        // The default for major tickmarks is Tickmark01_1 and for minor ones Tickmark01_2, the
        // numbers 0 and 1.
        return getTickmark01_1();
    }

    public static ShapeStyle defaultMinor()
    {
        return getTickmark01_2();
    }

    public ShapeStyle copy()
    {
        // Starts from the empty constructor and lets assignStyle fill it, so the copy is a
        // separate object.
        ShapeStyle copy = new ShapeStyle();
        copy.assignStyle(this);
        return copy;
    }

    public static Boolean equal(ShapeStyle a, ShapeStyle b)
    {
        // Defers to the base comparison. notEqual is its negation, built from the returned
        // Boolean's mValue.
        return sameStyle(a, b);
    }

    public static Boolean notEqual(ShapeStyle a, ShapeStyle b)
    {
        return new Boolean(!sameStyle(a, b).mValue);
    }

    /**
     * The built-in ShapeStyle styles, in the order of the public enum.
     */
    public enum NativeStyle
    {
        /**
         * The value passed to each constant equals its position, 0 to 48. It must match the int of
         * the same name in Underlying, because toEnum matches on that int alone.
         */
        Tickmark01_1(0),
        Tickmark01_2(1),
        Tickmark01_3(2),
        Tickmark01_4(3),
        Tickmark02_1(4),
        Tickmark02_2(5),
        Tickmark02_3(6),
        Tickmark02_4(7),
        Tickmark03_1(8),
        Tickmark03_2(9),
        Tickmark03_3(10),
        Tickmark03_4(11),
        Tickmark04_1(12),
        Tickmark04_2(13),
        Tickmark04_3(14),
        Tickmark04_4(15),
        Tickmark05_1(16),
        Tickmark05_2(17),
        Tickmark05_3(18),
        Tickmark05_4(19),
        Tickmark06_1(20),
        Tickmark06_2(21),
        Tickmark06_3(22),
        Tickmark06_4(23),
        Tickmark07_1(24),
        Tickmark07_2(25),
        Tickmark07_3(26),
        Tickmark07_4(27),
        Tickmark08_1(28),
        Tickmark08_2(29),
        Tickmark08_3(30),
        Tickmark08_4(31),
        Tickmark09_1(32),
        Tickmark09_2(33),
        Tickmark09_3(34),
        Tickmark09_4(35),
        Tickmark10_1(36),
        Tickmark10_2(37),
        Tickmark10_3(38),
        Tickmark10_4(39),
        Tickmark11_1(40),
        Tickmark11_2(41),
        Tickmark11_3(42),
        Tickmark11_4(43),
        Tickmark12_1(44),
        Tickmark12_2(45),
        Tickmark12_3(46),
        Tickmark12_4(47),
        None(48);

        /**
         * Each constant owns one holder, created in its constructor. Code that needs a value it
         * can change takes copy() of it, as the ShapeStyle constructor does.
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
             * These ints repeat the constructor values. If one list changes without the other,
             * toEnum returns a different constant or throws.
             */
            public static final int Tickmark01_1 = 0;
            public static final int Tickmark01_2 = 1;
            public static final int Tickmark01_3 = 2;
            public static final int Tickmark01_4 = 3;
            public static final int Tickmark02_1 = 4;
            public static final int Tickmark02_2 = 5;
            public static final int Tickmark02_3 = 6;
            public static final int Tickmark02_4 = 7;
            public static final int Tickmark03_1 = 8;
            public static final int Tickmark03_2 = 9;
            public static final int Tickmark03_3 = 10;
            public static final int Tickmark03_4 = 11;
            public static final int Tickmark04_1 = 12;
            public static final int Tickmark04_2 = 13;
            public static final int Tickmark04_3 = 14;
            public static final int Tickmark04_4 = 15;
            public static final int Tickmark05_1 = 16;
            public static final int Tickmark05_2 = 17;
            public static final int Tickmark05_3 = 18;
            public static final int Tickmark05_4 = 19;
            public static final int Tickmark06_1 = 20;
            public static final int Tickmark06_2 = 21;
            public static final int Tickmark06_3 = 22;
            public static final int Tickmark06_4 = 23;
            public static final int Tickmark07_1 = 24;
            public static final int Tickmark07_2 = 25;
            public static final int Tickmark07_3 = 26;
            public static final int Tickmark07_4 = 27;
            public static final int Tickmark08_1 = 28;
            public static final int Tickmark08_2 = 29;
            public static final int Tickmark08_3 = 30;
            public static final int Tickmark08_4 = 31;
            public static final int Tickmark09_1 = 32;
            public static final int Tickmark09_2 = 33;
            public static final int Tickmark09_3 = 34;
            public static final int Tickmark09_4 = 35;
            public static final int Tickmark10_1 = 36;
            public static final int Tickmark10_2 = 37;
            public static final int Tickmark10_3 = 38;
            public static final int Tickmark10_4 = 39;
            public static final int Tickmark11_1 = 40;
            public static final int Tickmark11_2 = 41;
            public static final int Tickmark11_3 = 42;
            public static final int Tickmark11_4 = 43;
            public static final int Tickmark12_1 = 44;
            public static final int Tickmark12_2 = 45;
            public static final int Tickmark12_3 = 46;
            public static final int Tickmark12_4 = 47;
            public static final int None = 48;
            /**
             * Public and mutable: assign, copyFrom and direct writes all change it in place.
             */
            public int mValue;

            public Underlying()
            {
                // Starts at 0, which is Tickmark01_1; None has to be set explicitly as 48.
                this(0);
            }

            public Underlying(int value)
            {
                this.mValue = value;
            }

            @Override
            public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object objectFrom)
            {
                // The base copy runs first; the cast then throws ClassCastException if objectFrom
                // is not an Underlying.
                super.copyFrom(objectFrom);
                this.mValue = ((Underlying)objectFrom).mValue;
                return this;
            }

            public Underlying assign(Underlying from)
            {
                // Narrows copyFrom for callers holding an Underlying, and returns this holder.
                return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)from);
            }

            public Underlying copy()
            {
                // A new holder with the same int, so the copy can change without moving the
                // original.
                return new Underlying(this.mValue);
            }

            public boolean isFlags()
            {
                // false: the numbers run 0 to 48 one after another instead of being single bits.
                return false;
            }

            /**
             * Linear search over the constants; a value with no constant throws IllegalArgumentException.
             */
            public static NativeStyle toEnum(Underlying value)
            {
                // Values are unique, so the first match is the only one.
                for (NativeStyle item : NativeStyle.values())
                {
                    if (item.mUnderlyingValue.mValue == value.mValue)
                        return item;
                }
                // Any int outside 0 to 48, such as 49 or -1, ends here.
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
                    // Keeps each constant whose bits all lie in value. Because the numbers are
                    // consecutive, not single bits, the set can hold several styles. For 5 it
                    // holds Tickmark01_1 (0), Tickmark01_2 (1), Tickmark02_1 (4) and Tickmark02_2
                    // (5); for 0 it holds only Tickmark01_1.
                    if ((item.mUnderlyingValue.mValue & value.mValue) == item.mUnderlyingValue.mValue)
                        resultSet.add(item);
                }
                return resultSet;
            }

            public java.lang.Enum<?> getJavaEnum()
            {
                // Throws as toEnum does when mValue has no constant.
                return toEnum(this);
            }

            public com.belnevo.sfxnet.System.Enum getRawValue()
            {
                // Returns a copy, so callers get the number without the holder itself.
                return copy();
            }

            public EnumSet<?> getEnumSet()
            {
                return toEnumSet(this);
            }

            protected Boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
            {
                // Requires exactly this class, so null, other enums' holders and subclasses all
                // compare unequal.
                if (obj == null || !obj.getClass().equals(Underlying.class))
                    return new Boolean(false);
                return new Boolean(this.mValue == ((Underlying)obj).mValue);
            }

            protected Int32 hashValue()
            {
                // Equal ints give equal hashes; the class's hash offsets the value.
                return new Int32(Underlying.class.hashCode() + this.mValue);
            }

            public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
            {
                // Builds a new assembly object on every call.
                return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
            }
        }
    }
}
