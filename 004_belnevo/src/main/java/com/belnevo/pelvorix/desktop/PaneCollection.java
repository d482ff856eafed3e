/*
 * Presents an internal pane collection as a java.util.Collection of Pane objects. Each read
 * converts internal panes into new Pane wrappers, and each write unwraps its Pane arguments
 * through Pane.Resolver before calling the internal collection, so no panes are stored here.
 * IteratorImpl iterates over the internal enumerator, and contains, toArray, copyTo and retainAll
 * are all built on that iterator. The bulk add and remove methods loop over the single-item ones.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.ChartOwner;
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

public final class PaneCollection
  implements Serializable, Iterable<Pane>, Collection<Pane>
{
  /**
   * Starts from an internal collection with a null host and adds the given panes in order; with no
   * arguments the collection is empty.
   */
  public PaneCollection(Pane... items)
  {
    this(new com.belnevo.pelvorix.desktop.internal.PaneCollection((com.belnevo.pelvorix.desktop.internal.ChartHost2)null));
    addRange(items);
  }
  
  public Pane get(int index)
  {
    return (Pane)Pane.Resolver.getAPIObject(this.wrappedCollection.getItemPane(Int32.fromInteger(Integer.valueOf(index))));
  }
  
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.wrappedCollection.toStringValue());
  }
  
  /**
   * Passes hcx and hcy unchanged to the internal pane search; when that search returns null, the
   * result is null.
   */
  public Pane hitTest(int hcx, int hcy)
  {
    return (Pane)Pane.Resolver.getAPIObject(this.wrappedCollection.findPane(Int32.fromInteger(Integer.valueOf(hcx)), Int32.fromInteger(Integer.valueOf(hcy))));
  }
  
  public void removeAt(int index)
  {
    this.wrappedCollection.removeAt(Int32.fromInteger(Integer.valueOf(index)));
  }
  
  /**
   * Unwraps all the panes into one internal array first and then adds them in a single addAll
   * call, so three panes arrive as one three-element array. items itself must not be null, because
   * its length is read first.
   */
  public void addRange(Pane[] items)
  {
    com.belnevo.pelvorix.desktop.internal.Pane[] tmpItemsArray = new com.belnevo.pelvorix.desktop.internal.Pane[items.length];
    for (Int32 index = new Int32(0); 
         Int32.lessThan(index, new Int32(items.length)).mValue; Int32.increment(index)) {
      tmpItemsArray[index.mValue] = ((com.belnevo.pelvorix.desktop.internal.Pane)Pane.Resolver.getNETObject(items[index.mValue]));
    }
    this.wrappedCollection.addAll(tmpItemsArray);
  }
  
  public void insert(int index, Pane pane)
  {
    this.wrappedCollection.insertPane(Int32.fromInteger(Integer.valueOf(index)), (com.belnevo.pelvorix.desktop.internal.Pane)Pane.Resolver.getNETObject(pane));
  }
  
  /**
   * The panes of this collection are written into array starting at arrayIndex, in iteration
   * order. This collection is not changed.
   */
  public void copyTo(Pane[] array, int arrayIndex)
  {
    // array needs room for size() entries from arrayIndex onward: with 3 panes and arrayIndex 2,
    // its length must be at least 5. Otherwise the store throws ArrayIndexOutOfBoundsException
    // after the earlier slots are already written.
    Iterator<Pane> iterator = iterator();
    while (iterator.hasNext()) {
      array[(arrayIndex++)] = iterator.next();
    }
  }
  
  /**
   * The only instance state; Resolver hands this reference to internal code, and serialization
   * writes just this object.
   */
  protected com.belnevo.pelvorix.desktop.internal.PaneCollection wrappedCollection = null;
  
  static
  {
    Resolver.init();
  }
  
  public PaneCollection(com.belnevo.pelvorix.desktop.internal.PaneCollection wrappedCollection)
  {
    this.wrappedCollection = wrappedCollection;
  }
  
  public boolean equals(Object obj)
  {
    PaneCollection objContract = (obj instanceof PaneCollection) ? (PaneCollection)obj : null;
    if (objContract == null) {
      return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toBoolean(this.wrappedCollection.netEquals(objContract.wrappedCollection));
  }
  
  // Converts between this API collection and the internal collection it wraps.
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(PaneCollection.class, com.belnevo.pelvorix.desktop.internal.PaneCollection.class);
    }
    
    public static Object getNETObject(Object object)
    {
      if (object == null) {
        return null;
      }
      if ((object instanceof PaneCollection)) {
        return ((PaneCollection)object).wrappedCollection;
      }
      throw new IllegalArgumentException();
    }
    
    public static Object getAPIObject(Object object)
    {
      if (object == null) {
        return null;
      }
      if ((object instanceof com.belnevo.pelvorix.desktop.internal.PaneCollection)) {
        return new PaneCollection((com.belnevo.pelvorix.desktop.internal.PaneCollection)object);
      }
      throw new IllegalArgumentException();
    }
  }
  
  private static final long serialVersionUID = 910398242L;
  
  /**
   * Adapts the internal Enumerator, whose moveNext advances and reports whether a current element
   * exists, to the hasNext and next pattern.
   */
  private static class IteratorImpl
    implements Iterator<Pane>
  {
    Enumerator source;
    /**
     * Holds the answer from the latest moveNext, so hasNext can be called any number of times
     * without moving the enumerator.
     */
    boolean nextAvailable = false;
    
    IteratorImpl(Enumerator source)
    {
      this.source = source;
      // Moves to the first element here, so hasNext is correct before the first call to next; for
      // an empty collection it is false at once.
      advance();
    }
    
    public boolean hasNext()
    {
      return this.nextAvailable;
    }
    
    public Pane next()
    {
      if (!hasNext())
      {
        throw new NoSuchElementException();
      }
      Pane item = (Pane)Pane.Resolver.getAPIObject((com.belnevo.pelvorix.desktop.internal.Pane)this.source.getCurrent());
      // The current element is read before advancing, because moveNext changes what getCurrent
      // returns.
      advance();
      return item;
    }
    
    public void remove()
    {
      throw new UnsupportedOperationException();
    }
    
    // Moves the underlying enumerator forward and remembers whether an element is available.
    private void advance()
    {
      this.nextAvailable = this.source.moveNext().mValue;
    }
  }
  
  public Iterator<Pane> iterator()
  {
    return new IteratorImpl(this.wrappedCollection.getEnumerator());
  }
  
  public int size()
  {
    return Int32.toInt(this.wrappedCollection.getCount());
  }
  
  public boolean isEmpty()
  {
    return size() == 0;
  }
  
  /**
   * The internal call's outcome is not inspected; every call returns true.
   */
  public boolean add(Pane item)
  {
    this.wrappedCollection.Add((com.belnevo.pelvorix.desktop.internal.Pane)Pane.Resolver.getNETObject(item));
    return true;
  }
  
  /**
   * Passes any Pane argument to the internal removePane and reports true; other objects, including
   * null, give false and leave the collection untouched.
   */
  public boolean remove(Object o)
  {
    if ((o instanceof Pane))
    {
      this.wrappedCollection.removePane((com.belnevo.pelvorix.desktop.internal.Pane)Pane.Resolver.getNETObject((Pane)o));
      return true;
    }
    return false;
  }
  
  /**
   * Scans linearly with Pane.equals, so a match means the wrapped panes are equal by netEquals,
   * not that the wrapper objects are the same.
   */
  public boolean contains(Object o)
  {
    if ((o instanceof Pane))
    {
      Iterator<Pane> i = iterator();
      while (i.hasNext()) {
        if (((Pane)i.next()).equals(o)) {
          return true;
        }
      }
    }
    return false;
  }
  
  public void clear()
  {
    this.wrappedCollection.Clear();
  }
  
  public boolean addAll(Collection<? extends Pane> c)
  {
    boolean modified = false;
    Iterator<? extends Pane> e = c.iterator();
    while (e.hasNext()) {
      if (add((Pane)e.next())) {
        modified = true;
      }
    }
    return modified;
  }
  
  public boolean containsAll(Collection<?> c)
  {
    Iterator<?> e = c.iterator();
    while (e.hasNext()) {
      if (!contains(e.next())) {
        return false;
      }
    }
    return true;
  }
  
  public boolean removeAll(Collection<?> c)
  {
    boolean modified = false;
    Iterator<?> e = c.iterator();
    while (e.hasNext()) {
      if (remove(e.next())) {
        modified = true;
      }
    }
    return modified;
  }
  
  public boolean retainAll(Collection<?> c)
  {
    boolean modified = false;
    // Iterates over a toArray snapshot, so removals never run while an internal enumerator is in
    // use.
    for (Object item : toArray()) {
      if (!c.contains(item) && remove(item)) {
        modified = true;
      }
    }
    return modified;
  }
  
  public Object[] toArray()
  {
    // The runtime type is Pane[], not Object[].
    Object[] array = new Pane[size()];
    fillArray(array);
    return array;
  }
  
  private void fillArray(Object[] array)
  {
    int index = 0;
    Iterator<Pane> iterator = iterator();
    while (iterator.hasNext())
    {
      Pane item = (Pane)iterator.next();
      array[(index++)] = item;
    }
  }
  
  /**
   * Rejects arrays whose element type cannot hold a Pane. A large enough array is filled from
   * index 0 and returned, and any later slots are left untouched. Otherwise reflection makes a new
   * array of the same element type and exact size: a zero-length Pane[] with two panes yields a
   * new two-element Pane[].
   */
  public <T> T[] toArray(T[] array)
  {
    if (!array.getClass().getComponentType().isAssignableFrom(Pane.class)) {
      throw new ArrayStoreException();
    }
    if (array.length >= size())
    {
      fillArray(array);
      return array;
    }
    T[] newArray = (T[])Array.newInstance(array.getClass().getComponentType(), size());
    fillArray(newArray);
    return newArray;
  }
  
  /**
   * Writes only the wrapped collection; readObject restores it from the single object in the
   * stream.
   */
  private void writeObject(ObjectOutputStream o)
    throws IOException
  {
    o.writeObject(this.wrappedCollection);
  }
  
  private void readObject(ObjectInputStream o)
    throws IOException, ClassNotFoundException
  {
    this.wrappedCollection = ((com.belnevo.pelvorix.desktop.internal.PaneCollection)o.readObject());
  }
}
