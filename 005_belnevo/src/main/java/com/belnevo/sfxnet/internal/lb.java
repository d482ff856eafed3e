package com.belnevo.sfxnet.internal;

/**
 * .NET's Math under the name the 002 server and the annotation extension call it by; each
 * delegates to MathHelper. k is Min, j is Max, ce is Abs, w is Round (halves to even).
 */
public final class lb
{
	private lb()
	{
	}

	public static int k(int a, int b) { return MathHelper.min(a, b); }
	public static int j(int a, int b) { return MathHelper.max(a, b); }
	public static int ce(int a) { return MathHelper.abs(a); }
	public static double w(double a) { return MathHelper.round(a); }
}
