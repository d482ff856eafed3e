package com.belnevo.sfxnet.internal;

/**
 * .NET's ArgumentNullException under the name the desktop chart and the gauges throw it by; all
 * of it is ArgumentNullException's.
 */
public class pk extends ArgumentNullException
{
    private static final long serialVersionUID = 1L;

    public pk()
    {
    }
}
