/*
 * The exception Clipboard throws when there is no system clipboard, it is busy, or a flavor's
 * class cannot be found; every constructor hands its message and inner exception on to
 * SystemException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ClipboardException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public ClipboardException()
    {
    }

    public ClipboardException(java.lang.String message)
    {
        super(message);
    }

    /**
     * The import makes String the runtime string here, so plain Java text needs the
     * java.lang.String overloads.
     */
    public ClipboardException(String message)
    {
        super(message);
    }

    public ClipboardException(Throwable innerException)
    {
        super(innerException);
    }

    public ClipboardException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ClipboardException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
