/*
 * Adds nothing to SystemException: each of its six constructors hands on a message, a cause or
 * both, and the no-argument one hands on nothing. A message may come as a Java string or as the
 * runtime's String.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class LocatorFormatException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public LocatorFormatException()
    {
    }

    public LocatorFormatException(java.lang.String message)
    {
        super(message);
    }

    public LocatorFormatException(String message)
    {
        super(message);
    }

    public LocatorFormatException(Throwable innerException)
    {
        super(innerException);
    }

    public LocatorFormatException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public LocatorFormatException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
