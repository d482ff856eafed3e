/*
 * A SystemException for a load that cannot be carried out. Its six constructors hand their
 * arguments straight to the base, taking the message either as a Java string or as the runtime's
 * own String, with or without an inner exception.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class NotSupportedLoadException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public NotSupportedLoadException()
    {
    }

    public NotSupportedLoadException(java.lang.String message)
    {
        super(message);
    }

    public NotSupportedLoadException(String message)
    {
        super(message);
    }

    public NotSupportedLoadException(Throwable innerException)
    {
        super(innerException);
    }

    public NotSupportedLoadException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public NotSupportedLoadException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
