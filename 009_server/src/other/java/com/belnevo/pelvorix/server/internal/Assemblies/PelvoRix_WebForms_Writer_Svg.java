/*
 * Describes the PelvoRix.WebForms.Writer.Svg assembly for reflection, setting its full name and a
 * version string that differs from the base assemblies.
 */
package com.belnevo.pelvorix.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PelvoRix_WebForms_Writer_Svg extends Assembly
{
  public PelvoRix_WebForms_Writer_Svg()
  {
    fullName = new com.belnevo.sfxnet.System.String("PelvoRix.WebForms.Writer.Svg, Version=7.0.3044.17014, Culture=neutral, PublicKeyToken=a1878e2052c08dce");
    version = new com.belnevo.sfxnet.System.String("7.0.3044.17014");
  }
}
