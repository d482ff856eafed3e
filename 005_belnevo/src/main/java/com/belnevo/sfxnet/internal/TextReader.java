package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Reads text, a line at a time or all that is left.
 */
public class TextReader extends com.belnevo.sfxnet.System.Object
{
    private final BufferedReader reader;

    public TextReader(Reader reader)
    {
        this.reader = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
    }

    /**
     * The Java reader this one reads from.
     */
    protected java.io.Reader reader()
    {
        return reader;
    }

    /**
     * The next line without its line end, or null at the end of the text.
     */
    public String readLine()
    {
        try
        {
            return String.box(reader.readLine());
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }

    public String readToEnd()
    {
        try
        {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) > 0)
            {
                text.append(buffer, 0, n);
            }
            return new String(text.toString());
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }

    public void close()
    {
        try
        {
            reader.close();
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }

    public void dispose() { close(); }
}
