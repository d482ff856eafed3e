package com.belnevo.sfxnet.internal;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the UTF-8 text of a runtime stream (.NET's StreamReader), a line at a time or all that is
 * left; closing it closes the stream.
 */
public class LineReader extends TextReader
{
	private final DataStream stream;

	public LineReader(DataStream stream)
	{
		super(new InputStreamReader(new InputStreamSource(stream).toInputStream(), StandardCharsets.UTF_8));
		this.stream = stream;
	}

	@Override
	public void close()
	{
		super.close();
		this.stream.close();
	}
}
