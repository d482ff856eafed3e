/*
 * An I/O error on the SystemException base; each constructor hands its message and cause to that
 * base unchanged.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class IOExceptionWrapper extends SystemException
{
    private static final long serialVersionUID = 1L;

    public IOExceptionWrapper()
    {
    }

    public IOExceptionWrapper(java.lang.String message)
    {
        super(message);
    }

    /**
     * Overload for System's String; with both string types and Throwable taking one argument, a
     * bare null argument is ambiguous and must be cast.
     */
    public IOExceptionWrapper(String message)
    {
        super(message);
    }

    public IOExceptionWrapper(Throwable innerException)
    {
        super(innerException);
    }

    public IOExceptionWrapper(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public IOExceptionWrapper(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
