/*
 * Pairs each pyramid style constant with its own Underlying holder of a sequential int from 0 to
 * 4. Underlying converts between ints, holders, constants and EnumSets for the sfxnet Enum base.
 * Every lookup compares mValue against each constant's holder, so those holders act as the only
 * table of values.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum PyramidStyle
{
	UprightPyramid(Underlying.UprightPyramid),
	InvertedPyramid(Underlying.InvertedPyramid),
	UprightCone(Underlying.UprightCone),
	InvertedCone(Underlying.InvertedCone),
	Funnel(Underlying.Funnel),;

	public final Underlying mUnderlyingValue;

	/**
	 * Each constant builds its Underlying once, here, and keeps it for the enum's lifetime.
	 */
	private PyramidStyle(int underlyingValue)
	{
		this.mUnderlyingValue = new Underlying(underlyingValue);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int UprightPyramid = 0;
		public static final int InvertedPyramid = 1;
		public static final int UprightCone = 2;
		public static final int InvertedCone = 3;
		public static final int Funnel = 4;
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
		 * Copies the constant's value into this new holder, so later changes to this holder leave
		 * the constant's own holder alone.
		 */
		public Underlying(PyramidStyle pyramidstyle)
		{
			copyFrom(pyramidstyle.mUnderlyingValue);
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
		 * Returns the constant's own holder, not a copy. Since mValue is public, changing it
		 * changes what that constant reports to toEnum, combine and toEnumSet.
		 */
		public static Underlying toUnderlying(PyramidStyle source)
		{
			return source.mUnderlyingValue;
		}

		/**
		 * ORs the values, so with these sequential numbers InvertedPyramid (1) plus UprightCone
		 * (2) gives 3, the value of InvertedCone.
		 */
		public static Underlying combine(EnumSet<PyramidStyle> values)
		{
			int combined = 0;
			for (PyramidStyle item : values)
				combined |= item.mUnderlyingValue.mValue;
			return new Underlying(combined);
		}

		/**
		 * Linear search over the constants. A value outside 0 to 4 throws
		 * IllegalArgumentException.
		 */
		public static PyramidStyle toEnum(Underlying source)
		{
			for (PyramidStyle item : PyramidStyle.values())
			{
				if (item.mUnderlyingValue.mValue == source.mValue)
					return item;
			}
			throw new IllegalArgumentException();
		}

		// Collects every constant whose bits are all contained in the value.
		public static EnumSet<PyramidStyle> toEnumSet(Underlying source)
		{
			// Sorting keeps declaration order, since enum constants compare by ordinal.
			// UprightPyramid is 0 and so always matches. For 3 the set is UprightPyramid, then
			// InvertedPyramid (leaving 2), then UprightCone (leaving 0).
			PyramidStyle[] values = PyramidStyle.values();
			Arrays.sort(values);
			EnumSet result = EnumSet.noneOf(PyramidStyle.class);
			int myValue = source.mValue;
			for (PyramidStyle item : values)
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
			// Only the exact Underlying class counts as equal; an instance of a subclass never
			// does.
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
