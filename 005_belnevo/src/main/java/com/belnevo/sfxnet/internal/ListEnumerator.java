package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Object;

import java.util.List;

/**
 * Walks a list by position. The list is read live, so changes show in a walk under way.
 */
public class ListEnumerator<T> implements IGenericEnumerator<T>
{
    private final List<T> items;
    private int index = -1;

    public ListEnumerator(List<T> items)
    {
        this.items = items;
    }

    /**
     * Before the first moveNext or after the last one, there is no current item.
     */
    @Override
    public Object getCurrent()
    {
        if (index < 0 || index >= items.size())
        {
            throw new InvalidOperationException("Enumeration has either not started or has already finished.");
        }
        return (Object) items.get(index);
    }

    @Override
    public Boolean moveNext()
    {
        if (index < items.size())
        {
            index++;
        }
        return new Boolean(index < items.size());
    }

    @Override
    public void reset()
    {
        index = -1;
    }
}
