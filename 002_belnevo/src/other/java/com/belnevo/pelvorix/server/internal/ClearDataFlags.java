/*
 * Converts chart data-clearing flags between a Java enum and an int mask held in an sfxnet Enum
 * wrapper. Each constant owns an Underlying with its mask. combine ORs a set into one mask,
 * toFlagsSet splits a mask back into constants, and toFlags accepts only a mask equal to one
 * constant's value. Instances compare and hash by exact class and mValue.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum ClearDataFlags
{
	Data(Underlying.Data),
	AxisSections(Underlying.AxisSections),
	CustomGridLines(Underlying.CustomGridLines),
	ConditionalAttributes(Underlying.ConditionalAttributes),
	AxesAndPanes(Underlying.AxesAndPanes),
	ColorsAndPatterns(Underlying.ColorsAndPatterns),
	PerSeriesAttributes(Underlying.PerSeriesAttributes),
	Labels(Underlying.Labels),
	Titles(Underlying.Titles),
	Strings(Underlying.Strings),
	Tools(Underlying.Tools),
	Extensions(Underlying.Extensions),
	Commands(Underlying.Commands),
	Fonts(Underlying.Fonts),
	PerPointAttributes(Underlying.PerPointAttributes),
	Adornments(Underlying.Adornments),
	DataBinding(Underlying.DataBinding),
	All(Underlying.All);

	/**
	 * Each constant gets its own Underlying, built from the matching int constant below at class
	 * initialization.
	 */
	public final Underlying mUnderlyingValue;
	private ClearDataFlags(int styles)
	{
		mUnderlyingValue = new Underlying(styles);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public Underlying()
		{
			this(0);
		}
		
		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(ClearDataFlags value)
		{
			// Copies the constant's mValue through copyFrom into this distinct object.
			copyFrom(value.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
		{
			super._shallowCopyFrom(source);
			final Underlying sourceValue = (Underlying)source;
			mValue = sourceValue.mValue;
			return this;
		}
		
		public Underlying copyFrom(Underlying source)
		{
			return (Underlying)_shallowCopyFrom(source);
		}

		public Underlying copy()
		{
			return (Underlying)_memberwiseClone();
		}

		public static Underlying fromValue(int value)
		{
			return new Underlying(value);
		}
		
		public static int getValue(Underlying _this)
		{
			return _this.mValue;
		}

		public static int getValue(com.belnevo.sfxnet.System.Enum _this)
		{
			return getValue((Underlying)_this);
		}

		public static int getValue(com.belnevo.sfxnet.System.Object _this)
		{
			return getValue((Underlying)_this);
		}

		// Enum methods
		public boolean isValid()
		{
			return true;
		}

		public static Underlying fromFlags(ClearDataFlags flags)
		{
			// Returns the constant's shared instance, not a copy, so a write to its public mValue
			// alters that constant for all callers.
			return flags.mUnderlyingValue;
		}

		public static Underlying combine(EnumSet<ClearDataFlags> flagsSet)
		{
			// An empty set gives 0. {Labels, Titles} gives 128 | 256 = 384, the same mask as
			// Strings.
			int value = 0;
			for (final ClearDataFlags item : flagsSet)
			{
				value |= item.mUnderlyingValue.mValue;
			}

			return new Underlying(value);
		}

		public static ClearDataFlags toFlags(Underlying flags)
		{
			// Returns the first constant in declaration order with an equal mask, so 384 yields
			// Strings. A combined mask such as 3 (Data plus AxisSections) matches nothing and
			// throws IllegalArgumentException.
			for (final ClearDataFlags item : ClearDataFlags.values())
			{
				if (item.mUnderlyingValue.mValue == flags.mValue)
					return item;
			}

			throw new IllegalArgumentException();
		}

		public static EnumSet<ClearDataFlags> toFlagsSet(Underlying flags)
		{
			final ClearDataFlags[] values = ClearDataFlags.values();
			Arrays.sort(values);

			final EnumSet<ClearDataFlags> result = EnumSet.noneOf(ClearDataFlags.class);
			int value = flags.mValue;
			for (final ClearDataFlags item : values)
			{
				// Greedy walk in declaration order: an entry is taken only if all its bits remain,
				// and then its bits are removed. For 384, Labels and Titles take 128 and 256
				// first, so Strings, which needs both, is skipped and the result is {Labels,
				// Titles}, while toFlags on the same mask returns Strings. Unknown bits are
				// ignored, and 0 yields an empty set.
				if ((item.mUnderlyingValue.mValue & value) == item.mUnderlyingValue.mValue)
				{
					value -= item.mUnderlyingValue.mValue;
					result.add(item);
				}
			}

			return result;
		}

		public Enum<?> getFlags()
		{
			return toFlags(this);
		}

		public EnumSet<?> getFlagsSet()
		{
			return toFlagsSet(this);
		}
		
		protected boolean equalsCore(com.belnevo.sfxnet.System.Object rightOperand)
		{
			if (rightOperand == null)
				return false;

			// Only the exact Underlying class compares equal; subclasses are rejected.
			if (!((Object)rightOperand).getClass().equals(Underlying.class))
				return false;

			return mValue == ((Underlying)rightOperand).mValue;
		}

		protected int hashCodeCore()
		{
			// Consistent with equalsCore: an equal mValue means an equal hash.
			return Underlying.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}

		public com.belnevo.sfxnet.System.Enum copyEnum()
		{
			return copy();
		}
		
		public CloneableValue copyPr()
		{
			return copy();
		}

		public static final int Data = 1;
		public static final int AxisSections = 2;
		public static final int CustomGridLines = 4;
		public static final int ConditionalAttributes = 8;
		public static final int AxesAndPanes = 16;
		public static final int ColorsAndPatterns = 32;
		public static final int PerSeriesAttributes = 64;
		public static final int Labels = 128;
		public static final int Titles = 256;
		/**
		 * Strings is not a single bit: it is Labels | Titles (128 + 256), so it overlaps those two
		 * flags.
		 */
		public static final int Strings = 384;
		public static final int Tools = 512;
		public static final int Extensions = 1024;
		public static final int Commands = 2048;
		public static final int Fonts = 4096;
		public static final int PerPointAttributes = 8192;
		public static final int Adornments = 16384;
		public static final int DataBinding = 32768;
		public static final int All = 268435455;
		
    public int mValue;
  }
}
