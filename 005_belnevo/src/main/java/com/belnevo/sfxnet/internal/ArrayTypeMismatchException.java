/*
 * Exception type whose constructors forward a message, a cause, or both to SystemException
 * unchanged. The message text is accepted as a java.lang.String or as the library's String.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ArrayTypeMismatchException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public ArrayTypeMismatchException()
    {
    }

    public ArrayTypeMismatchException(java.lang.String message)
    {
        super(message);
    }

    public ArrayTypeMismatchException(String message)
    {
        super(message);
    }

    /**
     * Wraps another throwable as the cause; no message is passed along.
     */
    public ArrayTypeMismatchException(Throwable innerException)
    {
        super(innerException);
    }

    public ArrayTypeMismatchException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ArrayTypeMismatchException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
