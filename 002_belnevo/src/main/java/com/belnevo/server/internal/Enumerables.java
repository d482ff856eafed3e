package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.IIndexableEnumerable_1;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;

/**
 * Indexable views of plain arrays.
 */
public final class Enumerables
{
    private Enumerables()
    {
    }

    /** The items of the array in order, read through to the array (no copy is made). */
    public static <T> IIndexableEnumerable_1<T> fromArray(final T[] items)
    {
        return new IIndexableEnumerable_1<T>()
        {
            public int getCount() { return items.length; }

            public T get(int index) { return items[index]; }

            public IEnumerator<T> getEnumerator()
            {
                return new IEnumerator<T>()
                {
                    private int index = -1;

                    public boolean moveNext() { return ++this.index < items.length; }

                    public T getCurrent() { return items[this.index]; }
                };
            }
        };
    }
}
