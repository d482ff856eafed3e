package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Int32;

import java.io.FileInputStream;
import java.io.IOException;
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

	/** Reads the UTF-8 text of the file at path. */
	public StreamReader(com.belnevo.sfxnet.System.String path)
	{
		super(open(path.mValue));
	}

	private static InputStreamReader open(java.lang.String path)
	{
		try
		{
			return new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8);
		}
		catch (java.io.FileNotFoundException e)
		{
			throw new FileNotFoundException(e.getMessage());
		}
	}

	/** Reads up to count characters into buffer from index; 0 at the end of the text. */
	public Int32 read(Char[] buffer, Int32 index, Int32 count)
	{
		try
		{
			char[] chars = new char[count.mValue];
			int n = reader().read(chars, 0, count.mValue);
			if (n < 0)
			{
				return new Int32(0);
			}
			for (int i = 0; i < n; i++)
			{
				buffer[index.mValue + i] = new Char(chars[i]);
			}
			return new Int32(n);
		}
		catch (IOException e)
		{
			throw new IOExceptionWrapper(e);
		}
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
