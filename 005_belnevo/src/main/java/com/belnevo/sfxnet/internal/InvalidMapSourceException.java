/*
 * A SystemException subtype whose public constructors forward message and cause to
 * SystemException; it also has a protected constructor taking SerializationInfo and
 * StreamingContext, which leaves the exception as the no-argument constructor would.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class InvalidMapSourceException extends SystemException
{
    /**
     * Fixed so Java serialization does not compute the version from the class shape.
     */
    private static final long serialVersionUID = 1L;

    public InvalidMapSourceException()
    {
    }

    public InvalidMapSourceException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Overload for the runtime's String, so a message of either string type is accepted.
     */
    public InvalidMapSourceException(String message)
    {
        super(message);
    }

    public InvalidMapSourceException(Throwable innerException)
    {
        super(innerException);
    }

    public InvalidMapSourceException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public InvalidMapSourceException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /** The serialization constructor: nothing is read back from the info here. */
    protected InvalidMapSourceException(SerializationInfo info, StreamingContext context)
    {
    }
}
