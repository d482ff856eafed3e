/*
 * Declares an item whose label can be read and replaced, and whose apply method takes an
 * ItemSetter. The nested AsObject class holds only a GetAssembly method.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public abstract interface Labeled
{
  public abstract String getLabel();

  public abstract void setLabel(String label);

  public abstract void apply(ItemSetter store);

  /**
   * Holder for GetAssembly; each call returns a new PelvoRix_WinForms object.
   */
  public static class AsObject
  {
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WinForms();
    }
  }
}
