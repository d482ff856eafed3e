/*
 * A SystemException that carries nothing extra: every constructor passes its message, inner
 * exception or both straight to the SystemException constructor taking the same arguments.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ValueAccessException extends SystemException
{
    private static final long serialVersionUID = 1L;

    /**
     * Leaves message and cause unset; only the implicit super() call runs.
     */
    public ValueAccessException()
    {
    }

    public ValueAccessException(java.lang.String message)
    {
        super(message);
    }

    public ValueAccessException(String message)
    {
        super(message);
    }

    public ValueAccessException(Throwable innerException)
    {
        super(innerException);
    }

    public ValueAccessException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ValueAccessException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
