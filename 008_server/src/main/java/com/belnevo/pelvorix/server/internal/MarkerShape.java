/*
 * Lists thirteen marker shapes valued 0 to 12, each carrying an Underlying wrapper that the sfxnet
 * enum layer uses as the boxed int form. Underlying wraps any int and maps back to a member with
 * toEnum. It also offers box, unbox, objectToInt and valueOf as further entry points to the same
 * conversions. fromSet and toEnumSet treat the values as bits.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum MarkerShape
{
	None(0),
	Rect(1),
	Circle(2),
	Triangle(3),
	Diamond(4),
	Marble(5),
	HorizontalLine(6),
	VerticalLine(7),
	Cross(8),
	InvertedTriangle(9),
	X(10),
	Picture(11),
	Many(12);

	/**
	 * Built once per member in the constructor; OfShape hands out this same instance.
	 */
	public final Underlying mUnderlyingValue;

	private MarkerShape(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}


	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{

		public static final int None = 0;

		public static final int Rect = 1;

		public static final int Circle = 2;

		public static final int Triangle = 3;

		public static final int Diamond = 4;

		public static final int Marble = 5;

		public static final int HorizontalLine = 6;

		public static final int VerticalLine = 7;

		public static final int Cross = 8;

		public static final int InvertedTriangle = 9;

		public static final int X = 10;

		public static final int Picture = 11;

		public static final int Many = 12;

		public int mValue;
		// The server core's (008) names of the int conversions of this holder.
		public static Underlying box(int value) { return new Underlying(value); }
		/**
		 * Throws ClassCastException for anything that is not an Underlying; objectToInt and
		 * getValueOfObject behave the same way.
		 */
		public static int unbox(com.belnevo.sfxnet.System.Object value) { return ((Underlying) value).mValue; }
		public static int objectToInt(com.belnevo.sfxnet.System.Object value) { return ((Underlying) value).mValue; }
		/**
		 * Same as box and fromValue: a new wrapper for any int, whether or not a member carries
		 * it.
		 */
		public static Underlying valueOf(int value) { return new Underlying(value); }
		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		/**
		 * Copies the member's int into this new wrapper through assign, so later changes to one
		 * wrapper's mValue do not reach the other.
		 */
		public Underlying(MarkerShape value)
		{
			copyFrom(value.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value)
		{
			super.assign(value);
			mValue = ((Underlying) value).mValue;
			return this;
		}

		public Underlying copyFrom(Underlying value)
		{
			return (Underlying) assign((com.belnevo.sfxnet.System.Object) value);
		}

		public Underlying copy()
		{
			return (Underlying) cloneValue();
		}

		public static Underlying fromValue(int value)
		{
			return new Underlying(value);
		}

		public static int getValue(Underlying value)
		{
			return value.mValue;
		}

		public static int getValueOfEnum(com.belnevo.sfxnet.System.Enum value)
		{
			return getValue((Underlying) value);
		}

		public static int getValueOfObject(com.belnevo.sfxnet.System.Object value)
		{
			return getValue((Underlying) value);
		}

		public boolean isFlags()
		{
			return false;
		}

		public static Underlying OfShape(MarkerShape value)
		{
			return value.mUnderlyingValue;
		}

		public static Underlying fromSet(EnumSet<MarkerShape> list)
		{
			int value = 0;
			java.util.Iterator<MarkerShape> iterator = list.iterator();
			while (iterator.hasNext())
			{
				MarkerShape flag = iterator.next();
				value |= flag.mUnderlyingValue.mValue;
			}

			return new Underlying(value);
		}

		/**
		 * Searches the thirteen members in order: 11 returns Picture, while 13 or -1 throws
		 * IllegalArgumentException.
		 */
		public static MarkerShape toEnum(Underlying value)
		{
			for (MarkerShape flag : MarkerShape.values())
			{
				if (flag.mUnderlyingValue.mValue == value.mValue)
					return flag;
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Takes members in declaration order whenever all their bits remain, subtracting them as
		 * they match. None (0) always joins, and 12 yields None, Diamond and Cross.
		 */
		public static EnumSet<MarkerShape> toEnumSet(Underlying value)
		{
			MarkerShape values[] = MarkerShape.values();
			Arrays.sort(values);
			EnumSet set = EnumSet.noneOf(MarkerShape.class);
			int flag = value.mValue;
			for (MarkerShape v : values)
			{
				if ((v.mUnderlyingValue.mValue & flag) == v.mUnderlyingValue.mValue)
				{
					flag -= v.mUnderlyingValue.mValue;
					set.add(v);
				}
			}

			return set;
		}

		public Enum<?> getEnum()
		{
			return toEnum(this);
		}

		public EnumSet<?> getEnumSet()
		{
			return toEnumSet(this);
		}

		/**
		 * Compares only the int, and requires the exact Underlying class.
		 */
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
		{
			if (obj == null)
				return false;
			if (!obj.getClass().equals(Underlying.class))
				return false;
			else
				return mValue == ((Underlying) obj).mValue;
		}

		/**
		 * Equal values give equal hashes, which keeps this consistent with equalsValue.
		 */
		protected int hashValue()
		{
			return Underlying.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}

		public com.belnevo.sfxnet.System.Enum copyAsEnum()
		{
			return copy();
		}

		public com.belnevo.sfxnet.internal.IEnumValue copyAsValue()
		{
			return copy();
		}
	}

}
