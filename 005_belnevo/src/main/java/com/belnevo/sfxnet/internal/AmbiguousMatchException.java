/*
 * Exception type that forwards a message, a cause, or both to SystemException without change.
 * Overloads accept either a java.lang.String or the library's String for the message text.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class AmbiguousMatchException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public AmbiguousMatchException()
    {
    }

    public AmbiguousMatchException(java.lang.String message)
    {
        super(message);
    }

    public AmbiguousMatchException(String message)
    {
        super(message);
    }

    /**
     * Wraps another throwable as the cause, with no message of its own given here.
     */
    public AmbiguousMatchException(Throwable innerException)
    {
        super(innerException);
    }

    public AmbiguousMatchException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public AmbiguousMatchException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
