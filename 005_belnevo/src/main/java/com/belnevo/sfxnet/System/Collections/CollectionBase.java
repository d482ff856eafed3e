/*
 * Gives subclasses a list whose changes pass through overridable hooks. It keeps an inner
 * ArrayList and surrounds add, insert, removeAt, setItemObject and Clear with a before-hook and a
 * Complete hook after the change. Every hook is empty here, and an exception from a before-hook
 * stops the change before the inner list is touched. Reads, counting, searching, copying and
 * enumeration go to the inner list without hooks. Serialization writes a version byte and then the
 * inner list.
 */
package com.belnevo.sfxnet.System.Collections;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CollectionBase extends Object
  implements IList, Enumerable, ICollection, com.belnevo.sfxnet.internal.CollectionBase, Serializable
{
  /**
   * Package-private; subclasses outside the package reach it through getInnerList or getArrayList.
   */
  ArrayList innerList;
  private static final long serialVersionUID = 4768696555534658595L;

  public CollectionBase()
  {
    this.innerList = new ArrayList();
  }

  public Enumerator getEnumerator()
  {
    return this.innerList.getEnumerator();
  }

  public Int32 getCount()
  {
    return this.innerList.getCount();
  }

  public Int32 count() { return getCount(); }

  public void copyTo(Array array, Int32 index)
  {
    this.innerList.copyTo(array, index);
  }

  public Int32 add(Object value)
  {
    // onInsert is given the current count, which is where add will place the item; for example,
    // with 2 items both hooks see index 2.
    onInsert(this.innerList.getCount(), value);
    Int32 i = this.innerList.add(value);
    onInsertComplete(i, value);
    return i;
  }

  public void Clear()
  {
    onClear();
    this.innerList.Clear();
    onClearComplete();
  }

  public Boolean contains(Object value)
  {
    return this.innerList.contains(value);
  }

  public Int32 indexOf(Object value) {
    return this.innerList.indexOf(value);
  }

  public void insert(Int32 index, Object value)
  {
    // The hooks receive index.copy(), while the inner list receives the original index.
    onInsert(index.copy(), value);
    this.innerList.insert(index, value);
    onInsertComplete(index.copy(), value);
  }

  public void asObject(Object value)
  {
    // Finds the first equal item and removes it through removeAt, so the remove hooks fire; a
    // value that is not found throws ArgumentException.
    Int32 i = indexOf(value);
    if (i.mValue == -1) {
      throw new ArgumentException();
    }
    removeAt(i);
  }

  public void removeAt(Int32 index)
  {
    // The bounds check runs before any hook, so onRemove never sees an index outside 0..count-1.
    if ((index.mValue < 0) || (index.mValue >= this.innerList.getCount().mValue))
      throw new ArgumentOutOfRangeException();
    // The old value is read first so both remove hooks can be told which item goes.
    Object value = getItemObject(index);
    onRemove(index.copy(), value);
    this.innerList.removeAt(index);
    onRemoveComplete(index.copy(), value);
  }

  public Object getItemObject(Int32 index)
  {
    return this.innerList.getItemObject(index);
  }

  public void setItemObject(Int32 index, Object value)
  {
    // The current item is read before onSet, so the hooks get both old and new values; an
    // out-of-range index fails here before any hook runs.
    Object obj = getItemObject(index);
    onSet(index.copy(), obj, value);
    this.innerList.setItemObject(index, value);
    onSetComplete(index.copy(), obj, value);
  }

  protected IList getList()
  {
    // Returns this object, so changes made through the result still run the hooks.
    return this;
  }

  protected ArrayList getArrayList()
  {
    // Returns the inner list itself; changes made through it skip every hook.
    return this.innerList;
  }

  protected ArrayList getInnerList() { return getArrayList(); }

  /** Checks an item a subclass is about to store or drop; the base accepts every item. (add, insert, removeAt and setItemObject here do not call it.) */
  protected void onValidate(Int32 index, Object value) {}

  protected void onRemove(Int32 index, Object value)
  {
  }

  protected void onRemoveComplete(Int32 index, Object value)
  {
  }

  protected void onInsert(Int32 index, Object value)
  {
  }

  protected void onInsertComplete(Int32 index, Object value)
  {
  }

  protected void onClear()
  {
  }

  protected void onClearComplete()
  {
  }

  protected void onSet(Int32 index, Object oldValue, Object newValue)
  {
  }

  protected void onSetComplete(Int32 index, Object oldValue, Object newValue)
  {
  }

  public static Assembly GetAssembly() {
    return new mscorlib();
  }

  private void writeObject(ObjectOutputStream s) throws IOException {
    s.writeByte(1);
    s.writeObject(this.innerList);
  }

  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
    int flags = 0;
    // The version byte is read to keep the stream aligned and is then ignored.
    flags = s.readByte();
    this.innerList = ((ArrayList)s.readObject());
  }
}
