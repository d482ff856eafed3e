package com.belnevo.sfxnet.internal;

/**
 * The name the API collections use for a ListIterator over their internal collection: a
 * ListIteratorAdapter (API objects out through the resolver, internal ones stored).
 */
public class ResolvingListIterator extends ListIteratorAdapter
{
    public ResolvingListIterator(java.lang.Object collection, ObjectResolver resolver)
    {
        super(collection, resolver);
    }

    public ResolvingListIterator(java.lang.Object collection, ObjectResolver resolver, int index)
    {
        super(collection, resolver, index);
    }
}
