/*
 * Presents a native indicator collection as a Java Collection<Indicator>, converting every element
 * that crosses the boundary through Indicator.Resolver and each index through Int32. Iteration
 * goes through a native Enumerator adapted by IteratorImpl. toArray, retainAll and the other bulk
 * methods are built on iterator, add, remove and contains. clear and Iterator.remove throw
 * UnsupportedOperationException, and serialization writes only the native collection.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.NativeCollectionWrapper;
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

public class IndicatorCollection extends NativeCollectionWrapper implements Serializable, Iterable<Indicator>, Collection<Indicator> {
  public Indicator get(int index) {
    // Each call wraps the native item in a new API object through Indicator.Resolver, so repeated
    // gets return distinct wrappers that compare equal only through equals.
    return (Indicator)Indicator.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection)this.nativeCollection).getItemIndicator(Int32.fromJava(Integer.valueOf(index))));
  }
  
  public void insert(int index, Indicator value) {
    ((com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection)this.nativeCollection).insert(Int32.fromJava(Integer.valueOf(index)), (com.belnevo.pelvorix.gauge.desktop.internal.Indicator)Indicator.Resolver.getNETObject(value));
  }
  
  public void addRange(Indicator[] values) {
    // All elements are converted first and then handed to the native addAll in one call; a null
    // array throws NullPointerException at values.length before anything is added.
    com.belnevo.pelvorix.gauge.desktop.internal.Indicator[] nativeArray = new com.belnevo.pelvorix.gauge.desktop.internal.Indicator[values.length];
    for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(values.length)).mValue; Int32.increment(i))
      nativeArray[i.mValue] = (com.belnevo.pelvorix.gauge.desktop.internal.Indicator)Indicator.Resolver.getNETObject(values[i.mValue]); 
    ((com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection)this.nativeCollection).addAll(nativeArray);
  }
  
  public int indexOf(Indicator item) {
    return Int32.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection)this.nativeCollection).indexOf((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)Indicator.Resolver.getNETObject(item)));
  }
  
  public IndicatorCollection(com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection nativeObject) {
    super(nativeObject);
  }
  
  public IndicatorCollection(Scale scale) {
    // Builds a new native collection from the native form of the scale obtained through
    // Scale.Resolver, then wraps it.
    this(new com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection((com.belnevo.pelvorix.gauge.desktop.internal.Scale)Scale.Resolver.getNETObject(scale)));
  }
  
  @Override
  public String toString() {
    return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection)this.nativeCollection).toNetString());
  }
  
  @Override
  public boolean equals(Object obj) {
    IndicatorCollection value = (obj instanceof IndicatorCollection) ? (IndicatorCollection)obj : null;
    if (value == null)
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false)); 
    // Equality delegates to the native netEquals, so separate wrappers around the same native
    // collection compare equal.
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection)this.nativeCollection).netEquals(value.nativeCollection));
  }
  
  public static class Resolver {
    public static void init() {
      TypeRegistry.register(IndicatorCollection.class, com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection.class);
    }
    
    public static Object getNETObject(Object value) {
      if (value == null)
        return null; 
      if (value instanceof IndicatorCollection)
        return (com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection)((IndicatorCollection)value).nativeCollection; 
      throw new IllegalArgumentException();
    }
    
    public static Object getAPIObject(Object value) {
      if (value == null)
        return null; 
      // Each call builds a new wrapper, while getNETObject unwraps an existing one; any other type
      // throws IllegalArgumentException.
      if (value instanceof com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection)
        return new IndicatorCollection((com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection)value); 
      throw new IllegalArgumentException();
    }
  }
  
  private static final long serialVersionUID = -1764105892L;
  
  static {
    IndicatorCollection.Resolver.init();
  }
  
  // Adapts the native enumerator to a read-only Java iterator.
  private static class IteratorImpl implements Iterator<Indicator> {
    IteratorImpl(Enumerator internalIterator) {
      this.internalIterator = internalIterator;
      // Primes the look-ahead: hasMore holds the result of the first moveNext, so hasNext never
      // touches the enumerator. With two items, the constructor moves onto item 0. The first next
      // returns it and moves onto item 1. The second next returns item 1, and moveNext then gives
      // false.
      advance();
    }
    
    public boolean hasNext() {
      return this.hasMore;
    }
    
    public Indicator next() {
      if (!hasNext())
        throw new NoSuchElementException(); 
      // The current element is read before advance moves the enumerator, so the element returned
      // is the one hasNext just reported.
      Indicator next = (Indicator)Indicator.Resolver.getAPIObject((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.internalIterator.getCurrent());
      advance();
      return next;
    }
    
    public void remove() {
      throw new UnsupportedOperationException();
    }
    
    private void advance() {
      this.hasMore = this.internalIterator.moveNext().mValue;
    }
    
    Enumerator internalIterator;
    
    boolean hasMore = false;
  }
  
  public Iterator<Indicator> iterator() {
    return new IteratorImpl(((com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection)this.nativeCollection).getEnumerator());
  }
  
  public int size() {
    return Int32.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection)this.nativeCollection).getCount());
  }
  
  public boolean isEmpty() {
    return (size() == 0);
  }
  
  public boolean add(Indicator o) {
    ((com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection)this.nativeCollection).addGetIndex((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)Indicator.Resolver.getNETObject(o));
    // Returns true on every call; the result of the native addGetIndex is discarded.
    return true;
  }
  
  public boolean remove(Object o) {
    // Returns true for any Indicator argument, whether or not the native collection held it; null
    // and other types give false without touching the native side.
    if (o instanceof Indicator) {
      ((com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection)this.nativeCollection).remove((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)Indicator.Resolver.getNETObject((Indicator)o));
      return true;
    } 
    return false;
  }
  
  public boolean contains(Object o) {
    // null and non-Indicator objects are never reported as contained.
    if (o instanceof Indicator)
      return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection)this.nativeCollection).contains((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)Indicator.Resolver.getNETObject((Indicator)o))); 
    return false;
  }
  
  public void clear() {
    // Clearing is not supported, so callers must remove elements one at a time.
    throw new UnsupportedOperationException();
  }
  
  public boolean addAll(Collection<? extends Indicator> c) {
    boolean modified = false;
    for (Indicator elem : c) {
      if (add(elem))
        modified = true; 
    } 
    return modified;
  }
  
  public boolean containsAll(Collection<?> c) {
    for (Object obj : c) {
      if (!contains(obj))
        return false; 
    } 
    return true;
  }
  
  public boolean removeAll(Collection<?> c) {
    boolean modified = false;
    for (Object obj : c) {
      if (remove(obj))
        modified = true; 
    } 
    return modified;
  }
  
  public boolean retainAll(Collection<?> c) {
    boolean modified = false;
    // Iterates a toArray snapshot so that removals do not run against the live native enumerator.
    for (Object obj : toArray()) {
      if (!c.contains(obj) && 
        remove(obj))
        modified = true; 
    } 
    return modified;
  }
  
  public Object[] toArray() {
    Indicator[] resultArray = new Indicator[size()];
    // copyInto fills slots in iteration order starting at 0 and assumes the collection does not
    // grow between the size() call and the copy.
    copyInto((Object[])resultArray);
    return (Object[])resultArray;
  }
  
  private void copyInto(Object[] resultArray) {
    int i = 0;
    Iterator iter = iterator();
    while (iter.hasNext())
      resultArray[i++] = iter.next(); 
  }
  
  public <T> T[] toArray(T[] a) {
    // The array's component type must be Indicator or a supertype, or ArrayStoreException is
    // thrown. An array at least size() long is filled from index 0 and returned, and slots past
    // size() keep their old contents; for example, a length-5 array with three items fills slots 0
    // to 2. A shorter array is replaced by a new one of exactly size() elements with the same
    // component type.
    if (!a.getClass().getComponentType().isAssignableFrom(Indicator.class))
      throw new ArrayStoreException(); 
    if (a.length >= size()) {
      copyInto((Object[])a);
      return a;
    } 
    T[] resultArray = (T[])Array.newInstance(a.getClass().getComponentType(), size());
    copyInto((Object[])resultArray);
    return resultArray;
  }
  
  /**
   * Only the native collection is written; readObject restores it into nativeCollection and must
   * read it back as the internal IndicatorCollection type.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection)this.nativeCollection);
  }
  
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    this.nativeCollection = (com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection)in.readObject();
  }
}
