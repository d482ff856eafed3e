package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface AssemblyProvider
{
  class AsObject
  {
    /**
     * Each call returns a new PelvoRix_WebForms_Base rather than a shared instance.
     */
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_Base();
    }
  }
}
