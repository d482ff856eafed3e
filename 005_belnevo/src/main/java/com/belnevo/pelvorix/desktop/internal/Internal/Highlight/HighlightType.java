/*
 * Defines eleven highlight kinds numbered 0 to 10, each paired with an Underlying wrapper that
 * holds its int code. Underlying acts like an integral enum value: its static helpers combine,
 * compare or step wrappers and Int32 values through their mValue fields and return new wrappers or
 * Boolean results, while the assign and increment/decrement helpers also write into an argument.
 * Conversions run both ways: of and fromSet turn constants into codes, and toHighlightType and
 * toSet turn codes back into constants by scanning values(). Each constant builds its wrapper once
 * in the enum constructor, and of hands out that same instance.
 */
package com.belnevo.pelvorix.desktop.internal.Internal.Highlight;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

/**
 * Describes identifier types
 */
public enum HighlightType  {
	
	/**
	 * Series identifier
	 */
	Series(0),
	
	/**
	 * Point identifier
	 */
	Point(1),
	
	/**
	 * Series point identifier
	 */
	SeriesPoint(2),
	
	/**
	 * Axis identifier
	 */
	Axis(3),
	
	/**
	 * Axis value identifier
	 */
	AxisValue(4),
	
	/**
	 * Axis section identifier
	 */
	AxisSection(5),
	
	/**
	 * Axis section text identifier
	 */
	AxisSectionText(6),
	
	/**
	 * Attributes identifier
	 */
	Attributes(7),
	
	/**
	 * Custom grid line identifier
	 */
	CustomGridLine(8),
	
	/**
	 * Pane identifier
	 */
	Pane(9),
	
	/**
	 * Unknown type
	 */
	Unknown(10);
	
	/**
	 * Mutable int box standing in for a HighlightType value; any int can be stored, so arithmetic
	 * results may fall outside 0 to 10 and then have no matching constant.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Series = 0;
		public static final int Point = 1;
		public static final int SeriesPoint = 2;
		public static final int Axis = 3;
		public static final int AxisValue = 4;
		public static final int AxisSection = 5;
		public static final int AxisSectionText = 6;
		public static final int Attributes = 7;
		public static final int CustomGridLine = 8;
		public static final int Pane = 9;
		public static final int Unknown = 10;

		/**
		 * Public and mutable, so every holder of a reference to the same wrapper sees writes made
		 * through any of them.
		 */
		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		/**
		 * Copies the code out of the constant's shared wrapper instead of aliasing it, so later
		 * changes to this instance leave the constant untouched.
		 */
		public Underlying(HighlightType value)
		{
			copyFrom(value.mUnderlyingValue);
		}

		/**
		 * Casts the argument to Underlying, so passing any other Object type fails with
		 * ClassCastException after the base copy has already run.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object __in)
		{
			super.copyFrom(__in);
			this.mValue = ((HighlightType.Underlying) __in).mValue;
			return this;
		}

		public HighlightType.Underlying copyFrom(HighlightType.Underlying __in)
		{
			return (HighlightType.Underlying) copyFrom((com.belnevo.sfxnet.System.Object) __in);
		}

		/**
		 * Relies on memberwiseClone to produce a separate wrapper carrying the same mValue.
		 */
		public HighlightType.Underlying copy()
		{
			return (HighlightType.Underlying) memberwiseClone();
		}

		/**
		 * Writes the source code into __that, then returns a copy of it, so the result and __that
		 * do not share state afterwards.
		 */
		public static HighlightType.Underlying assign(HighlightType.Underlying __that, HighlightType.Underlying __in)
		{
			__that.mValue = __in.mValue;
			return __that.copy();
		}

		public static HighlightType.Underlying bitwiseAnd(HighlightType.Underlying __that, HighlightType.Underlying __value)
		{
			return new HighlightType.Underlying(__that.mValue & __value.mValue);
		}

		public static HighlightType.Underlying bitwiseOr(HighlightType.Underlying __that, HighlightType.Underlying __value)
		{
			return new HighlightType.Underlying(__that.mValue | __value.mValue);
		}

		public static HighlightType.Underlying bitwiseAndValue(HighlightType.Underlying __that, HighlightType.Underlying __value)
		{
			return new HighlightType.Underlying(__that.mValue & __value.mValue);
		}

		public static HighlightType.Underlying bitwiseOrValue(HighlightType.Underlying __that, HighlightType.Underlying __value)
		{
			return new HighlightType.Underlying(__that.mValue | __value.mValue);
		}

		public static HighlightType.Underlying bitwiseXor(HighlightType.Underlying __that, HighlightType.Underlying __value)
		{
			return new HighlightType.Underlying(__that.mValue ^ __value.mValue);
		}

		/**
		 * Plain int arithmetic with Java overflow wrapping; for example adding Axis (3) and
		 * AxisValue (4) gives 7, which happens to be Attributes.
		 */
		public static HighlightType.Underlying add(HighlightType.Underlying __that, HighlightType.Underlying __value)
		{
			return new HighlightType.Underlying(__that.mValue + __value.mValue);
		}

		public static HighlightType.Underlying subtract(HighlightType.Underlying __that, HighlightType.Underlying __value)
		{
			return new HighlightType.Underlying(__that.mValue - __value.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean equalTo(HighlightType.Underlying __that, HighlightType.Underlying __value)
		{
			return new com.belnevo.sfxnet.System.Boolean(__that.mValue == __value.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean notEqualTo(HighlightType.Underlying __that, HighlightType.Underlying __value)
		{
			return new com.belnevo.sfxnet.System.Boolean(__that.mValue != __value.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(HighlightType.Underlying __that, HighlightType.Underlying __value)
		{
			return new com.belnevo.sfxnet.System.Boolean(__that.mValue <= __value.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(HighlightType.Underlying __that, HighlightType.Underlying __value)
		{
			return new com.belnevo.sfxnet.System.Boolean(__that.mValue >= __value.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessThan(HighlightType.Underlying __that, HighlightType.Underlying __value)
		{
			return new com.belnevo.sfxnet.System.Boolean(__that.mValue < __value.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterThan(HighlightType.Underlying __that, HighlightType.Underlying __value)
		{
			return new com.belnevo.sfxnet.System.Boolean(__that.mValue > __value.mValue);
		}

		/**
		 * Returns a wrapper with the old value while incrementing __in in place; for example, with
		 * __in at 4 the result holds 4 and __in becomes 5, and the pre forms return the new value
		 * instead.
		 */
		public static HighlightType.Underlying postIncrement(HighlightType.Underlying __in)
		{
			return new HighlightType.Underlying(__in.mValue++);
		}

		public static HighlightType.Underlying preIncrement(HighlightType.Underlying __in)
		{
			return new HighlightType.Underlying(++__in.mValue);
		}

		public static HighlightType.Underlying postDecrement(HighlightType.Underlying __in)
		{
			return new HighlightType.Underlying(__in.mValue--);
		}

		public static HighlightType.Underlying preDecrement(HighlightType.Underlying __in)
		{
			return new HighlightType.Underlying(--__in.mValue);
		}

		/**
		 * These overloads take the Underlying on the left and an Int32 on the right, and each
		 * works on the raw mValue fields exactly like the Underlying-only forms above.
		 */
		public static HighlightType.Underlying assignInt32(HighlightType.Underlying __that, Int32 __in)
		{
			__that.mValue = __in.mValue;
			return __that.copy();
		}

		public static HighlightType.Underlying bitwiseAndInt32(HighlightType.Underlying __that, Int32 __value)
		{
			return new HighlightType.Underlying(__that.mValue & __value.mValue);
		}

		public static HighlightType.Underlying bitwiseOrInt32(HighlightType.Underlying __that, Int32 __value)
		{
			return new HighlightType.Underlying(__that.mValue | __value.mValue);
		}

		public static HighlightType.Underlying bitwiseAndInt32Value(HighlightType.Underlying __that, Int32 __value)
		{
			return new HighlightType.Underlying(__that.mValue & __value.mValue);
		}

		public static HighlightType.Underlying bitwiseOrInt32Value(HighlightType.Underlying __that, Int32 __value)
		{
			return new HighlightType.Underlying(__that.mValue | __value.mValue);
		}

		public static HighlightType.Underlying bitwiseXorInt32(HighlightType.Underlying __that, Int32 __value)
		{
			return new HighlightType.Underlying(__that.mValue ^ __value.mValue);
		}

		public static HighlightType.Underlying addInt32(HighlightType.Underlying __that, Int32 __value)
		{
			return new HighlightType.Underlying(__that.mValue + __value.mValue);
		}

		public static HighlightType.Underlying subtractInt32(HighlightType.Underlying __that, Int32 __value)
		{
			return new HighlightType.Underlying(__that.mValue - __value.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean equalToInt32(HighlightType.Underlying __that, Int32 __value)
		{
			return new com.belnevo.sfxnet.System.Boolean(__that.mValue == __value.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean notEqualToInt32(HighlightType.Underlying __that, Int32 __value)
		{
			return new com.belnevo.sfxnet.System.Boolean(__that.mValue != __value.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt32(HighlightType.Underlying __that, Int32 __value)
		{
			return new com.belnevo.sfxnet.System.Boolean(__that.mValue <= __value.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt32(HighlightType.Underlying __that, Int32 __value)
		{
			return new com.belnevo.sfxnet.System.Boolean(__that.mValue >= __value.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessThanInt32(HighlightType.Underlying __that, Int32 __value)
		{
			return new com.belnevo.sfxnet.System.Boolean(__that.mValue < __value.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterThanInt32(HighlightType.Underlying __that, Int32 __value)
		{
			return new com.belnevo.sfxnet.System.Boolean(__that.mValue > __value.mValue);
		}

		/**
		 * Overloads with the Int32 on the left; the two mask helpers and assignToInt32 return an
		 * Int32, and assignToInt32 also overwrites __that before returning a copy of it.
		 */
		public static Int32 assignToInt32(Int32 __that, HighlightType.Underlying __in)
		{
			__that.mValue = __in.mValue;
			return __that.copy();
		}

		public static Int32 bitwiseAndToInt32(Int32 __that, HighlightType.Underlying __value)
		{
			return new Int32(__that.mValue & __value.mValue);
		}

		public static Int32 bitwiseOrToInt32(Int32 __that, HighlightType.Underlying __value)
		{
			return new Int32(__that.mValue | __value.mValue);
		}

		/**
		 * Int32-first forms that return an Underlying, so the result can be passed on to the other
		 * Underlying helpers.
		 */
		public static HighlightType.Underlying bitwiseAndToUnderlying(Int32 __that, HighlightType.Underlying __value)
		{
			return new HighlightType.Underlying(__that.mValue & __value.mValue);
		}

		public static HighlightType.Underlying bitwiseOrToUnderlying(Int32 __that, HighlightType.Underlying __value)
		{
			return new HighlightType.Underlying(__that.mValue | __value.mValue);
		}

		public static HighlightType.Underlying bitwiseXorToUnderlying(Int32 __that, HighlightType.Underlying __value)
		{
			return new HighlightType.Underlying(__that.mValue ^ __value.mValue);
		}

		public static HighlightType.Underlying addToUnderlying(Int32 __that, HighlightType.Underlying __value)
		{
			return new HighlightType.Underlying(__that.mValue + __value.mValue);
		}

		public static HighlightType.Underlying subtractToUnderlying(Int32 __that, HighlightType.Underlying __value)
		{
			return new HighlightType.Underlying(__that.mValue - __value.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean int32EqualTo(Int32 __that, HighlightType.Underlying __value)
		{
			return new com.belnevo.sfxnet.System.Boolean(__that.mValue == __value.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean int32NotEqualTo(Int32 __that, HighlightType.Underlying __value)
		{
			return new com.belnevo.sfxnet.System.Boolean(__that.mValue != __value.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean int32LessOrEqual(Int32 __that, HighlightType.Underlying __value)
		{
			return new com.belnevo.sfxnet.System.Boolean(__that.mValue <= __value.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean int32GreaterOrEqual(Int32 __that, HighlightType.Underlying __value)
		{
			return new com.belnevo.sfxnet.System.Boolean(__that.mValue >= __value.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean int32LessThan(Int32 __that, HighlightType.Underlying __value)
		{
			return new com.belnevo.sfxnet.System.Boolean(__that.mValue < __value.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean int32GreaterThan(Int32 __that, HighlightType.Underlying __value)
		{
			return new com.belnevo.sfxnet.System.Boolean(__that.mValue > __value.mValue);
		}

		/**
		 * Wraps the raw int without checking it against the defined codes, so a value such as 11
		 * is accepted here but later rejected by toHighlightType.
		 */
		public static HighlightType.Underlying valueOf(Int32 __that)
		{
			return new HighlightType.Underlying(__that.mValue);
		}

		public static Int32 toInt32(HighlightType.Underlying __in)
		{
			return new Int32(__in.mValue);
		}

		/**
		 * Bitwise complement of the code; for example Point (1) becomes -2, which matches no
		 * constant.
		 */
		public HighlightType.Underlying not()
		{
			return new HighlightType.Underlying(~mValue);
		}

		public static HighlightType.Underlying complement(HighlightType.Underlying __in)
		{
			return new HighlightType.Underlying(~__in.mValue);
		}

		/**
		 * Reports false because the codes are consecutive integers rather than distinct bits.
		 */
		public boolean isFlag()
		{
			return false;
		}

		/**
		 * Returns the constant's own wrapper rather than a copy, so mutating the result, for
		 * example through preIncrement, changes the code seen through that constant everywhere.
		 */
		public static HighlightType.Underlying of(HighlightType enumValue)
		{
			return enumValue.mUnderlyingValue;
		}

		/**
		 * ORs the codes of all members; an empty set gives 0, the Series code, and {Point,
		 * SeriesPoint} gives 1 | 2 = 3, the Axis code.
		 */
		public static HighlightType.Underlying fromSet(java.util.EnumSet<HighlightType> enumSet)
		{
			int mask = 0;
			for (HighlightType enumValue : enumSet)
				mask |= enumValue.mUnderlyingValue.mValue;
			return new HighlightType.Underlying(mask);
		}

		/**
		 * Linear search over values() for an equal code; a code with no match, such as 11 or a
		 * negative value, throws IllegalArgumentException.
		 */
		public static HighlightType toHighlightType(HighlightType.Underlying underlyingValue) {
			for (HighlightType enumValue : HighlightType.values())
				if (enumValue.mUnderlyingValue.mValue == underlyingValue.mValue)
					return enumValue;
			throw new IllegalArgumentException();
		}

		public static java.util.EnumSet<HighlightType> toSet(HighlightType.Underlying underlyingValue) {
			HighlightType[] enumValues = HighlightType.values();
			// Sorting puts the constants in ordinal order, which here is also ascending code
			// order, so the scan below visits codes 0 through 10.
			java.util.Arrays.sort(enumValues);
			java.util.EnumSet<HighlightType> enumSet = java.util.EnumSet.noneOf(HighlightType.class);
			int mask = underlyingValue.mValue;
			// Adds every constant whose bits are all present in the remaining mask and removes
			// those bits; because Series is 0 it always passes. For a mask of 5, Series is added,
			// Point (1) leaves 4, SeriesPoint (2) and Axis (3) fail, and AxisValue (4) leaves 0,
			// giving {Series, Point, AxisValue}.
			for (HighlightType enumValue : enumValues)
				if ((enumValue.mUnderlyingValue.mValue & mask) == (enumValue.mUnderlyingValue.mValue))
				{
					mask -= enumValue.mUnderlyingValue.mValue;
					enumSet.add(enumValue);
				}
			return enumSet;
		}

		public Enum<?> toEnum()
		{
			return toHighlightType(this);
		}

		public java.util.EnumSet<?> toEnumSet()
		{
			return toSet(this);
		}

		/**
		 * Equal only to another object of exactly this class with the same code; null or a
		 * subclass gives false.
		 */
		protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object otherValue)
		{
			if (otherValue == null)
				return new com.belnevo.sfxnet.System.Boolean(false);
			if (!(otherValue.getClass().equals(HighlightType.Underlying.class)))
				return new com.belnevo.sfxnet.System.Boolean(false);
			return new com.belnevo.sfxnet.System.Boolean(mValue == ((HighlightType.Underlying) otherValue).mValue);
		}

		/**
		 * Mixes the class hash with the code, so wrappers that compare equal under valueEquals
		 * also hash alike.
		 */
		protected Int32 valueHash()
		{
			return new Int32(HighlightType.Underlying.class.hashCode() + mValue);
		}

		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms();
		}

		/**
		 * Both views return a fresh copy, so callers cannot change this wrapper through them.
		 */
		public com.belnevo.sfxnet.System.Enum asEnum() {
			return copy();
		}


		public ValueType asValue() {
			return copy();
		}
		/**
		 * Static value comparisons that read mValue directly, so passing null to any of them
		 * throws NullPointerException.
		 */
		public static com.belnevo.sfxnet.System.Boolean areEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
		public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
	}
	
	/**
	 * The reference is final, but the mValue inside it is not, as noted on of.
	 */
	public final HighlightType.Underlying mUnderlyingValue;
	
	/**
	 * Runs once per constant when the enum class loads, building that constant's single wrapper.
	 */
	HighlightType(int value)
	{
		mUnderlyingValue = new HighlightType.Underlying(value);
	}
}
