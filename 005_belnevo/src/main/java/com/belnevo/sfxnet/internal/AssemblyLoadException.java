/*
 * Exception for assemblies that can't be loaded. AssemblyName.fromFile throws it both when the
 * file can't be read and when no version string follows the version key.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class AssemblyLoadException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public AssemblyLoadException()
    {
    }

    public AssemblyLoadException(java.lang.String message)
    {
        super(message);
    }

    public AssemblyLoadException(String message)
    {
        super(message);
    }

    /**
     * AssemblyName.fromFile uses this form to wrap an IOException or RuntimeException from reading
     * the file.
     */
    public AssemblyLoadException(Throwable innerException)
    {
        super(innerException);
    }

    public AssemblyLoadException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public AssemblyLoadException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
