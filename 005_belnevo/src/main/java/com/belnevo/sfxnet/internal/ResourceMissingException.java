/*
 * A SystemException subclass with no state of its own; its constructors hand message and inner
 * cause straight to SystemException, both as Java strings and as library String values.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ResourceMissingException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public ResourceMissingException()
    {
    }

    public ResourceMissingException(java.lang.String message)
    {
        super(message);
    }

    public ResourceMissingException(String message)
    {
        super(message);
    }

    public ResourceMissingException(Throwable innerException)
    {
        super(innerException);
    }

    /**
     * Message and cause together: the cause stays attached for the caller who catches this by
     * type.
     */
    public ResourceMissingException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ResourceMissingException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
