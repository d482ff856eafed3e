/*
 * Wraps a 16-bit unsigned number in an int, which the int constructor masks to 0..65535, and gives
 * it the value-type behaviour the library uses: in-place assignment, copies, equality, hashing and
 * serialization. Text comes in through the parse overloads, which all pass to parseInteger with
 * the range 0..0xFFFF. Text goes out through formatInteger, which handles G, D and X itself and
 * hands every other format to Double. Arithmetic, bitwise and conversion helpers work on the raw
 * int and send the result back through the masking constructor, so results wrap modulo 65536. The
 * increment and decrement helpers instead write the argument's field in place.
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
 * The UInt16 class represents a 32-bit signed integer. Arithmetic wraps on overflow, as unchecked C# does.
 */
public final class UInt16
	extends ValueType
	implements IComparable, IConvertible, ICopyable, Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The field is public and mutable. The increment and decrement helpers change it in place.
	 */
	public int mValue;

	/**
	 * MaxValue and MinValue are single shared instances with a public field, so passing either to
	 * preIncrement, set or another in-place helper changes it for every holder.
	 */
	public static final UInt16 MaxValue = new UInt16(0xFFFF);
	public static final UInt16 MinValue = new UInt16(0);

	public UInt16()
	{
		mValue = 0;
	}

	public UInt16(int value)
	{
		// Keeps only the low 16 bits, so out-of-range input wraps: 70000 becomes 4464 (70000 -
		// 65536) and -1 becomes 65535.
		mValue = value & 0xFFFF;
	}

	// ---------------------------------------------------------------- parsing

	public static UInt16 parse(String s)
	{
		// A null style selects decimal parsing, and a null provider skips the number-format step,
		// so only the BigDecimal reading is used.
		return parse(s, null, null);
	}

	public static UInt16 parse(String s, IFormatProvider provider)
	{
		return parse(s, null, provider);
	}

	public static UInt16 parse(String s, NumberStyleFlags style)
	{
		return parse(s, style, null);
	}

	/**
	 * Parses s as an integer. AllowHexSpecifier reads hexadecimal digits; otherwise the provider's number format reads
	 * the text (group separators included) and the whole text must be one integral number. A value outside UInt16 throws
	 * OverflowException, other text FormatException.
	 */
	public static UInt16 parse(String s, NumberStyleFlags style, IFormatProvider provider)
	{
		// The cast loses nothing, because parseInteger has already checked that the result lies in
		// 0..0xFFFF.
		return new UInt16((int) parseInteger(s, style, provider, 0, 0xFFFF));
	}

	/**
	 * Returns a long so the same checks can serve bounds wider than int. A null s or a null
	 * wrapped string throws ArgumentNullException, and the text is trimmed before either path
	 * reads it.
	 */
	static long parseInteger(String s, NumberStyleFlags style, IFormatProvider provider, long min, long max)
	{
		if (s == null || s.mValue == null)
		{
			throw new ArgumentNullException(new String("s is a null reference."));
		}
		java.lang.String text = s.mValue.trim();
		long value;
		// Only the AllowHexSpecifier bit is tested; any other style bits are ignored on both
		// paths.
		if (style != null && (style.mValue & NumberStyles.AllowHexSpecifier.mUnderlyingValue.mValue) != 0)
		{
			try
			{
				// parseUnsignedLong rejects empty text, a minus sign, a 0x prefix and more than 16
				// hex digits, and each of these becomes a FormatException.
				value = java.lang.Long.parseUnsignedLong(text, 16);
			}
			catch (NumberFormatException e)
			{
				throw new FormatException(new String("Input string was not in a correct format."));
			}
			// Hex text gives the bits of the type, so "FFFFFFFF" is -1 for UInt16.
			if (min < 0 && max < java.lang.Long.MAX_VALUE && value > max && value <= 2 * max + 1)
			{
				// Runs only when min is negative. parse passes min 0, so hex text is taken as is
				// and the final range check decides: "FFFF" gives 65535, while "10000" gives 65536
				// and throws OverflowException.
				value -= 2 * max + 2;
			}
		}
		else
		{
			java.math.BigDecimal number = null;
			// With no provider, or a provider that returns no NumberFormatInfo, number stays null
			// and the BigDecimal constructor does the reading.
			NumberFormatInfo nfi = provider == null ? null : (NumberFormatInfo) provider.getFormat(Type.of(NumberFormatInfo.class));
			if (nfi != null)
			{
				// Cloning keeps setParseBigDecimal off the provider's own format. Parsing to
				// BigDecimal keeps large or fractional input from being rounded through double.
				NumberFormat nf = (NumberFormat) nfi.getNumberFormat().clone();
				if (nf instanceof java.text.DecimalFormat)
				{
					((java.text.DecimalFormat) nf).setParseBigDecimal(true);
				}
				ParsePosition pos = new ParsePosition(0);
				java.lang.Object n = nf.parse(text, pos);
				// A parse that stops before the end, as on "12abc", is discarded rather than taken
				// as a prefix, and the text falls through to the BigDecimal constructor.
				if (n != null && pos.getIndex() == text.length())
				{
					number = n instanceof java.math.BigDecimal ? (java.math.BigDecimal) n : new java.math.BigDecimal(n.toString());
				}
			}
			if (number == null)
			{
				try
				{
					// The fallback accepts plain decimal and exponent text, so "1e3" reads as
					// 1000; any other text, empty text included, is a FormatException.
					number = new java.math.BigDecimal(text.startsWith("+") ? text.substring(1) : text);
				}
				catch (NumberFormatException e)
				{
					throw new FormatException(new String("Input string was not in a correct format."));
				}
			}
			// Integral test: "12.00" strips to 12 with scale 0 and passes, and "12.50" strips to
			// 12.5 with scale 1 and fails. The signum test lets zero, such as "0.000", through.
			if (number.signum() != 0 && number.stripTrailingZeros().scale() > 0)
			{
				throw new FormatException(new String("Input string was not in a correct format."));
			}
			// The range is checked on the BigDecimal before longValue, because longValue drops the
			// high bits of a huge number and the remainder could fall inside the range.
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
		// With a null format the provider is never consulted, and the plain decimal digits come
		// back.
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
		// The mask limits hex output to the low 16 bits.
		return new String(formatInteger(mValue, 0xFFFFL, format, provider));
	}

	/**
	 * Dispatches on the first character of the format. For example, 255 with "X4" gives "ff",
	 * padded to "00ff" and uppercased to "00FF", and 42 with "D5" gives "00042".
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
		// Only D and X read a digit count. "D" alone leaves 0 and pads nothing, while "Dx" or any
		// other non-numeric tail throws FormatException.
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
			// Padding counts digits only; the sign is added after it.
			while (s.length() < digits)
			{
				s = "0" + s;
			}
			return value < 0 ? "-" + s : s;
		}
		if (c == 'X' || c == 'x')
		{
			// Masking first makes a negative long print as its low bits rather than as a
			// sign-extended 64-bit value.
			java.lang.String s = java.lang.Long.toHexString(value & mask);
			while (s.length() < digits)
			{
				s = "0" + s;
			}
			return c == 'X' ? s.toUpperCase() : s;
		}
		// Any other first letter, unknown ones included, goes to Double formatting; every int
		// converts to double exactly.
		return new Double((double) value).toStringFormat(format, provider).mValue;
	}

	@Override
	public String formatDefault()
	{
		// Prints plain decimal digits without consulting any provider, the same as toString.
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
		// Overwrites this instance's field and returns this, so every holder of this reference
		// sees the new value. A source that is not a UInt16 throws ClassCastException.
		mValue = ((UInt16) srcValue).mValue;
		return this;
	}

	/** Takes the source's value on assign, copyFrom and assignFrom too (as Int32 does): a value type copies, unlike the reference no-op of Object. */
	public Object assignFrom(Object source) { return assignValue(source); }

	public UInt16 copyFrom(UInt16 srcValue)
	{
		return (UInt16) assignValue(srcValue);
	}

	@Override
	public UInt16 duplicate()
	{
		// Returns a new instance, so later in-place changes to either one do not reach the other.
		return new UInt16(mValue);
	}

	public UInt16 cloneValue()
	{
		return new UInt16(mValue);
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
		// Only another UInt16 is equal; an Int16 or Int64 holding the same number is not.
		if (obj == null || obj.getClass() != UInt16.class)
		{
			return Boolean.FalseValue;
		}
		return new Boolean(mValue == ((UInt16) obj).mValue);
	}

	@Override
	public Int32 getHashCode()
	{
		// The value itself is the hash, so equal values always hash equally.
		return new Int32(mValue);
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
			// null sorts below every value. An argument that is not a UInt16 throws
			// ClassCastException.
			return new Int32(1);
		}
		// A signed comparison gives unsigned order here because masked values are never negative.
		return new Int32(java.lang.Integer.compare(mValue, ((UInt16) v).mValue));
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

	// ---------------------------------------------------------------- operators

	public static UInt16 add(UInt16 v1, UInt16 v2)
	{
		// Wraps: 65535 + 1 gives 65536, which masks to 0.
		return new UInt16(v1.mValue + v2.mValue);
	}

	public static UInt16 subtract(UInt16 v1, UInt16 v2)
	{
		// 0 - 1 gives -1, which masks to 65535.
		return new UInt16(v1.mValue - v2.mValue);
	}

	public static UInt16 multiply(UInt16 v1, UInt16 v2)
	{
		// 300 * 300 = 90000, which masks to 24464; the int product of two 16-bit values cannot
		// overflow.
		return new UInt16(v1.mValue * v2.mValue);
	}

	/** Truncates toward zero; a zero divisor throws ArithmeticException. */
	public static UInt16 divide(UInt16 v1, UInt16 v2)
	{
		return new UInt16(v1.mValue / v2.mValue);
	}

	public static UInt16 remainder(UInt16 v1, UInt16 v2)
	{
		// A zero divisor throws ArithmeticException here as well.
		return new UInt16(v1.mValue % v2.mValue);
	}

	public static UInt16 negate(UInt16 v)
	{
		// Negating 1 gives -1, which masks to 65535.
		return new UInt16(-v.mValue);
	}

	public static UInt16 unaryPlus(UInt16 v)
	{
		// Returns the same instance, not a copy, so a later in-place change to the result also
		// changes v.
		return v;
	}

	public static UInt16 complement(UInt16 v)
	{
		// ~0 is -1, which masks to 65535.
		return new UInt16(~v.mValue);
	}

	public static UInt16 postIncrement(UInt16 v)
	{
		// The copy of the old value is taken before v changes. v itself is then mutated, so 65535
		// returns 65535 and leaves v at 0.
		UInt16 res = new UInt16(v.mValue);
		v.mValue = new UInt16(v.mValue + 1).mValue;
		return res;
	}

	public static UInt16 postDecrement(UInt16 v)
	{
		// 0 returns 0 and leaves v at 65535.
		UInt16 res = new UInt16(v.mValue);
		v.mValue = new UInt16(v.mValue - 1).mValue;
		return res;
	}

	public static UInt16 preIncrement(UInt16 v)
	{
		// Returns v itself after mutating it, not a new instance.
		v.mValue = new UInt16(v.mValue + 1).mValue;
		return v;
	}

	public static UInt16 preDecrement(UInt16 v)
	{
		v.mValue = new UInt16(v.mValue - 1).mValue;
		return v;
	}

	public static UInt16 bitwiseAnd(UInt16 v1, UInt16 v2)
	{
		return new UInt16(v1.mValue & v2.mValue);
	}

	public static UInt16 bitwiseOr(UInt16 v1, UInt16 v2)
	{
		return new UInt16(v1.mValue | v2.mValue);
	}

	public static UInt16 bitwiseXor(UInt16 v1, UInt16 v2)
	{
		return new UInt16(v1.mValue ^ v2.mValue);
	}

	/** Only the low bits of the count are used (Java's shift of the held int). */
	public static UInt16 shiftLeft(UInt16 v1, UInt16 count)
	{
		// 1 shifted by 16 gives 65536, which masks to 0; a count of 32 acts as 0 and gives 1.
		return new UInt16(v1.mValue << count.mValue);
	}

	public static UInt16 shiftRight(UInt16 v1, UInt16 count)
	{
		// The arithmetic shift of a nonnegative int gives the same result as a logical shift.
		return new UInt16(v1.mValue >> count.mValue);
	}

	public static Boolean equals2(UInt16 a, UInt16 b)
	{
		return new Boolean(a.mValue == b.mValue);
	}

	public static Boolean notEquals(UInt16 a, UInt16 b)
	{
		return new Boolean(a.mValue != b.mValue);
	}

	public static Boolean lessThan(UInt16 a, UInt16 b)
	{
		// These signed comparisons give unsigned order because both fields are nonnegative after
		// masking.
		return new Boolean(a.mValue < b.mValue);
	}

	public static Boolean lessThanOrEqual(UInt16 a, UInt16 b)
	{
		return new Boolean(a.mValue <= b.mValue);
	}

	public static Boolean greaterThan(UInt16 a, UInt16 b)
	{
		return new Boolean(a.mValue > b.mValue);
	}

	public static Boolean greaterThanOrEqual(UInt16 a, UInt16 b)
	{
		return new Boolean(a.mValue >= b.mValue);
	}

	// ---------------------------------------------------------------- conversions (unchecked, as C# casts)
	public static UInt16 fromSByte(SByte v)
	{
		// A negative source wraps: -1 becomes 65535.
		return new UInt16((int) v.mValue);
	}

	public static UInt16 fromByte(Byte v)
	{
		return new UInt16((int) v.mValue);
	}

	public static UInt16 fromChar(Char v)
	{
		return new UInt16((int) v.mValue);
	}

	public static UInt16 fromInt16(Int16 v)
	{
		return new UInt16((int) v.mValue);
	}

	public static UInt16 fromInt32(Int32 v)
	{
		// 70000 becomes 4464 and -1 becomes 65535.
		return new UInt16((int) v.mValue);
	}

	public static UInt16 fromUInt32(UInt32 v)
	{
		return new UInt16((int) v.mValue);
	}

	public static UInt16 fromInt64(Int64 v)
	{
		return new UInt16((int) v.mValue);
	}

	public static UInt16 fromUInt64(UInt64 v)
	{
		// longValue gives a long, the int cast keeps its low 32 bits, and the constructor keeps
		// the low 16.
		return new UInt16((int) v.mValue.longValue());
	}

	/** Java's cast: truncates toward zero, NaN gives 0, values out of range saturate. */
	public static UInt16 fromDouble(Double v)
	{
		// 70000.9 truncates to 70000 and then masks to 4464.
		return new UInt16((int) v.mValue);
	}

	/** Java's cast: truncates toward zero, NaN gives 0, values out of range saturate. */
	public static UInt16 fromSingle(Single v)
	{
		return new UInt16((int) v.mValue);
	}

	public static UInt16 fromDecimal(Decimal v)
	{
		// longValue drops any fraction before the cast and the mask.
		return new UInt16((int) v.mValue.longValue());
	}

	public Int16 toInt16(IFormatProvider provider)
	{
		// The short cast reads the 16 bits as signed: 65535 becomes -1 and 40000 becomes -25536.
		return new Int16((short) mValue);
	}

	public Int32 toInt32(IFormatProvider provider)
	{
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
		return new Double(mValue);
	}

	// ---------------------------------------------------------------- boxing

	public static UInt16 box(int val)
	{
		// Masks like the constructor: box(-1) holds 65535.
		return new UInt16(val);
	}

	/** A null reference unboxes to 0. */
	public static int unbox(UInt16 val)
	{
		return val == null ? 0 : val.mValue;
	}
	/**
	 * An argument that is not a UInt16 throws ClassCastException; null unboxes to 0.
	 */
	public static int unbox(Object val) { return unbox((UInt16) val); }

	public static UInt16[] boxArray(int[] val)
	{
		// A null array gives null, not an empty array.
		if (val == null)
		{
			return null;
		}
		UInt16[] result = new UInt16[val.length];
		for (int i = 0; i < val.length; i++)
		{
			// Each element is masked: {70000, -1} boxes to {4464, 65535}.
			result[i] = new UInt16(val[i]);
		}
		return result;
	}

	public static int[] unboxArray(UInt16[] val)
	{
		if (val == null)
		{
			return null;
		}
		int[] result = new int[val.length];
		for (int i = 0; i < val.length; i++)
		{
			// Null slots become 0 through unbox.
			result[i] = unbox(val[i]);
		}
		return result;
	}

	/** Every slot gets its own zero instance. */
	public static UInt16[] newArray(Int32 length)
	{
		// A negative length throws NegativeArraySizeException.
		UInt16[] res = new UInt16[length.mValue];
		for (int i = 0; i < res.length; i++)
		{
			res[i] = new UInt16();
		}
		return res;
	}

	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		// A marker byte goes before the int, and readObject must read the two in the same order.
		oos.writeByte(1);
		oos.writeInt(mValue);
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
	{
		// The marker is read and discarded without being checked.
		ois.readByte();
		mValue = ois.readInt();
	}

	public String toFormattedString(String format, IFormatProvider provider)
	{
		return toStringFormat(format, provider);
	}

	// ---------------------------------------------------------------- the names the parts call these operations by
	public UInt16 copy() { return (UInt16) cloneSafely(); }

	// other parts' names of the same operations
	public UInt16 set(UInt16 v) { mValue = v.mValue; return this; }
	/**
	 * Wraps the same way as fromInt32.
	 */
	public static UInt16 opExplicit(Int32 v) { return fromInt32(v); }

	/**
	 * Same result as bitwiseOr.
	 */
	public static UInt16 r(UInt16 v1, UInt16 v2) { return bitwiseOr(v1, v2); }
}
