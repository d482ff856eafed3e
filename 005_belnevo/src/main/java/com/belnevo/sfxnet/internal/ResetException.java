/*
 * A SystemException subclass with nothing of its own: the constructors pass message, cause or both
 * through to SystemException, so it differs from it only in type.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ResetException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public ResetException()
    {
    }

    public ResetException(java.lang.String message)
    {
        super(message);
    }

    public ResetException(String message)
    {
        super(message);
    }

    /**
     * The cause alone is handed on; any message then comes from SystemException, not from here.
     */
    public ResetException(Throwable innerException)
    {
        super(innerException);
    }

    public ResetException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ResetException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
