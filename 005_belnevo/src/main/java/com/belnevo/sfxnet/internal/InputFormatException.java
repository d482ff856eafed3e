/*
 * A SystemException subtype that callers catch by type; the constructors forward message and inner
 * exception to SystemException and store nothing else.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class InputFormatException extends SystemException
{
    /**
     * Pinned so the serialized form's version does not follow the class shape.
     */
    private static final long serialVersionUID = 1L;

    public InputFormatException()
    {
    }

    public InputFormatException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Runtime String overload, so a message of either string type can be given.
     */
    public InputFormatException(String message)
    {
        super(message);
    }

    public InputFormatException(Throwable innerException)
    {
        super(innerException);
    }

    public InputFormatException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public InputFormatException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
