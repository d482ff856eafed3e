/*
 * An exception for a missing field: each constructor hands its message, given as a Java or runtime
 * string, and its inner cause, if any, straight to SystemException, while the no-argument form
 * passes nothing on.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class MissingFieldException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public MissingFieldException()
    {
    }

    public MissingFieldException(java.lang.String message)
    {
        super(message);
    }

    public MissingFieldException(String message)
    {
        super(message);
    }

    public MissingFieldException(Throwable innerException)
    {
        super(innerException);
    }

    public MissingFieldException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public MissingFieldException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
