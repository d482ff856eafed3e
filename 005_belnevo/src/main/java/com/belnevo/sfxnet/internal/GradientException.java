/*
 * A SystemException subtype with six pass-through constructors: empty, a message in either String
 * type, an inner cause, or a message together with a cause.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class GradientException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public GradientException()
    {
    }

    public GradientException(java.lang.String message)
    {
        super(message);
    }

    /**
     * The runtime's String goes to the base constructor without conversion.
     */
    public GradientException(String message)
    {
        super(message);
    }

    public GradientException(Throwable innerException)
    {
        super(innerException);
    }

    public GradientException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public GradientException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
