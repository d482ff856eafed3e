/*
 * Names seven shape kinds with sequential codes 0 to 6, each constant holding an Underlying
 * wrapper with its code so the value can act as a framework Enum object. The wrapper supplies
 * arithmetic, bitwise, comparison and increment helpers against another wrapper or an Int32,
 * conversions to and from Int32, and mapping back to a constant by scanning values(). fromSet and
 * toCurrentObjectSet treat the codes as bit masks, so codes that share bits merge: Rectangle and
 * Ellipse together give 3, the code of Polygon. Each constant's wrapper is created once and shared
 * by every caller of underlyingOf.
 */
package com.belnevo.pelvorix.server.internal.Writer.Flash;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum CurrentObject {
    None(0),
    Rectangle(1),
    Ellipse(2),
    Polygon(3),
    Path(4),
    Arc(5),
    Pie(6);
    
    /**
     * Set once in the constructor and never replaced, yet its mValue is public and mutable, so
     * writing into this shared instance changes the code the constant reports everywhere.
     */
    public final Underlying mUnderlyingValue;

    CurrentObject(int i) {
        this.mUnderlyingValue = new Underlying(i);
    }

    /**
     * The helpers below read and write mValue directly and never hold it within 0 to 6.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {

        public static final int None = 0;

        public static final int Rectangle = 1;

        public static final int Ellipse = 2;

        public static final int Polygon = 3;

        public static final int Path = 4;

        public static final int Arc = 5;

        public static final int Pie = 6;
        public int mValue;

        /**
         * Defaults to 0, the code of None.
         */
        public Underlying() {
            this(0);
        }

        public Underlying(int i) {
            this.mValue = i;
        }

        /**
         * Takes the constant's code through assign, so the new object keeps its own int instead of
         * sharing the constant's wrapper.
         */
        public Underlying(CurrentObject arg) {
            assign(arg.mUnderlyingValue);
        }

        /**
         * Base class copy runs first, then mValue is taken; an argument of another class fails the
         * cast with ClassCastException. Returns this for assign.
         */
        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object from) {
            super.copyFrom(from);
            this.mValue = ((Underlying) from).mValue;
            return this;
        }

        public Underlying assign(Underlying arg) {
            return (Underlying) copyFrom(arg);
        }

        public Underlying duplicate() {
            return (Underlying) memberwiseClone();
        }

        /**
         * Stores b's code into a and returns what duplicate yields for a, so the first argument is
         * changed as well.
         */
        public static Underlying assignFrom(Underlying a, Underlying b) {
            a.mValue = b.mValue;
            return a.duplicate();
        }

        /**
         * ANDs the codes, as intersect does; Polygon 3 and Pie 6 give 2, the code of Ellipse.
         */
        public static Underlying bitwiseAnd(Underlying a, Underlying b) {
            return new Underlying(a.mValue & b.mValue);
        }

        /**
         * ORs the codes, as union does; Path 4 with Rectangle 1 gives 5, the code of Arc, and Arc
         * 5 with Ellipse 2 gives 7, which toCurrentObject rejects.
         */
        public static Underlying bitwiseOr(Underlying a, Underlying b) {
            return new Underlying(a.mValue | b.mValue);
        }

        public static Underlying intersect(Underlying a, Underlying b) {
            return new Underlying(a.mValue & b.mValue);
        }

        public static Underlying union(Underlying a, Underlying b) {
            return new Underlying(a.mValue | b.mValue);
        }

        public static Underlying bitwiseXor(Underlying a, Underlying b) {
            return new Underlying(a.mValue ^ b.mValue);
        }

        /**
         * Int addition with overflow wrap and no range check; Arc plus Ellipse gives 7, beyond
         * Pie.
         */
        public static Underlying plus(Underlying a, Underlying b) {
            return new Underlying(a.mValue + b.mValue);
        }

        public static Underlying minus(Underlying a, Underlying b) {
            return new Underlying(a.mValue - b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean valueEquals(Underlying a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean valueNotEquals(Underlying a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
        }

        /**
         * Advances arg in place and returns a new object with the old code: arg at Pie 6 becomes 7
         * and the result holds 6.
         */
        public static Underlying postIncrement(Underlying arg) {
            int i = arg.mValue;
            arg.mValue = i + 1;
            return new Underlying(i);
        }

        /**
         * Returns the advanced code, so None 0 yields Rectangle 1 and leaves arg at 1.
         */
        public static Underlying preIncrement(Underlying arg) {
            int i = arg.mValue + 1;
            arg.mValue = i;
            return new Underlying(i);
        }

        /**
         * Lowers arg in place and returns the old code; from None 0 the argument goes to -1.
         */
        public static Underlying postDecrement(Underlying arg) {
            int i = arg.mValue;
            arg.mValue = i - 1;
            return new Underlying(i);
        }

        public static Underlying preDecrement(Underlying arg) {
            int i = arg.mValue - 1;
            arg.mValue = i;
            return new Underlying(i);
        }

        /**
         * Same contract as assignFrom, reading the code from an Int32 without checking it.
         */
        public static Underlying assignFromInt(Underlying a, Int32 b) {
            a.mValue = b.mValue;
            return a.duplicate();
        }

        public static Underlying bitwiseAndInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue & b.mValue);
        }

        public static Underlying bitwiseOrInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue | b.mValue);
        }

        public static Underlying intersectInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue & b.mValue);
        }

        public static Underlying unionInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue | b.mValue);
        }

        public static Underlying bitwiseXorInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue ^ b.mValue);
        }

        public static Underlying plusInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue + b.mValue);
        }

        public static Underlying minusInt(Underlying a, Int32 b) {
            return new Underlying(a.mValue - b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean valueEqualsInt(Underlying a, Int32 b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean valueNotEqualsInt(Underlying a, Int32 b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(Underlying a, Int32 b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(Underlying a, Int32 b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThanInt(Underlying a, Int32 b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThanInt(Underlying a, Int32 b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
        }

        /**
         * Stores b's code into the caller's Int32 a, then returns a.copy(), so a changes too.
         */
        public static Int32 assignToInt(Int32 a, Underlying b) {
            a.mValue = b.mValue;
            return a.copy();
        }

        /**
         * This and bitwiseOrReversed return an Int32, while the remaining Reversed helpers return
         * an Underlying.
         */
        public static Int32 bitwiseAndReversed(Int32 a, Underlying b) {
            return new Int32(a.mValue & b.mValue);
        }

        public static Int32 bitwiseOrReversed(Int32 a, Underlying b) {
            return new Int32(a.mValue | b.mValue);
        }

        public static Underlying intersectReversed(Int32 a, Underlying b) {
            return new Underlying(a.mValue & b.mValue);
        }

        public static Underlying unionReversed(Int32 a, Underlying b) {
            return new Underlying(a.mValue | b.mValue);
        }

        public static Underlying bitwiseXorReversed(Int32 a, Underlying b) {
            return new Underlying(a.mValue ^ b.mValue);
        }

        public static Underlying plusReversed(Int32 a, Underlying b) {
            return new Underlying(a.mValue + b.mValue);
        }

        public static Underlying minusReversed(Int32 a, Underlying b) {
            return new Underlying(a.mValue - b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean valueEqualsReversed(Int32 a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean valueNotEqualsReversed(Int32 a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessOrEqualReversed(Int32 a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualReversed(Int32 a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean lessThanReversed(Int32 a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThanReversed(Int32 a, Underlying b) {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
        }

        /**
         * Accepts any int; only toCurrentObject rejects codes outside 0 to 6.
         */
        public static Underlying fromInt(Int32 arg) {
            return new Underlying(arg.mValue);
        }

        public static Int32 toInt(Underlying arg) {
            return new Int32(arg.mValue);
        }

        /**
         * XOR with -1 equals bitwiseNot: None 0 becomes -1 and Pie 6 becomes -7.
         */
        public Underlying complement() {
            return new Underlying(this.mValue ^ -1);
        }

        public static Underlying bitwiseNot(Underlying arg) {
            return new Underlying(~arg.mValue);
        }

        public boolean isNullable() {
            return false;
        }

        /**
         * Returns the constant's own stored wrapper, not a fresh one.
         */
        public static Underlying underlyingOf(CurrentObject arg) {
            return arg.mUnderlyingValue;
        }

        /**
         * ORs the members' codes; the empty set and {None} both give 0, while {Polygon, Path}
         * gives 7, which matches no constant.
         */
        public static Underlying fromSet(EnumSet<CurrentObject> enumSet) {
            int value = 0;
            for (CurrentObject e : enumSet) {
                value |= e.mUnderlyingValue.mValue;
            }
            return new Underlying(value);
        }

        /**
         * Linear scan; a code with no constant, such as 7 or -1, throws IllegalArgumentException
         * with no message.
         */
        public static CurrentObject toCurrentObject(Underlying arg) {
            for (CurrentObject k : CurrentObject.values()) {
                if (k.mUnderlyingValue.mValue == arg.mValue) {
                    return k;
                }
            }
            throw new IllegalArgumentException();
        }

        // Collects every constant whose bits are all present in the value
        public static EnumSet<CurrentObject> toCurrentObjectSet(Underlying arg) {
            // values() yields a new array each call, so sorting it by ordinal leaves the constants
            // alone.
            CurrentObject[] elements = CurrentObject.values();
            Arrays.sort(elements);
            EnumSet<CurrentObject> result = EnumSet.noneOf(CurrentObject.class);
            int valueToCheck = arg.mValue;
            for (CurrentObject k : elements) {
                // Tracing 6 (Pie): None passes since 0 always does; Rectangle fails; Ellipse
                // passes, leaving 4; Polygon fails; Path passes, leaving 0; Arc and Pie then fail,
                // so the result is {None, Ellipse, Path}.
                if ((k.mUnderlyingValue.mValue & valueToCheck) == k.mUnderlyingValue.mValue) {
                    valueToCheck -= k.mUnderlyingValue.mValue;
                    result.add(k);
                }
            }
            return result;
        }

        /**
         * Goes through toCurrentObject, so any mValue outside 0 to 6 throws.
         */
        @Override
        public Enum<?> toEnum() {
            return toCurrentObject(this);
        }

        @Override
        public EnumSet<?> toEnumSet() {
            return toCurrentObjectSet(this);
        }

        /**
         * Only an object of exactly the Underlying class can compare equal; null and subclasses
         * give false.
         */
        protected com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (!obj.getClass().equals(Underlying.class)) {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying) obj).mValue);
        }

        /**
         * Equal codes give equal hashes, consistent with isEqualTo; the sum with the class hash
         * may wrap.
         */
        protected Int32 computeHashCode() {
            return new Int32(this.mValue + Underlying.class.hashCode());
        }

        /**
         * Creates a new assembly object on each call.
         */
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_Writer_Flash();
        }

        @Override
        public com.belnevo.sfxnet.System.Enum cloneEnum() {
            return duplicate();
        }

        /**
         * Delegates to duplicate, like cloneEnum.
         */
        @Override
        public CloneableValue cloneValue() {
            return duplicate();
        }
    }
}
