package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;

/**
 * .NET's Math under the name the maps and the 009 server call it by; each delegates to MathHelper.
 */
public final class is
{
	private is()
	{
	}

	public static Double B(Double a) { return MathHelper.ceiling(a); }
	public static Double I(Double a) { return MathHelper.sqrt(a); }
	public static Double y(Double a) { return MathHelper.abs(a); }
	public static Int32 br(Int32 a) { return MathHelper.abs(a); }
	public static Int32 M(Int32 a, Int32 b) { return MathHelper.max(a, b); }
	public static Int32 N(Int32 a, Int32 b) { return MathHelper.min(a, b); }
}
