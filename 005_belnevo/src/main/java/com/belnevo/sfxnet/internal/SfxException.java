/*
 * Exception built on NetException rather than SystemException; its six constructors forward the
 * message, Java or runtime String, and the inner Throwable unchanged to the base.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class SfxException extends NetException
{
    private static final long serialVersionUID = 1L;

    /**
     * Leaves message and cause to the base defaults.
     */
    public SfxException()
    {
    }

    public SfxException(java.lang.String message)
    {
        super(message);
    }

    public SfxException(String message)
    {
        super(message);
    }

    public SfxException(Throwable innerException)
    {
        super(innerException);
    }

    public SfxException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public SfxException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
