package com.belnevo.sfxnet.internal;

/**
 * Items of one type T that can be walked. Collections name their typed and untyped enumerators
 * differently: getGenericEnumerator is the typed one and getIterator the untyped one; each
 * defaults to what getEnumerator gives.
 */
public interface IGenericEnumerable<T> extends Enumerable
{
    @SuppressWarnings("unchecked")
    default IGenericEnumerator<T> getGenericEnumerator()
    {
        return (IGenericEnumerator<T>) getEnumerator();
    }

    default Enumerator getIterator()
    {
        return getEnumerator();
    }
}
