/*
 * Defines bit flags for gallery properties. Each enum constant wraps its mask in an Underlying
 * object, whose public long mValue carries the bits. Underlying offers bitwise, arithmetic and
 * comparison helpers between two wrappers, or between a wrapper and an Int64, and converts between
 * raw masks, single constants and EnumSets. Most static helpers build a new Underlying from their
 * operands' mValue fields. The setValue overloads and the increment and decrement helpers instead
 * write into an operand.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.internal.CloneableBase;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * (Internal) Gallery property
 */
public enum GalleryProp {
    /**
     * Each constant gets a single distinct bit, so ORing any combination never merges two flags
     * into one bit, and toSet can recover them.
     */
    OneSeries(1),

    NeedPen(0x2),

    Connected(0x4),

    MustCluster(0x8),

    Stacked(0x10),

    Horz(0x20),

    Marker(0x40),

    SideBySide(0x80),

    NoDetect(0x100),

    XY(0x200),

    Centered(0x400),

    Cylinder(0x800),

    Axis(0x1000),

    No3D(0x2000),

    No3DView(0x4000),

    /**
     * No constant uses bit 0x8000, which lies between No3DView and NoMulti, so a mask with that
     * bit set maps to no flag.
     */
    NoMulti(0x10000),

    Percentage(0x20000),

    UseIniValues(0x40000),

    InfoString(0x80000),

    NoClip(0x100000),

    AcumScale(0x200000),

    ConnectedZAxis(0x400000),

    NoCluster(0x800000),

    ClipStraight(0x1000000),

    ForcesZoom(0x2000000),

    ForcePointLabel(0x4000000),

    AcumSeries(0x8000000),

    AlwaysHorz(0x10000000),

    NoTransparency(0x20000000),

    CustomLegend(0x40000000),

    /**
     * The L suffix makes this a positive long. As an int literal, 0x80000000 is negative and would
     * widen to 0xFFFFFFFF80000000, setting the upper 32 bits as well.
     */
    NoCrossTab(0x80000000L);

    /**
     * Every use of a constant shares this one wrapper, and fromProp returns it directly. Writing
     * its mValue through setValue or the increment helpers changes the mask seen everywhere for
     * that constant.
     */
    public final Underlying mUnderlyingValue;

    GalleryProp(final long underlyingValue) {
        // Wraps the raw mask once, when the enum constant is created.
        mUnderlyingValue = new Underlying(underlyingValue);
    }

    /**
     * A mutable long-backed value that behaves like a flags enum and gives operator-style helpers
     * for combining and testing GalleryProp masks.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        /**
         * These plain long masks match the enum constants' values and can be used where a
         * primitive is needed instead of a wrapper.
         */
        public static final long OneSeries = 1;

        public static final long NeedPen = 0x2;

        public static final long Connected = 0x4;

        public static final long MustCluster = 0x8;

        public static final long Stacked = 0x10;

        public static final long Horz = 0x20;

        public static final long Marker = 0x40;

        public static final long SideBySide = 0x80;

        public static final long NoDetect = 0x100;

        public static final long XY = 0x200;

        public static final long Centered = 0x400;

        public static final long Cylinder = 0x800;

        public static final long Axis = 0x1000;

        public static final long No3D = 0x2000;

        public static final long No3DView = 0x4000;

        public static final long NoMulti = 0x10000;

        public static final long Percentage = 0x20000;

        public static final long UseIniValues = 0x40000;

        public static final long InfoString = 0x80000;

        public static final long NoClip = 0x100000;

        public static final long AcumScale = 0x200000;

        public static final long ConnectedZAxis = 0x400000;

        public static final long NoCluster = 0x800000;

        public static final long ClipStraight = 0x1000000;

        public static final long ForcesZoom = 0x2000000;

        public static final long ForcePointLabel = 0x4000000;

        public static final long AcumSeries = 0x8000000;

        public static final long AlwaysHorz = 0x10000000;

        public static final long NoTransparency = 0x20000000;

        public static final long CustomLegend = 0x40000000;

        public static final long NoCrossTab = 0x80000000L;

        @Override
        public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object other) {
            // The base class's assign runs first, then the mask is copied. The cast throws
            // ClassCastException when other is not an Underlying.
            super.assign(other);
            mValue = ((Underlying)other).mValue;
            return this;
        }

        public Underlying copyFrom(Underlying other) {
            // Assigns in place and returns this same instance, not a new one.
            return (Underlying)assign(other);
        }

        public Underlying copy() {
            // Casts the result of cloneValue back to Underlying, so callers get the subtype
            // without casting.
            return (Underlying)cloneValue();
        }

        public Underlying(long value) {
            mValue = value;
        }

        /**
         * mValue keeps its default 0, the empty mask with no flags set.
         */
        public Underlying() { }

        /**
         * Copies the constant's mask into a fresh object, so later changes to this one leave the
         * shared constant wrapper alone.
         */
        public Underlying(GalleryProp item) { copyFrom(item.mUnderlyingValue); }

        /**
         * lhs is modified in place. The returned copy is a separate object holding the same mask.
         */
        public static Underlying setValue(Underlying lhs, Underlying rhs) {
            lhs.mValue = rhs.mValue;
            return lhs.copy();
        }

        /**
         * Keeps only the bits set in both operands, for example 0x30 & 0x10 gives 0x10, which
         * tests for Stacked.
         */
        public static Underlying bitAnd(Underlying lhs, Underlying rhs) { return new Underlying(lhs.mValue & rhs.mValue); }

        public static Underlying bitOr(Underlying lhs, Underlying rhs) { return new Underlying(lhs.mValue | rhs.mValue); }

        public static Underlying intersect(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }

        public static Underlying union(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }

        public static Underlying bitXor(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue ^ rhs.mValue);
        }

        /**
         * Matches OR only for disjoint flags: 0x10 + 0x20 is 0x30. Adding Stacked to itself gives
         * 0x20, which is Horz, not Stacked.
         */
        public static Underlying add(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue + rhs.mValue);
        }

        /**
         * Removes a flag correctly only when it is set: 0x30 - 0x10 gives 0x20, but 0x20 - 0x10
         * gives 0x10 instead of leaving 0x20.
         */
        public static Underlying subtract(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue - rhs.mValue);
        }

        /**
         * Compares the raw long values, so two masks are equal only when every bit matches.
         */
        public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
        }

        /**
         * The ordering uses signed long comparison. All defined masks are positive, so single
         * flags order by bit position.
         */
        public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLess(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreater(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
        }

        /**
         * Increments rhs in place and returns its old value. For rhs 0x4, the result holds 0x4 and
         * rhs becomes 0x5.
         */
        public static Underlying postIncrement(Underlying rhs) {
            return new Underlying(rhs.mValue++);
        }

        /**
         * Increments rhs in place and returns the new value: rhs 0x4 becomes 0x5, and 0x5 is
         * returned.
         */
        public static Underlying preIncrement(Underlying rhs) {
            return new Underlying(++rhs.mValue);
        }

        /**
         * Decrements rhs in place and returns its old value: rhs 0x4 returns 0x4 and leaves 0x3.
         */
        public static Underlying postDecrement(Underlying rhs) {
            return new Underlying(rhs.mValue--);
        }

        public static Underlying preDecrement(Underlying rhs) {
            return new Underlying(--rhs.mValue);
        }

        /**
         * This overload and those after it take a raw Int64 on the right and apply the same
         * arithmetic to its mValue.
         */
        public static Underlying setValue(Underlying lhs, com.belnevo.sfxnet.System.Int64 rhs) {
            lhs.mValue = rhs.mValue;
            return lhs.copy();
        }

        public static Underlying bitAnd(Underlying lhs, com.belnevo.sfxnet.System.Int64 rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }

        public static Underlying bitOr(Underlying lhs, com.belnevo.sfxnet.System.Int64 rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }

        public static Underlying intersect(Underlying lhs, com.belnevo.sfxnet.System.Int64 rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }

        public static Underlying union(Underlying lhs, com.belnevo.sfxnet.System.Int64 rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }

        public static Underlying bitXor(Underlying lhs, com.belnevo.sfxnet.System.Int64 rhs) {
            return new Underlying(lhs.mValue ^ rhs.mValue);
        }

        public static Underlying add(Underlying lhs, com.belnevo.sfxnet.System.Int64 rhs) {
            return new Underlying(lhs.mValue + rhs.mValue);
        }

        public static Underlying subtract(Underlying lhs, com.belnevo.sfxnet.System.Int64 rhs) {
            return new Underlying(lhs.mValue - rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying lhs,
                com.belnevo.sfxnet.System.Int64 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying lhs,
                com.belnevo.sfxnet.System.Int64 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(Underlying lhs,
                com.belnevo.sfxnet.System.Int64 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(Underlying lhs,
                com.belnevo.sfxnet.System.Int64 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLess(Underlying lhs, com.belnevo.sfxnet.System.Int64 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreater(Underlying lhs,
                com.belnevo.sfxnet.System.Int64 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
        }

        /**
         * The reverse direction writes the mask into the Int64 in place and returns a copy of that
         * Int64.
         */
        public static com.belnevo.sfxnet.System.Int64 setValue(com.belnevo.sfxnet.System.Int64 lhs, Underlying rhs) {
            lhs.mValue = rhs.mValue;
            return lhs.copy();
        }

        /**
         * bitAnd and bitOr with an Int64 on the left return an Int64. The intersect, union,
         * bitXor, add and subtract overloads with the same operands return an Underlying.
         */
        public static com.belnevo.sfxnet.System.Int64 bitAnd(com.belnevo.sfxnet.System.Int64 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Int64(lhs.mValue & rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Int64 bitOr(com.belnevo.sfxnet.System.Int64 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Int64(lhs.mValue | rhs.mValue);
        }

        public static Underlying intersect(com.belnevo.sfxnet.System.Int64 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }

        public static Underlying union(com.belnevo.sfxnet.System.Int64 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }

        public static Underlying bitXor(com.belnevo.sfxnet.System.Int64 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue ^ rhs.mValue);
        }

        public static Underlying add(com.belnevo.sfxnet.System.Int64 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue + rhs.mValue);
        }

        public static Underlying subtract(com.belnevo.sfxnet.System.Int64 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue - rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isEqual(com.belnevo.sfxnet.System.Int64 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isNotEqual(com.belnevo.sfxnet.System.Int64 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(com.belnevo.sfxnet.System.Int64 lhs,
                Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(com.belnevo.sfxnet.System.Int64 lhs,
                Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isLess(com.belnevo.sfxnet.System.Int64 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean isGreater(com.belnevo.sfxnet.System.Int64 lhs,
                Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
        }

        /**
         * Reads the raw value without checking that it matches any defined flag combination.
         */
        public static Underlying fromInt64(com.belnevo.sfxnet.System.Int64 source) {
            return new Underlying(source.mValue);
        }

        public static com.belnevo.sfxnet.System.Int64 toInt64(Underlying source) {
            return new com.belnevo.sfxnet.System.Int64(source.mValue);
        }

        public com.belnevo.sfxnet.System.Enum asEnum() {
            return copy();
        }

        public CloneableBase toInternal() {
            return copy();
        }

        /**
         * Flips all 64 bits, not just the defined flags. ~0x10 gives 0xFFFFFFFFFFFFFFEF, and toSet
         * maps that to every constant except Stacked.
         */
        public Underlying bitNot() {
            return new Underlying(~mValue);
        }

        public static Underlying bitNot(Underlying lhs) {
            return new Underlying(~lhs.mValue);
        }

        /**
         * The raw mask. Any long is allowed, including bits no constant defines.
         */
        public long mValue;

        @Override
        public boolean isFlagsEnum() {
            // Reports that values may combine several flags, so callers treat them as masks rather
            // than single choices.
            return true;
        }

        public static Underlying fromProp(GalleryProp rhs) {
            // Returns the constant's shared wrapper itself, not a copy.
            return rhs.mUnderlyingValue;
        }

        /**
         * ORs the masks of the set's members. An empty set gives 0, and {Stacked, Horz} gives
         * 0x30.
         */
        public static Underlying fromSet(EnumSet<GalleryProp> rhs) {
            long value = 0;
            for (GalleryProp prop : rhs) {
                value |= prop.mUnderlyingValue.mValue;
            }
            return new Underlying(value);
        }

        /**
         * Succeeds only on an exact single-constant mask. A combination such as 0x30, or 0,
         * matches no constant and throws IllegalArgumentException.
         */
        public static GalleryProp toProp(Underlying rhs) {
            for (GalleryProp prop : GalleryProp.values()) {
                if (prop.mUnderlyingValue.mValue == rhs.mValue) {
                    return prop;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<GalleryProp> toSet(Underlying rhs) {
            // Walk the flags in declaration order.
            GalleryProp[] props = GalleryProp.values();
            Arrays.sort(props);

            // Starts empty, so a mask of 0 yields an empty set.
            EnumSet<GalleryProp> flags = EnumSet.noneOf(GalleryProp.class);
            long value = rhs.mValue;
            for (GalleryProp prop : props) {
                // If all the bits match up with the enum value, add it and
                // take it out of the collection value.
                if ((prop.mUnderlyingValue.mValue & value) == prop.mUnderlyingValue.mValue) {
                    // Each mask is one bit, so subtracting a matched mask just clears that bit.
                    // For 0x30, Stacked clears 0x10 and Horz clears 0x20, which yields {Stacked,
                    // Horz}. Bits no constant owns stay in value and are ignored.
                    value -= prop.mUnderlyingValue.mValue;
                    flags.add(prop);
                }
            }
            return flags;
        }

        protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object rhs) {
            // A null argument is unequal rather than an error.
            if (rhs == null) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            // An exact class match is required, so even a subclass with the same mask compares
            // unequal.
            if (!rhs.getClass().equals(Underlying.class)) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)rhs).mValue);
        }

        @Override
        protected int computeHash() {
            // The cast keeps only the low 32 bits: NoCrossTab 0x80000000L becomes
            // Integer.MIN_VALUE before the class hash is added. Equal masks always give equal
            // hashes.
            return (int)mValue + Underlying.class.hashCode();
        }

        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
            // Builds a new assembly object on each call rather than caching one.
            return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();
        }

        @Override
        public Enum<?> toEnum() {
            // Throws for any combined or zero mask, because it delegates to toProp.
            return toProp(this);
        }

        @Override
        public EnumSet<?> toEnumSet() {
            // Works for any mask, since toSet drops bits that match no constant.
            return toSet(this);
        }
		/**
		 * and, bitwiseAnd, mask, opBitwiseAnd and bitwiseAndAlt all compute the same AND as
		 * bitAnd.
		 */
		public static Underlying and(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		/**
		 * areEqual, equal and opEquality give the same result as isEqual for two wrappers.
		 */
		public static com.belnevo.sfxnet.System.Boolean areEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static Underlying bitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		/**
		 * bitwiseOr, op_BitwiseOr, or, orMask and unionBits compute the same OR as bitOr.
		 */
		public static Underlying bitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static Underlying mask(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		/**
		 * notEqual and notEqualTo match isNotEqual and return true when any bit differs.
		 */
		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static Underlying opBitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean opEquality(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static Underlying op_BitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Underlying or(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Underlying orMask(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
		public static Underlying bitwiseAndAlt(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static Underlying unionBits(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
    }
}
