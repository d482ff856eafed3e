/*
 * An exception type whose constructors hand a message, a cause or both to SystemException; the
 * message may come as a Java string or as the runtime's String, and the no-argument form passes
 * nothing on.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class LoadException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public LoadException()
    {
    }

    public LoadException(java.lang.String message)
    {
        super(message);
    }

    public LoadException(String message)
    {
        super(message);
    }

    public LoadException(Throwable innerException)
    {
        super(innerException);
    }

    public LoadException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public LoadException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
