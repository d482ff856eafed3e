/*
 * Defines antialiasing modes as bit flags and pairs them with a mutable int wrapper, Underlying,
 * which carries a mode value through the framework's Enum base. Underlying's bitwise, arithmetic
 * and comparison operators accept Underlying or Int32 operands and return new objects. assign and
 * the increment and decrement operators also change their first argument. combine ORs a set of
 * modes into one value, toModes finds the single constant with an equal value, and toFlags splits
 * a value back into a set.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * Text (1) and Graphic (2) occupy separate bits, All (3) equals their OR, and None is 0.
 */
public enum AntialiasingModes {
	
	None(0), 
	Text(1), 
	Graphic(2), 
	All(3);
	
	/**
	 * One object shared by every use of the constant; the mutating operators change what they are
	 * given, so hand them fromModes or copy() results instead.
	 */
	public final Underlying mUnderlyingValue;
	
	private AntialiasingModes(int v) {
		this.mUnderlyingValue = new Underlying(v);
	}
	
	/**
	 * Stores the raw value in a public int, so it can hold numbers that match no constant, such as
	 * 4 or -1.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		
		/**
		 * These literals are separate from the enum arguments above; keep both in step when a mode
		 * changes.
		 */
		public static final int None = 0;
		public static final int Text = 1;
		public static final int Graphic = 2;
		public static final int All = 3;
		public int mValue;
		
		public Underlying() {
			this(0);
		}
		
		public Underlying(int value) {
			this.mValue = value;
		}
		
		/**
		 * Copies the constant's number into a new object through assignFrom, so later changes to
		 * this object leave the constant alone.
		 */
		public Underlying(AntialiasingModes mE) {
			this.assignFrom(mE.mUnderlyingValue);
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object src) {
			super.copyFrom(src);
			this.mValue = ((Underlying) src).mValue;
			return this;
		}
		
		public Underlying assignFrom(Underlying mE) {
			return (Underlying) this.copyFrom(mE);
		}
		
		public Underlying copy() {
			return (Underlying) this.memberwiseClone();
		}
		
		/**
		 * Writes rhs's value into mE itself and returns a separate copy, so changing the result
		 * does not reach mE.
		 */
		public static Underlying assign(Underlying mE, Underlying rhs) {
			mE.mValue = rhs.mValue;
			return mE.copy();
		}
		
		public static Underlying bitAnd(Underlying mE, Underlying rhs) {
			return new Underlying(mE.mValue & rhs.mValue);
		}
		
		public static Underlying bitOr(Underlying mE, Underlying rhs) {
			return new Underlying(mE.mValue | rhs.mValue);
		}
		
		/**
		 * Computes the same result as bitAnd; bitOrAlt likewise matches bitOr.
		 */
		public static Underlying bitAndAlt(Underlying mE, Underlying rhs) {
			return new Underlying(mE.mValue & rhs.mValue);
		}
		
		public static Underlying bitOrAlt(Underlying mE, Underlying rhs) {
			return new Underlying(mE.mValue | rhs.mValue);
		}
		
		public static Underlying bitXor(Underlying mE, Underlying rhs) {
			return new Underlying(mE.mValue ^ rhs.mValue);
		}
		
		/**
		 * Plain int arithmetic, so results can fall outside the constants: All plus Text gives 4,
		 * which toModes rejects.
		 */
		public static Underlying add(Underlying mE, Underlying rhs) {
			return new Underlying(mE.mValue + rhs.mValue);
		}
		
		public static Underlying subtract(Underlying mE, Underlying rhs) {
			return new Underlying(mE.mValue - rhs.mValue);
		}
		
		public static Boolean equal(Underlying mE, Underlying rhs) {
			return new Boolean(mE.mValue == rhs.mValue);
		}
		
		public static Boolean notEqual(Underlying mE, Underlying rhs) {
			return new Boolean(mE.mValue != rhs.mValue);
		}
		
		public static Boolean lessOrEqual(Underlying mE, Underlying rhs) {
			return new Boolean(mE.mValue <= rhs.mValue);
		}
		
		public static Boolean greaterOrEqual(Underlying mE, Underlying rhs) {
			return new Boolean(mE.mValue >= rhs.mValue);
		}
		
		public static Boolean less(Underlying mE, Underlying rhs) {
			return new Boolean(mE.mValue < rhs.mValue);
		}
		
		public static Boolean greater(Underlying mE, Underlying rhs) {
			return new Boolean(mE.mValue > rhs.mValue);
		}
		
		/**
		 * Increments mE in place and returns a new object holding the old value: from 1, mE
		 * becomes 2 and the result holds 1.
		 */
		public static Underlying postIncrement(Underlying mE) {
			return new Underlying(mE.mValue++);
		}
		
		/**
		 * Increments mE in place and returns the new value.
		 */
		public static Underlying preIncrement(Underlying mE) {
			return new Underlying(++mE.mValue);
		}
		
		public static Underlying postDecrement(Underlying mE) {
			return new Underlying(mE.mValue--);
		}
		
		public static Underlying preDecrement(Underlying mE) {
			return new Underlying(--mE.mValue);
		}
		
		public static Underlying assign(Underlying mE, Int32 rhs) {
			mE.mValue = rhs.mValue;
			return mE.copy();
		}
		
		public static Underlying bitAnd(Underlying mE, Int32 rhs) {
			return new Underlying(mE.mValue & rhs.mValue);
		}
		
		public static Underlying bitOr(Underlying mE, Int32 rhs) {
			return new Underlying(mE.mValue | rhs.mValue);
		}
		
		public static Underlying bitAndAlt(Underlying mE, Int32 rhs) {
			return new Underlying(mE.mValue & rhs.mValue);
		}
		
		public static Underlying bitOrAlt(Underlying mE, Int32 rhs) {
			return new Underlying(mE.mValue | rhs.mValue);
		}
		
		public static Underlying bitXor(Underlying mE, Int32 rhs) {
			return new Underlying(mE.mValue ^ rhs.mValue);
		}
		
		public static Underlying add(Underlying mE, Int32 rhs) {
			return new Underlying(mE.mValue + rhs.mValue);
		}
		
		public static Underlying subtract(Underlying mE, Int32 rhs) {
			return new Underlying(mE.mValue - rhs.mValue);
		}
		
		public static Boolean equal(Underlying mE, Int32 rhs) {
			return new Boolean(mE.mValue == rhs.mValue);
		}
		
		public static Boolean notEqual(Underlying mE, Int32 rhs) {
			return new Boolean(mE.mValue != rhs.mValue);
		}
		
		public static Boolean lessOrEqual(Underlying mE, Int32 rhs) {
			return new Boolean(mE.mValue <= rhs.mValue);
		}
		
		public static Boolean greaterOrEqual(Underlying mE, Int32 rhs) {
			return new Boolean(mE.mValue >= rhs.mValue);
		}
		
		public static Boolean less(Underlying mE, Int32 rhs) {
			return new Boolean(mE.mValue < rhs.mValue);
		}
		
		public static Boolean greater(Underlying mE, Int32 rhs) {
			return new Boolean(mE.mValue > rhs.mValue);
		}
		
		public static Int32 assign(Int32 mE, Underlying rhs) {
			mE.mValue = rhs.mValue;
			return mE.copy();
		}
		
		public static Int32 bitAnd(Int32 mE, Underlying rhs) {
			return new Int32(mE.mValue & rhs.mValue);
		}
		
		public static Int32 bitOr(Int32 mE, Underlying rhs) {
			return new Int32(mE.mValue | rhs.mValue);
		}
		
		/**
		 * Unlike bitAnd and bitOr just above, this operator and the following ones return
		 * Underlying even when the left operand is Int32.
		 */
		public static Underlying bitAndAlt(Int32 mE, Underlying rhs) {
			return new Underlying(mE.mValue & rhs.mValue);
		}
		
		public static Underlying bitOrAlt(Int32 mE, Underlying rhs) {
			return new Underlying(mE.mValue | rhs.mValue);
		}
		
		public static Underlying bitXor(Int32 mE, Underlying rhs) {
			return new Underlying(mE.mValue ^ rhs.mValue);
		}
		
		public static Underlying add(Int32 mE, Underlying rhs) {
			return new Underlying(mE.mValue + rhs.mValue);
		}
		
		public static Underlying subtract(Int32 mE, Underlying rhs) {
			return new Underlying(mE.mValue - rhs.mValue);
		}
		
		public static Boolean equal(Int32 mE, Underlying rhs) {
			return new Boolean(mE.mValue == rhs.mValue);
		}
		
		public static Boolean notEqual(Int32 mE, Underlying rhs) {
			return new Boolean(mE.mValue != rhs.mValue);
		}
		
		public static Boolean lessOrEqual(Int32 mE, Underlying rhs) {
			return new Boolean(mE.mValue <= rhs.mValue);
		}
		
		public static Boolean greaterOrEqual(Int32 mE, Underlying rhs) {
			return new Boolean(mE.mValue >= rhs.mValue);
		}
		
		public static Boolean less(Int32 mE, Underlying rhs) {
			return new Boolean(mE.mValue < rhs.mValue);
		}
		
		public static Boolean greater(Int32 mE, Underlying rhs) {
			return new Boolean(mE.mValue > rhs.mValue);
		}
		
		public static Underlying toUnderlying(Int32 mE) {
			return new Underlying(mE.mValue);
		}
		
		public static Int32 toInt32(Underlying mE) {
			return new Int32(mE.mValue);
		}
		
		public Underlying bitNot() {
			// Flips all 32 bits, so None becomes -1. toModes throws on that value, and toFlags
			// returns Text and Graphic.
			return new Underlying(~this.mValue);
		}
		
		public static Underlying bitNot(Underlying mE) {
			return new Underlying(~mE.mValue);
		}
		
		public static Underlying fromModes(AntialiasingModes v) {
			// Returns a new instance, so mutating it through assign or the increment operators
			// leaves the constant untouched.
			return new Underlying(v.mUnderlyingValue.mValue);
		}
		
		/**
		 * An empty set gives 0 (None). Both {Text, Graphic} and {All} give 3, so the two sets
		 * cannot be told apart afterwards.
		 */
		public static Underlying combine(EnumSet<AntialiasingModes> v) {
			int combined = 0;
			for (AntialiasingModes e : v)
				combined |= e.mUnderlyingValue.mValue;
			return new Underlying(combined);
		}
		
		/**
		 * Matches exact values only, so any number outside 0 to 3 throws. A value of 3 yields All
		 * even when built from Text and Graphic.
		 */
		public static AntialiasingModes toModes(Underlying v) {
			for (AntialiasingModes e : AntialiasingModes.values()) {
				if (e.mUnderlyingValue.mValue == v.mValue) return e;
			}
			throw new IllegalArgumentException();
		}
		
		public static EnumSet<AntialiasingModes> toFlags(Underlying v) {
			AntialiasingModes[] m = AntialiasingModes.values();
			// Enum sorting follows declaration order, None, Text, Graphic, All. That order
			// matters: the single bits are consumed before All is tested, so 3 never yields All.
			java.util.Arrays.sort(m);
			EnumSet<AntialiasingModes> s = EnumSet.noneOf(AntialiasingModes.class);
			int current = v.mValue;
			for (AntialiasingModes e : m) {
				// None has no bits, so it is taken only for 0. For example, 3 adds Text (leaving
				// 2), then Graphic (leaving 0), and skips All. 0 gives just None, and bits above 3
				// are ignored.
				if (e.mUnderlyingValue.mValue == 0 ? v.mValue != 0 : (e.mUnderlyingValue.mValue & current) != e.mUnderlyingValue.mValue) continue;
				// Each matched constant's bits are all set in current, so subtracting clears
				// exactly those bits.
				current -= e.mUnderlyingValue.mValue;
				s.add(e);
			}
			return s;
		}
		
		public java.lang.Enum<?> toJavaEnum() {
			// Throws for values with no matching constant, such as 4.
			return toModes(this);
		}
		
		public java.util.EnumSet<?> toJavaEnumSet() {
			return toFlags(this);
		}
		
		protected com.belnevo.sfxnet.System.Boolean isEqual(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null) return new Boolean(false);
			// The class must match exactly, so an Int32 holding the same number is not equal.
			if (!obj.getClass().equals(Underlying.class)) return new Boolean(false);
			return new Boolean(this.mValue == ((Underlying) obj).mValue);
		}
		
		protected Int32 getHashCode() {
			// Equal values give equal hashes, consistent with isEqual.
			return new Int32(Underlying.class.hashCode() + this.mValue);
		}
		
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
			return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
		}
		
		public boolean isFlags() {
			// Always true, which marks these values as combinable flags.
			return true;
		}
		
		public com.belnevo.sfxnet.System.Enum asEnum() {
			// Both conversions return copies, so changes through the result leave this object
			// unchanged.
			return this.copy();
		}
		
		public com.belnevo.sfxnet.internal.Convertible asConvertible() {
			return this.copy();
		}
	}
}
