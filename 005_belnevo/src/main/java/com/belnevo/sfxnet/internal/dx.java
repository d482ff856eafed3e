package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

/**
 * .NET's StringBuilder under the name the maps and the 009 server use: G(text), q(c), d(chars) and
 * a(c, repeat) append; a(index, c) replaces the character at index, b(index, c) inserts one there;
 * o() the length, ae(length) cuts or pads with NULs to it; K() the text.
 */
public class dx extends com.belnevo.sfxnet.System.Object
{
    protected final StringBuilder text;

    public dx()
    {
        text = new StringBuilder();
    }

    public dx(Int32 capacity)
    {
        text = new StringBuilder(capacity.mValue);
    }

    public dx G(String value)
    {
        if (value != null)
        {
            text.append(value.mValue);
        }
        return this;
    }

    public dx q(Char c)
    {
        text.append(c.mValue);
        return this;
    }

    public dx d(Char[] chars)
    {
        for (Char c : chars)
        {
            text.append(c.mValue);
        }
        return this;
    }

    public dx a(Char c, Int32 repeatCount)
    {
        for (int i = 0; i < repeatCount.mValue; i++)
        {
            text.append(c.mValue);
        }
        return this;
    }

    public void a(Int32 index, Char c)
    {
        text.setCharAt(index.mValue, c.mValue);
    }

    public dx b(Int32 index, Char c)
    {
        text.insert(index.mValue, c.mValue);
        return this;
    }

    public Int32 o()
    {
        return new Int32(text.length());
    }

    public void ae(Int32 length)
    {
        text.setLength(length.mValue);
    }

    public String toNetText()
    {
        return new String(text.toString());
    }

    @Override
    public java.lang.String toString()
    {
        return text.toString();
    }
}
