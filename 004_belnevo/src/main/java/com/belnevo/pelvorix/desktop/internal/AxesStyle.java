/*
 * Defines four axes styles whose integer codes 0 to 3 live in a nested wrapper, Underlying, that
 * behaves like a value-type enum with operator helpers. Each constant builds one Underlying when
 * the enum initializes and exposes it through mUnderlyingValue, so of() hands out that shared
 * instance rather than a copy. Most operator helpers read mValue from their operands and return
 * fresh Underlying, Int32 or Boolean objects. The assign, increment and decrement helpers and set
 * write into an existing object instead. Conversions run both ways: a set of constants is OR-ed
 * into one code, and a code is mapped back to one constant or split into a set.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

/**
 * Constants are matched to codes by value in toAxesStyle and by declaration order in toFlagSet;
 * the codes are not distinct bits, since FlatFrame's 3 equals Frame3D's 1 OR-ed with Math's 2.
 */
public enum AxesStyle {

    /**
     * None carries 0, the same code a default-constructed Underlying holds.
     */
    None(0),

    Frame3D(1),


    Math(2),

    FlatFrame(3);

    /**
     * Runs once per constant while the enum class initializes, creating the wrapper that of() and
     * the conversion helpers later read.
     */
    AxesStyle(final int value) {
        mUnderlyingValue = new Underlying(value);

    }

    /**
     * The reference is final but the mValue inside it is a public mutable int. A helper that
     * writes into its argument (set, assign, the increments) therefore changes this constant's
     * code for every caller if it is handed this instance.
     */
    public final Underlying mUnderlyingValue;

    /**
     * Value-type wrapper around the integer value of an {@link AxesStyle}, with operator helpers.
     */
    public static class Underlying
            extends com.belnevo.sfxnet.System.Enum {
        /**
         * Plain int copies of the four codes, for places that need an int constant rather than an
         * enum instance.
         */
        public static final int None = 0;
        public static final int Frame3D = 1;
        public static final int Math = 2;
        public static final int FlatFrame = 3;
        /**
         * The base class copies its own state first, then mValue is copied; the cast means source
         * must be an Underlying, or a ClassCastException follows.
         */
        @Override
        public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object source) {
            super.assignFrom(source);
            this.mValue = ((Underlying)source).mValue;
            return this;
        }

        /**
         * Copies source into this through assignFrom and returns this same object, typed as
         * Underlying.
         */
        public Underlying copyFrom(Underlying source) {
            Underlying result = (Underlying)this.assignFrom((com.belnevo.sfxnet.System.Object)source);
            return result;
        }

        /**
         * Returns whatever copyObject produces, cast back to Underlying; assign, assignInt and the
         * as* methods route their results through here.
         */
        public Underlying asSelf() {
            Object copy = this.copyObject();
            return (Underlying)copy;
        }

        /**
         * Writes source's code into target before calling asSelf, so the result reflects the new
         * value and target itself is changed as well.
         */
        public final static Underlying assign(Underlying target, Underlying source) {
            Underlying result;
            target.mValue = source.mValue;
            result = target.asSelf();
            return result;
        }

        /**
         * For example, Math (2) AND FlatFrame (3) gives a new wrapper holding 2; neither operand
         * changes.
         */
        public final static Underlying bitAnd(Underlying left, Underlying right) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(left.mValue & right.mValue);
            return result;
        }

        public final static Underlying bitOr(Underlying left, Underlying right) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(left.mValue | right.mValue);
            return result;
        }

        /**
         * Computes exactly what bitAnd does; union likewise matches bitOr.
         */
        public final static Underlying intersect(Underlying left, Underlying right) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(left.mValue & right.mValue);
            return result;
        }

        public final static Underlying union(Underlying left, Underlying right) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(left.mValue | right.mValue);
            return result;
        }

        public final static Underlying bitXor(Underlying left, Underlying right) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(left.mValue ^ right.mValue);
            return result;
        }

        /**
         * Plain int addition, so overflow wraps silently; Frame3D (1) plus Math (2) yields 3, the
         * FlatFrame code.
         */
        public final static Underlying add(Underlying left, Underlying right) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(left.mValue + right.mValue);
            return result;
        }

        public final static Underlying subtract(Underlying left, Underlying right) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(left.mValue - right.mValue);
            return result;
        }

        /**
         * The comparisons work on the raw codes and box the answer in a new sfxnet Boolean rather
         * than returning a Java boolean.
         */
        public final static com.belnevo.sfxnet.System.Boolean isEqual(Underlying left, Underlying right) {
            com.belnevo.sfxnet.System.Boolean result = new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
            return result;
        }

        public final static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying left, Underlying right) {
            com.belnevo.sfxnet.System.Boolean result = new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
            return result;
        }

        public final static com.belnevo.sfxnet.System.Boolean isLessOrEqual(Underlying left, Underlying right) {
            com.belnevo.sfxnet.System.Boolean result = new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
            return result;
        }

        public final static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(Underlying left, Underlying right) {
            com.belnevo.sfxnet.System.Boolean result = new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
            return result;
        }

        public final static com.belnevo.sfxnet.System.Boolean isLess(Underlying left, Underlying right) {
            com.belnevo.sfxnet.System.Boolean result = new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
            return result;
        }

        public final static com.belnevo.sfxnet.System.Boolean isGreater(Underlying left, Underlying right) {
            com.belnevo.sfxnet.System.Boolean result = new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
            return result;
        }

        /**
         * Increments the argument's mValue in place and wraps the value it had before: an operand
         * holding 1 becomes 2 while the result holds 1.
         */
        public final static Underlying postIncrement(Underlying value) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(value.mValue++);
            return result;
        }

        /**
         * Increments in place first, so the operand and the result both hold the new code.
         */
        public final static Underlying preIncrement(Underlying value) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(++value.mValue);
            return result;
        }

        /**
         * Decrements the operand in place and returns a wrapper holding its previous code.
         */
        public final static Underlying postDecrement(Underlying value) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(value.mValue--);
            return result;
        }

        public final static Underlying preDecrement(Underlying value) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(--value.mValue);
            return result;
        }

        /**
         * The Int32 overloads from here on mirror the Underlying-only helpers, taking the right
         * operand from an Int32's mValue.
         */
        public final static Underlying assignInt(Underlying target, com.belnevo.sfxnet.System.Int32 source) {
            Underlying result;
            target.mValue = source.mValue;
            result = target.asSelf();
            return result;
        }

        public final static Underlying bitAndInt(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(left.mValue & right.mValue);
            return result;
        }

        public final static Underlying bitOrInt(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(left.mValue | right.mValue);
            return result;
        }

        public final static Underlying intersectInt(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(left.mValue & right.mValue);
            return result;
        }

        public final static Underlying unionInt(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(left.mValue | right.mValue);
            return result;
        }

        public final static Underlying bitXorInt(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(left.mValue ^ right.mValue);
            return result;
        }

        public final static Underlying addInt(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(left.mValue + right.mValue);
            return result;
        }

        public final static Underlying subtractInt(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(left.mValue - right.mValue);
            return result;
        }

        public final static com.belnevo.sfxnet.System.Boolean isEqualInt(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            com.belnevo.sfxnet.System.Boolean result = new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
            return result;
        }

        public final static com.belnevo.sfxnet.System.Boolean isNotEqualInt(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            com.belnevo.sfxnet.System.Boolean result = new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
            return result;
        }

        public final static com.belnevo.sfxnet.System.Boolean isLessOrEqualInt(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            com.belnevo.sfxnet.System.Boolean result = new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
            return result;
        }

        public final static com.belnevo.sfxnet.System.Boolean isGreaterOrEqualInt(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            com.belnevo.sfxnet.System.Boolean result = new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
            return result;
        }

        public final static com.belnevo.sfxnet.System.Boolean isLessInt(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            com.belnevo.sfxnet.System.Boolean result = new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
            return result;
        }

        public final static com.belnevo.sfxnet.System.Boolean isGreaterInt(Underlying left, com.belnevo.sfxnet.System.Int32 right) {
            com.belnevo.sfxnet.System.Boolean result = new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
            return result;
        }

        /**
         * Works in the reverse direction: copies the code into the Int32 target, changing it, and
         * returns target.asSelf().
         */
        public final static com.belnevo.sfxnet.System.Int32 assignToInt(com.belnevo.sfxnet.System.Int32 target, Underlying source) {
            com.belnevo.sfxnet.System.Int32 result;
            target.mValue = source.mValue;
            result = target.asSelf();
            return result;
        }

        /**
         * With an Int32 on the left, intBitAnd and intBitOr return Int32, while intIntersect,
         * intUnion, intBitXor and the arithmetic helpers return Underlying. Choose the method by
         * the result type you need.
         */
        public final static com.belnevo.sfxnet.System.Int32 intBitAnd(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            com.belnevo.sfxnet.System.Int32 result = new com.belnevo.sfxnet.System.Int32(left.mValue & right.mValue);
            return result;
        }

        public final static com.belnevo.sfxnet.System.Int32 intBitOr(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            com.belnevo.sfxnet.System.Int32 result = new com.belnevo.sfxnet.System.Int32(left.mValue | right.mValue);
            return result;
        }

        public final static Underlying intIntersect(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(left.mValue & right.mValue);
            return result;
        }

        public final static Underlying intUnion(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(left.mValue | right.mValue);
            return result;
        }

        public final static Underlying intBitXor(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(left.mValue ^ right.mValue);
            return result;
        }

        public final static Underlying intAdd(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(left.mValue + right.mValue);
            return result;
        }

        public final static Underlying intSubtract(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(left.mValue - right.mValue);
            return result;
        }

        public final static com.belnevo.sfxnet.System.Boolean intIsEqual(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            com.belnevo.sfxnet.System.Boolean result = new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
            return result;
        }

        public final static com.belnevo.sfxnet.System.Boolean intIsNotEqual(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            com.belnevo.sfxnet.System.Boolean result = new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
            return result;
        }

        public final static com.belnevo.sfxnet.System.Boolean intIsLessOrEqual(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            com.belnevo.sfxnet.System.Boolean result = new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
            return result;
        }

        public final static com.belnevo.sfxnet.System.Boolean intIsGreaterOrEqual(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            com.belnevo.sfxnet.System.Boolean result = new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
            return result;
        }

        public final static com.belnevo.sfxnet.System.Boolean intIsLess(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            com.belnevo.sfxnet.System.Boolean result = new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
            return result;
        }

        public final static com.belnevo.sfxnet.System.Boolean intIsGreater(com.belnevo.sfxnet.System.Int32 left, Underlying right) {
            com.belnevo.sfxnet.System.Boolean result = new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
            return result;
        }

        public final static Underlying fromInt(com.belnevo.sfxnet.System.Int32 value) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(value.mValue);
            return result;
        }

        public final static com.belnevo.sfxnet.System.Int32 toInt(Underlying value) {
            com.belnevo.sfxnet.System.Int32 result = new com.belnevo.sfxnet.System.Int32(value.mValue);
            return result;
        }

        /**
         * Flips every bit, so ~1 is -2, a code no constant carries; toAxesStyle on such a result
         * throws.
         */
        public final Underlying inverted() {
            AxesStyle.Underlying result = new AxesStyle.Underlying(~this.mValue);
            return result;
        }

        public final static Underlying complement(Underlying value) {
            AxesStyle.Underlying result = new AxesStyle.Underlying(~value.mValue);
            return result;
        }

        /**
         * Reports false, marking the type as a plain enum even though fromSet and toFlagSet treat
         * codes as bit masks.
         */
        public boolean isFlags() {
            return false;
        }
        public Underlying() {
            this(0);
        }
        public Underlying(final int value) {
            super();
            this.mValue = value;
        }
        /**
         * Copies the code out of the constant's shared wrapper into this new object, so later
         * changes to this object leave the constant untouched.
         */
        public Underlying(final AxesStyle style) {
            super();
            copyFrom(of(style));
        }
        /**
         * Returns the constant's own wrapper, not a copy; a null argument raises
         * NullPointerException.
         */
        public static Underlying of(AxesStyle axesStyle){
            return axesStyle.mUnderlyingValue;
        }
        /**
         * OR-s together the codes of all members; an empty set yields 0, and {Frame3D, Math} gives
         * 1|2 = 3.
         */
        public static Underlying fromSet(final EnumSet<AxesStyle> set){
            int mask = 0;
            Iterator<AxesStyle> iterator = set.iterator();
            while(iterator.hasNext()){
                mask |= iterator.next().mUnderlyingValue.mValue;
            }
            return new Underlying(mask);
        }
        /**
         * Searches values() linearly for an exact code match; a code without a constant, such as 4
         * or -2, raises IllegalArgumentException.
         */
        public static AxesStyle toAxesStyle(final Underlying flags){
            for(AxesStyle style : AxesStyle.values()){
                if(style.mUnderlyingValue.mValue == flags.mValue){
                    return style;
                }
            }
            throw new IllegalArgumentException();
        }
        public static EnumSet<AxesStyle> toFlagSet(final Underlying flags){
            // values() returns a fresh array, so sorting its list view in place puts it in
            // declaration order without touching the enum itself.
            Iterable<AxesStyle> sorted = Arrays.asList(AxesStyle.values());
            Collections.sort((List<AxesStyle>)sorted);
            final EnumSet<AxesStyle> set = EnumSet.noneOf(AxesStyle.class);
            int mask = flags.mValue;
            // Greedy pass: a constant is taken when all its bits remain in mask, and its code is
            // then removed from mask. None (0) always passes the test. For code 3, None is taken,
            // Frame3D takes 1 leaving 2, Math takes 2 leaving 0, and FlatFrame (3) then fails,
            // giving {None, Frame3D, Math}.
            for(AxesStyle style : sorted){
                if((style.mUnderlyingValue.mValue & mask) == style.mUnderlyingValue.mValue)
                {
                    mask -= style.mUnderlyingValue.mValue;
                    set.add(style);
                }
            }
            return set;
        }
        /**
         * Throws IllegalArgumentException through toAxesStyle when the code matches no constant.
         */
        public Enum<?> toEnum(){
            return toAxesStyle(this);
        }
        public EnumSet<?> toEnumSet(){
            return toFlagSet(this);
        }
        /**
         * Uses exact class equality, so an instance of a subclass never equals an Underlying even
         * with the same code; null also yields false.
         */
        protected com.belnevo.sfxnet.System.Boolean equalsValue(final com.belnevo.sfxnet.System.Object object) {
            if(object == null){
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            else if(!object.getClass().equals(Underlying.class)){
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)object).mValue);
        }

        /**
         * Equal codes give equal hashes, consistent with equalsValue; the sum wraps on overflow.
         */
        protected Int32 hashCodeValue() {
            return new Int32(Underlying.class.hashCode() + mValue);
        }
        /**
         * The integer code that every helper reads and writes; it is public, so callers can also
         * change it directly.
         */
        public int mValue;
        /**
         * Returns a new PelvoRix_WinForms object on each call, cast to Assembly.
         */
        public static Assembly GetAssembly()
        {
            return (Assembly)(new PelvoRix_WinForms());
        }
        /**
         * Both as* methods return asSelf's result under a base type.
         */
        public com.belnevo.sfxnet.System.Enum asEnum()
        {
            Underlying copy = this.asSelf();
            return (com.belnevo.sfxnet.System.Enum)copy;
        }

        public com.belnevo.sfxnet.internal.ValueType asValueTypeObject()
        {
            Underlying copy = this.asSelf();
            return (com.belnevo.sfxnet.internal.ValueType)copy;
        }
        /**
         * equal, fromInt32 and toInt32 compute the same results as isEqual, fromInt and toInt.
         */
        public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
        public static Underlying fromInt32(Int32 a) { return new Underlying(a.mValue); }
        public static Int32 toInt32(Underlying a) { return new Int32(a.mValue); }
        public int getValue() { return mValue; }
        /**
         * Mutates and returns this, unlike the operator helpers, which build a new wrapper.
         */
        public Underlying set(Underlying a) { mValue = a.mValue; return this; }
    }
}
