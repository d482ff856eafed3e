/*
 * Encodes text through an OutputStreamWriter over the stream's output view, so characters can stay
 * buffered in that writer until flush is called. write(String) is the one path to the stream: the
 * character-array and object overloads build a string and pass it there. IOExceptions surface as
 * IOExceptionWrapper.
 */
package com.belnevo.sfxnet.internal;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Writes text into a DataStream in an encoding (UTF-8 unless one is given).
 */
public class StreamWriter extends TextWriter
{
    private final Writer writer;

    public StreamWriter(DataStream stream)
    {
        this(stream, StandardCharsets.UTF_8);
    }

    public StreamWriter(DataStream stream, TextEncoding encoding)
    {
        this(stream, encoding.getCharset());
    }

    public StreamWriter(DataStream stream, Charset encoding)
    {
        writer = new OutputStreamWriter(stream.asOutputStream(), encoding);
    }

    @Override
    public void write(java.lang.String text)
    {
        try
        {
            writer.write(text);
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }

    /** Writes count characters of buffer from index (.NET Write(char[], int, int)). */
    public void write(com.belnevo.sfxnet.System.Char[] buffer, com.belnevo.sfxnet.System.Int32 index, com.belnevo.sfxnet.System.Int32 count)
    {
        StringBuilder text = new StringBuilder(count.mValue);
        for (int i = 0; i < count.mValue; i++)
        {
            // Copies buffer[index] through buffer[index + count - 1]; index 2 and count 3 write
            // the characters at 2, 3 and 4.
            text.append(buffer[index.mValue + i].mValue);
        }
        write(text.toString());
    }

    /** Writes a value's text; null writes nothing (.NET Write(object)). */
    public void writeValue(java.lang.Object value)
    {
        if (value != null)
        {
            write(value.toString());
        }
    }

    @Override
    public void flush()
    {
        try
        {
            // Pushes buffered characters down to the stream; without it, the text written last may
            // not have reached the stream.
            writer.flush();
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }
}
