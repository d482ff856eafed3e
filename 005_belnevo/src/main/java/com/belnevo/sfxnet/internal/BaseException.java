package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * Root of the runtime's exceptions, as System.Exception is in .NET; unchecked, as .NET exceptions are.
 * The other root names the parts use (ExceptionBase, ManagedException, NetException, SfxException,
 * FrameworkException, SystemException) each extend the one before, so a catch of any of them takes
 * what the runtime throws beneath it.
 */
public class BaseException extends co
{
    private static final long serialVersionUID = 1L;

    public BaseException()
    {
    }

    public BaseException(java.lang.String message)
    {
        super(message);
    }

    public BaseException(String message)
    {
        super(message == null ? null : message.mValue);
    }

    public BaseException(Throwable innerException)
    {
        super(innerException);
    }

    public BaseException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public BaseException(String message, Throwable innerException)
    {
        super(message == null ? null : message.mValue, innerException);
    }

    /** The exception this one wraps (.NET's InnerException), or null. */
    public Throwable getInnerException()
    {
        return getCause();
    }

    /** The message as a runtime string (.NET's Message). */
    public String description()
    {
        return new String(getMessage());
    }

    public java.lang.String getDescription()
    {
        return getMessage();
    }

    public java.lang.String getErrorMessage()
    {
        return getMessage();
    }

    public java.lang.String getMessageText()
    {
        return getMessage();
    }
}
