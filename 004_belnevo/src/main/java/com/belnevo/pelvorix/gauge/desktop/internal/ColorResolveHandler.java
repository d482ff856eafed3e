package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for the resource library's handlers taking (sender, colour resolve arguments): supplies a named colour.
 */
public class ColorResolveHandler extends MethodDelegate
{
    public ColorResolveHandler(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }
}
