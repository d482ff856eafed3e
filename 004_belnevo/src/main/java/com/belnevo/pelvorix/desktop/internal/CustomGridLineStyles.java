/*
 * Defines bit-flag styles for custom grid lines, and each constant holds a mutable Underlying
 * wrapper around its int value. Underlying does the real work: its static methods act as bitwise,
 * arithmetic, comparison and increment operators and mostly return a new Underlying, while assign
 * and the increment methods change an operand's mValue in place. Conversions run both ways.
 * fromSet ORs an EnumSet into one value, toStyle maps a value back to the single constant with
 * exactly that value, and toStyleSet splits a value into every constant whose bits are present.
 * The Int32 variants let the same operations mix with plain sfxnet integers.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

/// <summary>
/// <c>CustomGridLineStyles</c> indicates how the style of custom grid lines is modified.
/// </summary>
public enum CustomGridLineStyles {

    /// <summary>
    /// Zero value.
    /// </summary>
    None(0),

    /// <summary>
    /// Grid line is drawn, but grid line text isn't drawn.
    /// </summary>
    HideText(1),

    /// <summary>
    /// Grid line isn't drawn.
    /// </summary>
    Hide(2),

    /// <summary>
    /// Grid line is drawn behind chart elements.
    /// </summary>
    BackOnly(1 << 3),

    /// <summary>
    /// Grid line text is drawn in the specified color.
    /// </summary>
    ColorText(1 << 4),

    /// <summary>
    /// Grid line isn't drawn, but grid line text is drawn.
    /// </summary>
    HideLine(1 << 5),

    /// <summary>
    /// Position text of the grid line outside of the plot area.
    /// </summary>
    OutsideText(1 << 6),

    /// <summary>
    /// Show the value of the grid line instead of custom label.
    /// </summary>
    ShowValue(1 << 7);

    /**
     * Set once per constant by the constructor; the reference is final, but its mValue is public
     * and mutable, and ofStyle hands out this same instance.
     */
    public final Underlying mUnderlyingValue;

    CustomGridLineStyles(int value) {
        mUnderlyingValue = new Underlying(value);
    }

    /**
     * Int wrapper that Enum-style code passes around and combines in place of the Java constants;
     * it accepts any int, including combinations of flags and bits that no constant uses.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {

        /**
         * Mirrors the constant values so code can use them as plain ints; no flag uses the value
         * 4.
         */
        public static final int None = 0;
        public static final int HideText = 1;
        public static final int Hide = 2;
        public static final int BackOnly = 1 << 3;
        public static final int ColorText = 1 << 4;
        public static final int HideLine = 1 << 5;
        public static final int OutsideText = 1 << 6;
        public static final int ShowValue = 1 << 7;

        /**
         * Raw flag bits; public and mutable, so assign, assignInt and the increment methods write
         * it directly.
         */
        public int mValue;

        public Underlying() {
            this.mValue = 0;
        }

        /**
         * Copies the constant's value through the instance assign below, so the new wrapper does
         * not share the constant's own instance.
         */
        public Underlying(CustomGridLineStyles v) {
            assign(v.mUnderlyingValue);
        }

        public Underlying(int v) {
            this.mValue = v;
        }

        public com.belnevo.sfxnet.System.Enum copyEnum() {
            return copy();
        }

        public com.belnevo.sfxnet.internal.CopyableValue copyValue() {
            return copy();
        }

        @Override
        public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object x) {
            super.assign(x);
            this.mValue = ((Underlying) x).mValue;
            return this;
        }

        public Underlying assign(Underlying e) {
            return (Underlying) assign((com.belnevo.sfxnet.System.Object) e);
        }

        /**
         * Writes right's value into left itself and returns a separate copy, so the caller's left
         * changes even if the result is ignored.
         */
        public static Underlying assign(Underlying left, Underlying right) {
            left.mValue = right.mValue;
            return left.copy();
        }

        public static Underlying and(Underlying left, Underlying right)
        {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying or(Underlying left, Underlying right)
        {
            return new Underlying(left.mValue | right.mValue);
        }

        /**
         * Gives the same result as and; for example, intersect(17 for HideText plus ColorText,
         * HideText) gives 1.
         */
        public static Underlying intersect(Underlying left, Underlying right)
        {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying union(Underlying left, Underlying right)
        {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying xor(Underlying left, Underlying right)
        {
            return new Underlying(left.mValue ^ right.mValue);
        }

        /**
         * Plain int sum, not a flag merge: add(HideText, HideText) gives 2, which reads as Hide,
         * whereas or gives 1. Sums past Integer.MAX_VALUE wrap around.
         */
        public static Underlying add(Underlying left, Underlying right)
        {
            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying subtract(Underlying left, Underlying right) {
            return new Underlying(left.mValue - right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean equal(Underlying left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean less(Underlying left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greater(Underlying left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        /**
         * Mutates v and returns a new wrapper holding the old value: with v at 1 it returns 1 and
         * leaves v at 2, whereas preIncrement would return 2.
         */
        public static Underlying postIncrement(Underlying v) {
            return new Underlying(v.mValue++);
        }

        public static Underlying postDecrement(Underlying v) {
            return new Underlying(v.mValue--);
        }

        public static Underlying preIncrement(Underlying v) {
            return new Underlying(++v.mValue);
        }

        public static Underlying preDecrement(Underlying v) {
            return new Underlying(--v.mValue);
        }

        /**
         * Like assign, changes left itself and returns a copy.
         */
        public static Underlying assignInt(Underlying left, Int32  right) {
            left.mValue = right.mValue;
            return left.copy();
        }

        public static Underlying andInt(Underlying left, Int32  right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying orInt(Underlying left, Int32  right) {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying bitAndInt(Underlying left, Int32  right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitOrInt(Underlying left, Int32  right) {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying xorInt(Underlying left, Int32  right) {
            return new Underlying(left.mValue ^ right.mValue);
        }

        public static Underlying addInt(Underlying left, Int32  right) {
            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying subtractInt(Underlying left, Int32  right) {
            return new Underlying(left.mValue - right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean equalInt(Underlying left, Int32  right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEqualInt(Underlying left, Int32  right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(Underlying left, Int32  right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(Underlying left, Int32  right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessInt(Underlying left, Int32  right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        /**
         * Converts right to an Underlying and reuses greater, which gives the same result as
         * comparing the two ints directly.
         */
        public static com.belnevo.sfxnet.System.Boolean greaterInt(Underlying left, Int32  right) {
            return greater(left, fromInt32(right));
        }

        /**
         * Works in the opposite direction: the Int32 operand is overwritten with the style's
         * value, and a copy of it is returned.
         */
        public static Int32  assignToInt32(Int32  left, Underlying right) {
            left.mValue = right.mValue;
            return left.copy();
        }

        public static Int32  andInt32(Int32  left, Underlying right) {
            return new Int32 (left.mValue & right.mValue);
        }

        public static Int32  orInt32(Int32  left, Underlying right) {
            return new Int32 (left.mValue | right.mValue);
        }

        public static Underlying bitAndUnderlying(Int32  left, Underlying right) {
            return new Underlying(left.mValue & right.mValue);
        }

        public static Underlying bitOrUnderlying(Int32  left, Underlying right) {
            return new Underlying(left.mValue | right.mValue);
        }

        public static Underlying xorUnderlying(Int32  left, Underlying right) {
            return new Underlying(left.mValue ^ right.mValue);
        }

        public static Underlying addUnderlying(Int32  left, Underlying right) {
            return new Underlying(left.mValue + right.mValue);
        }

        public static Underlying subtractUnderlying(Int32  left, Underlying right) {
            return new Underlying(left.mValue - right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean equalInt32(Int32  left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean notEqualInt32(Int32  left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt32(Int32  left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt32(Int32  left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessInt32(Int32  left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterInt32(Int32  left, Underlying right) {
            return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
        }

        public static Underlying fromInt32(Int32  v) {
            return new Underlying(v.mValue);
        }

        public static Int32  toInt32(Underlying v) {
            return new Int32 (v.mValue);
        }

        /**
         * Casts the memberwiseClone result; assign, assignInt, copyEnum and copyValue rely on it
         * to return a separate object.
         */
        public Underlying copy() {
            return (Underlying) memberwiseClone();
        }

        /**
         * Flips every bit, so any flag gives a negative result: ~Hide (2) is -3, and bitAnd(x,
         * complement(Hide)) clears only the Hide bit of x.
         */
        public Underlying complement() {
            return new Underlying(~this.mValue);
        }

        public static Underlying complement(Underlying v) {
            return new Underlying(~v.mValue);
        }

        /**
         * Accepts every value, combinations included, so no range check takes place.
         */
        public boolean isValid() {
            return true;
        }

        /**
         * Returns the constant's own shared wrapper, not a copy; mutating it through assign or an
         * increment changes that constant's value for all later users.
         */
        public static Underlying ofStyle(CustomGridLineStyles e) {
            return e.mUnderlyingValue;
        }

        /**
         * ORs every member's value; an empty set gives 0, the same as None, and {HideText,
         * ColorText} gives 17.
         */
        public static Underlying fromSet(EnumSet<CustomGridLineStyles> set) {
            int val = 0;

            for (CustomGridLineStyles i : set) {
                val |= i.mUnderlyingValue.mValue;
            }

            return new Underlying(val);
        }

        /**
         * Matches exact values only, scanning in declaration order: 17 matches no constant and
         * throws IllegalArgumentException, so combined values need toStyleSet instead.
         */
        public static CustomGridLineStyles toStyle(Underlying v) {
            for (CustomGridLineStyles i : CustomGridLineStyles.values()) {
                if (i.mUnderlyingValue.mValue == v.mValue) {
                    return i;
                }
            }

            throw new IllegalArgumentException();
        }

        public static EnumSet<CustomGridLineStyles> toStyleSet(Underlying u) {
            final CustomGridLineStyles[] values = CustomGridLineStyles.values();
            // Sorting by declaration order puts None first and the single bits in ascending order.
            Arrays.sort(values);

            EnumSet<CustomGridLineStyles> set = EnumSet.noneOf(CustomGridLineStyles.class);

            int v = u.mValue;

            for (CustomGridLineStyles flag : values) {
                // Takes a flag when all its bits are present, and None's 0 always passes, so None
                // appears in every returned set. For 17, None is added, HideText takes 1 and
                // leaves 16, Hide and BackOnly fail, and ColorText takes 16 and leaves 0, giving
                // {None, HideText, ColorText}. Bits that no flag uses, such as 4, are skipped.
                if ((flag.mUnderlyingValue.mValue & v) == flag.mUnderlyingValue.mValue) {
                    v -= flag.mUnderlyingValue.mValue;
                    set.add(flag);
                }
            }

            return set;
        }

        /**
         * Goes through toStyle, so it throws for any value that is not exactly one constant.
         */
        public Enum<?> asEnum() {
            return toStyle(this);
        }

        public EnumSet<?> asEnumSet() {
            return toStyleSet(this);
        }

        /**
         * Requires the exact Underlying class, so a subclass instance with the same value compares
         * unequal; null gives false.
         */
        protected com.belnevo.sfxnet.System.Boolean equalsObject(com.belnevo.sfxnet.System.Object x) {
            if (x == null) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }

            if (!x.getClass().equals(Underlying.class)) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }

            return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying) x).mValue);
        }

        /**
         * Adds the class hash to the value, so equal values give equal hashes, in line with
         * equalsObject.
         */
        protected Int32 hashValue() {
            return new Int32 (Underlying.class.hashCode() + this.mValue);
        }

        /**
         * Builds a new assembly object on each call.
         */
        public static Assembly GetAssembly() {
        	return new PelvoRix_WinForms();
        }

        /**
         * Duplicates and, complement(Underlying) and or under other names.
         */
        public static Underlying bitAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
        public static Underlying bitNot(Underlying a) { return new Underlying(~a.mValue); }
        public static Underlying bitOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
    }
}
