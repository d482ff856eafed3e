package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

/**
 * A growing text buffer (.NET System.Text.StringBuilder) in the runtime's value types, as the
 * desktop, gauge and server code build text with it: append text, characters, numbers and formatted
 * text; read the length, cut it back, and take the text out.
 */
public class TextBuilder extends com.belnevo.sfxnet.System.Object
{
	final StringBuilder text;

	public TextBuilder()
	{
		text = new StringBuilder();
	}

	public TextBuilder(int capacity)
	{
		text = new StringBuilder(capacity);
	}

	public TextBuilder(Int32 capacity)
	{
		this(capacity.mValue);
	}

	public TextBuilder(java.lang.String value)
	{
		text = new StringBuilder(value == null ? "" : value);
	}

	public TextBuilder(String value)
	{
		this(value == null ? null : value.mValue);
	}

	// appending

	public TextBuilder append(java.lang.String value)
	{
		if (value != null)
			text.append(value);
		return this;
	}

	public TextBuilder append(String value)
	{
		if (value != null)
			text.append(value.mValue);
		return this;
	}

	public TextBuilder append(char c)
	{
		text.append(c);
		return this;
	}

	public TextBuilder append(Char c)
	{
		text.append(c.mValue);
		return this;
	}

	public TextBuilder append(int value)
	{
		text.append(value);
		return this;
	}

	public TextBuilder append(Int32 value)
	{
		text.append(value.mValue);
		return this;
	}

	/** Appends the value's text; null appends nothing. */
	public TextBuilder append(com.belnevo.sfxnet.System.Object value)
	{
		if (value != null)
			text.append(value.toString());
		return this;
	}

	public TextBuilder appendChar(char c)
	{
		return append(c);
	}

	public TextBuilder appendChar(Char c)
	{
		return append(c);
	}

	public TextBuilder appendText(java.lang.String value)
	{
		return append(value);
	}

	public TextBuilder appendInt(int value)
	{
		return append(value);
	}

	public TextBuilder appendFormat(String format, com.belnevo.sfxnet.System.Object... args) { return appendFormat(null, format.mValue, args); }

	public TextBuilder appendFormat(IFormatProvider provider, java.lang.String format, com.belnevo.sfxnet.System.Object... args)
	{
		text.append(String.format(provider, format, args));
		return this;
	}

	// length and text

	public Int32 getLength()
	{
		return new Int32(text.length());
	}

	public void setLength(int length)
	{
		text.setLength(length);
	}

	public void setLength(Int32 length)
	{
		setLength(length.mValue);
	}

	public String toText()
	{
		return new String(text.toString());
	}

	public String build()
	{
		return toText();
	}

	public String asString()
	{
		return toText();
	}

	public String getText()
	{
		return toText();
	}

	@Override
	public java.lang.String toString()
	{
		return text.toString();
	}

	/** The text built so far, as .NET's StringBuilder.ToString gives it (String.format writes an argument so). */
	@Override
	public String getName2()
	{
		return toText();
	}
}
