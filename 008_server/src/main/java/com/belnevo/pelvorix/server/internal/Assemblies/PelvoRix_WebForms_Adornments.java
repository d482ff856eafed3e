package com.belnevo.pelvorix.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PelvoRix_WebForms_Adornments
  extends Assembly
{
  public PelvoRix_WebForms_Adornments()
  {
    // The Version and PublicKeyToken match every other PelvoRix.WebForms assembly entry here.
    this.fullName = "PelvoRix.WebForms.Adornments, Version=7.0.4269.28054, Culture=neutral, PublicKeyToken=a1878e2052c08dce";
    this.fileVersion = "7.0.1500.0";
  }
}
