/*
 * Wraps a 32-bit unsigned number in a long, which the long constructor masks to 0..4294967295, and
 * gives it the value-type behaviour the library uses: in-place assignment, copies, equality,
 * hashing and serialization. The parse overloads pass to parseInteger with the range
 * 0..0xFFFFFFFF. Formatting goes through formatInteger, which handles G, D and X and hands every
 * other format to Double. Arithmetic, shift and conversion helpers compute on the long and pass
 * the result back through the masking constructor, so results wrap modulo 2^32. The increment and
 * decrement helpers and assignValue change an existing instance. A block of short aliases at the
 * end forwards to these operations.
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
 * The UInt32 class represents a 32-bit signed integer. Arithmetic wraps on overflow, as unchecked C# does.
 */
public final class UInt32
	extends ValueType
	implements IComparable, IConvertible, ICopyable, Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The field is public and mutable. The increment and decrement helpers change it in place.
	 */
	public long mValue;

	/**
	 * Shared instances with a public field: passing MaxValue to preIncrement or set changes it for
	 * every holder.
	 */
	public static final UInt32 MaxValue = new UInt32(0xFFFFFFFFL);
	public static final UInt32 MinValue = new UInt32(0);

	public UInt32()
	{
		mValue = 0;
	}

	public UInt32(long value)
	{
		// Keeps the low 32 bits: -1 becomes 4294967295 and 4294967296 becomes 0.
		mValue = value & 0xFFFFFFFFL;
	}

	// ---------------------------------------------------------------- parsing

	public static UInt32 parse(String s)
	{
		// A null style selects decimal parsing; a null provider leaves only the BigDecimal
		// reading.
		return parse(s, null, null);
	}

	public static UInt32 parse(String s, IFormatProvider provider)
	{
		return parse(s, null, provider);
	}

	public static UInt32 parse(String s, NumberStyleFlags style)
	{
		return parse(s, style, null);
	}

	/**
	 * Parses s as an integer. AllowHexSpecifier reads hexadecimal digits; otherwise the provider's number format reads
	 * the text (group separators included) and the whole text must be one integral number. A value outside UInt32 throws
	 * OverflowException, other text FormatException.
	 */
	public static UInt32 parse(String s, NumberStyleFlags style, IFormatProvider provider)
	{
		// The cast is lossless because parseInteger has checked the result against 0..0xFFFFFFFF.
		return new UInt32((long) parseInteger(s, style, provider, 0, 0xFFFFFFFFL));
	}

	/**
	 * Returns a long so the checks can serve any bounds up to Long range. A null s or null wrapped
	 * string throws ArgumentNullException, and the text is trimmed first.
	 */
	static long parseInteger(String s, NumberStyleFlags style, IFormatProvider provider, long min, long max)
	{
		if (s == null || s.mValue == null)
		{
			throw new ArgumentNullException(new String("s is a null reference."));
		}
		java.lang.String text = s.mValue.trim();
		long value;
		// Only the AllowHexSpecifier bit of the style is examined.
		if (style != null && (style.mValue & NumberStyles.AllowHexSpecifier.mUnderlyingValue.mValue) != 0)
		{
			try
			{
				// parseUnsignedLong rejects empty text, a minus sign, a 0x prefix and more than 16
				// hex digits, and each becomes a FormatException.
				value = java.lang.Long.parseUnsignedLong(text, 16);
			}
			catch (NumberFormatException e)
			{
				throw new FormatException(new String("Input string was not in a correct format."));
			}
			// Hex text gives the bits of the type, so "FFFFFFFF" is -1 for UInt32.
			if (min < 0 && max < java.lang.Long.MAX_VALUE && value > max && value <= 2 * max + 1)
			{
				// Runs only when min is negative. parse passes 0, so "FFFFFFFF" stays 4294967295
				// and is accepted, while "100000000" exceeds max and throws OverflowException at
				// the final check.
				value -= 2 * max + 2;
			}
		}
		else
		{
			java.math.BigDecimal number = null;
			// With no provider, or no NumberFormatInfo from it, number stays null and the
			// BigDecimal constructor reads the text.
			NumberFormatInfo nfi = provider == null ? null : (NumberFormatInfo) provider.getFormat(Type.of(NumberFormatInfo.class));
			if (nfi != null)
			{
				// The clone keeps setParseBigDecimal off the provider's own format, and BigDecimal
				// parsing keeps values near 2^32 from being rounded through double.
				NumberFormat nf = (NumberFormat) nfi.getNumberFormat().clone();
				if (nf instanceof java.text.DecimalFormat)
				{
					((java.text.DecimalFormat) nf).setParseBigDecimal(true);
				}
				ParsePosition pos = new ParsePosition(0);
				java.lang.Object n = nf.parse(text, pos);
				// A partial parse such as "12abc" is discarded rather than accepted as a prefix,
				// and the whole text then goes to the BigDecimal constructor.
				if (n != null && pos.getIndex() == text.length())
				{
					number = n instanceof java.math.BigDecimal ? (java.math.BigDecimal) n : new java.math.BigDecimal(n.toString());
				}
			}
			if (number == null)
			{
				try
				{
					// Accepts decimal and exponent text, so "4e9" reads as 4000000000; empty or
					// other text is a FormatException.
					number = new java.math.BigDecimal(text.startsWith("+") ? text.substring(1) : text);
				}
				catch (NumberFormatException e)
				{
					throw new FormatException(new String("Input string was not in a correct format."));
				}
			}
			// "7.0" strips to 7 with scale 0 and passes, and "7.5" keeps scale 1 and fails. Zero
			// with decimals, such as "0.00", is let through by the signum test.
			if (number.signum() != 0 && number.stripTrailingZeros().scale() > 0)
			{
				throw new FormatException(new String("Input string was not in a correct format."));
			}
			// The range is compared as BigDecimal before longValue, because longValue of a number
			// past Long range keeps only its low 64 bits and could land inside 0..max.
			if (number.compareTo(java.math.BigDecimal.valueOf(min)) < 0 || number.compareTo(java.math.BigDecimal.valueOf(max)) > 0)
			{
				throw new OverflowException(new String("Value was either too large or too small."));
			}
			value = number.longValue();
		}
		// This check is the only range check the hex path gets.
		if (value < min || value > max)
		{
			throw new OverflowException(new String("Value was either too large or too small."));
		}
		return value;
	}

	// ---------------------------------------------------------------- formatting

	public String toStringProvider(IFormatProvider provider)
	{
		// A null format gives the plain decimal digits and never consults the provider.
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
		// The mask keeps hex output to 32 bits: 4294967295 with "X" gives "FFFFFFFF".
		return new String(formatInteger(mValue, 0xFFFFFFFFL, format, provider));
	}

	/**
	 * Chooses a case by the first character of the format. For example, 3000000000 with "x" gives
	 * "b2d05e00", and 7 with "D3" gives "007".
	 */
	static java.lang.String formatInteger(long value, long mask, String format, IFormatProvider provider)
	{
		java.lang.String f = format == null ? null : format.mValue;
		if (f == null || f.length() == 0 || f.equals("G") || f.equals("g"))
		{
			return java.lang.Long.toString(value);
		}
		char c = f.charAt(0);
		int digits = 0;
		// Only D and X take a digit count. "D" alone pads nothing, and a non-numeric tail such as
		// "Xz" throws FormatException.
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
			java.lang.String s = java.lang.Long.toString(Math.abs(value));
			// Zeros pad the digits only; any minus sign goes in front afterwards.
			while (s.length() < digits)
			{
				s = "0" + s;
			}
			return value < 0 ? "-" + s : s;
		}
		if (c == 'X' || c == 'x')
		{
			// Masking before toHexString keeps a negative long from printing sign-extended to 16
			// digits.
			java.lang.String s = java.lang.Long.toHexString(value & mask);
			while (s.length() < digits)
			{
				s = "0" + s;
			}
			return c == 'X' ? s.toUpperCase() : s;
		}
		// Every other letter goes to Double; each 32-bit value converts to double exactly.
		return new Double((double) value).toStringFormat(format, provider).mValue;
	}

	@Override
	public String formatDefault()
	{
		// Plain decimal digits with no provider, as toString gives.
		return new String(java.lang.Long.toString(mValue));
	}

	@Override
	public java.lang.String toString()
	{
		return java.lang.Long.toString(mValue);
	}

	// ---------------------------------------------------------------- value semantics

	@Override
	public Object assignValue(Object srcValue)
	{
		// Writes into this instance and returns it, so all holders of this reference see the
		// change. A non-UInt32 source throws ClassCastException.
		mValue = ((UInt32) srcValue).mValue;
		return this;
	}

	/** Takes the source's value on assign, copyFrom and assignFrom too (as Int32 does): a value type copies, unlike the reference no-op of Object. */
	public Object assignFrom(Object source) { return assignValue(source); }

	public UInt32 copyFrom(UInt32 srcValue)
	{
		return (UInt32) assignValue(srcValue);
	}

	/**
	 * Same in-place copy as assignValue, but typed; a null v throws NullPointerException.
	 */
	public UInt32 set(UInt32 v) { mValue = v.mValue; return this; }

	@Override
	public UInt32 duplicate()
	{
		// A new instance, independent of this one afterwards.
		return new UInt32(mValue);
	}

	public UInt32 cloneValue()
	{
		return new UInt32(mValue);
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
		// Only another UInt32 is equal; an Int16 or Int64 holding the same number is not.
		if (obj == null || obj.getClass() != UInt32.class)
		{
			return Boolean.FalseValue;
		}
		return new Boolean(mValue == ((UInt32) obj).mValue);
	}

	@Override
	public Int32 getHashCode()
	{
		// The int cast keeps the low 32 bits as signed, so 4294967295 hashes as -1; equal values
		// still hash equally.
		return new Int32((int) mValue);
	}

	@Override
	public Type getType()
	{
		return Type.of(getClass());
	}

	public Int32 compareTo2(Object v)
	{
		if (v == null)
		{
			// null sorts below every value. A non-UInt32 argument throws ClassCastException.
			return new Int32(1);
		}
		// Long.compare gives unsigned order because masked fields are never negative.
		return new Int32(java.lang.Long.compare(mValue, ((UInt32) v).mValue));
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

	// ---------------------------------------------------------------- operators

	public static UInt32 add(UInt32 v1, UInt32 v2)
	{
		// 4294967295 + 1 gives 4294967296, which masks to 0.
		return new UInt32(v1.mValue + v2.mValue);
	}

	public static UInt32 subtract(UInt32 v1, UInt32 v2)
	{
		// 0 - 1 gives -1, which masks to 4294967295.
		return new UInt32(v1.mValue - v2.mValue);
	}

	public static UInt32 multiply(UInt32 v1, UInt32 v2)
	{
		// The long product of two values near 2^32 can wrap past 63 bits, but its low 32 bits stay
		// exact, so the mask gives the wrapped result: 65536 * 65536 gives 0.
		return new UInt32(v1.mValue * v2.mValue);
	}

	/** Truncates toward zero; a zero divisor throws ArithmeticException. */
	public static UInt32 divide(UInt32 v1, UInt32 v2)
	{
		return new UInt32(v1.mValue / v2.mValue);
	}

	public static UInt32 remainder(UInt32 v1, UInt32 v2)
	{
		// A zero divisor throws ArithmeticException here too.
		return new UInt32(v1.mValue % v2.mValue);
	}

	public static UInt32 negate(UInt32 v)
	{
		// Negating 1 gives -1, which masks to 4294967295.
		return new UInt32(-v.mValue);
	}

	public static UInt32 unaryPlus(UInt32 v)
	{
		// Returns the argument itself, so a later in-place change shows through both references.
		return v;
	}

	public static UInt32 complement(UInt32 v)
	{
		// ~0 is -1, which masks to 4294967295.
		return new UInt32(~v.mValue);
	}

	public static UInt32 postIncrement(UInt32 v)
	{
		// The old value is copied before v is mutated. 4294967295 returns 4294967295 and leaves v
		// at 0.
		UInt32 res = new UInt32(v.mValue);
		v.mValue = new UInt32(v.mValue + 1).mValue;
		return res;
	}

	public static UInt32 postDecrement(UInt32 v)
	{
		// 0 returns 0 and leaves v at 4294967295.
		UInt32 res = new UInt32(v.mValue);
		v.mValue = new UInt32(v.mValue - 1).mValue;
		return res;
	}

	public static UInt32 preIncrement(UInt32 v)
	{
		// Mutates and returns v itself, not a copy.
		v.mValue = new UInt32(v.mValue + 1).mValue;
		return v;
	}

	public static UInt32 preDecrement(UInt32 v)
	{
		v.mValue = new UInt32(v.mValue - 1).mValue;
		return v;
	}

	public static UInt32 bitwiseAnd(UInt32 v1, UInt32 v2)
	{
		return new UInt32(v1.mValue & v2.mValue);
	}

	public static UInt32 bitwiseOr(UInt32 v1, UInt32 v2)
	{
		return new UInt32(v1.mValue | v2.mValue);
	}

	public static UInt32 bitwiseXor(UInt32 v1, UInt32 v2)
	{
		return new UInt32(v1.mValue ^ v2.mValue);
	}

	/** Only the low bits of the count are used (Java's shift of the held long). */
	public static UInt32 shiftLeft(UInt32 v1, UInt32 count)
	{
		// Java uses only the low 6 bits of a long shift count: 1 shifted by 32 gives 2^32, which
		// masks to 0, and a count of 64 acts as 0.
		return new UInt32(v1.mValue << count.mValue);
	}

	public static UInt32 shiftRight(UInt32 v1, UInt32 count)
	{
		// On a nonnegative long, the arithmetic shift matches a logical shift.
		return new UInt32(v1.mValue >> count.mValue);
	}

	public static Boolean equals2(UInt32 a, UInt32 b)
	{
		return new Boolean(a.mValue == b.mValue);
	}

	public static Boolean notEquals(UInt32 a, UInt32 b)
	{
		return new Boolean(a.mValue != b.mValue);
	}

	public static Boolean lessThan(UInt32 a, UInt32 b)
	{
		// The signed comparisons give unsigned order because both fields are nonnegative.
		return new Boolean(a.mValue < b.mValue);
	}

	public static Boolean lessThanOrEqual(UInt32 a, UInt32 b)
	{
		return new Boolean(a.mValue <= b.mValue);
	}

	public static Boolean greaterThan(UInt32 a, UInt32 b)
	{
		return new Boolean(a.mValue > b.mValue);
	}

	public static Boolean greaterThanOrEqual(UInt32 a, UInt32 b)
	{
		return new Boolean(a.mValue >= b.mValue);
	}

	// ---------------------------------------------------------------- conversions (unchecked, as C# casts)
	public static UInt32 fromSByte(SByte v)
	{
		// A negative source wraps: -1 becomes 4294967295.
		return new UInt32((long) v.mValue);
	}

	public static UInt32 fromByte(Byte v)
	{
		return new UInt32((long) v.mValue);
	}

	public static UInt32 fromChar(Char v)
	{
		return new UInt32((long) v.mValue);
	}

	public static UInt32 fromInt16(Int16 v)
	{
		return new UInt32((long) v.mValue);
	}

	public static UInt32 fromUInt16(UInt16 v)
	{
		return new UInt32((long) v.mValue);
	}

	public static UInt32 fromInt32(Int32 v)
	{
		return new UInt32((long) v.mValue);
	}

	public static UInt32 fromInt64(Int64 v)
	{
		return new UInt32((long) v.mValue);
	}

	public static UInt32 fromUInt64(UInt64 v)
	{
		// longValue gives a long, of which the mask keeps the low 32 bits.
		return new UInt32((long) v.mValue.longValue());
	}

	/** Java's cast: truncates toward zero, NaN gives 0, values out of range saturate. */
	public static UInt32 fromDouble(Double v)
	{
		// 4294967296.5 truncates to 4294967296 and masks to 0; -1.0 becomes 4294967295.
		return new UInt32((long) v.mValue);
	}

	/** Java's cast: truncates toward zero, NaN gives 0, values out of range saturate. */
	public static UInt32 fromSingle(Single v)
	{
		return new UInt32((long) v.mValue);
	}

	public static UInt32 fromDecimal(Decimal v)
	{
		// longValue drops any fraction before the mask.
		return new UInt32((long) v.mValue.longValue());
	}

	public Int16 toInt16(IFormatProvider provider)
	{
		// Keeps the low 16 bits as signed: 65535 becomes -1.
		return new Int16((short) mValue);
	}

	public Int32 toInt32(IFormatProvider provider)
	{
		// Values above 2147483647 turn negative: 4294967295 becomes -1.
		return new Int32((int) mValue);
	}

	public Int64 toInt64(IFormatProvider provider)
	{
		return new Int64((long) mValue);
	}

	public UInt32 toUInt32(IFormatProvider provider)
	{
		return new UInt32((long) mValue);
	}

	public Double toDouble(IFormatProvider provider)
	{
		// Exact, since 32 bits fit in a double's mantissa.
		return new Double(mValue);
	}

	// ---------------------------------------------------------------- boxing

	public static UInt32 box(long val)
	{
		// Masks like the constructor: box(-1) holds 4294967295.
		return new UInt32(val);
	}

	/** A null reference unboxes to 0. */
	public static long unbox(UInt32 val)
	{
		return val == null ? 0 : val.mValue;
	}
	/**
	 * A non-UInt32 argument throws ClassCastException; null gives 0.
	 */
	public static long unbox(Object val) { return unbox((UInt32) val); }

	public static UInt32[] boxArray(long[] val)
	{
		// A null array gives null, not an empty array.
		if (val == null)
		{
			return null;
		}
		UInt32[] result = new UInt32[val.length];
		for (int i = 0; i < val.length; i++)
		{
			result[i] = new UInt32(val[i]);
		}
		return result;
	}

	public static long[] unboxArray(UInt32[] val)
	{
		if (val == null)
		{
			return null;
		}
		long[] result = new long[val.length];
		for (int i = 0; i < val.length; i++)
		{
			// Null slots become 0 through unbox.
			result[i] = unbox(val[i]);
		}
		return result;
	}

	/** Every slot gets its own zero instance. */
	public static UInt32[] newArray(Int32 length)
	{
		// A negative length throws NegativeArraySizeException.
		UInt32[] res = new UInt32[length.mValue];
		for (int i = 0; i < res.length; i++)
		{
			res[i] = new UInt32();
		}
		return res;
	}

	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		// A marker byte precedes the long, and readObject reads them back in this order.
		oos.writeByte(1);
		oos.writeLong(mValue);
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
	{
		// The marker is read and discarded unchecked.
		ois.readByte();
		mValue = ois.readLong();
	}

	public String toFormattedString(String format, IFormatProvider provider)
	{
		return toStringFormat(format, provider);
	}

	// ---------------------------------------------------------------- the names the parts call these operations by
	public static Boolean notEqual(UInt32 a, UInt32 b) { return new Boolean(a.mValue != b.mValue); }
	/**
	 * notEqual and notEqualTo give the same result as notEquals.
	 */
	public static Boolean notEqualTo(UInt32 a, UInt32 b) { return new Boolean(a.mValue != b.mValue); }
	public static UInt32 and(UInt32 a, UInt32 b) { return bitwiseAnd(a, b); }
	public static UInt32 or(UInt32 a, UInt32 b) { return bitwiseOr(a, b); }
	public static UInt32 bitwiseNot(UInt32 a) { return complement(a); }
	/**
	 * Same computation as shiftLeft.
	 */
	public static UInt32 y(UInt32 a, UInt32 count) { return new UInt32(a.mValue << count.mValue); }
	/**
	 * The unsigned shift fills with zeros; for these nonnegative fields it matches shiftRight.
	 */
	public static UInt32 shiftRightLogical(UInt32 a, UInt32 count) { return new UInt32(a.mValue >>> count.mValue); }
	/**
	 * Mutates a like postIncrement and returns the old value.
	 */
	public static UInt32 j(UInt32 a) { return postIncrement(a); }
	public static UInt32 fromLong(long v) { return new UInt32(v); }
	/**
	 * Delegates to the argument's own toUInt32 with no provider; a null v throws
	 * NullPointerException.
	 */
	public static UInt32 fromValue(IConvertible v) { return v.toUInt32(null); }
	public static UInt32 fromNumber(IConvertible v) { return v.toUInt32(null); }
	/**
	 * A fresh instance, unlike the in-place set.
	 */
	public UInt32 copy() { return new UInt32(mValue); }
	/**
	 * Returns the platform string rather than the wrapper.
	 */
	public java.lang.String ToString(IFormatProvider provider) { return toStringProvider(provider).mValue; }

	// the desktop's licence checksum (the version-7 server's copy names them add, fromInt32, fromByte, copy, toString)
	public static UInt32 h(UInt32 a, UInt32 b) { return add(a, b); }
	/**
	 * Each of these forwards unchanged to the operation it calls.
	 */
	public static UInt32 aT(Int32 v) { return fromInt32(v); }
	public static UInt32 d(Byte v) { return fromByte(v); }
	public UInt32 iM() { return copy(); }
	public String f(IFormatProvider provider) { return toStringProvider(provider); }
	public String toString(IFormatProvider provider) { return toStringProvider(provider); }

	// other parts' names of the same operations
	public static UInt32 c(UInt32 a, UInt32 b) { return subtract(a, b); }
	/**
	 * Forwards to fromUInt16.
	 */
	public static UInt32 n(UInt16 v) { return fromUInt16(v); }
	/**
	 * Masks like the constructor.
	 */
	public static UInt32 valueOf(long v) { return new UInt32(v); }
}
