package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Object;

import java.util.Collection;
import java.util.Iterator;

/**
 * Walks any Java collection in its iteration order.
 */
public class CollectionEnumerator implements Enumerator
{
    private final Collection<?> items;
    private Iterator<?> iterator;
    private java.lang.Object current;
    private boolean positioned;

    public CollectionEnumerator(Collection<?> items)
    {
        this.items = items;
        reset();
    }

    @Override
    public Object getCurrent()
    {
        // A Java string item (a label) is handed out as the runtime's string.
        return currentItem() instanceof java.lang.String ? com.belnevo.sfxnet.System.String.box((java.lang.String) currentItem()) : (Object) currentItem();
    }

    /**
     * The current item as the collection holds it.
     */
    protected java.lang.Object currentItem()
    {
        if (!positioned)
        {
            throw new InvalidOperationException("Enumeration has either not started or has already finished.");
        }
        return current;
    }

    @Override
    public Boolean moveNext()
    {
        positioned = iterator.hasNext();
        current = positioned ? iterator.next() : null;
        return new Boolean(positioned);
    }

    @Override
    public void reset()
    {
        iterator = items.iterator();
        current = null;
        positioned = false;
    }
}
