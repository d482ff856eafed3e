/*
 * Signals an error by extending SystemException, with constructors that pass a message (a Java
 * string or the runtime's String), a cause, or both straight to the base constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class InvalidValueException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public InvalidValueException()
    {
    }

    public InvalidValueException(java.lang.String message)
    {
        super(message);
    }

    /**
     * String here is the imported runtime String, so this overload differs from the one above only
     * in the message's type.
     */
    public InvalidValueException(String message)
    {
        super(message);
    }

    public InvalidValueException(Throwable innerException)
    {
        super(innerException);
    }

    public InvalidValueException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public InvalidValueException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
