/*
 * Exception type that carries a message, a cause or both up to SystemException; the message may be
 * a Java string or the wrapped String type, and the no-argument form sets neither.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class XmlLoadException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public XmlLoadException()
    {
    }

    public XmlLoadException(java.lang.String message)
    {
        super(message);
    }

    public XmlLoadException(String message)
    {
        super(message);
    }

    public XmlLoadException(Throwable innerException)
    {
        super(innerException);
    }

    public XmlLoadException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public XmlLoadException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
