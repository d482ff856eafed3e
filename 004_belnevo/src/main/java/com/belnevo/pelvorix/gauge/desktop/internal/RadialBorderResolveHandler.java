package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for the resource library's handlers taking (sender, MetaDataResolvedEventArgs): told of the metadata built for a radial border style.
 */
public class RadialBorderResolveHandler extends MethodDelegate
{
    public RadialBorderResolveHandler(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }

    public void invoke(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
