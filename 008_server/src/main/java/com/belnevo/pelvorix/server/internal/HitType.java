/*
 * Lists sixteen kinds of hit target numbered 0 to 15 in declaration order, each carried by a
 * nested Underlying object that the sfxnet enum machinery copies, compares and hashes. Conversions
 * go from constant to wrapper through mUnderlyingValue or toUnderlying, from int through fromInt,
 * and back through toEnum by exact match. Unlike the highlight enums, GetAssembly here returns a
 * PelvoRix_WebForms_Base object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

/**
* Kinds of chart elements that can be hit.
*/
public enum HitType
{
	/**
	 * Each number equals the constant's ordinal; that holds for a new constant only if it is added
	 * at the end with the next number, as AxisSection is with 15.
	 */
	None(0), Background(1), InsideArea(2), Between(3), Point(4), Axis(5), Title(6), CustomGridLine(7), Drag(8), Crosshair(9), Zoom(10), Scroll(11), LegendBox(12), DataGrid(13), Other(14),
	AxisSection(15);

	public final Underlying mUnderlyingValue;

	HitType(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int Background = 1;
		public static final int InsideArea = 2;
		public static final int Between = 3;
		public static final int Point = 4;
		public static final int Axis = 5;
		public static final int Title = 6;
		public static final int CustomGridLine = 7;
		public static final int Drag = 8;
		public static final int Crosshair = 9;
		public static final int Zoom = 10;
		public static final int Scroll = 11;
		public static final int LegendBox = 12;
		public static final int DataGrid = 13;
		public static final int Other = 14;
		public static final int AxisSection = 15;


		public int mValue;

		/**
		 * The default wrapper holds 0, which toEnum maps to None.
		 */
		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(HitType enumValue)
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
		 * No range check: fromInt(20) builds a wrapper that a later toEnum rejects with
		 * IllegalArgumentException.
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
		 * false marks these values as single choices, not bit flags.
		 */
		public boolean isFlags()
		{
			return false;
		}

		public static Underlying toUnderlying(HitType enumValue)
		{
			return enumValue.mUnderlyingValue;
		}

		/**
		 * ORs the members' numbers; an empty set gives 0, the number of None.
		 */
		public static Underlying combine(EnumSet<HitType> flags)
		{
			int combinedValue = 0;
			Iterator<HitType> it = flags.iterator();
			while (it.hasNext())
				combinedValue |= it.next().mUnderlyingValue.mValue;

			return new Underlying(combinedValue);
		}

		/**
		 * Linear search over all sixteen constants; 13 returns DataGrid and 16 throws
		 * IllegalArgumentException.
		 */
		public static HitType toEnum(Underlying obj)
		{
			HitType[] enums = HitType.values();
			for(int i=0; i<enums.length; i++)
				if (enums[i].mUnderlyingValue.mValue == obj.mValue)
					return enums[i];

			throw new IllegalArgumentException();
		}

		/**
		 * Keeps, in declaration order, each constant whose bits are all in the remaining value,
		 * subtracting them from it as it goes.
		 */
		public static EnumSet<HitType> toEnumSet(Underlying obj)
		{
			HitType[] enums = HitType.values();
			Arrays.sort(enums);

			EnumSet<HitType> flags = EnumSet.noneOf(HitType.class);

			int flagsValue = obj.mValue;

			for(int i=0; i < enums.length; i++)
			{
				HitType candidate = enums[i];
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
			// The class test is exact, so only a HitType.Underlying with the same number is equal.
			if(!obj.getClass().equals(Underlying.class))
				return false;

			return this.mValue == ((Underlying)obj).mValue;
		}

		@Override
		protected int computeHash()
		{
			// Equal numbers give equal hashes, as equalsUnderlying requires.
			return Underlying.class.hashCode() + mValue;
		}

		/**
		 * Returns a new PelvoRix_WebForms_Base object on each call, not the PelvoRix_WebForms used
		 * by the highlight types.
		 */
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Base();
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
