package com.belnevo.sfxnet.internal;

import java.io.IOException;
import java.io.InputStream;

/**
 * A readable source over a runtime stream, from which a StreamXmlReader parses: reads go to the
 * stream from its current position. Disposing ends the reads; the stream itself stays open for its
 * owner to dispose.
 */
public class InputStreamSource extends com.belnevo.sfxnet.System.Object
{
	private DataStream stream;

	public InputStreamSource(DataStream stream)
	{
		this.stream = stream;
	}

	/** The source as a Java input stream; reading it after dispose throws IOException. */
	public InputStream toInputStream()
	{
		return new InputStream()
		{
			@Override
			public int read() throws IOException
			{
				byte[] one = new byte[1];
				return read(one, 0, 1) <= 0 ? -1 : one[0] & 0xFF;
			}

			@Override
			public int read(byte[] buffer, int offset, int count) throws IOException
			{
				if (InputStreamSource.this.stream == null)
					throw new IOException("The source is disposed.");
				if (count == 0)
					return 0;
				int read = InputStreamSource.this.stream.read(buffer, offset, count);
				return read <= 0 ? -1 : read;
			}
		};
	}

	public void dispose()
	{
		this.stream = null;
	}
}
