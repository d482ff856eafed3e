package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ArgumentOutOfRangeException extends ArgumentException
{
    private static final long serialVersionUID = 1L;

    public ArgumentOutOfRangeException()
    {
    }

    public ArgumentOutOfRangeException(java.lang.String message)
    {
        super(message);
    }

    public ArgumentOutOfRangeException(String message)
    {
        super(message);
    }

    public ArgumentOutOfRangeException(Throwable innerException)
    {
        super(innerException);
    }

    public ArgumentOutOfRangeException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ArgumentOutOfRangeException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
