/*
 * Holds components in its own list and finds them by the name of each component's site. getCount
 * and getEnumerator are overridden, so they read only this list and not anything the read-only
 * base class keeps.
 */
package com.belnevo.sfxnet.System.ComponentModel;

import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ReadOnlyCollectionBase;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IComponent;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public class ComponentCollection extends ReadOnlyCollectionBase implements Enumerable, ICollection
{
  /**
   * Created with the object. findComponent, getCount and getEnumerator all read only this list.
   */
  private ArrayList components = new ArrayList();

  @Override
  public Int32 getCount()
  {
    return this.components.getCount();
  }

  // Returns the first component whose site name matches, or null.
  public IComponent findComponent(com.belnevo.sfxnet.System.String name)
  {
    Int32 count = this.components.getCount();
    if (count.mValue < 1)
    {
      return null;
    }
    for (int i = 0; i < count.mValue; i++)
    {
      IComponent component = (IComponent)this.components.getItemObject(new Int32(i));
      // The match goes through equalsBoxed and the mValue of its boxed Boolean. Every component
      // checked before a match must have a non-null site and site name, because neither is tested
      // here.
      if (component.getSite().getName().equalsBoxed(name).mValue)
      {
        return component;
      }
    }
    return null;
  }

  @Override
  public Enumerator getEnumerator()
  {
    return this.components.getEnumerator();
  }

  public static Assembly GetAssembly()
  {
    return new com.belnevo.sfxnet.Assemblies.System();
  }
}
