/*
 * Defines chart permission flags as a Java enum, with each constant owning an Underlying that
 * holds its int bit value. Underlying is the interop form. It boxes and unboxes ints, maps one int
 * back to a single constant by exact match, and splits an int into an EnumSet of the constants
 * whose bits it contains. fromSet goes the other way, ORing a set back into one int.
 */
package com.belnevo.pelvorix.server.internal;

import java.util.Arrays;
import java.util.EnumSet;

public enum AllowChanges
{
    AllowDrag(Underlying.AllowDrag),
    AxisStep(Underlying.AxisStep),
    GlobalGallery(Underlying.GlobalGallery),
    SeriesGallery(Underlying.SeriesGallery),
    View3D(Underlying.View3D),
    AxisScale(Underlying.AxisScale),
    Titles(Underlying.Titles),
    Fonts(Underlying.Fonts),
    Print(Underlying.Print),
    Rotate(Underlying.Rotate),
    Clipboard(Underlying.Clipboard),
    LogarithmicScale(Underlying.LogarithmicScale),
    ResizePanes(Underlying.ResizePanes),

    /**
     * 4094 is the sum of AxisStep (2) through LogarithmicScale (2048), so it leaves out AllowDrag
     * (1) and ResizePanes (4096).
     */
    Default(Underlying.Default),
    /**
     * 2147483647 is Integer.MAX_VALUE, with all 31 low bits set.
     */
    All(Underlying.All);

    AllowChanges(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static Underlying box(int value) { return new Underlying(value); }
        public static int toInt(java.lang.Object value) { return ((Underlying) value).mValue; }
        public static final int AllowDrag = 1;
        public static final int AxisStep = 2;
        public static final int GlobalGallery = 4;
        public static final int SeriesGallery = 8;
        public static final int View3D = 16;
        public static final int AxisScale = 32;
        public static final int Titles = 64;
        public static final int Fonts = 128;
        public static final int Print = 256;
        public static final int Rotate = 512;
        public static final int Clipboard = 1024;
        public static final int LogarithmicScale = 2048;
        public static final int ResizePanes = 4096;

        public static final int Default = 4094;
        public static final int All = 2147483647;

        public Underlying() { this(0); }

        public Underlying(int value) { mValue = value; }

        /**
         * Copies the constant's value through assign rather than sharing that constant's instance.
         */
        public Underlying(AllowChanges value) { assignFrom(value.mUnderlyingValue); }

        public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj) { super.assign(obj); mValue = ((Underlying)obj).mValue; return this; }
        public Underlying assignFrom(Underlying value) { return (Underlying)assign(value); }
        public Underlying copy() { return (Underlying)cloneEnum(); }

        public static Underlying ofValue(int value) { return new Underlying(value); }

        public static int intValue(Underlying value) { return value.mValue; }
        public static int intValueOf(com.belnevo.sfxnet.System.Enum value) { return intValue((Underlying)value); }
        public static int intValueObject(com.belnevo.sfxnet.System.Object value) { return intValue((Underlying)value); }

        /**
         * Reports this enum as a bit-flag set, unlike single-value enums such as AxesStyle.
         */
        public boolean isFlags() { return true; }

        /**
         * An empty set gives 0, and {AllowDrag, Titles} gives 1 | 64 = 65.
         */
        public static Underlying fromSet(EnumSet<AllowChanges> value)
        {
            int u = 0;
            for (AllowChanges v : value)
            {
                u |= underlyingOf(v).mValue;
            }
            return new Underlying(u);
        }
        /**
         * Matches only a value equal to one constant. For example, 4094 returns Default, but 3
         * (AllowDrag|AxisStep) and 0 match nothing and throw.
         */
        public static AllowChanges toChanges(Underlying value)
        {
            AllowChanges source[] = AllowChanges.values();
            for (AllowChanges t : source)
            {
                Underlying u = underlyingOf(t);
                if (u.mValue == value.mValue)
                    return t;
            }
            throw new IllegalArgumentException();
        }
        public static EnumSet<AllowChanges> toSet(Underlying value)
        {
            AllowChanges e[] = AllowChanges.values();
            // Sorting enums orders them by declaration, so single flags are tested before Default
            // and All.
            Arrays.sort(e);

            EnumSet<AllowChanges> set = EnumSet.<AllowChanges>noneOf(AllowChanges.class);
            int flags = value.mValue;
            for (AllowChanges t : e)
            {
                Underlying u = underlyingOf(t);
                // A constant is taken only when all its bits remain. Those bits are then
                // subtracted, so no bit is claimed twice. Tracing 4094: AxisStep through
                // LogarithmicScale are added and flags reach 0, so Default is not added. The
                // single flags always claim these bits first, so Default and All never appear in
                // the result. A value of 0 gives an empty set.
                if ((flags & u.mValue) == u.mValue)
                {
                    flags -= u.mValue;
                    set.add(t);
                }
            }
            return set;
        }
        /**
         * Returns the constant's own instance, not a copy.
         */
        public static Underlying underlyingOf(AllowChanges value)
        {
            return value.mUnderlyingValue;
        }

        public Enum<?> toEnum() { return toChanges(this); }
        public EnumSet<?> toEnumSet() { return toSet(this); }

        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null)
                return false;
            // Requires this exact class, so an Underlying from another enum with the same int is
            // not equal.
            if (!obj.getClass().equals(Underlying.class))
                return false;
            return this.mValue == ((Underlying)obj).mValue;
        }

        protected int hashValue()
        {
            // Equal values give equal hashes, because the class hash is the same constant for
            // every instance.
            return Underlying.class.hashCode() + this.mValue;
        }

        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
        {
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
        }

        public int mValue;

        public com.belnevo.sfxnet.System.Enum asEnum() { return copy(); }
        public com.belnevo.sfxnet.internal.IEnumValue asInterop() { return copy(); }
    }

    /**
     * One instance per constant, built in the constructor from the int in that constant's
     * declaration.
     */
    public final Underlying mUnderlyingValue;
}
