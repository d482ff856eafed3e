package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 A collection of cell attribute settings.
*/
public final class CellAttributesCollection 
				  implements Iterable<CellAttributes>, java.util.Collection<CellAttributes>
{
  /**
   * Registers this collection type with TypeRegistry when the class loads.
   */
  static 
  {
    Resolver.init();
  }

  

  protected com.belnevo.pelvorix.server.internal.CellAttributesCollection delegate = null;
  

  /**
   Creates the default cell attributes collection.
  */
  public CellAttributesCollection()
  {
    this(new com.belnevo.pelvorix.server.internal.CellAttributesCollection());

  }

  public CellAttributesCollection(com.belnevo.pelvorix.server.internal.CellAttributesCollection nativeObject)
  {
    delegate = nativeObject;
  }

  

  /**
   Returns the cell attributes for the specified row and column.
   @param row The row.
   @param col The column.
   @return The cell attributes for the cell.
  */
  public CellAttributes get(int row, int col)
  {
    // Returns a fresh wrapper on each call. The result is null when the internal collection
    // returns null for that cell.
    return (CellAttributes)CellAttributes.Resolver.getAPIObject(
    (	delegate
    .getCellAttributes(row, col)));
  }
  public void set(int row, int col, CellAttributes value)
  {
     // A null value is passed to the internal collection as null.
     delegate.setCellAttributes(row, col,
    (com.belnevo.pelvorix.server.internal.CellAttributes)	CellAttributes.Resolver.getNETObject(value));
  }

  /**
   Returns the cell attributes stored at the given index.
   @param row The 0-based index.
   @return The cell attributes at that index.
  */
  public CellAttributes get(int row)
  {
    return (CellAttributes)CellAttributes.Resolver.getAPIObject(
    (	delegate
    .getItemCellAttributes(row)));
  }
  public void set(int row, CellAttributes value)
  {
     delegate.setItemCellAttributes(row,
    (com.belnevo.pelvorix.server.internal.CellAttributes)	CellAttributes.Resolver.getNETObject(value));
  }

  /**
   Copies the cell attributes elements to an existing one-dimensional cell attribute of the array, 
   starting at the specified index.
   @param array The one-dimensional array that is the destination of the 
   cell attributes copied from this collection.
   @param index The zero-based index in array at which copying begins.
  */
  public void copyTo(CellAttributes[] array, int index)
  {
    // Builds an internal array of the same length by unwrapping each element. Null entries stay
    // null.
    com.belnevo.pelvorix.server.internal.CellAttributes[] _array = new com.belnevo.pelvorix.server.internal.CellAttributes[array.length];
    for ( int i = 0; i < array.length; i++ ) _array[i] = (com.belnevo.pelvorix.server.internal.CellAttributes)CellAttributes.Resolver.getNETObject(array[i]);
     delegate.copyTo(
    (	_array),index);
    for ( int i = index; i < index + size(); i++ ) array[i] = (CellAttributes)CellAttributes.Resolver.getAPIObject(_array[i]);
  }

  public String toString()
  {
    return delegate.toString();
  }
  
  public boolean equals(Object obj)
  {
    CellAttributesCollection other = ( obj instanceof CellAttributesCollection ? (CellAttributesCollection)obj : null);
    if ( other == null )
      return false;
    else
      return this.delegate.equals(other.delegate );
  }

  // major class separation between .net/java
  
  public static class Resolver 
  {
      
    public static void init()
    {
        TypeRegistry.register(CellAttributesCollection.class, com.belnevo.pelvorix.server.internal.CellAttributesCollection.class);
    }

    public static Object getNETObject(Object obj)
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj instanceof CellAttributesCollection)
        {
            return ((CellAttributesCollection)obj).delegate;
        }
        else
        {
            throw new java.lang.IllegalArgumentException();
        }
    }

    public static Object getAPIObject(Object obj)
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj instanceof com.belnevo.pelvorix.server.internal.CellAttributesCollection)
        {
            return new CellAttributesCollection((com.belnevo.pelvorix.server.internal.CellAttributesCollection)obj);
        }
        else
        {
            throw new java.lang.IllegalArgumentException();
        }
   }
  }

  // collection interface implementations
  
  private static class IteratorImpl implements java.util.Iterator<CellAttributes> 
  {
	    /**
	     * Runs one step ahead of the caller: hasMore always states whether the enumerator
	     * currently holds an unread element.
	     */
	    Enumerator source;
	    
	    IteratorImpl(Enumerator source) 
	    {
	      this.source = source;
	      // Moves to the first element so that hasNext is correct before the first next call.
	      advance();
	    }
	    
	    // indicates whether another element is available
	    boolean hasMore = false;

	    public boolean hasNext()
	    {
	      return hasMore;
	    }

	    public CellAttributes next()
	    {
	      if ( !hasNext() ) throw new java.util.NoSuchElementException();
	      // The current element is read before advance, because advance moves the enumerator past
	      // it.
	      CellAttributes result = (CellAttributes) CellAttributes.Resolver.getAPIObject (source.getCurrent() );
	      advance();
	      
	      return result;
	    }
	    
	    public void remove()
	    {
	      throw new UnsupportedOperationException();
	    }

	    // helpers
	    private void advance()
	    {
	      hasMore = source.moveNext().mValue;
	    }

	    
  };
  
  public java.util.Iterator<CellAttributes> iterator() 
  {
    return new IteratorImpl( delegate.getNonGenericEnumerator() );
  }
  /**
   * Size comes from the internal count on each call.
   */
  public int size() { return delegate.getCount(); }
  public boolean isEmpty() { return ( this.size() == 0 ); }
  /**
   * Always throws. The contents change only through set and clear.
   */
  public boolean add(CellAttributes e) 
  {
      throw new UnsupportedOperationException();
  }
  public boolean remove(Object o) 
  {
    throw new UnsupportedOperationException();
  }
  /**
   * A linear scan using equals. Null and any object that is not a CellAttributes give false
   * without iterating.
   */
  public boolean contains(Object o)
  {
    if ( o instanceof CellAttributes )
    {
      for ( CellAttributes item : this )
      {
        if ( item.equals(o) )
          return true;
      }
    }
    return false;
  }
  public void clear() 
  {
    this.delegate.Clear();
  }
  
  // collection interface implementation, though this is guaranteed to fail at run time
  public boolean addAll(java.util.Collection<? extends CellAttributes> c) 
  {
    // An empty c returns false without throwing. Otherwise the first add throws.
    boolean result = false;
    for ( CellAttributes item : c ) 
    { 
      if ( this.add(item) ) 
        result = true; 
    } 
    return result; 
  }
  public boolean containsAll(java.util.Collection<?> c)
  {
    for ( Object item : c )
    {
      if ( !this.contains(item) )
        return false;
    }
    return true;
  }
  public boolean removeAll(java.util.Collection<?> c) 
  {
	// An empty c returns false. Otherwise the first remove throws.
	boolean result = false;
    for ( Object o : c )
    {
      if ( this.remove(o) ) 
        result = true;
    }
    
    return result;
  }
  public boolean retainAll(java.util.Collection<?> c) 
  {
    // Iterates this collection. It returns false when c contains every item; otherwise remove
    // throws.
    boolean result = false;
    for ( Object item : this )
    {
      if ( !c.contains(item) && this.remove(item) )
        result = true;
    }
      return result; 
  }

  
  // helper for return the array
  public Object[] toArray()
  {
    // The runtime type is CellAttributes[], so storing any other type into it throws
    // ArrayStoreException.
    Object[] result = new CellAttributes[this.size()];
    fillArray(result);
    return result;
  }
  /**
   * Assumes iteration yields no more than result.length items, which holds while it matches
   * size().
   */
  private void fillArray(Object[] result)
  {
    int pos = 0;
    for ( Object item : this )
    {
      result[pos++] = item;
    }    
  }
  public <T> T[] toArray(T[] a)
  {
    // The component type must be CellAttributes or a supertype such as Object. Any other type
    // throws ArrayStoreException.
    if ( !a.getClass().getComponentType().isAssignableFrom(CellAttributes.class) )
    {
      throw new ArrayStoreException();
    }
    if ( a.length >= this.size() )
    {
      fillArray(a);
      return a;
    }
    else
    {
      // Allocates an array of exactly size() elements with a's component type.
      Object[] newArray = (Object[]) java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), this.size());
      fillArray(newArray);
      return (T[]) newArray;
    }
  }

}
