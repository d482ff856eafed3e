/*
 * Declares an interface with no members, whose nested AsObject class only reports the
 * PelvoRix_WebForms assembly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract interface IExtension
{
  public static class AsObject
  {
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms();
    }
  }
}
