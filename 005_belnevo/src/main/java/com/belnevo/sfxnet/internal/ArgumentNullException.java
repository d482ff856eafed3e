/*
 * Argument exception for a null argument. Its constructors forward to ArgumentException, so a
 * catch of ArgumentException also catches this type.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ArgumentNullException extends ArgumentException
{
    private static final long serialVersionUID = 1L;

    public ArgumentNullException()
    {
    }

    /**
     * A single string becomes the whole message; when Activator passes "type", the message is just
     * that name, with no "(Parameter ...)" suffix.
     */
    public ArgumentNullException(java.lang.String message)
    {
        super(message);
    }

    public ArgumentNullException(String message)
    {
        super(message);
    }

    public ArgumentNullException(Throwable innerException)
    {
        super(innerException);
    }

    public ArgumentNullException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ArgumentNullException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
