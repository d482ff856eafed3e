/*
 * A SystemException for behaviour that is not provided. Each of its six constructors passes its
 * arguments unchanged to the base, with the message given either as a Java string or as the
 * runtime's own String, plus an optional inner exception.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class NotImplementedException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public NotImplementedException()
    {
    }

    public NotImplementedException(java.lang.String message)
    {
        super(message);
    }

    public NotImplementedException(String message)
    {
        super(message);
    }

    public NotImplementedException(Throwable innerException)
    {
        super(innerException);
    }

    public NotImplementedException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public NotImplementedException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
