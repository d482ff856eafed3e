/*
 * Describes the PelvoRix.WebForms assembly by setting its full name and version strings on
 * construction; DataTableProvider.GetAssembly returns a new instance of it.
 */
package com.belnevo.pelvorix.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PelvoRix_WebForms extends Assembly
{
  public PelvoRix_WebForms()
  {
    fullName = new com.belnevo.sfxnet.System.String("PelvoRix.WebForms, Version=7.0.1500.0, Culture=neutral, PublicKeyToken=a1878e2052c08dce");
    version = new com.belnevo.sfxnet.System.String("7.0.1500.0");
  }
}
