/*
 * A SystemException subtype with no members of its own beyond constructors, which forward a
 * message, an inner exception or both to SystemException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class DataLoadException extends SystemException
{
    private static final long serialVersionUID = 1L;

    /**
     * The no-argument form leaves the message and cause to SystemException's defaults.
     */
    public DataLoadException()
    {
    }

    public DataLoadException(java.lang.String message)
    {
        super(message);
    }

    public DataLoadException(String message)
    {
        super(message);
    }

    public DataLoadException(Throwable innerException)
    {
        super(innerException);
    }

    public DataLoadException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public DataLoadException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
