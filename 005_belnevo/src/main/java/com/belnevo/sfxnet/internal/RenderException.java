/*
 * Thrown by each RenderResult constructor, as metafiles can't be recorded on this host; like its
 * sibling exceptions it only forwards message and cause to SystemException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class RenderException extends SystemException
{
    /**
     * A fixed serialVersionUID keeps serialized instances readable while the class stays
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    public RenderException()
    {
    }

    public RenderException(java.lang.String message)
    {
        super(message);
    }

    public RenderException(String message)
    {
        super(message);
    }

    public RenderException(Throwable innerException)
    {
        super(innerException);
    }

    public RenderException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public RenderException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
