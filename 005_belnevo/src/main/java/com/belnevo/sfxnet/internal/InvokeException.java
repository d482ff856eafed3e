/*
 * Signals an error by extending SystemException, with constructors that pass a message (a Java
 * string or the runtime's String), a cause, or both straight to the base constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class InvokeException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public InvokeException()
    {
    }

    public InvokeException(java.lang.String message)
    {
        super(message);
    }

    /**
     * String here is the imported runtime String, so this overload differs only in its message
     * type.
     */
    public InvokeException(String message)
    {
        super(message);
    }

    public InvokeException(Throwable innerException)
    {
        super(innerException);
    }

    public InvokeException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public InvokeException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
