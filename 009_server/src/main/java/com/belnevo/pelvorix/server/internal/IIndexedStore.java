/*
 * Declares a store whose values are addressed by arrays of Int32 indexes. IndexedEntry bundles a
 * key, such an index array and a value for add, and NameArray wraps the names that indexOf
 * resolves to an Int32. Clear empties the store.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public interface IIndexedStore  {
  static class IndexedEntry {
    public IndexedEntry(Object key, Int32[] indexes, Object value) {
    this.key = key;
    // The array is kept by reference, so later changes by the caller show through the entry.
    this.indexes = indexes;
    this.value = value;
    }
    public Object key = (Object)null;
    public Int32[] indexes = (Int32[])null;
    public Object value = (Object)null;
  }
  static class NameArray {
    public NameArray(String[] names) {
    this.names = names;
    }
    public String[] names = (String[])null;
  }
  Int32 indexOf(NameArray names);
  void setValues(Int32[] indexes, Object value);
  void add(IndexedEntry entry);
  void Clear();
  Object getValues(Int32[] indexes);
  static class AsObject {
    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_Base();
    }
  }
}
