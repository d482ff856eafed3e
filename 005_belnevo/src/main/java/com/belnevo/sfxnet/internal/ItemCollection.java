package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * A counted, enumerable collection under the name the desktop lists, legends and extension
 * collection write (.NET ICollection). Every ItemList (so every ICollection, ArrayList and Array
 * among them) is one.
 */
public interface ItemCollection extends ObjectList
{
	Int32 getCount();
}
