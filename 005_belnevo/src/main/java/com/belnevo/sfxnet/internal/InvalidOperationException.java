/*
 * A SystemException subtype with no state of its own; each constructor passes its arguments
 * unchanged to SystemException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class InvalidOperationException extends SystemException
{
    /**
     * Pinned serialization version, not derived from the class.
     */
    private static final long serialVersionUID = 1L;

    public InvalidOperationException()
    {
    }

    public InvalidOperationException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Accepts the runtime's String as well as java.lang.String, so callers holding either pass it
     * directly.
     */
    public InvalidOperationException(String message)
    {
        super(message);
    }

    public InvalidOperationException(Throwable innerException)
    {
        super(innerException);
    }

    public InvalidOperationException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public InvalidOperationException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
