/*
 * Defines three named elements with the integer codes 0, 1 and 2, and a nested Underlying holder
 * that carries such a code as a mutable int. Underlying converts between the enum, raw Int32
 * values and EnumSet flag sets. It also offers static bitwise, arithmetic and comparison helpers
 * that build a new holder, Int32 or Boolean from the operands' codes. Equality and hashing go by
 * the code and the exact class.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum DataElement
{
	/**
	 * These codes are not distinct bit flags: YValue is 0, so the flag conversions below treat it
	 * as present in every set.
	 */
	YValue(0), XValue(1), IniValue(2);

	/**
	 * fromElement hands out this same holder, so any change to its mValue is seen through the
	 * constant.
	 */
	public final Underlying mUnderlyingValue;

	private DataElement(int $enum_value) {
		mUnderlyingValue = new Underlying($enum_value);
	}

	static public class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		/**
		 * Plain int copies of the codes, usable where a constant expression is required, such as
		 * switch labels.
		 */
		public static final int YValue = 0;
		public static final int XValue = 1;
		public static final int IniValue = 2;
		public int mValue;

		/**
		 * The default holder carries 0, which is YValue's code.
		 */
		public Underlying()
		{
			this(0);
		}

		public Underlying(int $enum_value) {
			mValue = $enum_value;
		}

		/**
		 * Copies the constant's code through assign rather than sharing the constant's holder.
		 */
		public Underlying(DataElement $enum_value) {
			assign($enum_value.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other)
		{
			// The base state is copied first, then the code. other must be an Underlying, or the
			// cast throws ClassCastException.
			super.copyFrom(other);
			mValue = ((Underlying)other).mValue;
			return this;
		}

		public Underlying assign(Underlying other)
		{
			return (Underlying)copyFrom(other);
		}

		public Underlying copy()
		{
			// copy clones the holder, so the results of assignValue and assignInt are separate
			// from $result.
			return (Underlying)memberwiseClone();
		}

		/**
		 * Writes e's code into $result and also returns a copy, so both hold the new code
		 * afterwards.
		 */
		public static Underlying assignValue(Underlying $result, Underlying e)
		{
			$result.mValue = e.mValue;
			return $result.copy();
		}

		/**
		 * bitAnd and andFlags give the same result, as do bitOr and orFlags. None of the binary
		 * helpers changes its operands.
		 */
		public static Underlying bitAnd(Underlying e1, Underlying e2)
		{
			return new Underlying(e1.mValue & e2.mValue);
		}

		public static Underlying bitOr(Underlying e1, Underlying e2)
		{
			return new Underlying(e1.mValue | e2.mValue);
		}

		public static Underlying andFlags(Underlying e1, Underlying e2)
		{
			return new Underlying(e1.mValue & e2.mValue);
		}

		public static Underlying orFlags(Underlying e1, Underlying e2)
		{
			return new Underlying(e1.mValue | e2.mValue);
		}

		public static Underlying xor(Underlying e1, Underlying e2)
		{
			return new Underlying(e1.mValue ^ e2.mValue);
		}

		public static Underlying add(Underlying e1, Underlying e2)
		{
			// Plain int arithmetic wraps on overflow, and a result may be no element's code, in
			// which case toElement throws.
			return new Underlying(e1.mValue + e2.mValue);
		}

		public static Underlying subtract(Underlying e1, Underlying e2)
		{
			return new Underlying(e1.mValue - e2.mValue);
		}

		public static Boolean equal(Underlying e1, Underlying e2)
		{
			return new Boolean(e1.mValue == e2.mValue);
		}

		public static Boolean notEqual(Underlying e1, Underlying e2)
		{
			return new Boolean(e1.mValue != e2.mValue);
		}

		public static Boolean lessOrEqual(Underlying e1, Underlying e2)
		{
			return new Boolean(e1.mValue <= e2.mValue);
		}

		public static Boolean greaterOrEqual(Underlying e1, Underlying e2)
		{
			return new Boolean(e1.mValue >= e2.mValue);
		}

		public static Boolean less(Underlying e1, Underlying e2)
		{
			return new Boolean(e1.mValue < e2.mValue);
		}

		public static Boolean greater(Underlying e1, Underlying e2)
		{
			return new Boolean(e1.mValue > e2.mValue);
		}

		/**
		 * These four change e itself. The post forms return the old code and the pre forms the new
		 * one: on 1, postIncrement returns 1 and leaves 2, while preIncrement returns 2.
		 */
		public static Underlying postIncrement(Underlying e)
		{
			return new Underlying(e.mValue++);
		}

		public static Underlying preIncrement(Underlying e)
		{
			return new Underlying(++e.mValue);
		}

		public static Underlying postDecrement(Underlying e)
		{
			return new Underlying(e.mValue--);
		}

		public static Underlying preDecrement(Underlying e)
		{
			return new Underlying(--e.mValue);
		}

		/**
		 * The Int32 overloads mirror the ones above, with the raw Int32 as the right operand.
		 */
		public static Underlying assignInt(Underlying $result, Int32 value)
		{
			$result.mValue = value.mValue;
			return $result.copy();
		}

		public static Underlying bitAndInt(Underlying e1, Int32 value)
		{
			return new Underlying(e1.mValue & value.mValue);
		}

		public static Underlying bitOrInt(Underlying e1, Int32 value)
		{
			return new Underlying(e1.mValue | value.mValue);
		}

		public static Underlying andFlagsInt(Underlying e1, Int32 value)
		{
			return new Underlying(e1.mValue & value.mValue);
		}

		public static Underlying orFlagsInt(Underlying e1, Int32 value)
		{
			return new Underlying(e1.mValue | value.mValue);
		}

		public static Underlying xorInt(Underlying e1, Int32 value)
		{
			return new Underlying(e1.mValue ^ value.mValue);
		}

		public static Underlying addInt(Underlying e1, Int32 value)
		{
			return new Underlying(e1.mValue + value.mValue);
		}

		public static Underlying subtractInt(Underlying e1, Int32 value)
		{
			return new Underlying(e1.mValue - value.mValue);
		}

		public static Boolean equalInt(Underlying e1, Int32 value)
		{
			return new Boolean(e1.mValue == value.mValue);
		}

		public static Boolean notEqualInt(Underlying e1, Int32 value)
		{
			return new Boolean(e1.mValue != value.mValue);
		}

		public static Boolean lessOrEqualInt(Underlying e1, Int32 value)
		{
			return new Boolean(e1.mValue <= value.mValue);
		}

		public static Boolean greaterOrEqualInt(Underlying e1, Int32 value)
		{
			return new Boolean(e1.mValue >= value.mValue);
		}

		public static Boolean lessInt(Underlying e1, Int32 value)
		{
			return new Boolean(e1.mValue < value.mValue);
		}

		public static Boolean greaterInt(Underlying e1, Int32 value)
		{
			return new Boolean(e1.mValue > value.mValue);
		}

		public static Int32 assignToInt(Int32 $result, Underlying e)
		{
			$result.mValue = e.mValue;
			return $result.copyInt32();
		}

		/**
		 * These FromInt forms put the Int32 on the left. bitAndFromInt and bitOrFromInt return an
		 * Int32, while the rest return a holder or a Boolean.
		 */
		public static Int32 bitAndFromInt(Int32 value, Underlying e)
		{
			return new Int32(value.mValue & e.mValue);
		}

		public static Int32 bitOrFromInt(Int32 value, Underlying e)
		{
			return new Int32(value.mValue | e.mValue);
		}

		public static Underlying andFlagsFromInt(Int32 value, Underlying e)
		{
			return new Underlying(value.mValue & e.mValue);
		}

		public static Underlying orFlagsFromInt(Int32 value, Underlying e)
		{
			return new Underlying(value.mValue | e.mValue);
		}

		public static Underlying xorFromInt(Int32 value, Underlying e)
		{
			return new Underlying(value.mValue ^ e.mValue);
		}

		public static Underlying addFromInt(Int32 value, Underlying e)
		{
			return new Underlying(value.mValue + e.mValue);
		}

		public static Underlying subtractFromInt(Int32 value, Underlying e)
		{
			return new Underlying(value.mValue - e.mValue);
		}

		public static Boolean equalFromInt(Int32 value, Underlying e)
		{
			return new Boolean(value.mValue == e.mValue);
		}

		public static Boolean notEqualFromInt(Int32 value, Underlying e)
		{
			return new Boolean(value.mValue != e.mValue);
		}

		public static Boolean lessOrEqualFromInt(Int32 value, Underlying e)
		{
			return new Boolean(value.mValue <= e.mValue);
		}

		public static Boolean greaterOrEqualFromInt(Int32 value, Underlying e)
		{
			return new Boolean(value.mValue >= e.mValue);
		}

		public static Boolean lessFromInt(Int32 value, Underlying e)
		{
			return new Boolean(value.mValue < e.mValue);
		}

		public static Boolean greaterFromInt(Int32 value, Underlying e)
		{
			return new Boolean(value.mValue > e.mValue);
		}

		public static Underlying fromInt(
			final Int32 value)
		{
			return new Underlying(value.mValue);
		}

		public static Int32 toInt(
			final Underlying value)
		{
			return new Int32(value.mValue);
		}

		public Underlying complement()
		{
			// ~ flips every bit, so the complement of 1 is -2, which is no element's code.
			return new Underlying(~mValue);
		}

		public static Underlying complementOf(
			final Underlying value)
		{
			return new Underlying(~value.mValue);
		}

		public boolean isNull()
		{
			// A holder never counts as null.
			return false	;
		}

		public static Underlying fromElement(DataElement e)
		{
			return e.mUnderlyingValue;
		}

		/**
		 * ORs the members' codes. Because YValue is 0, {YValue} gives 0 and {XValue, IniValue}
		 * gives 3.
		 */
		public static Underlying fromEnumSet(EnumSet<DataElement> enumSet)
		{
			int flags = 0;
			for (DataElement enumValue : enumSet)
			{
				flags |= enumValue.mUnderlyingValue.mValue;
			}
			return new Underlying(flags);
		}

		/**
		 * Linear search by code; any code other than 0, 1 or 2 throws IllegalArgumentException.
		 */
		public static DataElement toElement(
			final Underlying value)
		{
			for (DataElement element : DataElement.values())
			{
				if (element.mUnderlyingValue.mValue == value.mValue)
				{
					return element;
				}
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Arrays.sort keeps declaration order because enums compare by ordinal. Each constant
		 * whose bits all remain in currentFlags is added and its bits removed. YValue's 0 always
		 * matches, so 3 gives all three, 1 gives {YValue, XValue}, and 0 gives {YValue}.
		 */
		public static EnumSet<DataElement> toEnumSetOf(
			final Underlying value)
		{
			DataElement[] enumValues = DataElement.values();
			Arrays.sort(enumValues);
			EnumSet<DataElement> enumSet = EnumSet.noneOf(DataElement.class);
			int currentFlags = value.mValue;
			for (DataElement enumValue : enumValues)
			{
				if ((enumValue.mUnderlyingValue.mValue & currentFlags) == enumValue.mUnderlyingValue.mValue)
				{
					currentFlags -= enumValue.mUnderlyingValue.mValue;
					enumSet.add(enumValue);
				}
			}
			return enumSet;
		}

		/**
		 * toEnum throws for codes outside 0 to 2, while toEnumSet accepts any code.
		 */
		public Enum<?> toEnum()
		{
			return toElement(this);
		}

		public EnumSet<?> toEnumSet()
		{
			return toEnumSetOf(this);
		}

		/**
		 * Only an exact Underlying matches, not a subclass, and two holders match when their codes
		 * are equal.
		 */
		protected Boolean valueEquals(com.belnevo.sfxnet.System.Object object)
		{
			if (object == null)
			{
				return new Boolean(false);
			}
			if (!object.getClass().equals(Underlying.class))
			{
				return new Boolean(false);
			}
			return new Boolean(mValue == ((Underlying)object).mValue);
		}

		/**
		 * The class hash plus the code, so equal codes give equal hashes, as valueEquals requires.
		 */
		protected Int32 hashValue()
		{
			return new Int32(Underlying.class.hashCode() + mValue);
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms();
		}

		/**
		 * Both views return a fresh copy, so changing the result leaves this holder as it was.
		 */
		public com.belnevo.sfxnet.System.Enum asLibEnum()
		{
			return copy();
		}

		public com.belnevo.sfxnet.internal.CloneableBase asValue()
		{
			return copy();
		}
	}
}
