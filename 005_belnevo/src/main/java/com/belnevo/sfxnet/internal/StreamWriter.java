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

    @Override
    public void flush()
    {
        try
        {
            writer.flush();
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }
}
