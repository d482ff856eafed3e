/*
 * Maps three font sources to the integer codes 0, 1 and 2, and pairs each constant with a mutable
 * Underlying wrapper so the codes can take part in the sfxnet Enum machinery. Underlying supplies
 * operator-style static methods for bitwise, arithmetic, comparison and increment operations over
 * Underlying and Int32 operands. Each yields a new wrapper, Int32 or Boolean, and only the assign
 * and increment/decrement forms change an argument. Conversions run both ways between a code and a
 * constant (toFont, fromFont) and between a code and an EnumSet (toSet, fromSet). Each constant
 * builds its wrapper once in its constructor, and fromFont hands out that same instance.
 */
package com.belnevo.pelvorix.server.internal.Maps;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.EnumValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum ElementFont {
    FromStyleAttribute(0),
    FromSvg(1),
    FromChart(2);

    /**
     * Built once per constant and shared: fromFont and toFont compare against this object's
     * mValue, so changing it changes what the constant maps to.
     */
    public final Underlying mUnderlyingValue;

    ElementFont(int ordinalValue) {
        mUnderlyingValue = new Underlying(ordinalValue);
    }

    /**
     * Mutable holder for one int code; mValue need not match a declared constant, since bitwise
     * and arithmetic results such as 1 | 2 = 3 or ~0 = -1 are stored as they are.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public int mValue;

        /**
         * Raw codes that mirror the enum's constructor arguments; keep both in step when a
         * constant is added.
         */
        public static final int FromStyleAttribute = 0;
        public static final int FromSvg = 1;
        public static final int FromChart = 2;

        /**
         * Starts at 0, the code of FromStyleAttribute.
         */
        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            mValue = value;
        }

        /**
         * Goes through copyFrom and so through assignFrom, which first lets the base Enum copy its
         * state and then takes the constant's mValue.
         */
        public Underlying(ElementFont value) {
            this.copyFrom(value.mUnderlyingValue);
        }

        @Override
        public Object assignFrom(Object obj) {
            super.assignFrom(obj);
            // The cast throws ClassCastException when obj is not an Underlying, and only after
            // super.assignFrom has already run.
            this.mValue = ((Underlying)obj).mValue;
            return this;
        }

        public Underlying copyFrom(Underlying other) {
            return (Underlying)this.assignFrom(other);
        }

        /**
         * Returns whatever the base copy() produces, cast back to Underlying; assign, asSystemEnum
         * and asEnumValue all go through it.
         */
        public Underlying self() {
            return (Underlying)copy();
        }

        /**
         * Writes value2's code into value1 in place, so the caller's object changes, then returns
         * self() of value1.
         */
        public static Underlying assign(Underlying value1, Underlying value2) {
            value1.mValue = value2.mValue;
            return value1.self();
        }
        /**
         * and and andFlags, like or and orFlags, compute the same result; none of the binary
         * operators modify their arguments.
         */
        public static Underlying and(Underlying value1, Underlying value2) {
            return new Underlying(value1.mValue & value2.mValue);
        }
        public static Underlying or(Underlying value1, Underlying value2) {
            return new Underlying(value1.mValue | value2.mValue);
        }
        public static Underlying andFlags(Underlying value1, Underlying value2) {
            return new Underlying(value1.mValue & value2.mValue);
        }
        public static Underlying orFlags(Underlying value1, Underlying value2) {
            return new Underlying(value1.mValue | value2.mValue);
        }
        public static Underlying xor(Underlying value1, Underlying value2) {
            return new Underlying(value1.mValue ^ value2.mValue);
        }

        public static Underlying add(Underlying value1, Underlying value2) {
            return new Underlying(value1.mValue + value2.mValue);
        }

        public static Underlying subtract(Underlying value1, Underlying value2) {
            return new Underlying(value1.mValue - value2.mValue);
        }
        public static Boolean equals(Underlying value1, Underlying value2) {
            return new Boolean(value1.mValue == value2.mValue);
        }
        public static Boolean notEquals(Underlying value1, Underlying value2) {
            return new Boolean(value1.mValue != value2.mValue);
        }
        public static Boolean lessOrEqual(Underlying value1, Underlying value2) {
            return new Boolean(value1.mValue <= value2.mValue);
        }
        public static Boolean greaterOrEqual(Underlying value1, Underlying value2) {
            return new Boolean(value1.mValue >= value2.mValue);
        }
        public static Boolean lessThan(Underlying value1, Underlying value2) {
            return new Boolean(value1.mValue < value2.mValue);
        }
        public static Boolean greaterThan(Underlying value1, Underlying value2) {
            return new Boolean(value1.mValue > value2.mValue);
        }

        /**
         * Returns a wrapper holding the old code while value1 itself moves up by one: mValue 1
         * gives a result of 1 and leaves value1 at 2, whereas preIncrement would return 2.
         */
        public static Underlying postIncrement(Underlying value1) {
            return new Underlying(value1.mValue++);
        }

        public static Underlying preIncrement(Underlying value1) {
            return new Underlying(++value1.mValue);
        }

        /**
         * Same pattern downwards: mValue 0 returns 0 and leaves value1 at -1, a code that no
         * constant has.
         */
        public static Underlying postDecrement(Underlying value1) {
            return new Underlying(value1.mValue--);
        }

        public static Underlying preDecrement(Underlying value1) {
            return new Underlying(--value1.mValue);
        }

        /**
         * These overloads take a plain Int32 right operand and read its mValue directly, so any
         * int is accepted without being checked against the declared codes.
         */
        public static Underlying assign(Underlying value1, Int32 value2) {
            value1.mValue = value2.mValue;
            return value1.self();
        }
        public static Underlying and(Underlying value1, Int32 value2) {
            return new Underlying(value1.mValue & value2.mValue);
        }
        public static Underlying or(Underlying value1, Int32 value2) {
            return new Underlying(value1.mValue | value2.mValue);
        }
        public static Underlying andFlags(Underlying value1, Int32 value2) {
            return new Underlying(value1.mValue & value2.mValue);
        }
        public static Underlying orFlags(Underlying value1, Int32 value2) {
            return new Underlying(value1.mValue | value2.mValue);
        }
        public static Underlying xor(Underlying value1, Int32 value2) {
            return new Underlying(value1.mValue ^ value2.mValue);
        }

        public static Underlying add(Underlying value1, Int32 value2) {
            return new Underlying(value1.mValue + value2.mValue);
        }

        public static Underlying subtract(Underlying value1, Int32 value2) {
            return new Underlying(value1.mValue - value2.mValue);
        }
        public static Boolean equals(Underlying value1, Int32 value2) {
            return new Boolean(value1.mValue == value2.mValue);
        }
        public static Boolean notEquals(Underlying value1, Int32 value2) {
            return new Boolean(value1.mValue != value2.mValue);
        }
        public static Boolean lessOrEqual(Underlying value1, Int32 value2) {
            return new Boolean(value1.mValue <= value2.mValue);
        }
        public static Boolean greaterOrEqual(Underlying value1, Int32 value2) {
            return new Boolean(value1.mValue >= value2.mValue);
        }
        public static Boolean lessThan(Underlying value1, Int32 value2) {
            return new Boolean(value1.mValue < value2.mValue);
        }
        public static Boolean greaterThan(Underlying value1, Int32 value2) {
            return new Boolean(value1.mValue > value2.mValue);
        }

        /**
         * With Int32 on the left, assign writes into the Int32 and returns its duplicate(); and
         * and or keep the Int32 result type, while andFlags, orFlags, xor, add and subtract return
         * Underlying.
         */
        public static Int32 assign(Int32 value1, Underlying value2) {
            value1.mValue = value2.mValue;
            return value1.duplicate();
        }
        public static Int32 and(Int32 value1, Underlying value2) {
            return new Int32(value1.mValue & value2.mValue);
        }
        public static Int32 or(Int32 value1, Underlying value2) {
            return new Int32(value1.mValue | value2.mValue);
        }
        public static Underlying andFlags(Int32 value1, Underlying value2) {
            return new Underlying(value1.mValue & value2.mValue);
        }
        public static Underlying orFlags(Int32 value1, Underlying value2) {
            return new Underlying(value1.mValue | value2.mValue);
        }
        public static Underlying xor(Int32 value1, Underlying value2) {
            return new Underlying(value1.mValue ^ value2.mValue);
        }

        public static Underlying add(Int32 value1, Underlying value2) {
            return new Underlying(value1.mValue + value2.mValue);
        }

        public static Underlying subtract(Int32 value1, Underlying value2) {
            return new Underlying(value1.mValue - value2.mValue);
        }
        public static Boolean equals(Int32 value1, Underlying value2) {
            return new Boolean(value1.mValue == value2.mValue);
        }
        public static Boolean notEquals(Int32 value1, Underlying value2) {
            return new Boolean(value1.mValue != value2.mValue);
        }
        public static Boolean lessOrEqual(Int32 value1, Underlying value2) {
            return new Boolean(value1.mValue <= value2.mValue);
        }
        public static Boolean greaterOrEqual(Int32 value1, Underlying value2) {
            return new Boolean(value1.mValue >= value2.mValue);
        }
        public static Boolean lessThan(Int32 value1, Underlying value2) {
            return new Boolean(value1.mValue < value2.mValue);
        }
        public static Boolean greaterThan(Int32 value1, Underlying value2) {
            return new Boolean(value1.mValue > value2.mValue);
        }

        public static Underlying fromInt(Int32 value) {
            return new Underlying(value.mValue);
        }

        public static Int32 toInt(Underlying value) {
            return new Int32(value.mValue);
        }

        /**
         * Bitwise not of the code, e.g. 1 becomes -2; passing such a result to toFont throws.
         */
        public Underlying complement() {
            return new Underlying(~mValue);
        }

        public static Underlying complement(Underlying value) {
            return new Underlying(~value.mValue);
        }

        /**
         * Returns false whatever mValue holds.
         */
        public boolean isSet() {
            return false;
        }

        /**
         * Hands back the constant's own wrapper, not a new one, so applying assign or the
         * increment methods to the result alters that constant's mapping.
         */
        public static Underlying fromFont(ElementFont value) {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the codes of the given constants; FromStyleAttribute is 0 and adds nothing, so
         * {FromStyleAttribute, FromChart} and {FromChart} both give 2, and an empty set gives 0.
         */
        public static Underlying fromSet(EnumSet<ElementFont> values) {
            int result = 0;
            for (ElementFont value : values) {
                result |= value.mUnderlyingValue.mValue;
            }
            return new Underlying(result);
        }

        /**
         * Linear scan over the declared constants; only an exact code match succeeds, so a
         * combined code such as 3 throws IllegalArgumentException.
         */
        public static ElementFont toFont(Underlying value) {
            for (ElementFont font : ElementFont.values()) {
                if (font.mUnderlyingValue.mValue == value.mValue) {
                    return font;
                }
            }
            throw new IllegalArgumentException();
        }

        // Collects every constant whose bits are all contained in the value.
        public static EnumSet<ElementFont> toSet(Underlying value) {
            ElementFont[] fonts = ElementFont.values();
            // Enum natural order is declaration order, so the scan runs over codes 0, 1, 2.
            Arrays.sort(fonts);
            EnumSet<ElementFont> result = EnumSet.noneOf(ElementFont.class);
            int valueInt = value.mValue;
            for (ElementFont font : fonts) {
                // A constant with code 0 always passes this test, so FromStyleAttribute is in
                // every result. Example for 2: FromStyleAttribute passes, FromSvg fails since 1 &
                // 2 is 0, and FromChart passes, giving {FromStyleAttribute, FromChart}.
                if ((font.mUnderlyingValue.mValue & valueInt) == font.mUnderlyingValue.mValue) {
                    // Removes the matched bits so that later constants are tested against what
                    // remains; for 3, FromSvg leaves 2, which FromChart then takes, ending at 0.
                    valueInt -= font.mUnderlyingValue.mValue;
                    result.add(font);
                }
            }
            return result;
        }

        /**
         * Throws like toFont when the code is not exactly one declared constant.
         */
        public java.lang.Enum<?> toEnum() {
            return toFont(this);
        }

        /**
         * Unlike toEnum this never throws, since any code yields a set containing at least
         * FromStyleAttribute.
         */
        public EnumSet<?> toEnumSet() {
            return toSet(this);
        }

        /**
         * Equality needs the exact class Underlying, so a subclass instance never compares equal,
         * even with the same code.
         */
        protected Boolean valueEquals(Object obj) {
            if (obj == null) {
                return new Boolean(false);
            }
            if (!(obj.getClass().equals(Underlying.class))) {
                return new Boolean(false);
            }
            return new Boolean(mValue == ((Underlying) obj).mValue);
        }

        /**
         * Class hash plus code, so two wrappers that valueEquals accepts also share a hash; the
         * sum wraps on int overflow.
         */
        protected Int32 getHash() {
            return new Int32(Underlying.class.hashCode() + mValue);
        }

        /**
         * Each call builds a new assembly object.
         */
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_Maps();
        }

        /**
         * Both views return the result of self().
         */
        public com.belnevo.sfxnet.System.Enum asSystemEnum() {
            return self();
        }

        public EnumValue asEnumValue() {
            return self();
        }
    }

}
