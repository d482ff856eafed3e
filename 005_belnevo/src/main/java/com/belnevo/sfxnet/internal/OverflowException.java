/*
 * An exception derived from SystemException with no fields beyond its serialization version. Its
 * six constructors mirror the superclass's, passing the message and inner exception straight
 * through.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class OverflowException extends SystemException
{
    /**
     * This is the fixed serialization version, so changing it makes earlier serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    public OverflowException()
    {
    }

    public OverflowException(java.lang.String message)
    {
        super(message);
    }

    public OverflowException(String message)
    {
        super(message);
    }

    public OverflowException(Throwable innerException)
    {
        super(innerException);
    }

    public OverflowException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public OverflowException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
