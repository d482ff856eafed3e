package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for the resource library's handlers taking (sender, DigitalMappingResolveEventArgs): supplies a digital mapping the library could not load.
 */
public class DigitalMappingResolveHandler extends MethodDelegate
{
    public DigitalMappingResolveHandler(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }

    public void invoke(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
