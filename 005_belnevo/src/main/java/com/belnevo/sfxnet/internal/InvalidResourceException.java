/*
 * A SystemException subtype that callers catch by type; every constructor only forwards message
 * and inner exception to SystemException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class InvalidResourceException extends SystemException
{
    /**
     * Fixed version for Java serialization, whatever the class shape.
     */
    private static final long serialVersionUID = 1L;

    public InvalidResourceException()
    {
    }

    public InvalidResourceException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Runtime String overload beside the java.lang.String one, so either kind of message works.
     */
    public InvalidResourceException(String message)
    {
        super(message);
    }

    public InvalidResourceException(Throwable innerException)
    {
        super(innerException);
    }

    public InvalidResourceException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public InvalidResourceException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
