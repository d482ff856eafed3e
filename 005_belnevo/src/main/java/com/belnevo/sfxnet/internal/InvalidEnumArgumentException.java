/*
 * An ArgumentException subtype; besides the usual forwarding constructors it can build its own
 * message from an argument name, the rejected value and the enum type.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

public class InvalidEnumArgumentException extends ArgumentException
{
    private static final long serialVersionUID = 1L;

    public InvalidEnumArgumentException()
    {
    }

    public InvalidEnumArgumentException(java.lang.String message)
    {
        super(message);
    }

    public InvalidEnumArgumentException(String message)
    {
        super(message);
    }

    public InvalidEnumArgumentException(Throwable innerException)
    {
        super(innerException);
    }

    public InvalidEnumArgumentException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public InvalidEnumArgumentException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /**
     * Unwraps the runtime String through mValue and takes the java.lang.String path; a null
     * argumentName throws NullPointerException on that read.
     */
    public InvalidEnumArgumentException(String argumentName, java.lang.Object invalidValue, Type enumClass) { this(argumentName.mValue, invalidValue, enumClass); }

    /**
     * With argumentName "mode", invalidValue 7 and a null enumClass the message reads: The value
     * of argument 'mode' (7) is invalid for Enum type 'null'.
     */
    public InvalidEnumArgumentException(java.lang.String argumentName, java.lang.Object invalidValue, Type enumClass)
    {
        super("The value of argument '" + argumentName + "' (" + invalidValue + ") is invalid for Enum type '"
            + (enumClass == null ? null : enumClass.getFullName()) + "'.");
    }
}
