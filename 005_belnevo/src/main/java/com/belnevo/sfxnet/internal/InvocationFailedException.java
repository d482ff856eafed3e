/*
 * Signals an error by extending SystemException, with constructors that pass a message (a Java
 * string or the runtime's String), a cause, or both straight to the base constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class InvocationFailedException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public InvocationFailedException()
    {
    }

    public InvocationFailedException(java.lang.String message)
    {
        super(message);
    }

    /**
     * String here is the imported runtime String, so this overload differs from the one above only
     * in the type of its message.
     */
    public InvocationFailedException(String message)
    {
        super(message);
    }

    public InvocationFailedException(Throwable innerException)
    {
        super(innerException);
    }

    public InvocationFailedException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public InvocationFailedException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
