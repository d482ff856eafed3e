/*
 * A SystemException subtype whose six constructors forward to the base: empty, a message in either
 * String type, an inner cause, or a message together with a cause.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class GraphicsException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public GraphicsException()
    {
    }

    public GraphicsException(java.lang.String message)
    {
        super(message);
    }

    /**
     * The runtime's String is passed through to the base as it is.
     */
    public GraphicsException(String message)
    {
        super(message);
    }

    public GraphicsException(Throwable innerException)
    {
        super(innerException);
    }

    public GraphicsException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public GraphicsException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
