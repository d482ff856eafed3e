/*
 * Declares an exception in the SystemException family; its six constructors accept no argument, a
 * message, a cause, or both, and forward them as given.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ReadOnlyException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public ReadOnlyException()
    {
    }

    public ReadOnlyException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Message as the runtime's String; the import above hides java.lang.String in this file.
     */
    public ReadOnlyException(String message)
    {
        super(message);
    }

    public ReadOnlyException(Throwable innerException)
    {
        super(innerException);
    }

    public ReadOnlyException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ReadOnlyException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
