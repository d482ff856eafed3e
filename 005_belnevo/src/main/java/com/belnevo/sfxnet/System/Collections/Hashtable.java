/*
 * Maps keys to values with a .NET-style dictionary API over a java.util.HashMap. add, put, set and
 * setItem all store through the map's put, so a key already present is overwritten rather than
 * rejected. getKeys and getValues take snapshots of the keys and values into new ArrayLists, and
 * enumeration and copyTo go through MapEnumerator. Clone copies the map, and serialization writes
 * a version byte before the map.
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
import com.belnevo.sfxnet.internal.IDeserializationCallback;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.IDictionaryEnumerator;
import com.belnevo.sfxnet.internal.MapEnumerator;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.ICloneable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

public class Hashtable extends Object
  implements IDictionary, Enumerable, IDeserializationCallback, ICollection, com.belnevo.sfxnet.internal.NetCollection, ICloneable, Serializable
{
  private HashMap<Object, Object> map;
  private static final long serialVersionUID = -798500522134024264L;

  public Hashtable()
  {
    this.map = new HashMap();
  }

  public Int32 getCount()
  {
    return new Int32(this.map.size());
  }

  public Boolean isFixedSize()
  {
    return new Boolean(false);
  }

  public Object get(Object key)
  {
    // A missing key and a key mapped to null both give null.
    return this.map.get(key);
  }

  public void put(Object key, Object value)
  {
    this.map.put(key, value);
  }

  public void set(Object key, Object value) { put(key, value); }

  /** The value stored under the key (.NET's indexer), and storing one. */
  public Object getItem(Object key) { return get(key); }

  public void setItem(Object key, Object value) { put(key, value); }

  public ICollection getKeys()
  {
    // The keys are copied into a new list, so later changes to the table do not appear in it; the
    // order follows the HashMap's iteration order.
    return new ArrayList(this.map.keySet());
  }

  public ICollection getValues()
  {
    return new ArrayList(this.map.values());
  }

  public Object getSyncRoot()
  {
    return null;
  }

  /** The table takes no lock of its own, as .NET's unsynchronized Hashtable. */
  public Boolean isSynchronized() { return new Boolean(false); }

  public void add(Object key, Object value)
  {
    this.map.put(key, value);
  }

  public void Clear()
  {
    this.map.clear();
  }

  public Object Clone() {
    Hashtable result = new Hashtable();
    // The new table gets a shallow clone of the map, so keys and values are shared with this
    // table.
    result.map = ((HashMap)this.map.clone());
    return result;
  }

  public Boolean contains(Object key) {
    return containsKey(key);
  }

  public void copyTo(Array array, Int32 index)
  {
    // Whatever the enumerator yields goes to positions index, index+1, and so on, in enumeration
    // order.
    Enumerator e = getEnumerator();
    int i = index.mValue;
    while (e.moveNext().mValue) {
      Object obj = e.getCurrent();
      array.setValue(obj, new Int32(i++));
    }
  }

  public Enumerator getEnumerator() {
    return new MapEnumerator(this.map);
  }

  public IDictionaryEnumerator getDictionaryEnumerator()
  {
    return null;
  }

  /**
   * The deserialization notice is passed on to onValidate, which does nothing here.
   */
  public void onDeserialization(Object sender) { onValidate(sender); }

  public void onValidate(Object value)
  {
  }

  public void asObject(Object key)
  {
    // Removing a key that is not present leaves the map unchanged.
    this.map.remove(key);
  }

  public void remove(Object key) { asObject(key); }

  public Boolean containsKey(Object key) {
    // Unlike get, put and remove, this rejects a null key with ArgumentNullException, and contains
    // follows the same rule.
    if (key == null) {
      throw new ArgumentNullException();
    }
    return new Boolean(this.map.containsKey(key));
  }

  public static Assembly GetAssembly() {
    return new mscorlib();
  }

  private void writeObject(ObjectOutputStream s) throws IOException {
    s.writeByte(1);
    s.writeObject(this.map);
  }

  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
    int flags = 0;
    // The version byte keeps the stream aligned and is not checked.
    flags = s.readByte();
    this.map = ((HashMap)s.readObject());
  }
}
