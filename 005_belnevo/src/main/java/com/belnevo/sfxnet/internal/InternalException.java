/*
 * A SystemException subtype with no fields of its own; every constructor passes its message and
 * inner exception through to SystemException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class InternalException extends SystemException
{
    /**
     * Fixed serialization version, not derived from the class shape.
     */
    private static final long serialVersionUID = 1L;

    public InternalException()
    {
    }

    public InternalException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Overload for the runtime's String, beside the java.lang.String one, so either can be passed.
     */
    public InternalException(String message)
    {
        super(message);
    }

    public InternalException(Throwable innerException)
    {
        super(innerException);
    }

    public InternalException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public InternalException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
