/*
 * Answers .NET NumberFormatInfo queries from one Java NumberFormat. Separators and the currency
 * symbol are read from, and written back into, that format's DecimalFormatSymbols, so later
 * formatting through getNumberFormat() shows the change. The percent, currency-negative and
 * number-negative patterns are kept as plain ints, and only the number-negative one also changes
 * the format's affixes. A format that is not a DecimalFormat falls back to the default locale's
 * symbols, and the setters then leave its symbols untouched.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

/**
 * .NET's NumberFormatInfo over a Java NumberFormat: the culture's separators and symbols, read from the
 * format's DecimalFormatSymbols.
 */
public class NumberFormatInfo extends Object implements FormatProvider, ICloneable, Serializable
{
	private static final long serialVersionUID = 1L;

	private NumberFormat numberFormat;

	/** .NET's PercentPositivePattern: 0 "n %", 1 "n%", 2 "%n". */
	private int percentPositivePattern;

	public NumberFormatInfo()
	{
		// Starts from the default locale's general-purpose number format.
		this(NumberFormat.getInstance());
	}

	public NumberFormatInfo(NumberFormat numberFormat)
	{
		this.numberFormat = numberFormat;
	}

	public NumberFormat getNumberFormat()
	{
		return numberFormat;
	}

	private DecimalFormatSymbols symbols()
	{
		// DecimalFormat hands back a copy of its symbols, so each setter below must pass the
		// changed copy back through setDecimalFormatSymbols, or the edit is lost.
		if (numberFormat instanceof DecimalFormat)
		{
			return ((DecimalFormat) numberFormat).getDecimalFormatSymbols();
		}
		return DecimalFormatSymbols.getInstance();
	}

	public String getCurrencySymbol()
	{
		return new String(symbols().getCurrencySymbol());
	}

	public String getDecimalSeparator()
	{
		return new String(java.lang.String.valueOf(symbols().getDecimalSeparator()));
	}

	/** Empty when the format groups no digits. */
	public String getNumberGroupSeparator()
	{
		return new String(numberFormat.isGroupingUsed() ? java.lang.String.valueOf(symbols().getGroupingSeparator()) : "");
	}

	public void setPercentStyle(int pattern)
	{
		percentPositivePattern = pattern;
	}

	public void setPercentPattern(Int32 pattern)
	{
		setPercentStyle(pattern.mValue);
	}

	public Type getType()
	{
		return Type.fromClass(getClass());
	}

	public Object getFormat(Type formatType)
	{
		// Matches the class exactly, so a request for a subclass or any other type gets null.
		return formatType.getJavaClass().equals(NumberFormatInfo.class) ? this : null;
	}

	public Object duplicate()
	{
		// The cloned format gives the copy its own symbols and grouping, so setters on one object
		// leave the other alone.
		NumberFormatInfo copy = new NumberFormatInfo((NumberFormat) numberFormat.clone());
		copy.percentPositivePattern = percentPositivePattern;
		copy.currencyNegativePattern = currencyNegativePattern;
		copy.numberNegativePattern = numberNegativePattern;
		return copy;
	}

	/** .NET's CurrencyNegativePattern (0 "($n)", 1 "-$n", ...) and NumberNegativePattern (0 "(n)", 1 "-n", ...). */
	private int currencyNegativePattern = 0;
	private int numberNegativePattern = 1;

	/** The separator that groups currency digits: the culture's grouping separator. */
	public java.lang.String getCurrencyGroupSeparator()
	{
		return java.lang.String.valueOf(symbols().getGroupingSeparator());
	}

	/** Sets the separator that groups digits; an empty one turns grouping off. */
	public void setNumberGroupSeparator(java.lang.String value)
	{
		// Only the first character is used, so setting ", " groups with ','. A null or empty value
		// just turns grouping off.
		numberFormat.setGroupingUsed(value != null && value.length() > 0);
		if (value != null && value.length() > 0 && numberFormat instanceof DecimalFormat)
		{
			DecimalFormatSymbols changed = symbols();
			changed.setGroupingSeparator(value.charAt(0));
			((DecimalFormat) numberFormat).setDecimalFormatSymbols(changed);
		}
	}

	public void setCurrencySymbol(java.lang.String value)
	{
		if (numberFormat instanceof DecimalFormat)
		{
			DecimalFormatSymbols changed = symbols();
			changed.setCurrencySymbol(value);
			((DecimalFormat) numberFormat).setDecimalFormatSymbols(changed);
		}
	}

	public int getCurrencyNegativePattern()
	{
		return currencyNegativePattern;
	}

	public void setCurrencyNegativePattern(int pattern)
	{
		currencyNegativePattern = pattern;
	}

	public int getNumberNegativePattern()
	{
		return numberNegativePattern;
	}

	/** Pattern 0 writes negative numbers in parentheses, any other with a leading minus sign. */
	public void setNumberNegativePattern(int pattern)
	{
		numberNegativePattern = pattern;
		// Only 0 versus non-zero matters here. With pattern 0, -5 formats as "(5)"; with 1 or 2,
		// it formats as "-5" using the culture's minus sign.
		if (numberFormat instanceof DecimalFormat)
		{
			((DecimalFormat) numberFormat).setNegativePrefix(pattern == 0 ? "(" : java.lang.String.valueOf(symbols().getMinusSign()));
			((DecimalFormat) numberFormat).setNegativeSuffix(pattern == 0 ? ")" : "");
		}
	}
}
