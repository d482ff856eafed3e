/*
 * A SystemException subtype that adds no state; each constructor hands its message and cause to
 * SystemException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class InvalidFileException extends SystemException
{
    /**
     * Fixed version for Java serialization instead of one computed from the class.
     */
    private static final long serialVersionUID = 1L;

    public InvalidFileException()
    {
    }

    public InvalidFileException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Runtime String overload, so a message need not be converted to java.lang.String first.
     */
    public InvalidFileException(String message)
    {
        super(message);
    }

    public InvalidFileException(Throwable innerException)
    {
        super(innerException);
    }

    public InvalidFileException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public InvalidFileException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
