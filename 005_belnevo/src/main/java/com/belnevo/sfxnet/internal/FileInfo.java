package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * A file named by its path: whether it exists, its full path, and a stream to read it.
 */
public class FileInfo extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    private final java.io.File file;

    public FileInfo(com.belnevo.sfxnet.System.String path)
    {
        this.file = new java.io.File(com.belnevo.sfxnet.System.String.toJava(path));
    }

    public Boolean exists()
    {
        return new Boolean(file.isFile());
    }

    public com.belnevo.sfxnet.System.String getFullName()
    {
        return new com.belnevo.sfxnet.System.String(file.getAbsolutePath());
    }

    public FileStream openRead()
    {
        return new FileStream(file.getPath(), FileMode.Open.mUnderlyingValue, FileAccess.Read.mUnderlyingValue);
    }
}
