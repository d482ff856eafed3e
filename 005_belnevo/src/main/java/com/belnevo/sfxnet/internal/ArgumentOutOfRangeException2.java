/*
 * Argument exception whose constructors all hand their message and cause to ArgumentException
 * unchanged. Code that catches ArgumentException therefore also catches this type.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ArgumentOutOfRangeException2 extends ArgumentException
{
    private static final long serialVersionUID = 1L;

    public ArgumentOutOfRangeException2()
    {
    }

    public ArgumentOutOfRangeException2(java.lang.String message)
    {
        super(message);
    }

    public ArgumentOutOfRangeException2(String message)
    {
        super(message);
    }

    /**
     * Only the cause is passed on; no message is built here.
     */
    public ArgumentOutOfRangeException2(Throwable innerException)
    {
        super(innerException);
    }

    public ArgumentOutOfRangeException2(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ArgumentOutOfRangeException2(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
