package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * .NET's ArgumentException under the name the 009 server throws it by; all of it is
 * ArgumentException's.
 */
public class ne extends ArgumentException
{
    public ne(String message)
    {
        super(message);
    }
}
