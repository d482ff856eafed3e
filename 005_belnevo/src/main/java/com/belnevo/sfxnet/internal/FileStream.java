/*
 * Wraps a RandomAccessFile as a DataStream. The constructor checks the FileMode against whether
 * the file exists and whether write access was asked, opens the file read-only or read-write, then
 * empties it or moves to its end as the mode says. The readable and writable flags fixed there
 * gate read and write, while length and position go straight to the RandomAccessFile. Every
 * IOException is rethrown as IOExceptionWrapper.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A file read and written as a stream, opened as the FileMode says.
 */
public class FileStream extends DataStream
{
    private final RandomAccessFile file;
    private final boolean readable;
    private final boolean writable;

    public FileStream(com.belnevo.sfxnet.System.String path, FileMode.Underlying mode, FileAccess.Underlying access)
    {
        this(path.mValue, mode, access);
    }

    /** Makes or empties the file and opens it for reading and writing (FileMode.Create, FileAccess.ReadWrite). */
    public FileStream(com.belnevo.sfxnet.System.String path)
    {
        this(path, FileMode.Create.mUnderlyingValue, FileAccess.ReadWrite.mUnderlyingValue);
    }

    /**
     * CreateNew fails on an existing file, Open and Truncate on a missing one; Create and Truncate
     * empty the file, Append starts at its end.
     */
    public FileStream(java.lang.String path, FileMode.Underlying mode, FileAccess.Underlying access)
    {
        // Each flag is true when access shares a bit with that FileAccess member's value, so an
        // access holding both bits sets both.
        readable = (access.mValue & FileAccess.Read.mUnderlyingValue.mValue) != 0;
        writable = (access.mValue & FileAccess.Write.mUnderlyingValue.mValue) != 0;
        File f = new File(path);
        int m = mode.mValue;
        if (m == FileMode.CreateNew.mUnderlyingValue.mValue && f.exists())
        {
            throw new IOExceptionWrapper(new IOException("The file '" + path + "' already exists."));
        }
        if ((m == FileMode.Open.mUnderlyingValue.mValue || m == FileMode.Truncate.mUnderlyingValue.mValue) && !f.exists())
        {
            throw new FileNotFoundException("Could not find file '" + path + "'.");
        }
        // Only Open and OpenOrCreate can leave the file as it is; the other modes make, empty or
        // append to it, so without write access they are refused before anything is opened.
        if (!writable && m != FileMode.Open.mUnderlyingValue.mValue && m != FileMode.OpenOrCreate.mUnderlyingValue.mValue)
        {
            throw new ArgumentException("The file mode needs write access.");
        }
        try
        {
            // Mode "rw" makes a missing file, which is how Create, CreateNew, OpenOrCreate and
            // Append get a new one; "r" fails on a missing file, so read-only OpenOrCreate of a
            // missing file ends in FileNotFoundException.
            file = new RandomAccessFile(f, writable ? "rw" : "r");
            if (m == FileMode.Create.mUnderlyingValue.mValue || m == FileMode.Truncate.mUnderlyingValue.mValue)
            {
                file.setLength(0);
            }
            if (m == FileMode.Append.mUnderlyingValue.mValue)
            {
                // Append puts the position after the last byte, for example at 120 in a 120-byte
                // file; setPosition can still move it back.
                file.seek(file.length());
            }
        }
        catch (java.io.FileNotFoundException e)
        {
            throw new FileNotFoundException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int count)
    {
        if (!readable)
        {
            throw new NotSupportedException("The stream does not support reading.");
        }
        try
        {
            int n = file.read(buffer, offset, count);
            // RandomAccessFile gives -1 at end of file; this returns 0 instead, so callers read
            // until they get 0.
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
        if (!writable)
        {
            throw new NotSupportedException("The stream does not support writing.");
        }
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
        return new Boolean(readable);
    }

    @Override
    public Boolean canWrite()
    {
        return new Boolean(writable);
    }

    @Override
    public Boolean canSeek()
    {
        return new Boolean(true);
    }

    @Override
    public long getLength()
    {
        try
        {
            return file.length();
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }

    @Override
    public long getPosition()
    {
        try
        {
            return file.getFilePointer();
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }

    @Override
    public void setPosition(long position)
    {
        try
        {
            // Seeking past the end is allowed and does not grow the file until something is
            // written there; a negative position makes seek throw, which is wrapped.
            file.seek(position);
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
            // After this, the other methods fail with IOExceptionWrapper because the closed
            // RandomAccessFile throws IOException.
            file.close();
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }
}
