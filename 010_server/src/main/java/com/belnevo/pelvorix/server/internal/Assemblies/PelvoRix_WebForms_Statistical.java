package com.belnevo.pelvorix.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Identity of the statistical extension, returned by the GetAssembly methods of its types.
 */
public class PelvoRix_WebForms_Statistical
  extends Assembly
{
  public PelvoRix_WebForms_Statistical()
  {
    this.fullName = "PelvoRix.WebForms.Statistical, Version=7.0.4269.28054, Culture=neutral, PublicKeyToken=a1878e2052c08dce";
    this.fileVersion = "7.0.1500.0";
  }
}
