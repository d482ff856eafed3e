/*
 * An SfxException subtype whose six constructors forward unchanged to the base: empty, a message
 * in either String type, an inner cause, or a message with a cause.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class FrameworkException extends SfxException
{
    private static final long serialVersionUID = 1L;

    public FrameworkException()
    {
    }

    public FrameworkException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Takes the runtime's String and hands it to the base as it is.
     */
    public FrameworkException(String message)
    {
        super(message);
    }

    public FrameworkException(Throwable innerException)
    {
        super(innerException);
    }

    public FrameworkException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public FrameworkException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
