/*
 * Extends ExceptionBase, not SystemException, and adds nothing to it: its six constructors pass a
 * message, a cause or both straight up, the message as a Java string or as the runtime's String.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ManagedException extends ExceptionBase
{
    private static final long serialVersionUID = 1L;

    public ManagedException()
    {
    }

    public ManagedException(java.lang.String message)
    {
        super(message);
    }

    public ManagedException(String message)
    {
        super(message);
    }

    public ManagedException(Throwable innerException)
    {
        super(innerException);
    }

    public ManagedException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ManagedException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
