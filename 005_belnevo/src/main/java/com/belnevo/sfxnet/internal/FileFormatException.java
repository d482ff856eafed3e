/*
 * A SystemException subtype with no state of its own: every constructor passes its message, cause
 * or both straight to the matching SystemException constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class FileFormatException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public FileFormatException()
    {
    }

    public FileFormatException(java.lang.String message)
    {
        super(message);
    }

    /**
     * This overload takes the library's String and the one above takes java.lang.String; a bare
     * null literal matches both and does not compile without a cast.
     */
    public FileFormatException(String message)
    {
        super(message);
    }

    public FileFormatException(Throwable innerException)
    {
        super(innerException);
    }

    public FileFormatException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public FileFormatException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
