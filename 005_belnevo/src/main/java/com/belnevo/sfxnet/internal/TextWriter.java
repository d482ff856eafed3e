/*
 * Funnels every text, character, line and formatted overload into the single abstract
 * write(java.lang.String) that a subclass implements. Wrapper strings are unwrapped to their Java
 * text, and a null wrapper writes nothing. Line writes append getNewLine after the text, and
 * formatted writes build the text with String.format first. close only calls flush, which does
 * nothing here.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.String;

/**
 * Writes text. Subclasses say where the characters go; lines end with the platform's line
 * separator, and formatted lines take .NET composite formats ("{0}", "{{").
 */
public abstract class TextWriter extends com.belnevo.sfxnet.System.Object
{
    public abstract void write(java.lang.String text);

    public void write(String text)
    {
        if (text != null)
        {
            write(text.mValue);
        }
    }

    public void writeChar(char c)
    {
        write(java.lang.String.valueOf(c));
    }

    public void writeChar(Char c)
    {
        writeChar(c.mValue);
    }

    public void writeText(String text)
    {
        write(text);
    }

    public void writeText(java.lang.String text)
    {
        if (text != null)
        {
            write(text);
        }
    }

    public void writeString(String text)
    {
        write(text);
    }

    public String getNewLine()
    {
        return Environment.getNewLine();
    }

    /**
     * The separator comes through getNewLine, so a subclass that overrides it changes the ending
     * of every writeLine overload.
     */
    public void writeLine()
    {
        write(getNewLine());
    }

    public void writeLine(java.lang.String text)
    {
        write(text);
        writeLine();
    }

    public void writeLine(String text)
    {
        write(text);
        writeLine();
    }

    /**
     * The Java format is wrapped as a String so that String.format's composite rules apply:
     * "{0}={1}" with 3 and 4 writes "3=4".
     */
    public void writeFormat(java.lang.String format, com.belnevo.sfxnet.System.Object... args) { write(String.format(new String(format), args)); }

    public void writeFormattedLine(java.lang.String format, com.belnevo.sfxnet.System.Object... args)
    {
        writeLine(String.format(new String(format), args));
    }

    public void write(TextBuilder text) { write(text.toString()); }

    public void writeLineFormat(String format, com.belnevo.sfxnet.System.Object... args) { writeLine(String.format(format, args)); }

    public void writeLineFormatArray(String format, com.belnevo.sfxnet.System.Object[] args) { writeLine(String.format(format, args)); }

    public void flush()
    {
    }

    /**
     * A subclass that overrides flush gets it run on close; this base holds no buffer of its own.
     */
    public void close()
    {
        flush();
    }
}
