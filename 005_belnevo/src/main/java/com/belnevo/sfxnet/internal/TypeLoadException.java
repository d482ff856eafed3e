/*
 * A SystemException with no state of its own: every constructor hands its message, inner exception
 * or both unchanged to the matching SystemException constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class TypeLoadException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public TypeLoadException()
    {
    }

    public TypeLoadException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Takes the runtime's String as well as java.lang.String, so callers holding either need no
     * conversion.
     */
    public TypeLoadException(String message)
    {
        super(message);
    }

    public TypeLoadException(Throwable innerException)
    {
        super(innerException);
    }

    public TypeLoadException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public TypeLoadException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
