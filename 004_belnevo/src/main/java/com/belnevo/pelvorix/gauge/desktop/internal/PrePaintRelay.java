package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * PreDrawHandler the public gauge attaches to relay before-draw events to its listeners.
 */
public class PrePaintRelay extends PreDrawHandler
{
    public PrePaintRelay(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }
}
