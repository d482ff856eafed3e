/*
 * Keeps PropertyDescriptor objects in one ArrayList and looks them up by index or by name.
 * Index-based list operations forward straight to that list. Every name lookup (getItem and the
 * find overloads) ends in findByName, which walks the list in order and returns the first
 * descriptor whose name matches, either exactly or ignoring case.
 */
package com.belnevo.sfxnet.System.ComponentModel;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public class PropertyDescriptorCollection extends com.belnevo.sfxnet.System.Object implements IDictionary, IList, Enumerable, ICollection
{
  /**
   * The properties array must be non-null, and its descriptors are appended in array order. The
   * parameter shadows the field, so this.properties names the list.
   */
  public PropertyDescriptorCollection(PropertyDescriptor[] properties)
  {
    for (int i = 0; i < properties.length; i++)
    {
      // Field initializers run before the constructor body even though the field is declared
      // below, so the list already exists here.
      this.properties.add(properties[i]);
    }
  }

  /**
   * Package-private, so classes in this package can reach the list directly as well as through the
   * methods.
   */
  ArrayList properties = new ArrayList();

  public Int32 getCount()
  {
    return this.properties.getCount();
  }

  public com.belnevo.sfxnet.System.Object get(com.belnevo.sfxnet.System.Object key)
  {
    return null;
  }

  public void put(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value)
  {
  }

  /**
   * Casts the stored item, so any object added through add, insert or setItemObject that is not a
   * PropertyDescriptor fails here with ClassCastException.
   */
  public PropertyDescriptor getDescriptor(Int32 index)
  {
    return (PropertyDescriptor)this.properties.getItemObject(index);
  }

  /** The descriptor of that name (.NET's indexer by name), null when there is none. */
  public PropertyDescriptor getItem(java.lang.String name) { return find(com.belnevo.sfxnet.System.String.wrap(name)); }

  /**
   * Case-sensitive lookup: passes ignoreCase as false to findByName.
   */
  public PropertyDescriptor find(com.belnevo.sfxnet.System.String name)
  {
    return findByName(name, new com.belnevo.sfxnet.System.Boolean(false));
  }

  public Int32 add(com.belnevo.sfxnet.System.Object value)
  {
    return this.properties.add(value);
  }

  public void add(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value)
  {
  }

  public void Clear()
  {
    this.properties.Clear();
  }

  public com.belnevo.sfxnet.System.Boolean contains(com.belnevo.sfxnet.System.Object value)
  {
    return this.properties.contains(value);
  }

  public PropertyDescriptor find(com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.Boolean ignoreCase) { return findByName(name, ignoreCase); }
  /**
   * Wraps both Java-typed arguments in the boxed types and then takes the same path as the boxed
   * overload.
   */
  public PropertyDescriptor find(java.lang.String name, boolean ignoreCase) { return find(com.belnevo.sfxnet.System.String.wrap(name), new com.belnevo.sfxnet.System.Boolean(ignoreCase)); }

  /**
   * Scans linearly from index 0, so with duplicate names the earliest descriptor wins. For
   * example, with descriptors named Width and then width, find("width") returns the second, while
   * find("WIDTH", true) returns the first. name must be non-null, and every item up to the match
   * must be a PropertyDescriptor.
   */
  public PropertyDescriptor findByName(com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.Boolean ignoreCase)
  {
    Enumerator iter = this.properties.getEnumerator();
    while (iter.moveNext().mValue)
    {
      PropertyDescriptor current = (PropertyDescriptor)iter.getCurrent();
      if (ignoreCase.mValue)
      {
        // Uses Java's character-by-character case-insensitive comparison of the two names.
        if (current.getName().mValue.equalsIgnoreCase(name.mValue))
        {
          return current;
        }
      }
      else if (current.getName().mValue.equals(name.mValue))
      {
        return current;
      }

    }

    return null;
  }

  public Enumerator getEnumerator()
  {
    return this.properties.getEnumerator();
  }

  public void asObject(com.belnevo.sfxnet.System.Object value)
  {
    this.properties.asObject(value);
  }

  public void removeAt(Int32 index)
  {
    this.properties.removeAt(index);
  }

  public PropertyDescriptorCollection createSubset(com.belnevo.sfxnet.System.String[] properties)
  {
    return null;
  }

  public static Assembly GetAssembly()
  {
    return new com.belnevo.sfxnet.Assemblies.System();
  }

  public Int32 indexOf(com.belnevo.sfxnet.System.Object value)
  {
    return this.properties.indexOf(value);
  }

  public void insert(Int32 index, com.belnevo.sfxnet.System.Object value)
  {
    this.properties.insert(index, value);
  }

  public com.belnevo.sfxnet.System.Object getItemObject(Int32 index)
  {
    return this.properties.getItemObject(index);
  }

  public void setItemObject(Int32 index, com.belnevo.sfxnet.System.Object value)
  {
    this.properties.setItemObject(index, value);
  }

  public void copyTo(Array array, Int32 index)
  {
    this.properties.copyTo(array, index);
  }
}
