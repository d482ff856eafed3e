/*
 * Declares an exception derived from SystemException; each of its six constructors forwards its
 * message, cause, or both unchanged to the matching superclass constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class QueryException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public QueryException()
    {
    }

    public QueryException(java.lang.String message)
    {
        super(message);
    }

    /**
     * The runtime's String, not java.lang.String, which the import hides here.
     */
    public QueryException(String message)
    {
        super(message);
    }

    public QueryException(Throwable innerException)
    {
        super(innerException);
    }

    public QueryException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public QueryException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
