/*
 * Fills in the Dhtml assembly's display name and file version; both strings are constants assigned
 * once per constructed instance.
 */
package com.belnevo.pelvorix.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PelvoRix_WebForms_Dhtml
  extends Assembly
{
  public PelvoRix_WebForms_Dhtml()
  {
    this.fullName = "PelvoRix.WebForms.Dhtml, Version=7.0.4269.28054, Culture=neutral, PublicKeyToken=a1878e2052c08dce";
    this.fileVersion = "7.0.1500.0";
  }
}
