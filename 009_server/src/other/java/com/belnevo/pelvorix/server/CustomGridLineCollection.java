/*
 * Wraps an internal custom grid line collection as a java.util.Collection of API CustomGridLine
 * objects. The internal collection in underlyingCollection, inherited from LabelAwareCollection,
 * holds all the state. Reads turn internal items into API objects through
 * CustomGridLine.Resolver.getAPIObject, and writes turn them back through getNETObject. Iteration
 * adapts the internal enumerator, and the static block registers the wrapper and internal pair
 * with TypeRegistry when the class loads.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

public final class CustomGridLineCollection
extends com.belnevo.pelvorix.server.LabelAwareCollection
implements ILegendBoxItem, com.belnevo.pelvorix.server.ILegendBoxItemCollection, java.lang.Iterable<com.belnevo.pelvorix.server.CustomGridLine>, java.util.Collection<com.belnevo.pelvorix.server.CustomGridLine>
{
    public CustomGridLineCollection()
    {
        // Builds a fresh internal collection, so a wrapper made this way always has one to
        // delegate to.
        this(new com.belnevo.pelvorix.server.internal.CustomGridLineCollection());
    }

    public com.belnevo.pelvorix.server.CustomGridLine get(int index)
    {
        return (com.belnevo.pelvorix.server.CustomGridLine) CustomGridLine.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.CustomGridLineCollection) this.underlyingCollection).getItemCustomGridLine(com.belnevo.sfxnet.System.Int32.fromJava(index)));
    }

    /**
     * Each API line is converted in array order into a parallel internal array of the same length,
     * and the whole array then goes to the internal addRange in one call.
     */
    public void addRange(com.belnevo.pelvorix.server.CustomGridLine[] lines)
    {
        com.belnevo.pelvorix.server.internal.CustomGridLine[] internalLines;
        com.belnevo.sfxnet.System.Int32 i;

        internalLines = new com.belnevo.pelvorix.server.internal.CustomGridLine[lines.length];
        i = new com.belnevo.sfxnet.System.Int32(0);

        // The counter is an Int32 object; lessThan returns a Boolean, whose mValue is the Java
        // condition, and increment advances it.
        while (com.belnevo.sfxnet.System.Int32.lessThan(i, new com.belnevo.sfxnet.System.Int32(lines.length)).mValue)
        {
            internalLines[i.mValue] = (com.belnevo.pelvorix.server.internal.CustomGridLine) CustomGridLine.Resolver.getNETObject(lines[i.mValue]);
            com.belnevo.sfxnet.System.Int32.increment(i);
        }

        ((com.belnevo.pelvorix.server.internal.CustomGridLineCollection) this.underlyingCollection).addRange(internalLines);
    }

    public void insert(int index, java.lang.String text)
    {
        ((com.belnevo.pelvorix.server.internal.CustomGridLineCollection) this.underlyingCollection).insert(com.belnevo.sfxnet.System.Int32.fromJava(index), com.belnevo.sfxnet.System.String.fromJava(text));
    }

    /**
     * The caller's array is first converted into an internal array of the same length, the
     * internal copyTo fills it from index on, and the written slots are then converted back into
     * lines.
     */
    public void copyTo(com.belnevo.pelvorix.server.CustomGridLine[] lines, int index)
    {
        com.belnevo.pelvorix.server.internal.CustomGridLine[] internalLines;
        com.belnevo.sfxnet.System.Int32 i;

        internalLines = new com.belnevo.pelvorix.server.internal.CustomGridLine[lines.length];
        i = new com.belnevo.sfxnet.System.Int32(0);

        while (com.belnevo.sfxnet.System.Int32.lessThan(i, new com.belnevo.sfxnet.System.Int32(lines.length)).mValue)
        {
            internalLines[i.mValue] = (com.belnevo.pelvorix.server.internal.CustomGridLine) CustomGridLine.Resolver.getNETObject(lines[i.mValue]);
            com.belnevo.sfxnet.System.Int32.increment(i);
        }

        ((com.belnevo.pelvorix.server.internal.CustomGridLineCollection) this.underlyingCollection).copyTo(internalLines, com.belnevo.sfxnet.System.Int32.fromJava(index));

        // Only slots index to index+count-1 are rewritten. For example, with lines of length 5,
        // index 2 and 3 items, slots 2, 3 and 4 are replaced and slots 0 and 1 keep their values.
        // If index+count passes lines.length, the Java array access throws.
        int count = size();
        for (int j = 0; j < count; j++)
        {
            lines[index + j] = (com.belnevo.pelvorix.server.CustomGridLine) CustomGridLine.Resolver.getAPIObject(internalLines[index + j]);
        }
    }

    /**
     * This is the constructor Resolver.getAPIObject uses to wrap an existing internal collection.
     */
    public CustomGridLineCollection(com.belnevo.pelvorix.server.internal.CustomGridLineCollection collection)
    {
        super(collection);
    }

    public java.lang.String toString()
    {
        return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.CustomGridLineCollection) this.underlyingCollection).getDisplayName());
    }

    /**
     * A null or any object that is not this wrapper type gives false; otherwise equality is
     * decided by the internal isEqualTo on the two underlying collections.
     */
    public boolean equals(java.lang.Object obj)
    {
        com.belnevo.pelvorix.server.CustomGridLineCollection collection = (obj instanceof com.belnevo.pelvorix.server.CustomGridLineCollection) ? ((com.belnevo.pelvorix.server.CustomGridLineCollection) obj) : ((com.belnevo.pelvorix.server.CustomGridLineCollection) null);

        if (collection == null)
        {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }

        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.CustomGridLineCollection) this.underlyingCollection).isEqualTo(collection.underlyingCollection));
    }

    // Maps between this API wrapper and the internal collection it wraps.
    public static class Resolver
    {
        static public void init()
        {
            // Runs from the static block at the end of the class, once per class load.
            TypeRegistry.register(com.belnevo.pelvorix.server.CustomGridLineCollection.class, com.belnevo.pelvorix.server.internal.CustomGridLineCollection.class);
        }

        /**
         * Null maps to null, this wrapper maps to its internal collection, and any other type
         * throws IllegalArgumentException.
         */
        static public java.lang.Object getNETObject(java.lang.Object obj)
        {
            if (obj == null)
            {
                return null;
            }

            if (obj instanceof com.belnevo.pelvorix.server.CustomGridLineCollection)
            {
                return (com.belnevo.pelvorix.server.internal.CustomGridLineCollection) ((com.belnevo.pelvorix.server.CustomGridLineCollection) obj).underlyingCollection;
            }

            throw new java.lang.IllegalArgumentException();
        }

        static public java.lang.Object getAPIObject(java.lang.Object obj)
        {
            if (obj == null)
            {
                return null;
            }

            if (obj instanceof com.belnevo.pelvorix.server.internal.CustomGridLineCollection)
            {
                // A new wrapper is created on every call, so comparing results relies on equals
                // rather than identity.
                return new com.belnevo.pelvorix.server.CustomGridLineCollection((com.belnevo.pelvorix.server.internal.CustomGridLineCollection) obj);
            }

            throw new java.lang.IllegalArgumentException();
        }
    }

    // Adapts the internal enumerator (move-then-read) to a Java iterator.
    private static class IteratorImpl
    implements java.util.Iterator<com.belnevo.pelvorix.server.CustomGridLine>
    {
        com.belnevo.sfxnet.internal.Enumerator enumerator;

        /**
         * The current item is read before advancing, because the constructor has already moved the
         * enumerator onto the first element.
         */
        public com.belnevo.pelvorix.server.CustomGridLine next()
        {
            if (!hasNext())
            {
                throw new java.util.NoSuchElementException();
            }

            com.belnevo.pelvorix.server.CustomGridLine line = (com.belnevo.pelvorix.server.CustomGridLine) CustomGridLine.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.CustomGridLine) this.enumerator.getCurrent());
            advance();
            return line;
        }

        /**
         * Holds the result of the latest moveNext, so it is true while getCurrent still names an
         * unread item.
         */
        boolean hasMore = false;

        IteratorImpl(com.belnevo.sfxnet.internal.Enumerator enumerator)
        {
            this.enumerator = enumerator;
            // Advancing once here primes the iterator. With one item, moveNext sets hasMore to
            // true; the first next returns that item and its advance sets hasMore to false.
            advance();
        }

        public boolean hasNext()
        {
            return hasMore;
        }

        public void remove()
        {
            throw new java.lang.UnsupportedOperationException();
        }

        private void advance()
        {
            hasMore = this.enumerator.moveNext().mValue;
            return;
        }
    }

    /**
     * Each call gets a new internal enumerator, so separate iterators do not share a position.
     */
    public java.util.Iterator<com.belnevo.pelvorix.server.CustomGridLine> iterator()
    {
        return new IteratorImpl(((com.belnevo.pelvorix.server.internal.CustomGridLineCollection) this.underlyingCollection).getEnumerator());
    }

    public int size()
    {
        return com.belnevo.sfxnet.System.Int32.toJava(((com.belnevo.pelvorix.server.internal.CustomGridLineCollection) this.underlyingCollection).getCount());
    }

    public boolean isEmpty()
    {
        return size() == 0;
    }

    public boolean add(com.belnevo.pelvorix.server.CustomGridLine line)
    {
        ((com.belnevo.pelvorix.server.internal.CustomGridLineCollection) this.underlyingCollection).Add((com.belnevo.pelvorix.server.internal.CustomGridLine) CustomGridLine.Resolver.getNETObject(line));
        // Returns true whatever the internal Add does with the line.
        return true;
    }

    /**
     * Only CustomGridLine arguments reach the internal remove, and for those the result is true
     * without a check that the line was present.
     */
    public boolean remove(java.lang.Object obj)
    {
        if (obj instanceof com.belnevo.pelvorix.server.CustomGridLine)
        {
            ((com.belnevo.pelvorix.server.internal.CustomGridLineCollection) this.underlyingCollection).remove((com.belnevo.pelvorix.server.internal.CustomGridLine) CustomGridLine.Resolver.getNETObject((com.belnevo.pelvorix.server.CustomGridLine) obj));
            return true;
        }

        return false;
    }

    public boolean contains(java.lang.Object obj)
    {
        if (obj instanceof com.belnevo.pelvorix.server.CustomGridLine)
        {
            // A linear scan comparing API wrappers with CustomGridLine.equals, so its cost grows
            // with the collection size.
            java.util.Iterator<com.belnevo.pelvorix.server.CustomGridLine> it = iterator();

            while (it.hasNext())
            {
                if (it.next().equals(obj))
                {
                    return true;
                }
            }
        }

        return false;
    }

    public void clear()
    {
        throw new java.lang.UnsupportedOperationException();
    }

    /**
     * Because add always returns true, this returns true for any non-empty argument and false for
     * an empty one.
     */
    public boolean addAll(java.util.Collection<? extends com.belnevo.pelvorix.server.CustomGridLine> collection)
    {
        boolean result = false;

        for (com.belnevo.pelvorix.server.CustomGridLine c : collection)
        {
            if (add(c))
            {
                result = true;
            }
        }

        return result;
    }

    public boolean containsAll(java.util.Collection<?> collection)
    {
        for (java.lang.Object c : collection)
        {
            if (!contains(c))
            {
                return false;
            }
        }

        return true;
    }

    public boolean removeAll(java.util.Collection<?> collection)
    {
        boolean result = false;

        for (java.lang.Object c : collection)
        {
            if (remove(c))
            {
                result = true;
            }
        }

        return result;
    }

    public boolean retainAll(java.util.Collection<?> collection)
    {
        boolean result = false;

        // Iterate over a snapshot so removals do not disturb the enumeration.
        for (java.lang.Object c : toArray())
        {
            if (!collection.contains(c))
            {
                if (remove(c))
                {
                    result = true;
                }
            }
        }

        return result;
    }

    public java.lang.Object[] toArray()
    {
        // The array is typed CustomGridLine[] and sized from the current count, so fillArray fills
        // it exactly.
        com.belnevo.pelvorix.server.CustomGridLine[] arr = new CustomGridLine[size()];
        fillArray(arr);
        return arr;
    }

    /**
     * The caller must supply an array at least as long as the element count, or the write past its
     * end throws.
     */
    private void fillArray(java.lang.Object[] arr)
    {
        int i = 0;
        java.util.Iterator<com.belnevo.pelvorix.server.CustomGridLine> it = iterator();
        while (it.hasNext())
        {
            arr[i++] = it.next();
        }
        return;
    }

    public <T> T[] toArray(T[] array)
    {
        // The component type must accept a CustomGridLine; Object[] and CustomGridLine[] pass,
        // while String[] throws ArrayStoreException.
        if (!array.getClass().getComponentType().isAssignableFrom(com.belnevo.pelvorix.server.CustomGridLine.class))
        {
            throw new java.lang.ArrayStoreException();
        }

        // When the given array is longer than the count, slots after the last element keep
        // whatever they held.
        if (array.length >= size())
        {
            fillArray(array);
            return array;
        }

        // Allocate a new array of the same component type, large enough for all elements.
        T[] result = (T[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), size());
        fillArray(result);
        return result;
    }

    /**
     * Registration happens once, when the class is initialized, before any Resolver lookup that
     * goes through TypeRegistry for this type.
     */
    static
    {
        com.belnevo.pelvorix.server.CustomGridLineCollection.Resolver.init();
    }
}
