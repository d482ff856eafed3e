package com.belnevo.sfxnet.internal;

/**
 * A named data slot (.NET's LocalDataStoreSlot): each thread keeps its own value in it (see
 * ThreadData).
 */
public final class DataSlot
{
    final java.lang.String name;
    final ThreadLocal<com.belnevo.sfxnet.System.Object> values = new ThreadLocal<com.belnevo.sfxnet.System.Object>();

    DataSlot(java.lang.String name)
    {
        this.name = name;
    }
}
