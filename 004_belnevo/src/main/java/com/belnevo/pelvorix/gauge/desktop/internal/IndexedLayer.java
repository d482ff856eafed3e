package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * A layer that knows its position in its gauge's layer collection; -1 while it is in none.
 */
public interface IndexedLayer
{
    com.belnevo.sfxnet.System.Int32 getIndex();

    void setIndex(com.belnevo.sfxnet.System.Int32 index);
}
