/*
 * A SystemException that adds nothing: each constructor passes its message, inner exception or
 * both as they are to the SystemException constructor of the same shape.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class UnsupportedException extends SystemException
{
    /**
     * Fixed, so Java serialization sees the same class identity after the class is recompiled
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    public UnsupportedException()
    {
    }

    public UnsupportedException(java.lang.String message)
    {
        super(message);
    }

    public UnsupportedException(String message)
    {
        super(message);
    }

    public UnsupportedException(Throwable innerException)
    {
        super(innerException);
    }

    public UnsupportedException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public UnsupportedException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
