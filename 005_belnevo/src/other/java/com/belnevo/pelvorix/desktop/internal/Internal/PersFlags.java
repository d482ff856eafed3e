/*
 * Models a bit-flag enumeration of four single-bit members as a Java enum, each constant owning an
 * Underlying wrapper around its int value. Underlying offers static helpers that mimic integer
 * operators and comparisons on Underlying and Int32 operands, plus conversions to and from the
 * Java enum. isFlags reports true: combined values are built by OR-ing members with combine and
 * split back into members with toFlags, while toFlag resolves only a value equal to a single
 * member.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyableValue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum PersFlags {
	KeepOldValues(1),
	User(2),
	FullName(4),
	Java(16);

	/**
	 * Created once per constant and shared; mValue is public and mutable, so a helper that writes
	 * through this wrapper changes the constant itself.
	 */
	public final Underlying mUnderlyingValue;

	private PersFlags(int v) {
		mUnderlyingValue = new Underlying(v);
	}

	/**
	 * Wrapper for a flag value; equality and hashing depend on mValue only.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public int mValue;

		/**
		 * Defaults to 0, which no member holds, so toFlag on it throws and toFlags returns an
		 * empty set.
		 */
		public Underlying() {
			this(0);
		}

		public Underlying(int value) {
			mValue = value;
		}

		/**
		 * Copies via copyFrom, superclass state first and then the int, leaving the constant's
		 * wrapper unshared.
		 */
		public Underlying(PersFlags e) {
			copyFrom(e.mUnderlyingValue);
		}

		@Override
		public Object copyState(Object other) {
			super.copyState(other);
			mValue = ((Underlying)other).mValue;
			return this;
		}

		public Underlying copyFrom(Underlying other) {
			return ((Underlying)copyState(other));
		}

		public Underlying duplicate() {
			return ((Underlying)cloneObject());
		}

		/**
		 * Single-bit values repeated from the constructor arguments; they must stay equal to them
		 * and stay one bit each, so that OR-ed combinations can be split apart again.
		 */
		public static final int KeepOldValues = 1;
		public static final int User = 2;
		public static final int FullName = 4;
		public static final int Java = 16;

		/**
		 * Changes a in place and returns duplicate's result; a constant's shared wrapper passed as
		 * a would be altered.
		 */
		public static Underlying assign(Underlying a, Underlying b) {
			a.mValue = b.mValue;
			return a.duplicate();
		}

		public static Underlying and(Underlying a, Underlying b) {
			return new Underlying(a.mValue & b.mValue);
		}

		public static Underlying or(Underlying a, Underlying value) {
			return new Underlying(a.mValue | value.mValue);
		}

		public static Underlying bitAnd(Underlying value1, Underlying value2) {
			return new Underlying(value1.mValue & value2.mValue);
		}

		public static Underlying bitOr(Underlying value1, Underlying value2) {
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

		public static Boolean isEqual(Underlying a, Underlying b) {
			return new Boolean(a.mValue == b.mValue);
		}

		public static Boolean isNotEqual(Underlying a, Underlying b) {
			return new Boolean(a.mValue != b.mValue);
		}

		public static Boolean isLessOrEqual(Underlying a, Underlying b) {
			return new Boolean(a.mValue <= b.mValue);
		}

		public static Boolean isGreaterOrEqual(Underlying a, Underlying b) {
			return new Boolean(a.mValue >= b.mValue);
		}

		public static Boolean isLess(Underlying a, Underlying b) {
			return new Boolean(a.mValue < b.mValue);
		}

		public static Boolean isGreater(Underlying a, Underlying b) {
			return new Boolean(a.mValue > b.mValue);
		}

		public static Underlying postIncrement(Underlying a) {
			return new Underlying(a.mValue++);
		}

		public static Underlying preIncrement(Underlying a) {
			return new Underlying(++a.mValue);
		}

		/**
		 * Returns the old value and decrements a, e.g. Java (16) yields 16 and leaves a at 15,
		 * which no member holds.
		 */
		public static Underlying postDecrement(Underlying a) {
			return new Underlying(a.mValue--);
		}

		public static Underlying preDecrement(Underlying a) {
			return new Underlying(--a.mValue);
		}

		public static Underlying assign(Underlying a, Int32 b) {
			a.mValue = b.mValue;
			return a.duplicate();
		}

		public static Underlying and(Underlying a, Int32 value) {
			return new Underlying(a.mValue & value.mValue);
		}

		public static Underlying or(Underlying a, Int32 value) {
			return new Underlying(a.mValue | value.mValue);
		}

		public static Underlying bitAnd(Underlying value1, Int32 value2) {
			return new Underlying(value1.mValue & value2.mValue);
		}

		public static Underlying bitOr(Underlying value1, Int32 value2) {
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

		public static Boolean isEqual(Underlying a, Int32 b) {
			return new Boolean(a.mValue == b.mValue);
		}

		public static Boolean isNotEqual(Underlying a, Int32 b) {
			return new Boolean(a.mValue != b.mValue);
		}

		public static Boolean isLessOrEqual(Underlying a, Int32 b) {
			return new Boolean(a.mValue <= b.mValue);
		}

		public static Boolean isGreaterOrEqual(Underlying a, Int32 b) {
			return new Boolean(a.mValue >= b.mValue);
		}

		public static Boolean isLess(Underlying a, Int32 b) {
			return new Boolean(a.mValue < b.mValue);
		}

		public static Boolean isGreater(Underlying a, Int32 b) {
			return new Boolean(a.mValue > b.mValue);
		}

		/**
		 * Int32-first and, or and assign give Int32, whereas the other Int32-first arithmetic and
		 * bit helpers give Underlying.
		 */
		public static Int32 assign(Int32 a, Underlying b) {
			a.mValue = b.mValue;
			return a.cloneInt32();
		}

		public static Int32 and(Int32 a, Underlying value) {
			return new Int32(a.mValue & value.mValue);
		}

		public static Int32 or(Int32 a, Underlying value) {
			return new Int32(a.mValue | value.mValue);
		}

		public static Underlying bitAnd(Int32 value1, Underlying value2) {
			return new Underlying(value1.mValue & value2.mValue);
		}

		public static Underlying bitOr(Int32 value1, Underlying value2) {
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

		public static Boolean isEqual(Int32 a, Underlying b) {
			return new Boolean(a.mValue == b.mValue);
		}

		public static Boolean isNotEqual(Int32 a, Underlying b) {
			return new Boolean(a.mValue != b.mValue);
		}

		public static Boolean isLessOrEqual(Int32 a, Underlying b) {
			return new Boolean(a.mValue <= b.mValue);
		}

		public static Boolean isGreaterOrEqual(Int32 a, Underlying b) {
			return new Boolean(a.mValue >= b.mValue);
		}

		public static Boolean isLess(Int32 a, Underlying b) {
			return new Boolean(a.mValue < b.mValue);
		}

		public static Boolean isGreater(Int32 a, Underlying b) {
			return new Boolean(a.mValue > b.mValue);
		}

		public static Underlying fromInt32(Int32 value) {
			return new Underlying(value.mValue);
		}

		public static Int32 toInt32(Underlying value) {
			return new Int32(value.mValue);
		}

		/**
		 * For KeepOldValues (1) this gives -2, every bit but the lowest; combined with bitAnd it
		 * clears that flag, e.g. 7 & -2 = 6.
		 */
		public Underlying complement() {
			return new Underlying(~mValue);
		}

		public static Underlying complementOf(Underlying e) {
			return new Underlying(~e.mValue);
		}

		public boolean isFlags()
		{
			return true;
		}

		/**
		 * Returns the constant's own wrapper, not a new one.
		 */
		public static Underlying fromFlag(PersFlags e) {
			return e.mUnderlyingValue;
		}

		/**
		 * ORs the members' values, e.g. {User, Java} gives 2 | 16 = 18; an empty set gives 0.
		 */
		public static Underlying combine(EnumSet<PersFlags> e) {
			int res = 0;
			Iterator<PersFlags> it = e.iterator();
			while (it.hasNext()) {
				res |= it.next().mUnderlyingValue.mValue;
			}
			return new Underlying(res);
		}

		/**
		 * Exact match only, so a combination such as 18, or 0, raises IllegalArgumentException;
		 * use toFlags for those.
		 */
		public static PersFlags toFlag(Underlying value) {
			PersFlags[] values = PersFlags.values();
			for (PersFlags e : values) {
				if (e.mUnderlyingValue.mValue == value.mValue) {
					return e;
				}
			}
			throw new IllegalArgumentException();
		}

		// Collects every member whose bits are all contained in the value
		public static EnumSet<PersFlags> toFlags(Underlying value) {
			PersFlags[] values = PersFlags.values();
			// Sorting the fresh array by declaration order fixes the order in which members are
			// tried, without touching the enum.
			Arrays.sort(values);
			EnumSet<PersFlags> res = EnumSet.noneOf(PersFlags.class);
			int left = value.mValue;
			for (PersFlags v : values) {
				// Matching members are subtracted from left. For 22: KeepOldValues fails (22 & 1 =
				// 0), User leaves 20, FullName leaves 16, and Java leaves 0, giving {User,
				// FullName, Java}. Bits no member holds, such as 8, stay in left and are dropped,
				// so 8 yields an empty set.
				if ((left & v.mUnderlyingValue.mValue) == v.mUnderlyingValue.mValue) {
					left -= v.mUnderlyingValue.mValue;
					res.add(v);
				}
			}
			return res;
		}

		/**
		 * Throws for any combined or zero value, since it goes through toFlag.
		 */
		public Enum<?> asEnum()
		{
			return toFlag(this);
		}

		public EnumSet<?> asEnumSet()
		{
			return toFlags(this);
		}

		/**
		 * Only the exact class Underlying can compare equal; null and other types give false.
		 */
		protected Boolean valueEquals(Object other) {
			if (other == null) {
				return new Boolean(false);
			}
			if (!other.getClass().equals(Underlying.class)) {
				return new Boolean(false);
			}
			return new Boolean(mValue == ((Underlying)other).mValue);
		}

		protected Int32 valueHashCode() {
			// Equal values under valueEquals always produce equal hashes.
			return new Int32(Underlying.class.hashCode() + mValue);
		}

		/**
		 * Returns a new assembly object on every call.
		 */
		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms_Base();
		}

		/**
		 * Both clone methods delegate to duplicate.
		 */
		public com.belnevo.sfxnet.System.Enum cloneEnum() {
			return duplicate();
		}

		public CopyableValue cloneValue() {
			return duplicate();
		}
	}
}
