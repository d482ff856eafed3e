/*
 * An exception for a failed method call, built from nothing, a message as either a Java or a
 * runtime string, an inner cause, or a message with a cause; each constructor only forwards its
 * arguments to SystemException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class MethodInvocationException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public MethodInvocationException()
    {
    }

    public MethodInvocationException(java.lang.String message)
    {
        super(message);
    }

    public MethodInvocationException(String message)
    {
        super(message);
    }

    public MethodInvocationException(Throwable innerException)
    {
        super(innerException);
    }

    public MethodInvocationException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public MethodInvocationException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
