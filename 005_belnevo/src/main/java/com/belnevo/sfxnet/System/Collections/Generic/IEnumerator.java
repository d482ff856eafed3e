package com.belnevo.sfxnet.System.Collections.Generic;

/**
 * A cursor over items of type T (.NET IEnumerator&lt;T&gt;): moveNext steps to the next item and
 * says whether there is one, getCurrent gives it. D and W are the same two under the short names
 * some server code calls.
 */
public interface IEnumerator<T>
{
	boolean moveNext();

	T getCurrent();

	default boolean D()
	{
		return moveNext();
	}

	default T W()
	{
		return getCurrent();
	}

	default boolean MoveNext()
	{
		return moveNext();
	}

	default T getGenericCurrent()
	{
		return getCurrent();
	}
}
