/*
 * Base exception for bad arguments. Besides forwarding a message and cause to SystemException, it
 * can append the name of the faulty parameter to the message.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ArgumentException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public ArgumentException()
    {
    }

    public ArgumentException(java.lang.String message)
    {
        super(message);
    }

    public ArgumentException(String message)
    {
        super(message);
    }

    /** The message followed by the name of the parameter at fault, as .NET words it. */
    public ArgumentException(String message, String paramName)
    {
        // For message "Index is too big" and paramName "index", the text becomes "Index is too big
        // (Parameter 'index')". A null String for either argument throws before super runs.
        super(message.mValue + " (Parameter '" + paramName.mValue + "')");
    }

    public ArgumentException(Throwable innerException)
    {
        super(innerException);
    }

    public ArgumentException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ArgumentException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
