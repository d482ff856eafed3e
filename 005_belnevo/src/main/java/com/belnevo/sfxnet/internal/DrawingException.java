/*
 * A SystemException subclass with no state of its own. Its six constructors pass a message in
 * either string type, a cause, or both, unchanged to the matching superclass constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class DrawingException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public DrawingException()
    {
    }

    public DrawingException(java.lang.String message)
    {
        super(message);
    }

    public DrawingException(String message)
    {
        super(message);
    }

    public DrawingException(Throwable innerException)
    {
        super(innerException);
    }

    public DrawingException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public DrawingException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
