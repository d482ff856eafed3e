/*
 * Key-value contract implemented by Hashtable: get and put read and store by key, add stores a
 * pair, and asObject removes by key.
 */
package com.belnevo.sfxnet.System.Collections;

import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.ICollection;

public abstract interface IDictionary extends Enumerable, ICollection
{
  public abstract Object get(Object key);

  public abstract void put(Object key, Object value);

  public abstract void add(Object key, Object value);

  public abstract void asObject(Object key);
}
