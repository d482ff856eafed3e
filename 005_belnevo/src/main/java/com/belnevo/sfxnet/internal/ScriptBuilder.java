package com.belnevo.sfxnet.internal;

/**
 * A growing text buffer (.NET System.Text.StringBuilder) under the name the server's web and
 * script code uses: append text or characters, composite formatting ("{0}") with or without a
 * culture, insert, and the length that can be cut back.
 */
public class ScriptBuilder extends com.belnevo.sfxnet.System.Object
{
	private final StringBuilder text;

	public ScriptBuilder()
	{
		text = new StringBuilder();
	}

	public ScriptBuilder(int capacity)
	{
		text = new StringBuilder(capacity);
	}

	public ScriptBuilder(java.lang.String value)
	{
		text = new StringBuilder(value == null ? "" : value);
	}

	public ScriptBuilder append(java.lang.String value)
	{
		if (value != null)
			text.append(value);
		return this;
	}

	public ScriptBuilder append(com.belnevo.sfxnet.System.String value)
	{
		if (value != null)
			text.append(value.mValue);
		return this;
	}

	public ScriptBuilder append(char c)
	{
		text.append(c);
		return this;
	}

	public ScriptBuilder appendFormat(java.lang.String format, com.belnevo.sfxnet.System.Object... args)
	{
		text.append(com.belnevo.sfxnet.System.String.Format(format, args));
		return this;
	}

	public ScriptBuilder appendFormat(IFormatProvider provider, java.lang.String format, com.belnevo.sfxnet.System.Object... args)
	{
		text.append(com.belnevo.sfxnet.System.String.format(provider, format, args));
		return this;
	}

	public ScriptBuilder insert(int index, char c)
	{
		text.insert(index, c);
		return this;
	}

	public int getLength()
	{
		return text.length();
	}

	public void setLength(int length)
	{
		text.setLength(length);
	}

	@Override
	public java.lang.String toString()
	{
		return text.toString();
	}
}
