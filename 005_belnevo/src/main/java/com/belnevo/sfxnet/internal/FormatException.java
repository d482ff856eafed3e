/*
 * A SystemException subtype whose six constructors each pass their arguments straight to the
 * matching base constructor: nothing, a message, an inner cause, or a message with a cause.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class FormatException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public FormatException()
    {
    }

    public FormatException(java.lang.String message)
    {
        super(message);
    }

    /**
     * The runtime's String is handed to the base as it is, beside the java.lang.String overload.
     */
    public FormatException(String message)
    {
        super(message);
    }

    public FormatException(Throwable innerException)
    {
        super(innerException);
    }

    public FormatException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public FormatException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
