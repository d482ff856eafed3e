package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for the resource library's handlers taking (sender, vector image load arguments): told when a vector image is loaded.
 */
public class VectorialLoadHandler extends MethodDelegate
{
    public VectorialLoadHandler(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }
}
