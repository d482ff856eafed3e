/*
 * An exception on the SystemException base; each constructor passes its message and cause straight
 * to that base.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class IgnorableException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public IgnorableException()
    {
    }

    public IgnorableException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Twin of the java.lang.String constructor; a bare null argument matches both string types and
     * Throwable, so it needs a cast.
     */
    public IgnorableException(String message)
    {
        super(message);
    }

    public IgnorableException(Throwable innerException)
    {
        super(innerException);
    }

    public IgnorableException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public IgnorableException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
