/*
 * A SystemException subtype, distinct from java.io.FileNotFoundException, that FileStream and
 * FileHelper throw for a missing file, carrying the Java exception's message over; constructors
 * only forward message and cause to SystemException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class FileNotFoundException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public FileNotFoundException()
    {
    }

    public FileNotFoundException(java.lang.String message)
    {
        super(message);
    }

    /**
     * This overload takes the library's String, the one above java.lang.String; a bare null
     * literal matches both and needs a cast.
     */
    public FileNotFoundException(String message)
    {
        super(message);
    }

    public FileNotFoundException(Throwable innerException)
    {
        super(innerException);
    }

    public FileNotFoundException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public FileNotFoundException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
