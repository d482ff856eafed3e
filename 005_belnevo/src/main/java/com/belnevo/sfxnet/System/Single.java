/*
 * Wraps one Java float in a mutable object that the library treats as a value type; the static
 * operator methods compute in float and return new wrappers, while the bitwise, shift and logical
 * operators throw NotSupportedException. Parsing and formatting take an optional IFormatProvider:
 * when it yields a NumberFormatInfo, that object's java.text NumberFormat is used, otherwise the
 * default-locale formatter or Float.parseFloat. formatWith maps a leading format letter such as F,
 * N, C, G, E or P onto java.text settings and passes exponent output to Double.formatHelper. The
 * block near the end offers the same operations under further names, each delegating to a method
 * above.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.IFormatProvider;
import com.belnevo.sfxnet.internal.ValueType;
import com.belnevo.sfxnet.internal.NumberFormatInfo;
import com.belnevo.sfxnet.internal.ICopyable;
import com.belnevo.sfxnet.internal.NotSupportedException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public final class Single extends ValueType implements IComparable, IConvertible, ICopyable, Serializable
{
    /**
     * This and NaN below are two separate instances whose mValue is public and mutable, so the
     * operators that change their argument in place must not be handed these shared objects.
     */
    public static final Single notANumber = new Single(java.lang.Float.NaN);

    public float mValue;

    public Single()
    {
        reset();
    }

    public Single(float i_value)
    {
        mValue = i_value;
    }

    public static Boolean isInfinity(Single i_value)
    {
        return new Boolean(java.lang.Float.isInfinite(i_value.mValue));
    }

    public static Boolean isNaN(Single i_value)
    {
        // Needed because equal() uses ==, under which NaN never equals itself, so
        // equal(notANumber, notANumber) is false.
        return new Boolean(java.lang.Float.isNaN(i_value.mValue));
    }
    /** The primitive form the server core (008) calls. */
    public static boolean isNaN(float v) { return java.lang.Float.isNaN(v); }

    public static Single parse(String source)
    {
        // With no provider the text goes straight to Float.parseFloat, which accepts Java float
        // syntax such as "1.5e3" or "NaN" and throws NumberFormatException on anything else.
        return parseWith(source, null);
    }

    public static Single parse(String source, IFormatProvider provider) { return parseWith(source, provider); }

    public static Single parseWith(String i_value, IFormatProvider provider)
    {
        if (provider == null)
        {
            return new Single(java.lang.Float.parseFloat(i_value.mValue));
        }
        // The provider is asked for a NumberFormatInfo by its type; a provider that returns null
        // falls back to Float.parseFloat.
        NumberFormatInfo nfi = (NumberFormatInfo)provider.getFormat(new NumberFormatInfo().getType());
        if (nfi == null) return new Single(java.lang.Float.parseFloat(i_value.mValue));
        NumberFormat numberFormat = nfi.getNumberFormat();
        try
        {
            // NumberFormat.parse reads from the start and may stop early, so "12abc" gives 12;
            // only text it cannot begin to read raises ParseException.
            return new Single(numberFormat.parse(i_value.mValue).floatValue());
        }
        catch (ParseException pe)
        {
            // If the locale parser fails, plain Java parsing is tried, which throws
            // NumberFormatException when that also fails.
            return new Single(java.lang.Float.parseFloat(i_value.mValue));
        }
    }

    @Override
    public Object assignFrom(Object source)
    {
        // Throws ClassCastException if source is not a Single; returns this so the assignment can
        // be chained.
        mValue = ((Single)source).mValue;
        return this;
    }

    public Single assignValue(Single source)
    {
        return (Single)assignFrom((Object)source);
    }

    public Single assignSingle(Single source) { return assignValue(source); }

    @Override
    public Single copy()
    {
        return (Single)cloneSafely();
    }

    public static Single[] newArray(Int32 size)
    {
        // Each slot gets its own zeroed instance, so elements never share one mutable object.
        Single[] array = new Single[(int)size.mValue];
        for (int i = 0; i < size.mValue; i++)
            array[i] = new Single();
        
        return array;
    }

    public void reset()
    {
        mValue = 0;
    }

    public static Assembly GetAssembly()    
    {
        return new mscorlib();
    }
    
    public static Single logicalNotSingle(Single v1)
    {
    	throw new NotSupportedException(new String("! operator is not supported on this type."));
    }
    
    public static Single negate(Single v1)
    {
    	return new Single(-v1.mValue);
    }
    
    public static Single identity(Single v1)
    {
    	return v1;
    }
    
    public static Single postDecrement(Single v1)
    {
    	Single temp = new Single(v1.mValue); v1.mValue--; return temp;
    }
    
    public static Single postIncrement(Single v1)
    {
    	// Float steps lose small changes at large magnitudes: 16777216 decremented gives 16777215,
    	// but incremented it stays 16777216 because 16777217 has no float form.
    	Single temp = new Single(v1.mValue); v1.mValue++; return temp;
    }
    
    public static Single preDecrement(Single v1)
    {
    	// Changes v1 in place and returns the same object, unlike the post forms, which return a
    	// snapshot.
    	v1.mValue--; return v1;
    }
    
    public static Single preIncrement(Single v1)
    {
    	v1.mValue++; return v1;
    }
    
    public static Boolean logicalNot(Single v1)
    {
    	throw new NotSupportedException(new String("! operator is not supported on this type."));
    }
    
    public static Single add(Single v1, Single v2)
    {
    	return new Single(v1.mValue + v2.mValue);
    }
    
    public static Single addValue(Single v1, Single v2)
    {
    	return new Single(v1.mValue + v2.mValue);
    }
    
    public static Single subtract(Single v1, Single v2)
    {
    	return new Single(v1.mValue - v2.mValue);
    }
    
    public static Single subtractValue(Single v1, Single v2)
    {
    	return new Single(v1.mValue - v2.mValue);
    }
    
    public static Single divide(Single v1, Single v2)
    {
    	// Float division never throws: 1 / 0 gives Infinity and 0 / 0 gives NaN.
    	return new Single(v1.mValue / v2.mValue);
    }
    
    public static Single divideValue(Single v1, Single v2)
    {
    	return new Single(v1.mValue / v2.mValue);
    }
    
    public static Single multiply(Single v1, Single v2)
    {
    	return new Single(v1.mValue * v2.mValue);
    }
    
    public static Single multiplyValue(Single v1, Single v2)
    {
    	return new Single(v1.mValue * v2.mValue);
    }
    
    public static Single remainder(Single v1, Single v2)
    {
    	// Float % keeps the sign of the dividend, so -7.5 % 2 gives -1.5; a zero divisor gives
    	// NaN.
    	return new Single(v1.mValue % v2.mValue);
    }
    
    public static Single remainderValue(Single v1, Single v2)
    {
    	return new Single(v1.mValue % v2.mValue);
    }
    
    public static Boolean notEquals(Single v1, Single v2)
    {
    	// With NaN on either side this is true, even when both sides hold NaN.
    	return new Boolean(v1.mValue != v2.mValue);
    }
    
    public static Boolean andAlso(Single v1, Single v2)
    {
    	throw new NotSupportedException(new String("this operator is not supported on this type."));
    }
    
    public static Boolean orElse(Single v1, Single v2)
    {
    	throw new NotSupportedException(new String("this operator is not supported on this type."));
    }
    
    /**
     * Every bitwise and shift operator below throws in the same way, as do andAlso and orElse
     * above.
     */
    public static Single bitwiseAnd(Single v1, Single v2)
    {
    	throw new NotSupportedException(new String("this operator is not supported on this type."));
    }
    
    public static Single bitwiseOr(Single v1, Single v2)
    {
    	throw new NotSupportedException(new String("this operator is not supported on this type."));
    }
    
    public static Int32 bitwiseXorInt(Single v1, Single v2)
    {
    	throw new NotSupportedException(new String("this operator is not supported on this type."));
    }
    
    public static Single bitwiseAndValue(Single v1, Single v2)
    {
    	throw new NotSupportedException(new String("this operator is not supported on this type."));
    }
    
    public static Single bitwiseOrValue(Single v1, Single v2)
    {
    	throw new NotSupportedException(new String("this operator is not supported on this type."));
    }
    
    public static Single bitwiseXor(Single v1, Single v2)
    {
    	throw new NotSupportedException(new String("this operator is not supported on this type."));
    }
    
    public static Boolean equal(Single v1, Single v2)
    {
    	// Primitive == treats 0.0 and -0.0 as equal and NaN as equal to nothing.
    	return new Boolean(v1.mValue == v2.mValue);
    }
    
    public static Boolean greaterThan(Single v1, Single v2)
    {
    	return new Boolean(v1.mValue > v2.mValue);
    }
    
    public static Boolean greaterThanOrEqual(Single v1, Single v2)
    {
    	return new Boolean(v1.mValue >= v2.mValue);
    }
    
    public static Boolean lessThan(Single v1, Single v2)
    {
    	return new Boolean(v1.mValue < v2.mValue);
    }
    
    public static Boolean lessThanOrEqual(Single v1, Single v2)
    {
    	return new Boolean(v1.mValue <= v2.mValue);
    }
    
    public static Single shiftLeft(Single v1, Single v2)
    {
    	throw new NotSupportedException(new String("this operator is not supported on this type."));
    }
    
    public static Single shiftLeftValue(Single v1, Single v2)
    {
    	throw new NotSupportedException(new String("this operator is not supported on this type."));
    }
    
    public static Single shiftRightUnsigned(Single v1, Single v2)
    {
    	throw new NotSupportedException(new String("this operator is not supported on this type."));
    }
    
    public static Single shiftRightUnsignedValue(Single v1, Single v2)
    {
    	throw new NotSupportedException(new String("this operator is not supported on this type."));
    }
    
    public static Single fromSByte(SByte source)
    {
    	return new Single(source.mValue);
    }
    
    public static Single fromByte(Byte source)
    {
    	return new Single(source.mValue);
    }
    
    public static Single fromInt16(Int16 source)
    {
    	return new Single(source.mValue);
    }
    
    public static Single fromUInt16(UInt16 source)
    {
    	return new Single(source.mValue);
    }
    
    public static Single fromInt32(Int32 source)
    {
    	// Ints beyond 2^24 may round to a neighbouring float: 16777217 becomes 16777216.0.
    	return new Single(source.mValue);
    }
    
    public static Single fromUInt32(UInt32 source)
    {
    	return new Single(source.mValue);
    }
    
    public static Single fromInt64(Int64 source)
    {
    	return new Single(source.mValue);
    }
    
    public static Single fromUInt64(UInt64 source)
    {
    	return new Single(source.mValue.floatValue());
    }
    
    public static Single fromDecimal(Decimal source)
    {
    	return new Single(source.mValue.floatValue());
    }
    
    public static Single fromDouble(Double source)
    {
    	// The narrowing rounds to the nearest float, and doubles beyond the float range become
    	// Infinity, so 1e39 gives Infinity.
    	return new Single((float)source.mValue);
    }
    
    public static Single fromChar(Char source)
    {
    	return new Single(source.mValue);
    }

    public Int32 compareToValue(Object value)
    {
        // A null argument sorts before any value.
        if (value == null)
            return (Int32)new Int32(1);

        // Float.compareTo puts NaN above every other value and equal to itself, and -0.0 below
        // 0.0, so this ordering differs from equal() and lessThan(), which use the primitive
        // operators.
        return new Int32(new java.lang.Float(mValue).compareTo(java.lang.Float.valueOf(((Single)value).mValue)));
    }

    public Int16 toInt16(IFormatProvider provider)
    {
        // shortValue narrows through int and then keeps the low 16 bits, so 70000.5 becomes 70000
        // and then 4464.
        Int16 value = new Int16(new java.lang.Float(mValue).shortValue());
        return value;
    }

    public Int32 toInt32(IFormatProvider provider)
    {
        // intValue truncates toward zero, maps NaN to 0 and clamps to the int range, so 3e10 gives
        // 2147483647.
        Int32 value = new Int32((int)new java.lang.Float(mValue).intValue());
        return value;
    }

    public UInt32 toUInt32(IFormatProvider provider)
    {
        UInt32 value = new UInt32((long)new java.lang.Float(mValue).longValue());
        return value;
    }

    public Int64 toInt64(IFormatProvider provider)
    {
        Int64 value = new Int64(new java.lang.Float(mValue).longValue());
        return value;
    }

    public Double toDouble() { return toDouble(null); }

    public Double toDouble(IFormatProvider provider)
    {
        Double value = new Double(mValue);
        return value;
    }

    @Override
    public String toStringValue()
    {
        // Float.toString prints the shortest digits that identify the float, so 0.1 prints as
        // "0.1" and 1e10 as "1.0E10".
        return new String(java.lang.Float.toString(mValue));
    }

    public String toStringWith(IFormatProvider provider)
    {
        return formatWith(null, provider);
    }

    public String formatWith(String i_format, IFormatProvider provider)
    {
        java.lang.String format = null;
        if (i_format != null)
        {
            format = i_format.mValue;
        }

        //get NumberFormatInfo instance
        java.text.NumberFormat formatter = null;
        if (provider == null)
        {
            // Without a provider the default-locale formatter is used with grouping off and no
            // fraction digits forced.
            formatter = java.text.NumberFormat.getInstance();
            formatter.setGroupingUsed(false);
            formatter.setMinimumFractionDigits(0);
        }
        else
        {
            NumberFormatInfo numberFormatInfo = (NumberFormatInfo)provider.getFormat(new NumberFormatInfo().getType());
            if (numberFormatInfo == null)
            {
                formatter = java.text.NumberFormat.getInstance();
            }
            else
            {
                // The cast needs the NumberFormatInfo's formatter to be a DecimalFormat and throws
                // ClassCastException otherwise.
                formatter = (DecimalFormat)numberFormatInfo.getNumberFormat();
            }
        }
        //get the format specifier, "G" when no format string is given
        char formatSpec = 'G';
        if (format != null)
        {
            // Only the first character picks the path; after a letter the rest is read as a
            // precision, and after a non-letter the whole string is the pattern.
            formatSpec = format.charAt(0);
        }

        //get the precision if the format string has any
        short formatPrecision = -1;
        if (Character.isLetter(formatSpec))
        {
            try
            {
                // "F3" parses "3" into precision 3; "F" alone leaves an empty string, which raises
                // ParseException and keeps -1. With no format string, format is null here, and the
                // NullPointerException is swallowed the same way.
                Number numDigits = formatter.parse(format.substring(1));
                if (numDigits != null)
                {
                    formatPrecision = numDigits.shortValue();
                }
            }
            catch (Exception e)
            {
            }
        }
            
        //a format string that does not start with a letter is applied as a custom pattern
        java.lang.String formattedValue;
        // formatPrecision is only ever set for letter specifiers, so this test reduces to the
        // first character not being a letter, as in "0.00" or "#,##0".
        if (!(Character.isLetter(formatSpec)) && formatPrecision == -1)
        {
            // The pattern is applied in localized form, so it uses the locale's symbols; "0.00" on
            // 3.14159 gives 3.14 with that locale's decimal separator. A formatter that is not a
            // DecimalFormat ignores the pattern and keeps its current settings.
            if (formatter instanceof DecimalFormat)
            {
                ((DecimalFormat)formatter).applyLocalizedPattern(format);
            }
            formattedValue = formatter.format(mValue);
        }
        else
        {
            //invalid format specifiers for this data type
            // D - "Decimal"
            // d - "Decimal"
            // X - "HexaDecimal"
            // x - "HexaDecimal"
            if (formatSpec == 'D' || formatSpec == 'd' || formatSpec == 'X' || formatSpec == 'x')
            {
                throw new ArgumentException(new String("Invalid format " + formatSpec + " specified"));
            }
            //format "F" or "f": fixed point, two fraction digits unless a precision is given
            else if (formatSpec == 'F' || formatSpec == 'f')
            {
                // "F" on 1.5 gives "1.50", "F3" gives "1.500", and "F0" gives "2" under the
                // formatter's half-even rounding.
                short fractionDigits = 2;
                short minimumFractionDigits = 2;
                if (formatPrecision != -1)
                {
                    fractionDigits = formatPrecision;
                    minimumFractionDigits = fractionDigits;
                }
                formatter.setGroupingUsed(false);
                // Allows up to 20 integer digits and at least one, so 0.5 prints as "0.50", not
                // ".50".
                formatter.setMaximumIntegerDigits(20);
                formatter.setMinimumIntegerDigits(1);

                formatter.setMinimumFractionDigits(minimumFractionDigits);
                formatter.setMaximumFractionDigits(fractionDigits);

                formattedValue = formatter.format(mValue);
            }
            //format "N" or "n": with a precision it sets the fraction digits, otherwise it uses
            //thousand separators and at least 2 fraction digits
            else if (formatSpec == 'N' || formatSpec == 'n')
            {
                // A precision changes only the fraction digits; grouping stays as it was, which is
                // off when no provider was given.
                if (formatPrecision != -1)
                {
                    formatter.setMinimumFractionDigits(formatPrecision);
                    formatter.setMaximumFractionDigits(formatPrecision);
                    formattedValue = formatter.format(mValue);
                }
                else
                {
                    // Without a precision, grouping is switched on and at least two fraction
                    // digits are shown, so 1234.5 becomes "1,234.50" in a locale that groups with
                    // commas; the maximum fraction digits keep the formatter's earlier setting.
                    formatter.setGroupingUsed(true);
                    formatter.setMinimumFractionDigits(2);
                    formattedValue = formatter.format(mValue);
                }
            }
            //format "C" or "c": currency format of the provider's culture
            else if (formatSpec == 'C' || formatSpec == 'c')
            {
                NumberFormat formatter1 = null;
                if (provider == null)
                {
                    formatter1 = NumberFormat.getCurrencyInstance();
                }
                else
                {
                    // The culture is obtained by asking the provider for CultureInfo; a provider
                    // without one gets the default locale's currency.
                    CultureInfo cultureInfo = (CultureInfo)provider.getFormat(Type.of(CultureInfo.class));
                    if (cultureInfo != null)
                    {
                        formatter1 = NumberFormat.getCurrencyInstance(cultureInfo.getLocale());
                    }
                    else
                    {
                        formatter1 = NumberFormat.getCurrencyInstance();
                    }
                }
                formattedValue = formatter1.format(mValue);
            }
            //format "G" or "g"
            else if (formatSpec == 'G' || formatSpec == 'g')
            {
                short maximumFractionDigits = 7;
                short minimumFractionDigits = 0;
                // The test is signed, so every negative value takes this plain path; only values
                // above 999999999, positive infinity and NaN, for which the comparison is false,
                // reach the exponent path.
                if (mValue <= 999999999.0) 
                {
                    // A precision such as "G3" fixes both minimum and maximum fraction digits, so
                    // 2.5 prints as "2.500". Otherwise up to seven are shown: 0.1 widens to
                    // 0.100000001490116..., which rounds back to 0.1.
                    if (formatPrecision != -1)
                    {
                        maximumFractionDigits = formatPrecision;
                        minimumFractionDigits = formatPrecision;
                    }
                    formatter.setMinimumFractionDigits(minimumFractionDigits);
                    formatter.setMaximumFractionDigits(maximumFractionDigits);
                    formatter.setGroupingUsed(false);
                    formattedValue = formatter.format(mValue);
                }
                else
                {
                    formattedValue = Double.formatHelper(java.lang.Float.valueOf(mValue), provider, formatPrecision, "0.0", "#############", "E00");
                }
            }
            //format "E" or "e" 
            else if (formatSpec == 'E' || formatSpec == 'e')
            {
                formattedValue = Double.formatHelper(java.lang.Float.valueOf(mValue), provider, formatPrecision, "0.0", "00000", "E000");
            }
            //format "P" or "p"
            else if (formatSpec == 'P' || formatSpec == 'p')
            {
                //the percent format multiplies the number by 100 and displays it with the "%" character
                Locale locale = null;
                // Only a provider that is itself a CultureInfo supplies the locale; any other
                // provider, including one that yields a NumberFormatInfo, falls back to the
                // current culture.
                if (provider instanceof CultureInfo)
                {
                    locale = ((CultureInfo)provider).getLocale();
                }
                else
                {
                    locale = CultureInfo.getCurrentCulture().getLocale();
                }
                // The percent instance multiplies by 100, so 0.256 gives "25.60%" in an English
                // locale once two fraction digits are required.
                NumberFormat formatter1 = NumberFormat.getPercentInstance(locale);
                formatter1.setMinimumFractionDigits(2);
                // Returns at once, so this path skips the wrapping at the end of the method.
                return new String(formatter1.format(mValue));
            }
            else
            {
                // Any other letter, such as 'R', falls through to Float.toString.
                formattedValue = java.lang.Float.valueOf(mValue).toString();
            }
        }

        String result = new String(formattedValue);
        return result;
    }

    @Override
    public Boolean equalsValue(Object obj)
    {
        if (obj == null) return Boolean.FalseValue;
        if (!obj.getClass().equals(getClass())) return Boolean.FalseValue;
        // Compares with ==, so a wrapper holding NaN is not equal even to itself, while 0.0 and
        // -0.0 are equal.
        return new Boolean(mValue == ((Single)obj).mValue);
    }

    @Override
    public Int32 hashCodeValue()
    {
        // Float.hashCode is derived from the float's bit pattern.
        Int32 value = new Int32(new java.lang.Float(mValue).hashCode());
        return value;
    }

    //auxiliary methods

    public static Single wrap(java.lang.Float i_value)
    {
        // A null boxed float stays null instead of becoming zero.
        if (i_value == null) return null;
        Single value = new Single(i_value.floatValue());
        return value;
    }

    public static java.lang.Float toFloat(Single i_value)
    {
        if (i_value == null) return null;
        java.lang.Float value = new java.lang.Float(i_value.mValue);
        return value;
    }

    public static Single[] wrapArray(float[] i_value)
    {
        if (i_value == null) return null;
        Single[] value = new Single[(int)i_value.length];
        for (int i = 0; i < i_value.length; i++)
            value[i] = Single.wrap(java.lang.Float.valueOf(i_value[i]));
        return value;
    }

    public static float[] toFloatArray(Single[] i_value)
    {
        if (i_value == null) return null;
        // Each element is unboxed from toFloat's result, so a null element throws
        // NullPointerException, whereas SByte maps null elements to 0.
        float value[] = new float[(int)i_value.length];
        for (int i = 0; i < i_value.length; i++)
            value[i] = Single.toFloat(i_value[i]);
        return value;
    }

    private static final long serialVersionUID = -8335256583151929625L;

    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // The version byte goes first because readObject reads the byte and then the float in this
        // order.
        stream.writeByte(1);//version
        stream.writeFloat(mValue);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        byte v = 0;
        // The version byte lands in v and serves only to move the stream on to the float.
        v = stream.readByte();
        
        mValue = stream.readFloat();
    }

	public String toFormattedString(String format, IFormatProvider provider)
	{
		return formatWith(format, provider);
	}

    public Int32 compareTo2(Object value) { return compareToValue(value); }

	// ---------------------------------------------------------------- the names the parts call these operations by

	// comparisons
	public static Boolean isEqual(Single a, Single b) { return equal(a, b); }
	public static Boolean areEqual(Single a, Single b) { return equal(a, b); }
	public static Boolean opEquality(Single a, Single b) { return equal(a, b); }
	public static Boolean notEqual(Single a, Single b) { return notEquals(a, b); }
	public static Boolean isNotEqual(Single a, Single b) { return notEquals(a, b); }
	public static Boolean opLessThan(Single a, Single b) { return lessThan(a, b); }
	public static Boolean opGreaterThan(Single a, Single b) { return greaterThan(a, b); }
	public static Boolean lessOrEqual(Single a, Single b) { return lessThanOrEqual(a, b); }
	public static Boolean opGreaterThanOrEqual(Single a, Single b) { return greaterThanOrEqual(a, b); }

	// arithmetic
	public static Single opAddition(Single a, Single b) { return add(a, b); }
	public static Single opSubtraction(Single a, Single b) { return subtract(a, b); }
	/**
	 * g and n both multiply; e and l both divide.
	 */
	public static Single g(Single a, Single b) { return multiply(a, b); }
	public static Single n(Single a, Single b) { return multiply(a, b); }
	public static Single e(Single a, Single b) { return divide(a, b); }
	public static Single l(Single a, Single b) { return divide(a, b); }
	public static Single opUnaryNegation(Single v) { return negate(v); }

	// conversions
	public static Single box(float v) { return new Single(v); }
	public static Single fromFloat(float v) { return new Single(v); }
	public static Single valueOfImpl(float v) { return new Single(v); }
	public static Single fromJava(java.lang.Float v) { return wrap(v); }
	public static float toJava(Single v) { return v.mValue; }
	public float floatValue() { return mValue; }
	/**
	 * Changes this in place and returns it; a null argument throws NullPointerException.
	 */
	public Single set(Single v) { mValue = v.mValue; return this; }
	public Single setSingle(Single v) { return set(v); }
	public Single cloneSingle() { return new Single(mValue); }
	/**
	 * a and N both narrow a Double through fromDouble, and x(Byte) converts through fromByte.
	 */
	public static Single a(Double v) { return fromDouble(v); }
	public static Single N(Double v) { return fromDouble(v); }
	public static Single x(Byte v) { return fromByte(v); }

	// instance
	// the gauges' linear scale: c(v) assigns, x(a, b) is a <= b, e(v) negates, a(a, b) adds
	public static Boolean x(Single a, Single b) { return lessThanOrEqual(a, b); }
	/**
	 * Copies through cloneSafely, whereas cloneSingle builds a new instance straight from mValue.
	 */
	public Single cloneValue() { return (Single) cloneSafely(); }

	// other parts' names of the same operations
	public static final Single NaN = new Single(java.lang.Float.NaN);
	public static Single valueOf(Byte v) { return fromByte(v); }
	public static Single valueOf(Int32 v) { return fromInt32(v); }
	/**
	 * Throws ClassCastException for any object that is not a Single.
	 */
	public static float unbox(Object v) { return ((Single) v).mValue; }
	public static float toPrimitive(Single v) { return v.mValue; }
	public float copySingle() { return mValue; }
	public String format(IFormatProvider provider) { return toStringWith(provider); }
}
