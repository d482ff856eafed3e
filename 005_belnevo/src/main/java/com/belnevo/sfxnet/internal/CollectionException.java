/*
 * An exception type built on SystemException; each constructor hands its message (a Java string or
 * the runtime's String), its inner exception, or both unchanged to the SystemException constructor
 * of the same shape.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class CollectionException extends SystemException
{
    private static final long serialVersionUID = 1L;

    /**
     * Passes nothing on, so message and cause are whatever SystemException's no-argument
     * constructor gives.
     */
    public CollectionException()
    {
    }

    public CollectionException(java.lang.String message)
    {
        super(message);
    }

    public CollectionException(String message)
    {
        super(message);
    }

    public CollectionException(Throwable innerException)
    {
        super(innerException);
    }

    public CollectionException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public CollectionException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
