/*
 * An unchecked-style member of the SystemException family that adds no state or behaviour; each
 * constructor forwards its message and inner cause unchanged to SystemException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

public class RemotingException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public RemotingException()
    {
    }

    public RemotingException(java.lang.String message)
    {
        super(message);
    }

    /**
     * The imported String shadows java.lang.String, so each message form comes twice: the Java
     * string and the library's String.
     */
    public RemotingException(String message)
    {
        super(message);
    }

    public RemotingException(Throwable innerException)
    {
        super(innerException);
    }

    public RemotingException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public RemotingException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
