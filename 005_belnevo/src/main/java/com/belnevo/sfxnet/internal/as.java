package com.belnevo.sfxnet.internal;

/**
 * The math functions under the obfuscated names the 008 server core's Axis calls them by; each
 * delegates to MathHelper (.NET System.Math).
 */
public final class as
{
	private as()
	{
	}

	public static int a(int a, int b) { return MathHelper.max(a, b); }
	public static double a(double y, double x) { return MathHelper.atan2(y, x); }
	public static double b(double a) { return MathHelper.abs(a); }
	public static int b(int a, int b) { return MathHelper.min(a, b); }
	public static double d(double a, double b) { return MathHelper.max(a, b); }
	public static double e(double a, double b) { return MathHelper.min(a, b); }
	public static double f(double a) { return MathHelper.ceiling(a); }
	public static double f(double x, double y) { return MathHelper.pow(x, y); }
	public static double g(double a) { return MathHelper.cos(a); }
	public static double h(double a) { return MathHelper.exp(a); }
	public static double i(double a) { return MathHelper.floor(a); }
	public static double j(double a) { return MathHelper.log(a); }
	public static double k(double a) { return MathHelper.log10(a); }
	public static double n(double a) { return MathHelper.sin(a); }
	public static int r(int a) { return MathHelper.abs(a); }
}
