/*
 * Range-related argument exception that adds nothing to ArgumentException. Its constructors
 * forward a message, a cause, or both, and take the message as either string type.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ArgumentRangeException extends ArgumentException
{
    private static final long serialVersionUID = 1L;

    public ArgumentRangeException()
    {
    }

    public ArgumentRangeException(java.lang.String message)
    {
        super(message);
    }

    public ArgumentRangeException(String message)
    {
        super(message);
    }

    /**
     * Carries just the cause; the message is left to ArgumentException.
     */
    public ArgumentRangeException(Throwable innerException)
    {
        super(innerException);
    }

    public ArgumentRangeException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ArgumentRangeException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
