/*
 * A separate SystemException subtype whose constructors add nothing beyond forwarding the message,
 * the inner exception or both to SystemException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ImageVersionException extends SystemException
{
    /**
     * Pinned serialization version, independent of the class shape.
     */
    private static final long serialVersionUID = 1L;

    public ImageVersionException()
    {
    }

    public ImageVersionException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Takes the runtime's String so callers holding one pass it without converting to
     * java.lang.String.
     */
    public ImageVersionException(String message)
    {
        super(message);
    }

    public ImageVersionException(Throwable innerException)
    {
        super(innerException);
    }

    public ImageVersionException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ImageVersionException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
