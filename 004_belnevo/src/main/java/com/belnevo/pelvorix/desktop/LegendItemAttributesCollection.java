package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.ChartContract;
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
 * A collection of legend item attributes.
 */
public class LegendItemAttributesCollection implements Serializable, Iterable<Object>, Collection<Object>
{
  /**
   * The wrapped internal collection. Every member delegates to it, equals compares through it, and
   * it is the only state written and read during serialization.
   */
  protected com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection internalCollection = (com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection)null;
  private static final long serialVersionUID = 1076485225L; 
  
  /**
   * Read-ahead adapter over the wrapped enumerator. The next position is fetched before it is
   * asked for, so hasNext never moves the underlying enumerator and may be called any number of
   * times.
   */
  private static class IteratorImpl implements Iterator<Object> 
  {
    IteratorImpl(Enumerator iterator) 
    {
      nativeIterator = iterator;
      // Priming step. Without it hasMore stays false and a non-empty collection would look empty.
      advance();
    }
    
    Enumerator nativeIterator;
    boolean hasMore = false;
    
    public boolean hasNext() 
    { return hasMore; }
    
    public Object next() 
    { 
      if (!hasNext()) throw new NoSuchElementException();
      // The current element is wrapped before advancing, because advance moves the enumerator off
      // it.
      Object value = com.belnevo.sfxnet.System.Object.getAPIObject(nativeIterator.getCurrent());
      advance();
      return value;
    }
    
    public void remove() 
    { throw new UnsupportedOperationException(); }
    
    private void advance()
    { hasMore = nativeIterator.moveNext().mValue; }
  }

  /**
   * Returns the attributes for the given item collection and index, creating them if the wrapped
   * collection has none. The item collection is unwrapped to its internal object first.
   */
  public LegendItemAttributes get(ILegendBoxItemCollection collection, int index)
  { return (LegendItemAttributes)LegendItemAttributes.Resolver.getAPIObject(internalCollection.getOrCreate((ChartContract)ILegendBoxItemCollection.Resolver.getNETObject(collection), Int32.fromInteger(Integer.valueOf(index)))); }

  public void set(ILegendBoxItemCollection collection, int index, LegendItemAttributes lia)
  { internalCollection.set((ChartContract)ILegendBoxItemCollection.Resolver.getNETObject(collection), Int32.fromInteger(Integer.valueOf(index)), (com.belnevo.pelvorix.desktop.internal.LegendItemAttributes)LegendItemAttributes.Resolver.getNETObject(lia)); }

  public LegendItemAttributes get(ILegendBoxItemCollection collection)
  { return (LegendItemAttributes)LegendItemAttributes.Resolver.getAPIObject(internalCollection.getOrCreate((ChartContract)ILegendBoxItemCollection.Resolver.getNETObject(collection))); }

  public void set(ILegendBoxItemCollection collection, LegendItemAttributes lia)
  { internalCollection.set((ChartContract)ILegendBoxItemCollection.Resolver.getNETObject(collection), (com.belnevo.pelvorix.desktop.internal.LegendItemAttributes)LegendItemAttributes.Resolver.getNETObject(lia)); }

  /**
   * Converts the array index for index into an internal array of the same length, then passes that
   * array and arrayIndex to the wrapped collection. The array must not be null, since its length
   * is read first.
   */
  public void copyTo(PointAttributes[] array, int arrayIndex)
  {
    com.belnevo.pelvorix.desktop.internal.PointAttributes[] pointAttributes;
    pointAttributes = new com.belnevo.pelvorix.desktop.internal.PointAttributes[array.length];
    
    Int32 i = new Int32(0); 
    while (Int32.lessThan(i, new Int32(array.length)).mValue)
    {
      pointAttributes[i.mValue] = (com.belnevo.pelvorix.desktop.internal.PointAttributes)PointAttributes.Resolver.getNETObject(array[i.mValue]);
      Int32.increment(i);
    }
    
    internalCollection.copyTo(pointAttributes, Int32.fromInteger(Integer.valueOf(arrayIndex)));
  }
  
  public void removeItemFromList(ILegendBoxItemCollection collection, int index)
  { internalCollection.removeAt((ChartContract)ILegendBoxItemCollection.Resolver.getNETObject(collection), Int32.fromInteger(Integer.valueOf(index))); }

  /**
   * Registers the wrapper and internal type pair once, when the class is initialized, before any
   * instance can be resolved.
   */
  static
  {     
    Resolver.init();
  }
  
  public LegendItemAttributesCollection(com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection collection)
  { internalCollection = collection; }
  
  public LegendItemAttributesCollection()
  { this(new com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection()); }
  
  public String toString()
  { return com.belnevo.sfxnet.System.String.toJavaString(internalCollection.toNetString()); }
  
  public boolean equals(Object obj)
  {
    // Any other type, or null, fails the instanceof test and is unequal. Two distinct wrappers
    // around equal internal collections compare equal.
    LegendItemAttributesCollection collection = obj instanceof LegendItemAttributesCollection ? (LegendItemAttributesCollection)obj : (LegendItemAttributesCollection)null;

    if (collection == null)
      return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));

    return com.belnevo.sfxnet.System.Boolean.toBoolean(internalCollection.netEquals(collection.internalCollection));
  }
  
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(LegendItemAttributesCollection.class, com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection.class);
    }
  
    /**
     * Maps a wrapper to its internal object. Null passes through, and any other type throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object value)
    {
      if (value == null) return null;
      if (value instanceof LegendItemAttributesCollection) return ((LegendItemAttributesCollection)value).internalCollection;
      throw new IllegalArgumentException();
    }
  
    /**
     * Each call builds a new wrapper, so results of separate calls are distinct objects that still
     * compare equal through equals.
     */
    public static Object getAPIObject(Object value)
    {
      if (value == null) return null;
      if (value instanceof com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection) return new LegendItemAttributesCollection((com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection)value);
      throw new IllegalArgumentException();
    }
  
  }
  
  /**Returns an iterator over the elements in this collection.
  */
  public Iterator<Object> iterator()
  { return new IteratorImpl(internalCollection.getEnumerator()); }

  /**Returns the number of elements in this collection.
  */
  public int size()
  { { return Int32.toInt(internalCollection.getCount()); }}

  /**Returns true if this collection contains no elements.
  */
  public boolean isEmpty()
  { return size() == 0; }

  /**Returns true if an element of this collection equals the specified element.
  */
  public boolean contains(Object o)
  {
    // A null argument never matches, since instanceof is false for null.
    if (o instanceof Object)
      for (Object element : this)
      {  
        if (element.equals((Object)o))
          return true;
      }

    return false;
  }

  /**Removes all of the elements from this collection.
  */
  public void clear()
  { internalCollection.Clear(); }

  /**Adds each element of the specified collection through add; returns true if any call changed this collection.
  */
  public boolean addAll(Collection<? extends Object> c)
  {
    boolean changed = false;

    // add always throws, so a non-empty argument throws on its first element and an empty one
    // returns false.
    for (Object obj : c)
    {
      if (add((Object)obj))
        changed = true;
    }

    return changed;
  }

  /**Returns true if this collection contains all of the elements in the specified collection.
  */
  public boolean containsAll(Collection<?> c)
  {
    for (Object obj : c)
    {
      if (!contains(obj))
        return false;
    }

    return true;
  }

  /**Removes each element of the specified collection through remove; returns true if any call changed this collection.
  */
  public boolean removeAll(Collection<?> c)
  {
    boolean found = false;

    // remove always throws, so any non-empty argument throws on its first element.
    for (Object obj : c)
    {
      if (remove(obj))
        found = true;
    }

    return found;
  }

  /**Calls remove for each element of the specified collection that this collection does not contain.
  */
  public boolean retainAll(Collection<?> c)
  {
    boolean changed = false;

    for (Object obj : c)
    {
      if (!contains(obj) && remove(obj))
        changed = true;
    }

    return changed;
  }

  /**Returns an array containing all of the elements in this collection, in iteration order.
  */
  public Object[] toArray()
  {
    Object[] result = new Object[size()];
    copyElements(result);
    return result;
  }

  /**Copies the elements into the given array.
  */
  private void copyElements(Object [] a)
  {
    int i = 0;
    // The array must have room for every element the iterator yields.
    for (Iterator<Object> iter = iterator(); iter.hasNext(); i++) 
      a[i] = iter.next();
  }

  /**Returns the elements in the given array if it is big enough, otherwise in a new array of the same runtime type.
  */
  public <T>T[] toArray(T[] a)
  {
    // Only an Object[] passes this test. For example, a String[] is rejected with
    // ArrayStoreException, even when it is empty.
    if (!a.getClass().getComponentType().isAssignableFrom(Object.class))
      throw new ArrayStoreException();

    // When the array is larger than the collection, the slots past size() are left as they were.
    if (a.length >= size())
    {
      copyElements((Object[])a);
      return (T[])a;
    }

    // array classes have no constructors, so the new array is created through Array
    T[] newArray = (T[])Array.newInstance(a.getClass().getComponentType(), size());
    copyElements( (Object[])newArray );
    return newArray;
  }

  /**Not supported; always throws UnsupportedOperationException.
  */
  public boolean add(Object o)
  { throw new UnsupportedOperationException(); }

  /**Not supported; always throws UnsupportedOperationException.
  */
  public boolean remove(Object o)
  { throw new UnsupportedOperationException(); }

  /**
   * Only the wrapped object is written. readObject must read back exactly this one object, so the
   * two methods have to change together.
   */
  private void writeObject(ObjectOutputStream out) throws IOException
  { out.writeObject(internalCollection); }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  { internalCollection = (com.belnevo.pelvorix.desktop.internal.LegendItemAttributesCollection)in.readObject(); }
  
}
