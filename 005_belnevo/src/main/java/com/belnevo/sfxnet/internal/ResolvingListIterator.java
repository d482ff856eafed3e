package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Int32;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A Java ListIterator over a list of internal objects, giving their API objects through a
 * resolver and storing API objects given to it as their internal ones.
 */
@SuppressWarnings("rawtypes")
public class ResolvingListIterator implements ListIterator
{
    private final IList list;
    private final ObjectResolver resolver;
    private int cursor;
    private int last = -1;

    public ResolvingListIterator(IList list, ObjectResolver resolver)
    {
        this(list, resolver, 0);
    }

    public ResolvingListIterator(IList list, ObjectResolver resolver, int index)
    {
        if (index < 0 || index > list.getCount().mValue)
        {
            throw new IndexOutOfBoundsException("Index: " + index);
        }
        this.list = list;
        this.resolver = resolver;
        this.cursor = index;
    }

    @Override
    public boolean hasNext()
    {
        return cursor < list.getCount().mValue;
    }

    @Override
    public java.lang.Object next()
    {
        if (!hasNext())
        {
            throw new NoSuchElementException();
        }
        last = cursor++;
        return resolver.getApiObject(list.getItemObject(new Int32(last)));
    }

    @Override
    public boolean hasPrevious()
    {
        return cursor > 0;
    }

    @Override
    public java.lang.Object previous()
    {
        if (!hasPrevious())
        {
            throw new NoSuchElementException();
        }
        last = --cursor;
        return resolver.getApiObject(list.getItemObject(new Int32(last)));
    }

    @Override
    public int nextIndex()
    {
        return cursor;
    }

    @Override
    public int previousIndex()
    {
        return cursor - 1;
    }

    @Override
    public void remove()
    {
        if (last < 0)
        {
            throw new IllegalStateException();
        }
        list.removeAt(new Int32(last));
        cursor = last;
        last = -1;
    }

    @Override
    public void set(java.lang.Object apiObject)
    {
        if (last < 0)
        {
            throw new IllegalStateException();
        }
        list.setItemObject(new Int32(last), (com.belnevo.sfxnet.System.Object) resolver.getNetObject(apiObject));
    }

    @Override
    public void add(java.lang.Object apiObject)
    {
        list.insert(new Int32(cursor++), (com.belnevo.sfxnet.System.Object) resolver.getNetObject(apiObject));
        last = -1;
    }
}
