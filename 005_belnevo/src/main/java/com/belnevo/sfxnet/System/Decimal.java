/*
 * Wraps a BigDecimal as a mutable value type and supplies the operator, conversion, comparison and
 * formatting methods that callers use in place of language operators. Arithmetic returns new
 * Decimal objects, while the increment, decrement and assign methods replace mValue in the
 * instance they are given, so every holder of that instance sees the change. Logical, bitwise and
 * shift operators throw NotSupportedException. format turns either a one-letter specifier with an
 * optional precision, or a pattern, into text through java.text number formats. The serialization
 * hooks write a version byte followed by the BigDecimal.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.IFormatProvider;
import com.belnevo.sfxnet.internal.ValueType;
import com.belnevo.sfxnet.internal.NumberFormatInfo;
import com.belnevo.sfxnet.internal.ICopyable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
	 * Represents a decimal number.
	 */
public final class Decimal extends ValueType implements IComparable, IConvertible, ICopyable, java.io.Serializable {
	/**
	 * Fixed so that streams written by writeObject stay readable by readObject after the class is
	 * recompiled.
	 */
	private static final long serialVersionUID = -2308049221838953941L;
	/**
	 * Holds the number; it is public and is read and replaced directly by the static operators, so
	 * code holding the same Decimal instance sees later changes to it.
	 */
	public BigDecimal mValue;

	/**
	 * Converts a Decimal value into a double value. 
	 * 
	 * @param value The value to convert. 
	 * @return double
	 */
	public static Double convertToDouble(Decimal value) {
		// doubleValue rounds to the nearest double, so digits beyond about 17 significant ones are
		// lost, and values beyond the double range become infinity.
		return new Double(value.mValue.doubleValue());
	}

	/**
	 * Converts a double value into a Decimal value. 
	 * 
	 * @param value The value to convert. 
	 * @return com.belnevo.sfxnet.System.Decimal
	 */
	public static Decimal fromDouble(Double value) {
		return new Decimal(value.mValue);
	}

	public Decimal(double java_value) {
		// BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than
		// the long binary expansion that new BigDecimal(0.1) would give, and 1.0 keeps scale 1.
		this.mValue = BigDecimal.valueOf(java_value);
	}

	@Override
	public Object assign(Object val) {
		// Multiplying by 1 (scale 0) yields a BigDecimal equal to val's in both value and scale;
		// this instance is returned, which assignFrom casts back to Decimal.
		this.mValue = ((Decimal) val).mValue.multiply(BigDecimal.valueOf(1L));
		return this;
	}

	public Decimal assignFrom(Decimal val) {
		return (Decimal) assign(val);
	}

	@Override
	public Decimal copy() {
		return (Decimal) this.cloneSafely();
	}

	/**
	 * Every slot gets its own zero Decimal, so the array holds no nulls and no shared instances; a
	 * negative length makes the allocation throw NegativeArraySizeException.
	 */
	public static Decimal[] newArray(Int32 length) {
		Decimal[] new_array = new Decimal[length.mValue];
		for (int i = 0; i < length.mValue; i++) {
			new_array[i] = new Decimal();
		}
		return new_array;
	}

	public Decimal() {
		// A new Decimal starts at zero with scale 0 rather than with a null mValue.
		this.setZero();
	}

	public Decimal(BigDecimal java_value) {
		// Stores the reference as given; no copy is made and null is not checked.
		this.mValue = java_value;
	}

	public void setZero() {
		// new BigDecimal(0.0) is exactly 0 with scale 0; reset and the no-argument constructor
		// both come here.
		this.mValue = new BigDecimal(0.0);
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.sfxnet.Assemblies.mscorlib();
	}
	/**
	 * This and the other logical, bitwise, shift and complement methods below throw
	 * NotSupportedException without reading their arguments, so any caller reaching them for a
	 * Decimal fails at run time.
	 */
	public static Decimal logicalNot(Decimal arg) {
		throw new com.belnevo.sfxnet.internal.NotSupportedException(new com.belnevo.sfxnet.System.String("! operator is not supported on this type."));
	}

	public static Decimal postDecrement(Decimal arg) {
		// ret keeps the old BigDecimal while arg gets a new one, so with arg at 5 this returns a
		// Decimal holding 5 and leaves arg at 4; BigDecimal is immutable, so ret is unaffected by
		// the change to arg.
		Decimal ret = new Decimal(arg.mValue);
		arg.mValue = arg.mValue.subtract(new BigDecimal(1));
		return ret; 
	}

	public static Decimal postIncrement(Decimal arg) {
		Decimal ret = new Decimal(arg.mValue);
		arg.mValue = arg.mValue.add(new BigDecimal(1));
		return ret; 
	}

	public static Decimal negate(Decimal arg) {
		return new Decimal(arg.mValue.negate());
	}

	public static Decimal unaryPlus(Decimal arg) {
		// Returns the same instance, not a copy, so a later preIncrement on the result also
		// changes arg.
		return arg;
	}

	public static Decimal preDecrement(Decimal arg) {
		// Changes arg in place and returns it, so with arg at 5 both arg and the result hold 4
		// afterwards; postDecrement instead returns a separate Decimal.
		arg.mValue = arg.mValue.subtract(new BigDecimal(1));
		return arg;
	}

	public static Decimal preIncrement(Decimal arg) {
		arg.mValue = arg.mValue.add(new BigDecimal(1));
		return arg;
	}
	public static Boolean isTrue(Decimal x) {
		throw new com.belnevo.sfxnet.internal.NotSupportedException(new com.belnevo.sfxnet.System.String("! operator is not supported on this type."));
	}
	public static Decimal add(Decimal left, Decimal right) {
		return new Decimal(left.mValue.add(right.mValue));
	}

	/**
	 * BigDecimal has no fixed range, so this gives the same result as add; the other Checked
	 * variants likewise match their plain forms.
	 */
	public static Decimal addChecked(Decimal left, Decimal right) {
		return new Decimal(left.mValue.add(right.mValue));
	}

	public static Decimal subtract(Decimal left, Decimal right) {
		return new Decimal(left.mValue.subtract(right.mValue));
	}

	public static Decimal subtractChecked(Decimal left, Decimal right) {
		return new Decimal(left.mValue.subtract(right.mValue));
	}

	/**
	 * A quotient that does not terminate is rounded half to even at 28 significant digits, as .NET
	 * decimal does (1 / 3 gives 0.3333333333333333333333333333); a zero divisor throws
	 * ArithmeticException. For example, 1 / 8 gives 0.125.
	 */
	public static Decimal divide(Decimal left, Decimal right) {
		return new Decimal(left.mValue.divide(right.mValue, new java.math.MathContext(28, java.math.RoundingMode.HALF_EVEN)));
	}

	public static Decimal divideChecked(Decimal left, Decimal right) {
		return new Decimal(left.mValue.divide(right.mValue, new java.math.MathContext(28, java.math.RoundingMode.HALF_EVEN)));
	}

	public static Decimal multiply(Decimal left, Decimal right) {
		// The result's scale is the sum of the operands' scales, so 1.5 * 2.00 gives 3.000.
		return new Decimal(left.mValue.multiply(right.mValue));
	}

	public static Decimal multiplyChecked(Decimal left, Decimal right) {
		return new Decimal(left.mValue.multiply(right.mValue));
	}

	public static Decimal remainder(Decimal left, Decimal right) {
		// divideAndRemainder uses an integer quotient, so the remainder keeps the dividend's sign
		// and any fraction: 7.5 % 2 gives 1.5 and -7 % 2 gives -1; a zero divisor throws
		// ArithmeticException.
		BigDecimal[] result = left.mValue.divideAndRemainder(right.mValue);
		return new Decimal(result[1]);
	}

	public static Int32 remainderAsInt32(Decimal left, Decimal right) {
		// intValue drops the fraction of the remainder, so 7.5 % 2 gives 1.
		BigDecimal[] result = left.mValue.divideAndRemainder(right.mValue);
		return new Int32(result[1].intValue());
	}
	public static Boolean notEquals(Decimal left, Decimal right) {
		// BigDecimal.equals also compares scale, so 2.0 and 2.00 count as different here and in
		// equal, while the compareTo-based ordering methods treat them as the same.
		return new Boolean(!left.mValue.equals(right.mValue));
	}

	public static Boolean logicalAnd(Decimal a, Decimal b) {
		throw new com.belnevo.sfxnet.internal.NotSupportedException(new com.belnevo.sfxnet.System.String("! operator is not supported on this type."));
	}

	public static Boolean logicalOr(Decimal a, Decimal b) {
		throw new com.belnevo.sfxnet.internal.NotSupportedException(new com.belnevo.sfxnet.System.String("! operator is not supported on this type."));
	}

	public static Decimal shiftLeft(Decimal a, Decimal b) {
		throw new com.belnevo.sfxnet.internal.NotSupportedException(new com.belnevo.sfxnet.System.String("! operator is not supported on this type."));
	}

	public static Decimal shiftRight(Decimal a, Decimal b) {
		throw new com.belnevo.sfxnet.internal.NotSupportedException(new com.belnevo.sfxnet.System.String("! operator is not supported on this type."));
	}
	public static Int32 bitwiseAnd(Decimal a, Decimal b) {
		throw new com.belnevo.sfxnet.internal.NotSupportedException(new com.belnevo.sfxnet.System.String("! operator is not supported on this type."));
	}

	public static Decimal bitwiseOr(Decimal a, Decimal b) {
		throw new com.belnevo.sfxnet.internal.NotSupportedException(new com.belnevo.sfxnet.System.String("! operator is not supported on this type."));
	}

	public static Decimal bitwiseXor(Decimal a, Decimal b) {
		throw new com.belnevo.sfxnet.internal.NotSupportedException(new com.belnevo.sfxnet.System.String("! operator is not supported on this type."));
	}

	public static Decimal unsignedShiftRight(Decimal a, Decimal b) {
		throw new com.belnevo.sfxnet.internal.NotSupportedException(new com.belnevo.sfxnet.System.String("! operator is not supported on this type."));
	}

	public static Boolean equal(Decimal a, Decimal b) {
		return new Boolean(a.mValue.equals(b.mValue));
	}

	public static Boolean greaterThan(Decimal a, Decimal b) {
		// BigDecimal.compareTo returns only -1, 0 or 1, so testing for 1 alone covers every
		// greater case, and the other ordering methods rely on the same three values.
		return new Boolean(a.mValue.compareTo(b.mValue) == 1);
	}

	public static Boolean greaterThanOrEqual(Decimal a, Decimal b) {
		int c = a.mValue.compareTo(b.mValue);
		return new Boolean((c == 1) || (c == 0));
	}
	public static Boolean lessThan(Decimal a, Decimal b) {
		return new Boolean(a.mValue.compareTo(b.mValue) == -1);
	}

	public static Boolean lessThanOrEqual(Decimal a, Decimal b) {
		int c = a.mValue.compareTo(b.mValue);
		return new Boolean((c == -1) || (c == 0));
	}

	public static Decimal logicalXor(Decimal a, Decimal b) {
		throw new com.belnevo.sfxnet.internal.NotSupportedException(new com.belnevo.sfxnet.System.String("! operator is not supported on this type."));
	}

	public static Decimal conditionalAnd(Decimal a, Decimal b) {
		throw new com.belnevo.sfxnet.internal.NotSupportedException(new com.belnevo.sfxnet.System.String("! operator is not supported on this type."));
	}

	public static Decimal conditionalOr(Decimal a, Decimal b) {
		throw new com.belnevo.sfxnet.internal.NotSupportedException(new com.belnevo.sfxnet.System.String("! operator is not supported on this type."));
	}

	public static Decimal complement(Decimal a, Decimal b) {
		throw new com.belnevo.sfxnet.internal.NotSupportedException(new com.belnevo.sfxnet.System.String("! operator is not supported on this type."));
	}
	public static Decimal fromSByte(SByte arg) {
		return new Decimal(arg.mValue);
	}
	public static Decimal fromByte(Byte arg) {
		return new Decimal(arg.mValue);
	}
	public static Decimal fromInt16(Int16 arg) {
		return new Decimal(arg.mValue);
	}
	public static Decimal fromUInt16(UInt16 arg) {
		return new Decimal(arg.mValue);
	}
	public static Decimal fromInt32(Int32 arg) {
		return new Decimal(arg.mValue);
	}
	public static Decimal fromUInt32(UInt32 arg) {
		return new Decimal(arg.mValue);
	}
	public static Decimal fromInt64(Int64 arg) {
		return new Decimal(arg.mValue);
	}
	public static Decimal fromUInt64(UInt64 arg) {
		return new Decimal(new BigDecimal(arg.mValue));
	}
	public static Decimal fromSingle(Single arg) {
		// Float.toString gives the shortest decimal string for the float, so 0.1f becomes 0.1
		// rather than its longer exact binary value.
		return new Decimal(new BigDecimal(java.lang.Float.toString(arg.mValue)));
	}

	public static Decimal fromDoubleValue(Double arg) {
		return new Decimal(arg.mValue);
	}
	public static Decimal fromChar(Char arg) {
		return new Decimal(arg.mValue);
	}
	@Override
	public Boolean equalTo(Object obj) {
		// Rejects null and any object whose runtime class is not exactly Decimal, so a Double
		// holding the same number is never equal; the final comparison is scale-sensitive like
		// equal.
		if (obj == null) {
			return com.belnevo.sfxnet.System.Boolean.FalseValue;
		}
		if (!obj.getClass().equals(Decimal.class)) {
			return com.belnevo.sfxnet.System.Boolean.FalseValue;
		}
		return new com.belnevo.sfxnet.System.Boolean(this.mValue.equals(((Decimal)obj).mValue));
	}
	@Override
	public Int32 getHashCode() {
		// Uses BigDecimal.hashCode, which depends on scale just as the equals in equalTo does, so
		// Decimals that equalTo accepts hash alike.
		return new Int32(this.mValue.hashCode());
	}
	@Override
	public com.belnevo.sfxnet.System.Type getType() {
		return Type.of(this.getClass());
	}
	@Override
	public String toStringValue() {
		// Takes the G path with the default locale and grouping off, so 1234.5 prints as 1234.5 in
		// an English locale.
		return this.format(null, null);
	}
	public Int32 compareTo2(Object obj) {
		// Casts without checking, so a null or non-Decimal argument throws; the result is -1, 0 or
		// 1 and ignores scale.
		return new Int32(this.mValue.compareTo(((Decimal)obj).mValue));
	}
	public Int16 toInt16(IFormatProvider provider) {
		return new Int16(this.mValue.intValue());
	}

	public Int32 toInt32(IFormatProvider provider) {
		// intValue drops the fraction and keeps only the low 32 bits, so 3.9 gives 3 and large
		// values wrap; the provider is not used here or in the other to-methods.
		return new Int32(this.mValue.intValue());
	}

	public UInt32 toUInt32(IFormatProvider provider) {
		return new UInt32(this.mValue.longValue());
	}

	public Int64 toInt64(IFormatProvider provider) {
		return new Int64(this.mValue.longValue());
	} 
	public Double toDouble(IFormatProvider provider) {
		return new Double(this.mValue.doubleValue());
	}
	/**
	 * Picks a NumberFormat from the provider, reads the first character of format as the specifier
	 * and the rest as a precision, then configures that formatter per specifier; a non-letter
	 * first character makes the whole string a pattern.
	 */
	public String format(String format, IFormatProvider formatProvider) {
		java.lang.String java_format = format == null ? null : format.mValue;
		NumberFormat number_format;		
		// With no provider the default-locale formatter gets grouping off, which the plain G
		// output relies on.
		if (formatProvider == null) {
			number_format = NumberFormat.getInstance();
			number_format.setGroupingUsed(false);
			number_format.setMinimumFractionDigits(0);
		} else {
			// The provider is asked for a NumberFormatInfo; if it has none, the default-locale
			// formatter is used with its grouping left as it comes.
			NumberFormatInfo nf_info = (NumberFormatInfo)formatProvider.getFormat(new NumberFormatInfo().getType());
			if (nf_info == null) {
				number_format = NumberFormat.getInstance();
			} else {
				number_format = ((DecimalFormat)nf_info.getNumberFormat());
			}
		}
		if (java_format == null) {
			java_format = "G";
		}

		char fmt = java_format.charAt(0);		
		short fmt_precision = -1;
		if (Character.isLetter(fmt)) {
			try {
				// The text after the letter is parsed with the chosen formatter, so "F3" gives
				// precision 3; an empty or non-numeric remainder throws ParseException and leaves
				// the precision at -1, meaning none given.
				Number tmpObj = number_format.parse(java_format.substring(1));
				if (tmpObj != null) {
					fmt_precision = tmpObj.shortValue();
				} else {
					fmt_precision = -1;
				}
			} catch(Exception e) {
				fmt_precision = -1;
			}
		}
		java.lang.String java_value;
		if (!Character.isLetter(fmt) && fmt_precision == -1) {
			// Only a non-letter first character reaches here, since the precision stays -1 for
			// those; a pattern such as "#,##0.00" is applied only when the formatter is a
			// DecimalFormat.
			if (number_format instanceof DecimalFormat) {
				((DecimalFormat)number_format).applyLocalizedPattern(java_format);			
			}
			java_value = number_format.format(this.mValue);
		} else if ((fmt == 'D') || (fmt == 'd') ||
			(fmt == 'X') || (fmt == 'x')) {
			// D, d, X and x are rejected with ArgumentException before any formatting.
			throw new com.belnevo.sfxnet.internal.ArgumentException(new com.belnevo.sfxnet.System.String("Invalid format " + fmt + " specified"));
		} else if ((fmt == 'F') || (fmt == 'f')) {
			// F defaults to two decimals, so 1.5 gives "1.50" while "F3" gives "1.500"; at most 20
			// integer digits are printed.
			short min_frac = 2, max_frac = 2;
			if (fmt_precision != -1) {
				min_frac = max_frac = fmt_precision;
			}
			number_format.setGroupingUsed(false);
			number_format.setMaximumIntegerDigits(20);
			number_format.setMinimumIntegerDigits(1);
			number_format.setMinimumFractionDigits(min_frac);
			number_format.setMaximumFractionDigits(max_frac);
			java_value = number_format.format(this.mValue);
		} else if ((fmt == 'N') || (fmt == 'n')) {
			if (fmt_precision != -1) {
				number_format.setGroupingUsed(true);
				number_format.setMinimumFractionDigits(fmt_precision);
				number_format.setMaximumFractionDigits(fmt_precision);
				java_value = number_format.format(this.mValue);
			} else {
				// With no precision, N turns grouping on and gives two decimals, so 1234.5 becomes
				// "1,234.50" in an English locale. With a precision, grouping is on as well.
				number_format.setGroupingUsed(true);
				number_format.setMinimumFractionDigits(2);
				number_format.setMaximumFractionDigits(2);
				java_value = number_format.format(this.mValue);
			}
		} else if ((fmt == 'C') || (fmt == 'c')) {
			// Currency output uses its own formatter from the provider's CultureInfo locale, or
			// the default locale, so any precision after C is ignored.
			NumberFormat currency_format;
			if (formatProvider == null) {
				currency_format = NumberFormat.getCurrencyInstance();
			} else {
				CultureInfo culture_info = (CultureInfo)formatProvider.getFormat(Type.of(CultureInfo.class));
				if (culture_info != null) {
					currency_format = NumberFormat.getCurrencyInstance(culture_info.getLocale());
				} else {
					currency_format = NumberFormat.getCurrencyInstance();
				}
			}
			java_value = currency_format.format(this.mValue);
		} else if ((fmt == 'G') || (fmt == 'g')) {
			// Every value up to 999999999999999.0, including all negatives, prints plainly with up
			// to 29 decimals and no grouping; larger values go to Double.formatHelper with an E00
			// exponent pattern.
			if (this.mValue.doubleValue() <= 999999999999999.0) {
				number_format.setMinimumFractionDigits(0);
				number_format.setMaximumFractionDigits(29);
				number_format.setGroupingUsed(false);
				java_value = number_format.format(this.mValue);
			} else {
				java_value = Double.formatHelper(this.mValue, formatProvider, fmt_precision, "0.0", "#############", "E00");
			}
		} else if ((fmt == 'E') || (fmt == 'e')) {
			java_value = Double.formatHelper(this.mValue, formatProvider, fmt_precision, "0.0", "00000", "E000");
		} else if ((fmt == 'P') || (fmt == 'p')) {
			// P returns early from its own percent formatter, which multiplies by 100, so 0.125
			// gives "12.50%" in an English locale; the locale comes from the provider only when
			// the provider is itself a CultureInfo.
			java.util.Locale loc;
			if (formatProvider instanceof CultureInfo) {
				loc = ((CultureInfo)formatProvider).getLocale();
			} else {
				loc = CultureInfo.getCurrentCulture().getLocale();
			}

			NumberFormat p_format = java.text.NumberFormat.getPercentInstance(loc);
			p_format.setMinimumFractionDigits(2);
			return new com.belnevo.sfxnet.System.String(p_format.format(this.mValue));
		} else {
			// Any other letter falls back to BigDecimal.toString, which keeps the scale and may
			// use exponent notation.
			java_value = this.mValue.toString();
		}
		return new com.belnevo.sfxnet.System.String(java_value);
	}

	@Override
	public void reset() {
		this.setZero();
	}
	public static Decimal fromInt32Value(Int32 value) {
		return new Decimal(value.mValue);
	}
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		// The version byte must come first; readObject reads the fields back in this same order.
		out.writeByte(1);	// version 1
		out.writeObject(this.mValue);
	}
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		// The version is read to keep the stream aligned but is not checked.
		int version = in.readByte(); // version 1
		this.mValue = (java.math.BigDecimal)in.readObject();
	}

	public String toFormattedString(String format, IFormatProvider provider)
	{
		return format(format, provider);
	}

	// ---------------------------------------------------------------- the names the parts call these operations by
	public Decimal cloneValue() { return (Decimal) cloneSafely(); }

	// other parts' names of the same operations
	public static Decimal unbox(Object v) { return (Decimal) v; }
	/**
	 * Returns a primitive double, unlike convertToDouble which wraps it; rounding is the same.
	 */
	public static double toDouble(Decimal v) { return v.mValue.doubleValue(); }
}
