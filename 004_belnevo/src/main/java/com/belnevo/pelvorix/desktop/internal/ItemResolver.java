/*
 * Declares a contract that resolves a framework object into a HitTestable, plus a nested holder
 * that returns a new PelvoRix_WinForms_Base assembly.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract interface ItemResolver
{
  public abstract HitTestable resolve(com.belnevo.sfxnet.System.Object source);

  public static class AsObject
  {
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WinForms_Base();
    }
  }
}
