/*
 * Fills the inherited Assembly fields with one fixed display name and a file version unlike its
 * Version.
 */
package com.belnevo.pelvorix.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PelvoRix_WebForms
  extends Assembly
{
  public PelvoRix_WebForms()
  {
    this.fullName = "PelvoRix.WebForms, Version=7.0.4269.28054, Culture=neutral, PublicKeyToken=a1878e2052c08dce";
    this.fileVersion = "7.0.1500.0";
  }
}
