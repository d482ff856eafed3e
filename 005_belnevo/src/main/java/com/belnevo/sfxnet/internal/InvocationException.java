/*
 * Signals an error by extending SystemException, with constructors that pass a message (a Java
 * string or the runtime's String), a cause, or both straight to the base constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class InvocationException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public InvocationException()
    {
    }

    public InvocationException(java.lang.String message)
    {
        super(message);
    }

    /**
     * String here is the imported runtime String, so this overload differs from the one above only
     * in its message type.
     */
    public InvocationException(String message)
    {
        super(message);
    }

    public InvocationException(Throwable innerException)
    {
        super(innerException);
    }

    public InvocationException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public InvocationException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
