package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for the resource library's handlers taking (sender, style resolve arguments): resolves a style name.
 */
public class StyleResolveHandler extends MethodDelegate
{
    public StyleResolveHandler(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }
}
