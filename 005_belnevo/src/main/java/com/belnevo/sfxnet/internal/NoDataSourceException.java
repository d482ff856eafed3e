/*
 * A SystemException for a missing data source. Each of its six constructors passes its arguments
 * unchanged to the base, with the message given either as a Java string or as the runtime's own
 * String, plus an optional inner exception.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class NoDataSourceException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public NoDataSourceException()
    {
    }

    public NoDataSourceException(java.lang.String message)
    {
        super(message);
    }

    public NoDataSourceException(String message)
    {
        super(message);
    }

    public NoDataSourceException(Throwable innerException)
    {
        super(innerException);
    }

    public NoDataSourceException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public NoDataSourceException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
