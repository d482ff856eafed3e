package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * An extension told when the chart's data changed. The chart finds DataChanged by this exact
 * name when it invokes the data extensions.
 */
public abstract interface IDataX
{
  public abstract com.belnevo.sfxnet.System.Boolean DataChanged();

  public static class AsObject
  {
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WinForms();
    }
  }
}
