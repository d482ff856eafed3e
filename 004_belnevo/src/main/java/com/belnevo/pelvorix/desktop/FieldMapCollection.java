/*
 * Exposes a collection of FieldMap objects as a java.util.Collection by passing every operation on
 * to a wrapped native collection held in nativeCollection. Each call converts its arguments on the
 * way in, turning FieldMap wrappers into native items through FieldMap.Resolver.getNETObject and
 * ints into Int32. It converts results on the way out, so callers only ever see API types. The
 * nested Resolver does the same mapping for the collection itself, and the static initializer
 * registers it with TypeRegistry when the class loads. Iteration runs over the native enumerator,
 * and serialization writes and reads only the native collection.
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

/**
 * Represents a collection of <see cref="FieldMap"/> objects
 */
public final class FieldMapCollection implements Serializable, Iterable<FieldMap>, Collection<FieldMap> 
{




	public FieldMapCollection()
	{
		// Starts from a newly constructed native collection, which every later operation reads and
		// writes.
		this(new com.belnevo.pelvorix.desktop.internal.FieldMapCollection());

	}

	/** <summary>
	/// Constructs a FieldMapCollection
	/// <param name="dataSourceSettings">The data source settings.</param>
	/// 
	/// </summary>
	*/
	public FieldMapCollection(DataSourceSettings dataSourceSettings)
	{

		// The settings wrapper is unwrapped to its native object, and the native collection is
		// built around that object.
		this(new com.belnevo.pelvorix.desktop.internal.FieldMapCollection((com.belnevo.pelvorix.desktop.internal.DataSourceSettings)DataSourceSettings.Resolver.getNETObject(dataSourceSettings)));
	}

	/** <summary>
	/// Gets the FieldMap at the specified index.
	/// 
	/// </summary>
	*/
	public FieldMap get(int index)
	{
		// No range check is done here; the index goes straight to the native collection as an
		// Int32, and the native item that comes back is wrapped as a FieldMap.
		return (FieldMap)FieldMap.Resolver.getAPIObject(this.nativeCollection.getItemFieldMap(Int32.fromJava(index)));
	}

	/** <summary>
	/// Sets the FieldMap at the specified index.
	/// <param name="index">The index.</param>
	/// <param name="value">The value.</param>
	/// 
	/// </summary>
	*/
	public void set(int index,FieldMap value)
	{
			// Stores the native counterpart of value, so the collection holds the native item
			// rather than the wrapper passed in.
			this.nativeCollection.setItemFieldMap(Int32.fromJava(index), (com.belnevo.pelvorix.desktop.internal.FieldMap)FieldMap.Resolver.getNETObject(value));
	}

	/** <summary>
	/// Populates the <see cref="FieldMapCollection"/> from the schema of the data source.
	/// 
	/// </summary>
	*/
	public void fillFromSchema()
	{
		this.nativeCollection.populateFromDataSource();
	}

	/** <summary>
	/// Checks if the <see cref="FieldMapCollection"/> is null or empty.
	/// <param name="collection">Collection to check.</param>
	/// <returns>
	/// Returns true if the collection is null or empty otherwise false.
	/// </returns>
	/// 
	/// </summary>
	*/
	public static boolean isNullOrEmpty(FieldMapCollection collection)
	{
		// Resolver.getNETObject maps a null collection to null, so null reaches the native check
		// instead of failing here; the native Boolean result is then converted to a Java boolean.
		return com.belnevo.sfxnet.System.Boolean.toJava(com.belnevo.pelvorix.desktop.internal.FieldMapCollection.isNullOrEmpty((com.belnevo.pelvorix.desktop.internal.FieldMapCollection)Resolver.getNETObject(collection)));
	}

	/** <summary>
	/// Removes the FieldMap at the specified index.
	/// 
	/// </summary>
	*/
	public void removeAt(int index)
	{
		this.nativeCollection.removeAt(Int32.fromJava(index));
	}

	/** <summary>
	/// Returns the index of specified field map.
	/// 
	/// </summary>
	*/
	public int indexOf(FieldMap fm)
	{
		// The FieldMap is looked up by its native counterpart, and the native Int32 index is
		// returned as an int.
		return Int32.toJava(this.nativeCollection.indexOf((com.belnevo.pelvorix.desktop.internal.FieldMap)FieldMap.Resolver.getNETObject(fm)));
	}

	/** <summary>
	/// Adds a range of FieldMap items to the end of the collection.
	/// <param name="maps">The items to add.</param>
	/// 
	/// </summary>
	*/
	public void addRange(FieldMap[] maps)
	{
		// The native array has one slot per input map; a null maps array fails here on
		// maps.length.
		com.belnevo.pelvorix.desktop.internal.FieldMap[] destData = ( com.belnevo.pelvorix.desktop.internal.FieldMap[]) new com.belnevo.pelvorix.desktop.internal.FieldMap[maps.length];
		// Counts with Int32 wrappers and reads mValue for the array index; for three maps the loop
		// fills slots 0, 1 and 2 and stops when i reaches 3.
		for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(maps.length)).mValue; Int32.increment(i))
		{
			destData[i.mValue] = (com.belnevo.pelvorix.desktop.internal.FieldMap)FieldMap.Resolver.getNETObject(maps[i.mValue]);
		}
		// All items go to the native side in one call after every element is converted, so if any
		// element fails to convert, nothing is added.
		this.nativeCollection.addRange(destData);
	}

	/** <summary>
	/// Method inserts the FieldMap instance at the specified index.
	/// <param name="index">The index.</param>
	/// <param name="fm">The data source FieldMap.</param>
	/// 
	/// </summary>
	*/
	public void insert(int index,FieldMap fm)
	{
		this.nativeCollection.insert(Int32.fromJava(index), (com.belnevo.pelvorix.desktop.internal.FieldMap)FieldMap.Resolver.getNETObject(fm));
	}

	/** <summary>
	/// Copies the FieldMap items to the array.
	/// <param name="array">The array.</param>
	/// <param name="arrayIndex">Index of the array.</param>
	/// 
	/// </summary>
	*/
	public void copyTo(FieldMap[] array,int arrayIndex)
	{
		// Builds a native array as long as the caller's array and fills it with the native
		// counterparts of the current entries, so slots that the native copy does not reach keep
		// their content.
		com.belnevo.pelvorix.desktop.internal.FieldMap[] destData = ( com.belnevo.pelvorix.desktop.internal.FieldMap[]) new com.belnevo.pelvorix.desktop.internal.FieldMap[array.length];
		for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(array.length)).mValue; Int32.increment(i))
		{
			destData[i.mValue] = (com.belnevo.pelvorix.desktop.internal.FieldMap)FieldMap.Resolver.getNETObject(array[i.mValue]);
		}
		// The native copy writes the collection's items into destData starting at arrayIndex.
		this.nativeCollection.copyTo(com.belnevo.sfxnet.System.Array.wrap((java.lang.Object) destData), Int32.fromJava(arrayIndex));
		// Every slot is converted back into the caller's array, including the slots before
		// arrayIndex; with an array of length 5, arrayIndex 2 and three items, slots 2 to 4
		// receive the collection's items and slots 0 and 1 are rewritten from their own converted
		// values.
		for (int n = 0; n < array.length; n++) array[n] = (FieldMap) FieldMap.Resolver.getAPIObject(destData[n]);
	}

	/**
	 * The wrapped native collection.
	 */
	protected com.belnevo.pelvorix.desktop.internal.FieldMapCollection nativeCollection = (com.belnevo.pelvorix.desktop.internal.FieldMapCollection)null;

	/**
	 * Keeps the given native collection by reference rather than copying it, so changes made
	 * through either object show in the other; Resolver.getAPIObject builds wrappers this way.
	 */
	public FieldMapCollection(com.belnevo.pelvorix.desktop.internal.FieldMapCollection nativeCollection)
	{
	  this.nativeCollection = nativeCollection;
	}

	public String toString()
	{
	  return (String)com.belnevo.sfxnet.System.String.toJava(this.nativeCollection.toNetString());
	}

	public boolean equals(Object obj)
	{
	  // Any argument that is not a FieldMapCollection, including null, becomes null here and makes
	  // equals return false.
	  FieldMapCollection tobj = (FieldMapCollection)(obj instanceof FieldMapCollection ? obj : (FieldMapCollection)null);
	  if(tobj == null)
	  {
	    return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
	  }
	  // Equality is decided by the native netEquals on the two wrapped collections, not by wrapper
	  // identity.
	  return com.belnevo.sfxnet.System.Boolean.toJava(this.nativeCollection.netEquals(tobj.nativeCollection));
	}

  /**
   * Converts in both directions between this wrapper and the native collection type: getNETObject
   * unwraps and getAPIObject builds a new wrapper, both return null for null, and both throw
   * IllegalArgumentException for any other type.
   */
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(FieldMapCollection.class, com.belnevo.pelvorix.desktop.internal.FieldMapCollection.class);
    }
    public static Object getNETObject(Object obj)
    {
      if(obj == null)
      {
        return null;
      }
      else if(obj instanceof FieldMapCollection)
      {
        return ((FieldMapCollection)obj).nativeCollection;
      }
      else
      {
        throw new IllegalArgumentException();
      }
    }
    public static Object getAPIObject(Object obj)
    {
      if(obj == null)
      {
        return null;
      }
      else if(obj instanceof com.belnevo.pelvorix.desktop.internal.FieldMapCollection)
      {
        // Each call makes a fresh wrapper that shares the given native collection.
        return new FieldMapCollection((com.belnevo.pelvorix.desktop.internal.FieldMapCollection)obj);
      }
      else
      {
        throw new IllegalArgumentException();
      }
    }
  }

  private static final long serialVersionUID = 1652457150;
  /**
   * Runs once when the class loads, so the type mapping is registered before any instance is used.
   */
  static
  {
    FieldMapCollection.Resolver.init();
  }

  /////////////////////////////////////////////////////
  ////java.util.Iterable<com.belnevo.pelvorix.desktop.FieldMap> implementation////
  /////////////////////////////////////////////////////

  private static class IteratorImpl  implements Iterator<FieldMap>
  {
    /**
     * Reads the current native item first and only then advances, so hasNext always reports
     * whether another item follows the one just returned.
     */
    public FieldMap next()
    {
        if(!hasNext())
        {
          throw new NoSuchElementException();
        }
        FieldMap temp = (FieldMap)FieldMap.Resolver.getAPIObject((com.belnevo.pelvorix.desktop.internal.FieldMap)this.source.getCurrent());
        fetchHasNext();
        return temp;

    }
    Enumerator source;
    boolean hasNextItem = false;
    IteratorImpl(Enumerator source)
    {
      this.source = source;
      // Advances once at construction so that the enumerator rests on the first item before next
      // is called; for an empty collection hasNextItem becomes false at once.
      fetchHasNext();
    }

    public boolean hasNext()
    {
      return this.hasNextItem;
    }

    public void remove()
    {
      throw new UnsupportedOperationException();
    }

    // advances the native enumerator and remembers whether an item is available
    private void fetchHasNext()
    {
      this.hasNextItem = this.source.moveNext().mValue;
    }

  }

  public Iterator<FieldMap> iterator()
  {
      return new IteratorImpl(this.nativeCollection.getEnumerator());
  }

  public int size()
  {
    return Int32.toJava(this.nativeCollection.getCount());
  }

  public boolean isEmpty()
  {
    // Empty means the native count is zero.
    return this.size() == 0;
  }

  public boolean add(FieldMap e)
  {
    this.nativeCollection.Add((com.belnevo.pelvorix.desktop.internal.FieldMap)FieldMap.Resolver.getNETObject(e));
    // Returns true after every call; no result from the native Add is checked.
    return true;
  }

  public boolean remove(Object o)
  {
    // Only FieldMap arguments reach the native collection; null or any other type returns false.
    if (o instanceof FieldMap)
    {
      this.nativeCollection.remove((com.belnevo.pelvorix.desktop.internal.FieldMap)FieldMap.Resolver.getNETObject((FieldMap)o));
      // Returns true for any FieldMap argument, whether or not the native collection held it.
      return true;
    }
    else
    {
      return false;
    }
  }

  public boolean contains(Object o)
  {
    // A null or non-FieldMap argument is reported as absent without asking the native collection.
    if (o instanceof FieldMap)
    {
      return com.belnevo.sfxnet.System.Boolean.toJava(this.nativeCollection.contains((com.belnevo.pelvorix.desktop.internal.FieldMap)FieldMap.Resolver.getNETObject((FieldMap)o)));
    }
    else
    {
      return false;
    }
  }

  public void clear()
  {
    this.nativeCollection.Clear();
  }

  public boolean addAll(Collection<? extends FieldMap> c)
  {
    boolean retVal = false;
    for (FieldMap e : c)
    {
      // Because add always returns true, the result is true exactly when c has at least one
      // element.
      if (this.add(e))
      {
        retVal = true;
      }
    }
    return retVal;
  }

  public boolean containsAll(Collection<?> c)
  {
    for(Object e : c)
    {
      // Stops at the first element that is not found; an empty c gives true.
      if(!this.contains(e))
      {
        return false;
      }
    }
    return true;
  }

  public boolean removeAll(Collection<?> c)
  {
    boolean retVal = false;
    for (Object e : c)
    {
      // Since remove returns true for any FieldMap, the result is true when c holds at least one
      // FieldMap, even if none of them was present.
      if (this.remove(e))
      {
        retVal = true;
      }
    }
    return retVal;
  }

  public boolean retainAll(Collection<?> c)
  {
    boolean retVal = false;
    // Loops over a snapshot from toArray, so removals do not disturb a native enumerator that is
    // still running.
    for (Object e : this.toArray())
    {
      if (!c.contains(e))
      {
        if (this.remove(e))
        {
          retVal = true;
        }
      }
    }
    return retVal;
  }

  public Object[] toArray()
  {
    // The runtime type of the array is FieldMap[], sized from the native count.
    Object[] array = new FieldMap[this.size()];
    this.fillArray(array);
    return array;
  }

  private void fillArray(Object[] array)
  {
    int i = 0;
    // Writes one slot per iterated item from index 0 upward; this relies on the array having at
    // least size() slots, which both callers ensure.
    for (Iterator<FieldMap> it = this.iterator(); it.hasNext();)
    {
      Object e = (Object)it.next();
      array[i++] = e;
    }
  }

  public <T> T[] toArray(T[] a)
  {
    // Rejects an array whose component type cannot hold a FieldMap, such as a String[], before
    // anything is written.
    if(!a.getClass().getComponentType().isAssignableFrom(FieldMap.class))
    {
      throw new ArrayStoreException();
    }
    // An array that is large enough is filled in place, and slots past the collection's size keep
    // their previous contents.
    if(a.length >= this.size())
    {
      fillArray(a);
      return a;
    }
    else
    {
      // allocate a new array with the same component type as the given one
      T[] array = (T[])Array.newInstance(a.getClass().getComponentType(), this.size());
      fillArray(array);
      return array;
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // Only the native collection is written, so its own serialized form carries all of the
    // content.
    out.writeObject(this.nativeCollection);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // The field is assigned here because deserialization runs neither this class's constructors
    // nor its field initializers.
    this.nativeCollection = (com.belnevo.pelvorix.desktop.internal.FieldMapCollection)in.readObject();
  }
}
