/*
 * Defines data-state flags as bit codes in a mutable Underlying holder that carries them through
 * the sfxnet Enum type as ints. The holder reports itself as a flags enum. Most constants are
 * single bits, but UserFlags covers 0xF000 and Default is AllocHidden|AggresiveAlloc, which is
 * 0x3000. Underlying ORs sets into one code, splits a code back into a set, maps an exact code to
 * one constant, and compares and hashes by the code.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum DataFlags
{
	None(Underlying.None),
	HasData(Underlying.HasData),
	HasRealData(Underlying.HasRealData),
	ChangeSeriesCount(Underlying.ChangeSeriesCount),
	ChangePointCount(Underlying.ChangePointCount),
	ClearData(Underlying.ClearData),
	ForceNewData(Underlying.ForceNewData),
	Rescale(Underlying.Rescale),
	NeedsCommit(Underlying.NeedsCommit),
	DataSizeChanged(Underlying.DataSizeChanged),
	AllocHidden(Underlying.AllocHidden),
	AggresiveAlloc(Underlying.AggresiveAlloc),
	InterpolateHidden(Underlying.InterpolateHidden),
	UserFlags(Underlying.UserFlags),
	Default(Underlying.Default);

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(DataFlags typedValue)
		{
			// Copies the flag's code rather than sharing the flag's own holder.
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

		public static final int None = 0;

		public static final int HasData = 0x0001;

		public static final int HasRealData = 0x0002;

		public static final int ChangeSeriesCount = 0x0004;

		public static final int ChangePointCount = 0x0010;

		public static final int ClearData = 0x0020;

		public static final int ForceNewData = 0x0040;

		public static final int Rescale = 0x0080;

		public static final int NeedsCommit = 0x0100;

		public static final int DataSizeChanged = 0x0200;

		public static final int AllocHidden = 0x1000;

		public static final int AggresiveAlloc = 0x2000;

		public static final int InterpolateHidden = 0x4000;

		/**
		 * Spans the bits of AllocHidden, AggresiveAlloc and InterpolateHidden, plus bit 0x8000,
		 * which no constant has on its own.
		 */
		public static final int UserFlags = 0xF000;

		/**
		 * Equals combine({AllocHidden, AggresiveAlloc}), so fromUnderlying of 0x3000 returns
		 * Default.
		 */
		public static final int Default = 0x3000;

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
		public static Underlying underlyingOf(DataFlags value)
		{
			return value.mUnderlyingValue;
		}
		/**
		 * For example, {HasData, Rescale} gives 0x0001|0x0080 = 0x0081, and an empty set gives 0,
		 * the code of None.
		 */
		public static Underlying combine(EnumSet<DataFlags> values)
		{
			int underlyingValue = 0;
			for (DataFlags v : values)
			{
				underlyingValue |= v.mUnderlyingValue.mValue;
			}
			return new Underlying(underlyingValue);
		}
		/**
		 * Matches only exact codes: 0x0081 throws IllegalArgumentException, while 0x3000 and
		 * 0xF000 return Default and UserFlags because those composite codes are constants.
		 */
		public static DataFlags fromUnderlying(Underlying value) {
			for (DataFlags v : DataFlags.values())
			{
				if (v.mUnderlyingValue.mValue == value.mValue)
				{
					return v;
				}
			}
			throw new IllegalArgumentException();
		}
		/**
		 * Ordinal order matters because a taken constant's bits are subtracted before later
		 * constants are tested. For 0x3000: None always passes, AllocHidden takes 0x1000, and
		 * AggresiveAlloc takes 0x2000, leaving 0. InterpolateHidden, UserFlags and Default then
		 * fail, so the set is {None, AllocHidden, AggresiveAlloc} without Default.
		 */
		public static EnumSet<DataFlags> toFlagSet(Underlying value)
		{
			DataFlags[] vv = DataFlags.values();
			Arrays.sort(vv);
			EnumSet<DataFlags> result = EnumSet.noneOf(DataFlags.class);
			int allValues = value.mValue;
			for (DataFlags v : vv)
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
		 * Throws for any code that is not exactly one constant's code.
		 */
		public Enum<?> toEnumValue() {
			return fromUnderlying(this);
		}
		public EnumSet<?> toEnumSet()
		{
			return toFlagSet(this);
		}
		@Override
		protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj)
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
			return Underlying.class.hashCode() + this.mValue;
		}
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
		@Override
		public com.belnevo.sfxnet.System.Enum asEnum()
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
	private DataFlags(int initialValue)
	{
		this.mUnderlyingValue = new Underlying(initialValue);
	}
}
