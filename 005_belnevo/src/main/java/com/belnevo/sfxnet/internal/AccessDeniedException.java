/*
 * Exception type with six constructors that pass a message, a cause, or both straight to
 * SystemException. Each message form comes in two overloads, one for a java.lang.String and one
 * for the library's String.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class AccessDeniedException extends SystemException
{
    private static final long serialVersionUID = 1L;

    /**
     * Sets no message and no cause here; both are left to the no-argument SystemException
     * constructor.
     */
    public AccessDeniedException()
    {
    }

    public AccessDeniedException(java.lang.String message)
    {
        super(message);
    }

    public AccessDeniedException(String message)
    {
        super(message);
    }

    public AccessDeniedException(Throwable innerException)
    {
        super(innerException);
    }

    public AccessDeniedException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public AccessDeniedException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
