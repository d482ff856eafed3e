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
 * Defines a collection that simplifies access to the 
 * <see cref="T:com.belnevo.pelvorix.Chart" /> cells' 
 * attributes used by the chart grid.
 */
public final class CellAttributesCollection implements Serializable, Iterable<CellAttributes>, Collection<CellAttributes>
{
  /**
   * The class registers its mapping to the internal collection type when it loads, so conversions
   * work before any instance exists.
   */
  static
  {
    Resolver.init();
  }

  /**
   * Initializes the <see cref="T:com.belnevo.pelvorix.desktop.CellAttributesCollection" />
   * class. 
   */
  public CellAttributesCollection()
    
  {
    // Creates a new internal collection for this wrapper to delegate to.
    this(new com.belnevo.pelvorix.desktop.internal.CellAttributesCollection());
  }

  /**
   * Gets the attributes of the specified <b>Chart</b>  grid cell.
   * 
   * <p>Use this method to find the attributes of the specified <b>Chart</b>
   * grid cell.
   * </p>
   * 
   * <p>Chart grid cells are arranged in rows and columns.</p>
   * 
   * @param row The row of the cell.
   * @param column The column of the cell.
   *
   * @returns The attributes of the specified chart grid cell.
   */
  public CellAttributes get(int row, int column)
  {
    // Both coordinates are converted to the bridge Int32 type before the internal lookup. The
    // result is converted back to the public CellAttributes type.
    com.belnevo.pelvorix.desktop.internal.CellAttributes cellAttributes = this.netCollection.getCellAttributes(Int32.fromInteger(Integer.valueOf(row)), Int32.fromInteger(Integer.valueOf(column)));
    return (CellAttributes)CellAttributes.Resolver.getAPIObject(cellAttributes);
  }

  /**
   * Sets the attributes of the specified <b>Chart</b> grid cell.
   * 
   * <p>Use this method to assign attributes for a chart grid cell.
   * </p>
   * 
   * <p>Chart grid cells are arranged in rows and columns.</p>
   * 
   * @param row The row of the cell.
   * @param column The column of the cell.
   * @param value  Sets cell attributes.
   */
  public void set(int row, int column, CellAttributes value)
  {
    this.netCollection.setCellAttributes(Int32.fromInteger(Integer.valueOf(row)), Int32.fromInteger(Integer.valueOf(column)), (com.belnevo.pelvorix.desktop.internal.CellAttributes)CellAttributes.Resolver.getNETObject(value));
  }

  /**
   * Gets the attributes of the cell with the specified <b>index</b>.
   * 
   * @param index Index of cell in the internal list of cells.
   *
   * @returns Cell attributes of the specified <b>index</b>.
   */
  public CellAttributes get(int index)
  {
    // Unlike get(row, column), this addresses the cell by its position in the internal list of
    // cells.
    com.belnevo.pelvorix.desktop.internal.CellAttributes cellAttributes = this.netCollection.getItemCellAttributes(Int32.fromInteger(Integer.valueOf(index)));
    return (CellAttributes)CellAttributes.Resolver.getAPIObject(cellAttributes);
  }

  /**
   * Sets the attributes of the cell with the specified <b>index</b>.
   * 
   * @param index Index of cell in the internal list of cells.
   * @param value  Cell attributes to place the cell with the specified <b>index</b>
   */
  public void set(int index, CellAttributes value)
  {
    this.netCollection.setItemCellAttributes(Int32.fromInteger(Integer.valueOf(index)), (com.belnevo.pelvorix.desktop.internal.CellAttributes)CellAttributes.Resolver.getNETObject(value));
  }

  /**
   * Copies elements of the collection to an Array.
   *
   * @param array The one-dimensional Array that is the destination of the elements copied from 
   *              the <b>CellAttributesCollection</b>. The Array must have zero-based index.
   * @param index The zero-based index in array at which copying begins.
   */
  public void copyTo(CellAttributes[] array, int index)
  {
    // The temporary array has the full length of the destination. Every slot is converted before
    // the internal copy runs, including slots before index. array must not be null.
    com.belnevo.pelvorix.desktop.internal.CellAttributes[] netArray = new com.belnevo.pelvorix.desktop.internal.CellAttributes[array.length];
    for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(array.length)).mValue; Int32.increment(i))
    {
      netArray[i.mValue] = (com.belnevo.pelvorix.desktop.internal.CellAttributes)CellAttributes.Resolver.getNETObject(array[i.mValue]);
    }

    // The starting index is applied by the internal copy, not by the conversion loop above.
    this.netCollection.copyTo(netArray, Int32.fromInteger(Integer.valueOf(index)));
  }

  /**
   * This is the wrapper's only state. Every method delegates to it, and serialization writes only
   * this object.
   */
  protected com.belnevo.pelvorix.desktop.internal.CellAttributesCollection netCollection = (com.belnevo.pelvorix.desktop.internal.CellAttributesCollection)null;
  private static final long serialVersionUID = 154049887L;

  /**
   * Initializes an instance of the <see cref="T:com.belnevo.pelvorix.desktop.CellAttributesCollection" /> class with an instance 
   * of native <see cref="T:com.belnevo.pelvorix.desktop.internal.CellAttributesCollection" />  class.
   */
  public CellAttributesCollection(com.belnevo.pelvorix.desktop.internal.CellAttributesCollection netCollection)
  {
    this.netCollection = netCollection;
  }

  /**
   * Returns a string that represents the current <b>object</b>.
   *
   * @return A string that represents the current <b>object</b>.
   */
  public String toString()
  {
    com.belnevo.sfxnet.System.String v = this.netCollection.toNetString();
    return com.belnevo.sfxnet.System.String.toJavaString(v);
  }
  /**
   * Determines whether the specified <b>object</b> is equal to the 
   * current <b>object.</b>
   * 
   * @param obj The <b>object</b> to compare with the current <b>object</b>.
   * 
   * @return  <b>true</b> if the specified <b>object</b> is
   * equal to the current <b>object</b>; 
   * otherwise, <b>false</b>.
   */
  public boolean equals(Object obj)
  {
    // null and objects of any other type give false. Otherwise the internal collections decide
    // equality.
    CellAttributesCollection other = obj instanceof CellAttributesCollection ? (CellAttributesCollection)obj : (CellAttributesCollection)null;
    if (other == null)
    {
      com.belnevo.sfxnet.System.Boolean v = new com.belnevo.sfxnet.System.Boolean(false);
      return com.belnevo.sfxnet.System.Boolean.toBoolean(v);
    }

    com.belnevo.sfxnet.System.Boolean v = this.netCollection.netEquals(other.netCollection);
    return com.belnevo.sfxnet.System.Boolean.toBoolean(v);
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(CellAttributesCollection.class, com.belnevo.pelvorix.desktop.internal.CellAttributesCollection.class);
    }

    /**
     * null maps to null in both directions, and any object of the wrong type is rejected with
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null)
        return null;
      if ((apiObject instanceof CellAttributesCollection))
        return ((CellAttributesCollection)apiObject).netCollection;

      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null)
        return null;
      if ((netObject instanceof com.belnevo.pelvorix.desktop.internal.CellAttributesCollection))
        return new CellAttributesCollection((com.belnevo.pelvorix.desktop.internal.CellAttributesCollection)netObject);

      throw new IllegalArgumentException();
    }
  }


  private static class IteratorImpl
    implements Iterator<CellAttributes>
  {
    
    public CellAttributes next()
    {
      if (!hasNext())
        throw new NoSuchElementException();

      // The current element is read before advancing, so the returned value is the one hasNext
      // just reported.
      CellAttributes temp = (CellAttributes)CellAttributes.Resolver.getAPIObject((com.belnevo.pelvorix.desktop.internal.CellAttributes)this.source.getCurrent());
      advance();
      return temp;
    }

    Enumerator source;
    boolean hasMore = false;

    IteratorImpl(Enumerator source)
      
    {
      this.source = source;
      // Advancing once here lets hasNext report whether a first element exists before next is ever
      // called.
      advance();
    }

    public boolean hasNext()
    {
      return this.hasMore;
    }

    public void remove()
    {
      // Removal through the iterator is not supported.
      throw new UnsupportedOperationException();
    }

    private void advance()
    {
      com.belnevo.sfxnet.System.Boolean v = this.source.moveNext();
      this.hasMore = v.mValue;
    }
  }

  public Iterator<CellAttributes> iterator()
  {
    return new IteratorImpl(this.netCollection.getEnumerator());
  }

  public int size() {
    // The count is read from the internal collection on every call, so it reflects changes made
    // through set or clear.
    return Int32.toInt(this.netCollection.getCount());
  }

  public boolean isEmpty() {
    return size() == 0;
  }

  public boolean add(CellAttributes e) {
    // Adding through the Collection interface is not supported; cells are assigned with set.
    throw new UnsupportedOperationException();
  }

  public boolean remove(Object o) {
    throw new UnsupportedOperationException();
  }

  public boolean contains(Object o) {
    // Objects that are not CellAttributes are reported absent without iterating. Otherwise this is
    // a linear scan using the elements' equals.
    if ((o instanceof CellAttributes)) {
      for (CellAttributes element : this) {
        if (element.equals(o))
          return true;
      }
    }
    return false;
  }

  public void clear()
  {
    this.netCollection.Clear();
  }

  public boolean addAll(Collection<? extends CellAttributes> c)
  {
    // add always throws, so a non-empty argument throws on its first element. Only an empty one
    // returns false.
    boolean changed = false;
    for (CellAttributes element : c) {
      if (add(element))
        changed = true;
    }
    return changed;
  }

  public boolean containsAll(Collection<?> c)
  {
    // An empty argument returns true.
    for (Object o : c) {
      if (!contains(o))
        return false;
    }
    return true;
  }

  public boolean removeAll(Collection<?> c)
  {
    // remove always throws, so a non-empty argument throws. An empty one returns false.
    boolean changed = false;
    for (Object o : c) {
      if (remove(o))
        changed = true;
    }
    return changed;
  }

  public boolean retainAll(Collection<?> c)
  {
    boolean changed = false;
    for (Object element : this) {
      if (!c.contains(element))
        if (remove(element))
          changed = true;

    }

    return changed;
  }

  public Object[] toArray()
  {
    CellAttributes[] result = new CellAttributes[size()];
    copyFromIterator(result);
    return result;
  }

  /**
   * Elements are written from slot 0 in iteration order. The array must hold at least size()
   * slots.
   */
  private void copyFromIterator(Object[] a) {
    int i = 0;
    for (Iterator localIterator = iterator(); localIterator.hasNext(); ) { Object element = localIterator.next();
      a[(i++)] = element; }
  }

  public <T> T[] toArray(T[] a) {
    // Arrays whose component type cannot hold CellAttributes, such as String[], are rejected
    // before anything is written.
    if (!a.getClass().getComponentType().isAssignableFrom(CellAttributes.class)) {
      throw new ArrayStoreException();
    }

    // An array that is large enough is filled in place, and slots past size() keep their old
    // contents.
    if (a.length >= size()) {
      copyFromIterator(a);
      return a;
    }

    // a new array of the same component type, large enough for all elements
    Object[] local = (Object[])Array.newInstance(a.getClass().getComponentType(), size());
    copyFromIterator(local);
    return (T[])local;
  }

  private void writeObject(ObjectOutputStream objectoutputstream)
    throws IOException
  {
    // Only the internal collection is written. readObject restores it, and the cast there fails if
    // the stream holds another type.
    objectoutputstream.writeObject(this.netCollection);
  }

  private void readObject(ObjectInputStream objectinputstream)
    throws IOException, ClassNotFoundException
  {
    this.netCollection = ((com.belnevo.pelvorix.desktop.internal.CellAttributesCollection)objectinputstream.readObject());
  }
}
