package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;

/** MathHelper under the name the gauges and the desktop chart call it by, with their short names. */
public class IntMath extends MathHelper
{
	public static Double p(Double a) { return sqrt(a); }
	public static Double o(Double a) { return sin(a); }
	public static Double h(Double a) { return cos(a); }
	public static Double j(Double a) { return floor(a); }
	// Same letters as IntOps (a max of two Int32), and the tangent pair the ellipse math of AngleMath uses.
	public static Int32 a(Int32 a, Int32 b) { return max(a, b); }
	public static Double f(Double a) { return atan(a); }
	public static Double q(Double a) { return tan(a); }
	public static Double g(Double a) { return ceiling(a); }
	public static Double c(Double a) { return abs(a); }
	public static Int32 y(Int32 a) { return abs(a); }
	public static Double a(Double y, Double x) { return atan2(y, x); }
	public static Int32 subtract(Int32 a, int b) { return new Int32(a.mValue - b); }
	/** subtract with overflow checked (an OverflowException past Int32's range). */
	public static Int32 subtractChecked(Int32 a, int b) { try { return new Int32(Math.subtractExact(a.mValue, b)); } catch (ArithmeticException e) { throw new OverflowException(); } }
}
