package com.belnevo.sfxnet.System.Collections.Generic;

/**
 * Items of type T that can be walked (.NET IEnumerable&lt;T&gt;): getEnumerator gives a new cursor
 * before the first item; x, getGenericEnumerator and getTypedEnumerator are the same under the
 * names other server code calls.
 */
public interface IEnumerable<T>
{
	IEnumerator<T> getEnumerator();

	default IEnumerator<T> x()
	{
		return getEnumerator();
	}

	default IEnumerator<T> getGenericEnumerator()
	{
		return getEnumerator();
	}

	default IEnumerator<T> getTypedEnumerator()
	{
		return getEnumerator();
	}

	default IEnumerator<T> GetEnumerator()
	{
		return getEnumerator();
	}
}
