/*
 * A BaseException subclass that adds nothing. Its six constructors forward a message in either
 * string type, an inner Throwable, or both, straight to the matching BaseException constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ExceptionBase extends BaseException
{
    private static final long serialVersionUID = 1L;

    public ExceptionBase()
    {
    }

    public ExceptionBase(java.lang.String message)
    {
        super(message);
    }

    public ExceptionBase(String message)
    {
        super(message);
    }

    public ExceptionBase(Throwable innerException)
    {
        super(innerException);
    }

    public ExceptionBase(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ExceptionBase(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
