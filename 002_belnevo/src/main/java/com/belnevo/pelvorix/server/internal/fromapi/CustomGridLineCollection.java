/*
 * Presents an internal grid-line collection as a java.util.List of API CustomGridLine objects and
 * keeps no elements of its own. Every call forwards to the wrapped collection. Items are converted
 * on the way in with CustomGridLine.Resolver.getNETObject and on the way out with getAPIObject, so
 * the list and the internal collection always hold the same contents. The nested Resolver maps
 * wrapper to internal collection and back, and the constructor links the two so that one internal
 * collection keeps one wrapper. The bulk List operations are built from the single-item ones.
 */
package com.belnevo.pelvorix.server.internal.fromapi;

import com.belnevo.pelvorix.server.CustomGridLine;
import com.belnevo.pelvorix.server.ILegendBoxItemCollection;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ResolvingListIterator;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class CustomGridLineCollection implements ILegendBoxItemCollection, java.util.List<CustomGridLine> {
  /**
   * The wrapped internal collection, which holds every element; all reads and writes go through
   * it.
   */
  protected com.belnevo.pelvorix.server.internal.CustomGridLineCollection innerCollection;

  static {
    // Registers this wrapper/internal type pair with TypeRegistry as soon as the class loads,
    // before any instance exists.
    Resolver.init();
  }

  public CustomGridLineCollection() {
    this(new com.belnevo.pelvorix.server.internal.CustomGridLineCollection());
  }

  /**
   * Stores the internal collection and writes this wrapper into its mApiObject, so
   * Resolver.getAPIObject later returns this same instance instead of building a new wrapper; a
   * null value fails with a NullPointerException at that write.
   */
  public CustomGridLineCollection(com.belnevo.pelvorix.server.internal.CustomGridLineCollection value) {
    this.innerCollection = null;
    this.innerCollection = value;
    value.mApiObject = this;
  }

  public String toString() {
    return this.innerCollection.ToString();
  }

  /**
   * Equal only to another wrapper of this type whose internal collection reports Equals; null or
   * any other type gives false.
   */
  public boolean equals(Object obj) {
    CustomGridLineCollection value = obj instanceof CustomGridLineCollection ? (CustomGridLineCollection) obj : null;
    if (value == null) {
      return false;
    }

    return this.innerCollection.Equals(value.innerCollection);
  }

  // Converts between this API wrapper and the internal collection it wraps.
  public static class Resolver implements ObjectResolver {
    private static ObjectResolver resolverInstance = null;

    public static void init() {
      TypeRegistry.register(CustomGridLineCollection.class, com.belnevo.pelvorix.server.internal.CustomGridLineCollection.class);
    }

    /**
     * Unwraps an API collection to its internal collection; null maps to null, and any other type
     * throws IllegalArgumentException.
     */
    public static Object getNETObject(Object value) {
      if (value == null) {
        return null;
      }

      if (value instanceof CustomGridLineCollection) {
        return ((CustomGridLineCollection) value).innerCollection;
      }

      throw new IllegalArgumentException();
    }

    /**
     * Returns the wrapper already linked through mApiObject when there is one; otherwise it builds
     * a new wrapper, whose constructor sets that link, so a second call for the same internal
     * collection returns the same wrapper.
     */
    public static Object getAPIObject(Object value) {
      if (value == null) {
        return null;
      }

      if (value instanceof com.belnevo.pelvorix.server.internal.CustomGridLineCollection && ((com.belnevo.pelvorix.server.internal.CustomGridLineCollection) value).mApiObject != null) {
        return ((com.belnevo.pelvorix.server.internal.CustomGridLineCollection) value).mApiObject;
      }

      if (value instanceof com.belnevo.pelvorix.server.internal.CustomGridLineCollection) {
        return new CustomGridLineCollection((com.belnevo.pelvorix.server.internal.CustomGridLineCollection) value);
      }

      throw new IllegalArgumentException();
    }

    public Object getNetObject(Object value) {
      return getNETObject(value);
    }

    public Object getApiObject(Object value) {
      return getAPIObject(value);
    }

    /**
     * Creates the shared resolver on the first call and returns that one instance afterwards.
     */
    public static ObjectResolver getResolver() {
      if (resolverInstance == null) {
        resolverInstance = new Resolver();
      }

      return resolverInstance;
    }
  }

  /**
   * Walks the internal enumerator, and the element resolver turns each internal grid line into its
   * API wrapper as it is returned.
   */
  public Iterator<CustomGridLine> iterator() {
    return (Iterator<CustomGridLine>) IEnumerator.Resolver.toIterator(this.innerCollection.getEnumerator(), CustomGridLine.Resolver.getResolver());
  }

  public int size() {
    return this.innerCollection.getCount();
  }

  public boolean isEmpty() {
    return this.size() == 0;
  }

  /**
   * Compares the count before and after, so this returns true only if the internal add actually
   * grew the collection.
   */
  public boolean add(CustomGridLine value) {
    int count = this.size();
    this.innerCollection.add((com.belnevo.pelvorix.server.internal.CustomGridLine) CustomGridLine.Resolver.getNETObject(value));
    return count != this.size();
  }

  /**
   * obj must be a CustomGridLine or null, because it is cast before conversion; returns true only
   * when the count dropped.
   */
  public boolean remove(Object obj) {
    int count = this.size();
    this.innerCollection.remove((com.belnevo.pelvorix.server.internal.CustomGridLine) CustomGridLine.Resolver.getNETObject((CustomGridLine) obj));
    return count != this.size();
  }

  /**
   * Anything that is not a CustomGridLine, including null, gives false without touching the
   * internal collection.
   */
  public boolean contains(Object obj) {
    return obj instanceof CustomGridLine ? this.innerCollection.contains((com.belnevo.pelvorix.server.internal.CustomGridLine) CustomGridLine.Resolver.getNETObject((CustomGridLine) obj)) : false;
  }

  public void clear() {
    this.innerCollection.Clear();
  }

  public boolean addAll(Collection<? extends CustomGridLine> list) {
    int count = this.size();

    for (CustomGridLine item : list) {
      this.add(item);
    }

    return count != this.size();
  }

  /**
   * An empty argument gives true; the scan stops at the first element that is not contained.
   */
  public boolean containsAll(Collection<?> list) {
    for (Object item : list) {
      if (!this.contains(item)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Removes one match per element of the argument, so duplicates there remove repeated matches;
   * returns true if any removal changed the count.
   */
  public boolean removeAll(Collection<?> list) {
    boolean updated = false;

    for (Object item : list) {
      if (this.remove(item)) {
        updated = true;
      }
    }

    return updated;
  }

  public boolean retainAll(Collection<?> list) {
    boolean updated = false;

    // Walks from the end so a removal only shifts indices already visited; with items [a, b, c]
    // and list {a}, i=2 removes c, i=1 removes b and i=0 keeps a. this.remove(i) takes the int
    // overload and removes by position.
    for (int i = this.size() - 1; i >= 0; --i) {
      if (!list.contains(this.get(i))) {
        this.remove(i);
        updated = true;
      }
    }

    return updated;
  }

  public Object[] toArray() {
    // The array's runtime type is CustomGridLine[], so storing any other type into the result
    // fails.
    Object[] result = new CustomGridLine[this.size()];
    this.copyTo(result);
    return result;
  }

  /**
   * Fills result from index 0 in iterator order; the caller must supply an array at least as long
   * as size().
   */
  private void copyTo(Object[] result) {
    int n = 0;
    Iterator<CustomGridLine> it = this.iterator();

    while (it.hasNext()) {
      result[(n++)] = it.next();
    }
  }

  public <T> T[] toArray(T[] result) {
    // Accepted when the component type can hold a CustomGridLine, such as Object[] or
    // CustomGridLine[]; a String[] falls through to ArrayStoreException.
    if (result.getClass().getComponentType().isAssignableFrom(CustomGridLine.class)) {
      if (result.length >= this.size()) {
        this.copyTo(result);
        return result;
      }

      // The given array is too small, so a new one of the same component type is created.
      T[] arr = (T[]) Array.newInstance(result.getClass().getComponentType(), this.size());
      this.copyTo(arr);
      return arr;
    }

    throw new ArrayStoreException();
  }

  /**
   * Inserts at index, index+1 and so on, so the inserted items keep their order; with index 2 and
   * items [x, y], x goes to 2 and y to 3, and the old items from 2 onward move back by two.
   */
  public boolean addAll(int index, Collection<? extends CustomGridLine> list) {
    int count = this.size();
    int i = index;

    for (Object item : list) {
      this.add(i++, (CustomGridLine) item);
    }

    return count != this.size();
  }

  /**
   * Converts the internal item at index into its API wrapper through CustomGridLine.Resolver.
   */
  public CustomGridLine get(int index) {
    return (CustomGridLine) CustomGridLine.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.CustomGridLine) this.innerCollection.getItem(index));
  }

  /**
   * Reads the old value before the replacement so it can be returned.
   */
  public CustomGridLine set(int index, CustomGridLine value) {
    CustomGridLine oldValue = this.get(index);
    this.innerCollection.setItem(index, (com.belnevo.pelvorix.server.internal.CustomGridLine) CustomGridLine.Resolver.getNETObject(value));
    return oldValue;
  }

  public void add(int index, CustomGridLine value) {
    this.innerCollection.insert(index, (com.belnevo.pelvorix.server.internal.CustomGridLine) CustomGridLine.Resolver.getNETObject(value));
  }

  /**
   * Reads the item before removeAt, because afterwards that index holds the next element.
   */
  public CustomGridLine remove(int index) {
    CustomGridLine oldValue = this.get(index);
    this.innerCollection.removeAt(index);
    return oldValue;
  }

  public int indexOf(Object obj) {
    return this.innerCollection.indexOf((com.belnevo.pelvorix.server.internal.CustomGridLine) CustomGridLine.Resolver.getNETObject((CustomGridLine) obj));
  }

  /**
   * Compares internal objects by reference from the last index down and returns -1 when none
   * matches; obj must be a CustomGridLine or null.
   */
  public int lastIndexOf(Object obj) {
    com.belnevo.pelvorix.server.internal.CustomGridLine value = (com.belnevo.pelvorix.server.internal.CustomGridLine) CustomGridLine.Resolver.getNETObject((CustomGridLine) obj);

    for (int i = this.innerCollection.getCount() - 1; i >= 0; --i) {
      if ((com.belnevo.pelvorix.server.internal.CustomGridLine) this.innerCollection.getItem(i) == value) {
        return i;
      }
    }

    return -1;
  }

  public ListIterator<CustomGridLine> listIterator() {
    // The iterator works on the internal collection and is given the element resolver for
    // converting items.
    return new ResolvingListIterator(this.innerCollection, CustomGridLine.Resolver.getResolver());
  }

  public ListIterator<CustomGridLine> listIterator(int index) {
    return new ResolvingListIterator(this.innerCollection, CustomGridLine.Resolver.getResolver(), index);
  }

  // Returns a copy of the range, not a view.
  public List<CustomGridLine> subList(int fromIndex, int toIndex) {
    List<CustomGridLine> sublist = new ArrayList();

    // Indices run from fromIndex up to toIndex exclusive, so (1, 3) copies items 1 and 2; adding
    // or removing items in either list leaves the other unchanged.
    for (int i = fromIndex; i < toIndex; ++i) {
      sublist.add(this.get(i));
    }

    return sublist;
  }
}
