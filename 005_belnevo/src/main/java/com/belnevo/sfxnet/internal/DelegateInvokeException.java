/*
 * A SystemException subtype with no fields or logic; each constructor hands its arguments on
 * unchanged, taking the message as a Java string or the library's String.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class DelegateInvokeException extends SystemException
{
    private static final long serialVersionUID = 1L;

    /**
     * The no-argument form leaves message and cause to SystemException's defaults.
     */
    public DelegateInvokeException()
    {
    }

    public DelegateInvokeException(java.lang.String message)
    {
        super(message);
    }

    public DelegateInvokeException(String message)
    {
        super(message);
    }

    public DelegateInvokeException(Throwable innerException)
    {
        super(innerException);
    }

    public DelegateInvokeException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public DelegateInvokeException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
