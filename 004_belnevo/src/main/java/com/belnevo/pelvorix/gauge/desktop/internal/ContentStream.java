package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.internal.MemoryStream;

/**
 * A vector image's content as a stream to read, keeping the bytes it reads from.
 */
public class ContentStream extends MemoryStream
{
	public final Byte[] data;

	public ContentStream(Byte[] data)
	{
		super(data);
		this.data = data;
	}
}
