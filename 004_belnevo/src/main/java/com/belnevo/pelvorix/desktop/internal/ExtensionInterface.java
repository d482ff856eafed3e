/*
 * Lists six extension interface kinds and gives each one an Underlying integer holder whose value
 * is the constant's ordinal, 0 through 5. Underlying wraps that int in the sfxnet Enum base so it
 * can be combined, compared and converted with sfxnet Int32 and Boolean objects. Most operators
 * return a new holder or Boolean. The assign, increment and decrement helpers also write to one of
 * their arguments. fromSet and toSet turn an EnumSet into one ORed int and back again,
 * toExtensionInterface finds the constant whose value matches exactly, and assignFrom carries a
 * value into an existing holder for copyFrom and the enum-based constructor.
 */
package com.belnevo.pelvorix.desktop.internal;

import java.util.EnumSet;

public enum ExtensionInterface
{
	IExtensionX,
	IPaintX,
	IMouseX,
	IKeyboardX,
	IDataX,
	IGalleryTypeX;

	/**
	 * Runs once per constant during class initialisation, so mUnderlyingValue equals the ordinal
	 * and lines up with the int constants in Underlying; for example, IMouseX gets 2.
	 */
	ExtensionInterface() {
		this.mUnderlyingValue = new Underlying(this.ordinal());
	}

	/**
	 * A mutable int wrapper: mValue is public and several static helpers write to it, so a holder
	 * shared between callers can change under them.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		/**
		 * These mirror the ordinals of the enum constants; reordering the constants would break
		 * this match and the lookups that rely on it.
		 */
		public static final int IExtensionX = 0;
		public static final int IPaintX = 1;
		public static final int IMouseX = 2;
		public static final int IKeyboardX = 3;
		public static final int IDataX = 4;
		public static final int IGalleryTypeX = 5;

		public int mValue;

		/**
		 * Defaults to 0, which is the IExtensionX value.
		 */
		public Underlying() {
			this(0);
		}

		public Underlying(int _int) {
			mValue = _int;
		}

		/**
		 * Takes the value through copyFrom, so it gets the base-class copy step in assignFrom as
		 * well as mValue.
		 */
		public Underlying(ExtensionInterface ei) {
			copyFrom(ei.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object object) { super.assignFrom(object);
			this.mValue = ((Underlying)object).mValue;
			
			return this;
		}

		public Underlying copyFrom(Underlying value) {
			return (Underlying)assignFrom((com.belnevo.sfxnet.System.Object)value);
		}

		/**
		 * Relies on the base cloneObject and casts its result back to Underlying.
		 */
		public Underlying duplicate() {
			return (Underlying)cloneObject();
		}

		/**
		 * Writes right's value into left itself, then returns duplicate() of left rather than
		 * left.
		 */
		public static Underlying assign(Underlying left, Underlying right) {
			left.mValue = right.mValue;
			return left.duplicate();
		}

		/**
		 * These treat the values as bit flags; with ordinal values, IPaintX (1) or IMouseX (2)
		 * gives 3, the same value as IKeyboardX.
		 */
		public static Underlying and(Underlying left, Underlying right) {
			return new Underlying(left.mValue & right.mValue);
		}

		public static Underlying or(Underlying left, Underlying right) {
			return new Underlying(left.mValue | right.mValue);
		}

		/**
		 * Performs the same AND as and(); only the name differs.
		 */
		public static Underlying andMasked(Underlying left, Underlying right) {
			return new Underlying(left.mValue & right.mValue);
		}

		public static Underlying orMasked(Underlying left, Underlying right) {
			return new Underlying(left.mValue | right.mValue);
		}

		public static Underlying xor(Underlying left, Underlying right) {
			return new Underlying(left.mValue ^ right.mValue);
		}

		/**
		 * Plain int arithmetic: results outside 0..5 name no constant, and they wrap as Java ints
		 * on overflow.
		 */
		public static Underlying add(Underlying left, Underlying right) {
			return new Underlying(left.mValue + right.mValue);
		}

		public static Underlying subtract(Underlying left, Underlying right) {
			return new Underlying(left.mValue - right.mValue);
		}

		/**
		 * Comparisons return a new sfxnet Boolean; callers read its mValue to get the Java
		 * boolean.
		 */
		public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(Underlying left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(Underlying left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isLess(Underlying left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isGreater(Underlying left, Underlying right) {
			return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
		}

		/**
		 * Advances pUE in place and returns a new holder with the old value: starting from 2, it
		 * returns 2 and leaves pUE at 3.
		 */
		public static Underlying postIncrement(Underlying pUE) {
			return new Underlying(pUE.mValue++);
		}

		/**
		 * Advances pUE in place and returns the new value: starting from 2, both are 3.
		 */
		public static Underlying preIncrement(Underlying pUE) {
			return new Underlying(++pUE.mValue);
		}

		/**
		 * Same pattern as postIncrement, going down: starting from 2, it returns 2 and leaves pUE
		 * at 1.
		 */
		public static Underlying postDecrement(Underlying pUE) {
			return new Underlying(pUE.mValue--);
		}

		public static Underlying preDecrement(Underlying pUE) {
			return new Underlying(--pUE.mValue);
		}

		/**
		 * Overwrites pUE with the Int32 value, then returns duplicate() of pUE.
		 */
		public static Underlying assignFromInt(Underlying pUE, com.belnevo.sfxnet.System.Int32 pI32) {
			pUE.mValue = pI32.mValue;
			return pUE.duplicate();
		}

		/**
		 * In this group the Int32 is the right operand; each method returns a new Underlying built
		 * from the combined ints.
		 */
		public static Underlying andInt(Underlying pUE, com.belnevo.sfxnet.System.Int32 pI32) {
			return new Underlying(pUE.mValue & pI32.mValue);
		}

		public static Underlying orInt(Underlying pUE, com.belnevo.sfxnet.System.Int32 pI32) {
			return new Underlying(pUE.mValue | pI32.mValue);
		}

		public static Underlying andMaskedInt(Underlying pUE, com.belnevo.sfxnet.System.Int32 pI32) {
			return new Underlying(pUE.mValue & pI32.mValue);
		}

		public static Underlying orMaskedInt(Underlying pUE, com.belnevo.sfxnet.System.Int32 pI32) {
			return new Underlying(pUE.mValue | pI32.mValue);
		}

		public static Underlying xorInt(Underlying pUE, com.belnevo.sfxnet.System.Int32 pI32) {
			return new Underlying(pUE.mValue ^ pI32.mValue);
		}

		public static Underlying addInt(Underlying pUE, com.belnevo.sfxnet.System.Int32 pI32) {
			return new Underlying(pUE.mValue + pI32.mValue);
		}

		public static Underlying subtractInt(Underlying pUE, com.belnevo.sfxnet.System.Int32 pI32) {
			return new Underlying(pUE.mValue - pI32.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isEqualToInt(Underlying pUE, com.belnevo.sfxnet.System.Int32 pI32) {
			return new com.belnevo.sfxnet.System.Boolean(pUE.mValue == pI32.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isNotEqualToInt(Underlying pUE, com.belnevo.sfxnet.System.Int32 pI32) {
			return new com.belnevo.sfxnet.System.Boolean(pUE.mValue != pI32.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isLessOrEqualToInt(Underlying pUE, com.belnevo.sfxnet.System.Int32 pI32) {
			return new com.belnevo.sfxnet.System.Boolean(pUE.mValue <= pI32.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqualToInt(Underlying pUE, com.belnevo.sfxnet.System.Int32 pI32) {
			return new com.belnevo.sfxnet.System.Boolean(pUE.mValue >= pI32.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isLessThanInt(Underlying pUE, com.belnevo.sfxnet.System.Int32 pI32) {
			return new com.belnevo.sfxnet.System.Boolean(pUE.mValue < pI32.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isGreaterThanInt(Underlying pUE, com.belnevo.sfxnet.System.Int32 pI32) {
			return new com.belnevo.sfxnet.System.Boolean(pUE.mValue > pI32.mValue);
		}

		/**
		 * Works in the reverse direction: writes the enum value into pI32 and returns duplicate()
		 * of pI32.
		 */
		public static com.belnevo.sfxnet.System.Int32 assignInt(com.belnevo.sfxnet.System.Int32 pI32, Underlying pUE) {
			pI32.mValue = pUE.mValue;
			return pI32.duplicate();
		}

		/**
		 * These two return Int32, while the Int32-first methods after them return Underlying.
		 */
		public static com.belnevo.sfxnet.System.Int32 andToInt(com.belnevo.sfxnet.System.Int32 pI32, Underlying pUE) {
			return new com.belnevo.sfxnet.System.Int32(pI32.mValue & pUE.mValue);
		}

		public static com.belnevo.sfxnet.System.Int32 orToInt(com.belnevo.sfxnet.System.Int32 pI32, Underlying pUE) {
			return new com.belnevo.sfxnet.System.Int32(pI32.mValue | pUE.mValue);
		}

		public static Underlying andFromInt(com.belnevo.sfxnet.System.Int32 pI32, Underlying pUE) {
			return new Underlying(pI32.mValue & pUE.mValue);
		}

		public static Underlying orFromInt(com.belnevo.sfxnet.System.Int32 pI32, Underlying pUE) {
			return new Underlying(pI32.mValue | pUE.mValue);
		}

		public static Underlying xorFromInt(com.belnevo.sfxnet.System.Int32 pI32, Underlying pUE) {
			return new Underlying(pI32.mValue ^ pUE.mValue);
		}

		public static Underlying addFromInt(com.belnevo.sfxnet.System.Int32 pI32, Underlying pUE) {
			return new Underlying(pI32.mValue + pUE.mValue);
		}

		/**
		 * Operand order matters here: Int32 5 minus IPaintX (1) gives 4.
		 */
		public static Underlying subtractFromInt(com.belnevo.sfxnet.System.Int32 pI32, Underlying pUE) {
			return new Underlying(pI32.mValue - pUE.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isIntEqual(com.belnevo.sfxnet.System.Int32 pI32, Underlying pUE) {
			return new com.belnevo.sfxnet.System.Boolean(pI32.mValue == pUE.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isIntNotEqual(com.belnevo.sfxnet.System.Int32 pI32, Underlying pUE) {
			return new com.belnevo.sfxnet.System.Boolean(pI32.mValue != pUE.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isIntLessOrEqual(com.belnevo.sfxnet.System.Int32 pI32, Underlying pUE) {
			return new com.belnevo.sfxnet.System.Boolean(pI32.mValue <= pUE.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isIntGreaterOrEqual(com.belnevo.sfxnet.System.Int32 pI32, Underlying pUE) {
			return new com.belnevo.sfxnet.System.Boolean(pI32.mValue >= pUE.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isIntLess(com.belnevo.sfxnet.System.Int32 pI32, Underlying pUE) {
			return new com.belnevo.sfxnet.System.Boolean(pI32.mValue < pUE.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean isIntGreater(com.belnevo.sfxnet.System.Int32 pI32, Underlying pUE) {
			return new com.belnevo.sfxnet.System.Boolean(pI32.mValue > pUE.mValue);
		}

		public static Underlying fromInt(com.belnevo.sfxnet.System.Int32 pI32) {
			return new Underlying(pI32.mValue);
		}

		public static com.belnevo.sfxnet.System.Int32 toInt(Underlying pUE) {
			return new com.belnevo.sfxnet.System.Int32(pUE.mValue);
		}

		/**
		 * Flips every bit: ~0 is -1 and ~5 is -6, and neither names a constant, so
		 * toExtensionInterface would throw on them.
		 */
		public Underlying complement() {
			return new Underlying(~this.mValue);
		}

		public static Underlying complementOf(Underlying value) {
			return new Underlying(~value.mValue);
		}

		/**
		 * Always reports a non-nullable value type.
		 */
		public boolean isNullable() {
			return false;
		}

		/**
		 * Returns the holder owned by the constant, not a new one, so writing to its mValue
		 * changes what that constant reports from then on.
		 */
		public static Underlying valueOf(ExtensionInterface enumValue) {
			return enumValue.mUnderlyingValue;
		}

		/**
		 * ORs the value of each member; an empty set gives 0, which toExtensionInterface reads
		 * back as IExtensionX.
		 */
		public static Underlying fromSet(java.util.EnumSet<ExtensionInterface> enumSet) {
			int intValue;

			intValue = 0;
			for (ExtensionInterface uiCV : enumSet) {
				intValue |= uiCV.mUnderlyingValue.mValue;
			}

			return new Underlying(intValue);
		}

		/**
		 * Scans values() linearly for an exact match; 6, -1 or any other unmatched value throws
		 * IllegalArgumentException with no message.
		 */
		public static ExtensionInterface toExtensionInterface(Underlying value) {
			for (ExtensionInterface uiCV : ExtensionInterface.values()) {
				if (uiCV.mUnderlyingValue.mValue == value.mValue) {
					return uiCV;
				}
			}

			throw new IllegalArgumentException();
		}

		public static java.util.EnumSet<ExtensionInterface> toSet(Underlying value) {
			ExtensionInterface aValues[];
			java.util.EnumSet<ExtensionInterface> set;
			int iValue;

			aValues = ExtensionInterface.values();
			// Sorts by declaration order, which values() already returns, so the greedy walk below
			// runs from 0 upwards.
			java.util.Arrays.sort(aValues);

			set = java.util.EnumSet.noneOf(ExtensionInterface.class);
			iValue = value.mValue;

			for (ExtensionInterface uiCV : aValues) {
				// A constant is taken when all of its bits are still present in iValue. Because 0
				// always matches, IExtensionX is in every result. Tracing the value 3: IExtensionX
				// is added, IPaintX takes 1 and leaves 2, IMouseX takes 2 and leaves 0, and the
				// rest fail, giving {IExtensionX, IPaintX, IMouseX}.
				if ((uiCV.mUnderlyingValue.mValue & iValue) == uiCV.mUnderlyingValue.mValue) {
					iValue -= uiCV.mUnderlyingValue.mValue;
					set.add(uiCV);
				}
			}

			return set;
		}

		/**
		 * Throws IllegalArgumentException when mValue names no constant.
		 */
		public Enum<?> toEnum() {
			return toExtensionInterface(this);
		}

		public EnumSet<?> toEnumSet() {
			return toSet(this);
		}

		/**
		 * Requires the exact class Underlying, so null or a subclass instance compares false even
		 * when mValue is the same.
		 */
		protected com.belnevo.sfxnet.System.Boolean equalsObject(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null) {
				return new com.belnevo.sfxnet.System.Boolean(false);
			}
			if (obj.getClass().equals(Underlying.class) == false) {
				return new com.belnevo.sfxnet.System.Boolean(false);
			}
			return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying)obj).mValue);
		}

		protected com.belnevo.sfxnet.System.Int32 hashCodeValue() {
			// The class hash plus mValue; the sum wraps on int overflow, and equal values always
			// give equal hashes, as equalsObject needs.
			return new com.belnevo.sfxnet.System.Int32(Underlying.class.hashCode() + this.mValue);
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
			return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();
		}

		/**
		 * Both clone methods return duplicate(), so they share the behaviour of cloneObject.
		 */
		public com.belnevo.sfxnet.System.Enum cloneEnum() {
			return this.duplicate();
		}

		public com.belnevo.sfxnet.internal.CloneableBase cloneValue() {
			return this.duplicate();
		}
		/**
		 * Builds a new holder directly from mValue, without going through assignFrom or
		 * cloneObject.
		 */
		public Underlying copy() { return new Underlying(mValue); }
	}

	/**
	 * Set once by the enum constructor; the reference is final, but the mValue it holds is not.
	 */
	public final Underlying mUnderlyingValue;
}
