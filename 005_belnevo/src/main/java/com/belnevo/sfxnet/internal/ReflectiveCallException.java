/*
 * Declares an exception derived from SystemException; its six constructors take nothing, a
 * message, an inner cause, or a message with a cause, and pass them on unchanged.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ReflectiveCallException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public ReflectiveCallException()
    {
    }

    public ReflectiveCallException(java.lang.String message)
    {
        super(message);
    }

    /**
     * The message type is the runtime's String, because the import shadows java.lang.String in
     * this file.
     */
    public ReflectiveCallException(String message)
    {
        super(message);
    }

    public ReflectiveCallException(Throwable innerException)
    {
        super(innerException);
    }

    public ReflectiveCallException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ReflectiveCallException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
