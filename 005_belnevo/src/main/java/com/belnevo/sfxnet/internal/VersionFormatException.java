/*
 * A SystemException adding no fields or behaviour: every constructor passes its message, inner
 * exception or both on to the SystemException constructor of the same shape.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class VersionFormatException extends SystemException
{
    /**
     * Kept fixed, so Java serialization sees one class identity across recompiles of an unchanged
     * class.
     */
    private static final long serialVersionUID = 1L;

    public VersionFormatException()
    {
    }

    public VersionFormatException(java.lang.String message)
    {
        super(message);
    }

    public VersionFormatException(String message)
    {
        super(message);
    }

    public VersionFormatException(Throwable innerException)
    {
        super(innerException);
    }

    public VersionFormatException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public VersionFormatException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
