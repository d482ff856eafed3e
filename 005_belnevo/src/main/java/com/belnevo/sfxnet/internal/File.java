package com.belnevo.sfxnet.internal;

/**
 * .NET's System.IO.File under its own name, as the server licence readers and the maps call it; the
 * work is FileHelper's.
 */
public final class File
{
    private File()
    {
    }

    public static com.belnevo.sfxnet.System.Boolean exists(java.lang.Object path) { return FileHelper.exists(path); }

    public static TextFileReader openText(java.lang.Object path) { return FileHelper.openText(path); }

    /** Makes or empties the file and opens it for reading and writing (.NET File.Create). */
    public static FileStream create(com.belnevo.sfxnet.System.String path) { return new FileStream(path); }
}
