/*
 * Four built-in decimal-dot styles, each made by a static factory that pairs a fixed name with a
 * NativeStyle value and passes both to the GaugeStyle base. An empty instance can instead take
 * another style's contents through assign. The nested NativeStyle enum numbers the styles 0 to 3
 * and carries an Underlying int holder that can be copied, compared, hashed and mapped back to a
 * constant.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * The decimal dot of segment characters: plain, squared, italic or squared italic. The native
 * value picks the dot image (Led03, Led02, DecimalDotCircleItalic, DecimalDotSquareItalic).
 */
public class DecimalDotStyle extends GaugeStyle implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * An empty style, to be filled with assign.
     */
    public DecimalDotStyle()
    {
    }

    /**
     * Private, so named styles come only from the four factories; the base receives a copy of the
     * constant's holder, never the holder itself.
     */
    private DecimalDotStyle(java.lang.String name, NativeStyle nativeStyle)
    {
        super(new String(name), nativeStyle.mUnderlyingValue.copy());
    }

    /**
     * Builds a new instance on each call, so two calls give two distinct objects with the same
     * name and value.
     */
    public static DecimalDotStyle forPlain()
    {
        return new DecimalDotStyle("Plain", NativeStyle.Plain);
    }

    public static DecimalDotStyle forSquared()
    {
        return new DecimalDotStyle("Squared", NativeStyle.Squared);
    }

    public static DecimalDotStyle forItalic()
    {
        return new DecimalDotStyle("Italic", NativeStyle.Italic);
    }

    public static DecimalDotStyle forSquaredItalic()
    {
        return new DecimalDotStyle("SquaredItalic", NativeStyle.SquaredItalic);
    }

    /**
     * A native style is its own resolved style.
     */
    public DecimalDotStyle getResolvedStyle()
    {
        // Returns this same instance, so any later change made through assign shows in the
        // resolved style too.
        return this;
    }

    public DecimalDotStyle assign(DecimalDotStyle from)
    {
        // Leaves the copying to the base's assignStyle and returns this, so calls can be chained.
        assignStyle(from);
        return this;
    }

    /**
     * The built-in DecimalDotStyle styles, in the order of the public enum.
     */
    public enum NativeStyle
    {
        Plain(0),
        Squared(1),
        Italic(2),
        SquaredItalic(3);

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
            public static final int Plain = 0;
            public static final int Squared = 1;
            public static final int Italic = 2;
            public static final int SquaredItalic = 3;
            /**
             * A default holder is 0, which toEnum maps to Plain.
             */
            public int mValue;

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
                // The cast is unchecked: a holder of another class throws ClassCastException after
                // the base copy has run.
                this.mValue = ((Underlying)objectFrom).mValue;
                return this;
            }

            public Underlying assign(Underlying from)
            {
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
                for (NativeStyle item : NativeStyle.values())
                {
                    // Example: value 3 returns SquaredItalic; value 4 matches nothing and throws.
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
                    // Bits are matched even though isFlags is false: value 3 yields all four
                    // constants, and value 2 yields Plain and Italic.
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
                return toEnumSet(this);
            }

            protected Boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
            {
                // Needs the exact Underlying class, so an int from another enum's holder never
                // compares equal.
                if (obj == null || !obj.getClass().equals(Underlying.class))
                    return new Boolean(false);
                return new Boolean(this.mValue == ((Underlying)obj).mValue);
            }

            protected Int32 hashValue()
            {
                // Equal ints give equal hashes, which keeps this consistent with equalsValue.
                return new Int32(Underlying.class.hashCode() + this.mValue);
            }

            public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
            {
                return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
            }
        }
    }
}
