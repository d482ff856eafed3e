package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * PostDrawHandler the public gauge attaches to relay after-draw events to its listeners.
 */
public class PostPaintRelay extends PostDrawHandler
{
    public PostPaintRelay(java.lang.Object target, com.belnevo.sfxnet.System.String method)
    {
        super(target, method);
    }
}
