package com.belnevo.sfxnet.internal;

/**
 * The server's random numbers (.NET System.Random as the server uses it, with Java's primitive
 * results): the same seed gives the same sequence, which the sample data of a gallery relies on.
 */
public class PseudoRandom extends java.util.Random
{
	private static final long serialVersionUID = 1L;

	public PseudoRandom()
	{
	}

	public PseudoRandom(int seed)
	{
		super(seed);
	}
}
