/*
 * Presents an internal collection of legend items as a java.util.Collection of CustomLegendItem
 * wrappers. Single-item operations unwrap their argument with CustomLegendItem.Resolver, call the
 * internal collection cast from the inherited underlyingCollection, and wrap any item returned.
 * Bulk operations are built from add, remove and contains, and array conversion is built from the
 * iterator. Iteration adapts the internal enumerator, whose moveNext must succeed before its
 * current item is read. A static block registers the wrapper/internal pair with TypeRegistry.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

public final class CustomLegendItemCollection
extends com.belnevo.pelvorix.server.PointAttributesAwareCollection
implements ILegendBoxItem, com.belnevo.pelvorix.server.ILegendBoxItemCollection, java.lang.Iterable<com.belnevo.pelvorix.server.CustomLegendItem>, java.util.Collection<com.belnevo.pelvorix.server.CustomLegendItem>
{
    public CustomLegendItemCollection()
    {
        this(new com.belnevo.pelvorix.server.internal.CustomLegendItemCollection());
    }

    /**
     * Converts the index to Int32 and fetches the internal item. Each call wraps it in a new
     * CustomLegendItem.
     */
    public com.belnevo.pelvorix.server.CustomLegendItem get(int index)
    {
        return (com.belnevo.pelvorix.server.CustomLegendItem) CustomLegendItem.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection) this.underlyingCollection).getItemCustomLegendItem(com.belnevo.sfxnet.System.Int32.fromJava(index)));
    }

    /**
     * Copies the collection into items starting at index, replacing those slots with new wrappers.
     * The array needs at least index + size() slots for the write-back loop below.
     */
    public void copyTo(com.belnevo.pelvorix.server.CustomLegendItem[] items, int index)
    {
        com.belnevo.pelvorix.server.internal.CustomLegendItem[] internalItems;
        com.belnevo.sfxnet.System.Int32 i;

        // The internal copy needs an internal array, so each existing slot is unwrapped first. A
        // null slot stays null.
        internalItems = new com.belnevo.pelvorix.server.internal.CustomLegendItem[items.length];
        i = new com.belnevo.sfxnet.System.Int32(0);

        while (com.belnevo.sfxnet.System.Int32.lessThan(i, new com.belnevo.sfxnet.System.Int32(items.length)).mValue)
        {
            internalItems[i.mValue] = (com.belnevo.pelvorix.server.internal.CustomLegendItem) CustomLegendItem.Resolver.getNETObject(items[i.mValue]);
            com.belnevo.sfxnet.System.Int32.increment(i);
        }

        ((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection) this.underlyingCollection).copyTo(internalItems, com.belnevo.sfxnet.System.Int32.fromJava(index));

        // Rewraps only the slots the internal copy filled. For example, with items of length 5,
        // index 2 and size 3, slots 2, 3 and 4 are rewritten, while slots 0 and 1 keep their
        // original wrapper objects.
        for (int j = index; j < index + size(); j++)
        {
            items[j] = (com.belnevo.pelvorix.server.CustomLegendItem) CustomLegendItem.Resolver.getAPIObject(internalItems[j]);
        }
    }

    /**
     * Unwraps the item and inserts it at the given position in the internal collection.
     */
    public void insert(int index, com.belnevo.pelvorix.server.CustomLegendItem item)
    {
        ((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection) this.underlyingCollection).insert(com.belnevo.sfxnet.System.Int32.fromJava(index), (com.belnevo.pelvorix.server.internal.CustomLegendItem) CustomLegendItem.Resolver.getNETObject(item));
    }

    /**
     * Searches for the unwrapped item and converts the Int32 result back to int.
     */
    public int indexOf(com.belnevo.pelvorix.server.CustomLegendItem item)
    {
        return com.belnevo.sfxnet.System.Int32.toJava(((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection) this.underlyingCollection).indexOf((com.belnevo.pelvorix.server.internal.CustomLegendItem) CustomLegendItem.Resolver.getNETObject(item)));
    }

    /**
     * Hands the internal collection to the superclass. Every method here reads it back through
     * underlyingCollection, cast to the internal type.
     */
    public CustomLegendItemCollection(com.belnevo.pelvorix.server.internal.CustomLegendItemCollection collection)
    {
        super(collection);
    }

    public java.lang.String toString()
    {
        return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection) this.underlyingCollection).getDisplayName());
    }

    /**
     * Null or any non-CustomLegendItemCollection argument gives false. Otherwise the internal
     * collections' isEqualTo decides.
     */
    public boolean equals(java.lang.Object obj)
    {
        com.belnevo.pelvorix.server.CustomLegendItemCollection collection = (obj instanceof com.belnevo.pelvorix.server.CustomLegendItemCollection) ? ((com.belnevo.pelvorix.server.CustomLegendItemCollection) obj) : ((com.belnevo.pelvorix.server.CustomLegendItemCollection) null);

        if (collection == null)
        {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }

        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection) this.underlyingCollection).isEqualTo(collection.underlyingCollection));
    }

    // Maps between this API wrapper and the internal collection it wraps.
    public static class Resolver
    {
        static public void init()
        {
            TypeRegistry.register(com.belnevo.pelvorix.server.CustomLegendItemCollection.class, com.belnevo.pelvorix.server.internal.CustomLegendItemCollection.class);
        }

        /**
         * Null gives null, and a wrapper gives its underlying collection. Other types throw
         * IllegalArgumentException.
         */
        static public java.lang.Object getNETObject(java.lang.Object obj)
        {
            if (obj == null)
            {
                return null;
            }

            if (obj instanceof com.belnevo.pelvorix.server.CustomLegendItemCollection)
            {
                return (com.belnevo.pelvorix.server.internal.CustomLegendItemCollection) ((com.belnevo.pelvorix.server.CustomLegendItemCollection) obj).underlyingCollection;
            }

            throw new java.lang.IllegalArgumentException();
        }

        /**
         * Every internal collection passed in gets a new wrapper. Other non-null types throw
         * IllegalArgumentException.
         */
        static public java.lang.Object getAPIObject(java.lang.Object obj)
        {
            if (obj == null)
            {
                return null;
            }

            if (obj instanceof com.belnevo.pelvorix.server.internal.CustomLegendItemCollection)
            {
                return new com.belnevo.pelvorix.server.CustomLegendItemCollection((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection) obj);
            }

            throw new java.lang.IllegalArgumentException();
        }
    }

    // Adapts the internal enumerator (move-then-read) to a Java iterator.
    private static class IteratorImpl
    implements java.util.Iterator<com.belnevo.pelvorix.server.CustomLegendItem>
    {
        /**
         * The internal enumerator. Its current item is valid only after a moveNext that returned
         * true.
         */
        com.belnevo.sfxnet.internal.Enumerator enumerator;

        /**
         * Reads the current item before advancing, so each call returns the item reached by the
         * previous move. Calling after the end throws NoSuchElementException.
         */
        public com.belnevo.pelvorix.server.CustomLegendItem next()
        {
            if (!hasNext())
            {
                throw new java.util.NoSuchElementException();
            }

            com.belnevo.pelvorix.server.CustomLegendItem item = (com.belnevo.pelvorix.server.CustomLegendItem) CustomLegendItem.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.CustomLegendItem) this.enumerator.getCurrent());
            advance();
            return item;
        }

        /**
         * Field initializers run before the constructor body, so this false does not overwrite the
         * result of the first advance.
         */
        boolean hasMore = false;

        /**
         * Moves to the first item at construction so hasNext can answer without moving. An empty
         * collection leaves hasMore false.
         */
        IteratorImpl(com.belnevo.sfxnet.internal.Enumerator enumerator)
        {
            this.enumerator = enumerator;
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
     * Each call starts a new pass over a fresh internal enumerator.
     */
    public java.util.Iterator<com.belnevo.pelvorix.server.CustomLegendItem> iterator()
    {
        return new IteratorImpl(((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection) this.underlyingCollection).getEnumerator());
    }

    public int size()
    {
        return com.belnevo.sfxnet.System.Int32.toJava(((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection) this.underlyingCollection).getCount());
    }

    public boolean isEmpty()
    {
        return size() == 0;
    }

    /**
     * Always returns true, so addAll reports true for any non-empty argument.
     */
    public boolean add(com.belnevo.pelvorix.server.CustomLegendItem item)
    {
        ((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection) this.underlyingCollection).Add((com.belnevo.pelvorix.server.internal.CustomLegendItem) CustomLegendItem.Resolver.getNETObject(item));
        return true;
    }

    /**
     * The result depends only on the argument's type. Any CustomLegendItem yields true after the
     * internal remove call, while null or other types yield false without touching the collection.
     * removeAll and retainAll take their results from this.
     */
    public boolean remove(java.lang.Object obj)
    {
        if (obj instanceof com.belnevo.pelvorix.server.CustomLegendItem)
        {
            ((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection) this.underlyingCollection).remove((com.belnevo.pelvorix.server.internal.CustomLegendItem) CustomLegendItem.Resolver.getNETObject((com.belnevo.pelvorix.server.CustomLegendItem) obj));
            return true;
        }

        return false;
    }

    /**
     * Null and other types give false. A wrapper is unwrapped and looked up in the internal
     * collection.
     */
    public boolean contains(java.lang.Object obj)
    {
        if (obj instanceof com.belnevo.pelvorix.server.CustomLegendItem)
        {
            return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection) this.underlyingCollection).contains((com.belnevo.pelvorix.server.internal.CustomLegendItem) CustomLegendItem.Resolver.getNETObject((com.belnevo.pelvorix.server.CustomLegendItem) obj)));
        }

        return false;
    }

    /**
     * Unsupported, so items can only be removed one at a time through remove.
     */
    public void clear()
    {
        throw new java.lang.UnsupportedOperationException();
    }

    public boolean addAll(java.util.Collection<? extends com.belnevo.pelvorix.server.CustomLegendItem> collection)
    {
        boolean result = false;

        for (com.belnevo.pelvorix.server.CustomLegendItem c : collection)
        {
            if (add(c))
            {
                result = true;
            }
        }

        return result;
    }

    /**
     * An empty argument gives true. The loop stops at the first element not contained.
     */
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

    /**
     * Reports true if remove reported true for any element of the argument.
     */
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

    /**
     * Keeps only items the argument's own contains method accepts. For standard collections this
     * calls CustomLegendItem.equals, and so isEqualTo.
     */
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
        com.belnevo.pelvorix.server.CustomLegendItem[] arr = new CustomLegendItem[size()];
        fillArray(arr);
        return arr;
    }

    /**
     * Writes items from index 0 in iteration order. The array must hold at least size() slots.
     */
    private void fillArray(java.lang.Object[] arr)
    {
        int i = 0;
        java.util.Iterator<com.belnevo.pelvorix.server.CustomLegendItem> it = iterator();
        while (it.hasNext())
        {
            arr[i++] = it.next();
        }
        return;
    }

    /**
     * Throws ArrayStoreException for arrays whose component type cannot hold a CustomLegendItem,
     * for example a String array.
     */
    public <T> T[] toArray(T[] array)
    {
        if (!array.getClass().getComponentType().isAssignableFrom(com.belnevo.pelvorix.server.CustomLegendItem.class))
        {
            throw new java.lang.ArrayStoreException();
        }

        // An array that is large enough is filled from index 0 and returned. Slots after the last
        // item keep their previous contents.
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
     * Registers the type pair once, when this class is initialized.
     */
    static
    {
        com.belnevo.pelvorix.server.CustomLegendItemCollection.Resolver.init();
    }
}
