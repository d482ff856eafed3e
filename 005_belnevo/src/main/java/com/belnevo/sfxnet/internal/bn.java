package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * .NET's ArgumentException under the name the gauges throw it by (and the desktop chart catches
 * it by); all of it is ArgumentException's.
 */
public class bn extends ArgumentException
{
    private static final long serialVersionUID = 1L;

    public bn(String message)
    {
        super(message);
    }
}
