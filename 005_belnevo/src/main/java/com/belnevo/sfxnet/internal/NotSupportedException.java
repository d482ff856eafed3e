/*
 * A SystemException for an operation that is refused. Each of its six constructors passes its
 * arguments unchanged to the base, with the message given either as a Java string or as the
 * runtime's own String, plus an optional inner exception.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class NotSupportedException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public NotSupportedException()
    {
    }

    public NotSupportedException(java.lang.String message)
    {
        super(message);
    }

    public NotSupportedException(String message)
    {
        super(message);
    }

    public NotSupportedException(Throwable innerException)
    {
        super(innerException);
    }

    public NotSupportedException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public NotSupportedException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
