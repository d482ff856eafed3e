package com.belnevo.sfxnet.internal;

/**
 * Something whose items can be walked with an Enumerator.
 */
public interface Enumerable
{
    Enumerator getEnumerator();
}
