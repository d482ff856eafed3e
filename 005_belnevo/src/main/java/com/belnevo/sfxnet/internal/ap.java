package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * .NET's Math under the name the desktop chart, the gauges and the statistical extension call it
 * by; each delegates to MathHelper. a/b Max/Min of Int32, d/e Max/Min of Double, D Max of Single,
 * c and y Abs, f Pow, g Ceiling, i Exp, k Log, p Sqrt, a(value, digits) Round to digits (halves to
 * even), aL is Pi.
 */
public final class ap
{
	private ap()
	{
	}

	public static final Double aL = new Double(Math.PI);

	public static Int32 a(Int32 a, Int32 b) { return MathHelper.max(a, b); }
	public static Int32 b(Int32 a, Int32 b) { return MathHelper.min(a, b); }
	public static Double d(Double a, Double b) { return MathHelper.max(a, b); }
	public static Double e(Double a, Double b) { return MathHelper.min(a, b); }
	public static Single D(Single a, Single b) { return MathHelper.max(a, b); }
	public static Double c(Double a) { return MathHelper.abs(a); }
	public static Int32 y(Int32 a) { return MathHelper.abs(a); }
	public static Double f(Double x, Double y) { return MathHelper.pow(x, y); }
	public static Double g(Double a) { return MathHelper.ceiling(a); }
	public static Double i(Double a) { return MathHelper.exp(a); }
	public static Double k(Double a) { return MathHelper.log(a); }
	public static Double p(Double a) { return MathHelper.sqrt(a); }

	public static Double a(Double value, Int32 digits)
	{
		if (java.lang.Double.isNaN(value.mValue) || java.lang.Double.isInfinite(value.mValue))
		{
			return new Double(value.mValue);
		}
		return new Double(new BigDecimal(value.mValue).setScale(digits.mValue, RoundingMode.HALF_EVEN).doubleValue());
	}
}
