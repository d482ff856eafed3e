/*
 * Wraps one mutable int as a value object with C#-style behaviour: parsing, formatting, wrapping
 * arithmetic, comparisons that return the library's Boolean, conversions, boxing and
 * serialization. Each parse overload ends in parseInteger, and tryParseInto also uses it;
 * tryParseInto catches format and overflow failures and writes the number into a one-slot array,
 * which the three tryParse holders copy out. Formatting ends in formatInteger, which handles D and
 * X itself and passes every other format to Double. Most of the short methods near the end only
 * delegate to add, postIncrement, assign, copy and similar core methods. Objects are shared by
 * reference, so in-place methods such as preIncrement, combine and set change the object for every
 * holder of it.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.ICopyable;
import com.belnevo.sfxnet.internal.IFormatProvider;
import com.belnevo.sfxnet.internal.NumberFormatInfo;
import com.belnevo.sfxnet.internal.NumberStyles;
import com.belnevo.sfxnet.internal.NumberStyles.NumberStyleFlags;
import com.belnevo.sfxnet.internal.OverflowException;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * The Int32 class represents a 32-bit signed integer. Arithmetic wraps on overflow, as unchecked C# does.
 */
public final class Int32
	extends ValueType
	implements IComparable, IConvertible, ICopyable, Serializable
{
	/**
	 * The custom writeObject and readObject below set the stream layout; a different number here
	 * would make streams written with this one unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The field is public and mutable. The increment and decrement helpers change it in place.
	 */
	public int mValue;

	/**
	 * MaxValue and MinValue are single shared objects, and in-place helpers such as preIncrement
	 * or set change whatever object they are given, these included.
	 */
	public static final Int32 MaxValue = new Int32(java.lang.Integer.MAX_VALUE);
	public static final Int32 MinValue = new Int32(java.lang.Integer.MIN_VALUE);

	public Int32()
	{
		mValue = 0;
	}

	public Int32(int value)
	{
		mValue = value;
	}

	// ---------------------------------------------------------------- parsing

	public static Int32 parse(String s)
	{
		// With no style and no provider, parseInteger takes the decimal path and reads the trimmed
		// text with the BigDecimal constructor alone.
		return parse(s, null, null);
	}

	public static Int32 parse(String s, IFormatProvider provider)
	{
		return parse(s, null, provider);
	}

	public static Int32 parse(String s, NumberStyleFlags style)
	{
		return parse(s, style, null);
	}

	/**
	 * Parses s as an integer. AllowHexSpecifier reads hexadecimal digits; otherwise the provider's number format reads
	 * the text (group separators included) and the whole text must be one integral number. A value outside Int32 throws
	 * OverflowException, other text FormatException.
	 */
	public static Int32 parse(String s, NumberStyleFlags style, IFormatProvider provider)
	{
		// The narrowing cast cannot lose anything, because parseInteger has already checked the
		// result against the Int32 bounds passed here.
		return new Int32((int) parseInteger(s, style, provider, java.lang.Integer.MIN_VALUE, java.lang.Integer.MAX_VALUE));
	}

	/**
	 * min and max are the bounds of the target type. The hex branch also uses max as the type's
	 * positive limit when it folds two's-complement text back to a negative value.
	 */
	static long parseInteger(String s, NumberStyleFlags style, IFormatProvider provider, long min, long max)
	{
		// A null String and a String whose held text is null both give ArgumentNullException,
		// before any trimming.
		if (s == null || s.mValue == null)
		{
			throw new ArgumentNullException(new String("s is a null reference."));
		}
		// Both branches see the trimmed text, so "  42 " parses as 42.
		java.lang.String text = s.mValue.trim();
		long value;
		// A null style means no flags. Only the AllowHexSpecifier bit is tested here, and no other
		// style flag changes how the text is read.
		if (style != null && (style.mValue & NumberStyles.AllowHexSpecifier.mUnderlyingValue.mValue) != 0)
		{
			try
			{
				// The text must be bare hexadecimal digits, with no 0x prefix. A minus sign, an
				// empty string or more than 64 bits of digits throws NumberFormatException, which
				// becomes FormatException.
				value = java.lang.Long.parseUnsignedLong(text, 16);
			}
			catch (NumberFormatException e)
			{
				throw new FormatException(new String("Input string was not in a correct format."));
			}
			// Hex text gives the bits of the type, so "FFFFFFFF" is -1 for Int32.
			if (min < 0 && max < java.lang.Long.MAX_VALUE && value > max && value <= 2 * max + 1)
			{
				// For Int32, 2*max+1 is 4294967295 and 2*max+2 is 4294967296, so "FFFFFFFF"
				// becomes -1 and "80000000" (2147483648) becomes -2147483648. The max <
				// Long.MAX_VALUE test keeps 2*max+2 from overflowing a long.
				value -= 2 * max + 2;
			}
		}
		else
		{
			java.math.BigDecimal number = null;
			// The provider is asked for a NumberFormatInfo; a null provider, or a null answer,
			// skips straight to the BigDecimal fallback.
			NumberFormatInfo nfi = provider == null ? null : (NumberFormatInfo) provider.getFormat(Type.of(NumberFormatInfo.class));
			if (nfi != null)
			{
				// The clone lets setParseBigDecimal change only this local copy and not the format
				// object that nfi returns.
				NumberFormat nf = (NumberFormat) nfi.getNumberFormat().clone();
				// Parsing to BigDecimal keeps large values exact, where a Long or Double result
				// could round before the range check.
				if (nf instanceof java.text.DecimalFormat)
				{
					((java.text.DecimalFormat) nf).setParseBigDecimal(true);
				}
				ParsePosition pos = new ParsePosition(0);
				java.lang.Object n = nf.parse(text, pos);
				// NumberFormat.parse stops at the first character it cannot use. "12abc" therefore
				// stops with the index at 2, is rejected here and falls through to the BigDecimal
				// constructor, which then throws.
				if (n != null && pos.getIndex() == text.length())
				{
					// A NumberFormat that is no DecimalFormat returns a Long or a Double, so that
					// result is rebuilt through its decimal text.
					number = n instanceof java.math.BigDecimal ? (java.math.BigDecimal) n : new java.math.BigDecimal(n.toString());
				}
			}
			// The fallback takes no group separators, but it does take exponent and decimal forms,
			// so "1E3" becomes 1000 and "12.0" becomes 12.
			if (number == null)
			{
				try
				{
					number = new java.math.BigDecimal(text.startsWith("+") ? text.substring(1) : text);
				}
				catch (NumberFormatException e)
				{
					throw new FormatException(new String("Input string was not in a correct format."));
				}
			}
			// Trailing zeros are removed first, so "12.00" (scale 0) is accepted and "12.50"
			// (scale 1) is rejected. "1E3" has a negative scale and passes. Zero is let through at
			// any scale.
			if (number.signum() != 0 && number.stripTrailingZeros().scale() > 0)
			{
				throw new FormatException(new String("Input string was not in a correct format."));
			}
			// The range is checked on the BigDecimal because longValue keeps only the low 64 bits,
			// so a huge value such as 2^64 would otherwise come out as 0.
			if (number.compareTo(java.math.BigDecimal.valueOf(min)) < 0 || number.compareTo(java.math.BigDecimal.valueOf(max)) > 0)
			{
				throw new OverflowException(new String("Value was either too large or too small."));
			}
			// The value is exact here, since it is integral and inside the bounds.
			value = number.longValue();
		}
		// This check catches hex values that were not folded, such as "100000000" for Int32, which
		// stays 4294967296 and throws OverflowException.
		if (value < min || value > max)
		{
			throw new OverflowException(new String("Value was either too large or too small."));
		}
		return value;
	}

	// ---------------------------------------------------------------- formatting

	public String toStringProvider(IFormatProvider provider)
	{
		// A null format reaches formatInteger's first branch and gives the plain decimal digits.
		return toStringFormat(null, provider);
	}

	public String toStringFormat(String format)
	{
		return toStringFormat(format, null);
	}

	/**
	 * Formats the value: "D" (with an optional minimum of digits), "X"/"x" (hexadecimal of the 32 bits), and every other
	 * format as Double formats it ("N2", "F", "C", "P", "E", "#,##0"). No format gives the plain digits.
	 */
	public String toStringFormat(String format, IFormatProvider provider)
	{
		// The value is sign-extended to a long, and the mask keeps only its low 32 bits for hex,
		// so -1 formats as "ffffffff" and not as sixteen f's.
		return new String(formatInteger(mValue, 0xFFFFFFFFL, format, provider));
	}

	static java.lang.String formatInteger(long value, long mask, String format, IFormatProvider provider)
	{
		java.lang.String f = format == null ? null : format.mValue;
		// Null, empty, "G" and "g" all give the plain digits and ignore the provider. "G5" does
		// not match here and goes on to Double's formatting.
		if (f == null || f.length() == 0 || f.equals("G") || f.equals("g"))
		{
			return java.lang.Long.toString(value);
		}
		char c = f.charAt(0);
		int digits = 0;
		// Only D and X take a digit count. A suffix that is not an integer, as in "Dx", throws
		// FormatException. A negative count such as "D-3" parses, but no padding results.
		if (f.length() > 1 && (c == 'D' || c == 'd' || c == 'X' || c == 'x'))
		{
			try
			{
				digits = java.lang.Integer.parseInt(f.substring(1));
			}
			catch (NumberFormatException e)
			{
				throw new FormatException(new String("Format specifier was invalid."));
			}
		}
		if (c == 'D' || c == 'd')
		{
			// The digits are padded without the sign and the sign is added afterwards: -42 with
			// "D5" gives "00042" and then "-00042". Every int widened to long has a positive
			// absolute value, so -2147483648 gives "2147483648".
			java.lang.String s = java.lang.Long.toString(Math.abs(value));
			while (s.length() < digits)
			{
				s = "0" + s;
			}
			return value < 0 ? "-" + s : s;
		}
		if (c == 'X' || c == 'x')
		{
			// 255 with "X4" gives "ff", then "00ff", then "00FF" in upper case.
			java.lang.String s = java.lang.Long.toHexString(value & mask);
			while (s.length() < digits)
			{
				s = "0" + s;
			}
			return c == 'X' ? s.toUpperCase() : s;
		}
		// Every other format letter is handled by Double's formatter with the same format and
		// provider. Any int converts to double exactly, so no digits are lost.
		return new Double((double) value).toStringFormat(format, provider).mValue;
	}

	@Override
	public String formatDefault()
	{
		// Always plain decimal digits, with no culture or provider applied.
		return new String(java.lang.Integer.toString(mValue));
	}

	@Override
	public java.lang.String toString()
	{
		return java.lang.Integer.toString(mValue);
	}

	// ---------------------------------------------------------------- value semantics

	@Override
	public Object assignValue(Object srcValue)
	{
		// Only the number is copied into this object. A source that is not an Int32 throws
		// ClassCastException. Returning this lets calls be chained.
		mValue = ((Int32) srcValue).mValue;
		return this;
	}

	public Int32 copyFrom(Int32 srcValue)
	{
		return (Int32) assignValue(srcValue);
	}

	@Override
	public Int32 duplicate()
	{
		// Each call returns a separate object, so changing the copy leaves this one unchanged.
		return new Int32(mValue);
	}

	public Int32 cloneValue()
	{
		return new Int32(mValue);
	}

	public void setZero()
	{
		mValue = 0;
	}

	@Override
	public void reset()
	{
		mValue = 0;
	}

	@Override
	public Boolean equalsTo(Object obj)
	{
		// Only another Int32 is equal; an Int16 or Int64 holding the same number is not.
		if (obj == null || obj.getClass() != Int32.class)
		{
			return Boolean.FalseValue;
		}
		// Each call builds a new Boolean, so results can be compared by value but not by identity.
		return new Boolean(mValue == ((Int32) obj).mValue);
	}

	@Override
	public Int32 getHashCode()
	{
		// The hash is the value itself, wrapped in a new object on each call.
		return new Int32(mValue);
	}

	@Override
	public Type getType()
	{
		// The class is final, so this always gives the Type for Int32.
		return Type.of(getClass());
	}

	public Int32 compareTo2(Object v)
	{
		if (v == null)
		{
			// A null argument counts as smaller than any value, so the result is 1.
			return new Int32(1);
		}
		// The result is always -1, 0 or 1. An argument that is not an Int32 throws
		// ClassCastException.
		return new Int32(java.lang.Integer.compare(mValue, ((Int32) v).mValue));
	}

	public static Assembly GetAssembly()
	{
		// A new mscorlib object is built on every call.
		return new mscorlib();
	}

	// ---------------------------------------------------------------- operators

	public static Int32 add(Int32 v1, Int32 v2)
	{
		// Java int addition wraps: MaxValue plus 1 gives MinValue.
		return new Int32(v1.mValue + v2.mValue);
	}

	public static Int32 subtract(Int32 v1, Int32 v2)
	{
		return new Int32(v1.mValue - v2.mValue);
	}

	public static Int32 multiply(Int32 v1, Int32 v2)
	{
		// Only the low 32 bits of the product remain: 65536 times 65536 gives 0.
		return new Int32(v1.mValue * v2.mValue);
	}

	/** Truncates toward zero; a zero divisor throws ArithmeticException. */
	public static Int32 divide(Int32 v1, Int32 v2)
	{
		// MinValue divided by -1 wraps back to MinValue and does not throw.
		return new Int32(v1.mValue / v2.mValue);
	}

	public static Int32 remainder(Int32 v1, Int32 v2)
	{
		// The sign follows the dividend, so -7 % 3 gives -1. A zero divisor throws
		// ArithmeticException.
		return new Int32(v1.mValue % v2.mValue);
	}

	public static Int32 negate(Int32 v)
	{
		// Negating MinValue wraps back to MinValue.
		return new Int32(-v.mValue);
	}

	public static Int32 unaryPlus(Int32 v)
	{
		// The same object is returned, not a copy, so a later in-place change to v also shows
		// through the result.
		return v;
	}

	public static Int32 complement(Int32 v)
	{
		// Bitwise not, so 5 becomes -6 (-x - 1).
		return new Int32(~v.mValue);
	}

	public static Int32 postIncrement(Int32 v)
	{
		// The old value is copied before v changes. With v holding 5, the caller gets a new object
		// holding 5 and v now holds 6.
		Int32 res = new Int32(v.mValue);
		v.mValue = new Int32(v.mValue + 1).mValue;
		return res;
	}

	public static Int32 postDecrement(Int32 v)
	{
		// Like postIncrement, with the same order of steps: the copy of the old value is taken
		// before v is lowered.
		Int32 res = new Int32(v.mValue);
		v.mValue = new Int32(v.mValue - 1).mValue;
		return res;
	}

	public static Int32 preIncrement(Int32 v)
	{
		// The new value is written into v and v itself is returned, so the result and the argument
		// are the same object.
		v.mValue = new Int32(v.mValue + 1).mValue;
		return v;
	}

	public static Int32 preDecrement(Int32 v)
	{
		v.mValue = new Int32(v.mValue - 1).mValue;
		return v;
	}

	public static Int32 bitwiseAnd(Int32 v1, Int32 v2)
	{
		// The bitwise operators produce a new object and leave both operands unchanged.
		return new Int32(v1.mValue & v2.mValue);
	}

	public static Int32 bitwiseOr(Int32 v1, Int32 v2)
	{
		return new Int32(v1.mValue | v2.mValue);
	}

	public static Int32 bitwiseXor(Int32 v1, Int32 v2)
	{
		return new Int32(v1.mValue ^ v2.mValue);
	}

	/** Only the low bits of the count are used (Java's shift of the held int). */
	public static Int32 shiftLeft(Int32 v1, Int32 count)
	{
		return new Int32(v1.mValue << count.mValue);
	}

	public static Int32 shiftRight(Int32 v1, Int32 count)
	{
		// An arithmetic shift that copies the sign bit: -8 shifted by 1 gives -4. Only the low
		// five bits of the count are used, so a count of 33 shifts by 1.
		return new Int32(v1.mValue >> count.mValue);
	}

	public static Boolean equals2(Int32 a, Int32 b)
	{
		// Each comparison reads the two held ints and returns a new Boolean; a null operand throws
		// NullPointerException.
		return new Boolean(a.mValue == b.mValue);
	}

	public static Boolean notEquals(Int32 a, Int32 b)
	{
		return new Boolean(a.mValue != b.mValue);
	}

	public static Boolean lessThan(Int32 a, Int32 b)
	{
		return new Boolean(a.mValue < b.mValue);
	}

	public static Boolean lessThanOrEqual(Int32 a, Int32 b)
	{
		return new Boolean(a.mValue <= b.mValue);
	}

	public static Boolean greaterThan(Int32 a, Int32 b)
	{
		return new Boolean(a.mValue > b.mValue);
	}

	public static Boolean greaterThanOrEqual(Int32 a, Int32 b)
	{
		return new Boolean(a.mValue >= b.mValue);
	}

	// ---------------------------------------------------------------- conversions (unchecked, as C# casts)
	public static Int32 fromSByte(SByte v)
	{
		// Each conversion below casts the source's held field to int, keeping C# unchecked
		// behaviour: a wider field keeps only its low 32 bits.
		return new Int32((int) v.mValue);
	}

	public static Int32 fromByte(Byte v)
	{
		return new Int32((int) v.mValue);
	}

	public static Int32 fromChar(Char v)
	{
		return new Int32((int) v.mValue);
	}

	public static Int32 fromInt16(Int16 v)
	{
		return new Int32((int) v.mValue);
	}

	public static Int32 fromUInt16(UInt16 v)
	{
		return new Int32((int) v.mValue);
	}

	public static Int32 fromUInt32(UInt32 v)
	{
		// The low 32 bits are kept, so an unsigned value of 4294967295 gives -1.
		return new Int32((int) v.mValue);
	}

	public static Int32 fromInt64(Int64 v)
	{
		// A long above the int range keeps its low 32 bits: 2147483648 gives -2147483648 and
		// 4294967296 gives 0.
		return new Int32((int) v.mValue);
	}

	public static Int32 fromUInt64(UInt64 v)
	{
		// The held value goes through longValue() first, and then the cast keeps only the low 32
		// bits of that long.
		return new Int32((int) v.mValue.longValue());
	}

	/** Java's cast: truncates toward zero, NaN gives 0, values out of range saturate. */
	public static Int32 fromDouble(Double v)
	{
		return new Int32((int) v.mValue);
	}

	/** Java's cast: truncates toward zero, NaN gives 0, values out of range saturate. */
	public static Int32 fromSingle(Single v)
	{
		return new Int32((int) v.mValue);
	}

	public static Int32 fromSingle(float v) { return new Int32((int) v); }

	public static Int32 fromDecimal(Decimal v)
	{
		// The held value goes through longValue() and then through the same 32-bit narrowing, so
		// large values wrap and do not throw.
		return new Int32((int) v.mValue.longValue());
	}

	public Int16 toInt16(IFormatProvider provider)
	{
		// Only the low 16 bits remain: 70000 gives 4464.
		return new Int16((short) mValue);
	}

	public Int32 toInt32() { return toInt32(null); }

	public Int32 toInt32(IFormatProvider provider)
	{
		// Returns a separate copy, never this object.
		return new Int32((int) mValue);
	}

	public Int64 toInt64(IFormatProvider provider)
	{
		return new Int64((long) mValue);
	}

	public UInt32 toUInt32(IFormatProvider provider)
	{
		// The int is sign-extended, so a negative value reaches the UInt32 constructor as a
		// negative long.
		return new UInt32((long) mValue);
	}

	public Double toDouble(IFormatProvider provider)
	{
		// Any int converts to double exactly.
		return new Double(mValue);
	}

	// ---------------------------------------------------------------- boxing

	public static Int32 box(int val)
	{
		return new Int32(val);
	}

	/** A null reference unboxes to 0. */
	public static int unbox(Int32 val)
	{
		return val == null ? 0 : val.mValue;
	}

	/** C#'s (int) unboxing of an object: 0 for null; an object that is no Int32 throws ClassCastException. */
	public static int unbox(Object val)
	{
		return val == null ? 0 : ((Int32) val).mValue;
	}

	public static Int32[] boxArray(int[] val)
	{
		// A null array maps to null. Otherwise every element becomes a separate Int32.
		if (val == null)
		{
			return null;
		}
		Int32[] result = new Int32[val.length];
		for (int i = 0; i < val.length; i++)
		{
			result[i] = new Int32(val[i]);
		}
		return result;
	}

	public static int[] unboxArray(Int32[] val)
	{
		if (val == null)
		{
			return null;
		}
		int[] result = new int[val.length];
		for (int i = 0; i < val.length; i++)
		{
			// Going through unbox means a null element becomes 0 and does not throw.
			result[i] = unbox(val[i]);
		}
		return result;
	}

	/** Every slot gets its own zero instance. */
	public static Int32[] newArray(Int32 length)
	{
		// A negative length throws NegativeArraySizeException when the array is created.
		Int32[] res = new Int32[length.mValue];
		for (int i = 0; i < res.length; i++)
		{
			res[i] = new Int32();
		}
		return res;
	}

	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		// The stream holds one byte followed by the int, and readObject reads them in the same
		// order.
		oos.writeByte(1);
		oos.writeInt(mValue);
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
	{
		// The leading byte is read and ignored; it must still be consumed so that readInt starts
		// at the value.
		ois.readByte();
		mValue = ois.readInt();
	}

	public String toFormattedString(String format, IFormatProvider provider)
	{
		return toStringFormat(format, provider);
	}

	// ---------------------------------------------------------------- the names the parts call these operations by

	// comparisons
	public static Boolean B(Int32 a, Int32 b) { return new Boolean(a.mValue == b.mValue); }
	/**
	 * Every equality name from here down to equal returns a new Boolean that is true when both
	 * hold the same number.
	 */
	public static Boolean isEqual(Int32 a, Int32 b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean areEqual(Int32 a, Int32 b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean opEquality(Int32 a, Int32 b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean op_Equality(Int32 a, Int32 b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean equalTo(Int32 a, Int32 b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean opEquals(Int32 a, Int32 b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean valuesEqual(Int32 a, Int32 b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean valueEquals(Int32 a, Int32 b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean isEqualTo(Int32 a, Int32 b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean equal(Int32 a, Int32 b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean s(Int32 a, Int32 b) { return new Boolean(a.mValue != b.mValue); }
	/**
	 * The inequality names from here down to differs return the negation of the equality test.
	 */
	public static Boolean notEqual(Int32 a, Int32 b) { return new Boolean(a.mValue != b.mValue); }
	public static Boolean isNotEqual(Int32 a, Int32 b) { return new Boolean(a.mValue != b.mValue); }
	public static Boolean areNotEqual(Int32 a, Int32 b) { return new Boolean(a.mValue != b.mValue); }
	public static Boolean opInequality(Int32 a, Int32 b) { return new Boolean(a.mValue != b.mValue); }
	public static Boolean op_Inequality(Int32 a, Int32 b) { return new Boolean(a.mValue != b.mValue); }
	public static Boolean notEqualTo(Int32 a, Int32 b) { return new Boolean(a.mValue != b.mValue); }
	public static Boolean valueNotEquals(Int32 a, Int32 b) { return new Boolean(a.mValue != b.mValue); }
	public static Boolean opNotEquals(Int32 a, Int32 b) { return new Boolean(a.mValue != b.mValue); }
	public static Boolean differs(Int32 a, Int32 b) { return new Boolean(a.mValue != b.mValue); }
	public static Boolean E(Int32 a, Int32 b) { return new Boolean(a.mValue < b.mValue); }
	/**
	 * Less-than names; the greater-than, at-most and at-least groups below follow the same
	 * pattern, each building a new Boolean.
	 */
	public static Boolean less(Int32 a, Int32 b) { return new Boolean(a.mValue < b.mValue); }
	public static Boolean isLess(Int32 a, Int32 b) { return new Boolean(a.mValue < b.mValue); }
	public static Boolean opLessThan(Int32 a, Int32 b) { return new Boolean(a.mValue < b.mValue); }
	public static Boolean op_LessThan(Int32 a, Int32 b) { return new Boolean(a.mValue < b.mValue); }
	public static Boolean isLessThan(Int32 a, Int32 b) { return new Boolean(a.mValue < b.mValue); }
	public static Boolean isBelow(Int32 a, Int32 b) { return new Boolean(a.mValue < b.mValue); }
	public static Boolean lt(Int32 a, Int32 b) { return new Boolean(a.mValue < b.mValue); }
	public static Boolean C(Int32 a, Int32 b) { return new Boolean(a.mValue > b.mValue); }
	public static Boolean greater(Int32 a, Int32 b) { return new Boolean(a.mValue > b.mValue); }
	public static Boolean isGreater(Int32 a, Int32 b) { return new Boolean(a.mValue > b.mValue); }
	public static Boolean opGreaterThan(Int32 a, Int32 b) { return new Boolean(a.mValue > b.mValue); }
	public static Boolean op_GreaterThan(Int32 a, Int32 b) { return new Boolean(a.mValue > b.mValue); }
	public static Boolean isGreaterThan(Int32 a, Int32 b) { return new Boolean(a.mValue > b.mValue); }
	public static Boolean isAbove(Int32 a, Int32 b) { return new Boolean(a.mValue > b.mValue); }
	public static Boolean opGreater(Int32 a, Int32 b) { return new Boolean(a.mValue > b.mValue); }
	public static Boolean F(Int32 a, Int32 b) { return new Boolean(a.mValue <= b.mValue); }
	public static Boolean lessOrEqual(Int32 a, Int32 b) { return new Boolean(a.mValue <= b.mValue); }
	public static Boolean isLessOrEqual(Int32 a, Int32 b) { return new Boolean(a.mValue <= b.mValue); }
	public static Boolean opLessThanOrEqual(Int32 a, Int32 b) { return new Boolean(a.mValue <= b.mValue); }
	public static Boolean op_LessThanOrEqual(Int32 a, Int32 b) { return new Boolean(a.mValue <= b.mValue); }
	public static Boolean isLessThanOrEqual(Int32 a, Int32 b) { return new Boolean(a.mValue <= b.mValue); }
	public static Boolean isAtMost(Int32 a, Int32 b) { return new Boolean(a.mValue <= b.mValue); }
	public static Boolean D(Int32 a, Int32 b) { return new Boolean(a.mValue >= b.mValue); }
	public static Boolean greaterOrEqual(Int32 a, Int32 b) { return new Boolean(a.mValue >= b.mValue); }
	public static Boolean isGreaterOrEqual(Int32 a, Int32 b) { return new Boolean(a.mValue >= b.mValue); }
	public static Boolean opGreaterThanOrEqual(Int32 a, Int32 b) { return new Boolean(a.mValue >= b.mValue); }
	public static Boolean op_GreaterThanOrEqual(Int32 a, Int32 b) { return new Boolean(a.mValue >= b.mValue); }
	public static Boolean isGreaterThanOrEqual(Int32 a, Int32 b) { return new Boolean(a.mValue >= b.mValue); }
	public static Boolean isAtLeast(Int32 a, Int32 b) { return new Boolean(a.mValue >= b.mValue); }

	// arithmetic (wrapping) and bits
	public static Int32 i(Int32 a, Int32 b) { return add(a, b); }
	/**
	 * The arithmetic names delegate to add, subtract and multiply, so they wrap the same way as
	 * those methods.
	 */
	public static Int32 opAddition(Int32 a, Int32 b) { return add(a, b); }
	public static Int32 op_Addition(Int32 a, Int32 b) { return add(a, b); }
	public static Int32 plus(Int32 a, Int32 b) { return add(a, b); }
	public static Int32 k(Int32 a, Int32 b) { return subtract(a, b); }
	public static Int32 opSubtraction(Int32 a, Int32 b) { return subtract(a, b); }
	public static Int32 op_Subtraction(Int32 a, Int32 b) { return subtract(a, b); }
	public static Int32 minus(Int32 a, Int32 b) { return subtract(a, b); }
	public static Int32 o(Int32 a, Int32 b) { return multiply(a, b); }
	public static Int32 opMultiply(Int32 a, Int32 b) { return multiply(a, b); }
	public static Int32 op_Multiply(Int32 a, Int32 b) { return multiply(a, b); }
	/**
	 * The division and remainder names go through divide and remainder, so a zero divisor throws
	 * ArithmeticException.
	 */
	public static Int32 opDivision(Int32 a, Int32 b) { return divide(a, b); }
	public static Int32 op_Division(Int32 a, Int32 b) { return divide(a, b); }
	public static Int32 r(Int32 a, Int32 b) { return remainder(a, b); }
	public static Int32 modulo(Int32 a, Int32 b) { return remainder(a, b); }
	public static Int32 modulus(Int32 a, Int32 b) { return remainder(a, b); }
	public static Int32 opModulus(Int32 a, Int32 b) { return remainder(a, b); }
	public static Int32 op_Modulus(Int32 a, Int32 b) { return remainder(a, b); }
	public static Int32 y(Int32 a, Int32 b) { return bitwiseAnd(a, b); }
	public static Int32 and(Int32 a, Int32 b) { return bitwiseAnd(a, b); }
	public static Int32 bitAnd(Int32 a, Int32 b) { return bitwiseAnd(a, b); }
	public static Int32 op_BitwiseAnd(Int32 a, Int32 b) { return bitwiseAnd(a, b); }
	public static Int32 bitOr(Int32 a, Int32 b) { return bitwiseOr(a, b); }
	public static Int32 xor(Int32 a, Int32 b) { return bitwiseXor(a, b); }
	public static Int32 G(Int32 a, Int32 count) { return shiftLeft(a, count); }
	public static Int32 bI(Int32 a) { return negate(a); }
	public static Int32 opUnaryNegation(Int32 a) { return negate(a); }
	public static Int32 opNegate(Int32 a) { return negate(a); }
	public static Int32 opposite(Int32 a) { return negate(a); }
	/**
	 * Unlike unaryPlus, this returns a new object with the same value.
	 */
	public static Int32 plus(Int32 a) { return new Int32(a.mValue); }
	/**
	 * Returns a new object one larger and leaves a unchanged, unlike increment, which changes a in
	 * place.
	 */
	public static Int32 opIncrement(Int32 a) { return new Int32(a.mValue + 1); }

	// in place: the value changes and the old value is returned (i++ / i--)
	public static Int32 increment(Int32 a) { return postIncrement(a); }
	public static Int32 bL(Int32 a) { return postIncrement(a); }
	public static Int32 at(Int32 a) { return postIncrement(a); }
	public static Int32 decrement(Int32 a) { return postDecrement(a); }
	public static Int32 as(Int32 a) { return postDecrement(a); }

	// in place: hash ^= value
	public static Int32 combine(Int32 a, Int32 b) { a.mValue ^= b.mValue; return a; }
	/**
	 * Like combine, this changes a in place and returns it: with a holding 6 and b holding 3, a
	 * becomes 5.
	 */
	public static Int32 accumulate(Int32 a, Int32 b) { a.mValue ^= b.mValue; return a; }
	public static Int32 combineInPlace(Int32 a, Int32 b) { a.mValue ^= b.mValue; return a; }
	public static Int32 xorAssign(Int32 a, Int32 b) { a.mValue ^= b.mValue; return a; }

	// boxing and conversions
	public static Int32 fromInteger(Integer v) { return v == null ? null : new Int32(v.intValue()); }
	/**
	 * A null Integer maps to null, not to an Int32 holding 0.
	 */
	public static Int32 fromJava(Integer v) { return v == null ? null : new Int32(v.intValue()); }
	public static Int32 fromJavaInteger(Integer v) { return v == null ? null : new Int32(v.intValue()); }
	/**
	 * A new object is created on every call, with no caching, so two results are never the same
	 * reference.
	 */
	public static Int32 valueOf(int v) { return new Int32(v); }
	public static Int32 fromInt(int v) { return new Int32(v); }
	public static Int32 fromPrimitive(int v) { return new Int32(v); }
	public static Int32 fromJavaInt(int v) { return new Int32(v); }
	public static Int32 wrap(int v) { return new Int32(v); }
	public static Int32 Box(int v) { return new Int32(v); }
	public static Int32 FromInt(int v) { return new Int32(v); }
	/**
	 * Unlike unbox(Int32), a null argument here throws NullPointerException and does not give 0.
	 */
	public static int toInt(Int32 v) { return v.mValue; }
	/**
	 * A null argument throws NullPointerException and an object that is no Int32 throws
	 * ClassCastException.
	 */
	public static int toInt(Object v) { return ((Int32) v).mValue; }
	public static int toJava(Int32 v) { return v.mValue; }
	public static int toPrimitive(Int32 v) { return v.mValue; }
	public static int toJavaInt(Int32 v) { return v.mValue; }
	public static int Unbox(Int32 v) { return v.mValue; }
	public static Integer toInteger(Int32 v) { return v == null ? null : Integer.valueOf(v.mValue); }
	/**
	 * The argument's own toInt32 does the conversion, with a null provider. For an Int32 this
	 * returns a copy.
	 */
	public static Int32 valueOf(IConvertible v) { return v.toInt32(null); }
	public static Int32 fromValue(IConvertible v) { return v.toInt32(null); }
	public static Int32 widen(IConvertible v) { return v.toInt32(null); }
	public static Int32 convert(IConvertible v) { return v.toInt32(null); }
	public static Int32 from(IConvertible v) { return v.toInt32(null); }
	public static Int32 castFrom(IConvertible v) { return v.toInt32(null); }
	public static Int32 fromNumber(IConvertible v) { return v.toInt32(null); }
	public static Int32 opImplicit(IConvertible v) { return v.toInt32(null); }
	public static Int32 op_Explicit(IConvertible v) { return v.toInt32(null); }
	public static Int32 h(IConvertible v) { return v.toInt32(null); }
	/** A byte as the unsigned number it holds (a path point type). */
	public static Int32 fromUnsignedByte(byte v) { return new Int32(v & 0xFF); }
	/** A float rounded to the nearest whole number, halves to even (Convert.ToInt32). */
	public static Int32 roundFromFloat(float v) { return new Int32((int) Math.rint(v)); }
	public static Int32 w(Double v) { return fromDouble(v); }
	public static Int32 fromFloat(float v) { return new Int32((int) v); }
	/**
	 * A long keeps only its low 32 bits, the same rule as fromInt64.
	 */
	public static Int32 fromLong(long v) { return new Int32((int) v); }
	public static Int32 copy(Int32 v) { return new Int32(v.mValue); }
	public static Int32 copyOf(Int32 v) { return new Int32(v.mValue); }
	public static Int32[] createArray(Int32 length) { return newArray(length); }
	/**
	 * Each Integer is auto-unboxed, so a null element, or a null array, throws
	 * NullPointerException.
	 */
	public static int[] toIntArray(Integer[] values) { int[] result = new int[values.length]; for (int n = 0; n < values.length; n++) { result[n] = values[n]; } return result; }
	public static Int32 g(String s, IFormatProvider provider) { return parse(s, provider); }
	public static Int32 aB(String s) { return parse(s); }
	public static int Parse(java.lang.String s) { return parse(new String(s)).mValue; }
	/**
	 * The primitive counterpart of the MaxValue object.
	 */
	public static final int MAX_VALUE = java.lang.Integer.MAX_VALUE;

	// instance
	public Int32 lx() { return new Int32(mValue); }
	/**
	 * A separate object, so changes to the copy leave this one unchanged.
	 */
	public Int32 copy() { return new Int32(mValue); }
	/** The value boxed as an object of its own (a copy), as the desktop chart passes it to object parameters. */
	public Int32 box() { return copy(); }
	/** The instance form of valueEquals(a, b): equal when both hold the same number. */
	public Boolean valueEquals(Int32 other) { return valueEquals(this, other); }
	public Int32 duplicateInt32() { return copy(); }
	public Int32 bF(Int32 v) { mValue = v.mValue; return this; }
	/**
	 * This object takes v's number and is returned, so every holder of this object sees the
	 * change. A null v throws NullPointerException.
	 */
	public Int32 assign(Int32 v) { mValue = v.mValue; return this; }
	public Int32 cloneInt32() { return new Int32(mValue); }
	public Int32 cloneInt() { return new Int32(mValue); }
	public Int32 assignInt32(Int32 v) { return assign(v); }
	public Int32 setValue(Int32 v) { return assign(v); }
	public Int32 Set(Int32 v) { return assign(v); }
	public Int32 setInt(Int32 v) { return assign(v); }
	public Int32 set(Int32 v) { mValue = v.mValue; return this; }
	/**
	 * Sets the number directly from a Java int and returns this object.
	 */
	public Int32 set(int v) { mValue = v; return this; }
	/** Takes the source's value (a value type copies, unlike the reference no-op of Object). */
	public Object assignFrom(Object source) { mValue = ((Int32) source).mValue; return this; }
	/**
	 * Returns a Java string, unlike toStringProvider, which returns the library's String.
	 */
	public java.lang.String ToString(IFormatProvider provider) { return toStringProvider(provider).mValue; }
	public static java.lang.String toString(int v) { return java.lang.Integer.toString(v); }
	public java.lang.String toString(IFormatProvider provider) { return toStringProvider(provider).mValue; }
	public java.lang.String toString(java.lang.String format, IFormatProvider provider) { return toStringFormat(new String(format), provider).mValue; }
	/**
	 * Same parsing as parse(String, IFormatProvider), but returns a primitive int.
	 */
	public static int parse(java.lang.String s, IFormatProvider provider) { return parse(new String(s), provider).mValue; }
	/**
	 * Reads the held field directly, with no copy.
	 */
	public int intValue() { return mValue; }
	public int getValue() { return mValue; }
	public Int32 copyInt() { return new Int32(mValue); }
	public Int32 copyInt32() { return new Int32(mValue); }
	public Int32 copyValue() { return new Int32(mValue); }
	public Int32 valueCopy() { return new Int32(mValue); }
	public String format(IFormatProvider provider) { return toStringProvider(provider); }
	public String f(IFormatProvider provider) { return toStringProvider(provider); }

	// ---------------------------------------------------------------- TryParse with its out value in a holder

	/** C#'s Int32.TryParse(s, style, provider, out result): false (and 0) for null or text that is no Int32. */
	static boolean tryParseInto(java.lang.String s, NumberStyleFlags style, IFormatProvider provider, int[] result)
	{
		// result[0] is cleared first, so a failed parse always leaves 0 in it.
		result[0] = 0;
		if (s == null)
		{
			return false;
		}
		try
		{
			// Only FormatException and OverflowException become false; any other exception still
			// propagates. For example, "2147483648" gives false with 0, and " -5 " gives true with
			// -5.
			result[0] = (int) parseInteger(new String(s), style, provider, java.lang.Integer.MIN_VALUE, java.lang.Integer.MAX_VALUE);
			return true;
		}
		catch (FormatException | OverflowException e)
		{
			return false;
		}
	}

	/** The desktop's TryParse(s, out result) with runtime values: the text and the result. */
	public static class TryParseArgs
	{
		/**
		 * The text to parse, which may be null.
		 */
		public String s;
		/**
		 * Replaced by tryParse with a new Int32, on failure as well.
		 */
		public Int32 result;

		public TryParseArgs(String s, Int32 result)
		{
			this.s = s;
			this.result = result;
		}
	}

	/** The version-8 server's TryParse(s, out result) with Java values. */
	public static class ParseResult
	{
		public java.lang.String s;
		public int result;

		public ParseResult(java.lang.String s, int result)
		{
			this.s = s;
			this.result = result;
		}
	}

	/** The version-7 server's TryParse(s, style, provider, out result). */
	public static class ParseState
	{
		public java.lang.String s;
		/**
		 * The raw flag bits, which tryParse wraps in NumberStyleFlags; with AllowHexSpecifier set,
		 * the text is read as hexadecimal.
		 */
		public int style;
		public IFormatProvider provider;
		public int result;

		public ParseState(java.lang.String s, int style, IFormatProvider provider, int result)
		{
			this.s = s;
			this.style = style;
			this.provider = provider;
			this.result = result;
		}
	}

	/**
	 * A null args.s, or a null held text, gives false and a result holding 0, with no exception.
	 */
	public static Boolean tryParse(TryParseArgs args)
	{
		int[] value = new int[1];
		boolean ok = tryParseInto(args.s == null ? null : args.s.mValue, null, null, value);
		args.result = new Int32(value[0]);
		return new Boolean(ok);
	}

	public static boolean tryParse(ParseResult args)
	{
		int[] value = new int[1];
		boolean ok = tryParseInto(args.s, null, null, value);
		// The result is written on failure too, as 0.
		args.result = value[0];
		return ok;
	}

	public static boolean tryParse(ParseState args)
	{
		int[] value = new int[1];
		// This is the only tryParse that passes a style and a provider, so only it can read
		// hexadecimal or text formatted by a provider.
		boolean ok = tryParseInto(args.s, new NumberStyleFlags(args.style), args.provider, value);
		args.result = value[0];
		return ok;
	}

	// other parts' names of the same operations
	public Int32 hashValue() { return getHashCode(); }
	/**
	 * The same value as getHashCode, returned as a new object.
	 */
	public Int32 getHashValue() { return getHashCode(); }
	public Int32 netHashCode() { return getHashCode(); }
	public Int32 asSelf() { return copy(); }
	public Int32 asInt32() { return copy(); }
	public Int32 assignInt(Int32 v) { return assign(v); }
	/**
	 * Compares with a plain int and gives -1, 0 or 1.
	 */
	public int compareTo(int v) { return java.lang.Integer.compare(mValue, v); }
	public String toText(IFormatProvider provider) { return toStringProvider(provider); }
	public String toDisplayString() { return toNetString(); }
	/** C#'s implicit int to float conversion. */
	public Single toSingle() { return new Single((float) mValue); }
	/** The version-8 dialogs' TryParse(s, out result) state (Int32.a) and its call; and Parse(string) to a Java int. */
	public static class a extends ParseResult { public a(java.lang.String s, int result) { super(s, result); } }
	/**
	 * Parses plain text and returns a primitive int. A null text throws ArgumentNullException if
	 * the wrapped String holds null text.
	 */
	public static int parse(java.lang.String s) { return parse(new String(s)).mValue; }
	/**
	 * The int style is wrapped in NumberStyleFlags, so passing the AllowHexSpecifier bit parses
	 * hexadecimal.
	 */
	public static int parse(java.lang.String s, int style) { return parse(new String(s), new NumberStyleFlags(style)).mValue; }

	/** Maps an internal Int32 (or a boxed int already) to a java.lang.Integer and back, as TimeSpan.Resolver does for its pair. */
	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
	{
		/**
		 * Created on the first call to getResolver and reused after that.
		 */
		private static Resolver resolver = null;
		/**
		 * Only a java.lang.Integer is converted; any other object, an Int32 included, is returned
		 * unchanged.
		 */
		public static java.lang.Object getNETObject(java.lang.Object obj) { return obj instanceof java.lang.Integer ? new Int32(((java.lang.Integer) obj).intValue()) : obj; }
		/**
		 * The reverse mapping: only an Int32 becomes an Integer, and anything else passes through
		 * unchanged.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object obj) { return obj instanceof Int32 ? java.lang.Integer.valueOf(((Int32) obj).mValue) : obj; }
		public java.lang.Object getNetObject(java.lang.Object apiObject) { return getNETObject(apiObject); }
		public java.lang.Object getApiObject(java.lang.Object netObject) { return getAPIObject(netObject); }
		/**
		 * The first call creates the object and each later call returns that same object.
		 */
		public static com.belnevo.sfxnet.internal.ObjectResolver getResolver() { if (resolver == null) resolver = new Resolver(); return resolver; }
	}
}
