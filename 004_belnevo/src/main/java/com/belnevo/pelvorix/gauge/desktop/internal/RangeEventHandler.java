package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * NativeRangeEventHandler the public gauge attaches to relay range entered and left events to its
 * listeners.
 */
public class RangeEventHandler extends NativeRangeEventHandler
{
    public RangeEventHandler(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }
}
