/*
 * A SystemException subtype with nothing of its own: each constructor passes its message, inner
 * exception or both unchanged to the matching SystemException constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class DirectoryNotFoundException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public DirectoryNotFoundException()
    {
    }

    public DirectoryNotFoundException(java.lang.String message)
    {
        super(message);
    }

    /**
     * Both string types are accepted so callers holding the library's String need not unwrap it
     * first.
     */
    public DirectoryNotFoundException(String message)
    {
        super(message);
    }

    public DirectoryNotFoundException(Throwable innerException)
    {
        super(innerException);
    }

    public DirectoryNotFoundException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public DirectoryNotFoundException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
