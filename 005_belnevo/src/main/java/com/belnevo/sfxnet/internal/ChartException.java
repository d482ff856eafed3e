/*
 * An exception type extending SystemException. Its constructors take nothing, a message (as a Java
 * string or the framework's String), an inner cause, or a message and a cause, and pass them
 * unchanged to the matching superclass constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ChartException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public ChartException()
    {
    }

    public ChartException(java.lang.String message)
    {
        super(message);
    }

    public ChartException(String message)
    {
        super(message);
    }

    public ChartException(Throwable innerException)
    {
        super(innerException);
    }

    public ChartException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ChartException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
