/*
 * Defines highlight mode bits and wraps each as an Underlying holding its int, with isFlags true
 * so values are meant to be ORed together. The low three bits hold a state (On 1, Dimmed 2, Url 4)
 * that StateMask 7 covers, while Transition, GlobalChange and Immediate sit in higher bits.
 * Immediate and UrlCheck share 0x10000, so lookups by value cannot tell them apart.
 */
package com.belnevo.pelvorix.server.internal.Internal.Highlight;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum HighlightModes {
	None(0),
	On(1),
	Dimmed(2),
	Url(4),
	StateMask(7),
	Transition(0x100),
	GlobalChange(0x200),
	Immediate(0x10000),
	UrlCheck(0x10000);

	public final Underlying mUnderlyingValue;

	private HighlightModes(int i)
	{
		mUnderlyingValue = new Underlying(i);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum 
	{
		public static final int None = 0;
		public static final int On = 1;
		public static final int Dimmed = 2;
		public static final int Url = 4;
		public static final int StateMask = 7;
		public static final int Transition = 0x100;
		public static final int GlobalChange = 0x200;
		public static final int Immediate = 0x10000;
		public static final int UrlCheck = 0x10000;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int i)
		{
			mValue = i;
		}

		public Underlying(HighlightModes value)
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
			return true;
		}

		public static Underlying toUnderlying(HighlightModes _enum)
		{
			// Returns the constant's shared instance; copy it before changing mValue.
			return _enum.mUnderlyingValue;
		}

		public static Underlying combine(java.util.EnumSet<HighlightModes> set)
		{
			int i = 0;
			for (HighlightModes element : set) {
				i |= element.mUnderlyingValue.mValue;
			}
			// Example: {On, Transition} combines to 1 | 0x100 = 0x101, which matches no single
			// constant.
			return new Underlying(i);
		}

		public static HighlightModes toModes(Underlying value)
		{
			for (HighlightModes _enum : HighlightModes.values())
				if (_enum.mUnderlyingValue.mValue == value.mValue)
					return _enum;
			throw new IllegalArgumentException();
		}

		// Collects every constant whose bits are all contained in the value.
		public static java.util.EnumSet<HighlightModes> toSet(Underlying value)
		{
			HighlightModes[] enums = HighlightModes.values();
			// Sorting enum constants orders them by ordinal, so they are tested in declaration
			// order and the lower bits are taken before StateMask is reached.
			Arrays.sort(enums);
			java.util.EnumSet<HighlightModes> result = java.util.EnumSet.noneOf(HighlightModes.class);
			int remainder = value.mValue;
			for (HighlightModes _enum : enums)
			{
				if ((_enum.mUnderlyingValue.mValue & remainder) == _enum.mUnderlyingValue.mValue)
				{
					// Subtracting the matched bits stops a later constant from reusing them: for 7
					// the result is {None, On, Dimmed, Url}, leaving 0 for StateMask; for 0x10000
					// Immediate takes the bit and UrlCheck is left out. None, being 0, always
					// matches.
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
			return toModes(this);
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
			// Equal values under isEqual give equal hashes because only mValue varies.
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
