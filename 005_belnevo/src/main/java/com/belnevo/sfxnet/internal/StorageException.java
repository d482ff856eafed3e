/*
 * A SystemException raised for storage failures, made from a Java or runtime message, a cause, or
 * both; each constructor only passes its arguments on to the matching SystemException constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class StorageException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public StorageException()
    {
    }

    public StorageException(java.lang.String message)
    {
        super(message);
    }

    public StorageException(String message)
    {
        super(message);
    }

    public StorageException(Throwable innerException)
    {
        super(innerException);
    }

    public StorageException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public StorageException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
