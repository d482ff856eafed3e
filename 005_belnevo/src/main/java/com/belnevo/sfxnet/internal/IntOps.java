/*
 * Renames MathHelper's static helpers; each method forwards to the inherited overload that matches
 * its argument types, so Double arguments take the floating version and Int32 arguments the
 * integer one. What happens on null or out-of-range input is decided in MathHelper.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;

/** MathHelper under the name the desktop chart calls it by, with that part's short names. */
public class IntOps extends MathHelper
{
	public static Double absValue(Double a) { return abs(a); }
	/**
	 * Same letter and result as IntMath.y, so code using either class gets the same value.
	 */
	public static Int32 y(Int32 a) { return abs(a); }
	public static Int32 absInt32(Int32 a) { return abs(a); }
	public static Double maxOf(Double a, Double b) { return max(a, b); }
	public static Int32 maxOf(Int32 a, Int32 b) { return max(a, b); }
	public static Double minOf(Double a, Double b) { return min(a, b); }
	public static Int32 minOf(Int32 a, Int32 b) { return min(a, b); }
	public static Int32 maxInt(Int32 a, Int32 b) { return max(a, b); }
	public static Int32 minInt(Int32 a, Int32 b) { return min(a, b); }
	public static Double f(Double a, Double b) { return pow(a, b); }
	public static Double j(Double a) { return floor(a); }
	public static Double root(Double a) { return sqrt(a); }
	/**
	 * Unlike the rest this goes to Int32.subtract, not MathHelper, and takes two Int32 values,
	 * where IntMath.subtract takes an Int32 and an int.
	 */
	public static Int32 subtract(Int32 a, Int32 b) { return Int32.subtract(a, b); }
}
