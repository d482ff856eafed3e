package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * GetTipEventHandler the public gauge attaches to relay get-tip events to its listeners.
 */
public class GetTipRelay extends GetTipEventHandler
{
    public GetTipRelay(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }
}
