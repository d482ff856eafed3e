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
		return formatType.getJavaClass().equals(NumberFormatInfo.class) ? this : null;
	}

	public Object duplicate()
	{
		NumberFormatInfo copy = new NumberFormatInfo((NumberFormat) numberFormat.clone());
		copy.percentPositivePattern = percentPositivePattern;
		return copy;
	}
}
