/*
 * Declares a bindable list contract. It restates the IList operations with the boxed Int32 and
 * Boolean types and adds registration of ListChangedEventHandler callbacks through addHandler and
 * removeHandler. Implementations own the storage and decide when registered handlers are told of
 * changes.
 */
package com.belnevo.sfxnet.System.ComponentModel;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.ListChangedEventHandler;

public abstract interface IBindingList extends IList, Enumerable, ICollection
{
  public abstract Int32 getCount();

  public abstract com.belnevo.sfxnet.System.Object getItemObject(Int32 index);

  public abstract void setItemObject(Int32 index, com.belnevo.sfxnet.System.Object value);

  public abstract Int32 add(com.belnevo.sfxnet.System.Object value);

  public abstract void Clear();

  public abstract com.belnevo.sfxnet.System.Boolean contains(com.belnevo.sfxnet.System.Object value);

  public abstract void copyTo(Array array, Int32 index);

  public abstract Int32 indexOf(com.belnevo.sfxnet.System.Object value);

  public abstract void insert(Int32 index, com.belnevo.sfxnet.System.Object value);

  public abstract void asObject(com.belnevo.sfxnet.System.Object value);

  public abstract void addHandler(ListChangedEventHandler handler);

  public abstract void removeHandler(ListChangedEventHandler handler);

  /**
   * Interface fields are implicitly public, static and final, so this is one shared constant whose
   * value is null.
   */
  public static final ListChangedEventHandler emptyHandler = null;

  /**
   * Static nested class that holds GetAssembly. Callers reach it as
   * IBindingList.AssemblyProvider.GetAssembly(), and it returns a new Assemblies.System object
   * each time.
   */
  public static class AssemblyProvider
  {
    public static Assembly GetAssembly()
    {
      return new com.belnevo.sfxnet.Assemblies.System();
    }
  }
}
