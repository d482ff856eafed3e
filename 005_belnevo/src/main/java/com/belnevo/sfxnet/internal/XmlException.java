/*
 * Unchecked XML error that XmlDocument throws when a parser cannot be configured or the text does
 * not parse; each constructor passes its message, given as either string type, and its cause
 * unchanged to SystemException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class XmlException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public XmlException()
    {
    }

    public XmlException(java.lang.String message)
    {
        super(message);
    }

    public XmlException(String message)
    {
        super(message);
    }

    public XmlException(Throwable innerException)
    {
        super(innerException);
    }

    public XmlException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public XmlException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
