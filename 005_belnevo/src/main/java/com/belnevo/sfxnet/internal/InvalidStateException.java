/*
 * Signals an error by extending SystemException, with constructors that pass a message (a Java
 * string or the runtime's String), a cause, or both straight to the base constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class InvalidStateException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public InvalidStateException()
    {
    }

    public InvalidStateException(java.lang.String message)
    {
        super(message);
    }

    /**
     * String here is the imported runtime String, so this overload differs from the one above only
     * in the message's type.
     */
    public InvalidStateException(String message)
    {
        super(message);
    }

    public InvalidStateException(Throwable innerException)
    {
        super(innerException);
    }

    public InvalidStateException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public InvalidStateException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
