/*
 * A SystemException subtype with no state of its own; each constructor hands its message and cause
 * to SystemException unchanged.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class IndexException extends SystemException
{
    /**
     * Fixed version for Java serialization instead of one computed from the class.
     */
    private static final long serialVersionUID = 1L;

    public IndexException()
    {
    }

    public IndexException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Overload for the runtime's String beside the java.lang.String one, so both message types are
     * accepted.
     */
    public IndexException(String message)
    {
        super(message);
    }

    public IndexException(Throwable innerException)
    {
        super(innerException);
    }

    public IndexException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public IndexException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
