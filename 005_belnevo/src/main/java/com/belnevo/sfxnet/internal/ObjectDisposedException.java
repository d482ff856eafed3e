/*
 * An exception in the InvalidOperationException family. Each constructor only forwards its
 * message, given as a Java or runtime String, and its inner exception to the matching superclass
 * constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class ObjectDisposedException extends InvalidOperationException
{
    private static final long serialVersionUID = 1L;

    public ObjectDisposedException()
    {
    }

    public ObjectDisposedException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Takes the runtime String so that callers need not unwrap it to a Java string first.
     */
    public ObjectDisposedException(String message)
    {
        super(message);
    }

    public ObjectDisposedException(Throwable innerException)
    {
        super(innerException);
    }

    public ObjectDisposedException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ObjectDisposedException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
