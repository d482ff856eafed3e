/*
 * An exception type whose constructors take a message, an inner exception, or both, and pass them
 * unchanged to SystemException; a message may be a Java string or the runtime's String.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class TargetInvocationException extends SystemException
{
    private static final long serialVersionUID = 1L;

    /**
     * With no arguments nothing is passed on, so SystemException's no-argument constructor runs.
     */
    public TargetInvocationException()
    {
    }

    public TargetInvocationException(java.lang.String message)
    {
        super(message);
    }

    public TargetInvocationException(String message)
    {
        super(message);
    }

    public TargetInvocationException(Throwable innerException)
    {
        super(innerException);
    }

    public TargetInvocationException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public TargetInvocationException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
