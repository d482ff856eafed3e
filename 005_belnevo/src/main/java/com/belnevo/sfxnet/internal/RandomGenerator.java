package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * RandomSource under the name the desktop data providers and the map gallery write; the seeded
 * form gives the same sample values each time for the same seed.
 */
public class RandomGenerator extends RandomSource
{
	public RandomGenerator()
	{
		super();
	}

	public RandomGenerator(Int32 seed)
	{
		super(seed);
	}
}
