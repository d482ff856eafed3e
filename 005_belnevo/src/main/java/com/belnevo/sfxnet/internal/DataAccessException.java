/*
 * A SystemException subtype to catch on its own; every constructor only forwards its message and
 * inner exception to SystemException, which keeps them.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class DataAccessException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public DataAccessException()
    {
    }

    public DataAccessException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Accepts the runtime's String as well as Java's, so callers need not convert a message before
     * throwing.
     */
    public DataAccessException(String message)
    {
        super(message);
    }

    public DataAccessException(Throwable innerException)
    {
        super(innerException);
    }

    public DataAccessException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public DataAccessException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
