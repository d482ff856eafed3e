/*
 * A SystemException subtype to be thrown and caught by type; its constructors add nothing and pass
 * the message and inner exception through to SystemException in the same combinations.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class DataSourceException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public DataSourceException()
    {
    }

    public DataSourceException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Takes the runtime's String, so a message already in that form is passed on without
     * conversion.
     */
    public DataSourceException(String message)
    {
        super(message);
    }

    public DataSourceException(Throwable innerException)
    {
        super(innerException);
    }

    public DataSourceException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public DataSourceException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
