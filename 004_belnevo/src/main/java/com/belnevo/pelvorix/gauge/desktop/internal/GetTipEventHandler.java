package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for handlers taking (sender, GetTipEventImpl): a gauge is about to show a tooltip.
 */
public class GetTipEventHandler extends MethodDelegate
{
    public GetTipEventHandler(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }

    public void invoke(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
