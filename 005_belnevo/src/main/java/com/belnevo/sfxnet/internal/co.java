package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * .NET's Exception under the name the desktop chart and the gauges catch it by: the root above
 * BaseException, so a catch of co takes every exception the runtime throws. jp() the message (as
 * the maps and the 009 server read it); a(x, y) whether two references are the same.
 */
public class co extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public co()
    {
    }

    public co(java.lang.String message)
    {
        super(message);
    }

    public co(Throwable innerException)
    {
        super(innerException);
    }

    public co(java.lang.String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public com.belnevo.sfxnet.System.String jp() { return new com.belnevo.sfxnet.System.String(getMessage() == null ? "" : getMessage()); }

    public static Boolean a(co x, co y) { return new Boolean(x == y); }
}
