package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.IOExceptionWrapper;
import com.belnevo.sfxnet.internal.TextReader;

/**
 * The data of a chart read from the file its random data names (RandomData.File): delimited text
 * in the chart's TEXT format, read as StreamMarker reads it.
 */
public class ExpressionDataSource extends StreamMarker
{
	public ExpressionDataSource(String file)
	{
		super(new TextReader(new java.io.StringReader(readFile(file))));
	}

	private static String readFile(String file)
	{
		try
		{
			return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(file)), java.nio.charset.StandardCharsets.UTF_8);
		}
		catch (java.io.IOException e)
		{
			throw new IOExceptionWrapper(e);
		}
	}
}
