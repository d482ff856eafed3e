/*
 * Defines repaint flags as a Java enum in which each constant wraps its int value in an Underlying
 * holder, so values can be ORed together and split apart as flag enums are. combine builds one
 * value from a set of constants. toFlags maps a value back to the single constant with exactly
 * that number. toFlagSet breaks a value into the constants whose bits it contains. Most constants
 * are single bits, but some, such as Margins (1|2|4|8 = 15) and CommandsAll, are unions of others,
 * and None is zero.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;

public enum RepaintFlags
{
    None(0),
    LeftMargin(1),
    TopMargin(2),
    RightMargin(4),
    BottomMargin(8),
    /**
     * The enum number and the matching Underlying constant are separate literals, so any change
     * must be made in both; toFlags and toFlagSet read the enum number.
     */
    Margins(15),
    SizeChanged(16),
    Invalidate(32),
    Update3D(64),
    ReorderSeries(128),
    DataGrid(256),
    LegendBox(512),
    ToolBar(1024),
    MenuBar(2048),
    RecalcLayout(4096),
    InvalidateFrame(8192),
    DataBind(16384),
    GalleryCheck(32768),
    CommandsOther(65536),
    CommandsGallery(131072),
    Commands3D(262144),
    CommandsAxis(524288),
    /**
     * 983040 = 65536 + 131072 + 262144 + 524288, the four Commands bits.
     */
    CommandsAll(983040),
    ApplyToAll(1048576),
    RecalcScale(2097152),
    NoDirty(4194304),
    ReloadDesignTimeData(8388608),
    RefreshSpecialObjects(16777216),
    AttributesChanged(33554432),
    RecalcLayoutFull(67112960),
    OverlayItems(134217728),
    RecalcConditions(268435456),
    /**
     * 1048608 = ApplyToAll (1048576) + Invalidate (32).
     */
    InvalidateAll(1048608);

    /**
     * A mutable holder for a raw flag value in mValue. It can hold any int, including combinations
     * that no single constant carries.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int None = 0;
        public static final int LeftMargin = 1;
        public static final int TopMargin = 2;
        public static final int RightMargin = 4;
        public static final int BottomMargin = 8;
        public static final int Margins = None | LeftMargin | TopMargin | RightMargin | BottomMargin;
        public static final int SizeChanged = 16;
        public static final int Invalidate = 32;
        public static final int Update3D = 64;
        public static final int ReorderSeries = 128;
        public static final int DataGrid = 256;
        public static final int LegendBox = 512;
        public static final int ToolBar = 1024;
        public static final int MenuBar = 2048;
        public static final int RecalcLayout = 4096;
        public static final int InvalidateFrame = 8192;
        public static final int DataBind = 16384;
        public static final int GalleryCheck = 32768;
        public static final int CommandsOther = 65536;
        public static final int CommandsGallery = 131072;
        public static final int Commands3D = 262144;
        public static final int CommandsAxis = 524288;
        public static final int CommandsAll = Commands3D | CommandsGallery | CommandsOther | CommandsAxis;
        public static final int ApplyToAll = 1048576;
        public static final int RecalcScale = 2097152;
        public static final int NoDirty = 4194304;
        public static final int ReloadDesignTimeData = 8388608;
        public static final int RefreshSpecialObjects = 16777216;
        public static final int AttributesChanged = 33554432;
        public static final int RecalcLayoutFull = 67112960;
        public static final int OverlayItems = 134217728;
        public static final int RecalcConditions = 268435456;
        public static final int InvalidateAll = 1048608;

        public Underlying()
        {
            this(0);
        }

        public Underlying(int i)
        {
            super();
            this.mValue = i;
        }

        /**
         * Copies the constant's value into this new holder instead of sharing the constant's own
         * Underlying.
         */
        public Underlying(RepaintFlags e)
        {
            super();
            this.assign(e.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object b)
        {
            super._shallowCopyFrom(b);
            this.mValue = ((Underlying)b).mValue;
            return this;
        }

        public Underlying assign(Underlying b)
        {
            return (Underlying)this._shallowCopyFrom(b);
        }

        public Underlying duplicate()
        {
            return (Underlying)this._memberwiseClone();
        }

        public static Underlying of(int _value)
        {
            return new Underlying(_value);
        }

        public static int toInt(Underlying e)
        {
            return e.mValue;
        }

        public static int enumToInt(com.belnevo.sfxnet.System.Enum e)
        {
            return toInt((Underlying)e);
        }

        public static int objectToInt(com.belnevo.sfxnet.System.Object o)
        {
            return toInt((Underlying)o);
        }

        public boolean isFlags()
        {
            return true;
        }

        /**
         * Returns the constant's own instance, not a copy. Because mValue is public, a write
         * through it would change the constant for every user, so call duplicate() first when a
         * value will be changed.
         */
        public static Underlying underlyingOf(RepaintFlags e)
        {
            return e.mUnderlyingValue;
        }

        /**
         * ORs the numbers of each constant in the set, and an empty set yields 0. For example,
         * {LeftMargin, TopMargin} gives 1|2 = 3.
         */
        public static Underlying combine(java.util.EnumSet<RepaintFlags> eset)
        {
            int code = 0;
            for(RepaintFlags e: eset)
            {
                code |= e.mUnderlyingValue.mValue;
            }
            return new Underlying(code);
        }

        /**
         * Returns the first constant, in declaration order, whose number equals the value exactly.
         * A value of 15 returns Margins, while 3 matches no constant and throws
         * IllegalArgumentException.
         */
        public static RepaintFlags toFlags(Underlying e)
        {
            RepaintFlags[] values = RepaintFlags.values();
            for(RepaintFlags v: values)
            {
                if(v.mUnderlyingValue.mValue == e.mValue)
                {
                    return v;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Sorting an enum array keeps declaration order. Each constant whose bits are all still in
         * code is added and its bits are subtracted, and None (0) passes for every value. Parts
         * listed before their union take its bits first: for 15, the four margins bring code to 0,
         * so Margins itself is not added. Bits that no constant covers are dropped.
         */
        public static java.util.EnumSet<RepaintFlags> toFlagSet(Underlying e)
        {
            RepaintFlags[] values = RepaintFlags.values();
            Arrays.sort(values);
            java.util.EnumSet<RepaintFlags> eset = java.util.EnumSet.noneOf(RepaintFlags.class);
            int code = e.mValue;
            for(RepaintFlags v: values)
            {
                if((code & v.mUnderlyingValue.mValue) == v.mUnderlyingValue.mValue)
                {
                    code -= v.mUnderlyingValue.mValue;
                    eset.add(v);
                }
            }
            return eset;
        }

        @Override
        public java.lang.Enum<?> toEnum()
        {
            return toFlags(this);
        }

        public java.util.EnumSet<?> toEnumSet()
        {
            return toFlagSet(this);
        }

        /**
         * Equal only to an object whose class is exactly Underlying with the same value; null and
         * subclass instances compare unequal.
         */
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object other)
        {
            if(other != null)
            {
                if(other.getClass().equals(Underlying.class))
                {
                    return this.mValue == ((Underlying)other).mValue;
                }
            }
            return false;
        }

        /**
         * Adding the value to a fixed class hash gives equal values equal hashes, which keeps this
         * consistent with equalsValue.
         */
        protected int hashValue()
        {
            return Underlying.class.hashCode() + this.mValue;
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }

        @Override
        public com.belnevo.sfxnet.System.Enum copyAsEnum()
        {
            return this.duplicate();
        }

        @Override
        public CloneableValue asValue()
        {
            return this.duplicate();
        }

        public int mValue;
    }

    public final Underlying mUnderlyingValue;
    private RepaintFlags(int underlyingValue)
    {
        this.mUnderlyingValue = new Underlying(underlyingValue);
    }
}
