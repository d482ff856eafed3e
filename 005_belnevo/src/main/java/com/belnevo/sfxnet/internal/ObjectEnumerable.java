package com.belnevo.sfxnet.internal;

/**
 * Something that hands out an enumerator, under the name the maps and the desktop write (.NET IEnumerable).
 * Every Enumerable of the runtime is one, its getEnumerator giving the fuller Enumerator.
 */
public interface ObjectEnumerable
{
    ObjectEnumerator getEnumerator();
}
