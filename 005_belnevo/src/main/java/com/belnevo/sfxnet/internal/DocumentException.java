/*
 * A SystemException subtype that holds no state; all six constructors forward their message, cause
 * or both to SystemException without change.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class DocumentException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public DocumentException()
    {
    }

    public DocumentException(java.lang.String message)
    {
        super(message);
    }

    public DocumentException(String message)
    {
        super(message);
    }

    /**
     * Only the cause is given here; the message is left to SystemException.
     */
    public DocumentException(Throwable innerException)
    {
        super(innerException);
    }

    public DocumentException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public DocumentException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
