/*
 * Abstract base for read-only collections: subclasses supply the enumerator and the count, while
 * copyTo here writes nothing. GetAssembly returns a new mscorlib, as in the other collection
 * classes.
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

public abstract class ReadOnlyCollectionBase extends Object
  implements Enumerable, ICollection
{
  public abstract Enumerator getEnumerator();

  public abstract Int32 getCount();

  /**
   * Left empty, so the array is unchanged whatever index is given.
   */
  public void copyTo(Array array, Int32 index)
  {
  }

  public static Assembly GetAssembly() {
    return new mscorlib();
  }
}
