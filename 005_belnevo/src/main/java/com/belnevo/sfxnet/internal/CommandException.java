/*
 * An exception type built on SystemException; its constructors pass a message (a Java string or
 * the runtime's String), an inner exception, or both unchanged to the matching SystemException
 * constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class CommandException extends SystemException
{
    private static final long serialVersionUID = 1L;

    /**
     * Hands nothing on, so message and cause come from SystemException's no-argument constructor.
     */
    public CommandException()
    {
    }

    public CommandException(java.lang.String message)
    {
        super(message);
    }

    public CommandException(String message)
    {
        super(message);
    }

    public CommandException(Throwable innerException)
    {
        super(innerException);
    }

    public CommandException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public CommandException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
