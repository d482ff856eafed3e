/*
 * Keeps an ordered, growable list of Attribute objects and exposes it through the framework's
 * collection and enumeration interfaces. Count, copying and enumeration all forward to the one
 * private ArrayList, so each of them sees the attributes in the order the constructor appended
 * them.
 */
package com.belnevo.sfxnet.System.ComponentModel;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Attribute;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public class AttributeCollection extends com.belnevo.sfxnet.System.Object implements Enumerable, ICollection
{
  /**
   * Both constructors assign this list, so it is never null when a method reads it.
   */
  private ArrayList attributeList;

  public AttributeCollection()
  {
    this.attributeList = new ArrayList();
  }

  public AttributeCollection(Attribute[] attributes)
  {
    this.attributeList = new ArrayList();
    // A null array gives an empty collection instead of failing, and elements are appended in
    // array order.
    if (attributes != null)
    {
      for (int i = 0; i < attributes.length; i++)
      {
        this.attributeList.add(attributes[i]);
      }
    }
  }

  public Int32 getCount()
  {
    return this.attributeList.getCount();
  }

  public void copyTo(Array array, Int32 index)
  {
    this.attributeList.copyTo(array, index);
  }

  /**
   * Boxes the plain int into Int32 so that both overloads take one path into the list's copyTo.
   */
  public void copyTo(Array array, int index) { copyTo(array, new Int32(index)); }

  public Enumerator getEnumerator()
  {
    return this.attributeList.getEnumerator();
  }

  public static Assembly GetAssembly()
  {
    return new com.belnevo.sfxnet.Assemblies.System();
  }
}
