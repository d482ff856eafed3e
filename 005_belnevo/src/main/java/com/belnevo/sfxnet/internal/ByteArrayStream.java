package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Byte;

/**
 * The gauges' name for a read-only MemoryStream over a byte array (an image's bytes being parsed).
 */
public class ByteArrayStream extends MemoryStream
{
	public ByteArrayStream(Byte[] data)
	{
		super(data, false);
	}
}
