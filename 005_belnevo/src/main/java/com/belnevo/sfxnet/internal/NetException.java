/*
 * An exception of the runtime's ManagedException kind. Its six constructors pass their arguments
 * straight to the base, taking the message as a Java string or the runtime's String, with or
 * without an inner exception.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class NetException extends ManagedException
{
    private static final long serialVersionUID = 1L;

    public NetException()
    {
    }

    public NetException(java.lang.String message)
    {
        super(message);
    }

    public NetException(String message)
    {
        super(message);
    }

    public NetException(Throwable innerException)
    {
        super(innerException);
    }

    public NetException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public NetException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
