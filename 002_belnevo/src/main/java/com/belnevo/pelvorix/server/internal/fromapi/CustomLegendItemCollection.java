/*
 * Presents an internal legend-item collection as a java.util.List of API CustomLegendItem objects,
 * with no storage of its own. Each operation forwards to the wrapped collection. Items going in
 * are unwrapped by CustomLegendItem.Resolver.getNETObject and items coming out are wrapped by
 * getAPIObject, so both sides always see the same contents. The nested Resolver converts between
 * wrapper and internal collection, and the constructor links them so one internal collection keeps
 * a single wrapper. The bulk List methods are made of calls to the single-item ones.
 */
package com.belnevo.pelvorix.server.internal.fromapi;

import com.belnevo.pelvorix.server.CustomLegendItem;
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

public final class CustomLegendItemCollection implements ILegendBoxItemCollection, java.util.List<CustomLegendItem> {
  /**
   * The internal collection that actually holds the items; every method here reads or writes
   * through it.
   */
  protected com.belnevo.pelvorix.server.internal.CustomLegendItemCollection innerCollection;

  static {
    // Registers the wrapper/internal pair with TypeRegistry at class load, so lookups work
    // before any instance is built.
    Resolver.init();
  }

  public CustomLegendItemCollection() {
    this(new com.belnevo.pelvorix.server.internal.CustomLegendItemCollection());
  }

  /**
   * Writes this wrapper into the internal collection's mApiObject, so Resolver.getAPIObject later
   * hands back this instance rather than a fresh one; passing null fails with a
   * NullPointerException at that write.
   */
  public CustomLegendItemCollection(com.belnevo.pelvorix.server.internal.CustomLegendItemCollection value) {
    this.innerCollection = null;
    this.innerCollection = value;
    value.mApiObject = this;
  }

  public String toString() {
    return this.innerCollection.ToString();
  }

  /**
   * Returns false for null or any non-CustomLegendItemCollection; otherwise it defers to Equals on
   * the two internal collections.
   */
  public boolean equals(Object obj) {
    CustomLegendItemCollection value = obj instanceof CustomLegendItemCollection ? (CustomLegendItemCollection) obj : null;
    if (value == null) {
      return false;
    }

    return this.innerCollection.Equals(value.innerCollection);
  }

  // Converts between this API wrapper and the internal collection it wraps.
  public static class Resolver implements ObjectResolver {
    private static ObjectResolver resolverInstance = null;

    public static void init() {
      TypeRegistry.register(CustomLegendItemCollection.class, com.belnevo.pelvorix.server.internal.CustomLegendItemCollection.class);
    }

    /**
     * Null gives null, a wrapper gives its internal collection, and any other type throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object value) {
      if (value == null) {
        return null;
      }

      if (value instanceof CustomLegendItemCollection) {
        return ((CustomLegendItemCollection) value).innerCollection;
      }

      throw new IllegalArgumentException();
    }

    /**
     * Reuses the wrapper stored in mApiObject if set; otherwise it creates one, and that
     * constructor stores the link, so repeated calls on one internal collection yield one wrapper.
     */
    public static Object getAPIObject(Object value) {
      if (value == null) {
        return null;
      }

      if (value instanceof com.belnevo.pelvorix.server.internal.CustomLegendItemCollection && ((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection) value).mApiObject != null) {
        return ((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection) value).mApiObject;
      }

      if (value instanceof com.belnevo.pelvorix.server.internal.CustomLegendItemCollection) {
        return new CustomLegendItemCollection((com.belnevo.pelvorix.server.internal.CustomLegendItemCollection) value);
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
     * Builds the resolver lazily on the first call and then keeps returning that instance.
     */
    public static ObjectResolver getResolver() {
      if (resolverInstance == null) {
        resolverInstance = new Resolver();
      }

      return resolverInstance;
    }
  }

  /**
   * Each internal item from the enumerator is converted to its API wrapper by the element resolver
   * as iteration proceeds.
   */
  public Iterator<CustomLegendItem> iterator() {
    return (Iterator<CustomLegendItem>) IEnumerator.Resolver.toIterator(this.innerCollection.getEnumerator(), CustomLegendItem.Resolver.getResolver());
  }

  public int size() {
    return this.innerCollection.getCount();
  }

  public boolean isEmpty() {
    return this.size() == 0;
  }

  /**
   * The result comes from comparing the count before and after the internal add, so it is true
   * only when the collection grew.
   */
  public boolean add(CustomLegendItem value) {
    int count = this.size();
    this.innerCollection.add((com.belnevo.pelvorix.server.internal.CustomLegendItem) CustomLegendItem.Resolver.getNETObject(value));
    return count != this.size();
  }

  /**
   * The argument is cast to CustomLegendItem before conversion, so it must be one or null; returns
   * true only if the count fell.
   */
  public boolean remove(Object obj) {
    int count = this.size();
    this.innerCollection.remove((com.belnevo.pelvorix.server.internal.CustomLegendItem) CustomLegendItem.Resolver.getNETObject((CustomLegendItem) obj));
    return count != this.size();
  }

  /**
   * Returns false at once for null or any non-CustomLegendItem; only legend items are converted
   * and looked up.
   */
  public boolean contains(Object obj) {
    return obj instanceof CustomLegendItem ? this.innerCollection.contains((com.belnevo.pelvorix.server.internal.CustomLegendItem) CustomLegendItem.Resolver.getNETObject((CustomLegendItem) obj)) : false;
  }

  public void clear() {
    this.innerCollection.Clear();
  }

  public boolean addAll(Collection<? extends CustomLegendItem> list) {
    int count = this.size();

    for (CustomLegendItem item : list) {
      this.add(item);
    }

    return count != this.size();
  }

  /**
   * Returns true for an empty argument and stops at the first element that is not found.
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
   * Each element of the argument triggers one removal, so a value listed twice can remove two
   * matches; returns true if any call shrank the collection.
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

    // Goes backward so removing position i never moves an index still to be checked; for [a, b, c]
    // keeping {c}, i=2 keeps c, i=1 removes b and i=0 removes a. remove(i) resolves to the
    // positional int overload.
    for (int i = this.size() - 1; i >= 0; --i) {
      if (!list.contains(this.get(i))) {
        this.remove(i);
        updated = true;
      }
    }

    return updated;
  }

  public Object[] toArray() {
    // Backed by a CustomLegendItem[] at runtime, so placing a different type in the returned array
    // fails.
    Object[] result = new CustomLegendItem[this.size()];
    this.copyTo(result);
    return result;
  }

  /**
   * Writes items from position 0 in iteration order; result must have room for size() entries.
   */
  private void copyTo(Object[] result) {
    int n = 0;
    Iterator<CustomLegendItem> it = this.iterator();

    while (it.hasNext()) {
      result[(n++)] = it.next();
    }
  }

  public <T> T[] toArray(T[] result) {
    // The array is usable when its component type can hold a CustomLegendItem, such as Object[];
    // an unrelated type like Integer[] ends in ArrayStoreException.
    if (result.getClass().getComponentType().isAssignableFrom(CustomLegendItem.class)) {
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
   * The insertion point advances with each item so the inserted items stay in order; inserting [p,
   * q] at 0 puts p at 0 and q at 1 ahead of every existing item.
   */
  public boolean addAll(int index, Collection<? extends CustomLegendItem> list) {
    int count = this.size();
    int i = index;

    for (Object item : list) {
      this.add(i++, (CustomLegendItem) item);
    }

    return count != this.size();
  }

  /**
   * Fetches the internal item at index and converts it to the API type with
   * CustomLegendItem.Resolver.
   */
  public CustomLegendItem get(int index) {
    return (CustomLegendItem) CustomLegendItem.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.CustomLegendItem) this.innerCollection.getItem(index));
  }

  /**
   * Captures the current item first so it can be returned after setItem replaces it.
   */
  public CustomLegendItem set(int index, CustomLegendItem value) {
    CustomLegendItem oldValue = this.get(index);
    this.innerCollection.setItem(index, (com.belnevo.pelvorix.server.internal.CustomLegendItem) CustomLegendItem.Resolver.getNETObject(value));
    return oldValue;
  }

  public void add(int index, CustomLegendItem value) {
    this.innerCollection.insert(index, (com.belnevo.pelvorix.server.internal.CustomLegendItem) CustomLegendItem.Resolver.getNETObject(value));
  }

  /**
   * Takes the item before removeAt, since the index then refers to the following element.
   */
  public CustomLegendItem remove(int index) {
    CustomLegendItem oldValue = this.get(index);
    this.innerCollection.removeAt(index);
    return oldValue;
  }

  public int indexOf(Object obj) {
    return this.innerCollection.indexOf((com.belnevo.pelvorix.server.internal.CustomLegendItem) CustomLegendItem.Resolver.getNETObject((CustomLegendItem) obj));
  }

  /**
   * Scans from the end comparing internal objects by reference and returns -1 if none matches; obj
   * must be a CustomLegendItem or null.
   */
  public int lastIndexOf(Object obj) {
    com.belnevo.pelvorix.server.internal.CustomLegendItem value = (com.belnevo.pelvorix.server.internal.CustomLegendItem) CustomLegendItem.Resolver.getNETObject((CustomLegendItem) obj);

    for (int i = this.innerCollection.getCount() - 1; i >= 0; --i) {
      if ((com.belnevo.pelvorix.server.internal.CustomLegendItem) this.innerCollection.getItem(i) == value) {
        return i;
      }
    }

    return -1;
  }

  public ListIterator<CustomLegendItem> listIterator() {
    return new ResolvingListIterator(this.innerCollection, CustomLegendItem.Resolver.getResolver());
  }

  public ListIterator<CustomLegendItem> listIterator(int index) {
    // Builds the iterator over the internal collection at position index, with the element
    // resolver for converting items.
    return new ResolvingListIterator(this.innerCollection, CustomLegendItem.Resolver.getResolver(), index);
  }

  // Returns a copy of the range, not a view.
  public List<CustomLegendItem> subList(int fromIndex, int toIndex) {
    List<CustomLegendItem> sublist = new ArrayList();

    // Copies positions fromIndex through toIndex minus one, so (0, 2) gives the first two items;
    // adding or removing in either list does not change the other.
    for (int i = fromIndex; i < toIndex; ++i) {
      sublist.add(this.get(i));
    }

    return sublist;
  }
}
