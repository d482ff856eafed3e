/*
 * Maps each of five enum constants to an integer wrapper holding its ordinal, and defines that
 * wrapper so the values can be combined and compared numerically through static methods that stand
 * in for operators. Each constant builds its wrapper once in the enum constructor, so going from a
 * constant to its number is a field read, while going back is a linear search over values(). Only
 * the assign, increment and decrement methods change an argument; the others build a new wrapper
 * or Int32. fromSet and toSet convert between an EnumSet and one integer by bitwise OR and by mask
 * testing.
 */
package com.belnevo.pelvorix.server.internal.Writer.Svg;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Svg;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

public enum GroupState
{
	Unknown,
	Waiting,
	Series,
	Point,
	Other;

	/**
	 * Built once per constant and handed out directly by toUnderlying, so changing its mValue
	 * through assign or the increment methods changes the number that constant reports afterwards.
	 */
	public final Underlying mUnderlyingValue;

	GroupState()
	{
		// The ordinal gives Unknown 0, Waiting 1, Series 2, Point 3 and Other 4, matching the int
		// constants in Underlying, so reordering the constants renumbers them.
		mUnderlyingValue = new Underlying(ordinal());
	}

	/**
	 * A mutable holder for one int, and the static methods read only mValue, whichever side the
	 * wrapper or Int32 is on.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Unknown = 0;
		public static final int Waiting = 1;
		public static final int Series = 2;
		public static final int Point = 3;
		public static final int Other = 4;
		/**
		 * Any int can be stored, not just the five listed numbers.
		 */
		public int mValue;

		public Underlying()
		{
			// 0 is the value of Unknown.
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(GroupState value)
		{
			// Runs the base assignFrom before copying the constant's number, and leaves the
			// constant's shared wrapper unchanged.
			assign(value.mUnderlyingValue);
		}

		public Underlying copy() {return (Underlying)cloneValue();}

		public static Int32 toInt(Underlying value)
		{
			return new Int32(value.mValue);
		}

		public static Underlying fromInt(Int32 value)
		{
			return new Underlying(value.mValue);
		}

		//Assignment operator
		@Override
		public Object assignFrom(Object obj)
		{
			super.assignFrom(obj);
			// The cast throws ClassCastException when obj is not an Underlying.
			this.mValue = ((Underlying)obj).mValue;
			return this;
		}

		//Assignment operator
		public Underlying assign(Underlying obj)
		{
			return (Underlying)assignFrom(obj);
		}

		//operator comparison
		protected Boolean isEqual(Object obj)
		{
			if (obj == null)
				return new Boolean(false);
			// The classes must match exactly, so a subclass instance holding the same number is
			// still unequal.
			if (!obj.getClass().equals(Underlying.class))
				return new Boolean(false);

			return new Boolean(this.mValue == ((Underlying)obj).mValue);
		}

		//operator hashCode
		protected Int32 hashValue()
		{
			// For Series this is 2 plus the class hash, so equal numbers give equal hashes, as
			// isEqual requires.
			return new Int32(this.mValue + Underlying.class.hashCode());
		}

		// operator assignment
		public static Underlying assign(Underlying a, Underlying b)
		{
			// Overwrites a in place and returns what copy() produces, not a itself.
			a.mValue = b.mValue;
			return a.copy();
		}

		public static Underlying assign(Underlying a, Int32 b)
		{
			a.mValue = b.mValue;
			return a.copy();
		}

		/**
		 * This reversed overload writes into the Int32 and returns an Int32.
		 */
		public static Int32 assign(Int32 a, Underlying b)
		{
			a.mValue = b.mValue;
			return a.copy();
		}

		//operator and
		public static Underlying and(Underlying a, Underlying b)
		{
			// For example, Series & Point is 2 & 3 = 2.
			return new Underlying(a.mValue & b.mValue);
		}

		public static Underlying and(Underlying a, Int32 b)
		{
			return new Underlying(a.mValue & b.mValue);
		}

		/**
		 * Only this Int32-first overload returns an Int32, whereas and2 returns an Underlying for
		 * every argument order.
		 */
		public static Int32 and(Int32 a, Underlying b)
		{
			return new Int32(a.mValue & b.mValue);
		}

		//operator and
		public static Underlying and2(Underlying a, Underlying b)
		{
			return new Underlying(a.mValue & b.mValue);
		}

		public static Underlying and2(Underlying a, Int32 b)
		{
			return new Underlying(a.mValue & b.mValue);
		}

		public static Underlying and2(Int32 a, Underlying b)
		{
			return new Underlying(a.mValue & b.mValue);
		}

		//operator or
		public static Underlying or(Underlying a, Underlying b)
		{
			return new Underlying(a.mValue | b.mValue);
		}

		public static Underlying or(Underlying a, Int32 b)
		{
			return new Underlying(a.mValue | b.mValue);
		}

		public static Int32 or(Int32 a, Underlying b)
		{
			// As with and, the Int32-first or returns an Int32 and or2 returns an Underlying.
			return new Int32(a.mValue | b.mValue);
		}

		//operator or
		public static Underlying or2(Underlying a, Underlying b)
		{
			return new Underlying(a.mValue | b.mValue);
		}

		public static Underlying or2(Underlying a, Int32 b)
		{
			return new Underlying(a.mValue | b.mValue);
		}

		public static Underlying or2(Int32 a, Underlying b)
		{
			return new Underlying(a.mValue | b.mValue);
		}

		//operator xor
		public static Underlying xor(Underlying a, Underlying b)
		{
			// For example, Waiting ^ Point is 1 ^ 3 = 2.
			return new Underlying(a.mValue ^ b.mValue);
		}

		//operator xor
		public static Underlying xor(Underlying a, Int32 b)
		{
			return new Underlying(a.mValue ^ b.mValue);
		}

		//operator xor
		public static Underlying xor(Int32 a, Underlying b)
		{
			return new Underlying(a.mValue ^ b.mValue);
		}

		// operator +
		public static Underlying add(Underlying a, Underlying b)
		{
			// There is no range check, so Other + Other gives 8, which matches no constant.
			return new Underlying(a.mValue + b.mValue);
		}

		public static Underlying add(Underlying a, Int32 b)
		{
			return new Underlying(a.mValue + b.mValue);
		}

		public static Underlying add(Int32 a, Underlying b)
		{
			return new Underlying(a.mValue + b.mValue);
		}

		// operator -
		public static Underlying subtract(Underlying a, Underlying b)
		{
			return new Underlying(a.mValue - b.mValue);
		}

		public static Underlying subtract(Underlying a, Int32 b)
		{
			return new Underlying(a.mValue - b.mValue);
		}

		public static Underlying subtract(Int32 a, Underlying b)
		{
			return new Underlying(a.mValue - b.mValue);
		}

		// operator ==
		public static Boolean equalTo(Underlying a, Underlying b)
		{
			return new Boolean(a.mValue == b.mValue);
		}

		public static Boolean equalTo(Underlying a, Int32 b)
		{
			return new Boolean(a.mValue == b.mValue);
		}

		public static Boolean equalTo(Int32 a, Underlying b)
		{
			return new Boolean(a.mValue == b.mValue);
		}

		// operator !=
		public static Boolean notEqualTo(Underlying a, Underlying b)
		{
			return new Boolean(a.mValue != b.mValue);
		}

		public static Boolean notEqualTo(Underlying a, Int32 b)
		{
			return new Boolean(a.mValue != b.mValue);
		}

		public static Boolean notEqualTo(Int32 a, Underlying b)
		{
			return new Boolean(a.mValue != b.mValue);
		}

		// operator <=
		public static Boolean lessOrEqual(Underlying a, Underlying b)
		{
			return new Boolean(a.mValue <= b.mValue);
		}

		public static Boolean lessOrEqual(Underlying a, Int32 b)
		{
			return new Boolean(a.mValue <= b.mValue);
		}

		public static Boolean lessOrEqual(Int32 a, Underlying b)
		{
			return new Boolean(a.mValue <= b.mValue);
		}

		// operator >=
		public static Boolean greaterOrEqual(Underlying a, Underlying b)
		{
			return new Boolean(a.mValue >= b.mValue);
		}

		public static Boolean greaterOrEqual(Underlying a, Int32 b)
		{
			return new Boolean(a.mValue >= b.mValue);
		}

		public static Boolean greaterOrEqual(Int32 a, Underlying b)
		{
			return new Boolean(a.mValue >= b.mValue);
		}

		// operator <
		public static Boolean lessThan(Underlying a, Underlying b)
		{
			return new Boolean(a.mValue < b.mValue);
		}

		public static Boolean lessThan(Underlying a, Int32 b)
		{
			return new Boolean(a.mValue < b.mValue);
		}

		public static Boolean lessThan(Int32 a, Underlying b)
		{
			return new Boolean(a.mValue < b.mValue);
		}

		// operator >
		public static Boolean greaterThan(Underlying a, Underlying b)
		{
			return new Boolean(a.mValue > b.mValue);
		}

		public static Boolean greaterThan(Underlying a, Int32 b)
		{
			return new Boolean(a.mValue > b.mValue);
		}

		public static Boolean greaterThan(Int32 a, Underlying b)
		{
			return new Boolean(a.mValue > b.mValue);
		}

		//operator complement
		public Underlying complement() {return new Underlying(~this.mValue);}
		/**
		 * Flips every bit, so ~2 gives -3.
		 */
		public static Underlying complement(Underlying a) {return new Underlying(~a.mValue);}

		//operator ++
		public static Underlying postIncrement(Underlying op) {return new Underlying(op.mValue++);}

		/**
		 * Both forms change op: with op at 2, postIncrement returns 2 and leaves 3, while
		 * preIncrement returns 3.
		 */
		public static Underlying preIncrement(Underlying op) {return new Underlying(++op.mValue);}

		//operator --
		public static Underlying postDecrement(Underlying op) {return new Underlying(op.mValue--);}

		public static Underlying preDecrement(Underlying op) {return new Underlying(--op.mValue);}

		//bool
        public boolean isSet() {
            // Returns false whatever mValue holds.
            return false;
        }

        public static Underlying toUnderlying(GroupState op) {return op.mUnderlyingValue;}
        /**
         * Goes through toState, so it throws for a number that no constant holds.
         */
        public Enum<?> toEnum() {return toState(this);}

		public static Underlying fromSet(EnumSet<GroupState> op)
		{
			// Starting at 0 makes an empty set give 0; {Waiting, Series} gives 1 | 2 = 3.
			int value = 0;
			for (GroupState groupState : op)
			{
				value |= groupState.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}
        public static GroupState toState(Underlying op) {
            GroupState[] flags = GroupState.values();
            for (GroupState flag : flags) {
                // Returns the first constant whose number is exactly equal: 3 gives Point, and 7
                // reaches the throw.
                if (flag.mUnderlyingValue.mValue == op.mValue)
                {
                    return flag;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<GroupState> toSet(Underlying op) {
            GroupState[] flags = GroupState.values();
            // values() is already in ordinal order, so sorting by natural enum order keeps it and
            // flags are tried in ascending number.
            Arrays.sort(flags);
            EnumSet<GroupState> res = EnumSet.noneOf(GroupState.class);
            int value = op.mValue;
            for (GroupState flag : flags) {
                // A flag is taken when all its bits are still left; Unknown's 0 always passes, so
                // toSet(3) yields Unknown, then Waiting leaving 2, then Series leaving 0, and
                // Point and Other fail.
                if ((flag.mUnderlyingValue.mValue & value) == flag.mUnderlyingValue.mValue)
                {
                    // Removing the matched bits keeps a later flag from claiming them again.
                    value -= flag.mUnderlyingValue.mValue;
                    res.add(flag);
                }
            }
            return res;
        }

        public EnumSet<?> toEnumSet() {
            return toSet(this);
        }

		public ValueType copyAsValueType() {
            return copy();
        }

		public com.belnevo.sfxnet.System.Enum copyAsEnum() {
            return copy();
        }

        public static Assembly GetAssembly()
		{
			// Returns a new instance on each call.
			return new PelvoRix_WebForms_Writer_Svg();
		}
	}
}
