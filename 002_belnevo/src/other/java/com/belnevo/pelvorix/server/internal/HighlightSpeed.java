/*
 * Lists five highlight speeds with power-of-two values from 1 to 16 and wraps each value in an
 * Underlying object for conversion among ints, constants and EnumSets. Each constant owns one
 * Underlying, which ofSpeed returns directly instead of copying. isFlags reports false, yet
 * combine and toSpeedSet still treat the values as bits.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

/** 
 Defines the speed options used for highlighting.
*/
public enum HighlightSpeed
{
	Fastest(1),
	Fast(2),
	Normal(4),
	Slow(8),
	Slowest(16);

	private HighlightSpeed(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;

		public static final int Fastest = 1;

		public static final int Fast = 2;

		public static final int Normal = 4;

		public static final int Slow = 8;

		public static final int Slowest = 16;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(HighlightSpeed value)
		{
			// Copies the constant's value into a new wrapper instead of sharing the constant's
			// instance.
			assign(value.mUnderlyingValue);
		}

		public Underlying assign(Underlying src)
		{
			return (Underlying)_shallowCopyFrom(src);
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src)
		{
			super._shallowCopyFrom(src);

			mValue = ((Underlying)src).mValue;

			return this;
		}

		public Underlying cloneUnderlying()
		{
			return (Underlying)_memberwiseClone();
		}

		public static Underlying fromInt(int value)
		{
			return new Underlying(value);
		}

		public static int toInt(Underlying value)
		{
			return value.mValue;
		}

		public static int toInt(com.belnevo.sfxnet.System.Enum value)
		{
			return toInt((Underlying)value);
		}
		
		public static int toInt(com.belnevo.sfxnet.System.Object value)
		{
			return toInt((Underlying)(value));
		}

		public boolean isFlags()
		{
			return false;
		}

		public static Underlying ofSpeed(HighlightSpeed speed)
		{
			return speed.mUnderlyingValue;
		}

		public static Underlying combine(EnumSet<HighlightSpeed> speeds)
		{
			// An empty set gives 0. {Fast, Slow} gives 2 | 8 = 10, which toSpeed rejects with
			// IllegalArgumentException because no constant equals 10.
			int value = 0;
			for (HighlightSpeed speed : speeds)
			{
				value |= speed.mUnderlyingValue.mValue;
			}

			return new Underlying(value);
		}

		public static HighlightSpeed toSpeed(Underlying value)
		{
			for (HighlightSpeed speed : HighlightSpeed.values())
			{
				if (speed.mUnderlyingValue.mValue == value.mValue)
				{
					return speed;
				}
			}

			throw new IllegalArgumentException();
		}

		public static EnumSet<HighlightSpeed> toSpeedSet(Underlying value)
		{
			HighlightSpeed[] speeds = HighlightSpeed.values();
			// Natural enum order is declaration order, so the scan runs from Fastest to Slowest;
			// for 6 it takes Fast and Normal and leaves 0.
			Arrays.sort(speeds);

			EnumSet<HighlightSpeed> speedSet = EnumSet.noneOf(HighlightSpeed.class);
			int speedsValue = value.mValue;

			for (HighlightSpeed speed : speeds)
			{
				// A speed is taken only when all of its bits remain, and those bits are then
				// subtracted; leftover bits that match no speed are ignored.
				if ((speed.mUnderlyingValue.mValue & speedsValue) == speed.mUnderlyingValue.mValue)
				{
					speedsValue -= speed.mUnderlyingValue.mValue;
					speedSet.add(speed);
				}
			}

			return speedSet;
		}
		
		public Enum<?> toEnum()
		{
			return toSpeed(this);
		}

		public EnumSet<?> toEnumSet()
		{
			return toSpeedSet(this);
		}

		protected boolean equalsValue(com.belnevo.sfxnet.System.Object o)
		{
			if (o == null)
			{
				return false;
			}

			// Requires the exact class, so subclass instances never compare equal.
			if ((o.getClass().equals(Underlying.class)) == false)
			{
				return false;
			}

			return mValue == ((Underlying)(o)).mValue;
		}

		protected int valueHashCode()
		{
			return (Underlying.class.hashCode() + mValue);
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}

		public com.belnevo.sfxnet.System.Enum cloneEnum()
		{
			return cloneUnderlying();
		}

		public CloneableValue cloneValue()
		{
			return cloneUnderlying();
		}
	}
}
