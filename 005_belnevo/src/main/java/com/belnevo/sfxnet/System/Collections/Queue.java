/*
 * First-in first-out queue over a LinkedList: enqueue appends at the tail, and dequeue removes
 * from the head or throws InvalidOperationException when the queue is empty. Enumeration and
 * copyTo visit items in the same head-to-tail order. Clone gives the copy its own list, but the
 * elements are shared.
 */
package com.belnevo.sfxnet.System.Collections;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.ListEnumerator;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.InvalidOperationException;

import java.util.LinkedList;

public class Queue extends Object
  implements Enumerable, ICollection, ICloneable
{
  private static final long serialVersionUID = 2840525947187085289L;
  private LinkedList<Object> items = new LinkedList();

  public void enqueue(Object value)
  {
    this.items.add(value);
  }

  public Object dequeue()
  {
    if (this.items.isEmpty()) {
      throw new InvalidOperationException();
    }
    return this.items.removeFirst();
  }

  public Int32 getCount()
  {
    return new Int32(this.items.size());
  }

  public Enumerator getEnumerator()
  {
    return new ListEnumerator(this.items);
  }

  public void copyTo(Array array, Int32 index)
  {
    // Item i, counted from the head, goes to array position index + i.
    for (int i = 0; i < this.items.size(); i++)
      array.setValue(this.items.get(i), new Int32(index.mValue + i));
  }

  public Object Clone()
  {
    Queue result = new Queue();
    result.items = ((LinkedList)this.items.clone());
    return result;
  }

  public static String getAssemblyName()
  {
    // Returns a fixed assembly name string rather than the Assembly object that the other
    // collection classes return from GetAssembly.
    return "mscorlib, Version=1.0.5000.0, Culture=neutral, PublicKeyToken=b77a5c561934e089";
  }
}
