package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;

/**
 * A counted, enumerable list of items as the desktop and server collections hand it on (.NET ICollection).
 * Every ICollection of the runtime (Array among them) is one, and an ItemCollection; an item at an index is reached by enumeration.
 */
public interface ItemList extends ItemCollection
{
	Int32 getCount();

	void copyTo(Array array, Int32 index);

	// The desktop chart's obfuscated name of getEnumerator.

	default com.belnevo.sfxnet.System.Object getItem(Int32 index)
	{
		Enumerator e = getEnumerator();
		for (int i = 0; i <= index.mValue; i++)
			if (!e.moveNext().mValue)
				throw new IndexOutOfBoundsException(java.lang.String.valueOf(index.mValue));
		return e.getCurrent();
	}
}
