package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for handlers taking (sender, IndicatorEventArgs): an indicator's value changed, or a drag of it started or stopped.
 */
public class IndicatorEventHandler extends MethodDelegate
{
    public IndicatorEventHandler(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }

    public void invoke(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
