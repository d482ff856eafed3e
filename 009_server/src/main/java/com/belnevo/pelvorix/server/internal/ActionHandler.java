/*
 * Callback contract that takes a DataColumnSource; nested AsObject supplies GetAssembly, returning
 * a new PelvoRix_WebForms object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ActionHandler
{
  public void handle(DataColumnSource pSource);

  public static class AsObject
  {
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms();
    }
  }

}
