package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;

import java.io.File;

/**
 * Opens, makes and tests files by path.
 */
public final class FileHelper
{
    private FileHelper()
    {
    }

    private static java.lang.String text(java.lang.Object path)
    {
        if (path == null)
        {
            throw new ArgumentNullException("path");
        }
        return path instanceof String ? ((String) path).mValue : path.toString();
    }

    /**
     * True for an existing file (not a folder).
     */
    public static Boolean exists(java.lang.Object path)
    {
        return new Boolean(path != null && new File(text(path)).isFile());
    }

    public static DataStream open(java.lang.Object path, FileMode.Underlying mode, FileAccess.Underlying access)
    {
        return new FileStream(text(path), mode, access);
    }

    // Java opens a file without locking it, so other openers always share it whatever the mode asks.
    public static DataStream open(java.lang.Object path, FileMode.Underlying mode, FileAccess.Underlying access, FileShare.Underlying share) { return open(path, mode, access); }

    /**
     * Makes the file, or empties it, for reading and writing.
     */
    public static DataStream create(java.lang.Object path)
    {
        return new FileStream(text(path), FileMode.Create.mUnderlyingValue, FileAccess.ReadWrite.mUnderlyingValue);
    }

    public static TextFileReader openText(java.lang.Object path)
    {
        try
        {
            return new TextFileReader(text(path));
        }
        catch (java.io.FileNotFoundException e)
        {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    public static TextFileWriter createText(java.lang.Object path)
    {
        try
        {
            return new TextFileWriter(text(path));
        }
        catch (java.io.FileNotFoundException e)
        {
            throw new FileNotFoundException(e.getMessage());
        }
    }
}
