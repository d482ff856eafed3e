/*
 * Signals an error by extending SystemException, with constructors that pass a message (a Java
 * string or the runtime's String), a cause, or both straight to the base constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class KeyNotFoundException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public KeyNotFoundException()
    {
    }

    public KeyNotFoundException(java.lang.String message)
    {
        super(message);
    }

    /**
     * String here is the imported runtime String, so this overload differs from the one above only
     * in the message's type.
     */
    public KeyNotFoundException(String message)
    {
        super(message);
    }

    public KeyNotFoundException(Throwable innerException)
    {
        super(innerException);
    }

    public KeyNotFoundException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public KeyNotFoundException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
