/*
 * Puts each .NET Math member over java.lang.Math for Java primitives and for the runtime's Int16,
 * Int32, Int64, Single and Double. Every method is static and keeps no state. The boxed forms
 * unwrap, call the primitive form and wrap the result. A second group repeats some members under
 * other names.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Single;

/**
 * .NET's System.Math for the runtime's value types and for Java numbers. The parts call it under several names
 * (MathUtil, IntOps, IntMath, MathOps extend it, adding only the short names their callers use). Round is .NET's:
 * halves go to the even neighbour.
 */
public class MathHelper
{

	public static int max(int a, int b)
	{
		return Math.max(a, b);
	}

	public static long max(long a, long b)
	{
		return Math.max(a, b);
	}

	public static double max(double a, double b)
	{
		// Math.max gives NaN when either value is NaN and ranks -0.0 below 0.0; the float, Single
		// and Double forms keep that.
		return Math.max(a, b);
	}

	public static float max(float a, float b)
	{
		return Math.max(a, b);
	}

	public static short max(short a, short b)
	{
		// The shorts are widened to int; the result is one of the two inputs, so narrowing it back
		// cannot change it.
		return (short) Math.max(a, b);
	}

	public static Int16 max(Int16 a, Int16 b)
	{
		// Reads both mValue fields, calls the primitive overload above and wraps a new instance;
		// the arguments are left as they were.
		return new Int16(max(a.mValue, b.mValue));
	}

	public static Int32 max(Int32 a, Int32 b)
	{
		return new Int32(max(a.mValue, b.mValue));
	}

	public static Int64 max(Int64 a, Int64 b)
	{
		return new Int64(max(a.mValue, b.mValue));
	}

	public static Single max(Single a, Single b)
	{
		return new Single(max(a.mValue, b.mValue));
	}

	public static Double max(Double a, Double b)
	{
		return new Double(max(a.mValue, b.mValue));
	}

	public static int min(int a, int b)
	{
		return Math.min(a, b);
	}

	public static long min(long a, long b)
	{
		return Math.min(a, b);
	}

	public static double min(double a, double b)
	{
		return Math.min(a, b);
	}

	public static float min(float a, float b)
	{
		return Math.min(a, b);
	}

	public static short min(short a, short b)
	{
		return (short) Math.min(a, b);
	}

	public static Int16 min(Int16 a, Int16 b)
	{
		return new Int16(min(a.mValue, b.mValue));
	}

	public static Int32 min(Int32 a, Int32 b)
	{
		return new Int32(min(a.mValue, b.mValue));
	}

	public static Int64 min(Int64 a, Int64 b)
	{
		return new Int64(min(a.mValue, b.mValue));
	}

	public static Single min(Single a, Single b)
	{
		return new Single(min(a.mValue, b.mValue));
	}

	public static Double min(Double a, Double b)
	{
		return new Double(min(a.mValue, b.mValue));
	}

	public static int abs(int a)
	{
		// Math.abs returns Integer.MIN_VALUE unchanged, since its positive is out of int range;
		// the long form does the same with Long.MIN_VALUE.
		return Math.abs(a);
	}

	public static long abs(long a)
	{
		return Math.abs(a);
	}

	public static double abs(double a)
	{
		return Math.abs(a);
	}

	public static float abs(float a)
	{
		return Math.abs(a);
	}

	public static short abs(short a)
	{
		// -32768 widens to int, becomes 32768 and narrows back to -32768, so that one short stays
		// negative.
		return (short) Math.abs(a);
	}

	public static Int16 abs(Int16 a)
	{
		return new Int16(abs(a.mValue));
	}

	public static Int32 abs(Int32 a)
	{
		return new Int32(abs(a.mValue));
	}

	public static Int64 abs(Int64 a)
	{
		return new Int64(abs(a.mValue));
	}

	public static Single abs(Single a)
	{
		return new Single(abs(a.mValue));
	}

	public static Double abs(Double a)
	{
		return new Double(abs(a.mValue));
	}

	public static double sqrt(double a)
	{
		return Math.sqrt(a);
	}

	public static Double sqrt(Double a)
	{
		return new Double(sqrt(a.mValue));
	}

	public static double floor(double a)
	{
		return Math.floor(a);
	}

	public static Double floor(Double a)
	{
		return new Double(floor(a.mValue));
	}

	public static double ceiling(double a)
	{
		return Math.ceil(a);
	}

	public static Double ceiling(Double a)
	{
		return new Double(ceiling(a.mValue));
	}

	public static double round(double a)
	{
		// Math.rint takes a half to the even whole number: 2.5 gives 2.0, 3.5 gives 4.0, -2.5
		// gives -2.0.
		return Math.rint(a);
	}

	public static Double round(Double a)
	{
		return new Double(round(a.mValue));
	}

	/** .NET's Math.Round(double, int): to that many decimals, a midpoint going to the even digit. */
	public static Double round(Double a, Int32 digits)
	{
		// NaN and infinity come back as they are, since BigDecimal cannot hold them.
		// BigDecimal(double) takes the exact binary value, so only true midpoints go to even:
		// 0.125 to 2 digits gives 0.12, while 2.675, stored just below it, gives 2.67.
		return java.lang.Double.isNaN(a.mValue) || java.lang.Double.isInfinite(a.mValue) ? new Double(a.mValue) : new Double(new java.math.BigDecimal(a.mValue).setScale(digits.mValue, java.math.RoundingMode.HALF_EVEN).doubleValue());
	}

	public static double sin(double a)
	{
		return Math.sin(a);
	}

	public static Double sin(Double a)
	{
		return new Double(sin(a.mValue));
	}

	public static double cos(double a)
	{
		return Math.cos(a);
	}

	public static Double cos(Double a)
	{
		return new Double(cos(a.mValue));
	}

	public static double tan(double a)
	{
		return Math.tan(a);
	}

	public static Double tan(Double a)
	{
		return new Double(tan(a.mValue));
	}

	public static double asin(double a)
	{
		return Math.asin(a);
	}

	public static Double asin(Double a)
	{
		return new Double(asin(a.mValue));
	}

	public static double acos(double a)
	{
		return Math.acos(a);
	}

	public static Double acos(Double a)
	{
		return new Double(acos(a.mValue));
	}

	public static double atan(double a)
	{
		return Math.atan(a);
	}

	public static Double atan(Double a)
	{
		return new Double(atan(a.mValue));
	}

	public static double exp(double a)
	{
		return Math.exp(a);
	}

	public static Double exp(Double a)
	{
		return new Double(exp(a.mValue));
	}

	public static double log(double a)
	{
		return Math.log(a);
	}

	public static Double log(Double a)
	{
		return new Double(log(a.mValue));
	}

	public static double log10(double a)
	{
		return Math.log10(a);
	}

	public static Double log10(Double a)
	{
		return new Double(log10(a.mValue));
	}

	public static double atan2(double y, double x)
	{
		// The angle of the point (x, y) in radians, from -π to π, with y first: atan2(1, -1) is
		// about 2.36.
		return Math.atan2(y, x);
	}

	public static Double atan2(Double y, Double x)
	{
		return new Double(Math.atan2(y.mValue, x.mValue));
	}

	public static double pow(double a, double b)
	{
		return Math.pow(a, b);
	}

	public static Double pow(Double a, Double b)
	{
		return new Double(Math.pow(a.mValue, b.mValue));
	}

	/** The logarithm of a in the given base. */
	public static double log(double a, double newBase)
	{
		// Both logarithms are natural: log(100, 10) is ln 100 / ln 10, about 2. Base 1 makes the
		// divisor zero, so the result is infinite, or NaN when a is also 1.
		return Math.log(a) / Math.log(newBase);
	}

	public static Double log(Double a, Double newBase)
	{
		return new Double(log(a.mValue, newBase.mValue));
	}

	/** .NET's Math.IEEERemainder: a - b * n, n the integer nearest a / b. */
	public static Double remainder(Double a, Double b)
	{
		// For 5 and 3, 5 / 3 is about 1.67 and the nearest integer is 2, so the result is 5 - 6 =
		// -1, where the % operator gives 2.
		return new Double(Math.IEEEremainder(a.mValue, b.mValue));
	}

	/** Toward zero. */
	public static double truncate(double a)
	{
		// -2.7 takes the ceiling, -2.0; 2.7 takes the floor, 2.0.
		return a < 0 ? Math.ceil(a) : Math.floor(a);
	}

	public static int sign(double a)
	{
		// Math.signum gives -1.0, 0.0 or 1.0, cast to int; NaN stays NaN there, and the cast turns
		// it into 0.
		return (int) Math.signum(a);
	}

	// ---------------------------------------------------------------- the names the parts call these by

	public static int maxInt(int a, int b)
	{
		// These call Math directly rather than the overloads above, with the same results.
		return Math.max(a, b);
	}

	public static int minInt(int a, int b)
	{
		return Math.min(a, b);
	}

	public static int absInt(int a)
	{
		return Math.abs(a);
	}

	public static double maxDouble(double a, double b)
	{
		return Math.max(a, b);
	}

	public static double minDouble(double a, double b)
	{
		return Math.min(a, b);
	}

	public static float maxSingle(float a, float b)
	{
		return Math.max(a, b);
	}

	public static float minSingle(float a, float b)
	{
		return Math.min(a, b);
	}

	/**
	 * The boxed forms under these names defer to max and min above.
	 */
	public static Double maxDouble(Double a, Double b) { return max(a, b); }
	public static Double minDouble(Double a, Double b) { return min(a, b); }
	public static Single maxSingle(Single a, Single b) { return max(a, b); }
	public static Single minSingle(Single a, Single b) { return min(a, b); }

	public static double ceil(double a)
	{
		return Math.ceil(a);
	}

	public static double absolute(double a)
	{
		return Math.abs(a);
	}

	public static double Sqrt(double a)
	{
		return Math.sqrt(a);
	}

	public static double atLeast(double a, double least)
	{
		// Raises a to least when it is below, otherwise keeps it: atLeast(3, 5) is 5 and
		// atLeast(7, 5) is 7.
		return Math.max(a, least);
	}

	public static short atLeast(short a, short least)
	{
		return (short) Math.max(a, least);
	}

	public static double atMost(double a, double most)
	{
		// Lowers a to most when it is above: atMost(9, 5) is 5.
		return Math.min(a, most);
	}

	public static int atMost(int a, int most)
	{
		return Math.min(a, most);
	}

	/** .NET's Math.PI and Math.E as runtime values. */
	public static final Double PI = new Double(Math.PI);
	public static final Double E = new Double(Math.E);
}
