package com.belnevo.server.internal.Internal;

/**
 * Items that are counted and read by their index (the rows of a data provider).
 */
public interface IIndexableEnumerable
{
    int getCount();

    com.belnevo.sfxnet.System.Object getItemObject(int index);
}
