package com.belnevo.sfxnet.internal;

/**
 * Enumerable under the name the desktop collections cast to; iterator is getEnumerator.
 */
public interface NetEnumerable extends Enumerable
{
    default Enumerator iterator() { return getEnumerator(); }
}
