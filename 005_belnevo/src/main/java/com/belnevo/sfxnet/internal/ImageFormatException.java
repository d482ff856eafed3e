/*
 * A SystemException subtype that callers can catch on its own; every constructor only forwards its
 * message and inner exception to SystemException and adds no state.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ImageFormatException extends SystemException
{
    /**
     * Pinned so Java serialization uses this fixed version instead of one computed from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;

    public ImageFormatException()
    {
    }

    public ImageFormatException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Overload for the runtime's own String type, beside the java.lang.String one, so either kind
     * of message can be passed.
     */
    public ImageFormatException(String message)
    {
        super(message);
    }

    public ImageFormatException(Throwable innerException)
    {
        super(innerException);
    }

    public ImageFormatException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ImageFormatException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
