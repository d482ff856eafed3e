/*
 * Describes the Accessibility writer assembly; unlike the non-writer entries, its file version
 * uses build 4254 while the display name keeps Version 7.0.4269.28054.
 */
package com.belnevo.pelvorix.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PelvoRix_WebForms_Writer_Accessibility
  extends Assembly
{
  public PelvoRix_WebForms_Writer_Accessibility()
  {
    this.fullName = "PelvoRix.WebForms.Writer.Accessibility, Version=7.0.4269.28054, Culture=neutral, PublicKeyToken=a1878e2052c08dce";
    this.fileVersion = "7.0.4254.28262";
  }
}
