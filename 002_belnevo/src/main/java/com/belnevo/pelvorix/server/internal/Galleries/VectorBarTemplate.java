/*
 * Maps each vector bar and Gantt template constant, None 0 through GanttBasic 7, to its own
 * Underlying holder for conversion to and from ints, constants and EnumSets. VectorBarValue turns
 * a preset number into a template key through fromInt and this holder's ToString. As in the other
 * template enums, lookups scan the constants' holders.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum VectorBarTemplate
{
	None(Underlying.None),
	BarDefault(Underlying.BarDefault),
	BarGlass(Underlying.BarGlass),
	BarSpotlight(Underlying.BarSpotlight),
	BarLights(Underlying.BarLights),
	BarBasic(Underlying.BarBasic),
	GanttDefault(Underlying.GanttDefault),
	GanttBasic(Underlying.GanttBasic),;

	public final Underlying mUnderlyingValue;

	/**
	 * Each constant creates its holder once, and every caller shares it through mUnderlyingValue.
	 */
	private VectorBarTemplate(int underlyingValue)
	{
		this.mUnderlyingValue = new Underlying(underlyingValue);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None = 0;
		public static final int BarDefault = 1;
		public static final int BarGlass = 2;
		public static final int BarSpotlight = 3;
		public static final int BarLights = 4;
		public static final int BarBasic = 5;
		public static final int GanttDefault = 6;
		public static final int GanttBasic = 7;
		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			this.mValue = value;
		}

		/**
		 * Copies the constant's value into this holder, leaving the constant's shared holder
		 * separate from this one.
		 */
		public Underlying(VectorBarTemplate vectorbartemplate)
		{
			copyFrom(vectorbartemplate.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
		{
			super._shallowCopyFrom(source);
			this.mValue = ((Underlying) source).mValue;
			return this;
		}

		public Underlying copyFrom(Underlying source)
		{
			Underlying retval = (Underlying) _shallowCopyFrom(source);
			return retval;
		}

		public Underlying duplicate()
		{
			return (Underlying) _memberwiseClone();
		}

		public static Underlying fromInt(int value)
		{
			return new Underlying(value);
		}

		public static int toInt(Underlying source)
		{
			return source.mValue;
		}

		public static int enumToInt(com.belnevo.sfxnet.System.Enum source)
		{
			return toInt((Underlying) source);
		}

		public static int objectToInt(com.belnevo.sfxnet.System.Object source)
		{
			return toInt((Underlying) source);
		}

		public boolean isNullable()
		{
			return false;
		}

		/**
		 * Hands out the constant's shared holder; writing to its public mValue changes that
		 * constant for every later lookup.
		 */
		public static Underlying toUnderlying(VectorBarTemplate source)
		{
			return source.mUnderlyingValue;
		}

		/**
		 * Values are ORed, not added: BarGlass (2) with BarLights (4) gives 6, the value of
		 * GanttDefault, while BarDefault (1) with BarSpotlight (3) gives 3.
		 */
		public static Underlying combine(EnumSet<VectorBarTemplate> values)
		{
			int combined = 0;
			for (VectorBarTemplate item : values)
				combined |= item.mUnderlyingValue.mValue;
			return new Underlying(combined);
		}

		/**
		 * Returns the first constant with an equal value and throws IllegalArgumentException for
		 * values above 7 or below 0.
		 */
		public static VectorBarTemplate toEnum(Underlying source)
		{
			for (VectorBarTemplate item : VectorBarTemplate.values())
			{
				if (item.mUnderlyingValue.mValue == source.mValue)
					return item;
			}
			throw new IllegalArgumentException();
		}

		// Collects every constant whose bits are all contained in the value.
		public static EnumSet<VectorBarTemplate> toEnumSet(Underlying source)
		{
			// For GanttBasic (7) the set is None, BarDefault (leaving 6), BarGlass (leaving 4) and
			// BarLights (leaving 0). BarSpotlight, BarBasic and the Gantt constants no longer fit.
			VectorBarTemplate[] values = VectorBarTemplate.values();
			Arrays.sort(values);
			EnumSet result = EnumSet.noneOf(VectorBarTemplate.class);
			int myValue = source.mValue;
			for (VectorBarTemplate item : values)
			{
				if ((item.mUnderlyingValue.mValue & myValue) == item.mUnderlyingValue.mValue)
				{
					myValue -= item.mUnderlyingValue.mValue;
					result.add(item);
				}
			}
			return result;
		}

		public java.lang.Enum<?> asEnum()
		{
			return toEnum(this);
		}

		public java.util.EnumSet<?> asEnumSet()
		{
			return toEnumSet(this);
		}

		protected boolean equalsValue(com.belnevo.sfxnet.System.Object object)
		{
			if (object == null)
				return false;
			// Compares only holders of exactly this class, by value.
			if (!object.getClass().equals(Underlying.class))
				return false;
			return this.mValue == ((Underlying) object).mValue;
		}

		protected int valueHash()
		{
			return Underlying.class.hashCode() + this.mValue;
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}

		public com.belnevo.sfxnet.System.Enum cloneEnum()
		{
			return duplicate();
		}

		public CloneableValue cloneValue()
		{
			return duplicate();
		}
	}
}
