package com.belnevo.sfxnet.System;

public interface IComparable
{
	/**
	 * Enum's implementation returns -1, 0 or 1, and 1 for null.
	 */
	Int32 compareTo2(Object obj);
}
