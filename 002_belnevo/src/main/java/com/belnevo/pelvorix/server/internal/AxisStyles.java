/*
 * Lists axis display flags as bit masks and pairs each with an Underlying wrapper holding the raw
 * long, so flags can be turned into a combined number and back again. combine ORs a set of members
 * into one Underlying. toStyles maps a number back to the member with exactly that value, and
 * toStylesSet splits a number into the members whose bits it contains. Several members share a
 * value and Default is itself a multi-bit mask, and both facts shape how the two reverse mappings
 * behave.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum AxisStyles
{
	HideText (0x1L),
	Notify (0x2L),
	Show2Levels (0x4L),
	SingleLine (0x8L),
	/**
	 * BreakZero and BreakBaseline share 0x20, and ForceZero and ForceBaseline share 0x2000; the
	 * reverse lookups return whichever of a pair is declared first.
	 */
	BreakZero (0x20L),
	BreakBaseline (0x20L),
	Hide (0x40L),
	NotClipped (0x80L),
	GroupLabels (0x100L),
	Centered (0x200L),
	RotateText (0x400L),
	LongTick (0x800L),
	AutoScale (0x1000L),
	ForceZero (0x2000L),
	ForceBaseline (0x2000L),
	ShowEnds (0x4000L),
	RoundStep (0x8000L),
	IgnoreLabels (0x10000L),
	GridFront (0x20000L),
	Inverted (0x40000L),
	DetectArea (0x80000L),
	AutoMinorStep (0x200000L),
	AutoFirstLabel (0x400000L),
	AutoCenter (0x800000L),
	FixRightAligned (0x1000000L),
	AutoLabelLayout (0x2000000L),
	AllowHalf (0x4000000L),
	HighlightValues (0x8000000L),
	LeftAligned (0x10000000L),
	DoNotReset (0x20000000L),
	/**
	 * Default is a combined mask rather than a single bit, so combining it with other members ORs
	 * in all of its bits.
	 */
	Default (0xEC8A828L);

	AxisStyles(long mStyle)
	{
		this.mUnderlyingValue = new AxisStyles.Underlying(mStyle);
	}

	/**
	 * Each constant owns one Underlying built in its constructor; fromStyles returns this shared
	 * instance, so writing to its mValue changes what the constant reports.
	 */
	public final AxisStyles.Underlying mUnderlyingValue;

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final long HideText = 0x1L;
		public static final long Notify = 0x2L;
		public static final long Show2Levels = 0x4L;
		public static final long SingleLine = 0x8L;
		public static final long BreakZero = 0x20L;
		public static final long BreakBaseline = 0x20L;
		public static final long Hide = 0x40L;
		public static final long NotClipped = 0x80L;
		public static final long GroupLabels = 0x100L;
		public static final long Centered = 0x200L;
		public static final long RotateText = 0x400L;
		public static final long LongTick = 0x800L;
		public static final long AutoScale = 0x1000L;
		public static final long ForceZero = 0x2000L;
		public static final long ForceBaseline = 0x2000L;
		public static final long ShowEnds = 0x4000L;
		public static final long RoundStep = 0x8000L;
		public static final long IgnoreLabels = 0x10000L;
		public static final long GridFront = 0x20000L;
		public static final long Inverted = 0x40000L;
		public static final long DetectArea = 0x80000L;
		public static final long AutoMinorStep = 0x200000L;
		public static final long AutoFirstLabel = 0x400000L;
		public static final long AutoCenter = 0x800000L;
		public static final long FixRightAligned = 0x1000000L;
		public static final long AutoLabelLayout = 0x2000000L;
		public static final long AllowHalf = 0x4000000L;
		public static final long HighlightValues = 0x8000000L;
		public static final long LeftAligned = 0x10000000L;
		public static final long DoNotReset = 0x20000000L;
		public static final long Default = 0xEC8A828L;

		public Underlying(long value)
		{
			this.mValue = value;
		}
		public long mValue = 0;

		/**
		 * Equal only to an object of exactly class Underlying with the same raw value; subclasses
		 * never compare equal.
		 */
		protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object other)
		{
			if (other == null)
				return false;
			if (!(other.getClass().equals(Underlying.class)))
				return false;
			return mValue == ((Underlying)other).mValue;
		}

		/**
		 * The long is cast to int, which keeps only the low 32 bits; every declared mask fits
		 * within them.
		 */
		protected int hashUnderlying()
		{
			return Underlying.class.hashCode() + (int)mValue;
		}

		/**
		 * Returns true, unlike AxisSectionCondition.Underlying, which marks these values as bit
		 * combinations.
		 */
		public boolean isFlags()
		{
			return true;
		}

		public static AxisStyles.Underlying fromStyles(AxisStyles styles)
		{
			return styles.mUnderlyingValue;
		}

		/**
		 * An empty set gives 0. Example: {HideText, Show2Levels} gives 0x1 | 0x4 = 0x5.
		 */
		public static AxisStyles.Underlying combine(EnumSet<AxisStyles> styles)
		{
			long combinedValue = 0;
			for (AxisStyles style: styles)
				combinedValue = combinedValue | style.mUnderlyingValue.mValue;
			return new AxisStyles.Underlying(combinedValue);
		}

		/**
		 * Needs an exact match: 0x20 returns BreakZero, the first member declared with that value,
		 * while a mix such as 0x5 matches no member and throws IllegalArgumentException.
		 */
		public static AxisStyles toStyles(AxisStyles.Underlying value)
		{
			for (AxisStyles style : AxisStyles.values())
			{
				if (style.mUnderlyingValue.mValue == value.mValue)
					return style;
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Takes a member when all of its bits remain, then subtracts those bits. Example: 0x5
		 * takes HideText (leaving 0x4), skips Notify, and takes Show2Levels (leaving 0). A
		 * combined member such as Default is added only if all its bits are still left. Bits that
		 * no member uses, such as 0x10, are dropped, and 0 gives an empty set.
		 */
		public static EnumSet<AxisStyles> toStylesSet(AxisStyles.Underlying value)
		{
			AxisStyles[] styles = AxisStyles.values();
			// Sorting enums orders them by ordinal, which is the declaration order; that order
			// decides which of two equal-valued members is kept, so 0x20 yields only BreakZero.
			Arrays.sort(styles);
			EnumSet<AxisStyles> result = EnumSet.noneOf(AxisStyles.class);
			long currentValue = value.mValue;
			for (AxisStyles style : styles)
			{
				if ((style.mUnderlyingValue.mValue & currentValue) == style.mUnderlyingValue.mValue)
				{
					currentValue = currentValue - style.mUnderlyingValue.mValue;
					result.add(style);
				}
			}
			return result;
		}

		public java.lang.Enum<?> enumValue()
		{
			return toStyles(this);
		}
		public java.util.EnumSet<?> enumSetValue()
		{
			return toStylesSet(this);
		}
		public AxisStyles.Underlying copy()
		{
			return (AxisStyles.Underlying)this._memberwiseClone();
		}
		public com.belnevo.sfxnet.System.Enum copyAsEnum()
		{
			return copy();
		}
		public CloneableValue copyAsValue()
		{
			return copy();
		}
		public AxisStyles.Underlying copyFrom(AxisStyles.Underlying fromValue)
		{
			return (AxisStyles.Underlying)this._shallowCopyFrom(fromValue);
		}
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object fromValue)
		{
			super._shallowCopyFrom(fromValue);
			this.mValue = ((AxisStyles.Underlying)fromValue).mValue;
			return this;
		}
		public Underlying()
		{
			this(0L);
		}
		/**
		 * Copies the constant's raw value into this new object through _shallowCopyFrom instead of
		 * sharing the constant's instance.
		 */
		public Underlying(AxisStyles style)
		{
			copyFrom(style.mUnderlyingValue);
		}
		public static AxisStyles.Underlying of(long value)
		{
			return new AxisStyles.Underlying(value);
		}
		public static long getValue(AxisStyles.Underlying enum1)
		{
			return enum1.mValue;
		}
		public static long valueOfEnum(com.belnevo.sfxnet.System.Enum enum1)
		{
			return getValue((AxisStyles.Underlying)enum1);
		}
		/**
		 * The argument must be an AxisStyles.Underlying, or the cast throws ClassCastException;
		 * valueOfEnum has the same rule.
		 */
		public static long valueOfObject(com.belnevo.sfxnet.System.Object enum1)
		{
			return getValue((AxisStyles.Underlying)enum1);
		}
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
