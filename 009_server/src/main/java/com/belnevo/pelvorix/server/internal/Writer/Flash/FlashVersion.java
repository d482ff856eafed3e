/*
 * Defines four version constants, each holding an integer from 3 to 6 wrapped in a nested
 * Underlying object that extends the sfxnet Enum base. Underlying carries one mutable int and
 * offers static operator-style helpers. Each helper combines two values, or a value and an Int32,
 * into a fresh Underlying, Int32 or sfxnet Boolean. toUnderlying turns a constant into its shared
 * Underlying, and fromValue turns a value back into a constant by exact match. combineFlags and
 * toFlagSet convert between a value and a set of constants, treating the integers as bit masks.
 */
package com.belnevo.pelvorix.server.internal.Writer.Flash;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum FlashVersion
{
    V3(3),
    V4(4),
    V5(5),
    V6(6);

    /**
     * Created once per constant in the constructor. toUnderlying returns this very object, not a
     * copy, so any helper that writes mValue on it changes the value every later lookup of that
     * constant sees. Such helpers include assignValue, assignInt, copyFrom and the increment and
     * decrement methods.
     */
    public final Underlying mUnderlyingValue;

    private FlashVersion(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        /**
         * Plain int mirrors of the constructor arguments above. Nothing ties the two together, so
         * a changed constructor argument must be changed here as well.
         */
        public static final int V3 = 3;
        public static final int V4 = 4;
        public static final int V5 = 5;
        public static final int V6 = 6;

        /**
         * Public and mutable, and every helper reads it directly. The result-returning helpers
         * build new objects from it and leave their arguments alone, except the assign, increment
         * and decrement helpers, which write into their first argument.
         */
        public int mValue;
        public Underlying()
        {
            // Zero matches none of the four constants. A default-constructed value therefore makes
            // fromValue and g throw, and toFlagSet returns an empty set for it.
            this(0);
        }
        public Underlying(int value)
        {
            mValue = value;
        }
        public Underlying(FlashVersion e)
        {
            // Goes through copyFrom, so the base copy runs and then the constant's mValue is
            // written into this new object's own field.
            assign(toUnderlying(e));
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object v)
        {
            // Base state is copied first. The cast below then requires v to be an Underlying,
            // otherwise a ClassCastException follows the base copy.
            super.copyFrom(v);
            mValue = ((Underlying)v).mValue;
            return this;
        }

        public Underlying assign(Underlying v)
        {
            return (Underlying)copyFrom(v);
        }
        public Underlying duplicate()
        {
            return (Underlying)memberwiseClone();
        }
        /**
         * Acts like an assignment operator: x itself is overwritten and duplicate() of the updated
         * x is returned. For example, x=3 and y=6 leave x holding 6.
         */
        public static Underlying assignValue(Underlying x, Underlying y)
        {
            x.mValue = y.mValue;
            return x.duplicate();
        }
        public static Underlying bitwiseAnd(Underlying x, Underlying y)
        {
            return new Underlying(x.mValue & y.mValue);
        }
        public static Underlying bitwiseOr(Underlying x, Underlying y)
        {
            return new Underlying(x.mValue | y.mValue);
        }
        /**
         * Computes the same result as bitwiseAnd, and neither argument is modified; bitwiseOrCopy
         * likewise matches bitwiseOr.
         */
        public static Underlying bitwiseAndCopy(Underlying x, Underlying y)
        {
            return new Underlying(x.mValue & y.mValue);
        }
        public static Underlying bitwiseOrCopy(Underlying x, Underlying y)
        {
            return new Underlying(x.mValue | y.mValue);
        }
        public static Underlying bitwiseXor(Underlying x, Underlying y)
        {
            return new Underlying(x.mValue ^ y.mValue);
        }
        /**
         * Uses plain int arithmetic, so results wrap on overflow and need not match any constant.
         * For example, V5 plus V6 gives 11, which fromValue rejects.
         */
        public static Underlying add(Underlying x, Underlying y)
        {
            return new Underlying(x.mValue + y.mValue);
        }
        public static Underlying subtract(Underlying x, Underlying y)
        {
            return new Underlying(x.mValue - y.mValue);
        }
        /**
         * Comparisons wrap the outcome of comparing the two mValue fields in an sfxnet Boolean
         * instead of returning a Java boolean.
         */
        public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue == y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue != y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue <= y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue >= y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue < y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue > y.mValue);
        }
        /**
         * Returns a new object with the old value while bumping x itself. If x holds 5, the result
         * holds 5 and x is left at 6; preIncrement would return 6. The decrement pair mirrors
         * this.
         */
        public static Underlying postIncrement(Underlying x)
        {
            return new Underlying(x.mValue++);
        }
        public static Underlying preIncrement(Underlying x)
        {
            return new Underlying(++x.mValue);
        }
        public static Underlying postDecrement(Underlying x)
        {
            return new Underlying(x.mValue--);
        }
        public static Underlying preDecrement(Underlying x)
        {
            return new Underlying(--x.mValue);
        }
        /**
         * The Int32 variants below repeat the operators above with the right-hand value read from
         * an Int32. assignInt writes into x exactly as assignValue does.
         */
        public static Underlying assignInt(Underlying x, Int32 y)
        {
            x.mValue = y.mValue;
            return x.duplicate();
        }
        public static Underlying bitwiseAndInt(Underlying x, Int32 y)
        {
            return new Underlying(x.mValue & y.mValue);
        }
        public static Underlying bitwiseOrInt(Underlying x, Int32 y)
        {
            return new Underlying(x.mValue | y.mValue);
        }
        public static Underlying bitwiseAndIntCopy(Underlying x, Int32 y)
        {
            return new Underlying(x.mValue & y.mValue);
        }
        public static Underlying bitwiseOrIntCopy(Underlying x, Int32 y)
        {
            return new Underlying(x.mValue | y.mValue);
        }
        public static Underlying bitwiseXorInt(Underlying x, Int32 y)
        {
            return new Underlying(x.mValue ^ y.mValue);
        }
        public static Underlying addInt(Underlying x, Int32 y)
        {
            return new Underlying(x.mValue + y.mValue);
        }
        public static Underlying subtractInt(Underlying x, Int32 y)
        {
            return new Underlying(x.mValue - y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean equalToInt(Underlying x, Int32 y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue == y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean notEqualToInt(Underlying x, Int32 y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue != y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(Underlying x, Int32 y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue <= y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(Underlying x, Int32 y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue >= y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessThanInt(Underlying x, Int32 y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue < y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterThanInt(Underlying x, Int32 y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue > y.mValue);
        }
        /**
         * Mirror image of assignInt: the Int32 x is overwritten with y's value and x.copy() is
         * returned.
         */
        public static Int32 assignToInt(Int32 x, Underlying y)
        {
            x.mValue = y.mValue;
            return x.copy();
        }
        public static Int32 intBitwiseAnd(Int32 x, Underlying y)
        {
            return new Int32(x.mValue & y.mValue);
        }
        public static Int32 intBitwiseOr(Int32 x, Underlying y)
        {
            return new Int32(x.mValue | y.mValue);
        }
        /**
         * These helpers take the Int32 on the left but still return an Underlying. intBitwiseAnd
         * and intBitwiseOr above return an Int32 instead.
         */
        public static Underlying underlyingBitwiseAnd(Int32 x, Underlying y)
        {
            return new Underlying(x.mValue & y.mValue);
        }
        public static Underlying underlyingBitwiseOr(Int32 x, Underlying y)
        {
            return new Underlying(x.mValue | y.mValue);
        }
        public static Underlying underlyingBitwiseXor(Int32 x, Underlying y)
        {
            return new Underlying(x.mValue ^ y.mValue);
        }
        public static Underlying underlyingAdd(Int32 x, Underlying y)
        {
            return new Underlying(x.mValue + y.mValue);
        }
        public static Underlying underlyingSubtract(Int32 x, Underlying y)
        {
            return new Underlying(x.mValue - y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean intEqualTo(Int32 x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue == y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean intNotEqualTo(Int32 x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue != y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean intLessOrEqual(Int32 x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue <= y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean intGreaterOrEqual(Int32 x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue >= y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean intLessThan(Int32 x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue < y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean intGreaterThan(Int32 x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue > y.mValue);
        }
        public static Underlying fromInt(Int32 value)
        {
            return new Underlying(value.mValue);
        }
        public static Int32 toInt(Underlying e)
        {
            return new Int32(e.mValue);
        }
        /**
         * Bitwise complement over all 32 bits; for example, V3's 3 becomes -4. bitwiseNot does the
         * same for a passed argument.
         */
        public Underlying complement()
        {
            return new Underlying(~mValue);
        }
        public static Underlying bitwiseNot(Underlying e)
        {
            return new Underlying(~e.mValue);
        }
        /**
         * Returns false whatever mValue holds.
         */
        public boolean f()
        {
            return false;
        }
        public static Underlying toUnderlying(FlashVersion e)
        {
            return e.mUnderlyingValue;
        }
        /**
         * ORs together the codes of all set members, and an empty set gives 0. Since 3|4 is 7,
         * {V3, V4} yields a value that is not itself a constant.
         */
        public static Underlying combineFlags(EnumSet<FlashVersion> flags)
        {
            int result = 0;
            for (FlashVersion flag : flags)
            {
                result |= toUnderlying(flag).mValue;
            }
            return new Underlying(result);
        }
        /**
         * Scans constants in declaration order and returns the first whose code equals
         * value.mValue exactly. Anything else, such as 0 or the 7 from combineFlags({V3, V4}),
         * throws IllegalArgumentException.
         */
        public static FlashVersion fromValue(Underlying value)
        {
            for (FlashVersion e : FlashVersion.values())
            {
                if (toUnderlying(e).mValue == value.mValue)
                    return e;
            }

            throw new IllegalArgumentException();
        }
        // Collects every constant whose bits are all contained in the value
        public static EnumSet<FlashVersion> toFlagSet(Underlying value)
        {
            // Arrays.sort orders enum constants by ordinal, which is declaration order, so smaller
            // codes are tried first. Each match subtracts its code from mask, so later constants
            // must fit into what remains. For 7: V3 matches leaving 4, V4 matches leaving 0, then
            // V5 and V6 fail, giving {V3, V4}.
            FlashVersion[] flags = FlashVersion.values();
            Arrays.sort(flags);

            EnumSet<FlashVersion> set = EnumSet.noneOf(FlashVersion.class);

            int mask = value.mValue;
            for (FlashVersion flag : flags)
            {
                if ((toUnderlying(flag).mValue & mask) == toUnderlying(flag).mValue)
                {
                    mask -= toUnderlying(flag).mValue;
                    set.add(flag);
                }
            }

            return set;
        }
        /**
         * Resolves this value to one constant through fromValue, so an unmatched value throws the
         * same exception.
         */
        public java.lang.Enum<?> g()
        {
            return fromValue(this);
        }
        /**
         * Returns the result of toFlagSet for this value.
         */
        public java.util.EnumSet<?> h()
        {
            return toFlagSet(this);
        }

        /**
         * Only the exact Underlying class qualifies, so a subclass instance never compares equal;
         * otherwise mValue alone decides.
         */
        protected com.belnevo.sfxnet.System.Boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null)
                return new com.belnevo.sfxnet.System.Boolean(false);
            if (!obj.getClass().equals(Underlying.class))
                return new com.belnevo.sfxnet.System.Boolean(false);
            Underlying other = (Underlying)obj;

            return new com.belnevo.sfxnet.System.Boolean(mValue == other.mValue);
        }

        /**
         * Adds mValue to the class object's identity hash. Equal values hash equally within one
         * run, but the number can differ between JVM runs.
         */
        protected com.belnevo.sfxnet.System.Int32 i()
        {
            return new com.belnevo.sfxnet.System.Int32(Underlying.class.hashCode() + mValue);
        }

        /**
         * Builds a new assembly object on every call rather than reusing one.
         */
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_Writer_Flash();
        }

        /**
         * Both copy methods delegate to duplicate, returning it typed as the sfxnet Enum or
         * ValueType.
         */
        public com.belnevo.sfxnet.System.Enum typedCopy()
        {
            return duplicate();
        }

        public com.belnevo.sfxnet.internal.ValueType copyAsValueType()
        {
            return duplicate();
        }

    }
}
