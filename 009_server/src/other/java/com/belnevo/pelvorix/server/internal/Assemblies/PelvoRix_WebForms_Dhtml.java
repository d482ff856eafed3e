/*
 * Describes the PelvoRix.WebForms.Dhtml assembly for reflection by filling in its full name and
 * matching version string in the constructor.
 */
package com.belnevo.pelvorix.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PelvoRix_WebForms_Dhtml extends Assembly
{
  public PelvoRix_WebForms_Dhtml()
  {
    fullName = new com.belnevo.sfxnet.System.String("PelvoRix.WebForms.Dhtml, Version=7.0.1500.0, Culture=neutral, PublicKeyToken=a1878e2052c08dce");
    version = new com.belnevo.sfxnet.System.String("7.0.1500.0");
  }
}
