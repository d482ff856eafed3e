/*
 * Signals an error by extending SystemException, with constructors that pass a message (a Java
 * string or the runtime's String), a cause, or both straight to the base constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class KeyAccessException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public KeyAccessException()
    {
    }

    public KeyAccessException(java.lang.String message)
    {
        super(message);
    }

    /**
     * String here is the imported runtime String, so this overload differs from the one above only
     * in message type.
     */
    public KeyAccessException(String message)
    {
        super(message);
    }

    public KeyAccessException(Throwable innerException)
    {
        super(innerException);
    }

    public KeyAccessException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public KeyAccessException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
