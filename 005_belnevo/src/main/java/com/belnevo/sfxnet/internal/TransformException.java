/*
 * Exception type for failed transforms, built on SystemException. Each constructor passes its
 * message, its cause, or both straight to the matching base constructor, taking the message either
 * as a Java string or as the runtime's String wrapper.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class TransformException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public TransformException()
    {
    }

    public TransformException(java.lang.String message)
    {
        super(message);
    }

    public TransformException(String message)
    {
        super(message);
    }

    public TransformException(Throwable innerException)
    {
        super(innerException);
    }

    public TransformException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public TransformException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
