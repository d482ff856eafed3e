package com.belnevo.sfxnet.internal;

/** MathHelper under the name the version-7 server calls it by, with that part's angle helpers. */
public class MathUtil extends MathHelper
{
	public static double toRadians(double degrees) { return Math.toRadians(degrees); }
	public static double toDegrees(double radians) { return Math.toDegrees(radians); }
	/** The number of bits needed to write n (0 for 0). */
	public static int bitLength(int n) { return 32 - Integer.numberOfLeadingZeros(n); }
	/** The larger of the two, as the other parts' copies widen a box to hold another. */
	public static int merge(int a, int b) { return Math.max(a, b); }
	public static double maxOf(double a, double b) { return Math.max(a, b); }
}
