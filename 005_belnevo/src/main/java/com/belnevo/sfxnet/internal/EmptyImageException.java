/*
 * A SystemException subclass with nothing of its own. Its six constructors cover no arguments, a
 * Java or runtime String message, a cause, and a message with a cause, each forwarded to the
 * superclass unchanged.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class EmptyImageException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public EmptyImageException()
    {
    }

    public EmptyImageException(java.lang.String message)
    {
        super(message);
    }

    public EmptyImageException(String message)
    {
        super(message);
    }

    public EmptyImageException(Throwable innerException)
    {
        super(innerException);
    }

    public EmptyImageException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public EmptyImageException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
