package com.belnevo.sfxnet.internal;

/**
 * A growing text buffer (.NET System.Text.StringBuilder) with composite formatting ("{0}") in a
 * culture, as the server's SVG writer builds its style strings.
 */
public final class ChartStringBuilder extends com.belnevo.sfxnet.System.Object
{
	private final StringBuilder text = new StringBuilder();

	public ChartStringBuilder()
	{
	}

	/** .NET's StringBuilder(value, startIndex, length, capacity): starts with that part of value. */
	public ChartStringBuilder(java.lang.String value, int startIndex, int length, int capacity)
	{
		text.ensureCapacity(capacity);
		text.append(value, startIndex, startIndex + length);
	}

	public ChartStringBuilder append(java.lang.String value)
	{
		text.append(value);
		return this;
	}

	public ChartStringBuilder appendFormat(IFormatProvider provider, java.lang.String format, com.belnevo.sfxnet.System.Object[] args)
	{
		text.append(com.belnevo.sfxnet.System.String.format(provider, format, args));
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

	public java.lang.String toText()
	{
		return text.toString();
	}

	public java.lang.String getText() { return toText(); }

	public char charAt(int index) { return text.charAt(index); }

	public void setCharAt(int index, char value) { text.setCharAt(index, value); }
	/** .NET's StringBuilder.Remove: drops length characters from startIndex. */
	public ChartStringBuilder remove(int startIndex, int length) { text.delete(startIndex, startIndex + length); return this; }
}
