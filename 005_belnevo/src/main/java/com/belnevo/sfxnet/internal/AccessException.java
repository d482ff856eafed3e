/*
 * Exception type whose constructors forward a message, a cause, or both to SystemException
 * unchanged. The message can be given as a java.lang.String or as the library's String.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class AccessException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public AccessException()
    {
    }

    public AccessException(java.lang.String message)
    {
        super(message);
    }

    public AccessException(String message)
    {
        super(message);
    }

    /**
     * Passes only the cause; no message text is supplied here.
     */
    public AccessException(Throwable innerException)
    {
        super(innerException);
    }

    public AccessException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public AccessException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
