package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Elements kept in an ElementItemCollection: each has a root drawing node and records the
 * collection it is attached to and its index there (null and -1 when detached).
 */
public interface GaugeElement2
{
    com.belnevo.sfxnet.System.Object getRootObject();

    com.belnevo.pelvorix.gauge.desktop.internal.Primitives.ElementItemCollection getElementItems();

    void attach(com.belnevo.pelvorix.gauge.desktop.internal.Primitives.ElementItemCollection collection, com.belnevo.sfxnet.System.Int32 index);
}
