/*
 * Argument exception for a value outside its allowed range. It also has one constructor that words
 * the message for an enumeration value that matches no member.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

public class ArgumentOutOfRangeException extends ArgumentException
{
    private static final long serialVersionUID = 1L;

    public ArgumentOutOfRangeException()
    {
    }

    public ArgumentOutOfRangeException(java.lang.String message)
    {
        super(message);
    }

    public ArgumentOutOfRangeException(String message)
    {
        super(message);
    }

    public ArgumentOutOfRangeException(Throwable innerException)
    {
        super(innerException);
    }

    public ArgumentOutOfRangeException(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public ArgumentOutOfRangeException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    /** A value of an enumeration that is none of its members. */
    public ArgumentOutOfRangeException(java.lang.String paramName, java.lang.Object actualValue, Type enumClass)
    {
        // For paramName "style", actualValue 16 and a type whose full name is N, the text reads
        // "The value of argument 'style' (16) is invalid for Enum type 'N'.". A null type or value
        // prints as null.
        super("The value of argument '" + paramName + "' (" + actualValue + ") is invalid for Enum type '"
            + (enumClass == null ? null : enumClass.getFullName()) + "'.");
    }
}
