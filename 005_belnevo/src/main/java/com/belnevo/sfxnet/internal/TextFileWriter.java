/*
 * Opens the file once, at construction, through a UTF-8 writer, and sends each write, flush and
 * close straight to it; any IOException comes back unchecked, wrapped in IOExceptionWrapper.
 */
package com.belnevo.sfxnet.internal;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Writes a UTF-8 text file, replacing what it held.
 */
public class TextFileWriter extends TextWriter
{
    private final Writer writer;

    public TextFileWriter(java.lang.String path) throws java.io.FileNotFoundException
    {
        // FileOutputStream without append cuts an existing file to empty; a path that cannot be
        // opened throws FileNotFoundException here.
        writer = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8);
    }

    @Override
    public void write(java.lang.String text)
    {
        try
        {
            // OutputStreamWriter may buffer, so text is not sure to reach the file until flush or
            // close.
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

    @Override
    public void close()
    {
        try
        {
            // Closing flushes what is buffered and closes the file stream beneath; a write after
            // this throws.
            writer.close();
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }
}
