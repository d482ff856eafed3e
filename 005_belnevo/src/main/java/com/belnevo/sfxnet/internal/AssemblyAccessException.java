/*
 * Exception type that hands a message, a cause, or both straight to SystemException. The message
 * overloads take either a java.lang.String or the library's String.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class AssemblyAccessException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public AssemblyAccessException()
    {
    }

    public AssemblyAccessException(java.lang.String message)
    {
        super(message);
    }

    public AssemblyAccessException(String message)
    {
        super(message);
    }

    /**
     * Passes only the cause; nothing is added to the message here.
     */
    public AssemblyAccessException(Throwable innerException)
    {
        super(innerException);
    }

    public AssemblyAccessException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public AssemblyAccessException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
