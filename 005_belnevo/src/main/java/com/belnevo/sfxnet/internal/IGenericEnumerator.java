package com.belnevo.sfxnet.internal;

/**
 * An enumerator over items of one type T.
 */
public interface IGenericEnumerator<T> extends Enumerator
{
}
