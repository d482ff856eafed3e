/*
 * Gives the Data assembly a constant display name plus the shared 7.0.1500.0 file version through
 * the inherited Assembly fields.
 */
package com.belnevo.pelvorix.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PelvoRix_WebForms_Data
  extends Assembly
{
  public PelvoRix_WebForms_Data()
  {
    this.fullName = "PelvoRix.WebForms.Data, Version=7.0.4269.28054, Culture=neutral, PublicKeyToken=a1878e2052c08dce";
    this.fileVersion = "7.0.1500.0";
  }
}
