/*
 * Defines two drill-down modes, Hide and ShowDefault, each backed by an Underlying holder with an
 * int value of 0 or 1. Underlying is a mutable int wrapper. It supplies operator methods (bitwise,
 * arithmetic, comparison, increment and decrement) against another Underlying or an Int32. It also
 * converts between the raw value and a single mode or an EnumSet of modes. Apart from the assign
 * and increment methods, the operators build new instances and leave their operands unchanged.
 */
package com.belnevo.pelvorix.server.internal.Maps;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyableValue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum DrillDownMode
{
	/**
	 * Takes its value from the int constants declared at the end of Underlying: 0 for Hide and 1
	 * for ShowDefault.
	 */
	Hide(DrillDownMode.Underlying.Hide),
	ShowDefault(DrillDownMode.Underlying.ShowDefault);

	/**
	 * Each constant holds exactly one instance, and fromMode returns that instance itself rather
	 * than a copy.
	 */
	public final Underlying mUnderlyingValue;

	DrillDownMode(int x) 
	{ 
		mUnderlyingValue = new Underlying(x); 
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public Underlying()
		{
			this(0);
		}
	
		public Underlying(int value)
		{
			mValue = value;
		}
		
		/**
		 * Copies the mode's value through copyFrom, so the new holder does not share the mode's
		 * instance.
		 */
		public Underlying(DrillDownMode mode)
		{
			assign(mode.mUnderlyingValue);
		}
		
		@Override
		public Object copyFrom(Object other)
		{
			// other must be an Underlying, or the cast throws.
			super.copyFrom(other);
			Underlying u = (Underlying)other;
			mValue = u.mValue;
			return this;
		}
	
		public Underlying assign(Underlying y)
		{
			return (Underlying)copyFrom(y);
		}
	
		public Underlying copy()
		{
			// memberwiseClone gives a separate holder, so changing the copy leaves the original
			// unchanged.
			return (Underlying)memberwiseClone();
		}
	
		/**
		 * Changes x in place and returns a copy of it.
		 */
		public static Underlying assignFrom(Underlying x, Underlying y)
		{
			x.mValue = y.mValue;
			return x.copy();
		}
	
		public static Underlying bitwiseAnd(Underlying x, Underlying y)
		{
			return new Underlying(x.mValue & y.mValue);
		}
	
		public static Underlying bitwiseOr(Underlying x, Underlying y)
		{
			return new Underlying(x.mValue | y.mValue);
		}
	
		public static Underlying intersect(Underlying x, Underlying y)
		{
			return new Underlying(x.mValue & y.mValue);
		}
	
		public static Underlying union(Underlying x, Underlying y)
		{
			return new Underlying(x.mValue | y.mValue);
		}
	
		public static Underlying bitwiseXor(Underlying x, Underlying y)
		{
			return new Underlying(x.mValue ^ y.mValue);
		}
	
		public static Underlying add(Underlying x, Underlying y)
		{
			// No range check is made, so ShowDefault plus ShowDefault gives 2, which matches no
			// constant and makes toMode throw.
			return new Underlying(x.mValue + y.mValue);
		}
	
		public static Underlying subtract(Underlying x, Underlying y)
		{
			return new Underlying(x.mValue - y.mValue);
		}
	
		public static Boolean isEqualTo(Underlying x, Underlying y)
		{
			return new Boolean(x.mValue == y.mValue);
		}
	
		public static Boolean isNotEqualTo(Underlying x, Underlying y)
		{
			return new Boolean(x.mValue != y.mValue);
		}
	
		public static Boolean isLessOrEqual(Underlying x, Underlying y)
		{
			return new Boolean(x.mValue <= y.mValue);
		}
	
		public static Boolean isGreaterOrEqual(Underlying x, Underlying y)
		{
			return new Boolean(x.mValue >= y.mValue);
		}
	
		public static Boolean isLessThan(Underlying x, Underlying y)
		{
			return new Boolean(x.mValue < y.mValue);
		}
	
		public static Boolean isGreaterThan(Underlying x, Underlying y)
		{
			return new Boolean(x.mValue > y.mValue);
		}
	
		public static Underlying postIncrement(Underlying x)
		{
			// Returns the old value and increments x; for x = 0 it returns 0 and leaves x at 1,
			// while preIncrement would return 1.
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

		public static Underlying assignFromInt(Underlying x, Int32 y)
		{
			x.mValue = y.mValue;
			return x.copy();
		}
	
		public static Underlying bitwiseAndInt(Underlying x, Int32 y)
		{
			return new Underlying(x.mValue & y.mValue);
		}
	
		public static Underlying bitwiseOrInt(Underlying x, Int32 y)
		{
			return new Underlying(x.mValue | y.mValue);
		}
	
		public static Underlying intersectInt(Underlying x, Int32 y)
		{
			return new Underlying(x.mValue & y.mValue);
		}
	
		public static Underlying unionInt(Underlying x, Int32 y)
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
	
		public static Boolean isEqualToInt(Underlying x, Int32 y)
		{
			return new Boolean(x.mValue == y.mValue);
		}
	
		public static Boolean isNotEqualToInt(Underlying x, Int32 y)
		{
			return new Boolean(x.mValue != y.mValue);
		}
	
		public static Boolean isLessOrEqualToInt(Underlying x, Int32 y)
		{
			return new Boolean(x.mValue <= y.mValue);
		}
	
		public static Boolean isGreaterOrEqualToInt(Underlying x, Int32 y)
		{
			return new Boolean(x.mValue >= y.mValue);
		}
	
		public static Boolean isLessThanInt(Underlying x, Int32 y)
		{
			return new Boolean(x.mValue < y.mValue);
		}
	
		public static Boolean isGreaterThanInt(Underlying x, Int32 y)
		{
			return new Boolean(x.mValue > y.mValue);
		}

		/**
		 * Writes into the Int32 and returns a copy of it; x is left unchanged.
		 */
		public static Int32 assignFromUnderlying(Int32 y, Underlying x)
		{
			y.mValue = x.mValue;
			return y.copy();
		}
	
		public static Int32 bitwiseAndOfInt(Int32 y, Underlying x)
		{
			return new Int32(x.mValue & y.mValue);
		}
	
		public static Int32 bitwiseOrOfInt(Int32 y, Underlying x)
		{
			return new Int32(x.mValue | y.mValue);
		}
	
		public static Underlying intersectOfInt(Int32 y, Underlying x)
		{
			return new Underlying(x.mValue & y.mValue);
		}
	
		public static Underlying unionOfInt(Int32 y, Underlying x)
		{
			return new Underlying(x.mValue | y.mValue);
		}
	
		public static Underlying bitwiseXorOfInt(Int32 y, Underlying x)
		{
			return new Underlying(x.mValue ^ y.mValue);
		}
	
		public static Underlying addOfInt(Int32 y, Underlying x)
		{
			return new Underlying(x.mValue + y.mValue);
		}
	
		public static Underlying subtractOfInt(Int32 y, Underlying x)
		{
			// The Int32 comes first here, so y = 1 and x = 0 gives 1, not -1.
			return new Underlying(y.mValue - x.mValue);
		}
	
		public static Boolean isIntEqualTo(Int32 y, Underlying x)
		{
			return new Boolean(x.mValue == y.mValue);
		}
	
		public static Boolean isIntNotEqualTo(Int32 y, Underlying x)
		{
			return new Boolean(x.mValue != y.mValue);
		}
	
		public static Boolean isIntLessOrEqual(Int32 y, Underlying x)
		{
			// The Int32 stays on the left of each comparison, matching the parameter order.
			return new Boolean(y.mValue <= x.mValue);
		}
	
		public static Boolean isIntGreaterOrEqual(Int32 y, Underlying x)
		{
			return new Boolean(y.mValue >= x.mValue);
		}
	
		public static Boolean isIntLessThan(Int32 y, Underlying x)
		{
			return new Boolean(y.mValue < x.mValue);
		}
	
		public static Boolean isIntGreaterThan(Int32 y, Underlying x)
		{
			return new Boolean(y.mValue > x.mValue);
		}
	
		public static Underlying fromInt32(Int32 value)
		{
			return new Underlying(value.mValue);
		}
	
		public static Int32 toInt32(Underlying value)
		{
			return new Int32(value.mValue);
		}

		public Underlying complement()
		{
			// Bitwise NOT, so 0 gives -1 and 1 gives -2; neither result is a defined mode.
			return new Underlying(~mValue);
		}
	
		public static Underlying complementOf(Underlying x)
		{
			return new Underlying(~x.mValue);
		}

		public boolean isDefined() { return false; }

		public static Underlying fromMode(DrillDownMode mode)
		{
			return mode.mUnderlyingValue;
		}

		@SuppressWarnings("unchecked")
		public static Underlying fromModes(EnumSet<DrillDownMode> modes)
		{
			int value = 0;
			for (@SuppressWarnings("rawtypes") Iterator mode = modes.iterator(); mode.hasNext();)
				value |= ((DrillDownMode)mode.next()).mUnderlyingValue.mValue;
			return new Underlying(value);
		}

		public static DrillDownMode toMode(Underlying underlying)
		{
			// Searches values() in order and returns the first mode with an equal value. Any other
			// value, such as 2 or -1, throws IllegalArgumentException.
			for (int i = 0; i < DrillDownMode.values().length; i++)
				if (DrillDownMode.values()[i].mUnderlyingValue.mValue == underlying.mValue)
					return DrillDownMode.values()[i];

			throw new IllegalArgumentException();
		}

		public static EnumSet<DrillDownMode> toModes(Underlying underlying)
		{
			DrillDownMode[] modes = DrillDownMode.values();
			// Sorts enum constants by ordinal, which here also orders them by value.
			Arrays.sort(modes);

			EnumSet<DrillDownMode> res = EnumSet.noneOf(DrillDownMode.class);
			int mask = underlying.mValue;
			for (DrillDownMode mode : modes)
			{
				// Adds a mode when all of its bits are in the mask, then removes those bits.
				// Hide's 0 always passes, so Hide is always added: mask 1 yields {Hide,
				// ShowDefault}, and mask 0 or 2 yields {Hide}.
				if ((mode.mUnderlyingValue.mValue & mask) == mode.mUnderlyingValue.mValue)
				{
					mask -= mode.mUnderlyingValue.mValue;
					res.add(mode);
				}
			}

			return res;
		}

		public Enum<?> toEnum()
		{
			// Throws when the value is not one of the constants.
			return toMode(this);
		}

		public EnumSet<?> toEnumSet()
		{
			return toModes(this);
		}

		protected Boolean valueEquals(Object obj)
		{
			if (obj == null)
				return new Boolean(false);

			// Requires the exact class, so a null, a subclass or an Int32 with the same value is
			// not equal.
			if (!obj.getClass().equals(Underlying.class))
				return new Boolean(false);

			return new Boolean(this.mValue == ((Underlying)obj).mValue);
		}
		
		protected Int32 valueHashCode()
		{
			// Adds the value to the class hash, so holders with equal values have equal hashes.
			return new Int32(Underlying.class.hashCode() + this.mValue);
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Maps();
		}

		/**
		 * Public and mutable; the operator methods read and write it directly.
		 */
		public int mValue;
		public static final int Hide = 0;
		public static final int ShowDefault = 1;

		public com.belnevo.sfxnet.System.Enum copyAsEnum() { return this.copy(); }

		public CopyableValue copyAsValue() { return this.copy(); }
	}
};
