/*
 * Keeps no state of its own: each constructor forwards its message, inner exception or both
 * unchanged to SystemException, with the message as a Java string or the library's String.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class DelegateInvocationException extends SystemException
{
    /**
     * Fixed serial version, so serialization does not derive one from the class's members.
     */
    private static final long serialVersionUID = 1L;

    public DelegateInvocationException()
    {
    }

    public DelegateInvocationException(java.lang.String message)
    {
        super(message);
    }

    public DelegateInvocationException(String message)
    {
        super(message);
    }

    public DelegateInvocationException(Throwable innerException)
    {
        super(innerException);
    }

    public DelegateInvocationException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public DelegateInvocationException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
