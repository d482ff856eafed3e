/*
 * A SystemException subclass with no fields or logic of its own. Each constructor passes its
 * message (as a Java or runtime String), its cause, or both, unchanged to the corresponding
 * superclass constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class FileAccessException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public FileAccessException()
    {
    }

    public FileAccessException(java.lang.String message)
    {
        super(message);
    }

    public FileAccessException(String message)
    {
        super(message);
    }

    public FileAccessException(Throwable innerException)
    {
        super(innerException);
    }

    public FileAccessException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public FileAccessException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
