/*
 * An ArgumentException for a null argument. Each of its six constructors passes its arguments
 * unchanged to the base, with the message given either as a Java string or as the runtime's own
 * String, plus an optional inner exception.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class NullArgumentException extends ArgumentException
{
    private static final long serialVersionUID = 1L;

    public NullArgumentException()
    {
    }

    public NullArgumentException(java.lang.String message)
    {
        super(message);
    }

    public NullArgumentException(String message)
    {
        super(message);
    }

    public NullArgumentException(Throwable innerException)
    {
        super(innerException);
    }

    public NullArgumentException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public NullArgumentException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
