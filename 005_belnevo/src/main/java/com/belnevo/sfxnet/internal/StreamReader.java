package com.belnevo.sfxnet.internal;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * .NET's StreamReader: reads the UTF-8 text of a runtime stream, a line at a time or all that is
 * left; closing it closes the stream. File.openText gives one that reads a file.
 */
public class StreamReader extends TextReader
{
	private DataStream stream;

	public StreamReader(DataStream stream)
	{
		super(new InputStreamReader(stream.asInputStream(), StandardCharsets.UTF_8));
		this.stream = stream;
	}

	protected StreamReader(Reader reader)
	{
		super(reader);
	}

	@Override
	public void close()
	{
		super.close();
		if (this.stream != null)
		{
			this.stream.close();
		}
	}
}
