/*
 * Defines the axis style flags as a Java enum whose constants each wrap an int bit mask held in
 * the nested, mutable Underlying class. Underlying carries the raw int and supplies static
 * operator-style helpers (bitwise, arithmetic, comparison, increment) for two Underlying values,
 * an Underlying and an Int32, or an Int32 and an Underlying; nearly all of them return a new
 * object. Conversion runs both ways: ofSet ORs an EnumSet into one mask, toAxisStyles finds the
 * one constant with exactly that value, and decompose splits a mask back into the set of constants
 * whose bits it contains.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * The available style properties of an axis
 *  */
public enum AxisStyles {

    /**
     * Don't show axis labels
     *  */
    HideText(Underlying.HideText),
    
    Notify(Underlying.Notify),
    
    Show2Levels(Underlying.Show2Levels),
    
    SingleLine(Underlying.SingleLine),
    
    BreakZero(Underlying.BreakZero),
    
    /**
     * Hide axis
     *  */
    Hide(Underlying.Hide),
    
    /**
     * Do not clip an axis by bounds
     *  */
    NotClipped(Underlying.NotClipped),
    
    Centered(Underlying.Centered),
    
    RotateText(Underlying.RotateText),
    
    LongTick(Underlying.LongTick),
    
    AutoScale(Underlying.AutoScale),
    
    /**
     * Force zero to be in the range
     *  */
    ForceZero(Underlying.ForceZero),
    
    ShowEnds(Underlying.ShowEnds),
    
    RoundStep(Underlying.RoundStep),
    
    IgnoreLabels(Underlying.IgnoreLabels),
    
    GridFront(Underlying.GridFront),
    
    /**
     * Switch Min and Max in axis
     *  */
    Inverted(Underlying.Inverted),
    
    DetectArea(Underlying.DetectArea),
    
    /**
     * Show intermediate logarithmic labels
     *  */
    ShowIntermediateLogLabels(Underlying.ShowIntermediateLogLabels),
    
    AutoMinorStep(Underlying.AutoMinorStep),
    
    AutoFirstLabel(Underlying.AutoFirstLabel),
    
    AutoCenter(Underlying.AutoCenter),
    
    FixRightAligned(Underlying.FixRightAligned),
    
    AutoLabelLayout(Underlying.AutoLabelLayout),
    
    AllowHalf(Underlying.AllowHalf),
    
    HighlightValues(Underlying.HighlightValues),
    
    LeftAligned(Underlying.LeftAligned),
    
    DoNotReset(Underlying.DoNotReset),
    
    /**
     * Default value of axis style
     *  */
    Default(Underlying.Default);

    /**
     * Built once per constant by the constructor below. The object is mutable through its public
     * mValue, so code that changes a value obtained from here changes the constant itself.
     */
    public final AxisStyles.Underlying mUnderlyingValue;

    /**
     * Takes the raw mask from the matching Underlying constant; for example, Hide passes 64.
     */
    private AxisStyles(int value) {
        mUnderlyingValue = new Underlying(value);
    }

    /**
     * Mutable holder of a style mask. mValue is public, and a few static helpers below write into
     * their first argument, while the rest build a new Underlying.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {

        /**
         * Each named style except Default is a single bit. The bits 16 and 256 are not used by any
         * of them, so those bits have no matching style.
         */
        public static final int HideText = 1;

        public static final int Notify = 2;

        public static final int Show2Levels = 4;

        public static final int SingleLine = 8;

        public static final int BreakZero = 32;

        public static final int Hide = 64;

        public static final int NotClipped = 128;

        public static final int Centered = 512;

        public static final int RotateText = 1024;

        public static final int LongTick = 2048;

        public static final int AutoScale = 4096;

        public static final int ForceZero = 8192;

        public static final int ShowEnds = 16384;

        public static final int RoundStep = 32768;

        public static final int IgnoreLabels = 65536;

        public static final int GridFront = 131072;

        public static final int Inverted = 262144;

        public static final int DetectArea = 524288;

        public static final int ShowIntermediateLogLabels = 1048576;

        public static final int AutoMinorStep = 2097152;

        public static final int AutoFirstLabel = 4194304;

        public static final int AutoCenter = 8388608;

        public static final int FixRightAligned = 16777216;

        public static final int AutoLabelLayout = 33554432;

        public static final int AllowHalf = 67108864;

        public static final int HighlightValues = 134217728;

        public static final int LeftAligned = 268435456;

        public static final int DoNotReset = 536870912;

        /**
         * Unlike the other constants, this one combines several bits, so toAxisStyles returns
         * Default only for exactly this mask.
         */
        public static final int Default = 250132520;

        /**
         * Both copy methods return copy(), typed as the interface the caller asks for.
         */
        public com.belnevo.sfxnet.internal.ValueCopyable copyValue() {
            return this.copy();
        }

        public com.belnevo.sfxnet.System.Enum copyEnum() {
            return this.copy();
        }

        public Underlying() {
            this(0);

        }

        /**
         * Copies the mask out of the constant's shared Underlying through assignFrom, so later
         * changes to this object leave the constant untouched.
         */
        public Underlying(AxisStyles value) {
            copyFrom(value.mUnderlyingValue);

        }

        public Underlying(int value) {
            this.mValue = value;

        }

        public int mValue;

        /**
         * Lets the base class copy its state first, then takes the mask. obj must be an
         * Underlying, or the cast throws ClassCastException.
         */
        @Override
        public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object obj) {
            super.assignFrom(obj);
            this.mValue = ((Underlying) obj).mValue;

            return this;
        }

        /**
         * Returns this after overwriting its mask with obj's.
         */
        public Underlying copyFrom(Underlying obj) {
            return (Underlying) this.assignFrom(obj);

        }

        public Underlying copy() {
            return (Underlying) this.shallowCopy();

        }

        /**
         * Writes v2's mask into v1 in place, then returns v1.copy(), like an assignment expression
         * whose value is the assigned one.
         */
        public static Underlying assign(Underlying v1, Underlying v2) {
            v1.mValue = v2.mValue;
            final Underlying result = v1.copy();

            return result;
        }

        /**
         * and and intersect compute the same bitwise AND; for example, 3 and 2 give 2. or and
         * union likewise both compute OR.
         */
        public static Underlying and(Underlying v1, Underlying v2) {
            return new Underlying(v1.mValue & v2.mValue);

        }

        public static Underlying or(Underlying v1, Underlying v2) {
            return new Underlying(v1.mValue | v2.mValue);

        }

        public static Underlying intersect(Underlying v1, Underlying v2) {
            return new Underlying(v1.mValue & v2.mValue);

        }

        public static Underlying union(Underlying v1, Underlying v2) {
            return new Underlying(v1.mValue | v2.mValue);

        }

        public static Underlying xor(Underlying v1, Underlying v2) {
            return new Underlying(v1.mValue ^ v2.mValue);

        }

        /**
         * Adds masks as plain ints, which differs from or when bits overlap: HideText plus
         * HideText gives 2, the Notify mask, while or gives 1. Sums past Integer.MAX_VALUE wrap.
         */
        public static Underlying plus(Underlying v1, Underlying v2) {
            return new Underlying(v1.mValue + v2.mValue);

        }

        /**
         * Subtracts as plain ints, which matches clearing a flag only when that flag is set. For
         * example, 3 minus 1 gives 2, but 2 minus 1 gives 1.
         */
        public static Underlying minus(Underlying v1, Underlying v2) {
            return new Underlying(v1.mValue - v2.mValue);

        }

        /**
         * Comparisons compare the raw ints and wrap the outcome in the library Boolean. less and
         * greater order masks numerically, not by set inclusion.
         */
        public static com.belnevo.sfxnet.System.Boolean equal(Underlying v1, Underlying v2) {
            return new com.belnevo.sfxnet.System.Boolean(v1.mValue == v2.mValue);

        }

        public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying v1, Underlying v2) {
            return new com.belnevo.sfxnet.System.Boolean(v1.mValue != v2.mValue);

        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying v1, Underlying v2) {
            return new com.belnevo.sfxnet.System.Boolean(v1.mValue <= v2.mValue);

        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying v1, Underlying v2) {
            return new com.belnevo.sfxnet.System.Boolean(v1.mValue >= v2.mValue);

        }

        public static com.belnevo.sfxnet.System.Boolean less(Underlying v1, Underlying v2) {
            return new com.belnevo.sfxnet.System.Boolean(v1.mValue < v2.mValue);

        }

        public static com.belnevo.sfxnet.System.Boolean greater(Underlying v1, Underlying v2) {
            return new com.belnevo.sfxnet.System.Boolean(v1.mValue > v2.mValue);

        }

        /**
         * Mutates v1 to the next int and returns a new object holding the old value; for example,
         * mask 4 becomes 5 while the result holds 4. increment instead returns the new value.
         */
        public static Underlying postIncrement(Underlying v1) {
            int i1 = v1.mValue;
            v1.mValue = i1 + 1;
            final Underlying result = new Underlying(i1);

            return result;
        }

        public static Underlying increment(Underlying v1) {
            v1.mValue = v1.mValue + 1;
            final Underlying result = new Underlying(v1.mValue);

            return result;
        }

        /**
         * Same pattern as postIncrement, going down: v1 drops by one and the result keeps the
         * value from before the change.
         */
        public static Underlying postDecrement(Underlying v1) {
            int i1 = v1.mValue;
            v1.mValue = i1 - 1;
            final Underlying result = new Underlying(i1);

            return result;
        }

        public static Underlying decrement(Underlying v1) {
            v1.mValue = v1.mValue - 1;
            final Underlying result = new Underlying(v1.mValue);

            return result;
        }

        /**
         * Overloads taking an Int32 as the right operand give the same results as the
         * Underlying-only versions. assignInt writes into v1 just as assign does.
         */
        public static Underlying assignInt(Underlying v1, Int32 v2) {
            v1.mValue = v2.mValue;
            final Underlying result = v1.copy();

            return result;
        }

        public static Underlying andInt(Underlying v1, Int32 v2) {
            return new Underlying(v1.mValue & v2.mValue);

        }

        public static Underlying orInt(Underlying v1, Int32 v2) {
            return new Underlying(v1.mValue | v2.mValue);

        }

        public static Underlying intersectInt(Underlying v1, Int32 v2) {
            return new Underlying(v1.mValue & v2.mValue);

        }

        public static Underlying unionInt(Underlying v1, Int32 v2) {
            return new Underlying(v1.mValue | v2.mValue);

        }

        public static Underlying xorInt(Underlying v1, Int32 v2) {
            return new Underlying(v1.mValue ^ v2.mValue);

        }

        public static Underlying plusInt(Underlying v1, Int32 v2) {
            return new Underlying(v1.mValue + v2.mValue);

        }

        public static Underlying minusInt(Underlying v1, Int32 v2) {
            return new Underlying(v1.mValue - v2.mValue);

        }

        public static com.belnevo.sfxnet.System.Boolean equalInt(Underlying v1, Int32 v2) {
            return new com.belnevo.sfxnet.System.Boolean(v1.mValue == v2.mValue);

        }

        public static com.belnevo.sfxnet.System.Boolean notEqualInt(Underlying v1, Int32 v2) {
            return new com.belnevo.sfxnet.System.Boolean(v1.mValue != v2.mValue);

        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(Underlying v1, Int32 v2) {
            return new com.belnevo.sfxnet.System.Boolean(v1.mValue <= v2.mValue);

        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(Underlying v1, Int32 v2) {
            return new com.belnevo.sfxnet.System.Boolean(v1.mValue >= v2.mValue);

        }

        public static com.belnevo.sfxnet.System.Boolean lessInt(Underlying v1, Int32 v2) {
            return new com.belnevo.sfxnet.System.Boolean(v1.mValue < v2.mValue);

        }

        public static com.belnevo.sfxnet.System.Boolean greaterInt(Underlying v1, Int32 v2) {
            return new com.belnevo.sfxnet.System.Boolean(v1.mValue > v2.mValue);

        }

        /**
         * Writes the mask into the Int32 argument itself and returns the result of that Int32's
         * copy().
         */
        public static Int32 storeInto(Int32 v1, Underlying v2) {
            v1.mValue = v2.mValue;
            final Int32 result = v1.copy();

            return result;
        }

        /**
         * In the Reversed family the Int32 comes first. andReversed and orReversed return an
         * Int32, while the other Reversed helpers return an Underlying. minusReversed computes the
         * Int32 minus the mask.
         */
        public static Int32 andReversed(Int32 v1, Underlying v2) {
            return new Int32(v1.mValue & v2.mValue);

        }

        public static Int32 orReversed(Int32 v1, Underlying v2) {
            return new Int32(v1.mValue | v2.mValue);

        }

        public static Underlying intersectReversed(Int32 v1, Underlying v2) {
            return new Underlying(v1.mValue & v2.mValue);

        }

        public static Underlying unionReversed(Int32 v1, Underlying v2) {
            return new Underlying(v1.mValue | v2.mValue);

        }

        public static Underlying xorReversed(Int32 v1, Underlying v2) {
            return new Underlying(v1.mValue ^ v2.mValue);

        }

        public static Underlying plusReversed(Int32 v1, Underlying v2) {
            return new Underlying(v1.mValue + v2.mValue);

        }

        public static Underlying minusReversed(Int32 v1, Underlying v2) {
            return new Underlying(v1.mValue - v2.mValue);

        }

        public static com.belnevo.sfxnet.System.Boolean equalReversed(Int32 v1, Underlying v2) {
            return new com.belnevo.sfxnet.System.Boolean(v1.mValue == v2.mValue);

        }

        public static com.belnevo.sfxnet.System.Boolean notEqualReversed(Int32 v1, Underlying v2) {
            return new com.belnevo.sfxnet.System.Boolean(v1.mValue != v2.mValue);

        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqualReversed(Int32 v1, Underlying v2) {
            return new com.belnevo.sfxnet.System.Boolean(v1.mValue <= v2.mValue);

        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualReversed(Int32 v1, Underlying v2) {
            return new com.belnevo.sfxnet.System.Boolean(v1.mValue >= v2.mValue);

        }

        public static com.belnevo.sfxnet.System.Boolean lessReversed(Int32 v1, Underlying v2) {
            return new com.belnevo.sfxnet.System.Boolean(v1.mValue < v2.mValue);

        }

        public static com.belnevo.sfxnet.System.Boolean greaterReversed(Int32 v1, Underlying v2) {
            return new com.belnevo.sfxnet.System.Boolean(v1.mValue > v2.mValue);

        }

        /**
         * fromInt and toInt32 convert by wrapping the raw int in a new object of the other type.
         */
        public static Underlying fromInt(Int32 v1) {
            return new Underlying(v1.mValue);

        }

        public static Int32 toInt32(Underlying v1) {
            return new Int32(v1.mValue);

        }

        /**
         * Flips all 32 bits, including ones no style uses, so the complement of HideText (1) is
         * -2, not the set of the other named styles.
         */
        public Underlying complement() {
            return new Underlying((~this.mValue));

        }

        public static Underlying complementOf(Underlying v1) {
            return new Underlying((~v1.mValue));

        }

        /**
         * Always reports true, marking these values as bit flags that combine by OR.
         */
        public boolean isFlags() {
            return true;
        }

        /**
         * Returns the constant's own instance rather than a copy, so mutating the result changes
         * that constant for every later use.
         */
        public static Underlying toUnderlying(AxisStyles value) {
            return value.mUnderlyingValue;
        }

        /**
         * ORs every member's mask, so an empty set gives 0 and shared bits never add up as they
         * would with plus; for example, {HideText, Notify} gives 3.
         */
        public static Underlying ofSet(EnumSet<AxisStyles> set) {

            int result = 0;

            for (AxisStyles e : set)
                result |= toUnderlying(e).mValue;

            return new Underlying(result);
        }

        /**
         * Linear search for a constant with exactly the same mask. A combined mask such as 3, or
         * the mask 0, matches none and throws IllegalArgumentException; combinations go through
         * decompose instead.
         */
        public static AxisStyles toAxisStyles(Underlying underlying) {
            for (AxisStyles enumValue : AxisStyles.values()) {

                Underlying u = enumValue.mUnderlyingValue;

                if (u.mValue == underlying.mValue)
                    return enumValue;
            }

            throw new IllegalArgumentException();

        }

        public static EnumSet<AxisStyles> decompose(Underlying underlying) {

            AxisStyles[] values = AxisStyles.values();

            // Sorting enums uses their declaration order, so styles are tested in declaration
            // order with Default last.
            java.util.Arrays.sort(values);

            // rest tracks the bits not yet claimed by a collected style. Bits that no style covers
            // stay in it and are left out of the result.
            int rest = underlying.mValue;

            EnumSet<AxisStyles> result = EnumSet.noneOf(AxisStyles.class);

            // Collect every style whose bits are all still present in the remaining value
            for (AxisStyles e : values) {

                Underlying u = toUnderlying(e);

                // True only when every bit of the style is still in rest. For example, with rest
                // 3, HideText (1) matches and leaves 2, then Notify (2) matches and leaves 0. A
                // mask of 0 therefore yields an empty set.
                boolean as_comp_res = (rest & u.mValue) == u.mValue;
                if (as_comp_res) {
                    // Subtracting is the same as clearing here because the check above proved all
                    // these bits are set. It also stops a later multi-bit style from reclaiming
                    // bits already collected.
                    rest -= u.mValue;
                    result.add(e);
                }
            }

            return result;
        }

        /**
         * toEnum throws for combined masks, as toAxisStyles does; toEnumSet handles any mask.
         */
        public Enum<?> toEnum() {
            return toAxisStyles(this);
        }

        public EnumSet<?> toEnumSet() {
            return decompose(this);
        }

        /**
         * Equal only to another object whose runtime class is exactly Underlying and whose mask is
         * the same. null, or any other class including subclasses, gives false.
         */
        protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null)
                return new com.belnevo.sfxnet.System.Boolean(false);

            if (!((Object) obj).getClass().equals(Underlying.class))
                return new com.belnevo.sfxnet.System.Boolean(false);

            return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying) obj).mValue);

        }

        /**
         * Adds the mask to the class hash code, so equal masks give equal hashes, consistent with
         * valueEquals. The sum wraps on overflow.
         */
        protected Int32 getHashCode() {
            return new Int32(Underlying.class.hashCode() + this.mValue);

        }

        /**
         * Builds a new assembly descriptor object on every call rather than reusing one.
         */
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
            com.belnevo.sfxnet.System.Reflection.Assembly result = new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();

            return result;
        }

        /**
         * These helpers repeat the operators above under other names with identical results; for
         * example, bitAnd, bitwiseAnd, opBitwiseAnd and op_BitwiseAnd all AND the two masks into a
         * new object.
         */
        public static com.belnevo.sfxnet.System.Boolean areEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
        public static Underlying bitAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
        public static Underlying bitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
        public static Underlying bitwiseNot(Underlying a) { return new Underlying(~a.mValue); }
        public static Underlying bitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
        public static Underlying fromInt32(Int32 a) { return new Underlying(a.mValue); }
        public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
        public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
        public static Underlying not(Underlying a) { return new Underlying(~a.mValue); }
        public static com.belnevo.sfxnet.System.Boolean notEquals(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
        public static Underlying opBitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
        public static com.belnevo.sfxnet.System.Boolean opEquality(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
        public static Underlying op_BitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
        public static Underlying op_BitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
        public static com.belnevo.sfxnet.System.Boolean op_Inequality(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
        public static Int32 toValue(Underlying a) { return new Int32(a.mValue); }
        /**
         * Unlike the helpers above it, set mutates this object and returns it, so calls can be
         * chained.
         */
        public Underlying set(Underlying a) { mValue = a.mValue; return this; }
    }

}
