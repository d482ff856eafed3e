/*
 * Defines data-source style options as bit codes, one bit each, with None and Default both 0. Each
 * code is wrapped in an Underlying holder that carries it through the sfxnet Enum type as an int.
 * Underlying ORs sets of options into one code, splits a code back into a set, maps an exact code
 * to a single constant, and compares and hashes by the code. It reports itself as a flags enum.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum DataSourceStyles
{
	KeepScale(Underlying.KeepScale),
	Transpose(Underlying.Transpose),
	UseBlobText(Underlying.UseBlobText),
	KeepSeriesLegend(Underlying.KeepSeriesLegend),
	KeepLabels(Underlying.KeepLabels),
	ReadXValues(Underlying.ReadXValues),
	ReadYFromValues(Underlying.ReadYFromValues),
	DatesAsLabels(Underlying.DatesAsLabels),
	None(Underlying.None),
	Default(Underlying.Default);

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;
		// The server core's (008) names of the int conversions of this holder.
		public static Underlying of(int value) { return new Underlying(value); }
		/**
		 * The cast is unchecked, so an argument that is not an Underlying throws
		 * ClassCastException.
		 */
		public static int enumToInt(com.belnevo.sfxnet.System.Enum value) { return ((Underlying) value).mValue; }

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(DataSourceStyles typedValue)
		{
			// Takes a copy of the option's code rather than sharing the option's own holder.
			this.copyFrom(typedValue.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
		{
			super._shallowCopyFrom(value);

			mValue = ((Underlying) value).mValue;

			return this;
		}
		public Underlying copyFrom(Underlying value)
		{
			return (Underlying) _shallowCopyFrom(value);
		}
		public Underlying duplicate()
		{
			return (Underlying) _memberwiseClone();
		}

		public static final int KeepScale = 0x0008;

		public static final int Transpose = 0x0010;

		public static final int UseBlobText = 0x0020;

		public static final int KeepSeriesLegend = 0x0040;

		public static final int KeepLabels = 0x0080;

		public static final int ReadXValues = 0x0200;

		public static final int ReadYFromValues = 0x0400;

		public static final int DatesAsLabels = 0x0800;

		public static final int None = 0;

		/**
		 * Default shares None's code 0, so once an option is turned into an int the two can no
		 * longer be told apart.
		 */
		public static final int Default = None;

		public static Underlying ofValue(int initialValue)
		{
			return new Underlying(initialValue);
		}
		public static int rawValue(Underlying e)
		{
			return e.mValue;
		}
		public static int rawValueOfEnum(com.belnevo.sfxnet.System.Enum e)
		{
			return Underlying.rawValue((Underlying) e);
		}
		public static int rawValueOfObject(com.belnevo.sfxnet.System.Object e)
		{
			return Underlying.rawValue((Underlying) e);
		}
		public boolean isFlagsEnum() {
			return true;
		}
		public static Underlying underlyingOf(DataSourceStyles value)
		{
			return value.mUnderlyingValue;
		}
		/**
		 * ORs the bits, e.g. {KeepScale, Transpose} gives 0x0008|0x0010 = 0x0018. None and Default
		 * add nothing, and an empty set gives 0.
		 */
		public static Underlying combine(EnumSet<DataSourceStyles> values)
		{
			int underlyingValue = 0;
			for (DataSourceStyles v : values)
			{
				underlyingValue |= v.mUnderlyingValue.mValue;
			}
			return new Underlying(underlyingValue);
		}
		/**
		 * Needs an exact match, so a mixed code such as 0x0018 throws IllegalArgumentException.
		 * Code 0 returns None because None is declared before Default.
		 */
		public static DataSourceStyles fromUnderlying(Underlying value) {
			for (DataSourceStyles v : DataSourceStyles.values())
			{
				if (v.mUnderlyingValue.mValue == value.mValue)
				{
					return v;
				}
			}
			throw new IllegalArgumentException();
		}
		/**
		 * Takes each constant, in ordinal order, whose bits are all still left, and subtracts
		 * them. For 0x0018, KeepScale leaves 0x0010 and Transpose leaves 0. None and Default have
		 * code 0 and always pass, so the set is {KeepScale, Transpose, None, Default}.
		 */
		public static EnumSet<DataSourceStyles> toFlagSet(Underlying value)
		{
			DataSourceStyles[] vv = DataSourceStyles.values();
			Arrays.sort(vv);
			EnumSet<DataSourceStyles> result = EnumSet.noneOf(DataSourceStyles.class);
			int allValues = value.mValue;
			for (DataSourceStyles v : vv)
			{
				if ((v.mUnderlyingValue.mValue & allValues) == v.mUnderlyingValue.mValue)
				{
					allValues -= v.mUnderlyingValue.mValue;
					result.add(v);
				}
			}
			return result;
		}
		/**
		 * Goes through fromUnderlying, so it throws for any code that combines more than one
		 * option.
		 */
		public Enum<?> toEnumValue() {
			return fromUnderlying(this);
		}
		public EnumSet<?> toEnumSet()
		{
			return toFlagSet(this);
		}
		@Override
		protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object obj)
		{
			if (null == obj)
			{
				return false;
			}
			else if (!obj.getClass().equals(Underlying.class))
			{
				return false;
			}
			else
			{
				return this.mValue == ((Underlying) obj).mValue;
			}
		}
		@Override
		protected int computeHash()
		{
			return Underlying.class.hashCode() + this.mValue;
		}
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
		@Override
		public com.belnevo.sfxnet.System.Enum copyEnum()
		{
			return this.duplicate();
		}
		@Override
		public CloneableValue asCloneableValue()
		{
			return this.duplicate();
		}
	}
	public final Underlying mUnderlyingValue;
	private DataSourceStyles(int initialValue)
	{
		this.mUnderlyingValue = new Underlying(initialValue);
	}
}
