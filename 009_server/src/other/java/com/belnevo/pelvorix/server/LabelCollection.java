/*
 * Presents an internal label collection as a java.util Collection of Java strings, converting each
 * value to and from the sfxnet String type on every read and write. The wrapped object sits in
 * underlyingCollection, inherited from LabelAwareCollection, and each method casts it back before
 * delegating. Iteration runs through IteratorImpl over the underlying enumerator, and contains,
 * toArray and the bulk methods are built on iterator, add and remove. The nested Resolver
 * registers the class pair when the class is initialized and converts between wrapper and internal
 * object.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

final public class LabelCollection extends LabelAwareCollection implements Iterable<String>, Collection<String>
{
  public LabelCollection()
    {
      this(new com.belnevo.pelvorix.server.internal.LabelCollection());
    }

  public String get(int index)
    {
      return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.LabelCollection)underlyingCollection).getItemString(Int32.fromInteger(index)));
    }

  public void set(int index, String value)
    {
      ((com.belnevo.pelvorix.server.internal.LabelCollection)underlyingCollection).setItemString(Int32.fromInteger(index), com.belnevo.sfxnet.System.String.fromJavaString(value));
    }

  public void addRange(String[] items)
    {
      // Items are converted into a parallel array of the same length, which goes to the underlying
      // addRange in one call rather than one add per item.
      com.belnevo.sfxnet.System.String[] value = new com.belnevo.sfxnet.System.String[items.length];
      com.belnevo.sfxnet.System.Int32 num = new Int32(0);
      while (com.belnevo.sfxnet.System.Int32.lessThan(num, new Int32(items.length)).mValue)
      {
        value[num.mValue] = com.belnevo.sfxnet.System.String.fromJavaString(items[num.mValue]);
        com.belnevo.sfxnet.System.Int32.increment(num);
      }
      ((com.belnevo.pelvorix.server.internal.LabelCollection)underlyingCollection).addRange(value);
    }

  public void insert(int pos, String text)
    {
      ((com.belnevo.pelvorix.server.internal.LabelCollection)underlyingCollection).insert(Int32.fromInteger(pos), com.belnevo.sfxnet.System.String.fromJavaString(text));
    }

  public void copyTo(String[] array, int arrayIndex)
    {
      // dst mirrors the whole caller array, not only the target range: it is pre-filled from array
      // so that positions the underlying copy does not write come back unchanged when every slot
      // is copied back below.
      com.belnevo.sfxnet.System.String[] dst = new com.belnevo.sfxnet.System.String[array.length];
      com.belnevo.sfxnet.System.Int32 num = new Int32(0);
      while (com.belnevo.sfxnet.System.Int32.lessThan(num, new Int32(array.length)).mValue)
      {
        dst[num.mValue] = com.belnevo.sfxnet.System.String.fromJavaString(array[num.mValue]);
        com.belnevo.sfxnet.System.Int32.increment(num);
      }
      ((com.belnevo.pelvorix.server.internal.LabelCollection)underlyingCollection).copyTo(dst, Int32.fromInteger(arrayIndex));
      // Every dst slot is copied back; if the underlying copy writes slots 1 to 3 of a length-4
      // array, slot 0 keeps its prior value.
      for (int i = 0; i < dst.length; i++)
      {
        array[i] = com.belnevo.sfxnet.System.String.toJavaString(dst[i]);
      }
    }

  public LabelCollection(com.belnevo.pelvorix.server.internal.LabelCollection underlyingCollection)
    {
      super(underlyingCollection);
    }

  static
    {
      // Runs Resolver.init when the class is initialized, so the type pair is registered once, on
      // first use of the class.
      LabelCollection.Resolver.init();
    }

  @Override
  public String toString()
    {
      return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.LabelCollection)underlyingCollection).toNetString());
    }

  @Override
  public boolean equals(Object rhs)
    {
      // Only another LabelCollection can compare equal, and the answer comes from isEqualTo on the
      // two underlying collections, not from wrapper identity.
      LabelCollection other = rhs instanceof LabelCollection ? (LabelCollection)rhs : null;
      if (other == null)
      {
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
      }
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.server.internal.LabelCollection)underlyingCollection).isEqualTo(other.underlyingCollection));
    }

  static public class Resolver
  {
    static public void init()
      {
        com.belnevo.sfxnet.internal.TypeRegistry.register(LabelCollection.class, com.belnevo.pelvorix.server.internal.LabelCollection.class);
      }

    static public Object getNETObject(Object apiObject)
      {
        if (apiObject == null)
        {
          return null;
        }
        else if (apiObject instanceof LabelCollection)
        {
          return (com.belnevo.pelvorix.server.internal.LabelCollection)((LabelCollection)apiObject).underlyingCollection;
        }
        else
        {
          throw new IllegalArgumentException();
        }
      }

    static public Object getAPIObject(Object netObject)
      {
        if (netObject == null)
        {
          return null;
        }
        else if (netObject instanceof com.belnevo.pelvorix.server.internal.LabelCollection)
        {
          // Each call builds a new wrapper, so converting one internal object twice gives two
          // distinct wrappers over the same collection.
          return new LabelCollection((com.belnevo.pelvorix.server.internal.LabelCollection)netObject);
        }
        else
        {
          throw new IllegalArgumentException();
        }
      }
  }

  /**
   * Reads one step ahead: hasMore records whether moveNext found an element, so hasNext never
   * advances the enumerator and can be called any number of times.
   */
  private static class IteratorImpl implements Iterator<String>
  {
    com.belnevo.sfxnet.internal.Enumerator enumerator;

    IteratorImpl(com.belnevo.sfxnet.internal.Enumerator enumerator)
      {
        this.enumerator = enumerator;
        updateHasNext();
      }

    public boolean hasNext()
      {
        return hasMore;
      }

    public String next()
      {
        if (!hasNext())
        {
          throw new NoSuchElementException();
        }
        // The current element must be read before updateHasNext moves the enumerator; reversing
        // the two steps would skip the first element.
        String rc = com.belnevo.sfxnet.System.String.toJavaString((com.belnevo.sfxnet.System.String)enumerator.getCurrent());
        updateHasNext();
        return rc;
      }

    public void remove()
      {
        throw new UnsupportedOperationException();
      }

    boolean hasMore = false;

    private void updateHasNext()
      {
        hasMore = enumerator.moveNext().mValue;
      }
  }

  public Iterator<String> iterator()
    {
      return new IteratorImpl(((com.belnevo.pelvorix.server.internal.LabelCollection)underlyingCollection).getEnumerator());
    }

  public int size()
    {
      return Int32.toInt(((com.belnevo.pelvorix.server.internal.LabelCollection)underlyingCollection).getCount());
    }

  public boolean isEmpty()
    {
      return size() == 0;
    }

  public boolean add(String arg0)
    {
      ((com.belnevo.pelvorix.server.internal.LabelCollection)underlyingCollection).Add(com.belnevo.sfxnet.System.String.fromJavaString(arg0));
      // Always true, so addAll reports a change for any non-empty argument.
      return true;
    }

  public boolean remove(Object arg0)
    {
      // Any String yields true, since no result from the underlying remove is read; null and
      // non-String arguments yield false without touching the collection.
      if (arg0 instanceof String)
      {
        ((com.belnevo.pelvorix.server.internal.LabelCollection)underlyingCollection).remove(com.belnevo.sfxnet.System.String.fromJavaString((String)arg0));
        return true;
      }

      return false;
    }

  public boolean contains(Object arg0)
    {
      if (arg0 instanceof String)
      {
        // Linear search with String.equals over the iterator, so null never matches and each call
        // walks up to every element.
        Iterator<String> strings = iterator();
        while(strings.hasNext())
        {
          if (strings.next().equals(arg0))
            return true;
        }
      }
      return false;
    }

  @Override
  public void clear()
    {
      throw new UnsupportedOperationException();
    }

  public boolean addAll(Collection<? extends String> collection)
    {
      boolean rc = false;
      for(String string: collection)
      {
        if (add(string))
          rc = true;
      }
      return rc;
    }

  public boolean containsAll(Collection<?> collection)
    {
      for(Object object: collection)
      {
        if (!contains(object))
          return false;
      }
      return true;
    }

  public boolean removeAll(Collection<?> collection)
    {
      boolean rc = false;
      for(Object object: collection)
      {
        if (remove(object))
          rc = true;
      }
      return rc;
    }

  public boolean retainAll(Collection<?> collection)
    {
      boolean rc = false;
      // Iterating a toArray snapshot keeps removals inside the loop from disturbing the
      // enumeration.
      for(Object object: toArray())
      {
        if (!collection.contains(object))
        {
          if (remove(object))
            rc = true;
        }
      }
      return rc;
    }

  public Object[] toArray()
    {
      // The runtime type is String[], so storing a non-String into the returned array throws
      // ArrayStoreException.
      Object[] rc = new String[size()];
      fillArray(rc);
      return rc;
    }

  private void fillArray(Object[] array)
    {
      int j = 0;
      Iterator<String> iterator = iterator();
      while (iterator.hasNext())
      {
        array[j++] = iterator.next();
      }
    }

  public<T> T[] toArray(T[] t)
    {
      // Rejects arrays whose component type cannot hold a String, such as Integer[], before
      // anything is written; Object[] and String[] pass.
      if(!t.getClass().getComponentType().isAssignableFrom(String.class))
        throw new ArrayStoreException();
      // A large enough t is filled in place and returned, and slots past size() keep their old
      // contents.
      if (t.length >= size())
      {
        fillArray(t);
      }
      else
      {
        // a new array with the same component type, large enough for all items
        T[] rc = (T[])Array.newInstance(t.getClass().getComponentType(), size());
        fillArray(rc);
        return rc;
      }
      return t;
    }
}
