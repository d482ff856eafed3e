package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.OverflowException;

/**
 * A number rounded to a whole one as .NET's Convert.ToInt32 rounds it: to the nearest, halves to
 * the even neighbour (2.5 gives 2, 3.5 gives 4).
 */
public class RoundedValue
{
	private final double value;

	public RoundedValue(Single value)
	{
		this.value = value.mValue;
	}

	public RoundedValue(Double value)
	{
		this.value = value.mValue;
	}

	/** A value outside the Int32 range, or NaN, throws OverflowException. */
	public Int32 toInt32()
	{
		double rounded = Math.rint(this.value);
		if (java.lang.Double.isNaN(rounded) || rounded < Integer.MIN_VALUE || rounded > Integer.MAX_VALUE)
		{
			throw new OverflowException("Value was either too large or too small for an Int32.");
		}
		return new Int32((int) rounded);
	}
}
