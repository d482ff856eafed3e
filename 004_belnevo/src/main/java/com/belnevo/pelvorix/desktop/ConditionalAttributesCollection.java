/*
 * Presents an internal conditional-attributes collection as a standard Java Collection and
 * Iterable of ConditionalAttributes, forwarding most operations to the internal object held in the
 * inherited underlying field. Elements cross the boundary through ConditionalAttributes.Resolver:
 * getNETObject unwraps each argument before it is passed down, and getAPIObject turns each
 * internal element back into an API object on the way out. The bulk Collection methods are built
 * on the single-element add, remove and contains and on the iterator. Serialization writes and
 * reads only the internal collection.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A collection of {@link ConditionalAttributes} objects.
 * @see ConditionalAttributes
 */
public class ConditionalAttributesCollection extends PointAttributesAwareCollection implements ILegendBoxItem, ILegendBoxItemCollection, Serializable, Iterable<ConditionalAttributes>, Collection<ConditionalAttributes> 
{

    static { Resolver.init(); }

    /**
     * Creates a collection and adds the given conditional attributes to it.
     */
    public ConditionalAttributesCollection(ConditionalAttributes ... values) {this(); addRange(values); }

    /**
     * Creates an empty internal collection and hands it to the wrapping constructor; the varargs
     * constructor above chains here before adding its values.
     */
    public ConditionalAttributesCollection()
    {
        this(new com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection());
    }

    /**
     * Fixed so that serialized streams stay readable across builds of this class while the written
     * form, the internal collection alone, is unchanged.
     */
    private static final long serialVersionUID = -1665261141;

    /**
     * Indicates whether the Legend includes information for the conditional attributes.
     * @see ILegendBoxItem
     */
    public boolean isShowInLegend()
    {
        // The internal flag comes back as an sfxnet Boolean and is turned into a Java boolean; the
        // setter does the reverse through a differently named internal method.
        return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)underlying).getLegendVisible());
    }

    public void setShowInLegend(boolean value)
    {
        ((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)underlying).setShowInLegend(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }

    /**
     * Indicates the <b>ConditionalAttributes</b> instance stored in a specific collection position.
     * @param index The position of the <b>ConditionalAttributes</b> instance in the collection.
     */
    public ConditionalAttributes get(int index)
    {
        // The index is passed down as an Int32, and the internal element found is turned back into
        // an API object by ConditionalAttributes.Resolver.
        return (ConditionalAttributes)ConditionalAttributes.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)underlying).getItemConditionalAttributes((Int32.fromInteger(index))));
    }

    /**
     * Recalculates the conditional attributes in the collection.
     */
    public void recalculate()
    {
        ((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)underlying).rebuildAttributes();
    }

    /**
     * Suspends updates caused by changes to the collection until {@link #resumeUpdate()} is invoked.
     * @see #resumeUpdate()
     */
    public void suspendUpdate()
    {
        ((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)underlying).suspendUpdates();
    }

    /**
     * Resumes updates that were suspended by {@link #suspendUpdate()}.
     * @see #suspendUpdate()
     */
    public void resumeUpdate()
    {
        ((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)underlying).resumeUpdates();
    }

    /**
     * Removes a <b>ConditionalAttributes</b> object from the collection given a specific position.
     * @param index The position of the object to be removed from the collection.
     */
    public void removeAt(int index)
    {
        ((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)underlying).removeAt((Int32.fromInteger(index)));
    }

    /**
     * Adds an array of <b>ConditionalAttributes</b> objects to the collection.
     * @param values An array containing one or more <b>ConditionalAttributes</b> objects to add to the collection.
     */
    public void addRange(ConditionalAttributes[] values)
    {
        // Unwraps every value into a parallel internal array of the same length and passes it down
        // in one addRange call; a null values array fails at values.length before anything is
        // added.
        com.belnevo.pelvorix.desktop.internal.ConditionalAttributes[] net = new com.belnevo.pelvorix.desktop.internal.ConditionalAttributes[values.length];
        // The loop counter is an sfxnet Int32 stepped with Int32.increment; its mValue field
        // supplies the plain int used for array indexing.
        for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(values.length)).mValue; Int32.increment(i))
        {
            net[i.mValue] = (com.belnevo.pelvorix.desktop.internal.ConditionalAttributes)ConditionalAttributes.Resolver.getNETObject(values[i.mValue]);
        }
        ((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)underlying).addRange(net);
    }

    /**
     * Inserts a <b>ConditionalAttributes</b> object into the collection given a specific position.
     * @param index The position at which to insert the <b>ConditionalAttributes</b> object into the collection.
     * @param value The <b>ConditionalAttributes</b> object to insert into the collection.
     */
    public void insert(int index, ConditionalAttributes value)
    {
        ((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)underlying).insertAt((Int32.fromInteger(index)), (com.belnevo.pelvorix.desktop.internal.ConditionalAttributes)ConditionalAttributes.Resolver.getNETObject(value));
    }

    /**
     * Copies the elements of the collection into an array, starting at a specified index position.
     * @param array The destination array of the elements copied from the collection.
     * @param index The zero-based index in <i>array</i> at which copying begins.
     */
    public void copyTo(ConditionalAttributes[] array, int index)
    {
        // The whole destination array, not just the slots from index on, is unwrapped first, so
        // the internal copyTo writes into an array already holding the caller's current entries.
        com.belnevo.pelvorix.desktop.internal.ConditionalAttributes[] net = new com.belnevo.pelvorix.desktop.internal.ConditionalAttributes[array.length];
        for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(array.length)).mValue; Int32.increment(i))
        {
            net[i.mValue] = (com.belnevo.pelvorix.desktop.internal.ConditionalAttributes)ConditionalAttributes.Resolver.getNETObject(array[i.mValue]);
        }
        ((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)underlying).copyTo(net, (Int32.fromInteger(index)));
        // Every slot, changed or not, is reassigned from what
        // ConditionalAttributes.Resolver.getAPIObject returns for the internal array, including
        // slots before index.
        for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(array.length)).mValue; Int32.increment(i))
        {
            array[i.mValue] = (ConditionalAttributes)ConditionalAttributes.Resolver.getAPIObject(net[i.mValue]);
        }
    }

    /**
     * Wraps an existing internal collection without creating a new one; Resolver.getAPIObject and
     * the no-argument constructor both come through here.
     */
    public ConditionalAttributesCollection(com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection underlying)
    {
  super(underlying);
    }

    @Override
    public String toString()
    {
        // The text is the internal object's own string form, converted from an sfxnet String.
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)underlying).toNetString());
    }

    @Override
    public boolean equals(Object other)
    {
        // A null or differently typed argument fails the instanceof test and yields false;
        // otherwise equality is decided by the internal objects' netEquals, not by wrapper
        // identity.
        ConditionalAttributesCollection otherAPIObject = other instanceof ConditionalAttributesCollection ? (ConditionalAttributesCollection)other : (ConditionalAttributesCollection)null;
        if (otherAPIObject == null)
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        else
            return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)underlying).netEquals(otherAPIObject.underlying));
    }

    /**
     * Maps between this wrapper type and its internal collection type; init is called from the
     * static initializer, so the pair is in TypeRegistry as soon as the class loads.
     */
    public static class Resolver
    {

        public static void init()
        {
            TypeRegistry.register(ConditionalAttributesCollection.class, com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection.class);
        }

        public static Object getNETObject(Object api)
        {
            // Null passes through as null; any object other than this wrapper type is rejected
            // with IllegalArgumentException rather than cast.
            if (api == null)
                return null;
            else if (api instanceof ConditionalAttributesCollection)
                return (com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)((ConditionalAttributesCollection)api).underlying;
            else
                throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object net)
        {
            // Each call builds a new wrapper around the given internal collection.
            if (net == null)
                return null;
            else if (net instanceof com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)
                return new ConditionalAttributesCollection((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)net);
            else
                throw new IllegalArgumentException();
        }
    }

    /**
     * Adapts an sfxnet Enumerator to Iterator with one element of lookahead, so hasNext only reads
     * a flag. For two elements: the constructor's moveNext gives true, the first next returns
     * element one and moves on (true), the second returns element two and moves on (false), after
     * which hasNext is false.
     */
    private static class IteratorImpl implements Iterator<ConditionalAttributes>
    {
        boolean hasMore = false;
        Enumerator source;

        public boolean hasNext()
        {
            return hasMore;
        }

        public ConditionalAttributes next()
        {
            // Reading past the end throws NoSuchElementException, as the Iterator contract
            // requires.
            if (!hasNext())
                throw new NoSuchElementException();
            // The current element must be read before advance, because moveNext moves the
            // enumerator off it.
            ConditionalAttributes result = (ConditionalAttributes)ConditionalAttributes.Resolver.getAPIObject((com.belnevo.pelvorix.desktop.internal.ConditionalAttributes)(source.getCurrent()));
            advance();
            return result;
        }

        public void remove()
        {
            // Removal through the iterator is not supported; use remove or removeAt on the
            // collection.
            throw new UnsupportedOperationException();
        }

        private void advance()
        {
            hasMore = source.moveNext().mValue;
        }

        IteratorImpl(Enumerator source_)
        {
            source = source_;
            // Positions the enumerator on the first element up front so hasNext is correct before
            // the first next; an empty collection leaves hasMore false.
            advance();
        }
    }

    public Iterator<ConditionalAttributes> iterator()
    {
        // Each call asks the internal collection for an enumerator and wraps it in a new
        // IteratorImpl.
        return new IteratorImpl(((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)underlying).getEnumerator());
    }

    public int size()
    {
        return Int32.toInt(((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)underlying).getCount());
    }

    public boolean isEmpty()
    {
        return size() == 0;
    }

    public boolean add(ConditionalAttributes v)
    {
        ((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)underlying).Add((com.belnevo.pelvorix.desktop.internal.ConditionalAttributes)ConditionalAttributes.Resolver.getNETObject(v));
        // Reports true after every completed Add, so addAll below returns true exactly when its
        // argument is non-empty.
        return true;
    }

    public boolean remove(Object o)
    {
        // Only ConditionalAttributes arguments reach the internal removeItem; anything else,
        // including null, returns false without touching the collection.
        if (o instanceof ConditionalAttributes)
        {
            ((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)underlying).removeItem((com.belnevo.pelvorix.desktop.internal.ConditionalAttributes)ConditionalAttributes.Resolver.getNETObject((ConditionalAttributes)o));
            return true;
        }
        else
            return false;
    }

    public boolean contains(Object o)
    {
        if (o instanceof ConditionalAttributes)
        {
            // Membership is a linear walk through the iterator, comparing with each element's
            // equals.
            for (ConditionalAttributes i: this)
                if (i.equals(o))
                    return true;
            return false; 
        } 
        else
            return false;
    }

    @Override
    public void clear()
    {
        ((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)underlying).Clear();
    }

    public boolean addAll(Collection<? extends ConditionalAttributes> c)
    {
        // Stays false for an empty argument; for a two-element list it becomes true on the first
        // add, since add never returns false.
        boolean result = false;
        for (ConditionalAttributes value: c)
            if (add(value))
                result = true;
        return result;
    }

    public boolean containsAll(Collection<?> c)
    {
        // An empty argument is contained vacuously and returns true.
        for (Object i: c)
            if (!contains(i))
                return false;
        return true;
    }

    public boolean removeAll(Collection<?> c)
    {
        // True when any element's remove call reported true.
        boolean result = false;
        for (Object value: c)
            if (remove(value))
                result = true;
        return result;
    }

    public boolean retainAll(Collection<?> c)
    {
        boolean result = false;
        // iterate over a snapshot so elements can be removed while looping
        for (Object value: toArray())
        {
            // Membership is judged by the argument collection's own contains, so its equality
            // rules decide which elements are kept.
            if (!c.contains(value))
            {
                if (remove(value))
                    result = true;
            }
        }
        return result;
    }

    public Object[] toArray()
    {
        // Sized from size() and filled by iteration; the runtime type is ConditionalAttributes[],
        // returned as Object[].
        ConditionalAttributes[] result = (ConditionalAttributes[])(new ConditionalAttributes[size()]);
        fillArray(result);
        return result;
    }

    private void fillArray(Object[] o)
    {
        // Writes elements from slot 0 in iteration order and touches no slot past the collection's
        // size, so callers must pass an array at least that long.
        int i = 0;
        for (ConditionalAttributes value: this)
            o[i++] = value;
    }

    @SuppressWarnings("unchecked")
    public <T> T[] toArray(T[] a)
    {
        Class<?> componentType = a.getClass().getComponentType();
        // Accepts arrays whose component type can hold ConditionalAttributes, such as Object[] or
        // ConditionalAttributes[]; an unrelated type such as String[] gets ArrayStoreException.
        if (componentType.isAssignableFrom(ConditionalAttributes.class))
        {
            // A large enough array is reused: with length 5 and 3 elements, slots 0 to 2 are
            // overwritten and slots 3 and 4 keep their old contents, with no null marker written
            // after the last element.
            if (a.length >= size())
            {
                fillArray(a);
                return (T[])a;
            } 
            else
            {
                // Otherwise a new array of the same component type and exactly size() elements is
                // created by reflection.
                T[] result = (T[])Array.newInstance(componentType, size());
                fillArray(result);
                return result;
            }
        }
        else
            throw new ArrayStoreException();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Only the internal collection is written; readObject below reads it back in the same
        // single-object form.
        out.writeObject((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)underlying);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // Restores the wrapper by reassigning the inherited underlying field from the stream,
        // mirroring writeObject.
        underlying = (com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection)in.readObject();
    }
}
