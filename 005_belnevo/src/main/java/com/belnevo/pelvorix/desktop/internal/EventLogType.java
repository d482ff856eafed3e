/*
 * Defines three log levels, Info, Error and Warning, each bound to an int wrapper of type
 * Underlying so the levels can be handled as integer values. Underlying keeps one int in mValue.
 * Its static helpers take two operands, either two wrappers or a wrapper and an Int32, and return
 * a new result; a few helpers instead change their first argument in place. Conversions run both
 * ways: fromSet ORs a set of levels into one int, toSet splits an int back into the levels whose
 * bits it contains, and toEventLogType maps an exact value to its constant.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum EventLogType
{
	/**
	 * The arguments match the Info, Error and Warning ints declared in Underlying; Error and
	 * Warning use separate bits, 1 and 2, so joining them with bitOr gives 3.
	 */
	Info(0), Error(1), Warning(2);

	/**
	 * The reference is final but its mValue is public and writable, so a helper that mutates its
	 * argument, such as preIncrement or assignValue, changes the constant itself unless it is
	 * given the value from toUnderlying.
	 */
	public final Underlying mUnderlyingValue;

	private EventLogType(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Info = 0;
		public static final int Error = 1;
		public static final int Warning = 2;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		/**
		 * Takes the constant's value through assign into this new wrapper rather than reusing the
		 * constant's instance; a null type throws NullPointerException on the field access.
		 */
		public Underlying(EventLogType type)
		{
			assign(type.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object)
		{
			// The base class copies its own state first, then mValue is taken; the cast throws
			// ClassCastException if the argument is not an Underlying.
			super.copyFrom(object);
			mValue = ((Underlying) object).mValue;
			return this;
		}

		public Underlying assign(Underlying other)
		{
			return (Underlying) copyFrom((com.belnevo.sfxnet.System.Object) other);
		}

		public Underlying copy()
		{
			return (Underlying) cloneValue();
		}

		/**
		 * Writes b's value into a itself and then returns a copy, so a is changed even when the
		 * result is ignored.
		 */
		public static Underlying assignValue(Underlying a, Underlying b)
		{
			a.mValue = b.mValue;
			return a.copy();
		}

		public static Underlying bitAnd(Underlying a, Underlying b)
		{
			return new Underlying((a.mValue & b.mValue));
		}

		public static Underlying bitOr(Underlying a, Underlying b)
		{
			return new Underlying((a.mValue | b.mValue));
		}

		public static Underlying bitAndValue(Underlying a, Underlying b)
		{
			return new Underlying((a.mValue & b.mValue));
		}

		public static Underlying bitOrValue(Underlying a, Underlying b)
		{
			return new Underlying((a.mValue | b.mValue));
		}

		public static Underlying bitXor(Underlying a, Underlying b)
		{
			return new Underlying((a.mValue ^ b.mValue));
		}

		public static Underlying add(Underlying a, Underlying b)
		{
			return new Underlying((a.mValue + b.mValue));
		}

		public static Underlying subtract(Underlying a, Underlying b)
		{
			return new Underlying((a.mValue - b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying a, Underlying b)
		{
			return new com.belnevo.sfxnet.System.Boolean((a.mValue == b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean notEquals(Underlying a, Underlying b)
		{
			return new com.belnevo.sfxnet.System.Boolean((a.mValue != b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying a, Underlying b)
		{
			return new com.belnevo.sfxnet.System.Boolean((a.mValue <= b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying a, Underlying b)
		{
			return new com.belnevo.sfxnet.System.Boolean((a.mValue >= b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying a, Underlying b)
		{
			return new com.belnevo.sfxnet.System.Boolean((a.mValue < b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying a, Underlying b)
		{
			return new com.belnevo.sfxnet.System.Boolean((a.mValue > b.mValue));
		}

		/**
		 * The result holds the value from before the step while a keeps the new one: with a at 1
		 * the result holds 1 and a becomes 2, whereas preIncrement would return 2.
		 */
		public static Underlying postIncrement(Underlying a)
		{
			return new Underlying(a.mValue++);
		}

		public static Underlying preIncrement(Underlying a)
		{
			return new Underlying(++a.mValue);
		}

		public static Underlying postDecrement(Underlying a)
		{
			return new Underlying(a.mValue--);
		}

		public static Underlying preDecrement(Underlying a)
		{
			return new Underlying(--a.mValue);
		}

		/**
		 * Like assignValue, but the source is an Int32; a is overwritten in place.
		 */
		public static Underlying assign(Underlying a, Int32 b)
		{
			a.mValue = b.mValue;
			return a.copy();
		}

		public static Underlying bitAnd(Underlying a, Int32 b)
		{
			return new Underlying((a.mValue & b.mValue));
		}

		public static Underlying bitOr(Underlying a, Int32 b)
		{
			return new Underlying((a.mValue | b.mValue));
		}

		public static Underlying bitAndValue(Underlying a, Int32 b)
		{
			return new Underlying((a.mValue & b.mValue));
		}

		public static Underlying bitOrValue(Underlying a, Int32 b)
		{
			return new Underlying((a.mValue | b.mValue));
		}

		public static Underlying bitXor(Underlying a, Int32 b)
		{
			return new Underlying((a.mValue ^ b.mValue));
		}

		public static Underlying add(Underlying a, Int32 b)
		{
			return new Underlying((a.mValue + b.mValue));
		}

		public static Underlying subtract(Underlying a, Int32 b)
		{
			return new Underlying((a.mValue - b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying a, Int32 b)
		{
			return new com.belnevo.sfxnet.System.Boolean((a.mValue == b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean notEquals(Underlying a, Int32 b)
		{
			return new com.belnevo.sfxnet.System.Boolean((a.mValue != b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying a, Int32 b)
		{
			return new com.belnevo.sfxnet.System.Boolean((a.mValue <= b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying a, Int32 b)
		{
			return new com.belnevo.sfxnet.System.Boolean((a.mValue >= b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying a, Int32 b)
		{
			return new com.belnevo.sfxnet.System.Boolean((a.mValue < b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying a, Int32 b)
		{
			return new com.belnevo.sfxnet.System.Boolean((a.mValue > b.mValue));
		}

		/**
		 * Writes into the Int32 argument and returns its duplicate; among the overloads with an
		 * Int32 first, assign, bitAnd and bitOr return Int32 while the rest return Underlying.
		 */
		public static Int32 assign(Int32 a, Underlying b)
		{
			a.mValue = b.mValue;
			return a.duplicate();
		}

		public static Int32 bitAnd(Int32 a, Underlying b)
		{
			return new Int32((a.mValue & b.mValue));
		}

		public static Int32 bitOr(Int32 a, Underlying b)
		{
			return new Int32((a.mValue | b.mValue));
		}

		public static Underlying bitAndValue(Int32 a, Underlying b)
		{
			return new Underlying((a.mValue & b.mValue));
		}

		public static Underlying bitOrValue(Int32 a, Underlying b)
		{
			return new Underlying((a.mValue | b.mValue));
		}

		public static Underlying bitXor(Int32 a, Underlying b)
		{
			return new Underlying((a.mValue ^ b.mValue));
		}

		public static Underlying add(Int32 a, Underlying b)
		{
			return new Underlying((a.mValue + b.mValue));
		}

		public static Underlying subtract(Int32 a, Underlying b)
		{
			return new Underlying((a.mValue - b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean isEqual(Int32 a, Underlying b)
		{
			return new com.belnevo.sfxnet.System.Boolean((a.mValue == b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean notEquals(Int32 a, Underlying b)
		{
			return new com.belnevo.sfxnet.System.Boolean((a.mValue != b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Int32 a, Underlying b)
		{
			return new com.belnevo.sfxnet.System.Boolean((a.mValue <= b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Int32 a, Underlying b)
		{
			return new com.belnevo.sfxnet.System.Boolean((a.mValue >= b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean lessThan(Int32 a, Underlying b)
		{
			return new com.belnevo.sfxnet.System.Boolean((a.mValue < b.mValue));
		}

		public static com.belnevo.sfxnet.System.Boolean greaterThan(Int32 a, Underlying b)
		{
			return new com.belnevo.sfxnet.System.Boolean((a.mValue > b.mValue));
		}

		public static Underlying fromInt32(Int32 value)
		{
			return new Underlying((value.mValue));
		}

		public static Int32 toInt32(Underlying value)
		{
			return new Int32((value.mValue));
		}

		/**
		 * Bitwise complement, so the result is seldom a defined level: ~2 gives -3, which
		 * toEventLogType rejects.
		 */
		public Underlying not()
		{
			return new Underlying((~mValue));
		}

		public static Underlying not(Underlying a)
		{
			return new Underlying((~a.mValue));
		}

		public boolean isDefault()
		{
			return false;
		}

		/**
		 * Returns a copy, so mutating it, for example with preIncrement or assignValue, leaves
		 * the constant as it is.
		 */
		public static Underlying toUnderlying(EventLogType value)
		{
			return value.mUnderlyingValue.copy();
		}

		/**
		 * ORs each member's value into one int: {Error, Warning} gives 1 | 2 = 3, and an empty set
		 * gives 0, the same value as Info alone.
		 */
		public static Underlying fromSet(EnumSet<EventLogType> set)
		{
			int value = 0;
			for (EventLogType type : set)
			{
				value |= type.mUnderlyingValue.mValue;
			}

			return new Underlying(value);
		}

		/**
		 * Linear search for an exact match, so a combined value such as 3, or a complement, throws
		 * IllegalArgumentException with no message.
		 */
		public static EventLogType toEventLogType(Underlying value)
		{
			for (EventLogType type : EventLogType.values())
			{
				if (type.mUnderlyingValue.mValue == value.mValue)
				{
					return type;
				}
			}

			throw new IllegalArgumentException();
		}

		public static EnumSet<EventLogType> toSet(Underlying flags)
		{
			EventLogType[] values = EventLogType.values();
			// values() returns a new array on each call, so sorting it, which for enums follows
			// declaration order, leaves the enum itself untouched.
			Arrays.sort(values);

			EnumSet<EventLogType> result = EnumSet.noneOf(EventLogType.class);

			int value = flags.mValue;
			for (EventLogType type : values)
			{
				// A level is taken when all of its bits are present in the remaining value; its
				// bits are then removed, so later levels test only what is left.
				if ((type.mUnderlyingValue.mValue & value) == type.mUnderlyingValue.mValue)
				{
					value -= type.mUnderlyingValue.mValue;

					result.add(type);
				}
			}

			return result;
		}

		public Enum<?> toEnum()
		{
			return toEventLogType(this);
		}

		public EnumSet<?> toEnumSet()
		{
			return toSet(this);
		}

		protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object other)
		{
			if (other == null)
			{
				return new com.belnevo.sfxnet.System.Boolean(false);
			}

			// Equality needs the exact class Underlying, not a subclass, and the same mValue; a
			// null argument gives false.
			if (!other.getClass().equals(Underlying.class))
			{
				return new com.belnevo.sfxnet.System.Boolean(false);
			}

			return new com.belnevo.sfxnet.System.Boolean((mValue == ((Underlying) other).mValue));
		}

		protected Int32 valueHash()
		{
			// Adds mValue to the class hash, so two wrappers that valueEquals treats as equal also
			// get the same hash.
			return new Int32(Underlying.class.hashCode() + mValue);
		}

		public static Assembly GetAssembly()
		{
			// Builds a new assembly object on every call.
			return new PelvoRix_WinForms();
		}

		/**
		 * Both views return the result of copy() rather than this instance.
		 */
		public com.belnevo.sfxnet.System.Enum asEnum()
		{
			return copy();
		}

		public com.belnevo.sfxnet.internal.ValueType asInternal()
		{
			return copy();
		}
	}
}
