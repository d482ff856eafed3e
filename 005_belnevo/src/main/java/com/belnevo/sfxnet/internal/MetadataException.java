/*
 * Holds an optional message, as a Java String or the runtime's String, and an optional inner
 * cause; each constructor with arguments hands them unchanged to the SystemException constructor
 * of the same shape.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class MetadataException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public MetadataException()
    {
    }

    public MetadataException(java.lang.String message)
    {
        super(message);
    }

    public MetadataException(String message)
    {
        super(message);
    }

    /**
     * Takes only the cause, with no message of its own.
     */
    public MetadataException(Throwable innerException)
    {
        super(innerException);
    }

    public MetadataException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public MetadataException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
