package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.ICopyable;
import com.belnevo.sfxnet.internal.IFormatProvider;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.NumberFormatInfo;
import com.belnevo.sfxnet.internal.NumberStyles;
import com.belnevo.sfxnet.internal.NumberStyles.NumberStyleFlags;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Locale;

/**
 * The Double class provides the capability to represent 64 - bit signed floating-point numbers internally, 
 * represents a number in scientific notation
 */

public final class
Double
	extends ValueType
	implements IComparable, IConvertible, ICopyable, Serializable
{

	private static final long serialVersionUID = 8123397329573498922L;
	
    /**
     * The field is public and mutable. The increment and decrement helpers change it in place.
     */
    public double mValue ;

	
	/**
	 * Default constructor of the Double class
	 */
	public Double()
	{
		setZero();

	}
	
	
	public Double(double value)
	{
		mValue = value;

	}

	/** A copy of another Double's value. */
	public Double(Double value)
	{
		mValue = value.mValue;
	}
	
	/**
	 * Indicates whether the specified value is not a number
	 * @param d A Double
	 * @return A TBoolean
	 */
	public static Boolean isNaN(Double d)
	{
		// Use this rather than an equality test against NaN, since NaN == NaN is false.
		return new Boolean(java.lang.Double.isNaN(d.mValue));

	}
	


	/**
	 * Indicates whether this instance is positive infinite number
	 * @param d A Double
	 * @return A TBoolean
	 */
	public static Boolean isPositiveInfinity(Double d)
	{
		return new Boolean(PositiveInfinity.mValue == d.mValue);

	}
	


    // Constant values of this type:
	public static final Double NaN = new Double(java.lang.Double.NaN);
	public static final Double NegativeInfinity =  new Double(java.lang.Double.NEGATIVE_INFINITY);	
	public static final Double PositiveInfinity = new  Double(java.lang.Double.POSITIVE_INFINITY);
	public static final Double MaxValue = new  Double(java.lang.Double.MAX_VALUE);
	/**
	 * .NET's Double.MinValue, the most negative double (Java's MIN_VALUE is the smallest positive one).
	 */
	public static final Double MinValue = new Double(-java.lang.Double.MAX_VALUE);


	
	/**
	 * Parses the string representation of a number to its Double equivalent
	 * @param s A TString containing the number to convert
	 * @return A Double equivalent to the number contained in s
	 */	
	public static Double
	parse(String s)
	{
		return parseWithStyleAndProvider(s, null, null);

	}
	
	/**
	 * Parses the string representation of a number to its Double equivalent
	 * @param s A String containing the number to convert
	 * @param provider An IFormatProvider that suplies culture-specific formatting information
	 * @return A Double equivalent to the number contained in s
	 */
	public static Double
	parseWithProvider(String s, IFormatProvider provider)
	{
		return parseWithStyleAndProvider(s, null, provider);

	}
	
	/**
	 * Converts the string representation of a number to its Double equivalent
	 * @param s A TString containing the number to convert
	 * @param style A degreee to which white space is ignored in s
	 * @return A Double equivalent to the number contained in s
	 */
	public static Double
	parseWithStyle(String s, NumberStyleFlags style)
	{
		return parseWithStyleAndProvider(s, style, null);

	}
	
	/**
	 * Converts the string representation of a number contained in a specified s to its Double equivalent
	 * @param s A TString containing the number to convert
	 * @param style A  degreee to which white space is ignored in s
	 * @param provider An IFormatProvider that supplies culture-specific formatting information
	 * @return A Double equivalent to the number contained in s
	 */
	public static Double
	parseWithStyleAndProvider(String s, NumberStyleFlags style, IFormatProvider provider)
	{
        if (s == null)
        {
            throw new ArgumentNullException(new String("null string passed."));
        }

        if (style == null)
        {
        	// A missing style defaults to NumberStyles.Float.
        	style = new NumberStyleFlags(NumberStyles.Float);
        }

        // This throws only when the hex specifier is set and neither the Float nor the
        // AllowThousands bit is.
        if ((style.mValue & NumberStyles.Float.mUnderlyingValue.mValue) == 0 && (style.mValue & NumberStyles.AllowThousands.mUnderlyingValue.mValue) == 0 && (style.mValue & NumberStyles.AllowHexSpecifier.mUnderlyingValue.mValue) != 0)
        {
			throw new ArgumentException(new String("style is not a NumberStyles value."));
        }

        java.lang.String s1 = s.mValue;

		if (provider == null)
		{
			// With no provider, Java's parseDouble syntax applies, and surrounding whitespace is
			// trimmed. A bad string surfaces as NumberFormatException here, not FormatException.
			return new Double(java.lang.Double.parseDouble(s1));

		}
		else
		{
			NumberFormatInfo nfi = (NumberFormatInfo)provider.getFormat(new NumberFormatInfo().getType());
			if (nfi == null)
			{
				return new Double(java.lang.Double.parseDouble(s1));
				
			}
			else
			{
				NumberFormat nf = nfi.getNumberFormat();
                try
                {
					// NumberFormat.parse reads only as much of the leading text as forms a number,
					// so "12abc" yields 12 rather than an error.
					return new Double(nf.parse(s1).doubleValue());
				}
				catch (ParseException e1)
				{
					// When the culture format finds no number at the start, Java's own syntax gets
					// a second try, which also accepts forms like "1e5". Only when both fail is a
					// FormatException raised.
					try
					{
						return new Double(java.lang.Double.parseDouble(s1));

					}
					catch (NumberFormatException e)
					{
						throw new FormatException(new String(e.getMessage()));

					}
				}
			}
		}
	}


	
	/**
	 * Converts the numeric value of the Double to its and equivalent string representation in the specified format provider
	 * @param provider An IFormatProvider that supplies culture-specific formatting information 
	 * @return The string representation of the current value in the format specified by the provider parameter
	 */
	public String toString(IFormatProvider provider) { return toStringProvider(provider); }

	public String
	toStringProvider(IFormatProvider provider)
	{
		return toStringFormat(null, provider);
		
	}


	

	/**
	 * Converts the numeric value of this Double to its equivalent string representation using the specified format and culture-specific
	 * format information
	 * @param format A numeric format string
	 * @param provider An IFormatProvider that supplies culture-specific formatting information
	 * @return The string representation of the value of this instance as specified by format and provider
	 */
	public String
	toStringFormat(String format, //optional
		IFormatProvider provider)
	{
		java.lang.String format1 = format == null ? null: format.mValue;

		NumberFormat nf;
		if (provider == null)
		{
			nf = NumberFormat.getInstance();
			nf.setGroupingUsed(false);
			nf.setMinimumFractionDigits(0);
	
		}
		else
		{
			NumberFormatInfo nfi = (NumberFormatInfo)provider.getFormat(new NumberFormatInfo().getType());
			if (nfi == null)
			{
				// Unlike the provider-null path, this default instance keeps grouping on.
				nf = NumberFormat.getInstance();
				
			}
			else
			{
				// The provider's number format must be a DecimalFormat, or this cast throws
				// ClassCastException.
				nf = (DecimalFormat)nfi.getNumberFormat();

			}
		}


		

		if (format1 == null)
		{
			return new String(formatGeneral(mValue, 15, 'E', nf));

		}

		short precision = -1;
		char f = format1.charAt(0);
		if (Character.isLetter(f))
		{
			try
			{
				// Digits after the format letter give the precision, so "F3" gives 3. A bare "F"
				// leaves an empty string, the parse throws, and precision stays -1.
				Number m = nf.parse(format1.substring(1));
				if (m != null)
				{
					precision = m.shortValue();
				}
			}
			catch (Exception e)
			{
			}
		}
		
		
	
		java.lang.String result = null;
		
		if (Character.isLetter(f) || precision != -1)
		{
            if (f == 'D' || f == 'd' || f == 'X' || f == 'x')
            {
				throw new ArgumentException(new String("Invalid format " + f + " specified"));
            }
            else if (f == 'F' || f == 'f')
            {
            	// Fixed-point defaults to two fraction digits, so 3.14159 gives "3.14". "F0" gives
            	// "3".
            	short prec1 = 2;
            	short prec2 = 2;
            	if (precision != -1)
            	{
            		prec1 = precision;
            		prec2 = precision;
            	}
            	nf.setGroupingUsed(false);
            	nf.setMaximumIntegerDigits(20);
            	nf.setMinimumIntegerDigits(1);
            	nf.setMinimumFractionDigits(prec1);
            	nf.setMaximumFractionDigits(prec2);
            	
    			result = nf.format(mValue);

            }
            else if (f == 'N' || f == 'n')
            {
            	// Grouping is left as nf already has it: off when no provider was given, otherwise
            	// as the provider's format is set.
            	if (precision != -1)
            	{
            		nf.setMinimumFractionDigits(precision);
            		nf.setMaximumFractionDigits(precision);
    				result = nf.format(mValue);

            	}
            	else
            	{
            		// Without a precision, "N" turns grouping on and shows at least two fraction
            		// digits.
            		nf.setGroupingUsed(true);
					nf.setMinimumFractionDigits(2);
					result = nf.format(mValue);

            	}
            }
            else if (f == 'C' || f == 'c')
            {
            	NumberFormat cf;
            	
                if (provider == null)
                {
            		cf = NumberFormat.getCurrencyInstance();
                }
                else
                {
                	// The currency symbol and layout follow the CultureInfo the provider returns,
                	// falling back to the default locale.
                	CultureInfo ci = (CultureInfo)provider.getFormat(Type.of(CultureInfo.class));
                	if (ci != null)
                	{
                		cf = NumberFormat.getCurrencyInstance(ci.getLocale());
                		
                	}
                	else
                	{
                		cf = NumberFormat.getCurrencyInstance();

                	}
                }
				if (precision != -1)
				{
					cf.setMinimumFractionDigits(precision);
					cf.setMaximumFractionDigits(precision);
				}
				
				result = cf.format(mValue);
				
            }
            else if (f == 'G' || f == 'g')
            {
            	// "G<n>": n significant digits (15 for "G" and "G0"), see formatGeneral.
            	result = formatGeneral(mValue, precision > 0 ? precision : 15, f == 'g' ? 'e' : 'E', nf);
            }
            else if (f == 'E' || f == 'e')
            {
            	// Without a precision, the pattern is "0.000000E000": six fraction digits and a three-digit exponent.
            	// For example, 12345.678 prints as "1.234568E004".
            	result = formatHelper(mValue, provider, precision, "0.0", "00000", "E000");
            }
            else if (f == 'P' || f == 'p')
            {

            	NumberFormat pf = null;

            	Locale loc = null;

            	// Only a provider that is itself a CultureInfo chooses the percent locale. Any
            	// other provider falls back to the current culture.
            	if (provider instanceof CultureInfo)
            	{
            		loc = ((CultureInfo)provider).getLocale();

            	}
            	else
            	{
            		loc = CultureInfo.getCurrentCulture().getLocale();
            	}

            	// The percent format multiplies by 100, so 0.1234 gives "12.34%" in an English
            	// locale.
            	pf = NumberFormat.getPercentInstance(loc);
            	
            	pf.setMinimumFractionDigits(precision != -1 ? precision : 2);
            	pf.setMaximumFractionDigits(precision != -1 ? precision : 2);

            	return new String(pf.format(mValue));

            }
            else
            {
            	// Unrecognised format letters fall back to Java's default text, for example "1.5".
            	result = new java.lang.Double(mValue).toString();

            }
		}
		else
		{
			// A format without a leading letter is used as a DecimalFormat pattern written with
			// the locale's symbols. If nf is not a DecimalFormat, the format string has no effect.
			if (nf instanceof DecimalFormat)
			{
				((DecimalFormat)nf).applyLocalizedPattern(format1);
			}
			
			result = nf.format(mValue);
		}
		
		return new String(result);

	}

	/**
	 * .NET's general format: p significant digits,
	 * plain while the decimal exponent is from -4 to p - 1 (0.0001, 123), else one digit, the culture's
	 * separator and an exponent of at least two digits (1.79769313486232E+308, 1E-05). NaN and infinity
	 * keep the text nf gives them.
	 */
	static java.lang.String formatGeneral(double v, int p, char e, NumberFormat nf)
	{
		if (java.lang.Double.isNaN(v) || java.lang.Double.isInfinite(v)) return nf.format(v);
		java.math.BigDecimal b = new java.math.BigDecimal(v).round(new java.math.MathContext(p, java.math.RoundingMode.HALF_UP)).stripTrailingZeros();
		java.text.DecimalFormatSymbols s = nf instanceof DecimalFormat ? ((DecimalFormat) nf).getDecimalFormatSymbols() : java.text.DecimalFormatSymbols.getInstance();
		java.lang.String d = b.unscaledValue().abs().toString(), m;
		int x = b.precision() - b.scale() - 1;
		if (x >= p || x < -4) m = d.charAt(0) + (d.length() > 1 ? s.getDecimalSeparator() + d.substring(1) : "") + e + (x < 0 ? "-" : "+") + (Math.abs(x) < 10 ? "0" : "") + Math.abs(x);
		else m = b.abs().toPlainString().replace('.', s.getDecimalSeparator());
		return (b.signum() < 0 ? java.lang.String.valueOf(s.getMinusSign()) : "") + m;
	}

	static java.lang.String formatHelper(
		java.lang.Object number, 
		IFormatProvider provider, 
		short precision, 
		java.lang.String nondigit, 
		java.lang.String digit, 
		java.lang.String nondigit1)
	{
		// without a precision, the pattern starts with "0.0", whatever nondigit holds
		java.lang.String pattern = "0.0" + digit + nondigit1;

		if (precision >= 0)
		{
			char[] arr = new char[precision];
			
			Arrays.fill(arr, '0');
			
			java.lang.String s = new java.lang.String(arr);
			pattern = (precision > 0 ? "0." : "0") + s + nondigit1;
		}
		
 

		NumberFormat nf = null;

		if (provider == null)
		{
			nf = new DecimalFormat(pattern);
		}
		else
		{
			CultureInfo culture = (CultureInfo)provider.getFormat(Type.of(CultureInfo.class));

			NumberFormat numberFormat;

			if (culture != null)
			{
				numberFormat = NumberFormat.getInstance(culture.getLocale());
			}
			else
			{
				numberFormat = NumberFormat.getInstance();
			}

			if (DecimalFormat.class.isInstance(numberFormat))
			{
				DecimalFormat decimalFormat = (DecimalFormat)numberFormat;

				// The pattern is read with the ASCII pattern symbols; the output uses the chosen
				// locale's symbols.
				decimalFormat.applyPattern(pattern);

				nf = decimalFormat;
			}
			else
			{
				nf = new DecimalFormat(pattern);
			}
		}

		return nf.format(number);
	}


	

		@Override
		public Object assignValue(Object srcValue)
		{
			// The argument must be a Double, or the cast throws. Only the value is copied, and
			// this instance is returned.
			mValue = ((Double)srcValue).mValue;
			
			return this;
		}

		public Double
		copyFrom(Double srcValue)
		{
			return (Double)assignValue(srcValue);
			
		}

		@Override
		public Double
		duplicate()
		{
			return (Double)cloneSafely();
			
		}



		public static  Double[]
		newArray(Int32 length)
		{
			// Every slot gets its own zero instance, so no element is null. A negative length
			// throws NegativeArraySizeException.
			Double[] res = new Double[length.mValue];

			for (int i = 0; i < length.mValue; i++)
			{
				res[i] = new Double();
			}

			return res;

		}


		public static Double[][]
		newArray2D(Int32 length0, Int32 length1)
		{
			// Each element is its own zero instance, so modifying one never affects another.
			Double[][] res = new Double[length0.mValue][length1.mValue];

			for (int i = 0; i < length0.mValue; i++)
			{
				for (int j = 0; j < length1.mValue; j++)
				{
					res[i][j] = new Double();
				}
			}

			return res;

		}
		
		public void
		setZero()
		{
			mValue = 0;
		}



		
		public static Assembly
		GetAssembly()
		{
			return new mscorlib();

		}		


		@Override
		public Boolean
		equalsTo(Object obj)
		{
			if (obj == null)
			{
				return Boolean.FalseValue;

			}
			// Equality requires exactly this class, so a subclass or another numeric wrapper never
			// compares equal.
			if (!obj.getClass().equals(this.getClass()))
			{
				return Boolean.FalseValue;

			}
			
			// Primitive == makes NaN unequal to itself and treats 0.0 and -0.0 as equal.
			return new Boolean(mValue == ((Double)obj).mValue);
			
		}

		@Override
		public Int32
		getHashCode()
		{
			return new Int32(new java.lang.Double(mValue).hashCode());
			
		}

		@Override
		public Type
		getType()
		{
			return Type.of(getClass());
			
		}

		@Override
		public String
		formatDefault()
		{
			return toStringProvider(null);

		}
		


		public static Double
		logicalNot(Double v1)
		{
			throw new NotSupportedException(new String("! operator is not supported on this type."));

		}

		public static Double
		negate(Double val)
		{
			return new Double(-val.mValue);

		}

		public static Double
		unaryPlus(Double val)
		{
			// No copy is made, so the result is an alias of the argument.
			return val;

		}



		public static Double
		postDecrement(Double v1)
		{
			Double res = new Double(v1.mValue);

			v1.mValue--;

			return res;
			
		}
		
		public static Double
		postIncrement(Double v1)
		{
			// The argument is mutated in place. The caller gets a separate copy holding the old
			// value.
			Double res = new Double(v1.mValue); 

			v1.mValue++;
			;
			
			return res;
			
		}
		
		public static Double
		preDecrement(Double v1)
		{
			v1.mValue--;
			
			return v1;
			
		}
		
		public static Double
		preIncrement(Double v1)
		{
			// The same instance is returned after mutation, so every reference to it sees the new
			// value.
			v1.mValue++;
			
			return v1;
			
		}
		
		public static Boolean
		booleanNot(Double v1)
		{
			throw new NotSupportedException(new String("! operator is not supported on this type."));
			
		}




		public static Double
		add(Double v1, Double v2)

		{
			return new Double(v1.mValue + v2.mValue);

		}

		public static Double
		addDouble(Double v1, Double v2)
		{
			return new Double(v1.mValue + v2.mValue);

		}




		
		public static Double
		subtract(Double v1, Double v2)

		{
			return new Double(v1.mValue - v2.mValue);

		}


		public static Double
		subtractDouble(Double v1, Double v2)

		{
			return new Double(v1.mValue - v2.mValue);

		}

		

		public static Double
		divide(Double v1, Double v2)

		{
			return new Double(v1.mValue / v2.mValue);

		}


		public static Double
		divideDouble(Double v1, Double v2)

		{
			return new Double(v1.mValue / v2.mValue);

		}

		


		public static Double
		multiply(Double v1, Double v2)

		{
			return new Double(v1.mValue * v2.mValue);

		}

		

		public static Double
		multiplyDouble(Double v1, Double v2)

		{
			return new Double(v1.mValue * v2.mValue);

		}



		


		public static Double
		remainder(Double v1, Double v2)

		{
			return new Double(v1.mValue % v2.mValue);

		}
		


		public static Int32
		remainderAsInt32(Double v1, Double v2)

		{
			// The % result keeps the dividend's sign before truncation: 7.5 % 2 = 1.5 gives 1, and
			// -7.5 % 2 = -1.5 gives -1. A zero divisor gives NaN, which casts to 0.
			return new Int32((int)(v1.mValue % v2.mValue));

		}
		
		


		public static  Boolean
		notEquals(Double v1, Double v2)

		{
			return new Boolean(v1.mValue != v2.mValue);

		}

		

		
		public static  Boolean
		logicalAnd(Double v1, Double v2)

		{
			throw new NotSupportedException(new String("this operator is not supported on this type."));

		}
		
		

		public static  Boolean
		logicalOr(Double v1, Double v2)

		{
			throw new NotSupportedException(new String("this operator is not supported on this type."));

		}
		
		

		public static Double
		bitwiseAnd(Double v1, Double v2)

		{
			throw new NotSupportedException(new String("this operator is not supported on this type."));

		}
		
		

		public static Double
		bitwiseOr(Double v1, Double v2)

		{
			throw new NotSupportedException(new String("this operator is not supported on this type."));

		}
		
		

		public static Int32
		bitwiseXor(Double v1, Double v2)
		{
			throw new NotSupportedException(new String("this operator is not supported on this type."));

		}
		
		

		public static Double
		shiftLeft(Double v1, Double v2)
		{
			throw new NotSupportedException(new String("this operator is not supported on this type."));

		}
		
		

		
		public static Double
		shiftRight(Double v1, Double v2)
		{
			throw new NotSupportedException(new String("this operator is not supported on this type."));

		}
		
		

		
		public static Double
		unsignedShiftRight(Double v1, Double v2)
		{
			throw new NotSupportedException(new String("this operator is not supported on this type."));

		}
		
		

		
		
		public static Boolean
		equals2(Double a, Double b)

		{
			return new Boolean(a.mValue == b.mValue);

		}
		
  
		public static Boolean
		greaterThan(Double a, Double b)

		{
			return new Boolean(a.mValue > b.mValue);

		}


		
		public static Boolean
		greaterThanOrEqual(Double a, Double b)

		{
			return new Boolean(a.mValue >= b.mValue);

		}
		
 

		public static Boolean
		lessThan(Double a, Double b)

		{
			return new Boolean(a.mValue < b.mValue);

		}



		public static Boolean
		lessThanOrEqual(Double a, Double b)
		{
			return new Boolean(a.mValue <= b.mValue);

		}



		public static Double
		bitwiseAndDouble(Double a, Double b)

		{
			throw new NotSupportedException(new String("this operator is not supported on this type."));

		}

		
		
		
		public static Double
		bitwiseOrDouble(Double a, Double b)
		{
			throw new NotSupportedException(new String("this operator is not supported on this type."));

		}

		
		
		
		public static Double
		bitwiseXorDouble(Double a, Double b)
		{
			throw new NotSupportedException(new String("this operator is not supported on this type."));

		}

		
		
		
		public static Double
		shiftLeftDouble(Double a, Double b)
		{
			throw new NotSupportedException(new String("this operator is not supported on this type."));

		}
		
		
		

		public static Double
		fromSByte(SByte val)
		{
			return new Double(val.mValue);

		}

						
		public static Double
		fromByte(Byte val)
		{
			return new Double(val.mValue);

		}


		

		public static Double
		fromInt16(Int16 val)
		{
			return new Double(val.mValue);

		}


		public static Double
		fromUInt16(UInt16 val)
		{
			return new Double(val.mValue);

		}


		public static Double
		fromInt32(Int32 val)
		{
			return new Double(val.mValue);

		}


		public static Double
		fromUInt32(UInt32 val)
		{
			return new Double(val.mValue);

		}


		public static Double
		fromInt64(Int64 val)
		{
			// Magnitudes above 2^53 lose their low digits in this conversion.
			return new Double(val.mValue);

		}


		public static Double
		fromUInt64(UInt64 val)
		{			
			// Doubles hold 53 mantissa bits, so large 64-bit values round. For example,
			// 9007199254740993 becomes 9007199254740992.
			return new Double(val.mValue.doubleValue());

		}

		public static Double
		fromDecimal(Decimal val)
		{
			return new Double(val.mValue.doubleValue());
			
		}

		public static Double
		fromSingle(Single val)
		{
			return new Double(val.mValue);

		}

		public static Double
		fromChar(Char val)
		{
			return new Double(val.mValue);

		}
		
		
		
		public Int32
		compareTo2(Object v)
		{
			java.lang.Double v1 = new java.lang.Double(this.mValue);

            java.lang.Double v2 = new java.lang.Double(((Double)v).mValue);

			// java.lang.Double.compareTo treats NaN as equal to itself and greater than +Infinity,
			// and orders -0.0 below 0.0. The result can therefore differ from
			// lessThan/greaterThan, which use primitive comparisons.
			return new Int32(v1.compareTo(v2));

		} 
		
		

		
		// Summary:
		//     Returns this System.Double value converted to an System.Int16.
		//
		// Parameters:
		//   provider:
		//     An System.IFormatProvider interface implementation that supplies information
		//     about the format of this object.
		public Int16
		toInt16(IFormatProvider provider)
		{
			// shortValue narrows through int, so out-of-range values wrap. For example, 70000.0
			// becomes 70000 - 65536 = 4464. NaN becomes 0. The provider is not consulted.
			return new Int16(new java.lang.Double(mValue).shortValue());

		} 		
		

		
		// Summary:
		//     Returns this System.Double value converted to an System.Int32.
		//
		// Parameters:
		//   provider:
		//     An System.IFormatProvider interface implementation that supplies information
		//     about the format of this object.
		public Int32
		toInt32(IFormatProvider provider)
		{
			// The fraction is truncated toward zero, and values beyond the int range saturate, so
			// 3e9 gives Integer.MAX_VALUE. NaN gives 0.
			return new Int32(new java.lang.Double(mValue).intValue());

		} 		
		

		
		// Summary:
		//     Returns this System.Double value converted to an System.UInt32.
		//
		// Parameters:
		//   provider:
		//     An System.IFormatProvider interface implementation that supplies information
		//     about the format of this object.
		public UInt32
		toUInt32(IFormatProvider provider)
		{
			return new UInt32(new java.lang.Double(mValue).longValue());

		} 		
		

				
		// Summary:
		//     Returns this System.Double value converted to an System.Int64.
		//
		// Parameters:
		//   provider:
		//     An System.IFormatProvider interface implementation that supplies information
		//     about the format of this object.
		public Int64
		toInt64(IFormatProvider provider)
		{
			return new Int64(new java.lang.Double(mValue).longValue());

		} 		
		

		
		// Summary:
		//     Returns this System.Double value converted to a System.Double.
		//
		// Parameters:
		//   provider:
		//     An System.IFormatProvider interface implementation that supplies information
		//     about the format of this object.
		public Double
		toDouble(IFormatProvider provider)
		{
			return new Double(mValue);

		} 		
		

		
		
		
		
		
		
				
		
		public static Double
		box(double val)
		{
			return new Double(val);

		}

		// Returns 0 for a null value
		public static double
		unbox(Double val)
		{
			// A null reference unboxes to 0, so null and a stored zero cannot be told apart
			// afterwards.
			if (val == null)
			{
				return 0;
			}
			else
			{
				return val.mValue;
			}
		}

		

		public static Double[]
		boxArray(double[] val) 
		{
			// A null array stays null, not an empty array.
			if (val == null)
			{
				return null;

			}
			
			Double[] result =  new Double[val.length];

			for (int i = 0; i < val.length; i++) 
			{
				result[i] = box(val[i]);
				
			}

			return result;
			
		}
		

		public double[]
		unboxArray(Double[] adobj)
		{
			if (adobj == null)
			{
				return null;

			}
			
			double val[] =  new double[adobj.length];

			for (int i = 0; i < adobj.length; i++) 
			{
				// Null elements become 0 via unbox.
				val[i] = unbox(adobj[i]);
				
			}

			return val;
			
		}
		

        private void
        writeObject(ObjectOutputStream oos) throws IOException 
        {
			// The stream layout is one byte, then the double. readObject skips that byte, so both
			// methods must change together.
			oos.writeByte(1);
        	oos.writeDouble(mValue); 
        }

        private void
        readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException 
        {
        	// The leading byte is read only to keep the stream aligned. Its value is ignored.
        	ois.readByte();
        	mValue = ois.readDouble();
        }
		
	

	public String toFormattedString(String format, IFormatProvider provider)
	{
		return toStringFormat(format, provider);
	}

	public static Double parse(String s, IFormatProvider provider) { return parseWithProvider(s, provider); }
	public static double parse(java.lang.String s, int style, IFormatProvider provider) { return parseWithStyleAndProvider(String.box(s), new NumberStyleFlags(style), provider).mValue; }

	// ---------------------------------------------------------------- the names the parts call these operations by

	// comparisons
	public static Boolean equal(Double a, Double b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean isEqual(Double a, Double b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean areEqual(Double a, Double b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean equalTo(Double a, Double b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean valueEquals(Double a, Double b) { return new Boolean(a.mValue == b.mValue); }
	/** The instance form of valueEquals(a, b), as Int32 and Boolean have it. */
	public Boolean valueEquals(Double other) { return valueEquals(this, other); }
	public static Boolean opEquality(Double a, Double b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean notEqual(Double a, Double b) { return new Boolean(a.mValue != b.mValue); }
	public static Boolean areNotEqual(Double a, Double b) { return new Boolean(a.mValue != b.mValue); }
	public static Boolean op_Inequality(Double a, Double b) { return new Boolean(a.mValue != b.mValue); }
	public static Boolean isNotEqual(Double a, Double b) { return new Boolean(a.mValue != b.mValue); }
	public static Boolean isBelow(Double a, Double b) { return new Boolean(a.mValue < b.mValue); }
	public static Boolean isLess(Double a, Double b) { return new Boolean(a.mValue < b.mValue); }
	public static Boolean opLessThan(Double a, Double b) { return new Boolean(a.mValue < b.mValue); }
	public static Boolean op_LessThan(Double a, Double b) { return new Boolean(a.mValue < b.mValue); }
	public static Boolean isAbove(Double a, Double b) { return new Boolean(a.mValue > b.mValue); }
	public static Boolean isGreater(Double a, Double b) { return new Boolean(a.mValue > b.mValue); }
	public static Boolean op_GreaterThan(Double a, Double b) { return new Boolean(a.mValue > b.mValue); }
	public static Boolean lessOrEqual(Double a, Double b) { return new Boolean(a.mValue <= b.mValue); }
	public static Boolean isAtMost(Double a, Double b) { return new Boolean(a.mValue <= b.mValue); }
	public static Boolean greaterOrEqual(Double a, Double b) { return new Boolean(a.mValue >= b.mValue); }
	public static Boolean isGreaterOrEqual(Double a, Double b) { return new Boolean(a.mValue >= b.mValue); }
	public static Boolean isAtLeast(Double a, Double b) { return new Boolean(a.mValue >= b.mValue); }
	public static Boolean G(Double v) { return isNaN(v); }

	// arithmetic
	public static Double opAddition(Double a, Double b) { return add(a, b); }
	public static Double opSubtraction(Double a, Double b) { return subtract(a, b); }
	public static Double op_Subtraction(Double a, Double b) { return subtract(a, b); }
	public static Double opMultiply(Double a, Double b) { return multiply(a, b); }
	public static Double opDivision(Double a, Double b) { return divide(a, b); }
	public static Double op_Division(Double a, Double b) { return divide(a, b); }
	public static Double K(Double v) { return negate(v); }

	// conversions
	public static Double fromDouble(double v) { return new Double(v); }
	public static Double fromPrimitive(double v) { return new Double(v); }
	public static Double valueOf(double v) { return new Double(v); }
	public static Double fromJava(java.lang.Double v) { return v == null ? null : new Double(v.doubleValue()); }
	public static Double fromJavaDouble(java.lang.Double v) { return v == null ? null : new Double(v.doubleValue()); }
	/** C#'s (double) unboxing of an object: 0 for null; an object that is no Double throws ClassCastException. */
	public static double unbox(Object v) { return unbox((Double) v); }
	public static double toJava(Double v) { return unbox(v); }
	public static double toPrimitive(Double v) { return unbox(v); }
	public static double toJavaDouble(Double v) { return unbox(v); }
	public static double toDouble(Double v) { return unbox(v); }
	public static Double di(Int32 v) { return fromInt32(v); }
	public static Double fromInt(Int32 v) { return fromInt32(v); }
	public static Double R(Single v) { return fromSingle(v); }
	public static Double b(Single v) { return fromSingle(v); }
	public static Double a(Int16 v) { return fromInt16(v); }
	public static Double from(IConvertible v) { return v.toDouble(null); }
	public static Double fromValue(IConvertible v) { return v.toDouble(null); }
	public static Double fromInteger(IConvertible v) { return v.toDouble(null); }
	public static Double[] createArray(Int32 length) { return newArray(length); }

	// instance
	public Double tO() { return new Double(mValue); }
	public Double set(Double v) { mValue = v.mValue; return this; }
	/** Takes the source's value (a value type copies, unlike the reference no-op of Object). */
	public Object assignFrom(Object source) { mValue = ((Double) source).mValue; return this; }
	public Double copy() { return (Double) cloneSafely(); }
	/** The boxed value (as Int32.box): a copy to pass as an object. */
	public Double box() { return copy(); }
	public Double assignDouble(Double v) { mValue = v.mValue; return this; }
	/** Takes the source's value (the gauges' Double.assign). */
	public Object assign(Object source) { return assignDouble((Double) source); }
	public Double cloneDouble() { return new Double(mValue); }
	public double doubleValue() { return mValue; }
	public Double setValue(Double v) { mValue = v.mValue; return this; }
	public Double cloneValue() { return (Double) cloneSafely(); }
	public static boolean isNaN(double v) { return java.lang.Double.isNaN(v); }
	public Double copyValue() { return new Double(mValue); }
	public String format(String format, IFormatProvider provider) { return toStringFormat(format, provider); }
	public java.lang.String format(java.lang.String format) { return toStringFormat(new String(format), null).mValue; }

	// the statistical extension's and the desktop's names of the constants and of i++
	public static final Double Lowest = MinValue;
	public static final Double lowerBound = MinValue;
	public static final Double upperBound = MaxValue;
	public static Double N(Double v) { return postIncrement(v); }
	/** .NET's IsInfinity: true for either infinity. */
	public static Boolean isInfinity(Double d) { return new Boolean(java.lang.Double.isInfinite(d.mValue)); }
	public static boolean isInfinity(double d) { return java.lang.Double.isInfinite(d); }
	public static Double abs(Double d) { return new Double(Math.abs(d.mValue)); }
	public java.lang.String toString(java.lang.String format, IFormatProvider provider) { return toStringFormat(new String(format), provider).mValue; }

	// other parts' names of the same operations
	/** default(double), the default value the property stores compare with. */
	public static final Double DefaultValue = new Double(0.0);
	public Double copyDouble() { return copy(); }
	public Double getValue() { return copy(); }
	public Object toObject() { return copy(); }
	public static Double sum(Double a, double b) { return add(a, new Double(b)); }
	public static Double difference(Double a, double b) { return subtract(a, new Double(b)); }
	public static Boolean op_GreaterThanOrEqual(Double a, Double b) { return new Boolean(a.mValue >= b.mValue); }
	public static Boolean opGreaterThanOrEqual(Double a, Double b) { return new Boolean(a.mValue >= b.mValue); }
	public static Boolean opGreaterThan(Double a, Double b) { return new Boolean(a.mValue > b.mValue); }
	public static Boolean isLessOrEqual(Double a, Double b) { return new Boolean(a.mValue <= b.mValue); }
	public static Boolean x(Double a, Double b) { return new Boolean(a.mValue <= b.mValue); }
	public static Double[][] newMatrix(Int32 rows, Int32 columns) { return newArray2D(rows, columns); }
	public long toLong() { return (long) mValue; }
	/** The version-8 dialogs' TryParse(s, out result) state (Double.a, result in cQ) and its call: 0 and false when s is no number. */
	public static class a { public java.lang.String s; public double cQ; public a(java.lang.String s, double result) { this.s = s; this.cQ = result; } }
	public static boolean tryParse(a args) { try { args.cQ = parse(String.box(args.s)).mValue; return true; } catch (RuntimeException e) { args.cQ = 0; return false; } }
}
