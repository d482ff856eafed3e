/*
 * A SystemException subclass that adds no fields or behaviour. Each of its six constructors
 * forwards its message (in either string type), its cause, or both to the same-shaped superclass
 * constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class EditorException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public EditorException()
    {
    }

    public EditorException(java.lang.String message)
    {
        super(message);
    }

    public EditorException(String message)
    {
        super(message);
    }

    public EditorException(Throwable innerException)
    {
        super(innerException);
    }

    public EditorException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public EditorException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
