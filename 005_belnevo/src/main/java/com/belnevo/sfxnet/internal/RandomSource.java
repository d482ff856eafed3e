package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;

/**
 * Random numbers for the desktop chart and the gauges (.NET's System.Random with a time seed):
 * next(max) gives 0 up to but not including max, nextDouble 0 up to but not including 1.
 */
public class RandomSource extends com.belnevo.sfxnet.System.Object
{
	private final java.util.Random random;

	public RandomSource()
	{
		random = new java.util.Random();
	}

	/** A generator that gives the same numbers for the same seed. */
	public RandomSource(Int32 seed)
	{
		random = new java.util.Random(seed.mValue);
	}

	/** A max of 0 gives 0, as .NET does. */
	public Int32 next(Int32 max)
	{
		return new Int32(max.mValue == 0 ? 0 : random.nextInt(max.mValue));
	}

	public Double nextDouble()
	{
		return new Double(random.nextDouble());
	}
}
