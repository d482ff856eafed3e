/*
 * Records the Svg writer assembly's constant display name and its distinct file version,
 * 7.0.4254.27914, in the inherited fields.
 */
package com.belnevo.pelvorix.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PelvoRix_WebForms_Writer_Svg
  extends Assembly
{
  public PelvoRix_WebForms_Writer_Svg()
  {
    this.fullName = "PelvoRix.WebForms.Writer.Svg, Version=7.0.4269.28054, Culture=neutral, PublicKeyToken=a1878e2052c08dce";
    this.fileVersion = "7.0.4254.27914";
  }
}
