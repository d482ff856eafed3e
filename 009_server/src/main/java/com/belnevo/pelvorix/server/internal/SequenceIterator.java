/*
 * Walks a ListSource's IndexedList by position and serves as both the enumerable and its own
 * enumerator. The index starts at -1. Each hasNext or moveNext call advances the index first and
 * then checks that it is still below the list count, so getCurrent is valid only after a true
 * result. iterator returns this same object, so two loops over it share one position, and reset
 * moves the position back to -1.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.IndexedList;
import com.belnevo.sfxnet.internal.ListSource;

public final class SequenceIterator extends Object implements Enumerator, Enumerable {
  private IndexedList items = (IndexedList)null;
  private Int32 index = new Int32(0);
  public SequenceIterator(ListSource items) {
    // Starting at -1 makes the first hasNext land on 0, and on an empty list that first call
    // returns false.
    index.assign(Int32.negate(new Int32(1)));
    this.items = items.getItems();
  }
  public Object getCurrent() {
    return items.getItem(index.copy());
  }
  public Boolean hasNext() {
    Int32.increment(index);
    // The count is read again on every call rather than captured once.
    return Int32.lessThan(index, items.getCount());
  }
  public void reset() {
    index.assign(Int32.negate(new Int32(1)));
  }
  public Enumerator iterator() {
    return this;
  }
  /** The Enumerator's and Enumerable's names of hasNext and iterator. */
  public Boolean moveNext() { return hasNext(); }
  public Enumerator getEnumerator() { return iterator(); }
  @Override
  public Object copyFrom(Object value) {
    super.copyFrom((SequenceIterator)value);
    this.items = ((SequenceIterator)value).items;
    // Only the position value is taken over; the index Int32 object itself is not shared with the
    // source.
    index.assign(((SequenceIterator)value).index);
    return this;
  }
  @Override
  public void initFields() {
    super.initFields();
    index = new Int32();
  }
  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms();
  }
}
