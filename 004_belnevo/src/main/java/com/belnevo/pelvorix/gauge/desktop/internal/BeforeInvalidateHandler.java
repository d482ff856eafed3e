package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for handlers taking (sender, BeforeInvalidateEventArgs): a gauge is about to invalidate.
 */
public class BeforeInvalidateHandler extends MethodDelegate
{
    public BeforeInvalidateHandler(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }
}
