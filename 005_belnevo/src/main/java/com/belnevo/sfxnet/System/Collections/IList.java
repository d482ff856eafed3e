/*
 * Index-based list contract implemented by ArrayList and CollectionBase, with Int32 indices and a
 * Boolean result from contains. asObject removes by value, removeAt removes by position, and
 * getItemObject and setItemObject act as the indexer.
 */
package com.belnevo.sfxnet.System.Collections;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.internal.ICollection;

public abstract interface IList extends ICollection
{
  public abstract Int32 add(Object value);

  public abstract void Clear();

  public abstract Boolean contains(Object value);

  public abstract Int32 indexOf(Object value);

  public abstract void insert(Int32 index, Object value);

  public abstract void asObject(Object value);

  public abstract void removeAt(Int32 index);

  public abstract Object getItemObject(Int32 index);

  public abstract void setItemObject(Int32 index, Object value);
}
