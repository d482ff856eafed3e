/*
 * A SystemException subclass holding no extra fields; callers catch it by type, and every
 * constructor simply passes its message and cause to the base class.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ResourceException extends SystemException
{
    private static final long serialVersionUID = 1L;

    /**
     * With no arguments nothing is passed on, so the base class's defaults hold.
     */
    public ResourceException()
    {
    }

    public ResourceException(java.lang.String message)
    {
        super(message);
    }

    public ResourceException(String message)
    {
        super(message);
    }

    public ResourceException(Throwable innerException)
    {
        super(innerException);
    }

    public ResourceException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ResourceException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
