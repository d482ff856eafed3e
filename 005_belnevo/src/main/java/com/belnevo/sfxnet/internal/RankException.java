/*
 * Declares an exception derived from SystemException whose six constructors hand any message and
 * inner cause unchanged to the superclass.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class RankException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public RankException()
    {
    }

    public RankException(java.lang.String message)
    {
        super(message);
    }

    /**
     * This String is the runtime's type, as the import shadows java.lang.String.
     */
    public RankException(String message)
    {
        super(message);
    }

    public RankException(Throwable innerException)
    {
        super(innerException);
    }

    public RankException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public RankException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
