package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A file opened as a stream (.NET's FileStream), as File.Create gives it to the maps' loader:
 * the file is created or emptied, d(buffer, offset, count) writes, aJ() closes.
 */
public class hi extends DataStream
{
    private final RandomAccessFile file;

    public hi(String path)
    {
        try
        {
            file = new RandomAccessFile(path.mValue, "rw");
            file.setLength(0);
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }

    public void d(Byte[] buffer, Int32 offset, Int32 count)
    {
        write(buffer, offset, count);
    }

    public void aJ()
    {
        close();
    }

    @Override
    public int read(byte[] buffer, int offset, int count)
    {
        try
        {
            int n = file.read(buffer, offset, count);
            return n < 0 ? 0 : n;
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count)
    {
        try
        {
            file.write(buffer, offset, count);
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }

    @Override
    public Boolean canRead()
    {
        return new Boolean(true);
    }

    @Override
    public Boolean canWrite()
    {
        return new Boolean(true);
    }

    @Override
    public Boolean canSeek()
    {
        return new Boolean(true);
    }

    @Override
    public void close()
    {
        try
        {
            file.close();
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }
}
