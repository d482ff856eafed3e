/*
 * An exception for platform failures with an optional message and inner cause; each constructor
 * only forwards its arguments to SystemException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class PlatformException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public PlatformException()
    {
    }

    public PlatformException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Takes the runtime's own String type alongside the java.lang.String overloads, so callers
     * holding either kind need no conversion.
     */
    public PlatformException(String message)
    {
        super(message);
    }

    public PlatformException(Throwable innerException)
    {
        super(innerException);
    }

    public PlatformException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public PlatformException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
