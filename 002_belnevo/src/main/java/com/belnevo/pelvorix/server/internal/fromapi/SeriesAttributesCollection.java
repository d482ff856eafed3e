/*
 * Presents a native series-attributes collection as a java.util.List of API SeriesAttributes
 * objects. Every element that crosses the boundary is converted: writes unwrap through
 * SeriesAttributes.Resolver.getNETObject, reads wrap through getAPIObject, and the iterators
 * resolve elements through the same resolver. The boolean results of add, remove and addAll come
 * from comparing the size before and after the native call, not from any native return value. The
 * nested Resolver ties the wrapper to its native collection through mApiObject, and the static
 * initializer registers the pair with TypeRegistry.
 */
package com.belnevo.pelvorix.server.internal.fromapi;

import com.belnevo.pelvorix.server.ILegendBoxItemCollection;
import com.belnevo.pelvorix.server.SeriesAttributes;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.ResolvingListIterator;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SeriesAttributesCollection implements ILegendBoxItemCollection,List<SeriesAttributes>
{
  public static class Resolver implements ObjectResolver
  {
    public static void init()
    {
      TypeRegistry.register(SeriesAttributesCollection.class, com.belnevo.pelvorix.server.internal.SeriesAttributesCollection.class );
    }
    
    public static Object getNETObject(Object obj)
    {
      if (obj == null)
      {
        return null;
      }
      if ((obj instanceof SeriesAttributesCollection))
      {
        SeriesAttributesCollection apiObj = obj instanceof SeriesAttributesCollection ? (SeriesAttributesCollection)obj : null;
        return apiObj.nativeCollection;
      }
      else
      {
        throw new IllegalArgumentException();
      }
    }

    /**
     * Null maps to null, and a native collection maps to its stored wrapper or a new one; other
     * types throw IllegalArgumentException.
     */
    public static Object getAPIObject(Object netObj)
    {
      if (netObj == null)
      {
        return null;
      }
      if ((netObj instanceof com.belnevo.pelvorix.server.internal.SeriesAttributesCollection))
      {
        if (((com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)netObj).mApiObject != null)
        {
          return ((com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)netObj).mApiObject;
        }
        else
        {
          return new SeriesAttributesCollection((com.belnevo.pelvorix.server.internal.SeriesAttributesCollection)netObj);
        }
      }
      else
      {
        throw new IllegalArgumentException();
      }
    }
    
    public Object getNetObject(Object wrappedObject)
    {
      return Resolver.getNETObject(wrappedObject);
    }
    
    public Object getApiObject(Object nativeObject)
    {
      return Resolver.getAPIObject(nativeObject);
    }
    
    private static ObjectResolver instance = null;
    
    public static ObjectResolver getResolver()
    {
      if (instance == null)
      {
        instance = new SeriesAttributesCollection.Resolver();
      }
      return instance;
    }
  }

  /**
   * Creates a new native collection and wraps it.
   */
  public SeriesAttributesCollection()
  {
    this(new com.belnevo.pelvorix.server.internal.SeriesAttributesCollection());
  }
  
  public boolean equals(Object obj)
  {
    return this.nativeCollection.Equals(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(obj));
  }

  public void resetOrder()
  {
    // Puts the native items back in order of their original position.
    this.nativeCollection.sortByOriginalPosition();
  }

  public String toString()
  {
    return this.nativeCollection.ToString();
  }

  protected com.belnevo.pelvorix.server.internal.SeriesAttributesCollection nativeCollection = null;
  
  static {
	  Resolver.init();
  }
  
  public SeriesAttributesCollection(com.belnevo.pelvorix.server.internal.SeriesAttributesCollection nativeCollection)
  {
    this.nativeCollection = nativeCollection;
    nativeCollection.mApiObject = this;
  }
  
  // implementation of Collections 
  @Override
  public Iterator<SeriesAttributes> iterator()
  {
    // The native enumerator is adapted to an Iterator, and each native item is resolved to its
    // SeriesAttributes wrapper.
    return (Iterator<SeriesAttributes>)IEnumerator.Resolver.toIterator(this.nativeCollection.getEnumerator(), SeriesAttributes.Resolver.getResolver());
  }
  
  @Override
  public int size()
  {
    return nativeCollection.getCount();
  }
  
  @Override
  public boolean isEmpty()
  {
    return size() == 0;
  }
  
  @Override
  public boolean add(SeriesAttributes item)
  {
    // For example, with a size of 3 that grows to 4 the method returns true; if the native
    // collection does not grow, it returns false.
    int cnt = size();
    nativeCollection.addItem((com.belnevo.pelvorix.server.internal.SeriesAttributes) SeriesAttributes.Resolver.getNETObject(item));
    return cnt != size();
  }
  
  @Override
  public boolean remove(Object item)
  {
    int cnt = size();
    // An argument that is not a SeriesAttributes throws ClassCastException from the cast.
    nativeCollection.remove((com.belnevo.pelvorix.server.internal.SeriesAttributes) SeriesAttributes.Resolver.getNETObject((SeriesAttributes) item));
    return cnt != size();
  }
  
  @Override
  public boolean contains(Object item)
  {
    // The type check lets foreign objects return false without reaching the cast.
    if(item instanceof SeriesAttributes)
    {
     return nativeCollection.contains((com.belnevo.pelvorix.server.internal.SeriesAttributes) SeriesAttributes.Resolver.getNETObject((SeriesAttributes) item));
    }
    return false;
  }
  
  @Override
  public void clear()
  {
    nativeCollection.Clear();
  }
  
  @Override
  public boolean addAll(Collection<? extends SeriesAttributes> items)
  {
    int cnt = size();
    // Adds the items one at a time; the result is true if the size changed overall.
    for(SeriesAttributes a : items)
    {
      add(a);
    }
    
    return cnt != size();
  }
  
  @Override
  public boolean containsAll(Collection<?> items)
  {
    for(Object a : items)
    {
      if(!contains(a)) return false;
      
    }
    return true;
  }

  @Override
  public boolean removeAll(Collection<?> items)
  {
    boolean result = false;
    for(Object a : items)
    {
      // Removes once per entry in items and reports true if any single removal shrank the list.
      if(remove(a)) result = true;
    }
    return result;
  }
  
  @Override
  public boolean retainAll(Collection<?> items)
  {
    boolean result = false;
    // Iterates over a snapshot from toArray, so the removals do not disturb the loop.
    for(Object o : toArray())
    {
      if(!items.contains(o))
      {
        if(remove(o)) result = true;
      }
    }
    return result;
  }
  
  @Override
  public Object[] toArray()
  {
    // The array is sized to the current count and filled in iteration order.
    SeriesAttributes[] a = new SeriesAttributes[size()];
    copyTo(a);
    return a;
  }
  
  private void copyTo(Object[] a)
  {
    int i = 0;
    // The caller must supply an array with at least size() slots.
    for(Object obj : this)
    {
      a[i++] = obj;
    }
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public <T> T[] toArray(T[] a)
  {
       
    // The component type must accept SeriesAttributes: Object[] or SeriesAttributes[] pass, while
    // String[] throws ArrayStoreException.
    if(!a.getClass().getComponentType().isAssignableFrom(SeriesAttributes.class))
    {
      throw new ArrayStoreException();
    }
    
    // When a has spare room, the slots past size() are left as they were.
    if(a.length >= size())
    {
      copyTo(a);
      return a;
    }
    
    // array classes have no constructors, so the larger array is allocated through Array
    T[] a2 = (T[])Array.newInstance(a.getClass().getComponentType(), size());
    copyTo(a2);
    return a2;
  }
  
  @Override
  public boolean addAll(int index, Collection<? extends SeriesAttributes> c)
  {
    int cnt = size();
    for(SeriesAttributes a : c)
    {
      // Advancing index keeps the inserted items in order: inserting [x, y] at 1 into [a, b] gives
      // [a, x, y, b].
      add(index++, a);
    }
    return cnt != size();
    
  }
  
  @Override
  public SeriesAttributes get(int index)
  {      
      return (SeriesAttributes)SeriesAttributes.Resolver.getAPIObject(nativeCollection.getItem(index));
  }
  @Override
  public SeriesAttributes set(int index, SeriesAttributes element)
  {
    // The old element is wrapped before it is overwritten, so it can be returned.
    SeriesAttributes item = get(index);
    nativeCollection.setItem(index,(com.belnevo.pelvorix.server.internal.SeriesAttributes) SeriesAttributes.Resolver.getNETObject(element));
    return item;
  }
  @Override
  public void add(int index, SeriesAttributes element)
  {
    nativeCollection.insertItem(index, (com.belnevo.pelvorix.server.internal.SeriesAttributes) SeriesAttributes.Resolver.getNETObject(element));
  }
  @Override
  public SeriesAttributes remove(int index)
  {
    // The element is wrapped before removal, because it can no longer be read from the collection
    // once removeAt runs.
    SeriesAttributes item = get(index);
    nativeCollection.removeAt(index);
    return item;
  }
  @Override
  public int indexOf(Object o)
  {
   // As with remove(Object), a non-SeriesAttributes argument throws ClassCastException.
   return nativeCollection.indexOf((com.belnevo.pelvorix.server.internal.SeriesAttributes) SeriesAttributes.Resolver.getNETObject((SeriesAttributes) o));
  }
  
  @Override
  public int lastIndexOf(Object element)
  {
    com.belnevo.pelvorix.server.internal.SeriesAttributes item = (com.belnevo.pelvorix.server.internal.SeriesAttributes)SeriesAttributes.Resolver.getNETObject((SeriesAttributes) element);
    
    // Scans backward from the last index and compares native items by reference, not with Equals;
    // with a count of 4 it checks 3, 2, 1 and 0, then returns -1.
    for(int i = nativeCollection.getCount() -1; i >= 0 ; i--)
    {
      if(nativeCollection.getItem(i) == item)
      {
        return i;
      }
    }
    return -1;
  }
  
  @Override
  public ListIterator<SeriesAttributes> listIterator()
  {
    // The iterator works over the native collection and resolves each element through the
    // SeriesAttributes resolver; the overload below starts at index.
    return new ResolvingListIterator(this.nativeCollection, SeriesAttributes.Resolver.getResolver());
  }
  
  @Override
  public ListIterator<SeriesAttributes> listIterator(int index)
  {
    return new ResolvingListIterator(this.nativeCollection, SeriesAttributes.Resolver.getResolver(),index);
  }
  
  @Override
  public List<SeriesAttributes> subList(int fromIndex, int toIndex)
  {
    // Builds a separate copy, so changes to the returned list do not reach this collection; when
    // fromIndex equals toIndex the list is empty.
    List<SeriesAttributes> l = new ArrayList<SeriesAttributes>();
    for(int i = fromIndex; i < toIndex; i++)
    {
      l.add(get(i));
    }
    return l;
  }
}
