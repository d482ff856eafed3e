package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.String;

/**
 * Converts a ValueRange to and from its text form "start, end" (invariant number format), the form
 * a scale's AutoScaleInterval is saved in.
 */
public class RangeConverter extends com.belnevo.sfxnet.System.Object
{
	public String convertToString(ValueRange range)
	{
		return new String(java.lang.Double.toString(range.getStart().mValue) + ", " + java.lang.Double.toString(range.getEnd().mValue));
	}

	/**
	 * Reads two numbers separated by a comma or a semicolon; any other text throws
	 * ArgumentException.
	 */
	public com.belnevo.sfxnet.System.Object convertFromString(String text)
	{
		java.lang.String[] parts = text.toString().trim().split("\\s*[,;]\\s*");
		if (parts.length != 2)
			throw new com.belnevo.sfxnet.internal.ArgumentException(new String("Error when converting \"" + text + "\" to a range."));
		try
		{
			return new ValueRange(new Double(java.lang.Double.parseDouble(parts[0])), new Double(java.lang.Double.parseDouble(parts[1])));
		}
		catch (NumberFormatException e)
		{
			throw new com.belnevo.sfxnet.internal.ArgumentException(new String("Error when converting \"" + text + "\" to a range."), e);
		}
	}
}
