/*
 * The general framework exception, with constructors taking no message, a Java or framework string
 * message, an inner cause, or a message and a cause; each passes its arguments straight to
 * FrameworkException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class SystemException extends FrameworkException
{
    private static final long serialVersionUID = 1L;

    public SystemException()
    {
    }

    public SystemException(java.lang.String message)
    {
        super(message);
    }

    public SystemException(String message)
    {
        super(message);
    }

    public SystemException(Throwable innerException)
    {
        super(innerException);
    }

    public SystemException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public SystemException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
