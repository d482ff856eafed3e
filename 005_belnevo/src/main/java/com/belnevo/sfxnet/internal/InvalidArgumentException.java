/*
 * Extends ArgumentException rather than SystemException directly, so a catch of ArgumentException
 * also takes it; the constructors only forward to ArgumentException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class InvalidArgumentException extends ArgumentException
{
    /**
     * Pinned so Java serialization keeps this version whatever the class shape.
     */
    private static final long serialVersionUID = 1L;

    public InvalidArgumentException()
    {
    }

    public InvalidArgumentException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Accepts the runtime's String as well as java.lang.String.
     */
    public InvalidArgumentException(String message)
    {
        super(message);
    }

    public InvalidArgumentException(Throwable innerException)
    {
        super(innerException);
    }

    public InvalidArgumentException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public InvalidArgumentException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
