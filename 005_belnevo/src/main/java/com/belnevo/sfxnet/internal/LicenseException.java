/*
 * Signals a licensing error by extending SystemException, and its constructors forward a message
 * (a Java string or the runtime's String), a cause, or both to the base. The constructor that also
 * takes a type and an instance keeps only the message.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

public class LicenseException extends SystemException
{
    private static final long serialVersionUID = 1L;

    public LicenseException()
    {
    }

    public LicenseException(java.lang.String message)
    {
        super(message);
    }

    /**
     * String here is the imported runtime String, so this overload differs from the one above only
     * in its message type.
     */
    public LicenseException(String message)
    {
        super(message);
    }

    public LicenseException(Throwable innerException)
    {
        super(innerException);
    }

    public LicenseException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public LicenseException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /** .NET's LicenseException(Type, object, string): the refused type and instance are not kept, only the message. */
    public LicenseException(Type type, java.lang.Object instance, String message)
    {
        // Only the message reaches the base, so code catching this exception cannot learn the
        // refused type from it.
        super(message);
    }
}
