/*
 * The plainest SystemException subtype here: it adds nothing but the type, and its constructors
 * only hand their message and inner exception on to SystemException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class DataException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public DataException()
    {
    }

    public DataException(java.lang.String message)
    {
        super(message);
    }

    public DataException(String message)
    {
        super(message);
    }

    /**
     * Only the cause is given here; any message then comes from how SystemException treats a cause
     * alone.
     */
    public DataException(Throwable innerException)
    {
        super(innerException);
    }

    public DataException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public DataException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
