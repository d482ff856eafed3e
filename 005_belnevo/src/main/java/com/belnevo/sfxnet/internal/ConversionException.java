/*
 * An exception for a failed conversion of a value. It keeps no state of its own, and each
 * constructor hands its message and inner exception unchanged to SystemException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ConversionException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public ConversionException()
    {
    }

    public ConversionException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Each message overload exists twice, once for java.lang.String and once for the framework's
     * String, so either kind of caller can raise it without converting.
     */
    public ConversionException(String message)
    {
        super(message);
    }

    public ConversionException(Throwable innerException)
    {
        super(innerException);
    }

    public ConversionException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ConversionException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
