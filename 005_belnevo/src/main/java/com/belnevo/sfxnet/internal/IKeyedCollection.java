package com.belnevo.sfxnet.internal;

/**
 * A collection of named entries that is told, with the sender, when it has been read back in
 * full.
 */
public interface IKeyedCollection
{
    void reset(com.belnevo.sfxnet.System.Object sender);
}
