package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

/**
 * TextBuilder under the name the desktop and server writers use, with the further StringBuilder
 * members they call: characters set or inserted at a position, a character repeated, a run of
 * characters, and the length as the runtime's Int32.
 */
public class TextBuffer extends TextBuilder
{
	public TextBuffer()
	{
		super();
	}

	public TextBuffer(int capacity)
	{
		super(capacity);
	}

	public TextBuffer(Int32 capacity)
	{
		super(capacity);
	}

	public TextBuffer append(Char[] chars)
	{
		for (Char c : chars)
			text.append(c.mValue);
		return this;
	}

	public TextBuffer appendString(String value)
	{
		append(value);
		return this;
	}

	public TextBuffer appendRepeated(Char c, Int32 count)
	{
		for (int i = 0; i < count.mValue; i++)
			text.append(c.mValue);
		return this;
	}

	public TextBuffer appendFormat(IFormatProvider provider, String format, com.belnevo.sfxnet.System.Object[] args)
	{
		text.append(String.format(provider, format, args).mValue);
		return this;
	}

	public TextBuffer insert(Int32 index, Char c)
	{
		text.insert(index.mValue, c.mValue);
		return this;
	}

	public void setCharAt(Int32 index, Char c)
	{
		text.setCharAt(index.mValue, c.mValue);
	}

	public Int32 length()
	{
		return getLength();
	}

	public String toSfxString()
	{
		return toText();
	}
}
