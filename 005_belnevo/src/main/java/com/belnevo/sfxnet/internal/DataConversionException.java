/*
 * A distinct SystemException subtype that adds no state or behaviour; each constructor passes its
 * arguments straight to the matching SystemException constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class DataConversionException extends SystemException
{
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds for as long as
     * this value stays the same.
     */
    private static final long serialVersionUID = 1L;

    public DataConversionException()
    {
    }

    public DataConversionException(java.lang.String message)
    {
        super(message);
    }

    public DataConversionException(String message)
    {
        super(message);
    }

    public DataConversionException(Throwable innerException)
    {
        super(innerException);
    }

    public DataConversionException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public DataConversionException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
