/*
 * Its own SystemException subtype for catching by type; the constructors forward message and inner
 * exception to SystemException and keep nothing else.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class InvalidImageException extends SystemException
{
    /**
     * Pinned serialization version, independent of the class shape.
     */
    private static final long serialVersionUID = 1L;

    public InvalidImageException()
    {
    }

    public InvalidImageException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Takes the runtime's String beside the java.lang.String overload.
     */
    public InvalidImageException(String message)
    {
        super(message);
    }

    public InvalidImageException(Throwable innerException)
    {
        super(innerException);
    }

    public InvalidImageException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public InvalidImageException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
