/*
 * Defines legend box style bits as an enum backed by an int holder, so a set of styles can be
 * stored as one mask and turned back into constants. Default has the value 4, the same as
 * ShowMenu, so no mask, equality test or hash can tell the two apart. combine ORs a set into a
 * mask, toStyles splits a mask into constants, and toStyle returns the single constant whose value
 * matches.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum LegendBoxStyles
{
    Wordbreak(1),
    ShowMenu(4),
    RightAlign(16),
    NoColor(32),
    HidePartial(64),
    /**
     * Uses the same bit as ShowMenu.
     */
    Default(4);

    public final Underlying mUnderlyingValue;

    LegendBoxStyles(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int Wordbreak = 1;
        public static final int ShowMenu = 4;
        public static final int RightAlign = 16;
        public static final int NoColor = 32;
        public static final int HidePartial = 64;
        public static final int Default = 4;

        public int mValue;
        // The server core's (008) names of the int conversions of this holder.
        public static int getValueOf(com.belnevo.sfxnet.System.Enum value) { return ((Underlying) value).mValue; }
        public static Underlying of(int value) { return new Underlying(value); }

        public Underlying()
        {
            this(0);
        }

        public Underlying(int value)
        {
            mValue = value;
        }

        public Underlying(LegendBoxStyles flag)
        {
            copyFrom(flag.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _source)
        {
            super._shallowCopyFrom(_source);
            mValue = ((Underlying)_source).mValue;
            return this;
        }

        public Underlying copyFrom(Underlying value)
        {
            return (Underlying)_shallowCopyFrom(value);
        }

        public Underlying copy()
        {
            return (Underlying)_memberwiseClone();
        }
        public static Underlying fromInt(int value)
        {
            return new Underlying(value);
        }

        public static int toInt(Underlying value)
        {
            return value.mValue;
        }

        public static int enumToInt(com.belnevo.sfxnet.System.Enum value)
        {
            return toInt((Underlying)value);
        }

        public static int objectToInt(com.belnevo.sfxnet.System.Object value)
        {
            return toInt((Underlying)value);
        }

        public boolean isFlags()
        {
            return true;
        }

        public static Underlying fromStyle(LegendBoxStyles style)
        {
            // Returns the constant's own holder, not a copy; assigning its public mValue changes
            // the constant itself.
            return style.mUnderlyingValue;
        }

        public static Underlying combine(EnumSet<LegendBoxStyles> styles)
        {
            // Example: {Wordbreak, RightAlign, NoColor} gives 1 | 16 | 32 = 49. Adding Default to
            // a set that already has ShowMenu changes nothing.
            int value =0;
            for (LegendBoxStyles style : styles)
            {
                value = value | style.mUnderlyingValue.mValue;
            }
            return new Underlying(value);
        }

        public static LegendBoxStyles toStyle(Underlying value)
        {
            // Scans in declaration order, so 4 returns ShowMenu and never Default; a combined
            // value such as 5 throws.
            for (LegendBoxStyles style : LegendBoxStyles.values())
            {
                if (style.mUnderlyingValue.mValue == value.mValue)
                {
                    return style;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<LegendBoxStyles> toStyles(Underlying value)
        {
            LegendBoxStyles[] styles = LegendBoxStyles.values();
            Arrays.sort(styles);
            EnumSet<LegendBoxStyles> enumSet = EnumSet.noneOf(LegendBoxStyles.class);
            // Greedy split: for 21, Wordbreak leaves 20, ShowMenu leaves 16 and RightAlign leaves
            // 0, so the result is those three. Default is then skipped because bit 4 is already
            // gone. Bits that match no constant, such as 2 or 8, are dropped.
            for (int left = value.mValue, i = 0; i < styles.length; i++)
                if ((styles[i].mUnderlyingValue.mValue & left) == styles[i].mUnderlyingValue.mValue)
                {
                    left -= styles[i].mUnderlyingValue.mValue;
                    enumSet.add(styles[i]);
                }
            return enumSet;
        }

        public Enum<?> toEnum()
        {
            // Throws for any mask that is not exactly one constant's value.
            return toStyle(this);
        }

        public EnumSet<?> toEnumSet()
        {
            return toStyles(this);
        }

        protected boolean valueEquals(com.belnevo.sfxnet.System.Object method)
        {
            if (method == null)
            {
                return false;
            }
            else if (!(method.getClass().equals(Underlying.class)))
            {
                return false;
            }
            // After the exact class check only mValue is compared, so holders for Default and
            // ShowMenu are equal.
            return mValue == ((Underlying)method).mValue;
        }

        protected int computeHash()
        {
            return Underlying.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }

        public com.belnevo.sfxnet.System.Enum asEnum()
        {
            return this.copy();
        }

        public CloneableValue asValue()
        {
            return this.copy();
        }
    }
}
