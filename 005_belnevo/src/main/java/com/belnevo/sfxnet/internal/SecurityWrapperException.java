/*
 * Exception derived from SystemException that adds nothing of its own; every constructor forwards
 * the same arguments to the base, so a message may be a Java String or the runtime's String, with
 * or without an inner Throwable.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class SecurityWrapperException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public SecurityWrapperException()
    {
    }

    public SecurityWrapperException(java.lang.String message)
    {
        super(message);
    }

    public SecurityWrapperException(String message)
    {
        super(message);
    }

    public SecurityWrapperException(Throwable innerException)
    {
        super(innerException);
    }

    public SecurityWrapperException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public SecurityWrapperException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
