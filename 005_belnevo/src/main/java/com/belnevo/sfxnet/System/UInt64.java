/*
 * Keeps an unsigned 64-bit number as a BigInteger masked to its low 64 bits, so the BigInteger
 * constructor (which the long constructor and every arithmetic and conversion factory use) wraps
 * results modulo 2^64, and readObject masks the same way. Parsing reads plain decimal text
 * directly with a range check and sends other text to Int32.parseInteger, whose long result is
 * then read as unsigned. Formatting pads G and D output itself and hands other formats the low 64
 * bits as a signed long. Conversions to narrower types and unbox keep only the low bits, and
 * serialization stores the 64 bits as a long.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICopyable;
import com.belnevo.sfxnet.internal.IFormatProvider;
import com.belnevo.sfxnet.internal.NumberStyles.NumberStyleFlags;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigInteger;

/**
 * The UInt64 class represents a 64-bit unsigned integer, held in a BigInteger from 0 to 2^64 - 1. Arithmetic results
 * are cut to 64 bits, as unchecked C# does.
 */
public final class UInt64
	extends ValueType
	implements IComparable, IConvertible, ICopyable, Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Sixty-four one bits; and-ing with it keeps the low 64 bits of the two's complement, so a
	 * negative BigInteger becomes value + 2^64.
	 */
	private static final BigInteger MASK = BigInteger.ONE.shiftLeft(64).subtract(BigInteger.ONE);

	public BigInteger mValue;

	public static final UInt64 MaxValue = new UInt64(MASK);
	public static final UInt64 MinValue = new UInt64(BigInteger.ZERO);

	public UInt64()
	{
		mValue = BigInteger.ZERO;
	}

	/** The 64 bits of value read as unsigned, so -1 gives 18446744073709551615. */
	public UInt64(long value)
	{
		this(BigInteger.valueOf(value));
	}

	public UInt64(BigInteger value)
	{
		// For example, subtract(MinValue, one) reaches here as -1 and is stored as
		// 18446744073709551615, while a product of 2^64 is stored as 0.
		mValue = value.and(MASK);
	}

	public static UInt64 parse(String s)
	{
		return parse(s, null, null);
	}

	public static UInt64 parse(String s, IFormatProvider provider)
	{
		return parse(s, null, provider);
	}

	/** As Int64.parse, over the range 0 to 2^64 - 1 (hexadecimal text up to 16 digits). */
	public static UInt64 parse(String s, NumberStyleFlags style, IFormatProvider provider)
	{
		// Read as a signed 64-bit number, whose bits are the unsigned value; text above Int64's range goes through
		// its two's complement.
		java.lang.String text = s == null ? null : s.mValue;
		// Only style-free text takes the BigInteger path; with a style, all parsing goes through
		// Int32.parseInteger.
		if (text != null && style == null)
		{
			java.lang.String t = text.trim();
			// Only unsigned digits with an optional plus match, so signs, hex letters and inner
			// spaces fall through to the general parser.
			if (t.matches("\\+?[0-9]+"))
			{
				BigInteger b = new BigInteger(t.startsWith("+") ? t.substring(1) : t);
				// Text above 2^64 - 1, such as "18446744073709551616", overflows here rather than
				// being masked down.
				if (b.compareTo(MASK) > 0)
				{
					throw new com.belnevo.sfxnet.internal.OverflowException(new String("Value was either too large or too small."));
				}
				return new UInt64(b);
			}
		}
		long v = Int32.parseInteger(s, style, provider, 0, java.lang.Long.MAX_VALUE);
		return new UInt64(v);
	}

	public String toStringProvider(IFormatProvider provider)
	{
		return toStringFormat(null, provider);
	}

	public String toStringFormat(String format, IFormatProvider provider)
	{
		java.lang.String f = format == null ? null : format.mValue;
		if (f == null || f.length() == 0 || f.equals("G") || f.equals("g") || f.startsWith("D") || f.startsWith("d"))
		{
			java.lang.String s = mValue.toString();
			// The digits after D are the minimum width, so "D5" on 42 gives "00042". A bare "G",
			// "D" or empty format pads nothing, and a non-numeric suffix makes parseInt throw
			// NumberFormatException.
			int digits = f != null && f.length() > 1 ? java.lang.Integer.parseInt(f.substring(1)) : 0;
			while (s.length() < digits)
			{
				s = "0" + s;
			}
			return new String(s);
		}
		// Values above 2^63 - 1 arrive here as negative longs.
		return new String(Int32.formatInteger(mValue.longValue(), -1L, format, provider));
	}

	@Override
	public String formatDefault()
	{
		return new String(mValue.toString());
	}

	@Override
	public java.lang.String toString()
	{
		return mValue.toString();
	}

	@Override
	public Object assignValue(Object srcValue)
	{
		// The BigInteger is shared, which is harmless because BigInteger is immutable. Returning
		// this makes copyFrom return the same instance.
		mValue = ((UInt64) srcValue).mValue;
		return this;
	}

	/** Takes the source's value on assign, copyFrom and assignFrom too (as Int32 does): a value type copies, unlike the reference no-op of Object. */
	public Object assignFrom(Object source) { return assignValue(source); }

	public UInt64 copyFrom(UInt64 srcValue)
	{
		return (UInt64) assignValue(srcValue);
	}

	@Override
	public UInt64 duplicate()
	{
		return new UInt64(mValue);
	}

	@Override
	public void reset()
	{
		mValue = BigInteger.ZERO;
	}

	@Override
	public Boolean equalsTo(Object obj)
	{
		// The exact class is compared, so any object that is not a UInt64 is unequal, even one
		// holding the same number.
		if (obj == null || obj.getClass() != UInt64.class)
		{
			return Boolean.FalseValue;
		}
		return new Boolean(mValue.equals(((UInt64) obj).mValue));
	}

	@Override
	public Int32 getHashCode()
	{
		return new Int32(mValue.hashCode());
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
			return new Int32(1);
		}
		// A non-null argument that is not a UInt64 throws ClassCastException.
		return new Int32(mValue.compareTo(((UInt64) v).mValue));
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

	public static UInt64 add(UInt64 v1, UInt64 v2)
	{
		return new UInt64(v1.mValue.add(v2.mValue));
	}

	public static UInt64 subtract(UInt64 v1, UInt64 v2)
	{
		return new UInt64(v1.mValue.subtract(v2.mValue));
	}

	public static UInt64 multiply(UInt64 v1, UInt64 v2)
	{
		return new UInt64(v1.mValue.multiply(v2.mValue));
	}

	/** A zero divisor throws ArithmeticException. */
	public static UInt64 divide(UInt64 v1, UInt64 v2)
	{
		return new UInt64(v1.mValue.divide(v2.mValue));
	}

	public static UInt64 remainder(UInt64 v1, UInt64 v2)
	{
		// As with divide, a zero divisor throws ArithmeticException.
		return new UInt64(v1.mValue.remainder(v2.mValue));
	}

	public static UInt64 bitwiseAnd(UInt64 v1, UInt64 v2)
	{
		return new UInt64(v1.mValue.and(v2.mValue));
	}

	public static UInt64 bitwiseOr(UInt64 v1, UInt64 v2)
	{
		return new UInt64(v1.mValue.or(v2.mValue));
	}

	public static Boolean equals2(UInt64 a, UInt64 b)
	{
		return new Boolean(a.mValue.equals(b.mValue));
	}

	public static Boolean notEquals(UInt64 a, UInt64 b)
	{
		return new Boolean(!a.mValue.equals(b.mValue));
	}

	public static Boolean lessThan(UInt64 a, UInt64 b)
	{
		return new Boolean(a.mValue.compareTo(b.mValue) < 0);
	}

	public static Boolean greaterThan(UInt64 a, UInt64 b)
	{
		return new Boolean(a.mValue.compareTo(b.mValue) > 0);
	}

	public static UInt64 fromInt32(Int32 v)
	{
		// A negative source wraps through the mask, so -1 becomes 18446744073709551615.
		return new UInt64(v.mValue);
	}

	public static UInt64 fromUInt32(UInt32 v)
	{
		return new UInt64(v.mValue);
	}

	public static UInt64 fromInt64(Int64 v)
	{
		return new UInt64(v.mValue);
	}

	/** Truncates toward zero; negative values wrap as C#'s unchecked cast does. */
	public static UInt64 fromDouble(Double v)
	{
		// NaN and infinities make the BigDecimal constructor throw NumberFormatException.
		return new UInt64(new java.math.BigDecimal(v.mValue).toBigInteger());
	}

	public static UInt64 fromDecimal(Decimal v)
	{
		return new UInt64(v.mValue.toBigInteger());
	}

	public Int16 toInt16(IFormatProvider provider)
	{
		return new Int16(mValue.shortValue());
	}

	public Int32 toInt32(IFormatProvider provider)
	{
		// Only the low bits are kept, so 4294967295 gives -1.
		return new Int32(mValue.intValue());
	}

	public Int64 toInt64(IFormatProvider provider)
	{
		// Values of 2^63 and above come out negative; 2^63 gives Long.MIN_VALUE.
		return new Int64(mValue.longValue());
	}

	public UInt32 toUInt32(IFormatProvider provider)
	{
		return new UInt32(mValue.longValue());
	}

	public Double toDouble(IFormatProvider provider)
	{
		// Above 2^53 the result is rounded to the nearest double.
		return new Double(mValue.doubleValue());
	}

	public static UInt64 box(long val)
	{
		return new UInt64(val);
	}

	/** The unsigned value's 64 bits as a long; a null reference gives 0. */
	public static long unbox(UInt64 val)
	{
		return val == null ? 0 : val.mValue.longValue();
	}
	/**
	 * A null passes the cast and gives 0; any object that is not a UInt64 throws
	 * ClassCastException.
	 */
	public static long unbox(Object val) { return unbox((UInt64) val); }

	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		oos.writeByte(1);
		// A marker byte followed by eight bytes; 2^64 - 1 is written as the long -1.
		oos.writeLong(mValue.longValue());
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
	{
		// The marker is read and not checked; masking the signed long turns -1 back into 2^64 - 1.
		ois.readByte();
		mValue = BigInteger.valueOf(ois.readLong()).and(MASK);
	}

	public String toFormattedString(String format, IFormatProvider provider)
	{
		return toStringFormat(format, provider);
	}

	// ---------------------------------------------------------------- the names the parts call these operations by
	public UInt64 copy() { return (UInt64) cloneSafely(); }
	public UInt64 cloneValue() { return (UInt64) cloneSafely(); }

	// other parts' names of the same operations
	public UInt64 set(UInt64 v) { mValue = v.mValue; return this; }
}
