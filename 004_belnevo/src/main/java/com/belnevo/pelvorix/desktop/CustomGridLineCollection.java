/*
 * Presents an internal collection of grid lines as a java.util.Collection of CustomGridLine
 * wrappers. Each operation converts between wrappers and internal lines through
 * CustomGridLine.Resolver and delegates to the internal collection, which holds all the state.
 * Iteration drives the internal Enumerator through IteratorImpl. contains, containsAll, toArray
 * and retainAll are all built on that iterator, and the bulk methods loop over add and remove.
 * clear and Iterator.remove throw UnsupportedOperationException.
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

public final class CustomGridLineCollection
  extends LabelAwareCollection
  implements ILegendBoxItem, ILegendBoxItemCollection, Serializable, Iterable<CustomGridLine>, Collection<CustomGridLine>
{
  private static final long serialVersionUID = -1072893525L;
  
  public CustomGridLineCollection()
  {
    this(new com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection());
  }
  


  /**
   * The int index is boxed into an Int32 for the internal lookup. The result is a new wrapper on
   * each call, so repeated gets of one index are equal but not identical.
   */
  public CustomGridLine get(int index)
  {
    return (CustomGridLine)CustomGridLine.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection)internalCollection).getItemCustomGridLine(Int32.fromInteger(Integer.valueOf(index))));
  }
  

  /**
   * Converts the whole array first, then adds it with one internal addRange call. Null elements
   * become null internal entries. A null array throws NullPointerException at values.length.
   */
  public void addRange(CustomGridLine[] values)
  {
    com.belnevo.pelvorix.desktop.internal.CustomGridLine[] values2 = new com.belnevo.pelvorix.desktop.internal.CustomGridLine[values.length];
    for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(values.length)).mValue; Int32.increment(i)) {
      values2[i.mValue] = ((com.belnevo.pelvorix.desktop.internal.CustomGridLine)CustomGridLine.Resolver.getNETObject(values[i.mValue]));
    }
    ((com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection)internalCollection).addRange(values2);
  }
  

  /**
   * Only the index and label reach the internal insertAt. No CustomGridLine wrapper is created or
   * returned here.
   */
  public void insert(int index, String label)
  {
    ((com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection)internalCollection).insertAt(Int32.fromInteger(Integer.valueOf(index)), com.belnevo.sfxnet.System.String.fromJava(label));
  }
  

  /**
   * Converts every slot of the caller's array into a parallel internal array of the same length,
   * lets the internal copyTo write the collection there starting at arrayIndex, then converts the
   * written slots back into the caller's array.
   */
  public void copyTo(CustomGridLine[] array, int arrayIndex)
  {
    com.belnevo.pelvorix.desktop.internal.CustomGridLine[] array2 = new com.belnevo.pelvorix.desktop.internal.CustomGridLine[array.length];
    for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(array.length)).mValue; Int32.increment(i)) {
      array2[i.mValue] = ((com.belnevo.pelvorix.desktop.internal.CustomGridLine)CustomGridLine.Resolver.getNETObject(array[i.mValue]));
    }
    ((com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection)internalCollection).copyTo(com.belnevo.sfxnet.System.Array.wrap(array2), Int32.fromInteger(Integer.valueOf(arrayIndex)));
    // Only the slots the collection filled are rewritten. For example, with size 3 and arrayIndex
    // 2, slots 2, 3 and 4 get new wrappers and the other slots keep their original objects. The
    // array needs at least arrayIndex + size() slots, or Java throws
    // ArrayIndexOutOfBoundsException here.
    for (int i = arrayIndex; i < arrayIndex + size(); i++) {
      array[i] = (CustomGridLine)CustomGridLine.Resolver.getAPIObject(array2[i]);
    }
  }
  

  // Maps between this API wrapper and its internal counterpart.
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(CustomGridLineCollection.class, com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection.class);
    }
    
    /**
     * Returns the wrapper's own internal collection, not a copy. Null maps to null, and any other
     * type throws IllegalArgumentException.
     */
    public static Object getNETObject(Object apiObj)
    {
      if (apiObj == null) {
        return null;
      }
      if ((apiObj instanceof CustomGridLineCollection)) {
        return (com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection)((CustomGridLineCollection)apiObj).internalCollection;
      }
      throw new IllegalArgumentException();
    }
    
    public static Object getAPIObject(Object netObj) {
      if (netObj == null) {
        return null;
      }
      if ((netObj instanceof com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection)) {
        return new CustomGridLineCollection((com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection)netObj);
      }
      throw new IllegalArgumentException();
    }
  }
  

  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection)internalCollection).toNetString());
  }
  

  public CustomGridLineCollection(com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection val)
  {
    super(val);
  }
  

  /**
   * A null argument or one of another type gives false. Otherwise the internal netEquals compares
   * the two internal collections.
   */
  public boolean equals(Object obj)
  {
    CustomGridLineCollection obj2 = null;
    if ((obj instanceof CustomGridLineCollection)) {
      obj2 = (CustomGridLineCollection)obj;
    }
    if (obj2 == null) {
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection)internalCollection).netEquals(obj2.internalCollection));
  }
  
  /**
   * Only the internal collection is written, and readObject restores it into internalCollection in
   * the same order.
   */
  private void writeObject(ObjectOutputStream s) throws IOException {
    s.writeObject((com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection)internalCollection);
  }
  
  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException { internalCollection = ((com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection)s.readObject());
  }
  
  static {
    Resolver.init();
  }
  
  /**
   * Adapts an sfxnet Enumerator to java.util.Iterator by reading one step ahead. hasMore records
   * whether the enumerator currently sits on an element.
   */
  private static class IteratorImpl implements Iterator<CustomGridLine> {
    boolean hasMore = false;
    Enumerator source;
    
    IteratorImpl(Enumerator source) {
      this.source = source;
      // Moves the enumerator onto its first element before any call to hasNext. For an empty
      // collection, hasMore is false from the start.
      advance();
    }
    
    public boolean hasNext()
    {
      return hasMore;
    }
    
    public CustomGridLine next()
    {
      if (!hasNext()) {
        throw new NoSuchElementException();
      }
      // The current element must be read before advance moves the enumerator past it.
      CustomGridLine rv = (CustomGridLine)CustomGridLine.Resolver.getAPIObject((com.belnevo.pelvorix.desktop.internal.CustomGridLine)source.getCurrent());
      advance();
      return rv;
    }
    
    public void remove()
    {
      throw new UnsupportedOperationException();
    }
    
    private void advance() {
      hasMore = source.moveNext().mValue;
    }
  }
  
  /**
   * Each call takes a fresh enumerator from the internal collection, so separate iterations do not
   * share a position.
   */
  public Iterator<CustomGridLine> iterator()
  {
    return new IteratorImpl(((com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection)internalCollection).getEnumerator());
  }
  
  public int size()
  {
    return Int32.toPrimitive(((com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection)internalCollection).getCount());
  }
  
  public boolean isEmpty() {
    return size() == 0;
  }
  
  /**
   * Always returns true, because the call gives no duplicate or rejection signal. A null argument
   * is added as a null internal entry.
   */
  public boolean add(CustomGridLine customGridLine) {
    ((com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection)internalCollection).Add((com.belnevo.pelvorix.desktop.internal.CustomGridLine)CustomGridLine.Resolver.getNETObject(customGridLine));
    return true;
  }
  
  /**
   * The result comes from the type check alone. Any CustomGridLine argument gives true, and
   * anything else gives false without touching the collection.
   */
  public boolean remove(Object o)
  {
    if ((o instanceof CustomGridLine)) {
      ((com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection)internalCollection).removeItem((com.belnevo.pelvorix.desktop.internal.CustomGridLine)CustomGridLine.Resolver.getNETObject((CustomGridLine)o));
      return true;
    }
    return false;
  }
  
  /**
   * Scans linearly, using CustomGridLine.equals, and so the internal isEqualTo, for each element.
   * An argument that is not a CustomGridLine gives false without iterating.
   */
  public boolean contains(Object o)
  {
    if ((o instanceof CustomGridLine)) {
      for (CustomGridLine i : this) {
        if (i.equals(o)) {
          return true;
        }
      }
    }
    return false;
  }
  
  public void clear()
  {
    throw new UnsupportedOperationException();
  }
  
  /**
   * Because add always returns true, the result is true exactly when c has at least one element.
   */
  public boolean addAll(Collection<? extends CustomGridLine> c)
  {
    boolean bRet = false;
    for (CustomGridLine i : c) {
      if (add(i)) {
        bRet = true;
      }
    }
    return bRet;
  }
  
  public boolean containsAll(Collection<?> c)
  {
    for (Object i : c) {
      if (!contains(i)) {
        return false;
      }
    }
    return true;
  }
  
  public boolean removeAll(Collection<?> c)
  {
    boolean bRet = false;
    for (Object i : c) {
      if (remove(i)) {
        bRet = true;
      }
    }
    return bRet;
  }
  
  /**
   * Iterates over a snapshot from toArray, so removing elements does not disturb an enumerator
   * over the live collection.
   */
  public boolean retainAll(Collection<?> c)
  {
    boolean bRet = false;
    for (Object i : toArray()) {
      if ((!c.contains(i)) && (remove(i))) {
        bRet = true;
      }
    }
    return bRet;
  }
  
  public Object[] toArray()
  {
    // The runtime array type is CustomGridLine[], so storing any other type into the returned
    // Object[] throws ArrayStoreException.
    Object[] rv = new CustomGridLine[size()];
    fillArray(rv);
    return rv;
  }
  
  /**
   * Writes elements from index 0 in iteration order. The array must have at least size() slots.
   */
  private void fillArray(Object[] array) {
    int idx = 0;
    for (Iterator i = iterator(); i.hasNext();) {
      array[(idx++)] = i.next();
    }
  }
  
  public <T> T[] toArray(T[] a)
  {
    // The component type must accept CustomGridLine, as Object[] or ILegendBoxItem[] do. A
    // String[], for example, throws ArrayStoreException before anything is written.
    if (!a.getClass().getComponentType().isAssignableFrom(CustomGridLine.class)) {
      throw new ArrayStoreException();
    }
    // When the array is large enough it is filled in place, and slots past size() are left as they
    // were.
    if (a.length >= size()) {
      fillArray(a);
      return a;
    }
    // The given array is too small: allocate one of the same component type.
    Object[] newA = (Object[])Array.newInstance(a.getClass().getComponentType(), size());
    fillArray(newA);
    return (T[])newA;
  }
}
