/*
 * Declares an exception in the SystemException family whose six constructors each pass their
 * arguments straight to the superclass: none, a message, a cause, or a message with a cause.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class PropertyAccessException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public PropertyAccessException()
    {
    }

    public PropertyAccessException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Takes the runtime's String, because the import above hides java.lang.String in this file.
     */
    public PropertyAccessException(String message)
    {
        super(message);
    }

    public PropertyAccessException(Throwable innerException)
    {
        super(innerException);
    }

    public PropertyAccessException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public PropertyAccessException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
