package com.belnevo.pelvorix.server.annotation;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

///<summary>Read-only collection view over an internal annotation selection list.</summary>

public class SelectionList extends AnnotationListBase implements Iterable<Object> , Collection<Object> 
{
///<summary>A resolver for the SelectionList.</summary>
  public static class Resolver
  {
    /**
     * Runs from the static block below, so the mapping is in place as soon as this class is
     * loaded.
     */
    public static void init()
    {
            TypeRegistry.register(SelectionList.class, com.belnevo.pelvorix.server.internal.Annotation.SelectionList.class);
    }
    /**
     * A null value maps to null, and any type other than SelectionList throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object  value)
    {
            if (value == null)
            return null;
    else 
      if (value instanceof SelectionList)
            return ((SelectionList)value).netList;
    else 
            throw new IllegalArgumentException();
    }
    /**
     * Builds a new wrapper on every call, so two calls on the same internal list give distinct
     * SelectionList instances.
     */
    public static Object getAPIObject(Object param)
    {
            if (param == null)
            return null;
    else 
      if (param instanceof com.belnevo.pelvorix.server.internal.Annotation.SelectionList)
            return new SelectionList((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)param);
    else 
            throw new IllegalArgumentException();
    }

  }

  static
  {
    Resolver.init();
  }

///<summary>Initializes a new instance of SelectionList Class.</summary>

  public SelectionList(Annotations  server)
  {
    this(new com.belnevo.pelvorix.server.internal.Annotation.SelectionList((com.belnevo.pelvorix.server.internal.Annotation.Annotations)(Annotations.Resolver.getNETObject(server))));
  }

///<summary>Initializes a new instance of SelectionList Class.</summary>

  public SelectionList(com.belnevo.pelvorix.server.internal.Annotation.SelectionList  list)
  {
    // The base class keeps the wrapped list as netList, which every member below casts back to the
    // internal type.
    super(list);
  }
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netList).netToString());
  }
  @Override
  public boolean equals(Object  obj)
  {
    // Anything that is not a SelectionList, null included, compares unequal; otherwise equality is
    // decided by the wrapped lists.
    SelectionList list = obj instanceof SelectionList ? (SelectionList)obj : (SelectionList)null;
    if (list == null) 
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    else 
            return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netList).netEquals(list.netList));

  }

/**
 * Implement the Iterator interface.
 */
  private static class IteratorImpl implements Iterator<Object> 
  {


    /**
     * Read-ahead iterator: the enumerator already sits on the element that next() will return.
     */
    Enumerator x;
    boolean hasMore = false;
    IteratorImpl(Enumerator  y)
    {
      x = y;
      // Moves onto the first element here, so hasNext() is correct before next() is ever called
      // and an empty list reports false at once.
      advance();
    }
    
    /**
     * Implement the Iterator interface.
     */

    public boolean hasNext()
    {
      return hasMore;
    }
    
    /**
     * Implement the Iterator interface.
     * WARNING: Throws an UnsupportedOperationException.
     */

    public void remove()
    {
      throw new UnsupportedOperationException();
    }
    
    /**
     * Implement the Iterator interface.
     */

    public Object next()
    {
      if (! hasNext()) 
              throw new NoSuchElementException();
      // Reads the current element before advancing, because advance() moves the enumerator past
      // it.
      Object res = com.belnevo.sfxnet.System.Object.getAPIObject(x.getCurrent());
      advance();
      return res;

    }
    private void advance()
    {
      hasMore = x.moveNext().mValue;
    }

  }
/**
 * Returns an {@link Iterator} over the elements in this list.
 *
 * @return an {@code Iterator} over the elements in this list in proper
 *         sequence
 */

  public Iterator<Object> iterator()
  {
    return new IteratorImpl(((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netList).getEnumerator());
  }
/**
 * Implement the Collection interface.
 */

  public int size()
  {
    return Int32.toJava(((com.belnevo.pelvorix.server.internal.Annotation.SelectionList)netList).getCount());
  }
/**
 * Implement the Collection interface.
 */

  public boolean isEmpty()
  {
    return (size() == 0) ? true : false;
  }
/**
 * Implement the Collection interface.
 * WARNING: Throws an UnsupportedOperationException.
 */

  public boolean add(Object  o)
  {
    throw new UnsupportedOperationException();
  }
/**
 * Implement the Collection interface.
 * WARNING: Throws an UnsupportedOperationException.
 */

  public boolean remove(Object  o)
  {
    throw new UnsupportedOperationException();
  }
/**
 * Implement the Collection interface.
 */

  @SuppressWarnings("unchecked")
  public boolean contains(Object  o)
  {
    // Null is never an instance of Object, so contains(null) returns false without iterating.
    if (o instanceof Object)
    {
      SelectionList list = (SelectionList)this;
      // Linear scan of the whole enumeration, comparing with each element's own equals.
      for(Object obj : list)
      {
        if (obj.equals(o)) 
                    return true;
      }
    }
    return false;
  }
/**
 * Implement the Collection interface.
 * WARNING: Throws an UnsupportedOperationException.
 */

  public void clear()
  {
    throw new UnsupportedOperationException();
  }
/**
 * Implement the Collection interface.
 */

  public boolean addAll(Collection<? extends Object> c)
  {
    boolean modified = false;
    // add() always throws, so a non-empty argument throws UnsupportedOperationException and an
    // empty one returns false.
    for (Object o :c)
    {
      if (add(o)) 
              modified = true;
    }
    return modified;
  }
/**
 * Implement the Collection interface.
 */

  public boolean containsAll(Collection<?> c)
  {
    // An empty argument returns true.
    for (Object o :c)
    {
      if (! contains(o)) 
              return false;
    }
    return true;
  }
/**
 * Implement the Collection interface.
 */

  public boolean removeAll(Collection<?> c)
  {
    boolean modified = false;
    // remove() always throws, so a non-empty argument throws UnsupportedOperationException and an
    // empty one returns false.
    for (Object o :c)
    {
      if (remove(o)) 
              modified = true;
    }
    return modified;
  }
/**
 * Implement the Collection interface.
 */

  public boolean retainAll(Collection<?> c)
  {
    boolean modified = false;
    // Walks the argument rather than this list: it returns false when every element of c is
    // contained, and throws UnsupportedOperationException at the first element that is not.
    for (Object o :c)
    {
      if (! contains(o)) 
      {
        if (remove(o)) 
                      modified = true;
      }
    }
    return modified;
  }

/**
 * Every Collection interface requires that the toArray() method be
 * implemented!  All the information needed to implement this comes
 * from the Iterator.
 */

  public Object[] toArray()
  {
    // The array is sized from the count before copyInto fills it from the enumerator.
    Object[] result = (Object[])(new Object[size()]);
    copyInto(result);
    return result;
  }
  private void copyInto(Object[] array)
  {
    // Fills from index 0 in enumeration order and assumes the enumerator yields at most
    // array.length elements.
    int idx = 0;
    Iterator iter = iterator();
    while(iter.hasNext())
    {
      array[idx++] = (Object)iter.next();
    }
  }
/**
 * Every Collection interface requires that the toArray(T a[]) method be
 * implemented! The toArray(T []) specification was not implemented
 * in a 100% compatible way.
 */
  
  @SuppressWarnings("unchecked")
  public <T> T[] toArray(T[] a)
  {
    // Only arrays whose component type accepts Object pass, so an Object[] is accepted and a
    // String[] throws ArrayStoreException.
    if (! a.getClass().getComponentType().isAssignableFrom(Object.class))
          throw new ArrayStoreException();
    // A large enough array is filled in place from index 0; entries past size() keep their
    // previous values.
    if (a.length >= size()) 
    {
      copyInto((Object [])a);
      return a;
    }
    // A shorter Object array is replaced by a new one sized to the list.
    if (a.getClass().getComponentType() == Object.class)
          return (T [])toArray();
    // Any failure in this reflection path is printed and then ends in the ArrayStoreException
    // below.
    Class<?> clz = a.getClass();
    try
    {
      Constructor<?> c = clz.getConstructor(new Class[]{Integer.TYPE});
      try
      {
        T [] result = (T [])(((T [])c.newInstance(new Object[]{new Integer(size())})));
        copyInto((Object [])result);
        return result;
      }
      catch (IllegalArgumentException e)
      {
        e.printStackTrace();
      }
      catch (InstantiationException e)
      {
        e.printStackTrace();
      }
      catch (IllegalAccessException e)
      {
        e.printStackTrace();
      }
      catch (InvocationTargetException e)
      {
        e.printStackTrace();
      }
    }
    catch (SecurityException e)
    {
      e.printStackTrace();
    }
    catch (NoSuchMethodException e)
    {
      e.printStackTrace();
    }
    throw new ArrayStoreException();
  }
}
