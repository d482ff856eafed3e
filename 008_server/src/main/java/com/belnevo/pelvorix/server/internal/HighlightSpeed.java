/*
 * Lists three highlighting speeds numbered 1, 5 and 10, and wraps each number in a nested
 * Underlying object that the sfxnet enum machinery copies, compares and hashes. Conversions run
 * both ways: mUnderlyingValue and toUnderlying go from constant to wrapper, fromInt wraps any int,
 * and toEnum maps a wrapper back to a constant by exact value.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

/**
* Defines the speed of the highlighting process.
*/
public enum HighlightSpeed
{
	/**
	 * The stored numbers 1, 5 and 10 differ from the ordinals 0, 1 and 2, so ordinal() does not
	 * give the stored value.
	 */
	Fast(1), Normal(5), Slow(10);

	public final Underlying mUnderlyingValue;

	HighlightSpeed(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Fast = 1;
		public static final int Normal = 5;
		public static final int Slow = 10;


		public int mValue;

		/**
		 * A default wrapper holds 0, which matches no constant, so toEnum on it throws
		 * IllegalArgumentException.
		 */
		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(HighlightSpeed enumValue)
		{
			this.copyFrom(enumValue.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
		{
			super.assign(obj);
			this.mValue = ((Underlying)obj).mValue;

			return this;
		}

		public Underlying copyFrom(Underlying obj)
		{
			return (Underlying)assign(obj);
		}

		public Underlying copy()
		{
			return (Underlying)cloneObject();
		}

		/**
		 * Wraps any int without checking it against the constants; fromInt(7) succeeds, and only a
		 * later toEnum on it fails.
		 */
		public static Underlying fromInt(int value)
		{
			return new Underlying(value);
		}

		public static int toInt(Underlying obj)
		{
			return obj.mValue;
		}

		public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum obj)
		{
			return Underlying.toInt((Underlying)obj);
		}

		public static int toIntFromObject(com.belnevo.sfxnet.System.Object obj)
		{
			return Underlying.toInt((Underlying)obj);
		}

		/**
		 * Marks these values as single choices, not bit flags, unlike GridFlags and Flags.
		 */
		public boolean isFlags()
		{
			return false;
		}

		public static Underlying toUnderlying(HighlightSpeed enumValue)
		{
			return enumValue.mUnderlyingValue;
		}

		public static Underlying combine(EnumSet<HighlightSpeed> flags)
		{
			int combinedValue = 0;
			Iterator<HighlightSpeed> it = flags.iterator();
			while (it.hasNext())
				combinedValue |= it.next().mUnderlyingValue.mValue;

			return new Underlying(combinedValue);
		}

		/**
		 * Linear search over the three constants; 5 returns Normal, and any number other than 1, 5
		 * or 10 throws.
		 */
		public static HighlightSpeed toEnum(Underlying obj)
		{
			HighlightSpeed[] enums = HighlightSpeed.values();
			for(int i=0; i<enums.length; i++)
				if (enums[i].mUnderlyingValue.mValue == obj.mValue)
					return enums[i];

			throw new IllegalArgumentException();
		}

		public static EnumSet<HighlightSpeed> toEnumSet(Underlying obj)
		{
			HighlightSpeed[] enums = HighlightSpeed.values();
			Arrays.sort(enums);

			EnumSet<HighlightSpeed> flags = EnumSet.noneOf(HighlightSpeed.class);

			int flagsValue = obj.mValue;

			for(int i=0; i < enums.length; i++)
			{
				HighlightSpeed candidate = enums[i];
				if((candidate.mUnderlyingValue.mValue & flagsValue) == candidate.mUnderlyingValue.mValue)
				{
					flagsValue -= candidate.mUnderlyingValue.mValue;
					flags.add(candidate);
				}
			}

			return flags;
		}

		public Enum<?> asEnum()
		{
			return toEnum(this);
		}

		public EnumSet<?> asEnumSet()
		{
			return toEnumSet(this);
		}

		@Override
		protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object obj)
		{
			if(obj == null) return false;
			if(!obj.getClass().equals(Underlying.class))
				return false;

			return this.mValue == ((Underlying)obj).mValue;
		}

		@Override
		protected int computeHash()
		{
			// Two wrappers holding 10 get the same hash and, through equalsUnderlying, compare
			// equal.
			return Underlying.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}

		@Override
		public com.belnevo.sfxnet.System.Enum copyEnum()
		{
			return copy();
		}

		@Override
		public com.belnevo.sfxnet.internal.IEnumValue copyValue()
		{
			return copy();
		}
	}
}
