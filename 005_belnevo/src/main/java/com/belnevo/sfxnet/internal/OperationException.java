/*
 * A SystemException subtype that adds no state or behaviour. Each constructor hands its message
 * (Java or runtime String) and its inner exception unchanged to the matching SystemException
 * constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class OperationException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public OperationException()
    {
    }

    public OperationException(java.lang.String message)
    {
        super(message);
    }

    public OperationException(String message)
    {
        super(message);
    }

    /**
     * Only the cause is given here, and no message is set by this class.
     */
    public OperationException(Throwable innerException)
    {
        super(innerException);
    }

    public OperationException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public OperationException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
