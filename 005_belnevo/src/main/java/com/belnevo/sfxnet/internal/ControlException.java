/*
 * An exception raised for controls, in .NET's four constructor shapes: none, a message, a cause,
 * or a message and cause. Each constructor passes its arguments unchanged to SystemException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ControlException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public ControlException()
    {
    }

    public ControlException(java.lang.String message)
    {
        super(message);
    }

    /**
     * This overload takes the framework's String, so callers holding that type need not convert it
     * to java.lang.String first.
     */
    public ControlException(String message)
    {
        super(message);
    }

    public ControlException(Throwable innerException)
    {
        super(innerException);
    }

    public ControlException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ControlException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
