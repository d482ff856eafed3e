package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

/**
 * .NET's StreamWriter under the name the maps and the 009 server use, writing into an nx: A(text)
 * writes, b(chars, index, count) writes characters, w(value) writes a value's text, u(text) and
 * d(format, args) write a line, cW() flushes, aJ() closes. All of it is StreamWriter's.
 */
public class oc extends StreamWriter
{
    public oc(Stream stream)
    {
        super(stream);
    }

    public oc(Stream stream, TextEncoding encoding)
    {
        super(stream, encoding);
    }

    public void A(String text) { write(text); }

    public void b(Char[] buffer, Int32 index, Int32 count)
    {
        StringBuilder text = new StringBuilder(count.mValue);
        for (int i = 0; i < count.mValue; i++)
        {
            text.append(buffer[index.mValue + i].mValue);
        }
        write(text.toString());
    }

    public void w(java.lang.Object value)
    {
        if (value != null)
        {
            write(value.toString());
        }
    }

    public void u(String text) { writeLine(text); }

    public void d(String format, com.belnevo.sfxnet.System.Object... args) { writeFormattedLine(format.mValue, args); }

    public void cW() { flush(); }

    public void aJ() { close(); }

    public static Boolean a(oc x, oc y) { return new Boolean(x == y); }
}
