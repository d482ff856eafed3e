/*
 * Defines three constants, None, Interactive and Default, each bound during class initialisation
 * to its own Underlying object holding an int code, with Default reusing Interactive's code of 1.
 * Underlying's static helpers read mValue from Underlying or Int32 operands and return new
 * results. assign and the increment and decrement helpers also write into an operand. combine,
 * toImageMapFlags and toEnumSet convert between sets, single constants and raw codes, and c and i
 * compare and hash by code alone. Because two constants share a code, converting a code back can
 * yield only one of them.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Default and Interactive stay distinct Java constants with separate Underlying objects, yet carry
 * the same code.
 */
public enum ImageMapFlags {
	None(Underlying.None),
	Interactive(Underlying.Interactive),
	Default(Underlying.Default);
    
	ImageMapFlags(int value) {
		mUnderlyingValue = new Underlying(value);
	}
	
	/**
	 * Final reference to a mutable object: changing its public mValue changes the code this
	 * constant reports to every later reader.
	 */
	public final Underlying mUnderlyingValue;	
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum  {
        public static final int None = 0;
        public static final int Interactive = 1;
        /**
         * Alias of Interactive, so Default compares equal to Interactive under every comparison
         * helper and under c.
         */
        public static final int Default = Interactive;
        
        public Underlying() {
        	this(None);
        }
        public Underlying(int i) {
			mValue = i;
		}
        
        /**
         * Routes through assign and then b, so the base-class b sees the constant's Underlying
         * before mValue is copied.
         */
        public Underlying(final ImageMapFlags rhs) {
            assign(rhs.mUnderlyingValue);
        }
        
        public Underlying assign(final Underlying rhs) {
            return (Underlying) b(rhs);
        }
        
        public Underlying copy() {
            return (Underlying) bT();
        }

        /**
         * Runs the base b, then copies mValue; the cast throws ClassCastException when source is
         * not an Underlying.
         */
        @Override
        public com.belnevo.sfxnet.System.Object b(final com.belnevo.sfxnet.System.Object source) {
            super.b(source);
            mValue = ((Underlying)source).mValue;
            return this;
        }
        
        /**
         * Mutates lhs in place and returns copy() of it, so the caller's lhs changes too.
         */
        public static Underlying assign(final Underlying lhs, final Underlying rhs) {
            lhs.mValue = rhs.mValue;
            return lhs.copy();
        }
        /**
         * and and bitwiseAnd, and likewise or and bitwiseOr, give identical results for two
         * Underlying operands; None and Interactive gives 0, or gives 1.
         */
        public static Underlying and(final Underlying lhs, final Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }
        public static Underlying or(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }
        public static Underlying bitwiseAnd(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }
        public static Underlying bitwiseOr(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }
        public static Underlying xor(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue ^ rhs.mValue);
        }
        /**
         * Int arithmetic that wraps on overflow; Interactive plus Default gives 2, which matches
         * no constant.
         */
        public static Underlying add(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue + rhs.mValue);
        }
        public static Underlying subtract(Underlying lhs, Underlying rhs) {
            return new Underlying(lhs.mValue - rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
        }
        /**
         * Both forms mutate value.mValue. From Interactive (1), postIncrement returns 1 and leaves
         * 2, while preIncrement returns 2.
         */
        public static Underlying postIncrement(Underlying value) {
            return new Underlying(value.mValue++);
        }
        public static Underlying preIncrement(Underlying value) {
            return new Underlying(++value.mValue);
        }
        public static Underlying postDecrement(Underlying value) {
            return new Underlying(value.mValue--);
        }
        public static Underlying preDecrement(Underlying value) {
            return new Underlying(--value.mValue);
        }

        /**
         * In-place write with the code taken from an Int32.
         */
        public static Underlying assign(Underlying lhs, Int32 rhs) {
            lhs.mValue = rhs.mValue;
            return lhs.copy();
        }
        public static Underlying and(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }
        public static Underlying or(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }
        public static Underlying bitwiseAnd(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }
        public static Underlying bitwiseOr(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }
        public static Underlying xor(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue ^ rhs.mValue);
        }
        public static Underlying add(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue + rhs.mValue);
        }
        public static Underlying subtract(Underlying lhs, Int32 rhs) {
            return new Underlying(lhs.mValue - rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying lhs, Int32 rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
        }

        /**
         * Writes into the Int32 operand and returns its copy().
         */
        public static Int32 assign(Int32 lhs, Underlying rhs) {
            lhs.mValue = rhs.mValue;
            return lhs.copy();
        }

        /**
         * With an Int32 on the left, and and or return Int32, while the other helpers return
         * Underlying.
         */
        public static Int32 and(Int32 lhs, Underlying rhs) {
            return new Int32(lhs.mValue & rhs.mValue);
        }
        public static Int32 or(Int32 lhs, Underlying rhs) {
            return new Int32(lhs.mValue | rhs.mValue);
        }
        public static Underlying bitwiseAnd(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue & rhs.mValue);
        }
        public static Underlying bitwiseOr(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue | rhs.mValue);
        }
        public static Underlying xor(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue ^ rhs.mValue);
        }
        public static Underlying add(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue + rhs.mValue);
        }
        public static Underlying subtract(Int32 lhs, Underlying rhs) {
            return new Underlying(lhs.mValue - rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean equalTo(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean notEqualTo(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessThan(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
        }

        public static com.belnevo.sfxnet.System.Boolean greaterThan(Int32 lhs, Underlying rhs) {
            return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
        }
        
        /**
         * Equivalent to constructing with rhs.mValue; no range check.
         */
        public static Underlying fromInt(final Int32 rhs) {
            Underlying lhs = new Underlying(0);
            lhs.mValue = rhs.mValue;
            return lhs;
        }

        public static Int32 toInt(final Underlying rhs) {
            return new Int32(rhs.mValue);
        }

        /**
         * Bitwise NOT; Interactive (1) becomes -2.
         */
        public Underlying complement() {
            return new Underlying(~mValue);
        }
        public static Underlying complement(Underlying value) {
            return new Underlying(~value.mValue);
        }
        
        public boolean f() {
            return true;
        }
        
        public int mValue;

        /**
         * Returns the constant's own object, so mutating helpers applied to it change that
         * constant.
         */
        public static Underlying underlyingOf(ImageMapFlags value) {
            return value.mUnderlyingValue;
        }
        
        /**
         * {Interactive, Default} combines to 1, the same as either alone; an empty set gives None
         * (0).
         */
        public static Underlying combine(EnumSet<ImageMapFlags> values) {
            int newValue = 0;
            for (ImageMapFlags v : values) {
                newValue |= v.mUnderlyingValue.mValue;
            }
            return new Underlying(newValue);
        }
        
        /**
         * Interactive precedes Default in ordinal order, so code 1 always returns Interactive and
         * Default is never returned; code 2 or above, or any negative code, throws
         * IllegalArgumentException.
         */
        public static ImageMapFlags toImageMapFlags(Underlying combination) {
            for (ImageMapFlags v : ImageMapFlags.values()) {
                if (v.mUnderlyingValue.mValue == combination.mValue) {
                    return v;
                }
            }
            throw new IllegalArgumentException();
        }
        
        // Adds every value whose bits are all still present in the remaining combination.
        public static EnumSet<ImageMapFlags> toEnumSet(Underlying combination) {
            ImageMapFlags[] values = ImageMapFlags.values();
            Arrays.sort(values);
            EnumSet<ImageMapFlags> result = EnumSet.noneOf(ImageMapFlags.class);
            int u = combination.mValue;
            // For 1: None (0) is added, Interactive leaves 0, and Default then fails, giving
            // {None, Interactive}; for 0 the result is {None}.
            for (ImageMapFlags v : values) {
                if ((v.mUnderlyingValue.mValue & u) != v.mUnderlyingValue.mValue) continue;
                u -= v.mUnderlyingValue.mValue;
                result.add(v);
            }
            return result;
        }

        /**
         * g throws for codes with no constant; h returns a set containing None for any code.
         */
        public Enum<?> g() {return toImageMapFlags(this);}
        public EnumSet<?> h() {return toEnumSet(this);}

        /**
         * Requires exactly class Underlying and an equal code; null gives false, so Default's
         * object equals Interactive's.
         */
        protected com.belnevo.sfxnet.System.Boolean c(final com.belnevo.sfxnet.System.Object obj) {
            if (null == obj) return new com.belnevo.sfxnet.System.Boolean(false);
            if (false == obj.getClass().equals(Underlying.class)) return new com.belnevo.sfxnet.System.Boolean(false);
            return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)obj).mValue);
        }

        /**
         * Class hash plus the code, keeping hashes consistent with c; Default and Interactive hash
         * alike.
         */
        protected Int32 i() {
            return new Int32(Underlying.class.hashCode() + mValue);
        }

		/**
		 * Builds a new object on each call.
		 */
		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms();
		}

        /**
         * typedCopy and k both return copy().
         */
        public com.belnevo.sfxnet.System.Enum typedCopy() {return copy();}

        public com.belnevo.sfxnet.internal.dm k() {return copy();}
    }
}
