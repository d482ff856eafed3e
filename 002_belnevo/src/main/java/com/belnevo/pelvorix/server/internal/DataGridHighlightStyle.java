/*
 * Maps the four highlight-style constants to the integer codes 0 to 3, each held in its own
 * mutable Underlying holder that carries the code through the sfxnet Enum type as an int.
 * Underlying turns a code back into a constant by scanning values(), ORs sets of constants into
 * one code, and splits a code back into a set. It compares and hashes by the code, and it reports
 * itself as not a flags enum.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum DataGridHighlightStyle
{
	None(Underlying.None),
	Auto(Underlying.Auto),
	Marker(Underlying.Marker),
	Series(Underlying.Series);

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		/**
		 * The raw code is public and writable, and underlyingOf returns a constant's own holder,
		 * so writing to it changes that constant's code for every caller.
		 */
		public int mValue;
		// The server core's (008) names of the int conversions of this holder.
		public static Underlying fromInt(int value) { return new Underlying(value); }

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(DataGridHighlightStyle typedValue)
		{
			// Copies the constant's code into this new holder instead of sharing the constant's
			// holder.
			this.copyFrom(typedValue.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
		{
			// The base part is copied first, then the code. value must be an Underlying, or the
			// cast throws ClassCastException.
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

		public static final int None = 0;

		public static final int Auto = 1;

		public static final int Marker = 2;

		public static final int Series = 3;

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
			return false;
		}
		public static Underlying underlyingOf(DataGridHighlightStyle value)
		{
			return value.mUnderlyingValue;
		}
		/**
		 * ORs codes that are sequential rather than separate bits, so a mix can land on another
		 * constant: {Auto, Marker} gives 1|2 = 3, which fromUnderlying reads as Series. An empty
		 * set gives 0.
		 */
		public static Underlying combine(EnumSet<DataGridHighlightStyle> values)
		{
			int underlyingValue = 0;
			for (DataGridHighlightStyle v : values)
			{
				underlyingValue |= v.mUnderlyingValue.mValue;
			}
			return new Underlying(underlyingValue);
		}
		/**
		 * Returns the first constant, in declaration order, whose code equals value's code, and
		 * throws IllegalArgumentException when none matches, e.g. for 4.
		 */
		public static DataGridHighlightStyle fromUnderlying(Underlying value) {
			for (DataGridHighlightStyle v : DataGridHighlightStyle.values())
			{
				if (v.mUnderlyingValue.mValue == value.mValue)
				{
					return v;
				}
			}
			throw new IllegalArgumentException();
		}
		/**
		 * Walks the constants in ordinal order, takes each one whose bits are all still present
		 * and subtracts them. None's code 0 always passes. For 3: None is taken, Auto takes 1
		 * leaving 2, Marker takes 2 leaving 0, and Series fails, giving {None, Auto, Marker}.
		 */
		public static EnumSet<DataGridHighlightStyle> toFlagSet(Underlying value)
		{
			DataGridHighlightStyle[] vv = DataGridHighlightStyle.values();
			Arrays.sort(vv);
			EnumSet<DataGridHighlightStyle> result = EnumSet.noneOf(DataGridHighlightStyle.class);
			int allValues = value.mValue;
			for (DataGridHighlightStyle v : vv)
			{
				if ((v.mUnderlyingValue.mValue & allValues) == v.mUnderlyingValue.mValue)
				{
					allValues -= v.mUnderlyingValue.mValue;
					result.add(v);
				}
			}
			return result;
		}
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
			// Equal only to an object of exactly this class with the same code; a subclass
			// instance never matches.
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
			// Equal codes give equal hashes, which keeps this consistent with equalsUnderlying.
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
	private DataGridHighlightStyle(int initialValue)
	{
		this.mUnderlyingValue = new Underlying(initialValue);
	}
}
