/*
 * Last-in first-out stack over a java.util.ArrayList whose top is at index 0: push and pushWrapped
 * insert at the front, and pop and peek read from the front. Because of this order, enumeration,
 * toArray and copyTo list items from top to bottom. pushWrapped stores a ValueType's copy()
 * result, while push stores the value itself. Clone hands the copy its own list but shares the
 * elements.
 */
package com.belnevo.sfxnet.System.Collections;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.ValueType;
import com.belnevo.sfxnet.internal.ListEnumerator;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.InvalidOperationException;

public class Stack extends Object
  implements Enumerable, ICollection, ICloneable
{
  // the top of the stack is at index 0
  private java.util.ArrayList<Object> items;

  public Stack()
  {
    this.items = new java.util.ArrayList<Object>();
  }

  private Stack(java.util.ArrayList<Object> items)
  {
    this.items = items;
  }

  public Int32 getCount()
  {
    return new Int32(this.items.size());
  }

  public Int32 count() { return getCount(); }

  public Object Clone() {
    return new Stack((java.util.ArrayList<Object>)this.items.clone());
  }

  public Enumerator getEnumerator()
  {
    return new ListEnumerator(this.items);
  }

  public Object pop() {
    // On an empty stack, remove(0) throws IndexOutOfBoundsException rather than the
    // InvalidOperationException that peek throws.
    return this.items.remove(0);
  }

  public void push(Object value) {
    // Inserting at the front shifts every existing item up one place, so each push takes time in
    // proportion to the count.
    this.items.add(0, value);
  }

  public void pushWrapped(ValueType value)
  {
    this.items.add(0, value.copy());
  }

  public Object peek() {
    if (this.items.size() == 0)
      throw new InvalidOperationException();
    return this.items.get(0);
  }

  public Object[] toArray() {
    int size = this.items.size();
    Object[] arr = new Object[size];
    // Items come out top first; for example, after pushing A and then B, the array is [B, A].
    for (int i = 0; i < size; i++) {
      arr[i] = this.items.get(i);
    }
    return arr;
  }

  public void copyTo(Array array, Int32 index)
  {
    for (int i = 0; i < this.items.size(); i++)
      array.setValue(this.items.get(i), Int32.add(index, new Int32(i)));
  }

  public void Clear() {
    this.items.clear();
  }

  public static Assembly GetAssembly() {
    return new mscorlib();
  }
}
