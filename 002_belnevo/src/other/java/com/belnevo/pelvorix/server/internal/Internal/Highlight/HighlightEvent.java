/*
 * Maps the two highlight event kinds, Url and UrlStatus, to the integers 0 and 1 through a nested
 * Underlying value type that extends the sfxnet Enum base. Each constant builds one Underlying at
 * load time. The static helpers convert between constants, raw ints, Underlying objects and
 * EnumSets, and the overrides give value equality, hashing and copying. Because isFlags is false,
 * combine and toSet apply bitwise logic to plain sequential values.
 */
package com.belnevo.pelvorix.server.internal.Internal.Highlight;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum HighlightEvent {
	Url(0),
	UrlStatus(1);

	public final Underlying mUnderlyingValue;

	private HighlightEvent(int i)
	{
		mUnderlyingValue = new Underlying(i);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum 
	{
		public static final int Url = 0;
		public static final int UrlStatus = 1;

		public int mValue;

		public Underlying()
		{
			// The no-argument form holds 0, which toEvent maps to Url.
			this(0);
		}

		public Underlying(int i)
		{
			mValue = i;
		}

		public Underlying(HighlightEvent value)
		{
			assignFrom(value.mUnderlyingValue);
		}

	// region .NET / JAVA Conversion

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
		{
			super._shallowCopyFrom(value);
			mValue = ((Underlying)value).mValue;
			return this;
		}

		public Underlying assignFrom(Underlying value)
		{
			return (Underlying)_shallowCopyFrom(value);
		}

		public Underlying copy()
		{
			return (Underlying)_memberwiseClone();
		}

		public static Underlying fromInt(int i)
		{
			return new Underlying(i);
		}

		public static int getValue(Underlying value)
		{
			return value.mValue;
		}

		public static int getValue(com.belnevo.sfxnet.System.Enum _enum)
		{
			return getValue((Underlying)_enum);
		}

		public static int getValue(com.belnevo.sfxnet.System.Object value)
		{
			return getValue((Underlying)value);
		}

		@Override
		public boolean isFlags()
		{
			return false;
		}

		public static Underlying toUnderlying(HighlightEvent _enum)
		{
			// Returns the constant's own instance, not a new one; since mValue is public and
			// mutable, writing to it changes the constant, so take copy() before editing.
			return _enum.mUnderlyingValue;
		}

		public static Underlying combine(java.util.EnumSet<HighlightEvent> set)
		{
			int i = 0;
			for (HighlightEvent element : set) {
				// ORs the values, so {Url, UrlStatus} gives 0 | 1 = 1, the same as {UrlStatus}
				// alone.
				i |= element.mUnderlyingValue.mValue;
			}
			return new Underlying(i);
		}

		public static HighlightEvent toEvent(Underlying value)
		{
			for (HighlightEvent _enum : HighlightEvent.values())
				if (_enum.mUnderlyingValue.mValue == value.mValue)
					return _enum;
			// Reached for any value other than 0 or 1.
			throw new IllegalArgumentException();
		}

		// Collects every constant whose bits are all contained in the value.
		public static java.util.EnumSet<HighlightEvent> toSet(Underlying value)
		{
			HighlightEvent[] enums = HighlightEvent.values();
			Arrays.sort(enums);
			java.util.EnumSet<HighlightEvent> result = java.util.EnumSet.noneOf(HighlightEvent.class);
			int remainder = value.mValue;
			for (HighlightEvent _enum : enums)
			{
				// Url has value 0, so its test is always true and Url is in every result; toSet of
				// 1 yields {Url, UrlStatus}.
				if ((_enum.mUnderlyingValue.mValue & remainder) == _enum.mUnderlyingValue.mValue)
				{
					remainder -= _enum.mUnderlyingValue.mValue;
					result.add(_enum);
				}
			}
			return result;
		}

		@Override
		public com.belnevo.sfxnet.System.Enum copyAsEnum()
		{
			return copy();
		}

		@Override
		public Enum<?> toEnum()
		{
			return toEvent(this);
		}

		public EnumSet<?> toEnumSet()
		{
			return toSet(this);
		}

		@Override
		protected boolean isEqual(com.belnevo.sfxnet.System.Object value)
		{
		   if (value == null)
		   {
			  return false;
		   }

		   // Requires the exact Underlying class, so a subclass instance never compares equal.
		   if (!value.getClass().equals(Underlying.class))
		   {
			  return false;
		   }

		   Underlying primValue = (Underlying)value;

		   return mValue == primValue.mValue;
		}

		@Override
		protected int hashValue()
		{
			return (Underlying.class.hashCode() + mValue);
		}

		@Override
		public CloneableValue copyAsCloneableValue()
		{
			return copy();
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}

	// endregion
	}
}
