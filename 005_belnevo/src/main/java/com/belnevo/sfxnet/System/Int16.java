/*
 * A mutable box around a Java short that gives the runtime's 16-bit integer value semantics.
 * Parsing goes through parseInteger, which checks the text against a caller-given min and max.
 * Formatting goes through formatInteger, which handles the general, D and X formats itself and
 * passes any other format to Double; both take the range or mask as arguments. The arithmetic,
 * bitwise and conversion operators each build a new Int16 through the int constructor, whose cast
 * wraps overflowing results. The increment, decrement and assignment helpers overwrite mValue in
 * place.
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
 * The Int16 class represents a 32-bit signed integer. Arithmetic wraps on overflow, as unchecked C# does.
 */
public final class Int16
	extends ValueType
	implements IComparable, IConvertible, ICopyable, Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The field is public and mutable. The increment and decrement helpers change it in place.
	 */
	public short mValue;

	/**
	 * Both limits are shared instances, and because mValue is public, writing it or passing a
	 * limit to an increment helper changes that limit for every caller.
	 */
	public static final Int16 MaxValue = new Int16(java.lang.Short.MAX_VALUE);
	public static final Int16 MinValue = new Int16(java.lang.Short.MIN_VALUE);

	public Int16()
	{
		mValue = 0;
	}

	public Int16(int value)
	{
		// The cast keeps the low 16 bits, so 32768 becomes -32768 and 65535 becomes -1; every
		// operator depends on this for its wrapping.
		mValue = (short) value;
	}

	// ---------------------------------------------------------------- parsing

	public static Int16 parse(String s)
	{
		// With no style and no provider the text is read as decimal through the BigDecimal path.
		return parse(s, null, null);
	}

	public static Int16 parse(String s, IFormatProvider provider)
	{
		return parse(s, null, provider);
	}

	public static Int16 parse(String s, NumberStyleFlags style)
	{
		return parse(s, style, null);
	}

	/**
	 * Parses s as an integer. AllowHexSpecifier reads hexadecimal digits; otherwise the provider's number format reads
	 * the text (group separators included) and the whole text must be one integral number. A value outside Int16 throws
	 * OverflowException, other text FormatException.
	 */
	public static Int16 parse(String s, NumberStyleFlags style, IFormatProvider provider)
	{
		// parseInteger has already confined the result to -32768..32767, so this cast loses
		// nothing.
		return new Int16((short) parseInteger(s, style, provider, java.lang.Short.MIN_VALUE, java.lang.Short.MAX_VALUE));
	}

	static long parseInteger(String s, NumberStyleFlags style, IFormatProvider provider, long min, long max)
	{
		// A null String, or one with null content, throws ArgumentNullException before any
		// trimming.
		if (s == null || s.mValue == null)
		{
			throw new ArgumentNullException(new String("s is a null reference."));
		}
		// trim drops leading and trailing whitespace, so " 12 " parses as 12.
		java.lang.String text = s.mValue.trim();
		long value;
		// Hex is chosen only when the style includes the AllowHexSpecifier bit; a null style
		// always takes the decimal path.
		if (style != null && (style.mValue & NumberStyles.AllowHexSpecifier.mUnderlyingValue.mValue) != 0)
		{
			try
			{
				// Reads the digits as an unsigned 64-bit value, so a minus sign or any non-hex
				// character ends in FormatException.
				value = java.lang.Long.parseUnsignedLong(text, 16);
			}
			catch (NumberFormatException e)
			{
				throw new FormatException(new String("Input string was not in a correct format."));
			}
			// Hex text gives the bits of the type, so "FFFFFFFF" is -1 for Int16.
			if (min < 0 && max < java.lang.Long.MAX_VALUE && value > max && value <= 2 * max + 1)
			{
				// Applies only to signed ranges narrower than long. For Int16, max is 32767, so
				// values from 32768 to 65535 drop by 65536: "FFFF" gives -1 and "8000" gives
				// -32768.
				value -= 2 * max + 2;
			}
		}
		else
		{
			java.math.BigDecimal number = null;
			// A null provider, or one that returns no NumberFormatInfo, goes straight to the
			// BigDecimal fallback.
			NumberFormatInfo nfi = provider == null ? null : (NumberFormatInfo) provider.getFormat(Type.of(NumberFormatInfo.class));
			if (nfi != null)
			{
				// Cloned so that turning on BigDecimal parsing leaves the format held by the
				// NumberFormatInfo unchanged.
				NumberFormat nf = (NumberFormat) nfi.getNumberFormat().clone();
				if (nf instanceof java.text.DecimalFormat)
				{
					((java.text.DecimalFormat) nf).setParseBigDecimal(true);
				}
				ParsePosition pos = new ParsePosition(0);
				java.lang.Object n = nf.parse(text, pos);
				// The parse must consume the whole text; "12abc" stops at index 2, leaves number
				// null, and then fails in the BigDecimal fallback as FormatException.
				if (n != null && pos.getIndex() == text.length())
				{
					number = n instanceof java.math.BigDecimal ? (java.math.BigDecimal) n : new java.math.BigDecimal(n.toString());
				}
			}
			if (number == null)
			{
				try
				{
					// A leading plus is removed first, and BigDecimal accepts exponent forms, so
					// "1E2" reads as 100.
					number = new java.math.BigDecimal(text.startsWith("+") ? text.substring(1) : text);
				}
				catch (NumberFormatException e)
				{
					throw new FormatException(new String("Input string was not in a correct format."));
				}
			}
			// Rejects a real fractional part but allows trailing zeros: "12.0" passes as 12 and
			// "12.5" throws; a zero such as "0.00" is always accepted.
			if (number.signum() != 0 && number.stripTrailingZeros().scale() > 0)
			{
				throw new FormatException(new String("Input string was not in a correct format."));
			}
			// The range is checked on the exact decimal, before longValue could wrap a huge number
			// such as 1E30; "40000" throws OverflowException here.
			if (number.compareTo(java.math.BigDecimal.valueOf(min)) < 0 || number.compareTo(java.math.BigDecimal.valueOf(max)) > 0)
			{
				throw new OverflowException(new String("Value was either too large or too small."));
			}
			value = number.longValue();
		}
		// Catches hex values still out of range after the sign fold, such as "10000" (65536).
		if (value < min || value > max)
		{
			throw new OverflowException(new String("Value was either too large or too small."));
		}
		return value;
	}

	// ---------------------------------------------------------------- formatting

	public String toStringProvider(IFormatProvider provider)
	{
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
		// The 0xFFFF mask limits X to the short's 16 bits, so -1 with "X" gives "FFFF".
		return new String(formatInteger(mValue, 0xFFFFL, format, provider));
	}

	static java.lang.String formatInteger(long value, long mask, String format, IFormatProvider provider)
	{
		java.lang.String f = format == null ? null : format.mValue;
		// Null, empty, "G" and "g" give the plain digits; "G5" does not match here and falls
		// through to Double.
		if (f == null || f.length() == 0 || f.equals("G") || f.equals("g"))
		{
			return java.lang.Long.toString(value);
		}
		char c = f.charAt(0);
		int digits = 0;
		// The text after D or X must be an integer, so "Dx" throws FormatException; a lone letter
		// leaves digits at 0, which means no padding.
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
			// Pads the magnitude and then adds the sign, so -42 with "D5" gives "-00042".
			java.lang.String s = java.lang.Long.toString(Math.abs(value));
			while (s.length() < digits)
			{
				s = "0" + s;
			}
			return value < 0 ? "-" + s : s;
		}
		if (c == 'X' || c == 'x')
		{
			// Masking removes the sign-extended high bits; "x4" on 255 gives "00ff".
			java.lang.String s = java.lang.Long.toHexString(value & mask);
			while (s.length() < digits)
			{
				s = "0" + s;
			}
			return c == 'X' ? s.toUpperCase() : s;
		}
		// Any other format, with its original text and the provider, is handed to Double.
		return new Double((double) value).toStringFormat(format, provider).mValue;
	}

	@Override
	public String formatDefault()
	{
		// Plain digits with no provider and no culture applied.
		return new String(java.lang.Short.toString(mValue));
	}

	@Override
	public java.lang.String toString()
	{
		return java.lang.Short.toString(mValue);
	}

	// ---------------------------------------------------------------- value semantics

	@Override
	public Object assignValue(Object srcValue)
	{
		// A source that is not an Int16 throws ClassCastException; only the number is copied, so
		// the two objects stay independent.
		mValue = ((Int16) srcValue).mValue;
		return this;
	}

	/** Takes the source's value on assign, copyFrom and assignFrom too (as Int32 does): a value type copies, unlike the reference no-op of Object. */
	public Object assignFrom(Object source) { return assignValue(source); }

	public Int16 copyFrom(Int16 srcValue)
	{
		return (Int16) assignValue(srcValue);
	}

	public Int16 set(Int16 v) { mValue = v.mValue; return this; }

	@Override
	public Int16 duplicate()
	{
		return new Int16(mValue);
	}

	public Int16 cloneValue()
	{
		return new Int16(mValue);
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
		// Only another Int16 is equal; an Int16 or Int64 holding the same number is not.
		if (obj == null || obj.getClass() != Int16.class)
		{
			return Boolean.FalseValue;
		}
		return new Boolean(mValue == ((Int16) obj).mValue);
	}

	@Override
	public Int32 getHashCode()
	{
		// Sign-extends the short, so -1 hashes to -1.
		return new Int32(mValue);
	}

	@Override
	public Type getType()
	{
		return Type.of(getClass());
	}

	public Int32 compareTo2(Object v)
	{
		// Any value compares greater than null; a non-Int16 argument throws ClassCastException.
		if (v == null)
		{
			return new Int32(1);
		}
		return new Int32(java.lang.Short.compare(mValue, ((Int16) v).mValue));
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

	// ---------------------------------------------------------------- operators

	public static Int16 add(Int16 v1, Int16 v2)
	{
		// Operands widen to int, so the sum is exact until the constructor wraps it: 32767 + 1
		// gives -32768.
		return new Int16(v1.mValue + v2.mValue);
	}

	public static Int16 subtract(Int16 v1, Int16 v2)
	{
		return new Int16(v1.mValue - v2.mValue);
	}

	public static Int16 multiply(Int16 v1, Int16 v2)
	{
		// 200 * 200 is 40000 as an int, which the cast wraps to -25536.
		return new Int16(v1.mValue * v2.mValue);
	}

	/** Truncates toward zero; a zero divisor throws ArithmeticException. */
	public static Int16 divide(Int16 v1, Int16 v2)
	{
		// -32768 / -1 is 32768 as an int, which the cast wraps back to -32768.
		return new Int16(v1.mValue / v2.mValue);
	}

	public static Int16 remainder(Int16 v1, Int16 v2)
	{
		// The result takes the dividend's sign, so -7 % 3 gives -1; a zero divisor throws
		// ArithmeticException.
		return new Int16(v1.mValue % v2.mValue);
	}

	public static Int16 negate(Int16 v)
	{
		// Negating -32768 wraps back to -32768.
		return new Int16(-v.mValue);
	}

	public static Int16 unaryPlus(Int16 v)
	{
		// Returns the same instance, so a change through the result also changes v; plus below
		// returns a copy instead.
		return v;
	}

	public static Int16 complement(Int16 v)
	{
		// Bitwise NOT, so 0 becomes -1.
		return new Int16(~v.mValue);
	}

	public static Int16 postIncrement(Int16 v)
	{
		// The old value is saved in a new object before v changes in place; the step wraps, so
		// 32767 becomes -32768.
		Int16 res = new Int16(v.mValue);
		v.mValue = new Int16(v.mValue + 1).mValue;
		return res;
	}

	public static Int16 postDecrement(Int16 v)
	{
		Int16 res = new Int16(v.mValue);
		v.mValue = new Int16(v.mValue - 1).mValue;
		return res;
	}

	public static Int16 preIncrement(Int16 v)
	{
		// Returns v itself, which now holds the new value.
		v.mValue = new Int16(v.mValue + 1).mValue;
		return v;
	}

	public static Int16 preDecrement(Int16 v)
	{
		v.mValue = new Int16(v.mValue - 1).mValue;
		return v;
	}

	public static Int16 bitwiseAnd(Int16 v1, Int16 v2)
	{
		return new Int16(v1.mValue & v2.mValue);
	}

	public static Int16 bitwiseOr(Int16 v1, Int16 v2)
	{
		return new Int16(v1.mValue | v2.mValue);
	}

	public static Int16 bitwiseXor(Int16 v1, Int16 v2)
	{
		return new Int16(v1.mValue ^ v2.mValue);
	}

	/** Only the low bits of the count are used (Java's shift of the held short). */
	public static Int16 shiftLeft(Int16 v1, Int16 count)
	{
		// The short widens to int before the shift, and the cast keeps the low 16 bits: 1 shifted
		// by 15 gives -32768, and 1 shifted by 16 gives 0.
		return new Int16(v1.mValue << count.mValue);
	}

	public static Int16 shiftRight(Int16 v1, Int16 count)
	{
		// An arithmetic shift that keeps the sign: -8 shifted by 1 gives -4.
		return new Int16(v1.mValue >> count.mValue);
	}

	public static Boolean equals2(Int16 a, Int16 b)
	{
		return new Boolean(a.mValue == b.mValue);
	}

	public static Boolean notEquals(Int16 a, Int16 b)
	{
		return new Boolean(a.mValue != b.mValue);
	}

	public static Boolean lessThan(Int16 a, Int16 b)
	{
		return new Boolean(a.mValue < b.mValue);
	}

	public static Boolean lessThanOrEqual(Int16 a, Int16 b)
	{
		return new Boolean(a.mValue <= b.mValue);
	}

	public static Boolean greaterThan(Int16 a, Int16 b)
	{
		return new Boolean(a.mValue > b.mValue);
	}

	public static Boolean greaterThanOrEqual(Int16 a, Int16 b)
	{
		return new Boolean(a.mValue >= b.mValue);
	}

	// ---------------------------------------------------------------- conversions (unchecked, as C# casts)
	public static Int16 fromSByte(SByte v)
	{
		return new Int16((short) v.mValue);
	}

	public static Int16 fromByte(Byte v)
	{
		return new Int16((short) v.mValue);
	}

	public static Int16 fromChar(Char v)
	{
		return new Int16((short) v.mValue);
	}

	public static Int16 fromUInt16(UInt16 v)
	{
		return new Int16((short) v.mValue);
	}

	public static Int16 fromInt32(Int32 v)
	{
		// Keeps the low 16 bits, so 70000 gives 4464.
		return new Int16((short) v.mValue);
	}

	public static Int16 fromUInt32(UInt32 v)
	{
		return new Int16((short) v.mValue);
	}

	public static Int16 fromInt64(Int64 v)
	{
		return new Int16((short) v.mValue);
	}

	public static Int16 fromUInt64(UInt64 v)
	{
		return new Int16((short) v.mValue.longValue());
	}

	/** Java's cast: truncates toward zero, NaN gives 0, values out of range saturate. */
	public static Int16 fromDouble(Double v)
	{
		return new Int16((short) v.mValue);
	}

	/** Java's cast: truncates toward zero, NaN gives 0, values out of range saturate. */
	public static Int16 fromSingle(Single v)
	{
		return new Int16((short) v.mValue);
	}

	public static Int16 fromDecimal(Decimal v)
	{
		return new Int16((short) v.mValue.longValue());
	}

	public Int16 toInt16(IFormatProvider provider)
	{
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

	public static Int16 box(short val)
	{
		return new Int16(val);
	}

	/** A null reference unboxes to 0. */
	public static short unbox(Int16 val)
	{
		return val == null ? 0 : val.mValue;
	}

	/** C#'s (short) unboxing of an object: 0 for null; an object that is no Int16 throws ClassCastException. */
	public static short unbox(Object val) { return unbox((Int16) val); }

	public static Int16[] boxArray(short[] val)
	{
		if (val == null)
		{
			return null;
		}
		// Each element gets its own Int16; a null array gives null, not an empty array.
		Int16[] result = new Int16[val.length];
		for (int i = 0; i < val.length; i++)
		{
			result[i] = new Int16(val[i]);
		}
		return result;
	}

	public static short[] unboxArray(Int16[] val)
	{
		if (val == null)
		{
			return null;
		}
		short[] result = new short[val.length];
		for (int i = 0; i < val.length; i++)
		{
			// Goes through unbox, so a null element becomes 0 instead of throwing.
			result[i] = unbox(val[i]);
		}
		return result;
	}

	/** Every slot gets its own zero instance. */
	public static Int16[] newArray(Int32 length)
	{
		// A negative length throws NegativeArraySizeException, and a null length throws
		// NullPointerException.
		Int16[] res = new Int16[length.mValue];
		for (int i = 0; i < res.length; i++)
		{
			res[i] = new Int16();
		}
		return res;
	}

	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		// Writes a leading byte of 1 and then the short; readObject reads them back in the same
		// order.
		oos.writeByte(1);
		oos.writeShort(mValue);
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
	{
		// Skips the leading byte that writeObject writes, then reads the short.
		ois.readByte();
		mValue = ois.readShort();
	}

	public String toFormattedString(String format, IFormatProvider provider)
	{
		return toStringFormat(format, provider);
	}

	// ---------------------------------------------------------------- the names the parts call these operations by
	public static Boolean equalTo(Int16 a, Int16 b) { return new Boolean(a.mValue == b.mValue); }
	/**
	 * e subtracts, and j returns the same instance as unaryPlus does, while plus returns a new
	 * copy.
	 */
	public static Int16 e(Int16 a, Int16 b) { return subtract(a, b); }
	public static Int16 j(Int16 a) { return unaryPlus(a); }
	public static Int16 plus(Int16 a) { return new Int16(a.mValue); }
	/**
	 * The post form: it returns the old value and changes a in place.
	 */
	public static Int16 increment(Int16 a) { return postIncrement(a); }
	/**
	 * A null Short gives null.
	 */
	public static Int16 fromJava(java.lang.Short v) { return v == null ? null : new Int16(v.shortValue()); }
	public static Int16 fromJavaShort(java.lang.Short v) { return v == null ? null : new Int16(v.shortValue()); }
	public static Int16 fromPrimitive(int v) { return new Int16(v); }
	public static Int16 fromShort(int v) { return new Int16(v); }
	public static Int16 Box(int v) { return new Int16(v); }
	/**
	 * Unlike unbox, these throw NullPointerException for a null argument instead of returning 0.
	 */
	public static short toJava(Int16 v) { return v.mValue; }
	public static short toPrimitive(Int16 v) { return v.mValue; }
	public static short toShort(Int16 v) { return v.mValue; }
	public static short toJavaShort(Int16 v) { return v.mValue; }
	public static short Unbox(Object v) { return ((Int16) v).mValue; }
	/**
	 * Delegates to the argument's toInt16 with a null provider; for an Int16 argument that returns
	 * a new copy.
	 */
	public static Int16 opExplicit(IConvertible v) { return v.toInt16(null); }
	public static Int16 fromValue(IConvertible v) { return v.toInt16(null); }
	public Int16 copy() { return new Int16(mValue); }
	public int hashCodeInt() { return getHashCode().mValue; }
	public static short unboxShort(java.lang.Object v) { return ((Int16) v).mValue; }

	// other parts' names of the same operations
	public Int16 setValue(Int16 v) { return set(v); }
	public String format(IFormatProvider provider) { return toStringProvider(provider); }
	/**
	 * c is the remainder, with the same sign and zero-divisor rules as remainder.
	 */
	public static Int16 c(Int16 a, Int16 b) { return remainder(a, b); }
}
