/*
 * A SystemException subtype with no state of its own; every constructor passes its message, inner
 * exception or both straight to SystemException, and the message may be a Java string or the
 * library's String.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class DelegateException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public DelegateException()
    {
    }

    public DelegateException(java.lang.String message)
    {
        super(message);
    }

    public DelegateException(String message)
    {
        super(message);
    }

    public DelegateException(Throwable innerException)
    {
        super(innerException);
    }

    public DelegateException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public DelegateException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
