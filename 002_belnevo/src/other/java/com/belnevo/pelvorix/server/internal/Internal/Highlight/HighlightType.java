/*
 * Enumerates the chart element kinds a highlight can target, numbered 0 to 10 in order, each
 * wrapped in an Underlying value object that carries the int. isFlags is false: the values are
 * plain sequential codes, not bits, so the bitwise helpers combine and toSet mix codes together.
 * Conversions run between constants, ints, Underlying objects and EnumSets; equality and hashing
 * depend only on mValue.
 */
package com.belnevo.pelvorix.server.internal.Internal.Highlight;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum HighlightType {
	Series(0),
	Point(1),
	SeriesPoint(2),
	Axis(3),
	AxisValue(4),
	AxisSection(5),
	AxisSectionText(6),
	Attributes(7),
	CustomGridLine(8),
	Pane(9),
	Unknown(10);

	public final Underlying mUnderlyingValue;

	private HighlightType(int i)
	{
		mUnderlyingValue = new Underlying(i);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum 
	{
		public static final int Series = 0;
		public static final int Point = 1;
		public static final int SeriesPoint = 2;
		public static final int Axis = 3;
		public static final int AxisValue = 4;
		public static final int AxisSection = 5;
		public static final int AxisSectionText = 6;
		public static final int Attributes = 7;
		public static final int CustomGridLine = 8;
		public static final int Pane = 9;
		public static final int Unknown = 10;

		public int mValue;

		public Underlying()
		{
			// Defaults to 0, which toType maps to Series.
			this(0);
		}

		public Underlying(int i)
		{
			mValue = i;
		}

		public Underlying(HighlightType value)
		{
			// Copies the constant's int into this new object through _shallowCopyFrom instead of
			// sharing the constant's instance.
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
			// Both overloads cast, so an argument that is not an Underlying throws
			// ClassCastException.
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

		public static Underlying toUnderlying(HighlightType _enum)
		{
			return _enum.mUnderlyingValue;
		}

		public static Underlying combine(java.util.EnumSet<HighlightType> set)
		{
			int i = 0;
			for (HighlightType element : set) {
				// Because the codes overlap as bits, {Point, SeriesPoint} gives 1 | 2 = 3, the
				// code of Axis.
				i |= element.mUnderlyingValue.mValue;
			}
			return new Underlying(i);
		}

		public static HighlightType toType(Underlying value)
		{
			// Linear search over the 11 constants, e.g. toType(5) gives AxisSection; any int
			// outside 0 to 10 falls through to the exception.
			for (HighlightType _enum : HighlightType.values())
				if (_enum.mUnderlyingValue.mValue == value.mValue)
					return _enum;
			throw new IllegalArgumentException();
		}

		// Collects every constant whose bits are all contained in the value.
		public static java.util.EnumSet<HighlightType> toSet(Underlying value)
		{
			HighlightType[] enums = HighlightType.values();
			Arrays.sort(enums);
			java.util.EnumSet<HighlightType> result = java.util.EnumSet.noneOf(HighlightType.class);
			int remainder = value.mValue;
			for (HighlightType _enum : enums)
			{
				// Series, value 0, always passes; toSet of 3 tests Series (kept), Point (1,
				// remainder becomes 2), SeriesPoint (2, remainder 0), then nothing else, giving
				// {Series, Point, SeriesPoint} rather than {Axis}.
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
			return toType(this);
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

		   // Only an object of exactly this class can be equal; its mValue is then compared.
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
