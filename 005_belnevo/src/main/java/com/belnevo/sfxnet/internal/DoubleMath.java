package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Double;

/** MathHelper under the gauge's name, with the ends of a min/max pair in either order. */
public class DoubleMath extends MathHelper
{
	/** The lower end of the pair (where a range starts on an ascending scale). */
	public static Double span(double min, double max)
	{
		return new Double(Math.min(min, max));
	}

	/** The upper end of the pair. */
	public static Double absoluteSpan(double min, double max)
	{
		return new Double(Math.max(min, max));
	}
}
