package com.belnevo.sfxnet.internal;

/**
 * A text writer into a ScriptBuilder (.NET System.IO.StringWriter): what is written is appended to
 * the builder, which getStringBuilder gives back to read the text.
 */
public class CultureWriter extends TextWriter
{
	private final ScriptBuilder builder;

	public CultureWriter()
	{
		this(new ScriptBuilder());
	}

	public CultureWriter(ScriptBuilder builder)
	{
		this.builder = builder;
	}

	public ScriptBuilder getStringBuilder()
	{
		return builder;
	}

	@Override
	public void write(java.lang.String text)
	{
		builder.append(text);
	}

	@Override
	public java.lang.String toString()
	{
		return builder.toString();
	}
}
