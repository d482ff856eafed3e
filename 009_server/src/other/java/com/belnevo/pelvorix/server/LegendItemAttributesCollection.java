/*
 * Exposes an internal collection of legend item attributes as a java.util.Collection of Objects.
 * Keyed lookups take a legend-box item collection and optionally an index. Both are converted to
 * internal types through resolvers and Int32, and the internal result is wrapped back into a
 * LegendItemAttributes. Reading goes through an iterator built on the internal enumerator, and
 * size, isEmpty, contains, containsAll and toArray derive from that iterator or the internal
 * count. Single-element add and remove throw UnsupportedOperationException, so contents change
 * through clear, removeItemFromList and the keyed setters.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.ChartComponent;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class LegendItemAttributesCollection implements Iterable<Object>, Collection<Object>
{
  static 
  {
    Resolver.init();
  }

  // Converts between this API wrapper and the internal collection it wraps.
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(LegendItemAttributesCollection.class, com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection.class);
    }

    /**
     * Returns the wrapped internal collection. Null gives null, and any other type throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object paramObject)
    {
      com.belnevo.pelvorix.server.LegendItemAttributesCollection localLegendItemAttributesCollection = null;

      if (paramObject == null)
        return null;

      if ((paramObject instanceof com.belnevo.pelvorix.server.LegendItemAttributesCollection))
        localLegendItemAttributesCollection = (com.belnevo.pelvorix.server.LegendItemAttributesCollection)paramObject;
      else
        throw new IllegalArgumentException();

      return localLegendItemAttributesCollection.internalCollection;
    }

    /**
     * Wraps an internal collection in a new API object on each call; null gives null.
     */
    public static Object getAPIObject(Object paramObject)
    {
      com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection localLegendItemAttributesCollection = null;

      if (paramObject == null)
        return null;

      if ((paramObject instanceof com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection))
        localLegendItemAttributesCollection = (com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection)paramObject;
      else
        throw new IllegalArgumentException();

      return new LegendItemAttributesCollection(localLegendItemAttributesCollection);
    }
  }

  /**
   * The internal collection that every member delegates to.
   */
  protected com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection internalCollection = (com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection)null;

  public LegendItemAttributesCollection()
  {
    this(new com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection());
  }

  public LegendItemAttributesCollection(com.belnevo.pelvorix.server.internal.LegendItemAttributesCollection paramLegendItemAttributesCollection)
  {
    this.internalCollection = paramLegendItemAttributesCollection;
  }

  /**
   * Looks up the attributes for one item of the given legend-box collection at the given index.
   * The collection is unwrapped to a ChartComponent and the index is boxed as Int32 before the
   * internal lookup.
   */
  public LegendItemAttributes get(ILegendBoxItemCollection paramILegendBoxItemCollection, int paramInt)
  {
    return (LegendItemAttributes)LegendItemAttributes.Resolver.getAPIObject(this.internalCollection.getItem((ChartComponent)ILegendBoxItemCollection.Resolver.getNETObject(paramILegendBoxItemCollection), Int32.fromJava(Integer.valueOf(paramInt))));
  }

  public void set(ILegendBoxItemCollection paramILegendBoxItemCollection, int paramInt, LegendItemAttributes paramLegendItemAttributes)
  {
    this.internalCollection.setItem((ChartComponent)ILegendBoxItemCollection.Resolver.getNETObject(paramILegendBoxItemCollection), Int32.fromJava(Integer.valueOf(paramInt)), (com.belnevo.pelvorix.server.internal.LegendItemAttributes)LegendItemAttributes.Resolver.getNETObject(paramLegendItemAttributes));
  }

  /**
   * Same lookup without an index, keyed only by the unwrapped legend-box collection.
   */
  public LegendItemAttributes get(ILegendBoxItemCollection paramILegendBoxItemCollection)
  {
    return (LegendItemAttributes)LegendItemAttributes.Resolver.getAPIObject(this.internalCollection.getItem((ChartComponent)ILegendBoxItemCollection.Resolver.getNETObject(paramILegendBoxItemCollection)));
  }

  public void set(ILegendBoxItemCollection paramILegendBoxItemCollection, LegendItemAttributes paramLegendItemAttributes)
  {
    this.internalCollection.setItem((ChartComponent)ILegendBoxItemCollection.Resolver.getNETObject(paramILegendBoxItemCollection), (com.belnevo.pelvorix.server.internal.LegendItemAttributes)LegendItemAttributes.Resolver.getNETObject(paramLegendItemAttributes));
  }

  /**
   * Builds a parallel array of internal objects, the same length as the given one, converting
   * element by element. That array goes to the internal copyTo with the start index, and the
   * copied elements are wrapped back into the caller's array.
   */
  public void copyTo(PointAttributes[] paramArrayOfPointAttributes, int paramInt)
  {
    com.belnevo.pelvorix.server.internal.PointAttributes[] arrayOfPointAttributes = new com.belnevo.pelvorix.server.internal.PointAttributes[paramArrayOfPointAttributes.length];
    Int32 localInt32 = new Int32(0);
    while (Int32.lessThan(localInt32, new Int32(paramArrayOfPointAttributes.length)).mValue)
    {
      arrayOfPointAttributes[localInt32.mValue] = (com.belnevo.pelvorix.server.internal.PointAttributes)PointAttributes.Resolver.getNETObject(paramArrayOfPointAttributes[localInt32.mValue]);
      Int32.increment(localInt32);
    }

    this.internalCollection.copyTo(arrayOfPointAttributes, Int32.fromJava(Integer.valueOf(paramInt)));
    // Only the slots the internal copy filled are wrapped back. With start 2 and size 3, indices
    // 2, 3 and 4 are replaced, and earlier slots keep the objects the caller put there.
    for (int i = paramInt; i < paramInt + size(); i++)
    {
      paramArrayOfPointAttributes[i] = (PointAttributes)PointAttributes.Resolver.getAPIObject(arrayOfPointAttributes[i]);
    }
  }

  public void removeItemFromList(ILegendBoxItemCollection paramILegendBoxItemCollection, int paramInt)
  {
    this.internalCollection.removeItemFromList((ChartComponent)ILegendBoxItemCollection.Resolver.getNETObject(paramILegendBoxItemCollection), Int32.fromJava(Integer.valueOf(paramInt)));
  }

  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.internalCollection.ToString());
  }

  @Override
  public boolean equals(Object paramObject)
  {
    com.belnevo.pelvorix.server.LegendItemAttributesCollection localLegendItemAttributesCollection = (paramObject instanceof com.belnevo.pelvorix.server.LegendItemAttributesCollection) ? (com.belnevo.pelvorix.server.LegendItemAttributesCollection)paramObject : (com.belnevo.pelvorix.server.LegendItemAttributesCollection)null;

    if (localLegendItemAttributesCollection == null)
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));

    return com.belnevo.sfxnet.System.Boolean.toJava(this.internalCollection.Equals(localLegendItemAttributesCollection.internalCollection));
  }

  /**
   * Adapts the internal enumerator to Iterator with one element of look-ahead; hasNextItem holds
   * the result of the last MoveNext.
   */
  private static class IteratorImpl
    implements Iterator<Object>
  {
    boolean hasNextItem = false;

    Enumerator enumerator;

    IteratorImpl(Enumerator enumerator)
    {
      this.enumerator = enumerator;
      // Advances once up front so hasNext can be answered before the first call to next.
      advance();
    }

    public boolean hasNext()
    {
      return this.hasNextItem;
    }

    public Object next()
    {
      if (!hasNext())
        throw new NoSuchElementException();

      // The current element must be read before advance moves the enumerator on; swapping the two
      // steps would return the following element instead.
      Object localObject = com.belnevo.sfxnet.System.Object.getAPIObject(this.enumerator.getCurrent());

      advance();
      return localObject;
    }

    public void remove()
    {
      throw new UnsupportedOperationException();
    }

    private void advance()
    {
      this.hasNextItem = this.enumerator.MoveNext().mValue;
    }
  }

  public Iterator<Object> iterator()
  {
    return new IteratorImpl(this.internalCollection.GetEnumerator());
  }

  public int size()
  {
    // Reads the internal count on every call, and isEmpty and both toArray forms depend on it.
    return Int32.toJava(this.internalCollection.getCount());
  }

  public boolean isEmpty()
  {
    return size() == 0;
  }

  public boolean add(Object paramObject)
  {
    throw new UnsupportedOperationException();
  }

  public boolean remove(Object paramObject)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Linear search through the iterator, calling each element's equals with the argument. Null
   * fails the instanceof test and so always gives false.
   */
  public boolean contains(Object paramObject)
  {
    if ((paramObject instanceof Object))
    {
      for (Object localObject2 : this)
        if (localObject2.equals(paramObject))
          return true;
    }

    return false;
  }

  public void clear()
  {
    this.internalCollection.Clear();
  }

  /**
   * Delegates to add, so a non-empty argument throws UnsupportedOperationException, while an empty
   * one returns false.
   */
  public boolean addAll(Collection<? extends Object> paramCollection)
  {
    boolean bool = false;
    for (Object localObject : paramCollection)
      if (add(localObject))
        bool = true;

    return bool;
  }

  public boolean containsAll(Collection<?> paramCollection)
  {
    for (Object localObject : paramCollection)
      if (!contains(localObject))
        return false;

    return true;
  }

  /**
   * Delegates to remove, so a non-empty argument throws UnsupportedOperationException, while an
   * empty one returns false.
   */
  public boolean removeAll(Collection<?> paramCollection)
  {
    boolean bool = false;
    for (Object localObject : paramCollection)
      if (remove(localObject))
        bool = true;

    return bool;
  }

  /**
   * Calls remove, which throws, only for an argument element not found here. If every argument
   * element is contained, nothing is removed and the result is false.
   */
  public boolean retainAll(Collection<?> paramCollection)
  {
    boolean bool = false;
    for (Object localObject : paramCollection)
      if ((!contains(localObject)) && 
        (remove(localObject)))
        bool = true;

    return bool;
  }

  public Object[] toArray()
  {
    Object[] arrayOfObject = new Object[size()];
    fillArray(arrayOfObject);
    return arrayOfObject;
  }

  /**
   * Writes elements from index 0 in iteration order; slots past the last element are left as they
   * were.
   */
  private void fillArray(Object[] paramArrayOfObject)
  {
    int i = 0;
    Iterator localIterator = iterator();
    while (localIterator.hasNext())
      paramArrayOfObject[(i++)] = localIterator.next();
  }

  /**
   * The component type must accept Object, so an Object[] passes while a String[] throws
   * ArrayStoreException. An array at least size() long is filled in place and returned.
   */
  public <T> T[] toArray(T[] paramArrayOfT)
  {
    if (!paramArrayOfT.getClass().getComponentType().isAssignableFrom(Object.class))
      throw new ArrayStoreException();

    if (paramArrayOfT.length >= size())
    {
      fillArray(paramArrayOfT);
      return paramArrayOfT;
    }

    // The given array is too small: allocate one of the same component type.
    Object[] arrayOfObject = (Object[])Array.newInstance(paramArrayOfT.getClass().getComponentType(), size());
    fillArray(arrayOfObject);
    return (T[])arrayOfObject;
  }
}
