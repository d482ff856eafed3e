/*
 * Carries an optional message, given as a Java String or the runtime's String, and an optional
 * inner cause; each constructor passes them unchanged to the matching SystemException constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class MemberInvokeException extends SystemException
{
    private static final long serialVersionUID = 1L;

    /**
     * Builds one with neither a message nor a cause.
     */
    public MemberInvokeException()
    {
    }

    public MemberInvokeException(java.lang.String message)
    {
        super(message);
    }

    public MemberInvokeException(String message)
    {
        super(message);
    }

    public MemberInvokeException(Throwable innerException)
    {
        super(innerException);
    }

    public MemberInvokeException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public MemberInvokeException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
