package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

/**
 * .NET's StringBuilder under the name the desktop chart and the gauges use; the text is dx's.
 * v(text), b(c) and q(value) append, a(format, args) appends formatted text, b(index, text)
 * inserts; bn() the length, D(length) cuts or pads to it; n() the text.
 */
public class bg extends dx
{
    public bg()
    {
    }

    public bg(Int32 capacity)
    {
        super(capacity);
    }

    public bg(String value)
    {
        G(value);
    }

    public bg v(String value) { G(value); return this; }

    public bg b(Char c) { q(c); return this; }

    public bg q(java.lang.Object value)
    {
        if (value != null)
        {
            text.append(value.toString());
        }
        return this;
    }

    public bg a(String format, com.belnevo.sfxnet.System.Object... args)
    {
        G(String.format(format, args));
        return this;
    }

    public bg b(Int32 index, String value)
    {
        text.insert(index.mValue, value == null ? "" : value.mValue);
        return this;
    }

    public bg b(Int32 index, Char c) { super.b(index, c); return this; }

    public Int32 bn() { return o(); }

    public void D(Int32 length) { ae(length); }

    public String n() { return toNetText(); }
}
