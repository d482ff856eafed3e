/*
 * Turns each ListIterator call into a reflective call on the collection. The position is two ints:
 * cursor, the index that next would read, and last, the index most recently returned, which set
 * and remove act on, so each of them needs a next or previous before it. The size is asked anew on
 * every check, so changes to the collection show during a walk.
 */
package com.belnevo.sfxnet.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A Java ListIterator over a collection of internal objects that offers the members of .NET's
 * Collection&lt;T&gt; by their Java names (getCount(), getItem(int), superSetItem(int, T) or setItem,
 * insert(int, T), removeAt(int)), found on the collection's class by name. Items come out as their
 * API objects through the resolver; API objects given to it are stored as their internal ones.
 */
@SuppressWarnings("rawtypes")
public class ListIteratorAdapter implements ListIterator
{
    private final java.lang.Object collection;
    private final ObjectResolver resolver;
    private int cursor;
    /**
     * -1 whenever there is no item to set or remove: at the start, and after remove or add.
     */
    private int last = -1;

    public ListIteratorAdapter(java.lang.Object collection, ObjectResolver resolver)
    {
        this(collection, resolver, 0);
    }

    public ListIteratorAdapter(java.lang.Object collection, ObjectResolver resolver, int index)
    {
        this.collection = collection;
        this.resolver = resolver;
        // The start may equal the size (a walk begun at the end) but not pass it; this already
        // calls getCount, so a collection without one fails here.
        if (index < 0 || index > count())
        {
            throw new IndexOutOfBoundsException("Index: " + index);
        }
        this.cursor = index;
    }

    /**
     * Searches the collection's class first and then each superclass, taking the first method that
     * matches, so a subclass's method wins over an inherited one of the same shape.
     */
    private java.lang.Object call(java.lang.String name, java.lang.Object... args)
    {
        for (Class<?> c = collection.getClass(); c != null; c = c.getSuperclass())
        {
            for (Method m : c.getDeclaredMethods())
            {
                // With arguments, the first parameter must be int, so an overload of the same name
                // keyed by anything else is passed over.
                if (m.getName().equals(name) && m.getParameterCount() == args.length
                    && (args.length == 0 || m.getParameterTypes()[0] == int.class))
                {
                    try
                    {
                        m.setAccessible(true);
                        return m.invoke(collection, args);
                    }
                    catch (IllegalAccessException e)
                    {
                        throw new IllegalStateException(e);
                    }
                    catch (InvocationTargetException e)
                    {
                        Throwable cause = e.getCause();
                        // Runtime exceptions from the collection reach the caller unchanged;
                        // checked ones are wrapped.
                        throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
                    }
                }
            }
        }
        // Raised when no method fits; set relies on this to try its second name.
        throw new UnsupportedOperationException(name);
    }

    private int count()
    {
        return ((Number) call("getCount")).intValue();
    }

    private java.lang.Object item(int index)
    {
        return resolver.getApiObject(call("getItem", index));
    }

    @Override
    public boolean hasNext()
    {
        return cursor < count();
    }

    @Override
    public java.lang.Object next()
    {
        if (!hasNext())
        {
            throw new NoSuchElementException();
        }
        // From cursor 0 the item at index 0 is read, last becomes 0 and cursor 1.
        last = cursor++;
        return item(last);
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
        return item(last);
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
        call("removeAt", last);
        // After next, last is cursor - 1, so the cursor steps back into the gap: removing index 2
        // read at cursor 3 leaves cursor 2, and next then returns the item that moved into index
        // 2.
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
        try
        {
            call("superSetItem", last, resolver.getNetObject(apiObject));
        }
        catch (UnsupportedOperationException e)
        {
            // Reached on any UnsupportedOperationException, whether no superSetItem exists or
            // superSetItem threw one itself.
            call("setItem", last, resolver.getNetObject(apiObject));
        }
    }

    @Override
    public void add(java.lang.Object apiObject)
    {
        // Inserts at the gap and moves past it, so next returns the item that followed the gap and
        // previous returns the new one.
        call("insert", cursor++, resolver.getNetObject(apiObject));
        last = -1;
    }
}
