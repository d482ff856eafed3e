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

	/** The next value in [0, 1) as the runtime Double (009's point sources call it getRatio). */
	public com.belnevo.sfxnet.System.Double getRatio() { return new com.belnevo.sfxnet.System.Double(nextDouble()); }
}
