package com.belnevo.sfxnet.internal;

/**
 * Walks a dictionary, giving the current entry's key and value apart.
 */
public interface IDictionaryEnumerator extends Enumerator
{
    com.belnevo.sfxnet.System.Object getKey();

    com.belnevo.sfxnet.System.Object getValue();
}
