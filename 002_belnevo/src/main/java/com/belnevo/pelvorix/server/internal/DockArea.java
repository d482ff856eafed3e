/*
 * Maps the four dock sides to the codes 0 to 3, held in a mutable Underlying holder that carries
 * them through the sfxnet Enum type as ints. Besides the shared conversions, the holder offers box
 * and toObject to wrap an int, and unbox and fromObject to read it back, none of them with a range
 * check. The holder is not a flags enum, so combine and toFlagSet work on codes whose bits
 * overlap.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum DockArea
{
	Left(Underlying.Left),
	Top(Underlying.Top),
	Right(Underlying.Right),
	Bottom(Underlying.Bottom);

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		/**
		 * Does the same as toObject and ofValue. Any int is accepted, including codes that match
		 * no side.
		 */
		public static Underlying box(int value) { return new Underlying(value); }
		public int mValue;
		// The server core's (008) names of the int conversions of this holder.
		public static Underlying toObject(int value) { return new Underlying(value); }
		/**
		 * The casts are unchecked, so an argument that is not an Underlying throws
		 * ClassCastException.
		 */
		public static int fromObject(com.belnevo.sfxnet.System.Object value) { return ((Underlying) value).mValue; }
		public static int unbox(com.belnevo.sfxnet.System.Enum value) { return ((Underlying) value).mValue; }

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(DockArea typedValue)
		{
			// Copies the side's code rather than sharing the side's own holder.
			this.copyFrom(typedValue.mUnderlyingValue);
		}

		public static final int Left = 0;
		public static final int Top = 1;
		public static final int Right = 2;
		public static final int Bottom = 3;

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
		public static Underlying underlyingOf(DockArea value)
		{
			return value.mUnderlyingValue;
		}
		/**
		 * ORs codes that are not separate bits: {Top, Right} gives 1|2 = 3, which fromUnderlying
		 * reads as Bottom, and {Left, Top} gives Top.
		 */
		public static Underlying combine(EnumSet<DockArea> values)
		{
			int underlyingValue = 0;
			for (DockArea v : values)
			{
				underlyingValue |= v.mUnderlyingValue.mValue;
			}
			return new Underlying(underlyingValue);
		}
		/**
		 * Throws IllegalArgumentException for any code outside 0 to 3.
		 */
		public static DockArea fromUnderlying(Underlying value) {
			for (DockArea v : DockArea.values())
			{
				if (v.mUnderlyingValue.mValue == value.mValue)
				{
					return v;
				}
			}
			throw new IllegalArgumentException();
		}
		/**
		 * For Right (2): Left's code 0 always passes, Top needs bit 1 and fails, Right takes 2
		 * leaving 0, and Bottom fails, so the result is {Left, Right}.
		 */
		public static EnumSet<DockArea> toFlagSet(Underlying value)
		{
			DockArea[] vv = DockArea.values();
			Arrays.sort(vv);
			EnumSet<DockArea> result = EnumSet.noneOf(DockArea.class);
			int allValues = value.mValue;
			for (DockArea v : vv)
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
			// Equal only to an object of exactly this class with the same code.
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
		/**
		 * Builds a new PelvoRix_WebForms_Adornments_8 on each call.
		 */
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Adornments_8();
		}
		@Override
		public com.belnevo.sfxnet.System.Enum copyAsEnum()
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
	private DockArea(int initialValue)
	{
		this.mUnderlyingValue = new Underlying(initialValue);
	}
}
