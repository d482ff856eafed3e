/*
 * Defines text style flags as bit values: Regular 0, Bold 1, Italic 2, Underline 4 and Strikeout
 * 8, each constant holding an Underlying that carries its int. Underlying is the mutable integer
 * form that other code computes with. Its static methods stand in for the arithmetic, bitwise and
 * relational operators on Underlying and Int32 operands and return new Underlying, Int32 or
 * Boolean objects. assign and the increment and decrement methods instead write into an operand's
 * mValue. Conversions go both ways: combine ORs an EnumSet into one value, toFontStyle maps a
 * value back to a single constant, and toFontStyleSet splits a value into the constants whose bits
 * it contains.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

/// <summary>
/// Specifies style information applied to text.
/// </summary>
public enum FontStyle
{
	/**
	 * Regular sets no bit, so it is the value of an empty combination and also the value that
	 * Underlying() starts with.
	 */
	Regular(0),
	Bold(1),
	Italic(2),
	Underline(4),
	Strikeout(8);

	private FontStyle(int value)
	{
		// Every constant keeps its own Underlying instance; the reference is final but mValue
		// stays writable through it.
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * Mutable wrapper around the int in mValue. Objects made by the operator methods are new. The
	 * object reached through a constant's mUnderlyingValue is the single one that every user of
	 * that constant shares.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public Underlying() {
			this(0);
		}
		
		public Underlying(int value) { 
			mValue = value; 
		}
		
		/**
		 * Takes the constant's bit value through the instance assign, so the new object starts
		 * equal to the constant but is a separate object.
		 */
		public Underlying(FontStyle value) { 
			assign(value.mUnderlyingValue); 
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object finishCloneFrom(com.belnevo.sfxnet.System.Object obj) {
			// Lets the Enum base copy its own state first, then copies mValue, which the base does
			// not hold. It returns this object, not a new one.
			super.finishCloneFrom(obj);
			mValue = ((Underlying) obj).mValue;
			return this;
		}
		
		public Underlying set(Underlying value) { return assign(value); }
		public Underlying toValue() { return copy(); }

		/**
		 * Overwrites this object from obj and returns this same object, unlike the static assign,
		 * which returns a copy of left.
		 */
		public Underlying assign(Underlying obj)
		{
			return (Underlying) finishCloneFrom(obj);
		}
		
		@Override
		public Underlying copy() { 
			return (Underlying) cloneSafely(); 
		}
		/// <summary>
		/// Specifies normal text.
		/// </summary>
		public static final int REGULAR = 0;
		
		/// <summary>
		/// Specifies bold text.
		/// </summary>
		public static final int BOLD = 1;
		
		/// <summary>
		/// Specifies italic text.
		/// </summary>
		public static final int ITALIC = 2;
		
		/// <summary>
		/// Specifies underlined text.
		/// </summary>
		public static final int UNDERLINE = 4;
		
		/// <summary>
		/// Specifies text with a line through it.
		/// </summary>
		public static final int STRIKEOUT = 8;
		
		/**
		 * Writes right's value into left, so left itself changes, and then returns a copy. For
		 * example, left 1 and right 4 leave left holding 4.
		 */
		public static Underlying assign(Underlying left, Underlying right)	
		{
			left.mValue = right.mValue;
			return left.copy();
		}

		//---------------------------------------------------------------------
		// 'and' operators
		//---------------------------------------------------------------------
		public static Underlying and(Underlying left, Underlying right)
		{
			// Bitwise intersection: Bold|Underline (5) and Underline (4) give 4. and2 and
			// bitwiseAnd give the same result for these operand types.
			return new Underlying(left.mValue & right.mValue);
		}

		//---------------------------------------------------------------------
		// 'or' operators
		//---------------------------------------------------------------------
		public static Underlying or(Underlying left, Underlying right)
		{
			// Bitwise union, which is how styles are combined: Bold (1) or Italic (2) gives 3.
			return new Underlying(left.mValue | right.mValue);
		}

		//---------------------------------------------------------------------
		// Overloaded 'and' operators
		//---------------------------------------------------------------------
		public static Underlying bitwiseAnd(Underlying left, Underlying right) { return and(left, right); }

		public static Underlying and2(Underlying flags1, Underlying flags2) {
			return new Underlying(flags1.mValue & flags2.mValue);
		}
		
		//---------------------------------------------------------------------
		// Overloaded 'or' operators
		//---------------------------------------------------------------------
		
		//---------------------------------------------------------------------
		// Overloaded 'xor' operator 
		//---------------------------------------------------------------------
		public static Underlying xor(Underlying left, Underlying right)
		{
			// Toggles bits: 5 xor 1 gives 4, which clears Bold from Bold|Underline.
			return new Underlying(left.mValue ^ right.mValue);
		}

		//---------------------------------------------------------------------
		// Overloaded 'addition' operator 
		//---------------------------------------------------------------------
		public static Underlying add(Underlying left, Underlying right)
		{
			// Plain integer addition, not a union. Bold plus Bold gives 2, which reads as Italic,
			// whereas or would give 1. Sums past Integer.MAX_VALUE wrap around.
			return new Underlying(left.mValue + right.mValue);
		}
		
		//---------------------------------------------------------------------
		//          Overloaded 'subtraction' operator 
		//---------------------------------------------------------------------
		public static Underlying subtract(Underlying left, Underlying right)
		{
			// Integer subtraction: Regular (0) minus Bold (1) gives -1, which has all bits set.
			return new Underlying(left.mValue - right.mValue);
		}
		
		//---------------------------------------------------------------------
		// Relational operators
		//---------------------------------------------------------------------
		public static Boolean equals4(Underlying left, Underlying right)	{
			// Compares the raw ints and wraps the result in the framework Boolean; the ordering
			// comparisons below work the same way.
			return new Boolean(left.mValue == right.mValue);
		}

		public static Boolean notEquals(Underlying left, Underlying right) {
			return new Boolean(left.mValue != right.mValue);
		}

		public static Boolean lessOrEqual(Underlying left, Underlying right) {
			return new Boolean(left.mValue <= right.mValue);
		}

		public static Boolean greaterOrEqual(Underlying left, Underlying right) {
			return new Boolean(left.mValue >= right.mValue);
		}

		public static Boolean lessThan(Underlying left, Underlying right) {
			return new Boolean(left.mValue < right.mValue);
		}

		public static Boolean greaterThan(Underlying left, Underlying right) {
			return new Boolean(left.mValue > right.mValue);
		}

		
    	/**
    	 * Returns the value from before the step and increments the argument's own mValue. For
    	 * example, flags at 2 gives back 2 and is left at 3.
    	 */
    	public static Underlying postIncrement(Underlying flags) {
    		return new Underlying(flags.mValue++);
    	}
    	
    	public static Underlying preIncrement(Underlying flags) {
    		// Increments first and returns the new value: flags at 2 is left at 3, and 3 is
    		// returned.
    		return new Underlying(++flags.mValue);
    	}
    	
    	public static Underlying postDecrement(Underlying flags) {
    		// Returns the old value and decrements the argument, so Regular (0) gives back 0 and
    		// becomes -1.
    		return new Underlying(flags.mValue--);
    	}
    	
    	
    	
    	public static Underlying preDecrement(Underlying flags) {
    		return new Underlying(--flags.mValue);
    	}
    	
    	/**
    	 * Changes left in place, as the Underlying overload does.
    	 */
    	public static Underlying assign(Underlying left, Int32 right)	{
    		left.mValue = right.mValue;
    		return left.copy();
    	}

    	//---------------------------------------------------------------------
    	// 'and' operators
    	//---------------------------------------------------------------------
    	public static Underlying and(Underlying left, Int32 right) {
    		// The mixed overloads read the Int32's mValue directly and give the same numbers as
    		// the overloads that take two Underlying operands.
    		return new Underlying(left.mValue & right.mValue);
    	}

    	//---------------------------------------------------------------------
    	// 'or' operators
    	//---------------------------------------------------------------------
    	public static Underlying or(Underlying left, Int32 right) {
    		return new Underlying(left.mValue | right.mValue);
    	}

    	//---------------------------------------------------------------------
    	// Overloaded 'and' operators
    	//---------------------------------------------------------------------
    	public static Underlying and2(Underlying flags, Int32 value) {
    		return new Underlying(flags.mValue & value.mValue);
    	}
    	
    	//---------------------------------------------------------------------
    	// Overloaded 'or' operators
    	//---------------------------------------------------------------------
    	
    	//---------------------------------------------------------------------
    	// Overloaded 'xor' operator 
    	//---------------------------------------------------------------------
    	public static Underlying xor(Underlying left, Int32 right) {
    		return new Underlying(left.mValue ^ right.mValue);
    	}

    	//---------------------------------------------------------------------
    	// Overloaded 'addition' operator 
    	//---------------------------------------------------------------------
    	public static Underlying add(Underlying left, Int32 right) {
    		return new Underlying(left.mValue + right.mValue);
    	}
    	
    	//---------------------------------------------------------------------
    	//          'subtraction' operator 
    	//---------------------------------------------------------------------
    	public static Underlying subtract(Underlying left, Int32 right) {
    		return new Underlying(left.mValue - right.mValue);
    	}
    	
    	public static Boolean equals5(Underlying left, Int32 right)	{
    		return new Boolean(left.mValue == right.mValue);
    	}

    	public static Boolean notEquals(Underlying left, Int32 right) {
    		return new Boolean(left.mValue != right.mValue);
    	}

    	public static Boolean lessOrEqual(Underlying left, Int32 right) {
    		return new Boolean(left.mValue <= right.mValue);
    	}

    	public static Boolean greaterOrEqual(Underlying left, Int32 right) {
    		return new Boolean(left.mValue >= right.mValue);
    	}

    	public static Boolean lessThan(Underlying left, Int32 right) {
    		return new Boolean(left.mValue < right.mValue);
    	}

    	public static Boolean greaterThan(Underlying left, Int32 right) {
    		return new Boolean(left.mValue > right.mValue);
    	}
    	
    	
    	
    	/**
    	 * Writes the flag value into the Int32 operand, changing it in place, and returns a copy
    	 * of that Int32.
    	 */
    	public static Int32 assign(Int32 left, Underlying right) {
    		left.mValue = right.mValue;
    		return left.copy();
    	}

    	//---------------------------------------------------------------------
    	// 'and' operators
    	//---------------------------------------------------------------------
    	public static Int32 and(Int32 left, Underlying right) {
    		// Returns Int32, while and2 with the same argument types returns Underlying.
    		return new Int32(left.mValue & right.mValue);
    	}

    	//---------------------------------------------------------------------
    	// 'or' operators
    	//---------------------------------------------------------------------
    	public static Int32 or(Int32 left, Underlying right) {
    		return new Int32(left.mValue | right.mValue);
    	}

    	//---------------------------------------------------------------------
    	// Overloaded 'and' operators
    	//---------------------------------------------------------------------
    	public static Underlying and2(Int32 value, Underlying flags) {
    		return new Underlying(value.mValue & flags.mValue);
    	}
    	
    	//---------------------------------------------------------------------
    	// Overloaded 'or' operators
    	//---------------------------------------------------------------------
    	public static Underlying or2(Int32 value, Underlying flags) {
    		// or2 returns Underlying, while or with the same argument types returns Int32.
    		return new Underlying(value.mValue | flags.mValue);
    	}
    	
    	//---------------------------------------------------------------------
    	// Overloaded 'xor' operator 
    	//---------------------------------------------------------------------
    	public static Underlying xor(Int32 left, Underlying right) {
    		return new Underlying(left.mValue ^ right.mValue);
    	}

    	//---------------------------------------------------------------------
    	// Overloaded 'addition' operator 
    	//---------------------------------------------------------------------
    	public static Underlying add(Int32 left, Underlying right) {
    		return new Underlying(left.mValue + right.mValue);
    	}
    	
    	//---------------------------------------------------------------------
    	//          'subtraction' operator 
    	//---------------------------------------------------------------------
    	public static Underlying subtract(Int32 left, Underlying right) {
    		return new Underlying(left.mValue - right.mValue);
    	}
    	
    	public static Boolean equals6(Int32 left, Underlying right) {
    		return new Boolean(left.mValue == right.mValue);
    	}

    	public static Boolean notEquals(Int32 left, Underlying right) {
    		return new Boolean(left.mValue != right.mValue);
    	}

    	public static Boolean lessOrEqual(Int32 left, Underlying right) {
    		return new Boolean(left.mValue <= right.mValue);
    	}

    	public static Boolean greaterOrEqual(Int32 left, Underlying right) {
    		return new Boolean(left.mValue >= right.mValue);
    	}

    	public static Boolean lessThan(Int32 left, Underlying right) {
    		return new Boolean(left.mValue < right.mValue);
    	}

    	public static Boolean greaterThan(Int32 left, Underlying right) {
    		return new Boolean(left.mValue > right.mValue);
    	}
    	
    	/**
    	 * valueOf and toInt32 move the int between the two wrapper types without checking that it
    	 * is a valid combination of constants.
    	 */
    	public static Underlying valueOf(Int32 int32Value) {
    		return new Underlying(int32Value.mValue);
    	}
    	
    	public static Int32 toInt32(Underlying flags) {
    		return new Int32(flags.mValue);
    	}
    	
    	public Underlying not() {
    		// Complements every bit. For example, ~Bold (1) is -2: toFontStyle rejects it, and
    		// toFontStyleSet reads it as every constant except Bold.
    		return new Underlying(~mValue);
    	}
    	
    	public static Underlying not(Underlying flags) {
    		return new Underlying(~flags.mValue);
    	}
		
		@Override
		public boolean isFlags() {
			// Marks the type as a set of bit flags for the Enum base.
			return true;
		}

		/**
		 * Returns a copy of the constant's value, as the Underlying(FontStyle) constructor takes, so
		 * changing it through assign or the increment operators leaves the constant alone.
		 */
		public static Underlying getUnderlyingValue(FontStyle style) {
			return style.mUnderlyingValue.copy();
		}

		/**
		 * ORs the members' bit values together. An empty set gives 0, and {Bold, Underline} gives
		 * 1 | 4 = 5.
		 */
		public static Underlying combine(EnumSet<FontStyle> args) {
			int result = 0;
			for (FontStyle style : args) {
				result |= style.mUnderlyingValue.mValue;
			}
			return new Underlying(result);
		}

		public static FontStyle toFontStyle(Underlying flags) {
			// Only an exact match counts. 0 gives Regular and 2 gives Italic, but a combined value
			// such as 5 matches no constant and ends in the exception below.
			for (FontStyle style : FontStyle.values()) {
				if (style.mUnderlyingValue.mValue == flags.mValue) {
					return style;
				}
			}

			throw new IllegalArgumentException();
		}

		public static EnumSet<FontStyle> toFontStyleSet(Underlying flags) {
			// values() returns a fresh array, so sorting it (by declaration order) leaves the enum
			// untouched.
			FontStyle[] vals = FontStyle.values();
			Arrays.sort(vals);

			EnumSet<FontStyle> result = EnumSet.noneOf(FontStyle.class);

			int val = flags.mValue;
			for (FontStyle style : vals) {
				// Regular's value is 0, so this test always holds for it and every result contains
				// Regular. For 5, the loop adds Regular, Bold (val becomes 4) and Underline (val
				// becomes 0), and skips Italic and Strikeout. Bits above 8, as in 16, add nothing.
				if ((val & style.mUnderlyingValue.mValue) == style.mUnderlyingValue.mValue) {
					// Removing a matched bit leaves val holding only the bits not yet matched.
					val -= style.mUnderlyingValue.mValue;
					result.add(style);
				}
			}

			return result;
		}

		/**
		 * Throws for a combined value, as toFontStyle does; toEnumSet accepts any value.
		 */
		public Enum<?> toEnum() {
			return toFontStyle(this);
		}

		public EnumSet<?> toEnumSet() {
			return toFontStyleSet(this);
		}

		protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null) {
				return false;
			}
			// Requires the class to be exactly Underlying, so an object of a subclass never
			// compares equal, even with the same mValue.
			if (!obj.getClass().equals(Underlying.class)) {
				return false;
			}
			return mValue == ((Underlying) obj).mValue;
		}

		protected int valueHashCode() {
			// Equal values give equal hashes, which keeps this consistent with valueEquals.
			return Underlying.class.hashCode() + mValue;
		}

		// The names the Enum base calls.
		@Override public Underlying getRawValue() { return copy(); }
		@Override public Enum<?> getJavaEnum() { return toEnum(); }
		@Override public EnumSet<?> getEnumSet() { return toEnumSet(); }

		public static Assembly GetAssembly() {
			// Each call builds a new System_Drawing object.
			return new System_Drawing();
		}

		/**
		 * The raw style bits. The field is public, so code outside the class can also read and
		 * write it.
		 */
		public int mValue;
	}

	/**
	 * toFontStyle, combine and toFontStyleSet read this object's mValue as the constant's bit
	 * value.
	 */
	public final Underlying mUnderlyingValue;
}
