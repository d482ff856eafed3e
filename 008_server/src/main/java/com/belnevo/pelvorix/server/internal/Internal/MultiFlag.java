/*
 * Defines chart property flags, each a distinct bit in a long, and an Underlying class that holds
 * a combination as a mutable long for the sfxnet Enum framework. Each constant builds its own
 * Underlying when the enum is initialised. fromSet ORs constants into one value, toEnum returns
 * the single constant whose value matches exactly, and toEnumSet splits a combined value back into
 * constants. Equality and hashing go by the numeric value.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IEnumValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum MultiFlag
{
	/**
	 * Every value is one power of two and no two share a bit, so any OR-ed combination splits back
	 * without ambiguity; from Text upward the values exceed the int range, which is why the
	 * constructor takes a long.
	 */
	CylSides(2),
	MarkerShape(4),
	MarkerSize(8),
	Picture(16),
	Volume(32),
	BorderWidth(64),
	BorderStyle(128),
	BorderColor(256),
	PointLabelAlignment(512),
	PointLabelAngle(1024),
	FillMode(2048),
	BorderEffect(4096),
	Color(8192),
	BkColor(16384),
	Link(32768),
	MarkerStep(65536),
	Stacked(131072),
	AxisY(262144),
	Gallery(524288),
	Pattern(1048576),
	Visible(2097152),
	Border(4194304),
	PointLabels(8388608),
	SeparateSlice(16777216),
	PointLabelTextColor(33554432),
	PointLabelBackColor(67108864),
	PointLabelBorderColor(134217728),
	PointLabelBorderWidth(268435456),
	PointLabelFont(536870912),
	Tag(1073741824),
	Text(2147483648L),
	AxisX(4294967296L),
	LineCap(8589934592L),
	MarkerFont(17179869184L),
	InternalBorder(68719476736L),
	SeriesOrder(137438953472L);

	/**
	 * Shared by everyone using the constant: mValue is public and non-final, so writing to it
	 * changes what this constant reports everywhere; copy or the Underlying(MultiFlag) constructor
	 * give independent values.
	 */
	public final Underlying mUnderlyingValue;

	private MultiFlag(long iUnderlyingValue)
	{
		mUnderlyingValue = new Underlying(iUnderlyingValue);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final long CylSides = 2L;
		public static final long MarkerShape = 4L;
		public static final long MarkerSize = 8L;
		public static final long Picture = 16L;
		public static final long Volume = 32L;
		public static final long BorderWidth = 64L;
		public static final long BorderStyle = 128L;
		public static final long BorderColor = 256L;
		public static final long PointLabelAlignment = 512L;
		public static final long PointLabelAngle = 1024L;
		public static final long FillMode = 2048L;
		public static final long BorderEffect = 4096L;
		public static final long Color = 8192L;
		public static final long BkColor = 16384L;
		public static final long Link = 32768L;
		public static final long MarkerStep = 65536L;
		public static final long Stacked = 131072L;
		public static final long AxisY = 262144L;
		public static final long Gallery = 524288L;
		public static final long Pattern = 1048576L;
		public static final long Visible = 2097152L;
		public static final long Border = 4194304L;
		public static final long PointLabels = 8388608L;
		public static final long SeparateSlice = 16777216L;
		public static final long PointLabelTextColor = 33554432L;
		public static final long PointLabelBackColor = 67108864L;
		public static final long PointLabelBorderColor = 134217728L;
		public static final long PointLabelBorderWidth = 268435456L;
		public static final long PointLabelFont = 536870912L;
		public static final long Tag = 1073741824L;
		public static final long Text = 2147483648L;
		public static final long AxisX = 4294967296L;
		public static final long LineCap = 8589934592L;
		public static final long MarkerFont = 17179869184L;
		public static final long InternalBorder = 68719476736L;
		public static final long SeriesOrder = 137438953472L;
		public long mValue;

		public Underlying()
		{
			this(0L);
		}

		public Underlying(long mValue)
		{
			this.mValue = mValue;
		}

		public static long unbox(com.belnevo.sfxnet.System.Object value) { return ((Underlying) value).mValue; }
		public static Underlying box(long value) { return new Underlying(value); }

		public Underlying(MultiFlag flag)
		{
			assign(flag.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
		{
			// Base state is copied before mValue; a source that is not an Underlying fails the
			// cast with a ClassCastException.
			super.copyFrom(source);
			mValue = ((Underlying) source).mValue;
			return this;
		}

		public Underlying assign(Underlying source)
		{
			return (Underlying) copyFrom((com.belnevo.sfxnet.System.Object) source);
		}

		public Underlying copy()
		{
			return (Underlying) memberwiseClone();
		}

		public static Underlying fromValue(long value)
		{
			return new Underlying(value);
		}

		public static long toValue(Underlying value)
		{
			return value.mValue;
		}

		public static long toValueFromEnum(com.belnevo.sfxnet.System.Enum value)
		{
			return toValue((Underlying) value);
		}

		public static long toValueFromObject(com.belnevo.sfxnet.System.Object value)
		{
			return toValue((Underlying) value);
		}

		public boolean isFlags()
		{
			return true;
		}

		public static Underlying underlyingOf(MultiFlag flag)
		{
			return flag.mUnderlyingValue;
		}

		public static Underlying fromSet(EnumSet<MultiFlag> set)
		{
			// Starts at zero, so an empty set yields 0; for {CylSides, Picture} the loop gives 2 |
			// 16 = 18.
			long value = 0L;
			for (MultiFlag flag : set)
			{
				value |= flag.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		public static MultiFlag toEnum(Underlying value)
		{
			for (MultiFlag flag : MultiFlag.values())
			{
				// Only an exact match counts: a combined value such as 18, or 0, matches no
				// constant and ends in IllegalArgumentException.
				if (flag.mUnderlyingValue.mValue == value.mValue)
				{
					return flag;
				}
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<MultiFlag> toEnumSet(Underlying value)
		{
			MultiFlag[] flags = MultiFlag.values();
			// Enum natural order is declaration order, which here is also ascending bit value.
			Arrays.sort(flags);
			EnumSet<MultiFlag> set = EnumSet.noneOf(MultiFlag.class);
			long mValue = value.mValue;
			//Collect every flag whose bits are all set
			for (MultiFlag flag : flags)
			{
				// A flag is taken when all its bits are present; for 10, CylSides (2) matches and
				// leaves 8, MarkerShape (4) fails, MarkerSize (8) matches, giving {CylSides,
				// MarkerSize}.
				if ((flag.mUnderlyingValue.mValue & mValue) == flag.mUnderlyingValue.mValue)
				{
					// Bits left over that belong to no constant are dropped without error.
					mValue -= flag.mUnderlyingValue.mValue;
					set.add(flag);
				}
			}
			return set;
		}

		public Enum<?> asEnum()
		{
			return toEnum(this);
		}

		public EnumSet<?> asEnumSet()
		{
			return toEnumSet(this);
		}

		protected boolean valueEquals(com.belnevo.sfxnet.System.Object other)
		{
			if (other == null)
			{
				return false;
			}
			// Requires the exact Underlying class, so subclasses and other enum wrappers never
			// compare equal even with the same number.
			if (!other.getClass().equals(Underlying.class))
			{
				return false;
			}
			return mValue == ((Underlying) other).mValue;
		}

		protected int valueHashCode()
		{
			// The int cast keeps only the low 32 bits, so AxisX or any higher flag alone hashes
			// the same as 0; equal values still get equal hashes.
			return Underlying.class.hashCode() + (int) mValue;
		}

		public static Assembly GetAssembly()
		{
			// Builds a new PelvoRix_WebForms instance on each call.
			return new PelvoRix_WebForms();
		}

		public com.belnevo.sfxnet.System.Enum cloneEnum()
		{
			return copy();
		}

		public IEnumValue cloneEnumValue()
		{
			return copy();
		}
	}
}
