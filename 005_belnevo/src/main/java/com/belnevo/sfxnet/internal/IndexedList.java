package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;

/**
 * The 009 server's read-only list of nodes by position (.NET XmlNodeList): the item at an index
 * and the count.
 */
public interface IndexedList
{
	Object getItem(Int32 index);

	Int32 getCount();
}
