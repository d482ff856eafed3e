/*
 * Same shape as XmlException: an exception built on SystemException whose six constructors forward
 * an optional message, as java.lang.String or the wrapped String, and an optional cause to the
 * superclass.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class XmlParseException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public XmlParseException()
    {
    }

    public XmlParseException(java.lang.String message)
    {
        super(message);
    }

    public XmlParseException(String message)
    {
        super(message);
    }

    public XmlParseException(Throwable innerException)
    {
        super(innerException);
    }

    public XmlParseException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public XmlParseException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
