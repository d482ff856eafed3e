package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for the resource library's handlers taking (sender, filler resolve arguments): supplies a filler resource.
 */
public class FillerResolveHandler extends MethodDelegate
{
    public FillerResolveHandler(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }
}
