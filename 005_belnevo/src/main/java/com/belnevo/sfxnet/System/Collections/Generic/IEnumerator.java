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

	default boolean MoveNext()
	{
		return moveNext();
	}

	default T getGenericCurrent()
	{
		return getCurrent();
	}

	/** Enumerator.Resolver's toIterator under the name the API collections call (raw, so callers cast it to their item type). */
	/** The runtime's untyped Enumerator seen as an IEnumerator of T (each current item cast to T). */
	@SuppressWarnings("unchecked")
	static <T> IEnumerator<T> fromEnumerator(final com.belnevo.sfxnet.internal.Enumerator enumerator)
	{
		return new IEnumerator<T>()
		{
			public boolean moveNext() { return enumerator.moveNext().mValue; }

			public T getCurrent() { return (T) enumerator.getCurrent(); }
		};
	}

	/** A Java collection's items seen as an IEnumerator of T. */
	static <T> IEnumerator<T> fromIterable(final java.lang.Iterable<T> items)
	{
		final java.util.Iterator<T> iterator = items.iterator();
		return new IEnumerator<T>()
		{
			private T current;

			public boolean moveNext() { if (!iterator.hasNext()) return false; current = iterator.next(); return true; }

			public T getCurrent() { return current; }
		};
	}

	@SuppressWarnings("rawtypes") class Resolver { public static java.util.Iterator toIterator(com.belnevo.sfxnet.internal.Enumerator enumerator, com.belnevo.sfxnet.internal.ObjectResolver resolver) { return com.belnevo.sfxnet.internal.Enumerator.Resolver.toIterator(enumerator, resolver); } }
}
