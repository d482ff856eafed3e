/*
 * A SystemException subclass carrying no extra state. Its constructors accept nothing, a message
 * as a Java or runtime String, an inner Throwable, or a message paired with one, and hand each to
 * the superclass constructor of the same shape.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class EnumerationException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public EnumerationException()
    {
    }

    public EnumerationException(java.lang.String message)
    {
        super(message);
    }

    public EnumerationException(String message)
    {
        super(message);
    }

    public EnumerationException(Throwable innerException)
    {
        super(innerException);
    }

    public EnumerationException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public EnumerationException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
