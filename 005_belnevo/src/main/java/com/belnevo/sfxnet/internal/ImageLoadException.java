/*
 * A distinct SystemException subtype; each constructor passes its arguments straight to
 * SystemException and keeps nothing of its own.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ImageLoadException extends SystemException
{
    /**
     * Fixed serialization version, so it is not derived from the class shape.
     */
    private static final long serialVersionUID = 1L;

    public ImageLoadException()
    {
    }

    public ImageLoadException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Accepts the runtime's String as well as java.lang.String, so callers need not convert a
     * message first.
     */
    public ImageLoadException(String message)
    {
        super(message);
    }

    public ImageLoadException(Throwable innerException)
    {
        super(innerException);
    }

    public ImageLoadException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ImageLoadException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
