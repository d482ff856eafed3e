/*
 * Its own SystemException subtype, so a catch can single it out; the constructors only forward
 * message and cause to SystemException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ImageSaveException extends SystemException
{
    /**
     * Fixed so Java serialization does not compute the version from the class shape.
     */
    private static final long serialVersionUID = 1L;

    public ImageSaveException()
    {
    }

    public ImageSaveException(java.lang.String message)
    {
        super(message);
    }

    /**
     * The runtime String overload; the java.lang.String one above takes the same path.
     */
    public ImageSaveException(String message)
    {
        super(message);
    }

    public ImageSaveException(Throwable innerException)
    {
        super(innerException);
    }

    public ImageSaveException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ImageSaveException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
