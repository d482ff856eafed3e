/*
 * Describes whether an item can be highlighted, as No, Yes or Unknown with the single-bit values
 * 1, 2 and 4, each wrapped in an Underlying object holding the int. isFlags is true, so values may
 * be ORed; combine builds such a mask from an EnumSet and toSet splits it back. toHighlightable
 * accepts only the exact value of one constant.
 */
package com.belnevo.pelvorix.server.internal.Internal.Highlight;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum Highlightable {
	No(1),
	Yes(2),
	Unknown(4);

	public final Underlying mUnderlyingValue;

	private Highlightable(int i)
	{
		mUnderlyingValue = new Underlying(i);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum 
	{
		public static final int No = 1;
		public static final int Yes = 2;
		public static final int Unknown = 4;

		public int mValue;

		public Underlying()
		{
			// The default 0 equals no constant: toHighlightable throws for it and toSet returns an
			// empty set.
			this(0);
		}

		public Underlying(int i)
		{
			mValue = i;
		}

		public Underlying(Highlightable value)
		{
			// Copies the constant's value through _shallowCopyFrom, which runs the base copy
			// before mValue is set.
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
			return true;
		}

		public static Underlying toUnderlying(Highlightable _enum)
		{
			// Returns the constant's own object; mValue is public, so writing to it would alter
			// the constant.
			return _enum.mUnderlyingValue;
		}

		public static Underlying combine(java.util.EnumSet<Highlightable> set)
		{
			int i = 0;
			for (Highlightable element : set) {
				// Example: {No, Unknown} gives 1 | 4 = 5.
				i |= element.mUnderlyingValue.mValue;
			}
			return new Underlying(i);
		}

		public static Highlightable toHighlightable(Underlying value)
		{
			for (Highlightable _enum : Highlightable.values())
				if (_enum.mUnderlyingValue.mValue == value.mValue)
					return _enum;
			throw new IllegalArgumentException();
		}

		// Collects every constant whose bits are all contained in the value.
		public static java.util.EnumSet<Highlightable> toSet(Underlying value)
		{
			Highlightable[] enums = Highlightable.values();
			Arrays.sort(enums);
			java.util.EnumSet<Highlightable> result = java.util.EnumSet.noneOf(Highlightable.class);
			int remainder = value.mValue;
			for (Highlightable _enum : enums)
			{
				// With no zero-valued constant nothing is kept by default; toSet of 6 keeps Yes
				// (remainder 4) then Unknown (remainder 0), giving {Yes, Unknown}. Bits above 4
				// are ignored.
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
			return toHighlightable(this);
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
			// The hash adds mValue to the class hash, matching isEqual, which compares only mValue
			// for exact-class objects.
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
