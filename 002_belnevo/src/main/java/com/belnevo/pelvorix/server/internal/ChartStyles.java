/*
 * Lets chart style flags move between a Java enum and an int bit mask carried by an sfxnet Enum
 * wrapper. Each constant owns an Underlying holding its bit value. combine ORs a set of constants
 * into one mask, toStylesSet splits a mask back into constants, and toStyles maps only a mask that
 * equals one constant's value. Underlying instances compare and hash by their exact class and
 * mValue.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum ChartStyles
{
	TrackMouse(Underlying.TrackMouse),
	DoubleBuffer(Underlying.DoubleBuffer),
	GetTipDrag(Underlying.GetTipDrag),
	NoLegInvalidate(Underlying.NoLegInvalidate),
	PaintMarker(Underlying.PaintMarker),
	OnlyChart(Underlying.OnlyChart),
	Monochrome(Underlying.Monochrome),
	CacheImage(Underlying.CacheImage),
	ExportXValues(Underlying.ExportXValues),
	FastLegends(Underlying.FastLegends),
	Crosshairs(Underlying.Crosshairs),
	ToolTips(Underlying.ToolTips),
	MenusOnDemand(Underlying.MenusOnDemand),
	ScrollBars(Underlying.ScrollBars),
	AllowScroll(Underlying.AllowScroll),
	ForceDataDriven(Underlying.ForceDataDriven),
	UseCallbacksForEvents(Underlying.UseCallbacksForEvents),
	CompressEqualX(Underlying.CompressEqualX),
	CenteredZoom(Underlying.CenteredZoom),
	IndependentScrollBars(Underlying.IndependentScrollBars),
	AssemblyNameOnly(Underlying.AssemblyNameOnly),
	NoTextSmoothing(Underlying.NoTextSmoothing),
	PaintNoChart(Underlying.PaintNoChart),
	HideZLabels(Underlying.HideZLabels),
	Default(Underlying.Default);

	/**
	 * Built once per constant when the enum class initializes, from the matching int constant in
	 * Underlying.
	 */
	public final Underlying mUnderlyingValue;
	private ChartStyles(int styles)
	{
		mUnderlyingValue = new Underlying(styles);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static Underlying box(int value) { return new Underlying(value); }
		/**
		 * Throws ClassCastException when value is not an Underlying.
		 */
		public static int toInt(java.lang.Object value) { return ((Underlying) value).mValue; }
		public Underlying()
		{
			this(0);
		}
		
		public Underlying(int value)
		{
			mValue = value;
		}

		/**
		 * Copies the constant's mValue into this new object through copyFrom, so later writes to
		 * this object leave the constant untouched.
		 */
		public Underlying(ChartStyles value)
		{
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
			// Reports every value as valid, including masks that match no constant.
			return true;
		}

		public static Underlying fromStyles(ChartStyles styles)
		{
			// Returns the constant's own instance rather than a copy; mValue is public and
			// mutable, so writing to the result changes the value that constant reports to every
			// caller.
			return styles.mUnderlyingValue;
		}

		public static Underlying combine(EnumSet<ChartStyles> stylesSet)
		{
			// An empty set yields 0. For example, {TrackMouse, DoubleBuffer} gives 1 | 2 = 3; an
			// EnumSet holds no duplicates, and OR makes overlapping bits harmless.
			int value = 0;
			for (final ChartStyles item : stylesSet)
			{
				value |= item.mUnderlyingValue.mValue;
			}

			return new Underlying(value);
		}

		public static ChartStyles toStyles(Underlying styles)
		{
			// Needs an exact match, so a combined mask such as 3 (TrackMouse plus DoubleBuffer)
			// matches no constant and ends in IllegalArgumentException.
			for (final ChartStyles item : ChartStyles.values())
			{
				if (item.mUnderlyingValue.mValue == styles.mValue)
					return item;
			}

			throw new IllegalArgumentException();
		}

		public static EnumSet<ChartStyles> toStylesSet(Underlying styles)
		{
			final ChartStyles[] values = ChartStyles.values();
			// Enum natural order is declaration order, so the walk visits the single-bit flags
			// before Default.
			Arrays.sort(values);

			final EnumSet<ChartStyles> result = EnumSet.noneOf(ChartStyles.class);
			int value = styles.mValue;
			for (final ChartStyles item : values)
			{
				// Adds an entry only if all its bits are still left, then removes them, so a
				// multi-bit entry whose bits an earlier flag already took is skipped. For 3 the
				// result is {TrackMouse, DoubleBuffer}. Bits matching no entry are ignored, and 0
				// gives an empty set.
				if ((item.mUnderlyingValue.mValue & value) == item.mUnderlyingValue.mValue)
				{
					value -= item.mUnderlyingValue.mValue;
					result.add(item);
				}
			}

			return result;
		}

		public Enum<?> getStyles()
		{
			// Throws IllegalArgumentException unless mValue equals one constant's value exactly.
			return toStyles(this);
		}

		public EnumSet<?> getStylesSet()
		{
			return toStylesSet(this);
		}
		
		protected boolean equalsCore(com.belnevo.sfxnet.System.Object rightOperand)
		{
			if (rightOperand == null)
				return false;

			// Requires exactly Underlying, so an instance of a subclass never equals this one,
			// even with the same mValue.
			if (!((Object)rightOperand).getClass().equals(Underlying.class))
				return false;

			return mValue == ((Underlying)rightOperand).mValue;
		}

		protected int hashCodeCore()
		{
			// Equal mValue gives an equal hash, which keeps this consistent with equalsCore.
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

		/**
		 * Each flag is a single bit so that flags combine with OR; Default is a multi-bit mask.
		 */
		public static final int TrackMouse = 1;
		public static final int DoubleBuffer = 2;
		public static final int GetTipDrag = 4;
		public static final int NoLegInvalidate = 8;
		public static final int PaintMarker = 32;
		public static final int OnlyChart = 64;
		public static final int Monochrome = 512;
		public static final int CacheImage = 1024;
		public static final int ExportXValues = 16384;
		public static final int FastLegends = 32768;
		public static final int Crosshairs = 65536;
		public static final int ToolTips = 131072;
		public static final int MenusOnDemand = 262144;
		public static final int ScrollBars = 524288;
		public static final int AllowScroll = 1048576;
		public static final int ForceDataDriven = 2097152;
		public static final int UseCallbacksForEvents = 4194304;
		public static final int CompressEqualX = 8388608;
		public static final int CenteredZoom = 16777216;
		public static final int IndependentScrollBars = 33554432;
		public static final int AssemblyNameOnly = 134217728;
		public static final int NoTextSmoothing = 268435456;
		public static final int PaintNoChart = 536870912;
		public static final int HideZLabels = 1073741824;
		public static final int Default = 10404866;
		
    public int mValue;
  }
}
