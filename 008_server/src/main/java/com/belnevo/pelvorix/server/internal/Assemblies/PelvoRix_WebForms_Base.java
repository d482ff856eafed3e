/*
 * Sets the Base assembly's fixed display name and file version, which stays 7.0.1500.0 although
 * Version reads 7.0.4269.28054.
 */
package com.belnevo.pelvorix.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PelvoRix_WebForms_Base
  extends Assembly
{
  public PelvoRix_WebForms_Base()
  {
    this.fullName = "PelvoRix.WebForms.Base, Version=7.0.4269.28054, Culture=neutral, PublicKeyToken=a1878e2052c08dce";
    this.fileVersion = "7.0.1500.0";
  }
}
