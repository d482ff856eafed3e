/*
 * Lists five highlighting states numbered -3, -2, 0, 1 and 2, each wrapped in a nested Underlying
 * object that carries the number for the sfxnet enum machinery. fromInt and the constructors build
 * wrappers, and toEnum maps a number back to a constant by exact match. equalsUnderlying and
 * computeHash compare and hash wrappers by their number, within the same class only.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

/**
* Specifies the highlighting state of a single object.
*/
public enum HighlightState
{
	/**
	 * Normal is 0, so a wrapper built with no argument maps to Normal through toEnum.
	 */
	Never(-3), Always(-2), Normal(0), Highlighted(1), Dimmed(2);

	public final Underlying mUnderlyingValue;

	HighlightState(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Never = -3;
		public static final int Always = -2;
		public static final int Normal = 0;
		public static final int Highlighted = 1;
		public static final int Dimmed = 2;


		public int mValue;

		/**
		 * Delegates to the int constructor, so the wrapper holds 0, the value of Normal.
		 */
		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(HighlightState enumValue)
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

		public boolean isFlags()
		{
			return false;
		}

		public static Underlying toUnderlying(HighlightState enumValue)
		{
			return enumValue.mUnderlyingValue;
		}

		/**
		 * ORs the members' numbers; an empty set gives 0, which toEnum maps to Normal.
		 */
		public static Underlying combine(EnumSet<HighlightState> flags)
		{
			int combinedValue = 0;
			Iterator<HighlightState> it = flags.iterator();
			while (it.hasNext())
				combinedValue |= it.next().mUnderlyingValue.mValue;

			return new Underlying(combinedValue);
		}

		/**
		 * -3 returns Never and 1 returns Highlighted; any number outside the five, such as 3,
		 * throws IllegalArgumentException.
		 */
		public static HighlightState toEnum(Underlying obj)
		{
			HighlightState[] enums = HighlightState.values();
			for(int i=0; i<enums.length; i++)
				if (enums[i].mUnderlyingValue.mValue == obj.mValue)
					return enums[i];

			throw new IllegalArgumentException();
		}

		/**
		 * Walks the constants in declaration order, keeping each one whose bits are all present in
		 * the remaining value and subtracting them as it goes.
		 */
		public static EnumSet<HighlightState> toEnumSet(Underlying obj)
		{
			HighlightState[] enums = HighlightState.values();
			Arrays.sort(enums);

			EnumSet<HighlightState> flags = EnumSet.noneOf(HighlightState.class);

			int flagsValue = obj.mValue;

			for(int i=0; i < enums.length; i++)
			{
				HighlightState candidate = enums[i];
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
			// Null, or an object of any other class, is unequal, even a HitType.Underlying holding
			// the same number.
			if(obj == null) return false;
			if(!obj.getClass().equals(Underlying.class))
				return false;

			return this.mValue == ((Underlying)obj).mValue;
		}

		@Override
		protected int computeHash()
		{
			// Never's -3 makes the sum smaller than the class hash; the addition wraps on
			// overflow, as any int sum does.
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
