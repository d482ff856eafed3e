/*
 * Exception of the runtime's SystemException kind. It can be built empty, from a message given as
 * a Java or a runtime String, from an inner cause, or from a message with a cause. Each
 * constructor passes its arguments unchanged to the matching SystemException constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class BrushException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public BrushException()
    {
    }

    public BrushException(java.lang.String message)
    {
        super(message);
    }

    public BrushException(String message)
    {
        super(message);
    }

    public BrushException(Throwable innerException)
    {
        super(innerException);
    }

    public BrushException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public BrushException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
