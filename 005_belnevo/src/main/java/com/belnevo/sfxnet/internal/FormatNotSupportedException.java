/*
 * A SystemException subtype with six constructors that forward to the base: none, a message as
 * java.lang.String or the runtime's String, an inner cause, or a message paired with a cause.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class FormatNotSupportedException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public FormatNotSupportedException()
    {
    }

    public FormatNotSupportedException(java.lang.String message)
    {
        super(message);
    }

    /**
     * This overload keeps the runtime's String type and passes it to the base unconverted.
     */
    public FormatNotSupportedException(String message)
    {
        super(message);
    }

    public FormatNotSupportedException(Throwable innerException)
    {
        super(innerException);
    }

    public FormatNotSupportedException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public FormatNotSupportedException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
