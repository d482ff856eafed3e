/*
 * Presents an internal section collection as a java.util.Collection of Section. Every element
 * crossing the boundary goes through Section.Resolver: getNETObject on the way in, getAPIObject (a
 * new wrapper) on the way out. Iteration wraps the internal Enumerator in a look-ahead iterator.
 * The bulk Collection methods are built on add, remove and contains, and the array methods on
 * iterator. clear and Iterator.remove throw UnsupportedOperationException.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.SectionCollectionBase;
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

public final class SectionCollection extends SectionCollectionBase implements Serializable, Iterable<Section>, Collection<Section>
{
  static
  {
    Resolver.init();
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(SectionCollection.class, com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection.class);
    }
    public static Object getNETObject(Object aObj)
    {
      if (aObj == null)
        return null;

      if ((aObj instanceof SectionCollection))
        return (com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection)((SectionCollection)aObj).netObject;
      else {
        throw new IllegalArgumentException();
      }
    }
    public static Object getAPIObject(Object aObj) {
      if (aObj == null)
        return null;

      if ((aObj instanceof com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection))
        return new SectionCollection((com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection)aObj);
      else {
        throw new IllegalArgumentException();
      }
    }
  }

  private static final long serialVersionUID = 1830262278L;

  public SectionCollection(Scale scale)
  {
    // The Scale is unwrapped through Scale.Resolver before the internal collection is built around
    // it.
    this(new com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection((com.belnevo.pelvorix.gauge.desktop.internal.Scale)Scale.Resolver.getNETObject(scale)));
  }
  public Section get(int aItem) {
    // The index is boxed and converted to Int32 for getItemSection. The returned internal section
    // is then wrapped in a new Section.
    return (Section)Section.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection)this.netObject).getItemSection(Int32.fromInteger(Integer.valueOf(aItem))));
  }
  /**
   * Passes the converted index and the unwrapped section to setItemSection on the internal
   * collection; a null value is passed as null.
   */
  public void insert(int aItem, Section value) {
    ((com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection)this.netObject).setItemSection(Int32.fromInteger(Integer.valueOf(aItem)), (com.belnevo.pelvorix.gauge.desktop.internal.Section)Section.Resolver.getNETObject(value));
  }

  /**
   * Converts the array element by element into an internal array of the same length, then makes
   * one addRange call. For example, three Sections become a three-element internal array. Null
   * elements stay null, and a null array throws NullPointerException when its length is read.
   */
  public void addRange(Section[] aSections)
  {
    com.belnevo.pelvorix.gauge.desktop.internal.Section[] localArrayOfSection = new com.belnevo.pelvorix.gauge.desktop.internal.Section[aSections.length];
    Int32 i = new Int32(0);
    // The loop compares and increments sfxnet Int32 values, and mValue yields the primitive used
    // both for the test and for the array index.
    while (Int32.lessThan(i, new Int32(aSections.length)).mValue)
    {
      localArrayOfSection[i.mValue] = ((com.belnevo.pelvorix.gauge.desktop.internal.Section)Section.Resolver.getNETObject(aSections[i.mValue]));
      Int32.increment(i);
    }
    ((com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection)this.netObject).addRange(localArrayOfSection);
  }
  public int indexOf(Section section) {
    // The position comes from the internal indexOf and is converted back to a Java int.
    return Int32.toInt(((com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection)this.netObject).indexOf((com.belnevo.pelvorix.gauge.desktop.internal.Section)Section.Resolver.getNETObject(section)));
  }

  public SectionCollection(com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection netObj) {
    super(netObj);
  }
  @Override
  public String toString() {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection)this.netObject).toNetString());
  }

  @Override
  public boolean equals(Object obj)
  {
    SectionCollection x = (obj instanceof SectionCollection) ? (SectionCollection)obj : null;
    if (x == null)
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection)this.netObject).netEquals(x.netObject));
  }

  private void writeObject(ObjectOutputStream aStream) throws IOException
  {
    aStream.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection)this.netObject);
  }
  private void readObject(ObjectInputStream aStream)
    throws IOException, ClassNotFoundException
  {
    this.netObject = ((com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection)aStream.readObject());
  }

  /**
   * Look-ahead iterator: hasNextItem always records whether the enumerator is positioned on an
   * item that next has not yet returned.
   */
  private static class IteratorImpl
    implements Iterator<Section>
  {
    Enumerator enumerator;
    boolean hasNextItem = false;

    IteratorImpl(Enumerator enumerator) {
      this.enumerator = enumerator;
      // Primes the look-ahead, so that hasNext is correct before the first next call; an empty
      // collection leaves hasNextItem false.
      advance();
    }

    public boolean hasNext() {
      return this.hasNextItem;
    }

    public Section next()
    {
      if (!hasNext()) {
        throw new NoSuchElementException();
      }

      // The current item must be read before advance moves the enumerator; in the reverse order
      // the first item would be skipped.
      Section localSection = (Section)Section.Resolver.getAPIObject((com.belnevo.pelvorix.gauge.desktop.internal.Section)this.enumerator.getCurrent());
      advance();
      return localSection;
    }

    public void remove() {
      throw new UnsupportedOperationException();
    }

    /**
     * moveNext returns an sfxnet boolean, and its mValue becomes the new look-ahead flag.
     */
    private void advance() {
      this.hasNextItem = this.enumerator.moveNext().mValue;
    }
  }

  public Iterator<Section> iterator()
  {
    return new IteratorImpl(((com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection)this.netObject).getEnumerator());
  }

  public int size()
  {
    // The count comes from the internal collection on every call, so it reflects changes made on
    // either side.
    return Int32.toInt(((com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection)this.netObject).getCount());
  }

  public boolean isEmpty()
  {
    return size() == 0;
  }

  /**
   * Returns true for every call, whatever the internal addItem did with the item.
   */
  public boolean add(Section item)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection)this.netObject).addItem((com.belnevo.pelvorix.gauge.desktop.internal.Section)Section.Resolver.getNETObject(item));
    return true;
  }

  /**
   * Returns true for any Section argument without checking whether removeItem found it. Null and
   * non-Section arguments return false.
   */
  public boolean remove(Object item)
  {
    if ((item instanceof Section))
    {
      ((com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection)this.netObject).removeItem((com.belnevo.pelvorix.gauge.desktop.internal.Section)Section.Resolver.getNETObject((Section)item));
      return true;
    }
    return false;
  }

  public boolean contains(Object item)
  {
    if ((item instanceof Section))
    {
      // Only Section arguments reach the internal contains; the sfxnet boolean result is converted
      // to a Java boolean.
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection)this.netObject).contains((com.belnevo.pelvorix.gauge.desktop.internal.Section)Section.Resolver.getNETObject((Section)item)));
    }
    return false;
  }

  public void clear()
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Because add always returns true, the result is true exactly when the argument has at least one
   * element. For example, an empty list gives false and a one-element list gives true.
   */
  public boolean addAll(Collection<? extends Section> collection) {
    boolean localObject = false;
    Iterator localIterator = null; for (localIterator = collection.iterator(); localIterator.hasNext(); ) { Section item = (Section)localIterator.next();
      if (add(item))
        localObject = true;
    }
    return localObject;
  }

  /**
   * Stops at the first element that is not contained. An empty argument returns true.
   */
  public boolean containsAll(Collection<?> collection)
  {
    Iterator localIterator = null; for (localIterator = collection.iterator(); localIterator.hasNext(); ) { Object item = localIterator.next(); if (!contains(item)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Since remove reports true for every Section, the result is true when the argument holds at
   * least one Section.
   */
  public boolean removeAll(Collection<?> collection)
  {
    boolean localObject = false;
    Iterator localIterator = null; for (localIterator = collection.iterator(); localIterator.hasNext(); ) { Object item = localIterator.next();
      if (remove(item))
        localObject = true;
    }
    return localObject;
  }

  public boolean retainAll(Collection<?> collection)
  {
    boolean localObject = false;
    // iterate over a snapshot of this collection's own items
    for (Object item : toArray()) {
      if ((!collection.contains(item)) && 
        (remove(item))) {
        localObject = true;
      }
    }
    return localObject;
  }

  public Object[] toArray()
  {
    // The array is sized from size before filling, and its runtime component type is Section.
    Section[] result = new Section[size()];
    fillArray(result);
    return result;
  }

  /**
   * Writes items in iterator order from index 0. The caller must supply room for size elements, or
   * the write past the end throws ArrayIndexOutOfBoundsException.
   */
  private void fillArray(Object[] result) {
    int i = 0;
    for (Iterator localIterator = iterator(); localIterator.hasNext(); ) {
      Object item = localIterator.next();
      result[(i++)] = item;
    }
  }

  public <T> T[] toArray(T[] result) {
    // The array's component type must accept Section: Section[] and Object[] pass, while an
    // unrelated type such as String[] throws ArrayStoreException.
    if (!result.getClass().getComponentType().isAssignableFrom(Section.class))
    {
      throw new ArrayStoreException();
    }

    int size = size();
    // A large enough array is filled in place; slots after the last item are left as they were.
    if (result.length >= size) {
      fillArray(result);
      return result;
    }
    // too small: allocate a new array of the same component type
    T[] larger = (T[])Array.newInstance(result.getClass().getComponentType(), size);
    fillArray(larger);
    return larger;
  }
}
