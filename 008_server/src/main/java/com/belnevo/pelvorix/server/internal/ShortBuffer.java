package com.belnevo.pelvorix.server.internal;

/**
 * An in-memory stream over a buffer of byte values held as shorts (the server core's name of
 * MemoryStream): the command table, personalized settings and output kept for the state service.
 */
public class ShortBuffer extends com.belnevo.sfxnet.internal.MemoryStream
{
	public ShortBuffer()
	{
		super();
	}

	public ShortBuffer(short[] buffer, boolean writable)
	{
		super(buffer, writable);
	}
}
