package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Labeling.NiceNumberCalculatorOption;
import com.belnevo.sfxnet.System.Double;

/**
 * Rounds a value to a "nice" number: 1, 2 or 5 times a power of ten.
 */
public final class NiceNumberCalculator
{
	private static final double[] MANTISSAS = { 1.0, 2.0, 5.0, 10.0 };

	private NiceNumberCalculator()
	{
	}

	/**
	 * With None, the smallest nice number whose magnitude is at least |value|, with the sign of
	 * value (0 stays 0). With AbsoluteGreaterThanMinValue, the smallest positive nice number
	 * strictly greater than |value|: 0 gives 1, 5 and -5 give 10, 7 gives 10, 0.3 gives 0.5.
	 */
	public static Double calculate(Double value, NiceNumberCalculatorOption.Underlying option)
	{
		double v = Math.abs(value.mValue);
		boolean strictlyGreater = option.mValue == NiceNumberCalculatorOption.AbsoluteGreaterThanMinValue.mUnderlyingValue.mValue;

		if (v == 0.0)
			return new Double(strictlyGreater ? 1.0 : 0.0);

		double power = Math.pow(10.0, Math.floor(Math.log10(v)));
		double nice = power * 10.0;
		for (double mantissa : MANTISSAS)
		{
			double candidate = mantissa * power;
			if (strictlyGreater ? candidate > v : candidate >= v)
			{
				nice = candidate;
				break;
			}
		}

		if (strictlyGreater || value.mValue > 0.0)
			return new Double(nice);
		return new Double(-nice);
	}
}
