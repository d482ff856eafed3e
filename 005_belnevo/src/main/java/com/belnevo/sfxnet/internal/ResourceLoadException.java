/*
 * A SystemException subclass that only forwards: message, inner cause or both go unchanged to
 * SystemException through six constructors.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ResourceLoadException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public ResourceLoadException()
    {
    }

    public ResourceLoadException(java.lang.String message)
    {
        super(message);
    }

    public ResourceLoadException(String message)
    {
        super(message);
    }

    public ResourceLoadException(Throwable innerException)
    {
        super(innerException);
    }

    /**
     * Both message and cause are kept, so the underlying failure stays reachable through the cause
     * chain.
     */
    public ResourceLoadException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ResourceLoadException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
