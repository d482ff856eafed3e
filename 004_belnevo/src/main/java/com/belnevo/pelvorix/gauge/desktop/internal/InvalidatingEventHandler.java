package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for handlers taking (sender, InvalidatingEventArgs): part of a gauge is about to be invalidated.
 */
public class InvalidatingEventHandler extends MethodDelegate
{
    public InvalidatingEventHandler(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }

    public void invoke(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
