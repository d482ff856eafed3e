package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;

/**
 * A counted collection whose items can be copied into an array from a given index on.
 */
public interface ICollection extends Enumerable, ItemList
{
    Int32 getCount();

    void copyTo(Array array, Int32 index);
}
