/*
 * Records the Annotation assembly's display name, whose Version and PublicKeyToken match the other
 * WebForms entries, and its file version.
 */
package com.belnevo.pelvorix.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PelvoRix_WebForms_Annotation
  extends Assembly
{
  public PelvoRix_WebForms_Annotation()
  {
    this.fullName = "PelvoRix.WebForms.Annotation, Version=7.0.4269.28054, Culture=neutral, PublicKeyToken=a1878e2052c08dce";
    this.fileVersion = "7.0.1500.0";
  }
}
