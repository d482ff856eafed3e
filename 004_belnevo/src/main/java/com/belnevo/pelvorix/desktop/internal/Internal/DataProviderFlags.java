/*
 * Defines a set of bit flags, each backed by a mutable Underlying wrapper around a plain int, so
 * flag values can be combined, compared and converted the way integer enums are. Each constant
 * builds its own Underlying once, and the nested class's static helpers read the int from
 * Underlying or Int32 operands and nearly always wrap the result in a new object. Conversion runs
 * both ways: fromFlags ORs an EnumSet into one int, toFlag looks up a single exact value, and
 * toFlags splits an int back into its flags. The bitwise, arithmetic and comparison helpers all
 * work on the raw signed int.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.sfxnet.System.Int32;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum DataProviderFlags {
	/**
	 * Each non-zero constant is a distinct power of two and so owns one bit; None is 0 and has no
	 * bit.
	 */
	None((int) 0),
	ColumnNames((int) 1),
	DelayReadToBind((int) 2),
	AllocHidden((int) 4),
	ChangedEvent((int) 8),
	RequiredDataSize((int) 16);

	/**
	 * Mutable int holder that carries a flag combination which may match no single constant, such
	 * as 5 for ColumnNames plus AllocHidden.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {

		/**
		 * Public and writable, so any holder of a reference can change the value seen by every
		 * other holder of that same object.
		 */
		public int mValue;
		public static final int None = 0;
		public static final int ColumnNames = 1;
		public static final int DelayReadToBind = 2;
		public static final int AllocHidden = 4;
		public static final int ChangedEvent = 8;
		public static final int RequiredDataSize = 16;

		public Underlying() {
			this(0);
		}

		public Underlying copy() { return new Underlying(mValue); }
		public Underlying(int iValue) {
			super();
			this.mValue = iValue;
		}

		/**
		 * Goes through assign and copyFrom, so the base-class copy runs before the int is taken
		 * from the constant's own Underlying.
		 */
		public Underlying(DataProviderFlags iValue) {
			super();
			assign(iValue.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
			super.copyFrom(source);
			// The cast throws ClassCastException if the source is not an Underlying.
			mValue = (((DataProviderFlags.Underlying) source).mValue);
			return this;
		}

		public DataProviderFlags.Underlying assign(DataProviderFlags.Underlying source) {
			return (DataProviderFlags.Underlying) copyFrom(source);
		}

		public DataProviderFlags.Underlying asUnderlying() {
			return (DataProviderFlags.Underlying) cloneEnum();
		}

		/**
		 * Writes b's value into a itself and then returns the result of cloneEnum on a, so the
		 * caller gets both the changed a and a separate object.
		 */
		public static DataProviderFlags.Underlying assignFrom(DataProviderFlags.Underlying a, 
				DataProviderFlags.Underlying b) {
			a.mValue = (b.mValue);
			return a.asUnderlying();
		}

		public static DataProviderFlags.Underlying bitwiseAnd(DataProviderFlags.Underlying a, 
				DataProviderFlags.Underlying b) {
			return new DataProviderFlags.Underlying((a.mValue) & (b.mValue));
		}

		public static DataProviderFlags.Underlying bitwiseOr(DataProviderFlags.Underlying a, 
				DataProviderFlags.Underlying b) {
			return new DataProviderFlags.Underlying((a.mValue) | (b.mValue));
		}

		public static DataProviderFlags.Underlying bitwiseAndCopy(DataProviderFlags.Underlying a, 
				DataProviderFlags.Underlying b) {
			return new DataProviderFlags.Underlying((a.mValue) & (b.mValue));
		}

		public static DataProviderFlags.Underlying bitwiseOrCopy(DataProviderFlags.Underlying a, 
				DataProviderFlags.Underlying b) {
			return new DataProviderFlags.Underlying((a.mValue) | (b.mValue));
		}

		public static DataProviderFlags.Underlying bitwiseXor(DataProviderFlags.Underlying a, 
				DataProviderFlags.Underlying b) {
			return new DataProviderFlags.Underlying((a.mValue) ^ (b.mValue));
		}

		/**
		 * Plain integer addition, not a flag union: add(1, 1) gives 2, which is DelayReadToBind,
		 * while bitwiseOr(1, 1) gives 1; int overflow wraps.
		 */
		public static DataProviderFlags.Underlying add(DataProviderFlags.Underlying a, 
				DataProviderFlags.Underlying b) {
			return new DataProviderFlags.Underlying((a.mValue) + (b.mValue));
		}

		public static DataProviderFlags.Underlying subtract(DataProviderFlags.Underlying a, 
				DataProviderFlags.Underlying b) {
			return new DataProviderFlags.Underlying((a.mValue) - (b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean equalTo(DataProviderFlags.Underlying a, 
				DataProviderFlags.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean((a.mValue) == (b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean notEquals(DataProviderFlags.Underlying a, 
				DataProviderFlags.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean((a.mValue) != (b.mValue));
		}

		/**
		 * Compares the signed ints, so a value produced by bitwiseNot, which is negative, ranks
		 * below None.
		 */
		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(DataProviderFlags.Underlying a, 
				DataProviderFlags.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean((a.mValue) <= (b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(DataProviderFlags.Underlying a, 
				DataProviderFlags.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean((a.mValue) >= (b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean lessThan(DataProviderFlags.Underlying a, 
				DataProviderFlags.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean((a.mValue) < (b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean greaterThan(DataProviderFlags.Underlying a, 
				DataProviderFlags.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean((a.mValue) > (b.mValue));
		}

		/**
		 * Increments a in place and returns a new object holding the old value; with a at 4 it
		 * returns 4 and leaves a at 5.
		 */
		public static DataProviderFlags.Underlying postIncrement(DataProviderFlags.Underlying a) {
			return new DataProviderFlags.Underlying((a.mValue)++);
		}

		/**
		 * Increments a in place and returns a new object holding the new value; with a at 4 both
		 * are 5.
		 */
		public static DataProviderFlags.Underlying preIncrement(DataProviderFlags.Underlying a) {
			return new DataProviderFlags.Underlying(++(a.mValue));
		}

		public static DataProviderFlags.Underlying postDecrement(DataProviderFlags.Underlying a) {
			return new DataProviderFlags.Underlying((a.mValue)--);
		}

		public static DataProviderFlags.Underlying preDecrement(DataProviderFlags.Underlying a) {
			return new DataProviderFlags.Underlying(--(a.mValue));
		}

		/**
		 * Like assignFrom but takes the int from an Int32, so any int can be stored, including
		 * values that match no flag.
		 */
		public static DataProviderFlags.Underlying assignInt(DataProviderFlags.Underlying a, 
				Int32 b) {
			a.mValue = (b.mValue);
			return a.asUnderlying();
		}

		public static DataProviderFlags.Underlying bitwiseAndInt(DataProviderFlags.Underlying a, 
				Int32 b) {
			return new DataProviderFlags.Underlying((a.mValue) & (b.mValue));
		}

		public static DataProviderFlags.Underlying bitwiseOrInt(DataProviderFlags.Underlying a, 
				Int32 b) {
			return new DataProviderFlags.Underlying((a.mValue) | (b.mValue));
		}

		public static DataProviderFlags.Underlying bitwiseAndIntCopy(DataProviderFlags.Underlying a, 
				Int32 b) {
			return new DataProviderFlags.Underlying((a.mValue) & (b.mValue));
		}

		public static DataProviderFlags.Underlying bitwiseOrIntCopy(DataProviderFlags.Underlying a, 
				Int32 b) {
			return new DataProviderFlags.Underlying((a.mValue) | (b.mValue));
		}

		public static DataProviderFlags.Underlying bitwiseXorInt(DataProviderFlags.Underlying a, 
				Int32 b) {
			return new DataProviderFlags.Underlying((a.mValue) ^ (b.mValue));
		}

		public static DataProviderFlags.Underlying addInt(DataProviderFlags.Underlying a, 
				Int32 b) {
			return new DataProviderFlags.Underlying((a.mValue) + (b.mValue));
		}

		public static DataProviderFlags.Underlying subtractInt(DataProviderFlags.Underlying a, 
				Int32 b) {
			return new DataProviderFlags.Underlying((a.mValue) - (b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean equalsInt(DataProviderFlags.Underlying a, 
				Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean((a.mValue) == (b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean notEqualsInt(DataProviderFlags.Underlying a, 
				Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean((a.mValue) != (b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(DataProviderFlags.Underlying a, 
				Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean((a.mValue) <= (b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(DataProviderFlags.Underlying a, 
				Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean((a.mValue) >= (b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean lessThanInt(DataProviderFlags.Underlying a, 
				Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean((a.mValue) < (b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean greaterThanInt(DataProviderFlags.Underlying a, 
				Int32 b) {
			return new com.belnevo.sfxnet.System.Boolean((a.mValue) > (b.mValue));
		}

		/**
		 * The reverse direction: writes the flag value into the Int32 itself and returns the
		 * result of cloneInt on it.
		 */
		public static Int32 assignToInt(Int32 a, DataProviderFlags.Underlying b) {
			a.mValue = (b.mValue);
			return a.cloneInt();
		}

		public static Int32 bitwiseAndFromInt(Int32 a, DataProviderFlags.Underlying b) {
			return new Int32((a.mValue) & (b.mValue));
		}

		public static Int32 bitwiseOrFromInt(Int32 a, DataProviderFlags.Underlying b) {
			return new Int32((a.mValue) | (b.mValue));
		}

		public static DataProviderFlags.Underlying bitwiseAndToUnderlying(Int32 a, 
				DataProviderFlags.Underlying b) {
			return new DataProviderFlags.Underlying((a.mValue) & (b.mValue));
		}

		public static DataProviderFlags.Underlying bitwiseOrToUnderlying(Int32 a, 
				DataProviderFlags.Underlying b) {
			return new DataProviderFlags.Underlying((a.mValue) | (b.mValue));
		}

		public static DataProviderFlags.Underlying bitwiseXorToUnderlying(Int32 a, 
				DataProviderFlags.Underlying b) {
			return new DataProviderFlags.Underlying((a.mValue) ^ (b.mValue));
		}

		public static DataProviderFlags.Underlying addToUnderlying(Int32 a, DataProviderFlags.Underlying b) {
			return new DataProviderFlags.Underlying((a.mValue) + (b.mValue));
		}

		public static DataProviderFlags.Underlying subtractToUnderlying(Int32 a, 
				DataProviderFlags.Underlying b) {
			return new DataProviderFlags.Underlying((a.mValue) - (b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean equalsFromInt(Int32 a, DataProviderFlags.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean((a.mValue) == (b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean notEqualsFromInt(Int32 a, DataProviderFlags.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean((a.mValue) != (b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqualFromInt(Int32 a, 
				DataProviderFlags.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean((a.mValue) <= (b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqualFromInt(Int32 a, 
				DataProviderFlags.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean((a.mValue) >= (b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean lessThanFromInt(Int32 a, DataProviderFlags.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean((a.mValue) < (b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean greaterThanFromInt(Int32 a, 
				DataProviderFlags.Underlying b) {
			return new com.belnevo.sfxnet.System.Boolean((a.mValue) > (b.mValue));
		}

		public static DataProviderFlags.Underlying fromInt(Int32 iValue) {
			return new DataProviderFlags.Underlying((iValue.mValue));
		}

		public static Int32 toInt(DataProviderFlags.Underlying iValue) {
			return new Int32((iValue.mValue));
		}

		/**
		 * Flips all 32 bits, so ~0 is -1 and ~1 is -2; the result is negative and holds bits that
		 * no constant defines.
		 */
		public DataProviderFlags.Underlying bitwiseNot() {
			return new DataProviderFlags.Underlying(~(mValue));
		}

		public static DataProviderFlags.Underlying bitwiseNotCopy(DataProviderFlags.Underlying iValue) {
			return new DataProviderFlags.Underlying(~(iValue.mValue));
		}

		/**
		 * Returns true for every value, including combinations and negative results of bitwiseNot.
		 */
		public boolean isValid() {
			return true;
		}

		/**
		 * Hands back the constant's own shared instance, not a new one, so mutating it through
		 * assignFrom, postIncrement and the like changes the value that constant holds for every
		 * later caller.
		 */
		public static DataProviderFlags.Underlying ofFlag(DataProviderFlags flag) {
			return flag.mUnderlyingValue;
		}

		/**
		 * ORs together the bits of every flag in the set; an empty set gives 0, and {ColumnNames,
		 * AllocHidden} gives 1 | 4 = 5.
		 */
		public static DataProviderFlags.Underlying fromFlags(EnumSet<DataProviderFlags> flags) {
			int iTempValue = 0;
			Iterator<DataProviderFlags> iterator = flags.iterator();
			DataProviderFlags tempFlag;
			while (iterator.hasNext()) {
				tempFlag = iterator.next();
				iTempValue |= tempFlag.mUnderlyingValue.mValue;
			}
			return new DataProviderFlags.Underlying(iTempValue);
		}

		/**
		 * Matches only an exact value, so a combination such as 3 (ColumnNames plus
		 * DelayReadToBind) finds no constant and reaches the exception.
		 */
		public static DataProviderFlags toFlag(DataProviderFlags.Underlying iValue) {
			for (DataProviderFlags flag : DataProviderFlags.values()) {
				if (flag.mUnderlyingValue.mValue == iValue.mValue) {
					return flag;
				}
			}
			// Also reached for negative values and for any bit above 16.
			throw new IllegalArgumentException();
		}

		/**
		 * Adds every constant whose bits are all present in the value: 9 yields {None,
		 * ColumnNames, ChangedEvent}, and None is always added because 0 & x equals 0.
		 */
		public static EnumSet<DataProviderFlags> toFlags(DataProviderFlags.Underlying iValue) {
			DataProviderFlags[] flags = DataProviderFlags.values();
			// Sorting an enum array orders it by ordinal, which here is already the declaration
			// order.
			Arrays.sort(flags);
			EnumSet<DataProviderFlags> retVal = EnumSet.noneOf(DataProviderFlags.class);
			int intValue = iValue.mValue;
			for (DataProviderFlags flag : flags) {
				if ((flag.mUnderlyingValue.mValue & intValue) == flag.mUnderlyingValue.mValue) {
					// Each bit is cleared once it is matched; since the constants never share
					// bits, later checks give the same answer, and bits above 16 are simply
					// dropped.
					intValue -= flag.mUnderlyingValue.mValue;
					retVal.add(flag);
				}
			}
			return retVal;
		}

		/**
		 * Throws IllegalArgumentException when this value is a combination of flags rather than
		 * one constant.
		 */
		public Enum<?> toEnum() {
			return toFlag((DataProviderFlags.Underlying) this);
		}

		public EnumSet<?> toEnumSet() {
			return toFlags((DataProviderFlags.Underlying) this);
		}

		protected com.belnevo.sfxnet.System.Boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
			if (((Underlying) null == obj)) {
				return new com.belnevo.sfxnet.System.Boolean(false);
			}

			// Requires the exact class, so an instance of a subclass never compares equal, even
			// when it holds the same int.
			if (false == obj.getClass().equals(DataProviderFlags.Underlying.class)) {
				return new com.belnevo.sfxnet.System.Boolean(false);
			}

			return new com.belnevo.sfxnet.System.Boolean((((DataProviderFlags.Underlying) this).mValue == ((DataProviderFlags.Underlying) obj).mValue));
		}

		protected Int32 hashValue() {
			// Derived from the class hash plus the int, so equal values always give equal hashes.
			return new Int32((DataProviderFlags.Underlying.class.hashCode()) + mValue);
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
			// Builds a new assembly object on each call.
			return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();
		}

		public com.belnevo.sfxnet.System.Enum toSystemEnum() {
			return asUnderlying();
		}

		public com.belnevo.sfxnet.internal.CloneableBase toSfxObject() {
			return asUnderlying();
		}
		public static com.belnevo.sfxnet.System.Boolean equal(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static Underlying intersect(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
		public static Underlying opBitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean opInequality(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
	}


	/**
	 * The reference is final, but the Underlying it points to stays mutable through its public
	 * mValue.
	 */
	public final DataProviderFlags.Underlying mUnderlyingValue;

	private DataProviderFlags(int iValue) {
		mUnderlyingValue = new DataProviderFlags.Underlying(iValue);
	}
}
