/*
 * A SystemException without fields of its own; each constructor forwards its message, inner
 * exception or both untouched to the matching SystemException constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ValidationException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public ValidationException()
    {
    }

    /**
     * The java.lang.String and runtime String overloads exist so either kind of message can be
     * passed directly.
     */
    public ValidationException(java.lang.String message)
    {
        super(message);
    }

    public ValidationException(String message)
    {
        super(message);
    }

    public ValidationException(Throwable innerException)
    {
        super(innerException);
    }

    public ValidationException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ValidationException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
