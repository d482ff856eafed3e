/*
 * Declares an exception derived from SystemException, which ReflectPropertyDescriptor throws when
 * a reflective call is refused access; all six constructors forward to the superclass.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ReflectionException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public ReflectionException()
    {
    }

    public ReflectionException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Uses the runtime's String, since the import hides java.lang.String here.
     */
    public ReflectionException(String message)
    {
        super(message);
    }

    public ReflectionException(Throwable innerException)
    {
        super(innerException);
    }

    public ReflectionException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ReflectionException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
