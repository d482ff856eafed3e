/*
 * Bridges Java Writers and TextWriter in both directions: fromWriter wraps a Writer, and toWriter
 * unwraps an adapter or builds a Writer that forwards to the TextWriter. IOExceptions from the
 * Writer come out as the unchecked IOExceptionWrapper, so callers need no throws clause.
 */
package com.belnevo.sfxnet.internal;

import java.io.IOException;
import java.io.Writer;

/**
 * A Java Writer seen as a TextWriter, and back. Closing the adapter closes the Writer.
 */
public class WriterAdapter extends TextWriter
{
    private final Writer writer;

    private WriterAdapter(Writer writer)
    {
        this.writer = writer;
    }

    public static TextWriter fromWriter(Writer writer)
    {
        // A null Writer gives null rather than an adapter over nothing.
        return writer == null ? null : new WriterAdapter(writer);
    }

    public static TextWriter wrap(Writer writer)
    {
        return fromWriter(writer);
    }

    /**
     * The TextWriter as a Java Writer: the Writer itself when it is an adapter, else a Writer
     * that passes the characters on.
     */
    public static Writer toWriter(final TextWriter text)
    {
        if (text == null)
        {
            return null;
        }
        // Unwrapping an adapter hands back its original Writer, so fromWriter followed by toWriter
        // adds no layers.
        if (text instanceof WriterAdapter)
        {
            return ((WriterAdapter) text).writer;
        }
        return new Writer()
        {
            @Override
            public void write(char[] buffer, int offset, int count)
            {
                // Only this array form is overridden; Writer's other write methods route through
                // it, so each call reaches the TextWriter as one string.
                text.write(new java.lang.String(buffer, offset, count));
            }

            @Override
            public void flush()
            {
                text.flush();
            }

            @Override
            public void close()
            {
                text.close();
            }
        };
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

    @Override
    public void close()
    {
        try
        {
            writer.close();
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }
}
