/*
 * Exception for serialization failures, built on SystemException; each constructor forwards its
 * message, Java or runtime String, and optional inner Throwable to the base.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class SerializationException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public SerializationException()
    {
    }

    public SerializationException(java.lang.String message)
    {
        super(message);
    }

    public SerializationException(String message)
    {
        super(message);
    }

    /**
     * Wraps a cause with no message of its own; SerializationHelper uses this form for I/O and
     * class-lookup failures.
     */
    public SerializationException(Throwable innerException)
    {
        super(innerException);
    }

    public SerializationException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public SerializationException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
