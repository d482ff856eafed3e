/*
 * A SystemException with no added state. Each constructor forwards its message, its inner
 * exception or both as given to the matching SystemException constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ValueFormatException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public ValueFormatException()
    {
    }

    public ValueFormatException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Accepts the runtime's String as the message, beside the java.lang.String overload.
     */
    public ValueFormatException(String message)
    {
        super(message);
    }

    public ValueFormatException(Throwable innerException)
    {
        super(innerException);
    }

    public ValueFormatException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ValueFormatException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
