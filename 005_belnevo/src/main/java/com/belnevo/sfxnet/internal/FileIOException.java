/*
 * A SystemException subtype with no state of its own: every constructor passes its message, cause
 * or both straight to the matching SystemException constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class FileIOException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public FileIOException()
    {
    }

    public FileIOException(java.lang.String message)
    {
        super(message);
    }

    /**
     * This overload takes the library's String and the one above takes java.lang.String; a bare
     * null literal matches both and does not compile without a cast.
     */
    public FileIOException(String message)
    {
        super(message);
    }

    public FileIOException(Throwable innerException)
    {
        super(innerException);
    }

    public FileIOException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public FileIOException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
