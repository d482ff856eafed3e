/*
 * Exception for security failures, built on SystemException; each constructor hands its arguments
 * unchanged to the matching base constructor, taking the message as a Java String or the runtime's
 * String.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class SecurityException extends SystemException
{
    private static final long serialVersionUID = 1L;

    /**
     * No message or cause is set.
     */
    public SecurityException()
    {
    }

    public SecurityException(java.lang.String message)
    {
        super(message);
    }

    public SecurityException(String message)
    {
        super(message);
    }

    public SecurityException(Throwable innerException)
    {
        super(innerException);
    }

    public SecurityException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public SecurityException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
