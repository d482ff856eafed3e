package com.belnevo.sfxnet.internal;

/**
 * A counted collection of keyed entries that can be emptied.
 */
public interface IDictionary extends ICollection
{
    void Clear();
}
