/*
 * Exception for text that could not be parsed; each constructor passes its message and inner
 * exception straight to the matching SystemException constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ParseException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public ParseException()
    {
    }

    public ParseException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Accepts the library's own String type, so callers holding either string kind need no
     * conversion.
     */
    public ParseException(String message)
    {
        super(message);
    }

    public ParseException(Throwable innerException)
    {
        super(innerException);
    }

    public ParseException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ParseException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
