/*
 * Lists five map-area shapes valued 0 to 4, each paired with an Underlying wrapper that carries
 * its int for the sfxnet enum layer. Underlying converts both ways: fromValue wraps any int,
 * toEnum finds the member with a matching value, and fromSet and toEnumSet treat values as bits.
 * Copies go through assign, which replaces mValue.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum MAPAREA
{
	RECT(0),
	POLY(1),
	CIRCLE(2),
	LINE(3),
	DEFAULT(4);

	/**
	 * Created once per member; OfArea returns this same instance rather than a copy, while copy
	 * and the MAPAREA constructor of Underlying give separate ones.
	 */
	public final Underlying mUnderlyingValue;

	private MAPAREA(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}


	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{

		public static final int RECT = 0;

		public static final int POLY = 1;

		public static final int CIRCLE = 2;

		public static final int LINE = 3;

		public static final int DEFAULT = 4;

		public int mValue;
		public Underlying()
		{
			this(0);
		}

		/**
		 * Accepts any int, including values no member carries; toEnum is where such a value fails.
		 */
		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(MAPAREA value)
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

		public static Underlying OfArea(MAPAREA value)
		{
			return value.mUnderlyingValue;
		}

		public static Underlying fromSet(EnumSet<MAPAREA> list)
		{
			int value = 0;
			java.util.Iterator<MAPAREA> iterator = list.iterator();
			while (iterator.hasNext())
			{
				MAPAREA flag = iterator.next();
				value |= flag.mUnderlyingValue.mValue;
			}

			return new Underlying(value);
		}

		/**
		 * Linear search over the five members; an int outside 0 to 4 throws
		 * IllegalArgumentException.
		 */
		public static MAPAREA toEnum(Underlying value)
		{
			for (MAPAREA flag : MAPAREA.values())
			{
				if (flag.mUnderlyingValue.mValue == value.mValue)
					return flag;
			}
			throw new IllegalArgumentException();
		}

		/**
		 * RECT's value is 0 and x & 0 is always 0, so RECT joins every result. Later members are
		 * taken in declaration order, and their bits are subtracted as they match.
		 */
		public static EnumSet<MAPAREA> toEnumSet(Underlying value)
		{
			MAPAREA values[] = MAPAREA.values();
			Arrays.sort(values);
			EnumSet set = EnumSet.noneOf(MAPAREA.class);
			int flag = value.mValue;
			for (MAPAREA v : values)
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
		 * Requires the exact Underlying class of this enum, so another enum's wrapper holding the
		 * same int is not equal.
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
