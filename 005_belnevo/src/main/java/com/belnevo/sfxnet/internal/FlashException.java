/*
 * An unchecked-or-checked-as-SystemException-is exception whose six constructors each hand their
 * message and cause straight to the matching SystemException constructor, adding no state of their
 * own.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class FlashException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public FlashException()
    {
    }

    public FlashException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Takes the library's String; overload choice between this and the java.lang.String form
     * follows the argument's declared type at compile time.
     */
    public FlashException(String message)
    {
        super(message);
    }

    public FlashException(Throwable innerException)
    {
        super(innerException);
    }

    public FlashException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public FlashException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
