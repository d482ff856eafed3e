/*
 * Wraps one Java stream per instance: the factories pass one side and leave the other null, and
 * that null decides what each operation does. Reading or writing on the missing side throws
 * NotSupportedException, flush does nothing for an input stream, and IOExceptions from the Java
 * stream are rethrown as IOExceptionWrapper.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A Java InputStream or OutputStream seen as a DataStream: read-only or write-only, no seeking.
 * Closing the adapter closes the Java stream.
 */
public class StreamAdapter extends DataStream
{
    private final InputStream in;
    private final OutputStream out;

    private StreamAdapter(InputStream in, OutputStream out)
    {
        this.in = in;
        this.out = out;
    }

    public static DataStream fromInputStream(InputStream in)
    {
        return new StreamAdapter(in, null);
    }

    public static DataStream fromOutputStream(OutputStream out)
    {
        return new StreamAdapter(null, out);
    }

    @Override
    public int read(byte[] buffer, int offset, int count)
    {
        if (in == null)
        {
            throw new NotSupportedException("The stream does not support reading.");
        }
        try
        {
            // Keeps reading until count bytes are in or the stream ends, because one
            // InputStream.read may return fewer; count 10 served as 4 then 6 gives 10, and a
            // stream that ends after 4 gives 4. At the end of the stream it returns 0, not -1.
            int total = 0;
            while (total < count)
            {
                int n = in.read(buffer, offset + total, count - total);
                if (n < 0)
                {
                    break;
                }
                total += n;
            }
            return total;
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count)
    {
        if (out == null)
        {
            throw new NotSupportedException("The stream does not support writing.");
        }
        try
        {
            out.write(buffer, offset, count);
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }

    @Override
    public Boolean canRead()
    {
        return new Boolean(in != null);
    }

    @Override
    public Boolean canWrite()
    {
        return new Boolean(out != null);
    }

    @Override
    public Boolean canSeek()
    {
        // Always false, since an InputStream or OutputStream offers no position to move to.
        return new Boolean(false);
    }

    @Override
    public void flush()
    {
        if (out != null)
        {
            try
            {
                out.flush();
            }
            catch (IOException e)
            {
                throw new IOExceptionWrapper(e);
            }
        }
    }

    @Override
    public void close()
    {
        // Closes whichever side is present; the factories set only one of them.
        try
        {
            if (in != null)
            {
                in.close();
            }
            if (out != null)
            {
                out.close();
            }
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }
}
