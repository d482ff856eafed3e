/*
 * Wraps a private IList and forwards the list operations to it. Item get and set, add, Clear,
 * contains, indexOf, insert, asObject, removeAt, copyTo and enumeration all act on the same
 * ArrayList that the constructor creates. These methods add no checks of their own, so index
 * ranges, duplicates and nulls are handled however that list handles them.
 */
package com.belnevo.sfxnet.System.ComponentModel;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public class EventDescriptorCollection extends com.belnevo.sfxnet.System.Object implements IList, Enumerable, ICollection
{
  /**
   * Declared as IList, but the only constructor always sets it to an ArrayList.
   */
  private IList list;

  private static final long serialVersionUID = -1236909928L;

  public EventDescriptorCollection()
  {
    this.list = new ArrayList();
  }

  public Int32 getCount()
  {
    return new Int32(0);
  }

  public com.belnevo.sfxnet.System.Object getItemObject(Int32 index)
  {
    return this.list.getItemObject(index);
  }

  public void setItemObject(Int32 index, com.belnevo.sfxnet.System.Object value)
  {
    this.list.setItemObject(index, value);
  }

  public Int32 add(com.belnevo.sfxnet.System.Object value)
  {
    return this.list.add(value);
  }

  public void Clear()
  {
    this.list.Clear();
  }

  public com.belnevo.sfxnet.System.Boolean contains(com.belnevo.sfxnet.System.Object value)
  {
    return this.list.contains(value);
  }

  public Enumerator getEnumerator()
  {
    return this.list.getEnumerator();
  }

  public Int32 indexOf(com.belnevo.sfxnet.System.Object value)
  {
    return this.list.indexOf(value);
  }

  public void insert(Int32 index, com.belnevo.sfxnet.System.Object value)
  {
    this.list.insert(index, value);
  }

  public void asObject(com.belnevo.sfxnet.System.Object value)
  {
    this.list.asObject(value);
  }

  public void removeAt(Int32 index)
  {
    this.list.removeAt(index);
  }

  public void copyTo(Array array, Int32 index)
  {
    this.list.copyTo(array, index);
  }

  /**
   * Builds a new Assemblies.System object on each call, so two results are separate instances.
   */
  public static Assembly GetAssembly()
  {
    return new com.belnevo.sfxnet.Assemblies.System();
  }
}
