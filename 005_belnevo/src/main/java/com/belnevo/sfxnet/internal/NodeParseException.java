/*
 * A SystemException raised when a node's text cannot be parsed. Its six constructors hand their
 * arguments straight to the base, taking the message as a Java string or the runtime's String,
 * with or without an inner exception.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class NodeParseException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public NodeParseException()
    {
    }

    public NodeParseException(java.lang.String message)
    {
        super(message);
    }

    public NodeParseException(String message)
    {
        super(message);
    }

    public NodeParseException(Throwable innerException)
    {
        super(innerException);
    }

    public NodeParseException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public NodeParseException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
